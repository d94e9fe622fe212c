/*
 * Process-wide helper reached through getInstance. It holds the current activity weakly and copies
 * App's five login fields to and from the "login" preferences. It decides login from App.UID,
 * reads a picked contact's name and number, and opens the order payment screen. judgeLogin reads
 * only what getData or other code last put into App, so after a fresh install getData leaves UID
 * empty and login reports false.
 */
package com.fenrebex.citysharehouse.network;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

import java.lang.ref.WeakReference;

public class AppManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static AppManager sInstance = null;

    /**
     * Held weakly so the stored activity can still be collected. getCurrentActivity then returns
     * null, as it also does before any set.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private AppManager() {

    }

    public static AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }

    /**
     * 保存登录信息
     */
    public void savaData(Context context) {
        // apply writes to disk asynchronously, but later reads of these preferences in this
        // process already see the new values.
        SharedPreferences spf = context.getSharedPreferences("login", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("UID", App.UID);
        editor.putString("IMG", App.IMG);
        editor.putString("NICKNAME", App.NICKNAME);
        editor.putString("PHONE", App.PHONE);
        editor.putString("AUTH", App.AUTH);
        editor.apply();
    }

    public void getData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("login", Activity.MODE_PRIVATE);
        // Keys that were never saved come back as empty strings, which judgeLogin reads as logged
        // out.
        App.UID = sharedPreferences.getString("UID", "");
        App.IMG = sharedPreferences.getString("IMG", "");
        App.AUTH = (sharedPreferences.getString("AUTH", ""));
        App.NICKNAME = sharedPreferences.getString("NICKNAME", "");
        App.PHONE = sharedPreferences.getString("PHONE", "");
    }

    /**
     * 判断登录
     */
    public boolean judgeLogin(Context mContext) {
        // Depends only on App.UID; the context argument is not read.
        if (App.UID.isEmpty()) {
            return false;
        } else
            return true;
    }

    public static final int NEXT_PAGE = 101;

    /**
     * 获取手机联系人
     *
     * @param uri
     * @return
     */
    public static String[] getPhoneContacts(Activity mActivity, Uri uri) {
        // Slot 0 receives the display name and slot 1 the first phone number found for that
        // contact.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = mActivity.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked uri is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Finds the phone rows whose CONTACT_ID equals the _ID from the first query. A contact
            // with two numbers yields two rows, and only the first is kept.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                phone.moveToFirst();
                try {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returns null when the number cannot be read, for instance when the contact
                    // has no phone rows and the cursor has no current row.
                    return null;
                }
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * 跳转至支付界面
     *
     * @param mContext
     * @param payMethod
     * @param orderBean
     */
    public void jumpPayActivity(Activity mContext, String payMethod, MyOrderBean orderBean) {
        // Two beans are built. payOrderBean carries the full address and hotel details with boo
        // set to "1", while orderInfo holds only the order number and total.
        PayOrderBean payOrderBean = new PayOrderBean();
        PayOrderBean orderInfo = new PayOrderBean();
        payOrderBean.setCell_address(orderBean.getCell_address());
        payOrderBean.setCommunity(orderBean.getCommunity());
        payOrderBean.setFloor(orderBean.getFloor());
        payOrderBean.setHouse_num(orderBean.getHouse_num());
        payOrderBean.setTotal(orderBean.getTotal());
        payOrderBean.setHotel_home_name(orderBean.getHotel_home_name());
        payOrderBean.setOrder_number(orderBean.getOrder_number());
        payOrderBean.setBoo("1");
        orderInfo.setOrder_number(orderBean.getOrder_number());
        orderInfo.setTotal(payOrderBean.getTotal());
        mContext.startActivity(new Intent(mContext, OrderPayActivity.class)
                .putExtra("payOrderBean", payOrderBean)
                .putExtra("order", orderInfo));
    }
}
