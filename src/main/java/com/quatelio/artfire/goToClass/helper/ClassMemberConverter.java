/*
 * Turns a class list entry into a user detail bean. It uses a locally stored user row when one
 * exists, and otherwise stores the entry's basic fields as a new row. The lookup, the fallback
 * insert and the cache entry all use the entry's umiid as the key, and the result is put in
 * AppConfig.userDetailCache in both cases before it is returned.
 */
package com.quatelio.artfire.goToClass.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.utils.UserDataDao;

public class ClassMemberConverter {
    public UserDetailedInformationBean toUserInfo(ClassBean.AppendDataBean.ListBean listBean) {
        UserDataDao userDataDao = new UserDataDao();
        userDataDao.createTable();

        UserDetailedInformationBean information = new UserDetailedInformationBean();
        // appendData is created first because every setter below writes through it.
        information.setAppendData(new UserDetailedInformationBean.AppendDataBean());

        //先从表中查询是否已有该用户
        String[] params = {listBean.getUmiid()};
        Cursor cursor = ClassInfoTable.getDatabase().query("UserData", null, "umiid=? ", params, null, null, null);
        // Only the first matching row is read, so any further rows for the same umiid are ignored.
        if (cursor.moveToNext()) {
            information.getAppendData().setUmid(cursor.getString(cursor.getColumnIndex("umid")));
            information.getAppendData().setUmiid(cursor.getString(cursor.getColumnIndex("umiid")));
            information.getAppendData().setName(cursor.getString(cursor.getColumnIndex("name")));
            information.getAppendData().setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            information.getAppendData().setLikenum(cursor.getInt(cursor.getColumnIndex("likenum")));

            // isteacher is stored as text; only the exact string "true" gives true, while null,
            // empty or "TRUE" give false.
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("isteacher"))) && cursor.getString(cursor.getColumnIndex("isteacher")).equals("true")) {
                information.getAppendData().setIsteacher(true);
            } else {
                information.getAppendData().setIsteacher(false);
            }

            information.getAppendData().setJob(cursor.getString(cursor.getColumnIndex("job")));
            information.getAppendData().setSex(cursor.getString(cursor.getColumnIndex("sex")));
            information.getAppendData().setCity(cursor.getString(cursor.getColumnIndex("city")));
            information.getAppendData().setBirth(cursor.getString(cursor.getColumnIndex("birth")));


        } else {//如果表中没有缓存该用户就将该用户添加到数据表中
            // A new user is stored with only umiid, name and icon, so umid, likenum, job, sex,
            // city and birth stay at their defaults in the returned bean.
            ContentValues values = new ContentValues();
            values.put("umiid", listBean.getUmiid());
            values.put("name", listBean.getNickname());
            values.put("icon", listBean.getUsericon());
            userDataDao.insertRecord(listBean.getUmiid(), values);
            information.getAppendData().setUmiid(listBean.getUmiid());
            information.getAppendData().setName(listBean.getNickname());
            information.getAppendData().setIcon(listBean.getUsericon());
        }

        //将用户存储到缓存
        AppConfig.userDetailCache.put(listBean.getUmiid(), information);
        // Both branches reach this line, so the cursor is closed whether or not a row was found.
        cursor.close();
        return information;
    }
}
