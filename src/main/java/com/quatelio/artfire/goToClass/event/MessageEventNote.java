/*
 * Event payload wrapping one class note list item, set in the constructor and returned by getmMsg.
 */
package com.quatelio.artfire.goToClass.event;

import com.quatelio.artfire.goToClass.bean.ClassNoteBean;

public class MessageEventNote {
    private String mMsg;

    ClassNoteBean.AppendDataBean.ListBean listBean ;

    public MessageEventNote(ClassNoteBean.AppendDataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public ClassNoteBean.AppendDataBean.ListBean getmMsg() {
        return listBean;
    }
}
