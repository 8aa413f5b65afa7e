/*
 * Data source that takes a level and a parent id and hands back ISelectAble items through a
 * DataReceiver callback rather than a return value.
 */
package com.quatelio.artfire.views.jdaddressselector;

import java.util.List;

public interface DataProvider {
    void provideData(int level, int preId, DataReceiver dataReceiver);

    public interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
