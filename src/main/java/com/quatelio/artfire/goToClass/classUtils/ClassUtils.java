/*
 * Resolves a chat message sender's profile from the local UserData table, seeds a minimal row when
 * none exists, and caches the result in Globals.userDataBeanMap.
 */
package com.quatelio.artfire.goToClass.classUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.dbUtils.ClassDbUtils;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.utils.UserDataDbUtils;

public class ClassUtils {

    /**
     * Always returns a non-null bean with AppendData set, so callers can read it without null
     * checks; when no row exists, only umiid, name and icon are filled and the other fields keep
     * their defaults.
     */
    public UserDetailedInformationBean findTail(ClassBean.AppendDataBean.ListBean listBean) {
        UserDataDbUtils userDataDbUtils = new UserDataDbUtils();
        // The UserDataDbUtils table setup runs before UserData is queried below.
        userDataDbUtils.initUserDataTable();
        ContentValues values;
        UserDetailedInformationBean detailedInformationBean = new UserDetailedInformationBean();
        UserDetailedInformationBean.AppendDataBean appendDataBean = new UserDetailedInformationBean.AppendDataBean();
        detailedInformationBean.setAppendData(appendDataBean);
        String umiid = listBean.getUmiid();
        String sql = "umiid=? ";
        // umiid is bound as a selection argument instead of being spliced into the SQL; Android
        // rejects a null bind value, so listBean must carry a umiid.
        String[] selectionArgs = {umiid};
        Cursor tailCursor = ClassDbUtils.getDb().query("UserData", null, sql, selectionArgs, null,
                null, null);
        // Only the first matching row is read, and any further rows with the same umiid are
        // ignored.
        boolean found = tailCursor.moveToNext();
        if (found) {
            detailedInformationBean.getAppendData().setUmid(tailCursor.getString(tailCursor.getColumnIndex("umid")));
            detailedInformationBean.getAppendData().setUmiid(tailCursor.getString(tailCursor.getColumnIndex("umiid")));
            detailedInformationBean.getAppendData().setName(tailCursor.getString(tailCursor.getColumnIndex("name")));
            detailedInformationBean.getAppendData().setIcon(tailCursor.getString(tailCursor.getColumnIndex("icon")));
            detailedInformationBean.getAppendData().setLikenum(tailCursor.getInt(tailCursor.getColumnIndex("likenum")));
            // isteacher is stored as text, and only the exact string "true" gives true; null,
            // empty, "1" and "TRUE" all give false.
            if (!TextUtils.isEmpty(tailCursor.getString(tailCursor.getColumnIndex("isteacher"))) && tailCursor.getString(tailCursor.getColumnIndex("isteacher")).equals("true")) {
                detailedInformationBean.getAppendData().setIsteacher(true);
            } else {
                detailedInformationBean.getAppendData().setIsteacher(false);
            }
            detailedInformationBean.getAppendData().setJob(tailCursor.getString(tailCursor.getColumnIndex("job")));
            detailedInformationBean.getAppendData().setSex(tailCursor.getString(tailCursor.getColumnIndex("sex")));
            detailedInformationBean.getAppendData().setCity(tailCursor.getString(tailCursor.getColumnIndex("city")));
            detailedInformationBean.getAppendData().setBirth(tailCursor.getString(tailCursor.getColumnIndex("birth")));
        } else {
            values = new ContentValues();
            values.put("umiid", listBean.getUmiid());
            values.put("name",  listBean.getNickname());
            values.put("icon",  listBean.getUsericon());
            // The row is seeded from the message's own sender fields, so the next lookup for this
            // umiid takes the found branch.
            userDataDbUtils.addUserData(listBean.getUmiid(), values);
            detailedInformationBean.getAppendData().setUmiid(listBean.getUmiid());
            detailedInformationBean.getAppendData().setName(listBean.getNickname());
            detailedInformationBean.getAppendData().setIcon(listBean.getUsericon());
        }
        // Both branches cache the bean under the umiid, and it replaces any earlier entry for that
        // key.
        Globals.userDataBeanMap.put(listBean.getUmiid(),detailedInformationBean);
        tailCursor.close();
        return detailedInformationBean;
    }

}
