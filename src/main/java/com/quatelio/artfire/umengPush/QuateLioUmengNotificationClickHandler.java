/*
 * Turns a tapped push into an Activity launch. dealWithCustomAction and launchApp each call the
 * superclass, log the custom text and pass the message to setMessage; openUrl and openActivity
 * only log after the superclass call. setMessage parses uMessage.custom as JSON into the fields,
 * reading notifytype and then only the keys that type uses, and then picks a target Activity by
 * notifytype and, for type 11, by subtype. Each Intent started from here carries
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the Context passed in is not an Activity.
 */
package com.quatelio.artfire.umengPush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity3;
import com.quatelio.artfire.personalCenter.activity.NoticePraiseActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeReplyActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.activity.ShopOrderDetailActivity;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class QuateLioUmengNotificationClickHandler extends UmengNotificationClickHandler {
	/**
	 * These fields persist between calls. notifytype is cleared as each message comes in; a key
	 * that its notifytype branch does not read keeps the value from an earlier message, unused.
	 */
	private String notifytype;
	/**
	 * Set only for notifytype 11, to the JSON value, or to an empty string when the key is null or
	 * missing; param follows the same rule.
	 */
	private String subtype;
	private String param;
	private String contentType;
	private String discuid;
	private String courseid;
	private String notifyid;
	private String innotify;
	
	@Override
	public void dealWithCustomAction(Context context, UMessage uMessage) {
		super.dealWithCustomAction(context, uMessage);
		DebugLog.log("umeng_tag", "umessage ---dealWithCustomAction --- " + uMessage.custom);
		// Custom actions and app launches are the two click paths that route; openUrl and
		// openActivity below never call setMessage.
		setMessage(context,uMessage);
	}

	@Override
	public void launchApp(Context context, UMessage uMessage) {
		super.launchApp(context, uMessage);
		DebugLog.log("umeng_tag", "umessage ---launchApp --- " + uMessage.custom);
		setMessage(context,uMessage);
	}

	@Override
	public void openUrl(Context context, UMessage uMessage) {
		super.openUrl(context, uMessage);
		DebugLog.log("umeng_tag", "umessage ---openUrl --- " + uMessage.custom);
		
	}

	@Override
	public void openActivity(Context context, UMessage uMessage) {
		super.openActivity(context, uMessage);
		DebugLog.log("umeng_tag", "umessage ---openActivity --- " + uMessage.custom);
	}
	
	/**
	 * uMessage must be non-null, since its custom field is read without a check; context is the
	 * one used for every startActivity call below.
	 */
	public void setMessage(Context context,UMessage uMessage){
		// 解析推送自定义内容，按消息类型跳转页面
		notifytype = null;
		// Null or empty custom text skips parsing, leaving notifytype null so the routing block
		// does nothing.
		if (uMessage.custom != null && uMessage.custom.length() != 0) {
			try {
				JSONObject json = new JSONObject(uMessage.custom);
				// A null or missing notifytype, or custom text that is no JSON (the JSONException is
				// only printed), leaves notifytype cleared, so nothing is routed below.
				if (!json.isNull("notifytype")) {
					notifytype = json.getString("notifytype");
					// Example: {"notifytype":"11","subtype":"2","param":"57"} sets subtype "2",
					// param "57" and contentType "", which later opens SeriesDetailActivity2 with
					// crid "57".
					if(notifytype.equals("11")){
						if (!json.isNull("subtype")) {
							subtype = json.getString("subtype");
						} else {
							subtype = "";
						}
						if (!json.isNull("contentType")) {
							contentType = json.getString("contentType");
						} else {
							contentType = "";
						}
						if (!json.isNull("param")) {
							param = json.getString("param");
						} else {
							param = "";
						}
					}else if(notifytype.equals("6")||notifytype.equals("12")||notifytype.equals("13")){
						if (!json.isNull("contentType")) {
							contentType = json.getString("contentType");
						} else {
							contentType = "";
						}
						if (!json.isNull("courseid")) {
							courseid = json.getString("courseid");
						} else {
							courseid = "";
						}
						if (!json.isNull("discuid")) {
							discuid = json.getString("discuid");
						} else {
							discuid = "";
						}
						if (!json.isNull("notifyid")) {
							notifyid = json.getString("notifyid");
						} else {
							notifyid = "";
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Only a non-empty notifytype routes; types 11, 6, 12, 14, 9 and 13 have their own targets
		// and any other value opens NoticeActivity3.
		if (!TextUtils.isEmpty(notifytype)){

			if (notifytype.equals("11")) {
				// Type 11 needs both subtype and param, even for subtypes 8, 9, 10 and 13 whose
				// pages do not use param; if either is empty the user is sent to HomeActivity2,
				// and a subtype not listed below starts nothing.
				if (!TextUtils.isEmpty(subtype)&&!TextUtils.isEmpty(param)){
					if (subtype.equals("1"))
					context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					else if (subtype.equals("2")) {
						/**
						 * 课程详情
						 */
						context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid",
								param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					} else if (subtype.equals("3")) {
						/**
						 * 音频专栏列表
						 */
						context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid",param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

					} else if (subtype.equals("4")) {
						// Subtype 4 passes param to UrlRouter.route rather than naming a fixed
						// Activity.
						UrlRouter.route(context, param, true);

					} else if (subtype.equals("7")) {
						/**
						 * 学生作品作品视频/文章详情页(带评论))
						 */
						if (contentType.equals("1")) {
							// contentType is assigned earlier in this call for type 11; "1" opens
							// the comment detail page, while any other value, including an empty
							// one, opens the short-video player.
							context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
											.putExtra("videoType","1")
											.putExtra("tudId", "" + param)
											.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							);

						} else {
							context.startActivity(new Intent(context, PlayShortVideoActivity.class)
											.putExtra("tudId", "" + param)
											.putExtra("type", "1")
											.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							);
						}

					} else if (subtype.equals("8")) {
						/**
						 * vip
						 */
						context.startActivity(new Intent(context, VipActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

					} else if (subtype.equals("9")) {
						/**
						 * 推广员主页
						 */
						context.startActivity(new Intent(context, ExtensionCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

					} else if (subtype.equals("10")) {
						/**
						 * 前往 首页——我的
						 */
						context.startActivity(new Intent(context, HomeActivity2.class).putExtra("isMy",true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

					} else if (subtype.equals("11")) {
						// ShopDetailActivity gets its ids inside a Bundle stored under the extra
						// key bundle, with miid left empty.
						Intent intent = new Intent(context, ShopDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("mpid", param);
						bundle.putString("miid", "");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("bundle", bundle);
						context.startActivity(intent);

					} else if (subtype.equals("12")) {
						Intent intent = new Intent(context, ShopOrderDetailActivity.class);
						intent.putExtra("orderId", param);
						intent.putExtra("isPay", false);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);

					} else if (subtype.equals("13")) {
						context.startActivity(new Intent(context, NoticeActivity3.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					}

				} else {
					context.startActivity(new Intent(context,HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}


			}else if (notifytype.equals("6")) {
				Intent intent=new Intent();
				intent.setClass(context, DiscussDetailActivity.class);
				// dcId is sent as an Integer here, but as a String for type 13 below. A discuid
				// that is empty or not a decimal integer leads home.
				try {
					intent.putExtra("dcId", Integer.valueOf(discuid));
				} catch (NumberFormatException e) {
					context.startActivity(new Intent(context,HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					return;
				}
				intent.putExtra("isTeacher",false);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// notifyid is passed as read, an empty string when the key was null or missing.
				intent.putExtra("notifyid",notifyid);
				context.startActivity(intent);
				
			}else if (notifytype.equals("12")) {
				// Type 12 parses contentType, courseid, discuid and notifyid above but sends none
				// of them; the page only learns it came from a notification through the where
				// extra.
				context.startActivity(new Intent(context, NoticeReplyActivity.class)
						.putExtra("where","notifition")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
			}else if (notifytype.equals("14")) {
				context.startActivity(new Intent(context, NoticePraiseActivity.class)
						.putExtra("where","notifition")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
			}else if (notifytype.equals("9")) {
				context.startActivity(new Intent(context, NoticeActivity3.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
			}else if (notifytype.equals("13")) {
				// Unlike type 6, discuid goes through unparsed as a String, an empty string when
				// the key was absent.
				context.startActivity(new Intent(context, MiniWorkDetailActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("dcId",""+discuid));
			}else{
				// Any other non-empty notifytype, for example "7", opens NoticeActivity3 with no
				// extras.
				context.startActivity(new Intent(context, NoticeActivity3.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			
		}
	}


}
