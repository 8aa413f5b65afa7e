/*
 * Wraps one note list entry, which the constructor stores and getNote returns unchanged.
 */
package com.quatelio.artfire.goToClass.model;

import com.quatelio.artfire.goToClass.bean.ClassNoteBean;

public class NoteItem{
    private String title;
    ClassNoteBean.AppendDataBean.ListBean note;



    public NoteItem(ClassNoteBean.AppendDataBean.ListBean note) {
        this.note = note;
    }


    public  ClassNoteBean.AppendDataBean.ListBean getNote() {
        return note;
    }
}
