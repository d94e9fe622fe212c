/*
 * Wraps one HttpURLConnection. Headers go straight onto the connection, and form fields collect in
 * an in-memory buffer. request then writes that buffer as the body and returns the status, body
 * stream and header map as an HttpResponse. Headers and fields have to be set before request,
 * because the output stream is opened there.
 */
package com.dh.bluelock.libtest.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** A form post to the key server over HttpURLConnection. */
final class HttpRequest {
    private final HttpURLConnection connection;
    private final ByteArrayOutputStream form = new ByteArrayOutputStream();

    private HttpRequest(HttpURLConnection connection) {
        this.connection = connection;
    }

    static HttpRequest create(URL url) throws IOException {
        return new HttpRequest((HttpURLConnection) url.openConnection());
    }

    void setHeader(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    void addPostValue(String key, String value) throws IOException {
        if (form.size() > 0) {
            form.write('&');
        }
        // A null value is sent as empty, so key "a" with null gives "a=". Spaces are encoded as
        // '+'.
        form.write((URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8")).getBytes("UTF-8"));
    }

    HttpResponse request(String method) throws IOException {
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.toByteArray());
        out.close();
        int status = connection.getResponseCode();
        // A status of 400 or above is read from the error stream, because getInputStream throws
        // for those statuses.
        return new HttpResponse(status, status < 400 ? connection.getInputStream() : connection.getErrorStream(), connection.getHeaderFields());
    }

    void close() {
        connection.disconnect();
    }
}
