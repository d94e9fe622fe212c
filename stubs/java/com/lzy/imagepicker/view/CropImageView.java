// Stand-in for imagepicker's CropImageView (com.lzy.widget:imagepicker): only its crop frame Style
// is used by the app; the picker crops a single pick to the frame itself.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
