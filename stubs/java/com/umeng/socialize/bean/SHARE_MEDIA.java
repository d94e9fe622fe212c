// Stands in for Umeng's share SDK (no share target app or share service can be had here):
// a share ends as the SDK ends it when the target app is not installed.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
