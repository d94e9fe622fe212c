package com.dh.bluelock.libtest.common;

import java.util.List;

/**
 * Listeners are notified in map iteration order; result uses the Constants RESULT_ codes.
 */
public interface DMSCallBack {
	/**
	 * 返回token
	 * @param result
	 * @param token
	 */
	public void onTokenCallBack(int result,String token);
	/**
	 * 返回钥匙列表
	 * @param result
	 * @param keyList
	 */
	public void onDMSKeyListCallBack(int result,List keyList);
	/**
	 * 开锁结果
	 * @param result
	 * @param operation
	 * @param deviceId
	 */
	public void onOpenLockResult(int result,int operation, String deviceId);
	/**
	 * 网络结果
	 * @param result
	 */
	public void netWorkResult(int result);
}
