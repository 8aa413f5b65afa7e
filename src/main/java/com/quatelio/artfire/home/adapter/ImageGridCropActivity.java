package com.quatelio.artfire.home.adapter;

import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * The picture grid for a picture to crop (the avatar): ImagePicker's grid with its crop settings.
 */
public class ImageGridCropActivity extends ImageGridActivity {
}
