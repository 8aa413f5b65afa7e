package com.quatelio.artfire.home.adapter;

import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * The picture grid the editors open to add pictures: ImagePicker's grid, which returns
 * ImagePicker.RESULT_CODE_ITEMS with the picked ImageItems under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageGridEditActivty extends ImageGridActivity {
}
