/*
 * Hosts two tabs of videos, uploaded and not uploaded, plus a bottom popup that renames or deletes
 * one video. The fragments call showPopup with the list type, row and item. Those values are kept
 * in fields and read later by the popup, the rename dialog, the delete dialog and the server
 * callback, so each new popup replaces what the next dialog acts on. With flag recordCourse, the
 * title bar's use action returns selectedVideos to the caller. Otherwise its icon opens the
 * upload/download screen, and EventBus counter events swap that icon.
 */
package com.quatelio.artfire.aliyun.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.aliyun.fragment.NotUploadedFragment;
import com.quatelio.artfire.aliyun.fragment.UploadedFragment;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    @BindView(R.id.tab_layout_media)
    TabLayout tabLayoutMedia;
    @BindView(R.id.view_pager_media)
    ViewPager viewPagerMedia;

    private List<String> tabTitles;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter tabPagerAdapter;

    public UploadedFragment uploadedFragment;
    private NotUploadedFragment notUploadedFragment;

    /**
     * 跳转到该界面的标志
     */
    private String entryFlag;
    private TextView rightTextView;
    private ImageView rightImageView;

    private int popupType;//显示的是打开已上传视频的菜单，还是未上传视频的菜单
    /**
     * Row index within the list named by popupType, set by showPopup.
     */
    private int position;
    /**
     * A copy of position taken when a rename is confirmed. The server reply uses it later, so it
     * updates the row that was edited even if another popup has changed position in the meantime.
     */
    private int editPosition;
    /**
     * The trimmed title sent to the server; analysisData applies it only when it is not empty.
     */
    private String newVideoName;
    /**
     * Set only for a type 1 popup; a type 2 popup leaves its previous value in place.
     */
    private UploadBean.AppendDataBean.ListBean uploadItem;
    /**
     * Set only for a type 2 popup; a type 1 popup leaves its previous value in place.
     */
    private PickVideoBean pickVideo;

    private LinearLayout popupLayout;//popupWindow里的主父布局
    private PopupWindow popupWindow;
    private Button pictureButton;
    private Button videoButton;
    private Button cancelButton;

    //被选中要使用的视频
    public List<UploadBean.AppendDataBean.ListBean> selectedVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist. onEventMainThread checks rightImageView for null to
        // cover events that arrive before initViews runs. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        entryFlag = getIntent().getStringExtra("flag");
        initViews();
    }

    @Override
    public String setTitle() {
        return getString(R.string.media);
    }

    @Override
    public void wingetListener() {

        // Swaps the title bar action to match the page. The use text shows only on page 0 with
        // flag recordCourse; in every other case the upload/download icon shows.
        viewPagerMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // An empty or null flag falls through to the icon branch.
                if ((!TextUtils.isEmpty(entryFlag)) && entryFlag.equals("recordCourse") && position == 0) {
                    rightTextView = getTitleRightTv();
                    rightTextView.setText(R.string.use);
                    rightTextView.setVisibility(View.VISIBLE);
                    rightImageView.setVisibility(View.GONE);
                } else {
                    // Fetches the icon view again and reloads its image from
                    // AppConfig.isUploadOrDownload on each page change. It goes through
                    // ImageLoader2 when the flag is true and is set directly otherwise.
                    rightImageView = getTitleRightImg();
                    if (AppConfig.isUploadOrDownload) {
                        ImageLoader2.loadResIdSource(R.mipmap.upload_download, rightImageView);
                    } else {
                        rightImageView.setImageResource(R.mipmap.shangxia);
                    }
                    rightImageView.setVisibility(View.VISIBLE);
                    rightTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_media;
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // Resets the shared media-failure flag each time the screen is built.
        AppConfig.haveMediaFail = false;

        rightTextView = getTitleRightTv();
        rightTextView.setText(R.string.use);

        rightImageView = getTitleRightImg();
        if (AppConfig.isUploadOrDownload) {
            ImageLoader2.loadResIdSource(R.mipmap.upload_download, rightImageView);
        } else {
            rightImageView.setImageResource(R.mipmap.shangxia);
        }
        // Only one of the two title actions is made visible here. Both use this activity as click
        // listener, and onClick tells them apart by view id.
        if (!TextUtils.isEmpty(entryFlag) && entryFlag.equals("recordCourse")) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.VISIBLE);
        }
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);

        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.uploaded));
        tabTitles.add(getString(R.string.not_uploaded));
        fragments = new ArrayList<>();
        // Both fragments receive the entry flag. Tab order is fixed: index 0 is uploaded and index
        // 1 is not uploaded. The page listener, setCurrentItem(1) and setUnuploadedCount all
        // depend on this order.
        uploadedFragment = new UploadedFragment(entryFlag);
        notUploadedFragment = new NotUploadedFragment(entryFlag);
        fragments.add(uploadedFragment);
        fragments.add(notUploadedFragment);

        tabPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPagerMedia.setAdapter(tabPagerAdapter);
        // Fixed mode lays out both tabs at once instead of scrolling.
        tabLayoutMedia.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutMedia.setupWithViewPager(viewPagerMedia);

        //标志为 "2" 时，显示未上传视频
        if ((!TextUtils.isEmpty(entryFlag)) && entryFlag.equals("2")) {
            viewPagerMedia.setCurrentItem(1);
        }
    }

    /**
     * 显示弹窗菜单
     *
     * @param type     来自于哪个列表
     */
    public void showPopup(int type, int position, Object ob) {

        // Type 1 means the uploaded list and casts ob to ListBean; type 2 means the not-uploaded
        // list and casts ob to PickVideoBean. Any other type sets neither, and an object of the
        // wrong class throws ClassCastException.
        popupType = type;
        this.position = position;

        if (popupType == 1) {//已上传
            uploadItem = (UploadBean.AppendDataBean.ListBean) ob;
        } else if (popupType == 2) {//未上传
            pickVideo = (PickVideoBean) ob;
        }

        // Builds a new PopupWindow on every call, so the delete button's visibility reflects the
        // current item.
        initPopup();
        popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);

    }

    private void initPopup() {
        popupWindow = new PopupWindow(this);
        // Inflated with a null parent, so the root's layout params are ignored. Width and height
        // are set on the window instead.
        View popup = getLayoutInflater().inflate(R.layout.popu_record_course_dcim, null);

        popupLayout = popup.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置空白背景防止点击时窗口不消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(popup);

        // The layout's picture and video buttons are reused here as rename and delete.
        pictureButton = popup.findViewById(R.id.btn_picture);
        pictureButton.setText(R.string.edit_name);

        videoButton = popup.findViewById(R.id.btn_video);
        videoButton.setText(R.string.del_loacl_source);
        videoButton.setTextColor(getResources().getColor(R.color.f20303));
        if (popupType == 1) {
            // For an uploaded item, delete appears only when the uploaded fragment holds a
            // download record keyed by the item's video id. Not-uploaded items are local files, so
            // for them delete is always shown.
            if (uploadedFragment.downloadedRecords.containsKey(uploadItem.getVideoid())) {
                videoButton.setVisibility(View.VISIBLE);
            } else {
                videoButton.setVisibility(View.GONE);
            }
        } else {
            videoButton.setVisibility(View.VISIBLE);
        }

        cancelButton = popup.findViewById(R.id.btn_cancel);

        // Tapping the popup's own root view dismisses it, the same as cancel.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action first dismisses the popup and clears the slide-in animation, then
                // opens its dialog.
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                showEditDialog();
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                showDeleteDialog();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    /**
     * 编辑视频名字的dialog
     */
    private void showEditDialog() {
        View editView = LayoutInflater.from(this).inflate(R.layout.edit_video_name, null);
        TextView cancel = editView.findViewById(R.id.tv_cencel);
        TextView confirm = editView.findViewById(R.id.tv_confirm);
        final EditText titleEdit = editView.findViewById(R.id.et_title);

        if (pickVideo != null) {
            titleEdit.setText(pickVideo.getTitle());
            // Places the cursor at the end of the prefilled title.
            titleEdit.setSelection(titleEdit.getText().length());
        }
        // This runs after the pickVideo branch and only for uploaded items, so the uploaded title
        // is shown only when the popup was opened on an uploaded video.
        if (popupType == 1 && uploadItem != null) {
            titleEdit.setText(uploadItem.getVideotitle());
            titleEdit.setSelection(titleEdit.getText().length());
        }

        final Dialog dialog = new Dialog(this, R.style.dialog2);
        // Not cancelable, so only cancel or a successful confirm closes it. Confirming blank text
        // keeps it open and shows a toast.
        dialog.setCancelable(false);
        dialog.setContentView(editView);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploaded items are renamed on the server. The list title changes only when the
                // EDIT_MEDIA reply reaches analysisData.
                if (popupType == 1) {
                    newVideoName = titleEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(newVideoName)) {
                        editPosition = position;
                        CommonRequest.editMedia(MediaActivity.this, uploadItem.getMediaid(), newVideoName);
                        dialog.dismiss();
                    } else {
                        ToastHelper.showToast(MediaActivity.this, getString(R.string.input_title));
                    }
                } else {

                    if (!TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                        dialog.dismiss();
                        if (pickVideo != null) {
                            // Renames the local file to the typed text plus .mp4; for example, "
                            // Lesson 1 " becomes "Lesson 1.mp4". An empty or null returned path
                            // skips the scan, the list update and the toast.
                            String path = FileUtils2.renameFile(pickVideo.getData(), titleEdit.getText().toString().trim() + ".mp4");//重命名文件
                            if (!TextUtils.isEmpty(path)) {
                                // Both the old and the new path are scanned, so the media store
                                // sees the old entry gone and the new one present.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pickVideo.getData())));//更新之前的文件
                                notUploadedFragment.updateItem(position, titleEdit.getText().toString().trim(), path);//通知界面更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));//广播更新新的文件
                                ToastHelper.showToast(MediaActivity.this, getString(R.string.save_success));
                            }
                        }
                    } else {
                        ToastHelper.showToast(MediaActivity.this, getString(R.string.input_title));
                    }

                }
            }
        });
    }

    /**
     * 删除这个视频的dialog
     */
    private void showDeleteDialog() {
        // The title asks for confirmation and the message is empty.
        final MyDialog dialog = new MyDialog(this, getString(R.string.del_video), "");
        dialog.show();
        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploaded items are removed through the uploaded fragment by row. A not-uploaded
                // file is deleted from disk first, and its row is removed only if the deletion
                // succeeds.
                if (popupType == 1) {//删除已上传视频
                    if (uploadItem != null) {
                        uploadedFragment.deleteItem(position);
                    }
                } else if (popupType == 2) {//删除未上传视频
                    if (pickVideo != null) {
                        File file = new File(pickVideo.getData());
                        if (FileUtils2.deleteFile(file)) {//删除本地视频文件
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pickVideo.getData())));//更新之前的文件
                            notUploadedFragment.removeItem(position);//通知界面更新
                        }

                    }
                }
                // The dialog is dismissed in every case, including when nothing was deleted.
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示未上传视频的个数
     */
    public void setUnuploadedCount(int count) {
        // Replaces tab 1's label with the count; for example, 3 gives 未上传(3). This overwrites the
        // not_uploaded string title set in initViews.
        tabLayoutMedia.getTabAt(1).setText("未上传(" + count + ")");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_title_right:
                Intent intent = new Intent();
                // The cast works because the field holds an ArrayList, which is Serializable.
                // Result code 2 carries the list to the caller under the key "video".
                intent.putExtra("video", (Serializable) selectedVideos);
                setResult(2, intent);
                finish();
                break;

            case R.id.img_title_right:
                startActivity(new Intent(MediaActivity.this, UploadDownloadActivity.class));
                break;
        }
    }


    /**
     * 各个网络请求的回调
     *
     * @param tag 请求的 api名
     * @param ob  解析后的数据
     */
    @Override
    public void analysisData(String tag, Object ob, int type) {
        // Only the edit-title result is handled. editPosition and newVideoName are the values captured
        // when the rename was confirmed.
        if (tag.equals("EDIT_MEDIA")) {
            if (!TextUtils.isEmpty(newVideoName)) {
                // A blank name leaves the list as it is.
                uploadedFragment.updateTitle(editPosition, newVideoName);//更新视频标题
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int type) {

    }

    @Subscribe
    public void onEventMainThread(Counter counter) {
        if (rightImageView != null) {
            // The subscriber uses EventBus's default posting-thread delivery, so the icon change
            // is sent to messageHandler instead of touching the view directly.
            Message message = new Message();
            message.what = counter.getValue();
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Created during field initialisation on the thread building the activity, so handleMessage
     * runs on that thread's looper. what 1 loads the upload_download image through ImageLoader2, 2
     * sets the static image, and other values are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ImageLoader2.loadResIdSource(R.mipmap.upload_download, rightImageView);
                    break;

                case 2:
                    rightImageView.setImageResource(R.mipmap.shangxia);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it, the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
