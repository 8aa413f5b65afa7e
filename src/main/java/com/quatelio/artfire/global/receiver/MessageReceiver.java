/*
 * Receives push-notification callbacks from the push SDK and turns them into app behaviour. When a
 * notification is shown, it updates the shared unread counter in GlobalData and posts an EventBus
 * MessageEvent so that listeners can refresh. When a notification is clicked, it parses the JSON
 * custom content into the instance fields, then chooses the activity to open from notifytype, and
 * for type "11" also from subtype.
 */
package com.quatelio.artfire.global.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.aliyun.event.MessageEvent;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsActivity;
import com.quatelio.artfire.global.GlobalData;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity2;
import com.quatelio.artfire.personalCenter.activity.NoticeCommunityCommentActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.activity.ShopOrderDetailActivity;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold values parsed from the last clicked payload. The click dispatch reads them after
 * the parse, so a key this call did not set keeps its earlier value on the same instance.
 */
public class MessageReceiver extends XGPushBaseReceiver {

    private String notifyType;
    private String contentType;
    private String subType;
    private String param;
    private String courseId;
    private String notifyId;
    private String discussId;
    private String extraValue;

    /**
     * Registration, unregistration and tag results get no handling; only the shown and clicked
     * callbacks act.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode,
                               String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode,
                                  String tagName) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Pass-through text messages are only logged, and nothing is counted or routed.
        Log.e("MessageReceiver", "onTextMessage-------------------XGPushTextMessage");
    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {
        Log.e("MessageReceiver", "onNotifactionShowedResult-------------------onNotifactionShowedResult");
        // The guard comes before any use of context or message, so a null in either means no count
        // change and no event.
        if (context == null || message == null) {
            return;
        }
        Log.e("MessageReceiver", "onNotifactionShowedResult-------------------onNotifactionShowedResult");

        // An absent or empty custom payload still counts as one notification. Only a JSON payload
        // can hold the counter back.
        String customContentString = message.getCustomContent();
        if (customContentString == null || customContentString.length() == 0) {
            GlobalData.notifyCount++;
        } else {
            Log.e("MessageReceiver", "customContent-------------------" + customContentString);
            try {
                JSONObject json = new JSONObject(customContentString);
                // A JSON payload without notifytype, for example "{}", adds nothing to the
                // counter, but the event below is still posted.
                if (!json.isNull("notifytype")) {
                    notifyType = json.getString("notifytype");
                    // For type "11", the counter rises only when innotify is "1" or absent. With
                    // {"notifytype":"11","innotify":"0"} the count stays, while {"notifytype":"6"}
                    // adds one.
                    if (notifyType.equals("11")) {
                        if (!json.isNull("innotify")) {
                            String isCreate = json.getString("innotify");
                            if (isCreate.equals("1")) {
                                GlobalData.notifyCount++;
                            }
                        } else {
                            GlobalData.notifyCount++;
                        }
                    } else {
                        GlobalData.notifyCount++;
                    }
                }
            } catch (JSONException e) {
                // A malformed payload skips the counting, but execution still falls through to the
                // post below.
                e.printStackTrace();
            }
        }
        // The event is posted on every path past the null guard, whether or not the count changed,
        // so subscribers can re-read GlobalData.notifyCount.
        EventBus.getDefault().post(new MessageEvent(100));
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.e("MessageReceiver", "onNotifactionClickedResult-------------------onNotifactionClickedResult" + message.getCustomContent());
        // Notifications are logged first, and only a non-null context and message go on to parsing
        // and routing.
        if (context == null || message == null) {
            return;
        }
        Log.e("MessageReceiver", "message.getContent()-----" + message.getContent());
        Log.e("MessageReceiver", "message.getTitle()" + message.getTitle());
        Log.e("MessageReceiver", "message.getCustomContent()" + message.getCustomContent());

        // Parsing fills the fields the dispatch below reads. Each key the chosen branch reads but
        // the payload lacks is stored as "" so that the TextUtils.isEmpty checks treat it as
        // missing.
        String customContentString = message.getCustomContent();
        if (customContentString != null && customContentString.length() != 0) {
            try {
                JSONObject json = new JSONObject(customContentString);
                if (!json.isNull("notifytype")) {
                    notifyType = json.getString("notifytype");
                    // Type "11" reads subtype, contentType and param. Types "6", "12" and "13"
                    // read contentType, courseid, discuid and notifyid.
                    if (notifyType.equals("11")) {
                        if (!json.isNull("subtype")) {
                            subType = json.getString("subtype");
                        } else {
                            subType = "";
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
                    } else if (notifyType.equals("6") || notifyType.equals("12") || notifyType.equals("13")) {
                        if (!json.isNull("contentType")) {
                            contentType = json.getString("contentType");
                        } else {
                            contentType = "";
                        }

                        if (!json.isNull("courseid")) {
                            courseId = json.getString("courseid");
                        } else {
                            courseId = "";
                        }
                        if (!json.isNull("discuid")) {
                            discussId = json.getString("discuid");
                        } else {
                            discussId = "";
                        }

                        if (!json.isNull("notifyid")) {
                            notifyId = json.getString("notifyid");
                        } else {
                            notifyId = "";
                        }
                    }
                }
            } catch (JSONException e) {
                // After a parse failure the dispatch still runs on whatever the fields already
                // hold.
                e.printStackTrace();
            }
        }

        // Routing happens only for action type 0. Action type 1 is accepted and does nothing.
        if (message.getActionType() == 0) {
            // An empty notifyType opens nothing.
            if (!TextUtils.isEmpty(notifyType)) {
                if (notifyType.equals("11")) {
                    // Type "11" without a subtype or param falls back to HomeActivity2 and stops.
                    // A subtype that matches none of the branches opens nothing.
                    if (TextUtils.isEmpty(subType) || TextUtils.isEmpty(param)) {
                        // Each start adds FLAG_ACTIVITY_NEW_TASK because the context comes from a
                        // receiver, not an Activity, and Android requires a new task when starting
                        // an activity from a non-Activity context.
                        context.startActivity(new Intent(context, HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    if (subType.equals("1")) {
                        //优品点击
                        context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("2")) {
                        //系列点击
                        context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("3")) {
                        //欣赏点击
                        context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("4")) {
                        //课程
                        UrlRouter.route(context, param, true);
                    } else if (subType.equals("7")) {
                        //互动点击
                        if (contentType.equals("1")) {
                            //图文
                            context.startActivity(new Intent(context, CommunityCommentDetailsActivity.class).putExtra("isRecommend", true).putExtra("tudId", param).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            //视频
                            context.startActivity(new Intent(context, PlayShortVideoActivity.class).putExtra("tudId", param + "").putExtra("type", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else if (subType.equals("8")) {
                        //VIP推广点击
                        context.startActivity(new Intent(context, VipActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("9")) {
                        //推广点击
                        context.startActivity(new Intent(context, ExtensionCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("10")) {
                        //我的推送
                        context.startActivity(new Intent(context, HomeActivity2.class).putExtra("isMy", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (subType.equals("11")) {
                        //商品推广
                        Intent intent = new Intent(context, ShopDetailActivity.class);
                        // ShopDetailActivity takes its arguments wrapped in a Bundle extra named
                        // "bundle", not as top-level extras. The product id goes in "mpid" and
                        // "miid" is left empty.
                        Bundle bundle = new Bundle();
                        bundle.putString("mpid", param);
                        bundle.putString("miid", "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    } else if (subType.equals("12")) {
                        //商品订单详情
                        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
                        intent.putExtra("orderId", param);
                        // The order screen opens with isPay false.
                        intent.putExtra("isPay", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                } else if (notifyType.equals("6")) {
                    // Type "6" needs a discussion id. Without one it opens HomeActivity2, as the
                    // type "11" fallback does.
                    if (TextUtils.isEmpty(discussId)) {
                        context.startActivity(new Intent(context, HomeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(context, DiscussDetailActivity.class);
                    // The discussion id is converted to an Integer, so DiscussDetailActivity gets
                    // "dcId" as an int extra. The type "13" branch passes "dcId" as a String
                    // instead.
                    intent.putExtra("dcId", Integer.valueOf(discussId));
                    intent.putExtra("isTeacher", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The notification id travels along so the opened screen can refer to this
                    // notification.
                    intent.putExtra("notifyid", notifyId);
                    context.startActivity(intent);

                } else if (notifyType.equals("12")) {
                    // Type "12" reuses the shared fields. With contentType "1", courseId becomes
                    // commentId and discussId becomes replyId for NoticeCommunityCommentActivity.
                    // Any other contentType opens PlayShortVideoActivity with courseId as tudId,
                    // as subtype "7" does with param.
                    if (contentType.equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(context, NoticeCommunityCommentActivity.class);
                        intent.putExtra("commentId", courseId);
                        intent.putExtra("replyId", discussId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This branch forwards notifyid the same way the type "6" branch does.
                        // Types "9", "13" and unmatched types open screens without it, and
                        // unmatched types open NoticeActivity2 with flag "2".
                        intent.putExtra("notifyid", notifyId);
                        context.startActivity(intent);
                    } else {
                        //视频
                        context.startActivity(new Intent(context, PlayShortVideoActivity.class).putExtra("tudId", courseId + "").putExtra("type", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else if (notifyType.equals("9")) {
                    //跳活动
                    context.startActivity(new Intent(context, NoticeActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (notifyType.equals("13")) {
                    //跳活动
                    context.startActivity(new Intent(context, MiniWorkDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("dcId", "" + discussId));
                } else {
                    //跳活动
                    context.startActivity(new Intent(context, NoticeActivity2.class).putExtra("flag", "2").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        } else if (message.getActionType() == 1) {

        }

    }
}
