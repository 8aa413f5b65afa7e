// Stand-in for ImagePicker 0.6's CropImageView: here only its crop-frame shapes, a setting of ImagePicker.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
