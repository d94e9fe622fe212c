/*
 * Connects a DMS HTTP service to the Bluetooth lock library through one shared instance. The
 * expected order is instance, dmsPubInit, loginDMS, then getDMSKeyList, and finally openLock or
 * autoOpenLock with the returned KeyObjects. Requests are signed and sent through Utils.updateData
 * with a message code and mHandler. parseToken and parseKeyList turn the response text into
 * results and send them to every registered DMSCallBack whose flag in resultCallBackList is true.
 * A successful parseToken stores the token that getDMSKeyList needs.
 */
package com.dh.bluelock.libtest.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.imp.OneKeyInterface;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DMS对接内容
 *
 */
public class DMSPub {
	final String TAG = DMSPub.class.getName();

    private String baseUrl;
    private String appId;
	/**
	 * Used both as the signing key for Utils.generateMD5sign and as the second argument to Utils.d
	 * when preparing lock passwords.
	 */
	private String appKey;//密钥
	private String userName;
	private String userPassword;
	private Context mContext;
	private BlueLockPubImp blueLockPub;
	private PubCallBack blueLockCallBack;
	/**
	 * Set only by a successful parseToken; getDMSKeyList sends no request while this is null or
	 * empty.
	 */
	private String dmsUserToken;// 用户令牌
	private static DMSPub dmsPub = null;
	/**
	 * Maps each DMSCallBack to a Boolean: true means it receives results, false means it was
	 * removed or threw, and it stays in the map until the next dmsPubInit purges it.
	 */
	ConcurrentHashMap resultCallBackList;
	/**
	 * Message codes passed to Utils.updateData so each response reaching mHandler can be matched
	 * to the login or key-list request.
	 */
	protected final int MSG_WHAT_UPDATE_DMS_TOKEN = 1;
	protected final int MSG_WHAT_UPDATE_DMS_KEY_LIST = 2;
	protected final int MSG_WHAT_OPERATE_FAIL = 12;
	private final boolean CALLBACK_VALID = true;
	private final boolean CALLBACK_INVALID = false;
    private Handler mHandler;
    boolean hasScannedDaHaoLock = false; 


	/**
	 * The lock library gets the application context, and PubCallBack receives this instance so
	 * lock events can reach it.
	 */
	private DMSPub(Context context) {
		mContext = context;
		blueLockPub = BlueLockPub.bleLockInit(mContext.getApplicationContext());
		blueLockCallBack = new PubCallBack(this);
		blueLockPub.addResultCallBack(blueLockCallBack);
		resultCallBackList = new ConcurrentHashMap();
		initHandler();
	}
	
