// Stand-in for ImgSelConfig (com.yuyh.imgsel:library): how ImgSelActivity looks and picks
// (single or multiple, how many, camera cell, crop of a single pick).
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {

    final ImageLoader loader;
    boolean multiSelect;
    boolean rememberSelected;
    int btnBgColor = 0xff3f51b5;
    int btnTextColor = 0xffffffff;
    int statusBarColor = 0xff303f9f;
    int backResId;
    String title = "图片";
    int titleColor = 0xffffffff;
    int titleBgColor = 0xff3f51b5;
    int aspectX = 1, aspectY = 1, outputX = 400, outputY = 400;
    boolean needCrop;
    boolean needCamera = true;
    int maxNum = 9;

    private ImgSelConfig(ImageLoader loader) {
        this.loader = loader;
    }

    public static class Builder {
        private final ImgSelConfig config;

        public Builder(Context context, ImageLoader loader) {
            config = new ImgSelConfig(loader);
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** Crop frame ratio aspectX:aspectY, saved at outputX x outputY pixels. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}
