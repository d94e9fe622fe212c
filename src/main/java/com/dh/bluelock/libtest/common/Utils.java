/*
 * Static helpers for hex conversion, AES through AesHexCipher, digest signing of parameter maps,
 * date parsing and background POSTs. The signing methods join a map's non-empty entries in sorted
 * key order before digesting. getEDPart01 to getEDPart03 supply the pieces that AesHexCipher joins
 * into its cipher transformation. updateData starts a new thread for each call, and the result
 * comes back only through the given Handler.
 */
package com.dh.bluelock.libtest.common;

import android.os.Handler;

import java.security.MessageDigest;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 工具类
 */
public class Utils {
    /**
     * 16进制byte数组转化为字符串
     * byte[] needswitch to hexString
     * @param b
     * @return
     */
    public static String bytes2HexString(byte[] b) {
        // Writes two upper-case chars per byte, so 0x0A gives "0A" and -1 gives "FF". The & 0xFF
        // keeps a negative byte from becoming eight hex chars.
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * AES解密, 密钥需经过预处理
     * @param data
     * @param key
     * @return
     */
    public static String d(String data,String key){
        return AesHexCipher.decrypt(data,key);
    }

    /**
     * AES加密, 密钥需经过预处理
     * @param data
     * @param key
     * @return
     */
    public static String e(String data, String key){
        return AesHexCipher.encrypt(data,key);
    }

    /**
     * 计算消息摘要, 返回大写16进制字符串
     * @param algorithm
     * @param str
     * @return
     */
    public static  String encode(String algorithm,String str) {
        // A null input gives null. Any failure, such as an unknown algorithm name, gives the empty
        // string.
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(str.getBytes("utf-8"));
            return Utils.bytes2HexString(messageDigest.digest());
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * md5加密
     *
     * @param appKey
     * @param maps
     * @return
     */
    public static String generateMD5sign(String appKey, Map maps) {
        // With {b=2, a=1, c=""} and appKey k, the joined text is a=1&b=2&APPKEY=k, and c is
        // skipped for being empty. Values must be Strings, or the cast throws an uncaught
        // ClassCastException. If every value is empty, the text starts with &APPKEY=.
        Set<String> set = maps.keySet();// 将数据放入list中
        List<String> list = new ArrayList<String>(set);
        Collections.sort(list);// 生成排序好了的list
        String sJoin = ""; // 拼接后的字符串
        for (int i = 0; i < list.size(); i++) {
            if (maps.get(list.get(i)) != null
                    && !((String) maps.get(list.get(i))).isEmpty()) {
                if (!sJoin.isEmpty()) // 相同的参数同一方法生成的签名一定相同
                {
                    sJoin += "&" + list.get(i) + "=" + (String) maps.get(list.get(i));
                } else {
                    sJoin = list.get(i) + "=" + (String) maps.get(list.get(i));
                }
            }
        }
        sJoin += "&APPKEY=" + appKey;// 拼接APPKEY
        return Utils.encode("", sJoin).toUpperCase();
    }
    /**
     * md5加密
     *
     * @param appKey
     * @param maps
     * @return
     */
    public static String generateMD5signNoAPPkey(String appKey, Map maps) {
        // Uses the same sorted, non-empty join as generateMD5sign but adds no APPKEY pair, so
        // {b=2, a=1} gives a=1&b=2.
        Set<String> set = maps.keySet();// 将数据放入list中
        List<String> list = new ArrayList<String>(set);
        Collections.sort(list);// 生成排序好了的list
        String sJoin = ""; // 拼接后的字符串
        for (int i = 0; i < list.size(); i++) {
            if (maps.get(list.get(i)) != null
                    && !((String) maps.get(list.get(i))).isEmpty()) {
                if (!sJoin.isEmpty()) // 相同的参数同一方法生成的签名一定相同
                {
                    sJoin += "&" + list.get(i) + "=" + (String) maps.get(list.get(i));
                } else {
                    sJoin = list.get(i) + "=" + (String) maps.get(list.get(i));
                }
            }
        }
        return Utils.encode("", sJoin).toUpperCase();
    }

    public static void main(String[] args) {
        String rec =  Utils.d("","");
        System.out.println(rec);
    }
    /**
     * 加密的第一部分
     * @return
     */
    public static String getEDPart01(){
        // AesHexCipher joins this with the next two parts as algorithm/mode/padding for
        // Cipher.getInstance.
        return "AES";
    }
    /**
     * 加密的第二部分
     * @return
     */
    public static String getEDPart02(){
        return "ECB";
    }
    /**
     * 加密的第三部分
     * @return
     */
    public static String getEDPart03(){
        return "NoPadding";
    }

    // 按parsePatterns中的格式解析日期, 失败返回null
    public static Date parseDate(Object str) {
        // Any object is accepted and parsed through its toString. The patterns are tried in array
        // order, and the first one that parses wins.
        if (str == null) {
            return null;
        }
        try {
            return DateUtils.parseDate(str.toString(), parsePatterns);
        } catch (ParseException e) {
            return null;
        }
    }



    /**
     * This field is static, so it is set before parseDate can run, even though it is declared
     * after it.
     */
    private static String[] parsePatterns = {
            "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM",
            "yyyy/MM/dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM",
            "yyyy.MM.dd" ,"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM","","",""};

    /**
     * 请求服务器任务接口更新任务
     *
     * @param url
     * @param what
     * @param postParams
     */
    @SuppressWarnings("rawtypes")
    public static void updateData(String url, int what, Map postParams,
                                  Handler handler) {
        // Each call starts its own thread, so calls run at the same time and their results may
        // reach the handler in any order. Messages are told apart only by what.
        HttpPostTask mTask = new HttpPostTask(url, postParams, what, handler);
        new Thread(mTask).start();
    }
}
