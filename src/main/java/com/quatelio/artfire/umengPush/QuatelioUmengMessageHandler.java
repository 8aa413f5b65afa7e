/*
 * Builds the status-bar notification for each arriving push, first posting a Counter(101) event on
 * the default EventBus. When the top entry of ActivityStack.activities is NoticeActivity3 or
 * IMChatActivity, matched by local class name, it returns an empty Notification in place of the
 * library's default.
 */
package com.quatelio.artfire.umengPush;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息到达时--创建通知栏--回调类
 */
public class QuatelioUmengMessageHandler extends UmengMessageHandler{
	@Override
	public Notification getNotification(Context context, UMessage uMessage) {
		EventBus.getDefault().post(new Counter(101));
		if(ActivityStack.activities!=null&&ActivityStack.activities.size()>0){
			// The last entry of the list is the one checked.
			int activityIndex = ActivityStack.activities.size()-1;
			String className = ActivityStack.activities.get(activityIndex).getLocalClassName();
			if(className.equals("personalCenter.activity.NoticeActivity3")||className.equals("personalCenter.activity.IMChatActivity")){
				Notification notification = new Notification();
				return notification;
			}
			else return super.getNotification(context, uMessage);
		}else return super.getNotification(context, uMessage);
	}
}
