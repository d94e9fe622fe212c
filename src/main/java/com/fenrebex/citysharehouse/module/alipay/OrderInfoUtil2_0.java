/*
 * buildOrderParamMap gathers the request fields into a map, and buildOrderParam and getSign each
 * read that same map. Both sort the pairs by key through a TreeMap and skip null or empty values,
 * so the text that is sent and the text that is signed list the same pairs in the same order. Only
 * buildOrderParam url-encodes the values. The map must not change between the two calls, or the
 * signature will not match the parameters.
 */
package com.fenrebex.citysharehouse.module.alipay;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds and signs the order string of Alipay's app pay (alipay.trade.app.pay) that PayTask.payV2 takes:
 * buildOrderParam(map) + "&" + getSign(map, privateKey, rsa2).
 */
public class OrderInfoUtil2_0 {

    private static final String SUBJECT = "城市共享房订单";

    /** The request fields; total is the amount in yuan, timeoutExpress e.g. "30m". */
    public static Map<String, String> buildOrderParamMap(String appid, boolean rsa2, String outTradeNo, String total,
                                                         String timeoutExpress, String notifyUrl) {
        // fastjson's ordered JSONObject keeps these keys in the order they are put.
        JSONObject biz = new JSONObject(true);
        biz.put("timeout_express", timeoutExpress);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", total);
        biz.put("subject", SUBJECT);
        biz.put("out_trade_no", outTradeNo);

        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("app_id", appid);
        // biz_content is stored as raw JSON text; buildOrderParam encodes it, while getSign signs
        // it unencoded.
        map.put("biz_content", biz.toJSONString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is formatted at call time in the device's default time zone, so the map's
        // timestamp is fixed once the map is built.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        map.put("notify_url", notifyUrl);
        return map;
    }

    /** "key=urlencoded(value)&..." in key order; empty values are left out, as in the signed text. */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Sorting by key makes the output order independent of the map's insertion order: app_id,
        // biz_content, charset, method, notify_url, sign_type, timestamp, version.
        for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            // The separator goes only between pairs, so the text never starts or ends with '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" + the url-encoded base64 signature (SHA256withRSA for RSA2, else SHA1withRSA) of the
     * sorted, unencoded "key=value&..." text. rsaKey is a base64 PKCS#8 private key; a bad key throws.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the base64 on one line; its '+', '/' and '=' characters are then
            // percent-encoded.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("cannot sign with the given RSA private key", e);
        }
    }

    /**
     * URLEncoder uses form encoding, so a space in a value becomes '+'.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
