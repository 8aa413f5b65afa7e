package com.quatelio.artfire.umengPush;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;

/**
 * Singleton that attaches the push handlers and, after registration, binds AppConfig.userUmid as
 * this device's alias.
 */
public class InitPush{
	private static final String TAG = "InitPush";
	private static InitPush mSingleton = null;

	private InitPush() { }

	/**
	 * 通过此方法获取单例
	 */
	public static InitPush getInstance() {
		// Double-checked locking. The outer check avoids taking the lock once the instance exists.
		// The inner check stops two threads that both saw null from creating two instances.
		if(mSingleton == null) {
			synchronized (InitPush.class) {
				if(mSingleton == null) {
					mSingleton = new InitPush();
				}
			}
		}
		return mSingleton;
	}

	public void start(Context context) {
		initPush(context);
	}

	/**
	 * 推送初始化
	 */
	private void initPush(Context context) {
		// Both handlers are attached before register() is called.
		final PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setMessageHandler(new QuatelioUmengMessageHandler());
		pushAgent.setNotificationClickHandler(new QuateLioUmengNotificationClickHandler());
		
		pushAgent.register(new IUmengRegisterCallback() {

			@Override
			public void onSuccess(String deviceToken) {
				// The alias is bound only after registration succeeds and only when userUmid is
				// non-empty. setAlias runs inside the deleteAlias callback whatever that result
				// was, so the two calls never overlap.
				if(!TextUtils.isEmpty(AppConfig.userUmid)){
					pushAgent.deleteAlias(AppConfig.userUmid,"String", new UTrack.ICallBack() {
						@Override
						public void onMessage(boolean isSuccess, String message) {
							DebugLog.log("umeng_tag", " deleteAlias ------isSuccess- " + isSuccess+" ---- message --- "+message);
							pushAgent.setAlias(AppConfig.userUmid,"String", new UTrack.ICallBack() {
								@Override
								public void onMessage(boolean isSuccess, String message) {
									DebugLog.log("umeng_tag", " setAlias ------isSuccess- " + isSuccess+" ---- message --- "+message);
								}
							});
						}
					});
				}
			}
			@Override
			public void onFailure(String errCode, String errDesc) {
			}
		});
	}

	/**
	 * 推送退出登录
	 */
	public void logoutPush(Context context) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		// Removes the alias with the same type ("String") that initPush set.
		pushAgent.deleteAlias(AppConfig.userUmid,"String", new UTrack.ICallBack() {
			@Override
			public void onMessage(boolean isSuccess, String message) {
			}
		});
	}

}
