/*
 * Turns a timed-out lock operation into failure callbacks. On any message it first disconnects
 * pub.deviceConnection when one exists. It then uses msg.what to pick one BlueLockPubCallBack
 * method and calls it with result code -6 and filler values in the data arguments. That call goes
 * first to pub.defaultCallBack when it is set, then to each key of pub.callbackFlags whose mapped
 * Boolean is true. Each call has its own try/catch, so a throwing callback stops neither the
 * others nor the handler, and a msg.what that matches no case only causes the disconnect.
 */
package com.dh.bluelock.pub;

import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.callback.BlueLockPubCallBack;
import com.dh.bluelock.util.AccessCodes;

import java.util.AbstractMap;
import java.util.Iterator;

/**
 * 异常处理
 */
final class CallbackDispatchHandler extends Handler {
    /**
     * Owner whose deviceConnection, defaultCallBack and callbackFlags are read on every message;
     * it is set once in the constructor and never reassigned here.
     */
    final BlueLockPub pub;

    /**
     * The implicit no-argument Handler constructor binds this handler to the Looper of the
     * creating thread, so handleMessage and every callback it makes run on that thread.
     */
    CallbackDispatchHandler(BlueLockPub pub) {
        this.pub = pub;
    }

    /**
     * The suppression covers the raw Iterator and the AbstractMap cast used to walk callbackFlags
     * without type parameters.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {

        // 先断开设备
        try {
            // Disconnecting before any callback means listeners are told of the timeout after the
            // link is already torn down; an exception here is swallowed and dispatch still goes
            // ahead.
            if (pub.deviceConnection != null) {
                AccessCodes.logDebug("====disconnectDevHandler=====");
                pub.deviceConnection.disconnect();
            }
        } catch (Exception exc) {

        }

        // 回调业务逻辑
        try {
            // Built once before the switch, so each case drains it in one pass and visits every
            // registered listener at most once per message. The cast needs callbackFlags to be an
            // AbstractMap such as a HashMap; any other map type throws here, the outer catch takes
            // it, and no callback runs at all, not even the default one.
            Iterator iterator = ((AbstractMap) pub.callbackFlags).keySet()
                    .iterator();
            // msg.what names the operation that timed out, as the per-case labels say. Values with
            // no case, for example 26 to 31, 42 to 47 and 58 to 63, leave the method after the
            // disconnect above with no callback made.
            switch (msg.what) {
                // 蓝牙连接超时回调
                case 1:
                    // Message 1 disconnects a second time when deviceConnection is non-null. This
                    // call is not in an inner try, so if it throws, the outer catch ends the
                    // method and neither the default callback nor any listener hears of the
                    // connection timeout.
                    if (pub.deviceConnection != null) {
                        AccessCodes.logDebug("====interfaceCallTimeOutHandler=====");
                        pub.deviceConnection.disconnect();
                    }

                    // 主回调处理
                    if (pub.defaultCallBack != null) {
                        try {
                            // -6 fills both arguments here. -6 is also the first argument, the
                            // result code, in every case below, so a listener can read it as
                            // "timed out" whatever the operation.
                            pub.defaultCallBack.connectDeviceCallBack(-6, -6);
                        } catch (Exception e1) {
                        }
                    }

                    // 自定义回调处理
                    while (iterator.hasNext()) {
                        {
                            // Each listener gets its own try. A failed cast of the key, a missing
                            // flag, or an exception from the callback skips only that listener.
                            // next() has already advanced the iterator, so the loop moves on to
                            // the rest.
                            try {
                                BlueLockPubCallBack gatewayPubCallBack = (BlueLockPubCallBack) iterator
                                        .next();
                                // The flag is unboxed directly. True invokes the listener, false
                                // skips it. A key mapped to null throws NullPointerException,
                                // which the catch below swallows, so null behaves like false.
                                if ((Boolean) pub.callbackFlags
                                        .get(gatewayPubCallBack))
                                    gatewayPubCallBack.connectDeviceCallBack(-6,-6);
                            } catch (Exception e2) {
                            }
                        }
                    }
                    break;

                // 断开连接超时回调
                case 2:
                    // A disconnect timeout reuses the pattern of case 1 without a second
                    // disconnect call, since the top of the method has already run one.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.disconnectDeviceCallBack(-6,-6);
                        } catch (Exception e4) {
                        }
                    }

                    // 自定义回调处理
                    while (iterator.hasNext()) {
                        // The listener loop repeats the default call with identical arguments. The
                        // same holds for every case that follows, so default and registered
                        // callbacks always receive the same values.
                        try {
                            BlueLockPubCallBack gatewayPubCallBack2 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack2))
                                gatewayPubCallBack2.disconnectDeviceCallBack(-6,-6);
                        } catch (Exception e7) {
                        }
                    }
                    break;

                // 读取版本号超时回调
                case 3:
                    // A version-read timeout reports both strings as null and the number as 0.
                    // Case 24 uses the same callback with empty strings and -1, so a listener
                    // handling both must accept either form.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readVerInfoCallBack(-6, null,null, 0);
                        } catch (Exception e10) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack3 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack3))
                                gatewayPubCallBack3.readVerInfoCallBack(-6, null,null, 0);
                        } catch (Exception e10) {

                        }
                    }
                    break;

                // 读取设备信息超时回调
                case 4:
                    // Device-info timeout: the data argument is null and -6 fills the trailing
                    // number as well as the result code.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readDeviceInfoCallBack(-6, null,-6);
                        } catch (Exception e13) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack4 = (BlueLockPubCallBack) iterator.next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack4))
                                gatewayPubCallBack4.readDeviceInfoCallBack(-6, null,-6);
                        } catch (Exception e15) {

                        }
                    }
                    break;

                // 读取设备参数超时回调
                case 5:
                    // All four configuration values are -6 here, while case 35 calls the same
                    // readDeviceConfigCallBack with 0 in each. Only the filler values tell the two
                    // timeouts apart.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readDeviceConfigCallBack(-6, -6,-6,-6,-6);
                        } catch (Exception e16) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack5 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack5))
                                gatewayPubCallBack5.readDeviceConfigCallBack(-6, -6,-6,-6,-6);
                        } catch (Exception e19) {

                        }
                    }
                    break;

                // 设置设备参数超时回调
                case 6:
                    // Case 36 makes the same setDeviceConfigCallBack(-6) call, so the two timeouts
                    // cannot be told apart from the callback.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setDeviceConfigCallBack(-6);
                        } catch (Exception e22) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack6 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack6))
                                gatewayPubCallBack6.setDeviceConfigCallBack(-6);
                        } catch (Exception e25) {

                        }
                    }
                    break;

                // 修改密码超时回调
                case 7:
                    // Password-change timeout; modifyDevicePasswordCallBack takes only the result
                    // code, so -6 is the whole report.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.modifyDevicePasswordCallBack(-6);
                        } catch (Exception e28) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack7 = (BlueLockPubCallBack) iterator.next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack7))
                                gatewayPubCallBack7.modifyDevicePasswordCallBack(-6);
                        } catch (Exception e31) {

                        }
                    }
                    break;

                // 修改名称超时回调
                case 8:
                    // Name-change timeout, reported through modifyDeviceNamCallBack with only the
                    // result code.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.modifyDeviceNamCallBack(-6);
                        } catch (Exception e34) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack8 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack8))
                                gatewayPubCallBack8.modifyDeviceNamCallBack(-6);
                        } catch (Exception e35) {

                        }
                    }
                    break;

                // Case 9 has no label. Together with cases 10, 12, 13, 14 and 20 it reports
                // through openCloseDeviceCallBack(-6, -6), so these six timeouts look identical to
                // any listener.
                case 9:
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e37) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack9 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags.get(gatewayPubCallBack9))
                                gatewayPubCallBack9.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e40) {

                        }
                    }
                    break;

                // Same call as case 9; see there.
                case 10:
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e41) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack10 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack10))
                                gatewayPubCallBack10.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e44) {

                        }
                    }
                    break;

                // 复位超时回调
                case 11:
                    // Reset timeout; resetDeviceCallBack receives only the -6 result code.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.resetDeviceCallBack(-6);
                        } catch (Exception e46) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack11 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack11))
                                gatewayPubCallBack11.resetDeviceCallBack(-6);
                        } catch (Exception e49) {

                        }
                    }
                    break;

                // Same openCloseDeviceCallBack(-6, -6) as case 9.
                case 12:
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e50) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack12 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack12))
                                gatewayPubCallBack12.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e53) {

                        }
                    }
                    break;

                // 开关门超时回调
                case 13:
                    // Open/close timeout, reported exactly like cases 9, 10, 12, 14 and 20.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e54) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack13 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack13))
                                gatewayPubCallBack13.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e57) {

                        }
                    }
                    break;

                // Same openCloseDeviceCallBack(-6, -6) as case 9.
                case 14:
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e58) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack14 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack14))
                                gatewayPubCallBack14.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e61) {

                        }
                    }
                    break;

                // 读取密码卡片超时回调
                case 15:
                    // Password/card read timeout: the numeric fields are 0 and the text field is
                    // the string "0", not null or empty. Listeners that check the text for null
                    // will therefore see a non-null value.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readPaswdAndCardKeyCallBack(-6,0, 0, "0",0);
                        } catch (Exception e62) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack15 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack15))
                                gatewayPubCallBack15.readPaswdAndCardKeyCallBack(-6, 0,0, "0",0);
                        } catch (Exception e65) {

                        }
                    }
                    break;

                // 添加密码卡片超时回调
                case 16:
                    // Add password/card timeout; only the -6 result code is passed.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.addPaswdAndCardKeyCallBack(-6);
                        } catch (Exception e66) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack16 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack16))
                                gatewayPubCallBack16.addPaswdAndCardKeyCallBack(-6);
                        } catch (Exception e69) {

                        }
                    }
                    break;

                // 删除密码卡片超时回调
                case 17:
                    // Delete password/card timeout; only the -6 result code is passed.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.deletePaswdAndCardKeyCallBack(-6);
                        } catch (Exception e70) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack17 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack17))
                                gatewayPubCallBack17.deletePaswdAndCardKeyCallBack(-6);
                        } catch (Exception e71) {

                        }
                    }
                    break;

                // 读取时钟超时回调
                case 18:
                    // Clock-read timeout: -99 fills each of the six time fields instead of 0, so
                    // the filler differs from a zeroed clock reading.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readClockCallBack(-6,-99,-99,-99,-99,-99,-99);
                        } catch (Exception e73) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack18 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack18))
                                gatewayPubCallBack18.readClockCallBack(-6,-99,-99,-99,-99,-99,-99);
                        } catch (Exception e76) {

                        }
                    }
                    break;

                // 设置时钟超时回调
                case 19:
                    // Set-clock timeout; setClockCallBack receives only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setClockCallBack(-6);
                        } catch (Exception e78) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack19 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack19))
                                gatewayPubCallBack19.setClockCallBack(-6);
                        } catch (Exception e80) {

                        }
                    }
                    break;

                // Same openCloseDeviceCallBack(-6, -6) as case 9.
                case 20:
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e82) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack20 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack20))
                                gatewayPubCallBack20.openCloseDeviceCallBack(-6, -6);
                        } catch (Exception e85) {

                        }
                    }
                    break;

                // 配置wifi超时回调
                case 21:
                    // Wi-Fi configuration timeout. Case 22 below makes the identical
                    // configWifiCallBack(-6) call, so listeners cannot tell message 21 from 22.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.configWifiCallBack(-6);
                        } catch (Exception e86) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack21 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack21))
                                gatewayPubCallBack21.configWifiCallBack(-6);
                        } catch (Exception e86) {

                        }
                    }

                    break;

                // 配置wifi超时回调
                case 22:
                    // Repeats case 21 call for call, under the same label.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.configWifiCallBack(-6);
                        } catch (Exception e86) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack21 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack21))
                                gatewayPubCallBack21.configWifiCallBack(-6);
                        } catch (Exception e86) {

                        }
                    }
                    break;

                // 设置服务器超时回调
                case 23:
                    // Server-configuration timeout, reported through configServerCallBack(-6).
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.configServerCallBack(-6);
                        } catch (Exception e86) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack21 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack21))
                                gatewayPubCallBack21.configServerCallBack(-6);
                        } catch (Exception e86) {

                        }
                    }
                    break;

                // 读取版本号超时回调
                case 24:
                    // The second version-read timeout: empty strings and -1 instead of the nulls
                    // and 0 used in case 3.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readVerInfoCallBack(-6,"","",-1);
                        } catch (Exception e86) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack21 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack21))
                                gatewayPubCallBack21.readVerInfoCallBack(-6,"","",-1);
                        } catch (Exception e86) {

                        }
                    }
                    break;

                // 心跳包
                case 25:
                    // Heartbeat timeout, reported through configWifiHeartBeatCallBack with only
                    // -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.configWifiHeartBeatCallBack(-6);
                        } catch (Exception e86) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack21 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack21))
                                gatewayPubCallBack21.configWifiHeartBeatCallBack(-6);
                        } catch (Exception e86) {

                        }
                    }
                    break;



                // 添加Flash芯片钥匙
                case 32:
                    // Flash key add timeout; flashAddKeyCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.flashAddKeyCallBack(-6);
                        } catch (Exception e87) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack22 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack22))
                                gatewayPubCallBack22.flashAddKeyCallBack(-6);
                        } catch (Exception e90) {

                        }
                    }
                    break;

                // 查询Flash芯片钥匙
                case 33:
                    // Flash key read timeout; no index or key data is passed, only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.flashReadKeyWithIndexCallBack(-6);
                        } catch (Exception e92) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack23 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack23))
                                gatewayPubCallBack23.flashReadKeyWithIndexCallBack(-6);
                        } catch (Exception e95) {

                        }
                    }
                    break;

                // 删除Flash芯片钥匙
                case 34:
                    // Flash key delete timeout; flashDeleteKeyCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.flashDeleteKeyCallBack(-6);
                        } catch (Exception e96) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack24 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack24))
                                gatewayPubCallBack24.flashDeleteKeyCallBack(-6);
                        } catch (Exception e99) {

                        }
                    }
                    break;

                // 读取设备参数超时回调
                case 35:
                    // Second configuration-read timeout, with 0 in each value where case 5 passes
                    // -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readDeviceConfigCallBack(-6, 0,0,0,0);
                        } catch (Exception e100) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack25 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack25))
                                gatewayPubCallBack25.readDeviceConfigCallBack(-6, 0,0,0,0);
                        } catch (Exception e103) {

                        }
                    }
                    break;



                // 设置锁参数
                case 36:
                    // Lock-parameter timeout, the same setDeviceConfigCallBack(-6) call as case 6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setDeviceConfigCallBack(-6);
                        } catch (Exception e109) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack26 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack26))
                                gatewayPubCallBack26.setDeviceConfigCallBack(-6);
                        } catch (Exception e110) {

                        }
                    }
                    break;

                // 读取输入口状态超时回调
                case 37:
                    // Input-status timeout: the status argument is 0, so a listener must check the
                    // -6 result code before reading it as a real state.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readInputStatusCallBack(-6, 0);
                        } catch (Exception e111) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack27 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack27))
                                gatewayPubCallBack27.readInputStatusCallBack(-6, 0);
                        } catch (Exception e114) {

                        }
                    }
                    break;

                // 设置默认设备
                case 38:
                    // Default-device timeout, reported through setDefaultDeviceCallBack(-6).
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setDefaultDeviceCallBack(-6);
                        } catch (Exception e111) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack27 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack27))
                                gatewayPubCallBack27.setDefaultDeviceCallBack(-6);
                        } catch (Exception e114) {

                        }
                    }
                    break;

                // 注册设备
                case 39:
                    // Registration timeout, reported through registeDeviceCallBack(-6).
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.registeDeviceCallBack(-6);
                        } catch (Exception e116) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack28 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack28))
                                gatewayPubCallBack28.registeDeviceCallBack(-6);
                        } catch (Exception e117) {

                        }
                    }
                    break;

                // 配置编号超时回调
                case 40:
                    // Id/unit configuration timeout, reported through
                    // confDeviceIdAndUnitCallBack(-6).
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.confDeviceIdAndUnitCallBack(-6);
                        } catch (Exception e116) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack29 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack29))
                                gatewayPubCallBack29.confDeviceIdAndUnitCallBack(-6);
                        } catch (Exception e117) {

                        }
                    }
                    break;

                // 查询单元超时回调
                case 41:
                    // Both overloads of readDeviceUnitCallBack run, the two-string form and then
                    // the five-string form, each with empty strings. They share one try, so if the
                    // first throws, the default callback never receives the second.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readDeviceUnitCallBack(-6,"","");
                            pub.defaultCallBack.readDeviceUnitCallBack(-6,"","","","","");
                        } catch (Exception e118) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack30 = (BlueLockPubCallBack) iterator
                                    .next();
                            // The braces put both overload calls under the flag. As with the
                            // default callback, an exception from the first call skips the second
                            // for that listener only.
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack30)) {
                                gatewayPubCallBack30.readDeviceUnitCallBack(-6,"","");
                                gatewayPubCallBack30.readDeviceUnitCallBack(-6,"","","","","");
                            }
                        } catch (Exception e119) {

                        }
                    }
                    break;

                // 读取社区单元超时回调
                case 48:
                    // Community-unit read timeout: both counts are 0 and the data argument is
                    // null.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readCommunityUnitCallBack(-6,0,0,null);
                        } catch (Exception e120) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack31 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack31))
                                gatewayPubCallBack31.readCommunityUnitCallBack(-6,0,0,null);
                        } catch (Exception e121) {

                        }
                    }
                    break;

                // 设置社区单元超时回调
                case 49:
                    // Community-unit write timeout; only -6 is passed.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.confCommunityUnitCallBack(-6);
                        } catch (Exception e120) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack32 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack32))
                                gatewayPubCallBack32.confCommunityUnitCallBack(-6);
                        } catch (Exception e123) {

                        }
                    }
                    break;

                // 删除社区单元超时回调
                case 50:
                    // Community-unit delete timeout; only -6 is passed.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.delCommunityUnitCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.delCommunityUnitCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 读取锁记录超时回调
                case 51:
                    // Lock-record read timeout: both counts are 0 and the record data is null, so
                    // listeners must check the result code before touching it.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readLockRecordCallBack(-6,0,0,null);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.readLockRecordCallBack(-6,0,0,null);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 删除锁记录超时回调
                case 52:
                    // Lock-record delete timeout; delLockRecordCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.delLockRecordCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.delLockRecordCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 读取GPRS接入点超时回调
                case 53:
                    // APN read timeout: the APN is an empty string rather than null.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readGPRSAPNCallBack(-6,"");
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.readGPRSAPNCallBack(-6,"");
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 设置GPRS接入点超时回调
                case 54:
                    // APN write timeout; setGPRSAPNCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setGPRSAPNCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.setGPRSAPNCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;


                // 初始化门锁密码
                case 55:
                    // Password-initialisation timeout; initDevicePasswordCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.initDevicePasswordCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.initDevicePasswordCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 门锁敏感度调整
                case 56:
                    // Sensitivity-adjustment timeout; adjustSensitivityCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.adjustSensitivityCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.adjustSensitivityCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 设置Lora锁配置信息
                case 57:
                    // Lora configuration write timeout; setLoraLockConfCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setLoraLockConfCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.setLoraLockConfCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 读取Lora锁配置信息
                case 64:
                    // Lora configuration read timeout: each of the five configuration values is 0.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.readLoraLockConfCallBack(-6, 0,0,0,0,0);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.readLoraLockConfCallBack(-6, 0,0,0,0,0);
                        } catch (Exception e127) {

                        }
                    }
                    break;

                // 设置Lora从机列表
                case 65:
                    // Lora slave-list timeout; setLoraSlaveListCallBack gets only -6.
                    if (pub.defaultCallBack != null) {
                        try {
                            pub.defaultCallBack.setLoraSlaveListCallBack(-6);
                        } catch (Exception e124) {
                        }
                    }
                    while (iterator.hasNext()) {
                        try {
                            BlueLockPubCallBack gatewayPubCallBack33 = (BlueLockPubCallBack) iterator
                                    .next();
                            if ((Boolean) pub.callbackFlags
                                    .get(gatewayPubCallBack33))
                                gatewayPubCallBack33.setLoraSlaveListCallBack(-6);
                        } catch (Exception e127) {

                        }
                    }
                    // Anything the inner tries did not catch, such as the cast when the iterator
                    // was built or the second disconnect in case 1, reaches the outer catch and
                    // ends the method quietly, so no Exception escapes to the Looper.
                    break;
            }
        } catch (Exception exc) {

        }
    }
}
