/*
 * Shows the user's unfinished video upload tasks in two lists and lets the user re-upload or
 * delete them. The first list holds tasks whose client matches this app's type, and the second
 * holds tasks from other clients. loadMediaList requests the task list, and analysisData splits
 * the response into localVideos and otherVideos and refreshes both adapters. Status pushes arrive
 * as RecordItem events carrying JSON; updateTaskStatus raises stored statuses and relays them to
 * the per-video or global listener maps that UploadManager exposes as static fields. The menu
 * methods build a popup whose buttons lead to deleteMedia or requestUploadAuth: a delete response
 * is matched through selectedVideo, and a new upload credential rekeys the task and passes it to
 * UploadManager.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.adapter.OtherUploadingAdapter;
import com.quatelio.artfire.aliyun.adapter.UploadingAdapter;
import com.quatelio.artfire.aliyun.net.UploadRequestApi;
import com.quatelio.artfire.aliyun.net.UploadRequestApiImpl;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.aliyun.bean.VodUploadBean;
import com.quatelio.artfire.aliyun.upload.UploadListener;
import com.quatelio.artfire.aliyun.upload.UploadManager;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.VideoScanner;
import com.quatelio.artfire.views.MyListViewGetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the ResponseCallback on every mediaRequest call, so each response comes back
 * through analysisData tagged with the event string used for that request.
 */
