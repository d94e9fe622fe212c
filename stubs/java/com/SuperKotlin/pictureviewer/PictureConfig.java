// Stand-in for PictureConfig (SuperKotlin's PictureViewer): what ImagePagerActivity shows: the image
// list, the first position, the counter, and whether a long press offers to save into downloadPath.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {

    ArrayList<String> list;
    int position;
    String downloadPath;
    boolean showNumber;
    boolean needDownload;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            config.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
