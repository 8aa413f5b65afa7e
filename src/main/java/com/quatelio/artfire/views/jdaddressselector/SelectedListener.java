/*
 * Callback that receives the chosen ISelectAble items as one ArrayList.
 */
package com.quatelio.artfire.views.jdaddressselector;

import java.util.ArrayList;

public interface SelectedListener {
    public void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
