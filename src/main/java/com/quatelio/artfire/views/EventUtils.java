/*
 * Builds and shows promotional event popups and carries out what an event's button asks for.
 * initPopup inflates one of five layouts chosen by howtype, fills in the title, text, image and
 * button label, and shows the popup full-screen; taps go to onClick, which either navigates
 * through goToWhat or requests a red pack. getEventList, isFilterEvent and isShowPopup pick events
 * for a location from AppConfig.currentEvent and the persisted progress map, and the filterEvent
 * methods send chosen event ids to the server. The popup and its views live in static fields, so
 * each initPopup replaces the previous ones and later calls such as goToWhat and eventErrorHandle
 * act on the latest popup.
 */
package com.quatelio.artfire.views;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.global.network.RequestSender;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.activity.AllCourseActivity;
import com.quatelio.artfire.home.activity.BoutiqueListActivity2;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.SeriesListActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.personalCenter.activity.EditUserDataActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity3;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventUtils {
    /**
     * The popup most recently built by initPopup; onClick and goToWhat dismiss it, so every caller
     * shares this single instance.
     */
    private static PopupWindow redPackPopup;
    private static RequestSender model;
    /**
     * Views of the latest popup; each is reassigned only when the chosen layout contains it,
     * otherwise it keeps its earlier value.
     */
    private static ImageView imgClose, imgEvent;
    private static TextView tvEventTit, tvEventBtn, tvEvent;

    /**
     * Without a result callback, a red-pack tap in onClick goes through getRedPack instead of
     * getRedPackPoint.
     */
    public static void showPopup(Activity activity, View view, EventBean.AppendDataBean.ListBean eventBean) {
        initPopup(activity, null, view, eventBean);
    }

    public static void showPopup(Activity activity, ResultCallback result, View view, EventBean.AppendDataBean.ListBean eventBean) {
        initPopup(activity, result, view, eventBean);
    }

    /**
     * Returns at once on a null event. All popup state is rebuilt here, and the popup is shown
     * only when the activity is still on top.
     */
    public static void initPopup(Activity activity, ResultCallback result, View view, EventBean.AppendDataBean.ListBean eventBean) {
        if (eventBean == null) {
            return;
        }
        // A show-once event (count 1) is recorded as eventid to count in progressMap and persisted
        // before display, so getEventList and isFilterEvent skip it afterwards; this happens even
        // if the popup is not shown in the end.
        if (eventBean.getCount() == 1) {
            AppConfig.progressMap.put(eventBean.getEventid(), eventBean.getCount());
            SpUtils.putMap(activity, AppConfig.mapEventKey, AppConfig.progressMap);
        }
        View popupView = null;
        // Layouts by howtype: 1 and 2 carry image and description, 3 and 5 only an image, 4 only a
        // description; every layout has a close button, and 1 to 4 also have a title and an action
        // button.
        if (eventBean.getHowtype() == 1) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.event_pupup1, null);
            imgEvent = (ImageView) popupView.findViewById(R.id.img_event);
            tvEvent = (TextView) popupView.findViewById(R.id.tv_event);//活动说明

        } else if (eventBean.getHowtype() == 2) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.event_pupup2, null);
            imgEvent = popupView.findViewById(R.id.img_event);
            tvEvent = (TextView) popupView.findViewById(R.id.tv_event);
        } else if (eventBean.getHowtype() == 3) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.event_pupup3, null);
            imgEvent = popupView.findViewById(R.id.img_event);
        } else if (eventBean.getHowtype() == 4) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.event_pupup4, null);
            tvEvent = (TextView) popupView.findViewById(R.id.tv_event);
        } else if (eventBean.getHowtype() == 5) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.event_pupup5, null);
            imgEvent = (ImageView) popupView.findViewById(R.id.img_event);
        }
        imgClose = (ImageView) popupView.findViewById(R.id.img_close);

        // Only layouts 1, 2 and 4 take the description; an empty howinfo leaves the layout's own
        // text in place.
        if (eventBean.getHowtype() == 1 || eventBean.getHowtype() == 2 || eventBean.getHowtype() == 4) {
            if (tvEvent != null && !TextUtils.isEmpty(eventBean.getHowinfo())) {
                tvEvent.setText(eventBean.getHowinfo());//活动说明
            }
        }
        if (eventBean.getHowtype() == 1 || eventBean.getHowtype() == 2 || eventBean.getHowtype() == 3 || eventBean.getHowtype() == 5) {
            if (imgEvent != null && !TextUtils.isEmpty(eventBean.getHowimg())) {
                // The close button becomes visible once the image load either succeeds or fails,
                // so it appears together with the loaded image or after a failed load.
                ImageLoader2.loadWithCallback(eventBean.getHowimg(), imgEvent, new ImageLoader2.ImageLoadCallback() {
                    @Override
                    public void onException() {
                        imgClose.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady() {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // Layout 5 has no title or button; its image is the tap target instead, wired below.
        if (eventBean.getHowtype() == 1 || eventBean.getHowtype() == 2 || eventBean.getHowtype() == 3 || eventBean.getHowtype() == 4) {
            tvEventTit = popupView.findViewById(R.id.tv_event_tit);
            tvEventBtn = popupView.findViewById(R.id.tv_event_btn);

            // An empty title hides the title view entirely, so no blank row is left.
            if (!TextUtils.isEmpty(eventBean.getHowtitle())) {
                tvEventTit.setText(eventBean.getHowtitle());
                tvEventTit.setVisibility(View.VISIBLE);
            } else {
                tvEventTit.setVisibility(View.GONE);
            }
            // howbuttontitle1 is the normal label; eventErrorHandle later swaps in
            // howbuttontitle2.
            if (!TextUtils.isEmpty(eventBean.getHowbuttontitle1())) {
                tvEventBtn.setText(eventBean.getHowbuttontitle1());
            }
        }

        // 创建PopupWindow
        redPackPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true // 设置为可获焦
        );
        redPackPopup.setFocusable(true); // 设置可以获取焦点
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPackPopup.dismiss();// 关闭窗口
            }
        });
        // The action button and the layout-5 image log the same operate_event_click event with the
        // event id, then run the same onClick path.
        if (tvEventBtn != null) {
            tvEventBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalysysTracker.track(activity, "operate_event_click", "data_id#" + eventBean.getEventid() + "#int");
                    EventUtils.onClick(activity, result, eventBean);
                }
            });
        }
        if (imgEvent != null && eventBean.getHowtype() == 5) {
            imgEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalysysTracker.track(activity, "operate_event_click", "data_id#" + eventBean.getEventid() + "#int");

                    EventUtils.onClick(activity, result, eventBean);
                }
            });
        }


        // view serves only as the anchor whose window showAtLocation needs; showing is skipped
        // when another activity is on top, so the popup never appears over a different screen.
        if (activity != null && SystemUtils.isTopActivity(activity.getClass().getName())) {
            DebugLog.log("view.getHeight:view.getWidth()==========", view.getHeight() + "-----" + view.getWidth());
            // 显示PopupWindow
            redPackPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * whattype 0 navigates, 1 claims a red pack, and any other value does nothing.
     */
    public static void onClick(Activity activity, ResultCallback result, EventBean.AppendDataBean.ListBean eventBean) {
        if (eventBean.getWhattype() == 0) {
            goToWhat(activity, eventBean);
        } else if (eventBean.getWhattype() == 1) {
            // Without both userUmiid and userUtoken the popup is closed and
            // LoginByPhoneActivity is opened with request code 100 instead of sending the request.
            if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                redPackPopup.dismiss();// 关闭窗口
                activity.startActivityForResult(new Intent(activity, LoginByPhoneActivity.class), 100);
            } else {
                // The request always carries type 6 and the event id under the GET_RED_PACK tag.
                // With a callback, getRedPackPoint hands the response to it; otherwise getRedPack
                // deals with the response itself.
                model = new DefaultRequestSender();

                Map<String, String> map = new HashMap<>();
                map.put("type", "6");
                // umiid and utoken are added only when userUtoken and userUmid are both
                // non-empty; type and eventid are always sent.
                if (!TextUtils.isEmpty(AppConfig.userUtoken) && !TextUtils.isEmpty(AppConfig.userUmid)) {
                    map.put("umiid", AppConfig.userUmiid);
                    map.put("utoken", AppConfig.userUtoken);
                }
                map.put("eventid", eventBean.getEventid() + "");

                if (result != null) {
                    model.getRedPackPoint(activity, result, "GET_RED_PACK", map, false, false, false, null);

                } else {
                    model.getRedPack(activity, "GET_RED_PACK", map, false, false, false, null);

                }


            }
        }

    }

    /**
     * Any showing popup is dismissed first, then whatbacktype picks the action: 0 routes the path,
     * 1 opens a page or screen, 2 shows an alert; other values only close the popup.
     */
    public static void goToWhat(Activity activity, EventBean.AppendDataBean.ListBean eventBean) {

        if (redPackPopup != null && redPackPopup.isShowing()) {
            redPackPopup.dismiss();
        }
        if (eventBean.getWhatbacktype() == 0) {
            // The whole whatpath, query included, goes to UrlRouter.
            UrlRouter.route(activity, eventBean.getWhatpath(), true);
        } else if (eventBean.getWhatbacktype() == 1) {
            Intent intent = new Intent();

            String path = eventBean.getWhatpath();

            // Any path containing http opens in WebAtyActivity with the full path, query included;
            // the query is parsed but its result is not used.
            if (path.contains("http")) {
                intent.setClass(activity, WebAtyActivity.class);
                intent.putExtra("URL", path);
                activity.startActivity(intent);
                if (path.contains("?")) {
                    getAtyMap(path.substring(path.indexOf("?") + 1, path.length()));

                }

            } else {
                // For deep links the query is split off before matching, e.g. detail?type=1&id=42
                // becomes path detail and atyMap {type=1, id=42}; the bare path is then compared
                // with the AppConfig deep-link constants.
                Map<String, String> atyMap = new HashMap<>();
                if (path.contains("?")) {
                    String eventPath = path.substring(0, path.indexOf("?"));
                    atyMap = getAtyMap(path.substring(path.indexOf("?") + 1, path.length()));
                    path = eventPath;
                }
                if (path.equals(AppConfig.homeDeepLink)) {
                    intent.setClass(activity, HomeActivity2.class);
                } else if (path.equals(AppConfig.seriesListDeepLink)) {
                    // Most targets also receive the event id as a string under eventIdKey.
                    intent.setClass(activity, SeriesListActivity.class).putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");
                } else if (path.equals(AppConfig.openCourseListDeepLink)) {
                    intent.setClass(activity, BoutiqueListActivity2.class).putExtra("type", "2").putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");
                } else if (path.equals(AppConfig.courseDetailDeepLink)) {
                    intent.putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");
                    // Course detail: type 1 opens BoutiqueDetailActivity and type 2
                    // SeriesDetailActivity2, both with crid set to id; any other or missing type
                    // opens ArtListenActivity with columnid. A missing id becomes the text null
                    // through string concatenation.
                    if (atyMap != null && atyMap.get("type") != null && atyMap.get("type").equals("1")) {
                        intent.setClass(activity, BoutiqueDetailActivity.class);
                        intent.putExtra("crid", atyMap.get("id") + "");
                    } else if (atyMap != null && atyMap.get("type") != null && atyMap.get("type").equals("2")) {
                        intent.setClass(activity, SeriesDetailActivity2.class);
                        intent.putExtra("crid", atyMap.get("id") + "");

                    } else {
                        intent.setClass(activity, ArtListenActivity.class);
                        intent.putExtra("columnid", atyMap.get("id") + "");
                    }
                } else if (path.equals(AppConfig.communityTopicDeepLink)) {
                    intent.setClass(activity, CommunityThemeActivity.class);
                    intent.putExtra("tagId", atyMap.get("id") + "");
                } else if (path.equals(AppConfig.completeUserInfoDeepLink)) {
                    intent.setClass(activity, EditUserDataActivity.class).putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");

                } else if (path.equals(AppConfig.myCouponDeepLink)) {
                    intent.setClass(activity, DisCouponActivity.class).putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");

                } else if (path.equals(AppConfig.notifyDeepLink)) {
                    // Both type branches open NoticeActivity3 with the event id.
                    if (atyMap != null && atyMap.get("type") != null && atyMap.get("type").equals("1")) {
                        intent.setClass(activity, NoticeActivity3.class).putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");

                    } else {
                        intent.setClass(activity, NoticeActivity3.class);
                        intent.putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");

                    }
                } else if (path.equals(AppConfig.mineDeepLink)) {
                    // The mine link opens the home screen with logout set to item3.
                    intent.setClass(activity, HomeActivity2.class).putExtra("logout", "item3");
                } else if (path.equals(AppConfig.recommendListDeepLink)) {
                    // The recommend list always gets isrecommend 1 and the event id; courseid is
                    // added only when the event has one.
                    intent.setClass(activity, AllCourseActivity.class);
                    intent.putExtra("isrecommend", "1");
                    intent.putExtra(AppConfig.eventIdKey, eventBean.getEventid()+"");
                    if (!TextUtils.isEmpty(eventBean.getCourseId())) {
                        intent.putExtra("courseid", eventBean.getCourseId());

                    }
                }
                // Every deep-link branch starts its screen with request code 1000.
                activity.startActivityForResult(intent, 1000);
            }
        } else if (eventBean.getWhatbacktype() == 2) {

            // whatbacktype 2 shows whatalertinfo with a single cancel button labelled
            // whatalertbuttontitle that only closes the dialog; the OK button is hidden.
            MyDialog myDialog = new MyDialog(activity, "", eventBean.getWhatalertinfo());

            myDialog.show();
            myDialog.setCanel(eventBean.getWhatalertbuttontitle(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.setOkgGone();
        }
    }

    /**
     * Swaps the latest popup's button label to howbuttontitle2 when it is non-empty; it acts on
     * the static button, so initPopup must have run first.
     */
    public static void eventErrorHandle(EventBean.AppendDataBean.ListBean eventBean) {
        if (!TextUtils.isEmpty(eventBean.getHowbuttontitle2())) {
            tvEventBtn.setText(eventBean.getHowbuttontitle2());
        }
    }

    /**
     * Returns the first event in currentEvent whose id matches, or null when nothing is loaded or
     * no event matches.
     */
    public static EventBean.AppendDataBean.ListBean getEventFromId(Integer eventId) {
        if (AppConfig.currentEvent == null) {
            return null;
        }
        EventBean.AppendDataBean.ListBean currentEventBean = null;
        List<EventBean.AppendDataBean.ListBean> lists = AppConfig.currentEvent.getAppendData().getList();
        for (int i = 0; i < lists.size(); i++) {
            if (eventId == lists.get(i).getEventid()) {
                currentEventBean = lists.get(i);
                break;
            }

        }
        return currentEventBean;
    }

    /**
     * True only for a logged-in user when some event at this location is not used up, has whotype
     * 0 and lists at least one non-zero who entry; the first such event ends the search.
     */
    public static boolean isFilterEvent(String where) {
        if (AppConfig.currentEvent == null) {
            return false;
        }
        // Reloading the persisted map means show-once marks from earlier sessions are honoured.
        if (SpUtils.getMap(AppConfig.appContext, AppConfig.mapEventKey) != null) {
            AppConfig.progressMap = SpUtils.getMap(AppConfig.appContext, AppConfig.mapEventKey);
        }
        if (DisplayUtils.isLoggedIn()) {
            List<EventBean.AppendDataBean.ListBean> lists = AppConfig.currentEvent.getAppendData().getList();
            for (int i = 0; i < lists.size(); i++) {
                if (where.equals(lists.get(i).getWhere())) {
                    // An event counts as not used up when count is 0 (no show limit) or its id has
                    // no entry in progressMap.
                    if (lists.get(i).getCount() == 0 || !AppConfig.progressMap.containsKey(lists.get(i).getEventid())) {
                        if (lists.get(i).getWhotype() == 0) {
                            for (int j = 0; j < lists.get(i).getWho().size(); j++) {
                                if (lists.get(i).getWho().get(j) != 0) {
                                    return true;
                                }
                            }

                        }
                    }


                }


            }
        }
        return false;
    }

    /**
     * Logged out: events whose who list contains 0. Logged in with whotype 1: events whose who2
     * list contains userUmiid. Otherwise events whose who list has a non-zero entry. Each list is
     * left at its first match, so an event is added at most once. Used-up show-once events are
     * dropped. Never returns null.
     */
    public static List<EventBean.AppendDataBean.ListBean> getEventList(String where) {
        // Returned empty, never null, when no events are loaded.
        List<EventBean.AppendDataBean.ListBean> filterLists = new ArrayList<>();
        if (AppConfig.currentEvent == null) {
            return filterLists;
        }
        if (SpUtils.getMap(AppConfig.appContext, AppConfig.mapEventKey) != null) {
            AppConfig.progressMap = SpUtils.getMap(AppConfig.appContext, AppConfig.mapEventKey);
        }
        List<EventBean.AppendDataBean.ListBean> lists = AppConfig.currentEvent.getAppendData().getList();
        for (int i = 0; i < lists.size(); i++) {
            if (where.equals(lists.get(i).getWhere())) {
                if (!DisplayUtils.isLoggedIn()) {
                    for (int j = 0; j < lists.get(i).getWho().size(); j++) {
                        if (lists.get(i).getWho().get(j) == 0) {
                            // Example: logged out with who [2, 0], the match at j = 1 adds the
                            // event once and the loop stops.
                            if (lists.get(i).getCount() == 0 || !AppConfig.progressMap.containsKey(lists.get(i).getEventid())) {
                                filterLists.add(lists.get(i));
                            }
                            break;
                        }
                    }

                } else {
                    if (lists.get(i).getWhotype() == 1) {
                        for (int j = 0; j < lists.get(i).getWho2().size(); j++) {
                            if (lists.get(i).getWho2().get(j).equals(AppConfig.userUmiid)) {
                                if (lists.get(i).getCount() == 0 || !AppConfig.progressMap.containsKey(lists.get(i).getEventid())) {
                                    filterLists.add(lists.get(i));
                                }
                                break;
                            }
                        }

                    } else {
                        for (int j = 0; j < lists.get(i).getWho().size(); j++) {
                            if (lists.get(i).getWho().get(j) != 0) {
                                if (lists.get(i).getCount() == 0 || !AppConfig.progressMap.containsKey(lists.get(i).getEventid())) {
                                    filterLists.add(lists.get(i));
                                }
                                break;
                            }
                        }
                    }
                }
            }


        }
        return filterLists;
    }

    /**
     * whotype 0 always shows. Any other whotype shows only for a logged-in user whose userUmiid
     * appears in who2.
     */
    public static boolean isShowPopup(EventBean.AppendDataBean.ListBean eventList) {
        boolean isShow = true;
        if (eventList.getWhotype() != 0) {
            if (DisplayUtils.isLoggedIn() && eventList.getWho2() != null) {
                for (int i = 0; i < eventList.getWho2().size(); i++) {
                    // who2 entries are compared as text via + "", so the stored ids need not be
                    // strings to match userUmiid.
                    if (AppConfig.userUmiid.equals(eventList.getWho2().get(i) + "")) {
                        return true;
                    }
                }
            }
            isShow = false;
        }
        return isShow;
    }

    /**
     * Ids are joined with commas, e.g. 3, 7, 9 give 3,7,9, and an empty list sends an empty
     * string. umiid and utoken are always sent, and the sender handles the reply under the
     * FILTER_LIST tag.
     */
    public static void filterEvent(Activity activity, List<EventBean.AppendDataBean.ListBean> eventList, boolean isShowLoading, boolean cache) {
        RequestSender model = new DefaultRequestSender();
        String eventIds = "";
        for (int i = 0; i < eventList.size(); i++) {
            eventIds += eventList.get(i).getEventid() + ",";
        }
        if (eventIds.length() != 0) {
            eventIds = eventIds.substring(0, eventIds.length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        map.put("eventids", eventIds);
        model.getFilterEvents(activity, "FILTER_LIST", map, isShowLoading, cache, false, null);
    }

    /**
     * Same request as above, with the fragment passed on so the sender can deliver the reply to
     * it.
     */
    public static void filterEvent(Activity activity, BaseFragment baseFragment, List<EventBean.AppendDataBean.ListBean> eventList, boolean isShowLoading, boolean cache) {
        RequestSender model = new DefaultRequestSender();
        String eventIds = "";
        for (int i = 0; i < eventList.size(); i++) {
            eventIds += eventList.get(i).getEventid() + ",";
        }
        if (eventIds.length() != 0) {
            eventIds = eventIds.substring(0, eventIds.length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        map.put("eventids", eventIds);
        model.getFilterEvents(activity, baseFragment, "FILTER_LIST", map, isShowLoading, cache, false, null);
    }

    /**
     * Same request again, with the reply going to the given callback.
     */
    public static void filterEventFragment(Activity activity, ResultCallback result, List<EventBean.AppendDataBean.ListBean> eventList, boolean isShowLoading, boolean cache) {
        RequestSender model = new DefaultRequestSender();
        String eventIds = "";
        for (int i = 0; i < eventList.size(); i++) {
            eventIds += eventList.get(i).getEventid() + ",";
        }
        if (eventIds.length() != 0) {
            eventIds = eventIds.substring(0, eventIds.length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        map.put("eventids", eventIds);
        model.getFilterEvents(activity, result, "FILTER_LIST", map, isShowLoading, cache, false, null);
    }

    /**
     * Splits on & and then on =; only pairs with exactly two parts are kept, e.g. a=1&b&c=2=3
     * gives {a=1}. A later duplicate key overwrites an earlier one, and values are not
     * URL-decoded.
     */
    private static Map getAtyMap(String query) {

        Map<String, String> params = new HashMap<String, String>();
        String[] pairs = query.split("&");

        for (int i = 0; i < pairs.length; i++) {
            String pair = pairs[i];
            String[] keyValue = pair.split("=");

            if (keyValue.length == 2) {
                params.put(keyValue[0], keyValue[1]);
            }
        }

        return params;
    }
}
