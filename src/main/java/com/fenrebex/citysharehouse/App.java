package com.fenrebex.citysharehouse;

import android.app.Application;

import com.dh.bluelock.libtest.common.KeyObject;
import com.fenrebex.citysharehouse.network.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: app-wide state that the screens read and write, and the saved login loaded at
 * start.
 */
public class App extends Application {

    /** The member's id; empty when nobody is logged in. Saved with IMG, NICKNAME, PHONE, AUTH. */
    public static String UID = "";
    public static String IMG = "";
    public static String NICKNAME = "";
    public static String PHONE = "";
    /** "1" when the member is real-name authenticated. */
    public static String AUTH = "";
    /** "1" hotel, "2" community housing: which kind of house the nearby map shows. */
    public static String TYPE = "";
    /** The flow the user came from, e.g. "帮人订房", "精品酒店", "品质小区". */
    public static String OUTTYPE = "";
    /** Where real-name authentication was started from: "注册", "个人资料", "入住导航". */
    public static String RENAL_TYPE = "";
    /** "YESAUTO" after real-name authentication, "NOAUTO" when skipped. */
    public static String REAL_TYPE = "";
    public static String CLEANTYPE = "";
    public static String CITY = "";
    /** The current position, as sent to the server. */
    public static String LAT = "";
    public static String LNG = "";
    public static int RRSERVATION;
    /** 1 while a door-open request waits for its answer. */
    public static int LOCK;

    private static List<KeyObject> keyList = new ArrayList<>();
    private static KeyObject operateKey;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().getData(this);
    }

    /** The door keys of the member. */
    public static List<KeyObject> getKeyList() {
        return keyList;
    }

    public static List<KeyObject> keyObjects() {
        return keyList;
    }

    /** The key that the next open-door request uses. */
    public static KeyObject getOperateKey() {
        return operateKey;
    }

    public static void setOperateKey(KeyObject keyObject) {
        operateKey = keyObject;
    }
}
