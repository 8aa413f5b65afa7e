/*
 * Reuses the member adapter's rows for admin entries; it compiles only because JurisdictionBean
 * extends ListBean, whose icon and name the rows read.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;

import com.quatelio.artfire.artGroup.bean.ArtGroupMemberBean;

import java.util.List;

/**
 * 小组管理员：头像和昵称，与成员同一行样式
 */
public class ArtGroupAdminAdapter extends ArtGroupMemberAdapter {

    public ArtGroupAdminAdapter(Context context, List<ArtGroupMemberBean.AppendDataBean.JurisdictionBean> items) {
        super(context, items);
    }
}
