package com.quatelio.artfire.imagepickerQuateLio;

/**
 * The picker's entry point. Only VideoRecyclerAdapter names it, holding a reference it never
 * sets, so nothing more is needed here.
 */
public class ImagePicker {
}