	private void initData(String baseUrl, String appId, String appKey,
			String userName, String userPassword) {
		this.baseUrl = baseUrl;
		this.appId = appId;
		this.appKey = appKey;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	/**
	 * Creates the instance on first use; later calls return the same object and ignore their
	 * context argument.
	 */
	public static DMSPub instance(Context context) {
		if (dmsPub==null) {
			dmsPub = new DMSPub(context);
		}
		return dmsPub;
	}
	
	/**
	 * DMS库初始化
	 * @param context
	 * @param baseUrl 主机地址
	 * @param appId appId
	 * @param appKey 密钥
	 * @param userName 用户名
	 * @param userPassword 用户密码
	 */
	public void dmsPubInit(Context context, String baseUrl,
			String appId, String appKey, String userName, String userPassword) {
		// Purging runs before the new settings are stored, so entries flagged false by
		// removeResultCallBack or by a throwing callback are dropped here.
		clsInvalidCallBack();
		initData(baseUrl, appId, appKey, userName, userPassword);
	}
	
	/**
	 * 清理无效的回调接口
	 */
	private void clsInvalidCallBack() {
		try {
			if (resultCallBackList!=null) {
				Iterator iterator = resultCallBackList.keySet().iterator();
				while (iterator.hasNext()) {
					DMSCallBack temp = (DMSCallBack) iterator.next();
					if (!((Boolean)resultCallBackList.get(temp))) {
						iterator.remove();
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 添加网络操作回调接口
	 * @param callBack
	 */
	public void addResultCallBack(DMSCallBack callBack) {
		// Matches by identity; re-adding a flagged callback sets its flag back to true instead of
		// adding a duplicate entry.
		try {
			Iterator iterator = resultCallBackList.keySet().iterator();
			DMSCallBack temp;
			boolean valid;
			while (iterator.hasNext()) {
				temp = (DMSCallBack) iterator.next();
				valid = (Boolean)resultCallBackList.get(temp);
				if (temp==callBack) {
					if (!valid) {
						resultCallBackList.put(temp, CALLBACK_VALID);
					}
					return;
				}
			}
			resultCallBackList.put(callBack, CALLBACK_VALID);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 移除网络操作回调接口
	 * @param callBack
	 */
	public void removeResultCallBack(DMSCallBack callBack) {
		// Only flips the flag to false, keeping the entry so a later addResultCallBack can
		// reactivate it.
		try {
			Iterator iterator = resultCallBackList.keySet().iterator();
			DMSCallBack temp;
			boolean valid;
			while (iterator.hasNext()) {
				temp = (DMSCallBack) iterator.next();
				valid = (Boolean)resultCallBackList.get(temp);
				if (temp==callBack) {
					if (valid) {
						resultCallBackList.put(temp, CALLBACK_INVALID);
					}
					return;
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 生成签名值
	 * @param paramsMap 参数
	 * @return
	 */
	public String generateMD5sign(String appKey,Map paramsMap) {
		return null;
	}
	
	private void initHandler() {
		mHandler = new PubHandler(this);
	}
	/**
	 * 登录DMS服务器
	 */
	public void loginDMS() {
		Map paramsMap = new HashMap();
		paramsMap.put("USERNAME", userName);
		paramsMap.put("PASSWORD", userPassword);
		paramsMap.put("APPID", appId);
		paramsMap.put("PHONEIP", "phoneIp");// 用户手机IP
		paramsMap.put("PHONEID", "phoneId");
		// The current time in milliseconds as text gives each request a fresh value; a time of
		// 12345 ms gives "12345".
		paramsMap.put("NONCESTR", System.currentTimeMillis() + "");

		// The signature is computed after all other parameters are in the map and before SIGN is
		// added, so SIGN is not part of its own input.
		String signbody = Utils.generateMD5sign(appKey, paramsMap);
		paramsMap.put("SIGN", signbody);
		String url = baseUrl + Constants.dmsUserLogin;
		// Returns at once; the response comes back later through mHandler under
		// MSG_WHAT_UPDATE_DMS_TOKEN.
		Utils.updateData(url, MSG_WHAT_UPDATE_DMS_TOKEN, paramsMap, mHandler);
	}
	
	/**
	 * Returns the parsed result code and reports it with the key list to valid callbacks. For the
	 * "failed" marker every valid callback gets RESULT_FAIL with an empty list, and any callback
	 * that throws is flagged invalid. For JSON, "result" is parsed as an int. Only when it is 0
	 * are the AppkeyList entries turned into KeyObjects. A body of {"result":"3"} reports 3 with
	 * an empty list. A missing "result" field throws, which leaves the code at RESULT_FAIL.
	 */
	public int parseKeyList(String jsonData) {
		int result = Constants.RESULT_FAIL;
		List keyList = new ArrayList();
		if (Constants.RESULT_FAIL_STR.equals(jsonData)) {
			Iterator iterator = resultCallBackList.keySet().iterator();
			try {
				while (iterator.hasNext()) {
					DMSCallBack temp = (DMSCallBack) iterator.next();
					if ((Boolean) resultCallBackList.get(temp)) {
						try {
							temp.onDMSKeyListCallBack(Constants.RESULT_FAIL, keyList);
						} catch (Exception e) {
							resultCallBackList.put(temp, CALLBACK_INVALID);
						}
					}
				}
			} catch (Exception e) {
			}
			return result;
		}
		
		try {
			JSONObject responseObject = new JSONObject(jsonData);
			if (responseObject.getString("result") != null) {
				result = Integer.parseInt(responseObject.getString("result"));
				if (result == Constants.RESULT_OK) {
					JSONArray cloudUserDevicesList = responseObject.getJSONArray("AppkeyList");
					if (cloudUserDevicesList != null) {
						for (int i = 0, length = cloudUserDevicesList.length(); i < length; i++) {
							// A malformed entry is skipped, so the list can be shorter than
							// AppkeyList.
							try {
								// 将远程钥匙对象实例化
								KeyObject keyObject = new KeyObject(cloudUserDevicesList
										.getJSONObject(i));
								keyList.add(keyObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						result = Constants.RESULT_OK;
					}
				}
			}
		} catch (Exception e) {
		}
		
		Iterator iterator = resultCallBackList.keySet().iterator();
		try {
			while (iterator.hasNext()) {
				DMSCallBack temp = (DMSCallBack) iterator.next();
				if ((Boolean) resultCallBackList.get(temp)) {
					temp.onDMSKeyListCallBack(result, keyList);
				}
			}
		} catch (Exception e) {
		}
		
		return result;
	}
	
	
	
	/**
	 * 登录成功获取用户token
	 * @param jsonData
	 * @return
	 */
	public String parseToken(String jsonData) {
		// Returns null for the "failed" marker, the token on success, and "" when the server code
		// is not 0. For example, {"result":"0","token":"abc"} stores "abc" in dmsUserToken and
		// reports (0, "abc"). {"result":"1"} reports (1, "") and leaves any earlier stored token
		// in place.
		int result = Constants.RESULT_FAIL;
		String token = "";
		if (Constants.RESULT_FAIL_STR.equals(jsonData)) {
			Iterator iterator = resultCallBackList.keySet().iterator();
			try {
				while (iterator.hasNext()) {
					DMSCallBack temp = (DMSCallBack) iterator.next();
					if ((Boolean) resultCallBackList.get(temp)) {
						try {
							temp.onTokenCallBack(Constants.RESULT_FAIL, "");
						} catch (Exception e) {
							resultCallBackList.put(temp, CALLBACK_INVALID);
						}
					}
				}
			} catch (Exception e) {
			}
			return null;
		}
		
		
		try {
			JSONObject responseObject = new JSONObject(jsonData);
			if (responseObject.getString("result") != null) {
				result = Integer.parseInt(responseObject.getString("result"));
				if (result == Constants.RESULT_OK) {
					token = responseObject.getString("token");
					dmsUserToken = token;
					result = Constants.RESULT_OK;
				}
			}
		} catch (Exception e) {
		}
		
		Iterator iterator = resultCallBackList.keySet().iterator();
		try {
			while (iterator.hasNext()) {
				DMSCallBack temp = (DMSCallBack) iterator.next();
				if ((Boolean) resultCallBackList.get(temp)) {
					temp.onTokenCallBack(result, token);
				}
			}
		} catch (Exception e) {
		}
		
		return token;
	}
	
	/**
	 * 获取钥匙列表
	 */
	public void getDMSKeyList() {
		// Without a token no request is sent, and valid callbacks are told RESULT_TOKEN_INVALID
		// with an empty list before this method returns.
		if (dmsUserToken != null && !dmsUserToken.isEmpty()) {
			long xx = System.currentTimeMillis();
			
			String factTime = "" + xx;

			Map paramsKeyList = new HashMap();
			paramsKeyList.put("APPID", appId);
			paramsKeyList.put("NONCESTR", factTime);
			// NONCESTR and AT carry the same timestamp string.
			paramsKeyList.put("AT", factTime);
			paramsKeyList.put("TOKEN", dmsUserToken);
			// The signature covers APPID, NONCESTR, AT and TOKEN, the only entries present at this
			// point.
			paramsKeyList.put("SIGN", Utils.generateMD5sign(appKey, paramsKeyList));
			String url = baseUrl + Constants.dmsKeyList;
			Utils.updateData(url, MSG_WHAT_UPDATE_DMS_KEY_LIST, paramsKeyList,
					mHandler);
		} else {
			//回调失败
			List keyList = new ArrayList();
			Iterator iterator = resultCallBackList.keySet().iterator();
			try {
				while (iterator.hasNext()) {
					DMSCallBack temp = (DMSCallBack) iterator.next();
					if ((Boolean) resultCallBackList.get(temp)) {
						try {
							temp.onDMSKeyListCallBack(Constants.RESULT_TOKEN_INVALID, keyList);
						} catch (Exception e) {
							resultCallBackList.put(temp, CALLBACK_INVALID);
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 打开远程锁
	 * @param keyObject
	 */
	public void openRemoteLock(KeyObject keyObject) {
	}

	/**
	 * 打开附近所有锁
	 * @param keyObjectList 需自动开锁的钥匙列表
	 */
	public void autoOpenLock(List keyObjectList) {
		// Each KeyObject becomes an LEDevice with its id and MAC. The password set from the raw
		// key is then replaced by the first eight characters of the Utils.d result. The whole list
		// is handed to lock mode 3 before a one-key open with no single target device.
		hasScannedDaHaoLock = false;
		List devicePsws = new ArrayList();
		for (int i = 0; i < keyObjectList.size(); i++) {
			LEDevice device2 = new LEDevice();
			device2.setDeviceId(((KeyObject) keyObjectList.get(i)).getKEYLOCKID());
			device2.setDevicePsw(((KeyObject) keyObjectList.get(i)).getKEYLOCKPASSWORD());
			device2.setDeviceAddr(((KeyObject) keyObjectList.get(i)).getKEYLOCKMAC());
			String temp = Utils.d(((KeyObject) keyObjectList.get(i))
					.getKEYLOCKPASSWORD(), appKey);;
			// substring(0, 8) throws StringIndexOutOfBoundsException if the returned string has
			// fewer than eight characters, which stops the whole loop.
			device2.setDevicePsw(temp.substring(0,8));
			// Every device starts with an RSSI of -100.
			device2.setRssi(-100);
			devicePsws.add(device2);
		}
		blueLockPub.setLockMode(3, devicePsws, false);
		((OneKeyInterface) blueLockPub).oneKeyOpenDevice(null,null,null);
	}
	
	/**
	 * 打开某个传入锁参数
	 * @param keyObject
	 */
	public void openLock(KeyObject keyObject) {
		// A key that is not nearby produces no lock call and no callback.
		if (keyObject.isNearBy()) {
			// Mode 2 is set with no device list, and the single device is passed straight to
			// oneKeyOpenDevice together with its id and password.
			blueLockPub.setLockMode(2, null,false);
			LEDevice device = new LEDevice();
			device.setDeviceId(keyObject.getKEYLOCKID());
			device.setDeviceAddr(keyObject.getKEYLOCKMAC());
			String temp = Utils.d(keyObject.getKEYLOCKPASSWORD(), appKey);;
			device.setDevicePsw(temp.substring(0, 8));
			Log.e(TAG, device.toString());
			((OneKeyInterface) blueLockPub).oneKeyOpenDevice(device,
					device.getDeviceId(), device.getDevicePsw());
		}
	}

}