public class UploadingFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.tv_local_task)
    TextView tvLocalTask;
    @BindView(R.id.list_view_loacl)
    MyListViewGetView listViewLoacl;
    @BindView(R.id.tv_not_local_task)
    TextView tvNotLocalTask;
    @BindView(R.id.list_view_other)
    MyListViewGetView listViewOther;
    /**
     * Set in onCreateView and released in onDestroyView, while the fragment itself may outlive its
     * view.
     */
    Unbinder unbinder;

    private UploadingAdapter uploadingAdapter;
    private OtherUploadingAdapter otherUploadingAdapter;
    private List<PickVideoBean> localVideos; //本地未完成任务
    private List<UploadBean.AppendDataBean.ListBean> otherVideos; //其他未完成任务
    /**
     * Scratch references that updateTaskStatus reassigns on every loop step; after the loop they
     * hold the last bean visited.
     */
    PickVideoBean currentLocalBean; //当前正在更新的本地任务
    UploadBean.AppendDataBean.ListBean currentOtherBean; //当前正在更新的其他端任务
    private UploadRequestApi mediaRequest;
    private Map<String, String> requestParams;
    /**
     * Set by deleteMedia before the request is sent and read when the DEL_MEDIA response arrives,
     * to pick which task's listener to notify.
     */
    private PickVideoBean selectedVideo; //当前选择编辑或删除的任务
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private Button pictureButton;
    private Button videoButton;//修改按钮为删除
    private Button cancelButton;
    /**
     * Public and non-final; loadMediaList reads it and sends it as the "direction" parameter on
     * every call.
     */
    public String direction = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploading, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews runs before registration, so the lists exist by the time any RecordItem event
        // reaches updateTaskStatus.
        initViews();
        // Registered on view creation unless already registered; unregistered only in onDestroy,
        // not in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UploadManager.getInstance().removeListeners();
        UploadManager.getInstance().clearGlobalListeners();
    }


    @Override
    protected void lazyLoad() {
    }

    private void initViews() {
        // These list instances are created once and handed to the adapters; analysisData clears
        // and refills the same objects rather than replacing them, so the adapters keep showing
        // current data.
        localVideos = new ArrayList<>();
        otherVideos = new ArrayList<>();
        uploadingAdapter = new UploadingAdapter(getActivity(), localVideos);
        otherUploadingAdapter = new OtherUploadingAdapter(getActivity(), otherVideos);
        listViewLoacl.setAdapter(uploadingAdapter);
        listViewOther.setAdapter(otherUploadingAdapter);
        mediaRequest = new UploadRequestApiImpl();
        requestParams = new HashMap<>();
        // Called last, because it needs requestParams and mediaRequest to exist.
        loadMediaList();
    }

    public void loadMediaList() {
        // requestParams is shared with deleteMedia, so it is cleared first to keep a leftover
        // "mediaid" out of the list request; umiid and utoken are added only when non-empty.
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("type", "2");
        requestParams.put("direction", direction);
        mediaRequest.fetchUploadInfo(getActivity(), this, "GET_MEDIA_LIST", requestParams, true, true, true, null);
    }

    @Override
    public void analysisData(String event, Object data, int pageCount) {

        // The event string is the one passed to fetchUploadInfo or submitUpload and selects the
        // branch; errorhandle has no body, so a failed request leaves both lists unchanged.
        if (event.equals("GET_MEDIA_LIST")) {
            //本地任务
            localVideos.clear();
            otherVideos.clear();
            List<UploadBean.AppendDataBean.ListBean> uploadedMediaIds = ((UploadBean) data).getAppendData().getList();
            for (int i = 0; i < uploadedMediaIds.size(); i++) {
                // Entries whose client equals AppConfig.appType go to the local list. If
                // pickedVideoMap already holds a bean for the videoid, that same object gets the
                // server status and is listed, so state already set on it carries over. Otherwise
                // a new bean is built from the server fields.
                if (uploadedMediaIds.get(i).getClient().equals(AppConfig.appType)) { //本地task
                    if (AppConfig.pickedVideoMap.containsKey(uploadedMediaIds.get(i).getVideoid())) {
                        AppConfig.pickedVideoMap.get(uploadedMediaIds.get(i).getVideoid()).setServiceStatus(uploadedMediaIds.get(i).getVideostatus());
                        localVideos.add(AppConfig.pickedVideoMap.get(uploadedMediaIds.get(i).getVideoid()));
                    } else {
                        PickVideoBean pickVideoBean = new PickVideoBean();
                        pickVideoBean.setMediaid(uploadedMediaIds.get(i).getMediaid());
                        pickVideoBean.setVideoid(uploadedMediaIds.get(i).getVideoid());
                        pickVideoBean.setTitle(uploadedMediaIds.get(i).getVideotitle());
                        pickVideoBean.setDuration(uploadedMediaIds.get(i).getVideoduration());
                        pickVideoBean.setSize(uploadedMediaIds.get(i).getVideosize());
                        pickVideoBean.setServiceStatus(uploadedMediaIds.get(i).getVideostatus());
                        localVideos.add(pickVideoBean);
                    }
                } else {
                    // Tasks from other clients are kept as the raw server beans.
                    otherVideos.add(uploadedMediaIds.get(i));
                }
            }

            uploadingAdapter.notifyDataSetChanged();

            otherUploadingAdapter.notifyDataSetChanged();

        } else if (event.equals("DEL_MEDIA")) {
            //通知UI删除
            if (UploadManager.listeners.containsKey(selectedVideo.getVideoid())) {
                UploadManager.listeners.get(selectedVideo.getVideoid()).onCancelled(selectedVideo);
            } else if (UploadManager.globalListeners.containsKey(selectedVideo.getVideoid())) {
                UploadManager.globalListeners.get(selectedVideo.getVideoid()).onCancelled(selectedVideo);
            }
        }
    }

    @Override
    public void errorhandle(String event, Call call, Exception e, int pageCount) {

    }

    @Subscribe
    public void onEventMainThread(RecordItem message) {
        // The event title carries the JSON command text.
        String msg = message.getTitle();
        DebugLog.log(AppConfig.logTag, msg);
        JSONObject seriaData = null;
        try {
            seriaData = new JSONObject(msg);
            // Only commandtype "2" with command type "1" leads to an update. A missing key makes
            // getString throw JSONException, which is caught below, so the event is dropped after
            // the stack trace is printed.
            if (seriaData.getString("commandtype").equals("2")) {
                String type = seriaData.getJSONObject("command").getString("type");
                String mediaid = seriaData.getJSONObject("command").getString("mediaid");
                String videoStatus = seriaData.getJSONObject("command").getString("videostatus");
                String client = seriaData.getJSONObject("command").getString("client");
                //根据task状态和根据task客户端，做最终对本地和其他客户端的task做更新
                if (type.equals("1")) {
                    updateTaskStatus(mediaid, videoStatus, client);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //根据task状态和根据task客户端，做最终对本地和其他客户端的task做更新
    public void updateTaskStatus(String mediaid, String videoStatus, String client) {
        // Tasks are matched by mediaid, not videoid. A client equal to AppConfig.appCode also
        // passes the check of the other-client branch below, so such an update is applied to both
        // lists.
        if (client.equals(AppConfig.appType) || client.equals(AppConfig.appCode)) {//android端task更新
            for (int i = 0; i < localVideos.size(); i++) {
                currentLocalBean = localVideos.get(i);
                if (currentLocalBean.getMediaid().equals(mediaid)) {
                    // Status only moves upward: with 2 stored, an incoming "3" is stored and
                    // onProgress fires, while an incoming "1" or "2" is ignored. A non-numeric
                    // videoStatus makes Integer.parseInt throw NumberFormatException, which is not
                    // caught here.
                    if (Integer.parseInt(videoStatus) > currentLocalBean.getServiceStatus()) { //只做非降级更新
                        currentLocalBean.setServiceStatus(Integer.parseInt(videoStatus));
                        // For local tasks only statuses 3 and 99 notify anyone, and only through
                        // the per-video listeners; other raised values are stored silently.
                        if (currentLocalBean.getServiceStatus() == 3) {
                            if (UploadManager.listeners.containsKey(currentLocalBean.getVideoid())) {
                                UploadManager.listeners.get(currentLocalBean.getVideoid()).onProgress(currentLocalBean);
                            }
                        }
                        //删除任务
                        if (currentLocalBean.getServiceStatus() == 99) {
                            if (UploadManager.listeners.containsKey(currentLocalBean.getVideoid())) {
                                UploadManager.listeners.get(currentLocalBean.getVideoid()).onCancelled(currentLocalBean);
                            }
                        }
                    }
                    // The loop stops at the first mediaid match whether or not the status changed,
                    // so later entries with the same mediaid are left untouched.
                    break;
                }
            }
        }

        if (!client.equals(AppConfig.appType) || client.equals(AppConfig.appCode)) {//其他端task更新
            for (int i = 0; i < otherVideos.size(); i++) {
                currentOtherBean = otherVideos.get(i);
                if (currentOtherBean.getMediaid().equals(mediaid)) {
                    if (Integer.parseInt(videoStatus) > currentOtherBean.getVideostatus()) { //只做非降级更新
                        currentOtherBean.setVideostatus(Integer.parseInt(videoStatus));
                        // The copy is made after the status is raised, so listeners receive the
                        // new value on a fresh bean rather than on the list element.
                        PickVideoBean otherPickBean = toPickVideoBean(currentOtherBean);
                        // For other-client tasks, statuses 1, 2, 3 and 99 call onPreparing,
                        // onSuccess, onProgress and onCancelled on the global listener for the
                        // videoid; any other value is stored without a callback.
                        if (currentOtherBean.getVideostatus() == 1) {
                            if (UploadManager.globalListeners.containsKey(currentOtherBean.getVideoid())) {
                                UploadManager.globalListeners.get(currentOtherBean.getVideoid()).onPreparing(otherPickBean);
                            }
                        }
                        if (currentOtherBean.getVideostatus() == 2) {
                            if (UploadManager.globalListeners.containsKey(currentOtherBean.getVideoid())) {
                                UploadManager.globalListeners.get(currentOtherBean.getVideoid()).onSuccess(otherPickBean);
                            }
                        }

                        if (currentOtherBean.getVideostatus() == 3) {
                            if (UploadManager.globalListeners.containsKey(currentOtherBean.getVideoid())) {
                                UploadManager.globalListeners.get(currentOtherBean.getVideoid()).onProgress(otherPickBean);
                            }
                        }

                        //删除任务
                        if (currentOtherBean.getVideostatus() == 99) {
                            if (UploadManager.globalListeners.containsKey(currentOtherBean.getVideoid())) {
                                UploadManager.globalListeners.get(currentOtherBean.getVideoid()).onCancelled(otherPickBean);
                            }
                        }
                    }
                    break;
                }
            }
        }

    }

    /**
     * Copies six fields onto a new bean; everything else, including the local file path read by
     * getData, is left at its default.
     */
    private PickVideoBean toPickVideoBean(UploadBean.AppendDataBean.ListBean bean) {
        PickVideoBean pickVideoBean = new PickVideoBean();
        pickVideoBean.setMediaid(bean.getMediaid());
        pickVideoBean.setVideoid(bean.getVideoid());
        pickVideoBean.setTitle(bean.getVideotitle());
        pickVideoBean.setDuration(bean.getVideoduration());
        pickVideoBean.setSize(bean.getVideosize());
        pickVideoBean.setServiceStatus(bean.getVideostatus());
        return pickVideoBean;
    }

    public void showLocalMenu(PickVideoBean videoBean) {
        // The stored map links a videoid to a local file path and is written by requestUploadAuth.
        // A null map, a missing key or a file that is no longer on disk all hide the re-upload
        // button. When the file is present, setData puts the path on the bean for
        // requestUploadAuth to read.
        Map<String, String> map = SpUtils.readMap(getActivity(), AppConfig.uploadedVideoListKey);
        if (map != null && map.containsKey(videoBean.getVideoid())) {
            boolean pathFlag = FileUtils2.fileExists(map.get(videoBean.getVideoid()));
            if (pathFlag) { //路径存在
                videoBean.setData(map.get(videoBean.getVideoid()));
                showPopup(true, videoBean);
            } else {
                showPopup(false, videoBean);
            }
        } else {
            showPopup(false, videoBean);
        }

        // This must follow showPopup, which creates the popupWindow and popupLayout used here.
        popupLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        this.popupWindow.showAtLocation(tvLocalTask, 80, 0, 0);
    }

    public void showOtherMenu(UploadBean.AppendDataBean.ListBean otherBean) {
        // Only mediaid and videoid are copied, and re-upload is hidden, so other-client tasks
        // offer only deletion, which needs just the mediaid.
        PickVideoBean videoBean = new PickVideoBean();
        videoBean.setMediaid(otherBean.getMediaid());
        videoBean.setVideoid(otherBean.getVideoid());
        showPopup(false, videoBean);

        popupLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        this.popupWindow.showAtLocation(tvLocalTask, 80, 0, 0);
    }

    private void showPopup(boolean showPicture, PickVideoBean videoBean) {
        // A new PopupWindow and new button references are created on every call, replacing the
        // previous ones. The click handlers capture videoBean, so each popup acts on the bean it
        // was opened for.
        this.popupWindow = new PopupWindow(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.popu_record_course_dcim, null);

        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        this.popupWindow.setWidth(-1);
        this.popupWindow.setHeight(-2);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setContentView(view);

        this.pictureButton = (Button) view.findViewById(R.id.btn_picture);
        if (showPicture) {
            this.pictureButton.setText(R.string.reupload);
        } else {
            this.pictureButton.setVisibility(View.GONE);
        }
        this.videoButton = (Button) view.findViewById(R.id.btn_video);
        this.videoButton.setText(R.string.del); //修改按钮为删除
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        // A tap on the content view dismisses the popup, and so does every button before it runs
        // its action.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        this.pictureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                requestUploadAuth(videoBean);
            }
        });
        this.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                deleteMedia(videoBean);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    //删除任务
    private void deleteMedia(PickVideoBean videoBean) {
        // selectedVideo is stored before the request so the DEL_MEDIA branch of analysisData can
        // find the task's listener.
        selectedVideo = videoBean;
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("mediaid", videoBean.getMediaid());
        mediaRequest.submitUpload(getActivity(), this, "DEL_MEDIA", requestParams, true, true, false, null);
    }

    //重新获取上传凭证
    public void requestUploadAuth(PickVideoBean videoBean) {
        UploadManager.logStatus(videoBean, "获取上传凭证");
        final String videoId = videoBean.getVideoid();
        // The file path stored by showLocalMenu is looked up through VideoScanner. If nothing is
        // found, the method ends without sending a request.
        ArrayList<PickVideoBean> pickVideoBeenAes = VideoScanner.queryVideos(getActivity(), videoBean.getData());
        if (pickVideoBeenAes.size() > 0) {
            final PickVideoBean item = pickVideoBeenAes.get(0);
            // The thumbnail path is the video path with ".mp4" replaced by ".jpg", e.g.
            // "/sdcard/a.mp4" becomes "/sdcard/a.jpg". An empty result leaves the item's thumbnail
            // path unset.
            String thumbFile = ImageUtil.makeThumbnailPath(item.getThumImage(), videoBean.getData().replace(".mp4", ".jpg"));
            if (!TextUtils.isEmpty(thumbFile)) {
                item.setThumImagePath(thumbFile);
            }
            // The upload file name is userUmiid followed by the current epoch millis, e.g. "u1" +
            // 1700000000000 + ".mp4".
            item.setVedioName(AppConfig.userUmiid + System.currentTimeMillis() + ".mp4");

            JSONObject jsonObject = new JSONObject();
            // A JSONException is only printed, and the request is still sent with the fields added
            // up to that point.
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("filename", item.getVedioName());
                jsonObject.put("title", item.getTitle());
                jsonObject.put("transcode", "1");
                jsonObject.put("videowidth", item.getWidth());
                jsonObject.put("videoheight", item.getHeight());
                jsonObject.put("videoduration", item.getDuration());
                jsonObject.put("videosize", item.getSize());
                // The mediaid comes from the menu's bean, not from the scanned item.
                jsonObject.put("mediaid", videoBean.getMediaid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpCallback requestCallBack = new HttpCallback() {
                @Override
                public <T> void analysisData(String data, int flag) {
                    // The server's new videoid, credentials and mediaid replace those on the
                    // scanned item.
                    VodUploadBean vodUploadBean = GsonUtil.fromJson2(data, VodUploadBean.class);
                    item.setVideoid(vodUploadBean.getAppendData().getVideoid());
                    item.setUploadAuth(vodUploadBean.getAppendData().getUploadauth());
                    item.setUploadAddress(vodUploadBean.getAppendData().getUploadaddress());
                    item.setMediaid(vodUploadBean.getAppendData().getMediaid());

                    // Records the new videoid against the local file path, so showLocalMenu can
                    // find the file again for this task.
                    Map<String, String> map = SpUtils.readMap(UploadingFragment.this.getActivity(), AppConfig.uploadedVideoListKey);
                    if (map == null) {
                        map = new HashMap<String, String>();
                    }
                    map.put(vodUploadBean.getAppendData().getVideoid(), item.getData());
                    SpUtils.saveMap(UploadingFragment.this.getActivity(), AppConfig.uploadedVideoListKey, map);

                    // The per-video listener is moved from the old videoid to the new one, so
                    // later lookups by item.getVideoid(), as in updateTaskStatus, reach it.
                    if (UploadManager.listeners.containsKey(videoId)) {
                        UploadListener uploadListener = UploadManager.listeners.get(videoId);
                        UploadManager.listeners.put(item.getVideoid(), uploadListener);
                        UploadManager.listeners.remove(videoId);
                    }

                    // Renames the first local list entry with the old videoid, keeping the
                    // displayed task in step with the new id.
                    for (int i = 0; i < (localVideos.size()); i++) {
                        if (localVideos.get(i).getVideoid().equals(videoId)) {
                            localVideos.get(i).setVideoid(item.getVideoid());
                            break;
                        }
                    }

                    // Registering the item lets the next analysisData reuse this bean for the new
                    // videoid; it is then passed to UploadManager.toggle.
                    AppConfig.pickedVideoMap.put(item.getVideoid(), item);
                    UploadManager.getInstance().toggle(item);
                }

                @Override
                public <T> void errorhandle(Call call, Exception e, int flag) {

                }
            };
            // The JSON body is posted to the create-upload URL, and the response is handled by the
            // callback above.
            requestCallBack.postJson(getActivity(), ApiUrls.createAliyunVodUploadVideoUrl, jsonObject.toString(), true, true, true, null);
        }
    }
}
