/*
 * Wraps an HTTP status code, a response body stream and a header map. Callers can read header
 * values, read the body once as UTF-8 text, and parse it into a JSONObject whose string fields can
 * then be fetched. The readers are created lazily and cached. Because toString consumes and closes
 * the stream, parseObject should be called once before getJsonObjStr.
 */
package com.dh.bluelock.libtest.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse {
	int statuscode = 0;
	InputStream in = null;
	InputStreamReader inreader;
	BufferedReader reader;
	Map header = null;
	JSONObject resultObj;
	
	public HttpResponse(int statuscode,InputStream in,Map header){
		this.statuscode = statuscode;
		this.in = in;
		this.header = header;
		resultObj = new JSONObject();
	}
	
	
	/**
	 * 获取返回头由KEY值
	 * 
	 * @param headerName
	 * @return
	 */
	public String getHeader(String headerName) {
		// Returns only the first value for the name; an absent header makes the map lookup return
		// null and this line throw.
		return (String) ((List)header.get(headerName)).get(0);
	}
	
	/**
	 * 查看返回头是否有包含headerName这一个KEY
	 * 
	 * @param headerName
	 * @return
	 */
	public boolean hasHeader(String headerName) {
		return header.containsKey(headerName);
	}
	
	public List getHeaderList(String headerName) {
		return (List) header.get(headerName);
	}

	/**
	 * 获取头部信息
	 * 
	 * @return
	 */
	public Map getHeaders() {
		return header;
	}
	
	public InputStream getInputStream() {
		return in;
	}
	
	public InputStreamReader getInputStreamReader() {
		if (inreader==null) {
			try {
				inreader = new InputStreamReader(this.in,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return inreader;
	}
	
	public BufferedReader getReader() {
		if (reader == null) {
			reader = new BufferedReader(getInputStreamReader());
		}
		return reader;
	}
	
	public String getReponse() {
		return this.toString();
	}

	/**
	 * Reads 4096 characters at a time until read returns -1, then closes the stream. A second call
	 * reads from the already closed stream, and an IOException makes it return null.
	 */
	@Override
	public String toString() {

		try {
			InputStreamReader reader = getInputStreamReader();
			char[] buff = new char[4096];
			int read = 0;
			StringBuilder sRep = new StringBuilder();
			while (read >= 0) {
				read = reader.read(buff, 0, 4096);
				if (read > 0)
					sRep.append(buff, 0, read);
			}
			in.close();
			return sRep.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public void parseObject() {
		try {
			// If the body is not JSON, resultObj stays the empty object from the constructor.
			resultObj = new JSONObject(getReponse());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public JSONObject getResponObjs() {
		return resultObj;
	}
	
	public int getStatusCode() {
		return statuscode;
	}
	
	/**
	 * Returns null when the key is absent, including when parsing failed.
	 */
	public String getJsonObjStr(String objName){
		try {
		return resultObj.getString(objName);
		} catch (JSONException e) {
		e.printStackTrace();
		return null;
		}
	}
}
