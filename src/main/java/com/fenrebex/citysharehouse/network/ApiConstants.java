package com.fenrebex.citysharehouse.network;

/**
 * des:所有Api的共有常量
 */

public class ApiConstants {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = -1;

    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = -2;

    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = -3;

    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = -4;

    /**
     * 执行成功
     */
    public static final int SUCCESS = 1000;

    /**
     * 执行成功，并携带数据
     */
    public static final int SUCCESS_DATA = 1001;

    /**
     * 用户签名已过期
     */
    public static final int SIGN_OUT = 9999;
}
