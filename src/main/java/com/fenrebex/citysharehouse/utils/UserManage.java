/*
 * Keeps the manager login's account name and password as two strings in the "userInfo" preference
 * file. The single instance is created on first use and holds no state, so every read and write
 * goes straight to the preferences.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the account and password of the hotel manager login.
 */
public class UserManage {

    private static UserManage instance;

    public static UserManage getInstance() {
        if (instance == null) {
            instance = new UserManage();
        }
        return instance;
    }

    public void saveUserInfo(Context context, String userName, String password) {
        // Both keys go in one edit, so they are saved together; apply() makes them visible to
        // getUserInfo at once.
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("USER_NAME", userName)
                .putString("PASSWORD", password)
                .apply();
    }

    /** The saved account; empty strings when none was saved. */
    public UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        UserInfo userInfo = new UserInfo();
        userInfo.userName = sp.getString("USER_NAME", "");
        userInfo.password = sp.getString("PASSWORD", "");
        return userInfo;
    }

    /**
     * Only the enclosing class sets these fields, through getUserInfo; callers can only read them.
     */
    public static class UserInfo {
        private String userName;
        private String password;

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
