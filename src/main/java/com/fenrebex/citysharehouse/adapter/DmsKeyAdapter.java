/*
 * Shows the keys from App.keyObjects() as rows of lock name, MAC and signal strength, and takes
 * scanned devices through addDevice. A device whose MAC matches a key updates that key and marks
 * it nearby. Other devices wait in tempList until a Handler tick merges them into list; the tick
 * runs every DELAY_TIME ms from construction until stopUpdateView. RSSI samples per device id
 * gather in deviceIdMapRssi for averaging. The first getView call stores the key matching
 * serviceId as App's operate key, opens the lock through DMSPub and finishes the activity.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmsKeyAdapter extends BaseAdapter {


	private Context mContext;
	/**
	 * Replaced in the constructor by App.keyObjects(), which may be null; getCount then reports no
	 * rows.
	 */
	private List<KeyObject> keyList = new ArrayList<KeyObject>();
	private Activity activity;
	private Map<String, List<Integer>> deviceIdMapRssi;
	private BlueLockPubImp blueLockPub;
	private Handler mHandler;
	private final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
	private final int DELAY_TIME = 1000;
	private DMSPub dmsPub;
	private String serviceId;
	private boolean isFirst = true;
	/**
	 * Scanned devices that matched no key. No row shows them, since rows come from keyList.
	 */
	private List<LEDevice> list;
	private List<LEDevice> tempList;
	private String houseKeyPassword;
	OpenCallBack openCallBack;

	/**
	 * Must run on a thread with a Looper, because initHandler creates a Handler bound to the
	 * calling thread and starts the update loop.
	 */
	public DmsKeyAdapter(Context mContext, Activity activity, String id, String houseKeyPassword) {
		super();
		this.mContext = mContext;
		this.activity = activity;
		this.serviceId = id;
		this.houseKeyPassword = houseKeyPassword;
		list = new ArrayList<>();
		tempList = new ArrayList<>();
		keyList = App.keyObjects();
		deviceIdMapRssi = new HashMap<String, List<Integer>>();
		initHandler();
		
	}

	private class ViewHolder {

	}

	private void initHandler() {

		dmsPub = DMSPub.instance(activity);

		blueLockPub = BlueLockPub.bleLockInit(activity.getApplicationContext());
		blueLockPub.setLockMode(2, null, false);

		mHandler = new Handler() {

			public void handleMessage(Message msg) {
				switch (msg.what) {


				case MSG_WHAT_UPDATE_DEVICE_VIEW:
					// merge newly scanned devices into the list, updating rssi of known ones
					List<LEDevice> tmpList = new ArrayList<>();
					// Copying and clearing first lets later addDevice calls queue for the next
					// tick. A device queued twice merges once and keeps the later RSSI.
					tmpList.addAll(tempList);
					tempList.clear();
					for (int i = 0; i < tmpList.size(); i++) {
						boolean isInclude = false;
						for (int j = 0; j < list.size(); j++) {
							if(list.get(j).getDeviceAddr().equals(tmpList.get(i).getDeviceAddr())) {
								list.get(j).setRssi(tmpList.get(i).getRssi());
								isInclude = true;
								break;
							}
						}
						if(!isInclude) {
							list.add(tmpList.get(i));
						}
					}
					notifyDataSetChanged();
					// Reschedules itself, so the merge repeats every second until stopUpdateView
					// removes the pending message.
					startUpdateView();
				}
			}

		};
		startUpdateView();
	}

	/**
	 * Only proceeds when App holds a non-empty key list; openCallBack fires as soon as openLock
	 * returns.
	 */
	private void initData() {
		DMSPub dmsPub = DMSPub.instance(activity);
		if (App.keyObjects() != null) {
			if (!App.keyObjects().isEmpty()) {
				dmsPub.openLock(App.getOperateKey());
				if (openCallBack != null) {
					openCallBack.doSuccess();
				}
			}
		}
	}

	public void setOpenCallBack(OpenCallBack openCallBack){
		this.openCallBack = openCallBack;
	}

	@Override
	public int getCount() {
		return keyList == null ? 0 : keyList.size();
	}

	@Override
	public Object getItem(int position) {
		return keyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.device_item, null);
			viewHolder = new ViewHolder();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TextView deviceNameTxtView = (TextView) convertView.findViewById(R.id.deviceNameTxtView);

		KeyObject object = keyList.get(position);
		TextView deviceMacTxtView = (TextView) convertView.findViewById(R.id.deviceMacTxtView);
		deviceNameTxtView.setText(object.getKEYLOCKNAME());
		// Samples are stored under LEDevice ids but looked up here by the key's lock id, so the
		// average shows 0 unless the two ids are equal.
		deviceMacTxtView.setText(object.getKEYLOCKMAC() + "  rssi: " + object.getRssi() + " average: " + getAverageRssi(object.getKEYLOCKID()));



		// Only the first getView call acts: the key of serviceId (in whichever row) opens the lock,
		// without one a retry toast shows, and both paths finish the activity.
		if (isFirst) {
			// Keeps the last key matching serviceId, whatever this row is. With no match, object
			// stays this row's key and the else branch runs.
			for (KeyObject key : keyList) {
				if (key.getKEYLOCKID().equals(serviceId)) {
					object = key;
				}
			}
			Log.v("this",keyList.get(position).getKEYLOCKID()+"-"+serviceId);
			if (object.getKEYLOCKID().equals(serviceId)) {
				Log.e("==", object.toString() + ",KEY_ID=" + object.getKEY_ID() + ",ADDR=" + object.getADDR()
						+ ",KEYLOCKID=" + object.getKEYLOCKID() + ",isNear=" + object.isNearBy());
				// Must precede initData, which reads the operate key back from App.
				App.setOperateKey(object);
				initData();
				activity.finish();
				isFirst = false;
			}else {
				isFirst = false;
				activity.finish();
				ToastUtil.show(mContext, "请重试！！！");
			}

		}
	


		return convertView;
	}

	public interface OpenCallBack{
		public void doSuccess();
	}

	/**
	 * Every call first records an RSSI sample. It then updates a device already in list, else a
	 * key with the same MAC, else queues the device in tempList, so key devices never enter list.
	 */
	public void addDevice(LEDevice device) {
		addDeviceRssi(device.getDeviceId(), device.getRssi());
		int i;
		for (i = 0; i < list.size(); i++) {
			if(device.getDeviceAddr().equals(list.get(i).getDeviceAddr())) {
				list.get(i).setRssi(device.getRssi());
				return;
			}
		}
		for (i = 0; i < keyList.size(); i++) {
			if(device.getDeviceAddr().equals(keyList.get(i).getKEYLOCKMAC())) {
				keyList.get(i).setRssi(device.getRssi());
				keyList.get(i).setNearBy(true);
				return;
			}
		}
		tempList.add(device);
	}

	public void addDeviceRssi(String deviceId, int rssi) {
		List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
		if(rssiList == null) {
			// Only each per-device list is synchronized, not the map, and every sample is kept.
			rssiList = Collections.synchronizedList(new ArrayList<Integer>());
			deviceIdMapRssi.put(deviceId, rssiList);
		}
		rssiList.add(rssi);
	}

	/**
	 * Integer mean truncated toward zero: samples -60 and -65 sum to -125, and -125/2 gives -62.
	 * Unknown ids give 0.
	 */
	public int getAverageRssi(String id) {
		List<Integer> rssiList = deviceIdMapRssi.get(id);
		if(rssiList == null) {
			return 0;
		}
		if(rssiList.size() > 0) {
			int sum = 0;
			for (int i = 0; i < rssiList.size(); i++) {
				sum += rssiList.get(i);
			}
			return sum/rssiList.size();
		}
		return 0;
		
	}

	public void stopUpdateView() {
		mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
	}
	public void startUpdateView() {
		// Dropping a pending tick first keeps at most one queued, so repeated calls restart the
		// delay instead of stacking ticks.
		mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
		mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, DELAY_TIME );
	}

}
