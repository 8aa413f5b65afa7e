/*
 * Handles a push Intent in onMessage: it reads the JSON string in the body extra, takes
 * body.custom from it and, on the UI thread, routes by notifytype and subtype to the same pages as
 * QuateLioUmengNotificationClickHandler, adding where=notifition for type 9 and the fallback.
 * onMessage also sets goHome, so the next onRestart of this Activity opens HomeActivity2 and
 * finishes it. The parsed values live in fields that keep their last value from one message to the
 * next, and notifytype is not cleared before parsing.
 */
package com.quatelio.artfire.umengPush.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;
import com.quatelio.artfire.R;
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

/**
 * Receives tapped push payloads through onMessage and routes them by notifytype and subtype, like
 * QuateLioUmengNotificationClickHandler.
 */
public class MipushTestActivity extends UmengNotifyClickActivity {
	/**
	 * Request code compared only in onActivityResult, where a match is just logged.
	 */
	private final int COME_BACK_FINISH_TO_HOME = 0x134;
	/**
	 * Set by every onMessage call, whether or not the body is empty, and cleared once onRestart
	 * has sent the user home.
	 */
	boolean goHome = false;
	private String notifytype;
	private String subtype;
	private String param;
	private String contentType;
	private String discuid;
	private String courseid;
	private String notifyid;
	private String innotify;
	/**
	 * This Activity, stored in onCreate; the routing code starts every Intent from it.
	 */
	private Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mipush_test);
		context = this;

		DebugLog.log("umeng_tag", "MipushTestActivity --onCreate- ");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		DebugLog.log("umeng_tag", "onRestart  ----- ");
		if (goHome) {
			// Started from an Activity, so unlike the push routes this Intent needs no
			// FLAG_ACTIVITY_NEW_TASK; finish then removes this Activity from the back stack.
			startActivity(new Intent(context, HomeActivity2.class));
			goHome = false;
			finish();
		}
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		// goHome is set before the body is checked, so even an empty push makes the next restart
		// go home.
		goHome = true;

		// 解析推送消息体中的 body.custom，按消息类型跳转页面
		final String body = intent.getStringExtra("body");
		if (!TextUtils.isEmpty(body)) {
			// Parsing and launching run on the UI thread inside this Runnable, so a return in it
			// only ends the Runnable.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DebugLog.log("umeng_tag", " onmessage ------ MipushTestActivity --onMessage- " + body);

					if (body != null && body.length() != 0) {
						try {
							JSONObject allObj = new JSONObject(body);
							// A payload without body or body.custom ends the run before any
							// routing, so nothing opens.
							if (!allObj.has("body")) return;
							if (!allObj.getJSONObject("body").has("custom")) return;
							// getJSONObject throws JSONException when custom is a string rather
							// than an object; it is caught below.
							JSONObject json = allObj.getJSONObject("body").getJSONObject("custom");
							if (!json.isNull("notifytype")) {
								notifytype = json.getString("notifytype");
								if (notifytype.equals("11")) {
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
								} else if (notifytype.equals("6") || notifytype.equals("12") || notifytype.equals("13")) {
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
							// After a parse error the exception is printed and routing still runs
							// with whatever notifytype the field holds.
							e.printStackTrace();
						}
					}

					if (!TextUtils.isEmpty(notifytype)) {

						if (notifytype.equals("11")) {
							// As in the handler, type 11 needs non-empty subtype and param, falls
							// back to HomeActivity2 otherwise, and an unlisted subtype starts
							// nothing.
							if (!TextUtils.isEmpty(subtype) && !TextUtils.isEmpty(param)) {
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
									context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

								} else if (subtype.equals("4")) {
									UrlRouter.route(context, param, true);

								} else if (subtype.equals("7")) {
									/**
									 * 学生作品作品视频/文章详情页(带评论))
									 */
									if (contentType.equals("1")) {
										// contentType "1" opens the comment detail page; any other
										// value opens the short-video player, both with param as
										// tudId.
										context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
														.putExtra("videoType", "1")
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
									context.startActivity(new Intent(context, HomeActivity2.class).putExtra("isMy", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

								} else if (subtype.equals("11")) {
									// Product ids travel in a Bundle under the extra key bundle,
									// with miid empty.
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
								context.startActivity(new Intent(context, HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
							}


						} else if (notifytype.equals("6")) {
							Intent intent = new Intent();
							intent.setClass(context, DiscussDetailActivity.class);
							// dcId is an Integer here but a String for type 13. A discuid that is
							// empty or not a decimal integer leads home.
							try {
								intent.putExtra("dcId", Integer.valueOf(discuid));
							} catch (NumberFormatException e) {
								context.startActivity(new Intent(context, HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
								return;
							}
							intent.putExtra("isTeacher", false);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("notifyid", notifyid);
							context.startActivity(intent);

						} else if (notifytype.equals("12")) {
							// Types 12 and 14 carry where=notifition; type 12 sends none of the
							// ids parsed for it.
							context.startActivity(new Intent(context, NoticeReplyActivity.class)
									.putExtra("where", "notifition")
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

						} else if (notifytype.equals("14")) {
							context.startActivity(new Intent(context, NoticePraiseActivity.class)
									.putExtra("where", "notifition")
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

						} else if (notifytype.equals("9")) {
							// Here NoticeActivity3 also receives where=notifition, which the
							// handler's type 9 route does not send.
							context.startActivity(new Intent(context, NoticeActivity3.class)
									.putExtra("where", "notifition")
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

						} else if (notifytype.equals("13")) {
							// discuid is sent unparsed as a String for type 13.
							context.startActivity(new Intent(context, MiniWorkDetailActivity.class)
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
									.putExtra("dcId", "" + discuid));
						} else {
							// Any other non-empty notifytype, for example "7", opens
							// NoticeActivity3 with where=notifition.
							context.startActivity(new Intent(context, NoticeActivity3.class)
									.putExtra("where", "notifition")
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						}

					}
				}
			});


		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only logs; no code in this class starts an Activity for a result with this code.
		if (requestCode == COME_BACK_FINISH_TO_HOME) {
			DebugLog.log("umeng_tag", " onActivityResult----- ");
		}
	}
}
