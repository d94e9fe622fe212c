/*
 * Shared result codes, the raw "failed" response marker, a message code, the DMS request paths
 * appended to the base URL, and two mutable mode flags. DMSPub compares responses against
 * RESULT_FAIL_STR and reports RESULT_TOKEN_INVALID when no token is held.
 */
package com.dh.bluelock.libtest.common;

public class Constants {
	/**
	 * OK
	 */
	public static final int RESULT_OK = 0;
	/**
	 * 失败
	 */
	public static final int RESULT_FAIL = -1;
	/**
	 * 令牌失效
	 */
	public static final int RESULT_TOKEN_INVALID = -2;
	/**
	 * 请求失败时返回的字符串
	 */
	public static final String RESULT_FAIL_STR = "failed";
	/**
	 * 失败操作 msg.what
	 */
	public static final int MSG_WHAT_OPERATE_FAIL = 12;
	
	/**
	 * 用户登录接口
	 */
	public static final String dmsUserLogin = "/dms/app/appLogin";
	/**
	 * 获取钥匙列表接口
	 */
	public static final String dmsKeyList = "/dms/app/devicesList";
	
	/**
	 * 是否为管理员权限
	 */
	public static boolean isAdminMode = true;
	
	public static boolean isImportDMS = true;
}
