/*
 * Shows a lesson's chat history in a paged list inside a bottom sheet, and opens a small bottom
 * input dialog for sending a message or switching to the reward dialog. The values come from
 * setParams, or from the activity's intent extras when setParams was not called. onCreateView
 * builds the list and asks for the first page through requestHistory. The reply comes back through
 * analysisData, which appends to dataList and drives the adapter's load-more state. A sent message
 * is added locally at the top of the list and bumps the cached total, while the actual send is
 * passed to ClassAutoActivity.sendMessage.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.aliyun.net.AliyunRequestApi;
import com.quatelio.artfire.aliyun.net.AliyunRequestApiImpl;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.goToClass.adapter.ClassDialogHistoryAdapter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.KeyboardWatcher;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 上课界面发送消息和打赏的输入框dialog

 */
public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements ResponseCallback {
    private InputMethodManager inputMethodManager;
    private RecyclerView recyclerView;
    private TextView commentCountView;
    /**
     * Reused for every history request, so the "infoid" cursor stays set for later pages once
     * load-more adds it; requestHistory only overwrites the other keys.
     */
    private HashMap<String, String> params;
    private ClassDialogHistoryAdapter historyAdapter;
    /**
     * Same list object the adapter was built with, changed in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> dataList;
    private AliyunRequestApi requester;
    private LinearLayout sendMessageLayout;
    private ImageView rewardImage;
    private String crid;
    private Context context;
    /**
     * Latest history reply; its total is raised locally on each send so the header count moves
     * without a new request.
     */
    private ALiHostoryBean history;
    private String classId;//课程id
    /**
     * Only has effect when called before onCreateView; the reward and send buttons act only when
     * context is a ClassAutoActivity.
     */
    public void setParams(Context context,String crid,String classId){
        this.context=context;
        this.crid=crid;
        this.classId=classId;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created in onCreateDialog, so it sits in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);//样式
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_comment, container, false);
        // The copy the system re-creates (turned, process death) gets no setParams call, so it
        // takes the values from the lesson screen that holds it.
        if (context == null) {
            setParams(getActivity(), getActivity().getIntent().getStringExtra("crid"), getActivity().getIntent().getStringExtra("classId"));
        }
        // A new view gets a new params map, so paging restarts at the first page with no infoid.
        params = new HashMap<>();
        requester = new AliyunRequestApiImpl();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        commentCountView = v.findViewById(R.id.tv_comment_count);
        recyclerView = v.findViewById(R.id.rv_history);
        sendMessageLayout = v.findViewById(R.id.ll_send_message_sv);
        rewardImage = v.findViewById(R.id.img_reward_class);
        // Closes the sheet first, then asks the lesson screen to show its reward dialog; with any
        // other context the tap does nothing.
        rewardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context instanceof ClassAutoActivity){
                    CommentBottomSheetDialogFragment.this.dismiss();
                    ((ClassAutoActivity)context).showRewardDialog();
                }
            }
        });
        //打开软键盘
        sendMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog inputDialog=new InputDialog(getActivity(),R.style.inputDialog);
                Window window=inputDialog.getWindow();
                window.getAttributes();
                // Set after the constructor ran initView, so this mode replaces the ADJUST_NOTHING
                // chosen there, and the keyboard is asked to show with the dialog.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                inputDialog.show();
            }
        });

        double ratio = 1.8;
        // Sheet height is screen height divided by 1.8 and truncated, e.g. 1920 px gives 1066 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenHeight(getActivity()) / ratio));
        v.setLayoutParams(layoutParams);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        dataList = new ArrayList<>();
        historyAdapter = new ClassDialogHistoryAdapter(R.layout.class_dialog_history_adapter, dataList);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        historyAdapter.setLoadMoreView(new CustomLoadMoreView());
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With an empty list there is no cursor, so no further request is made.
                if (dataList != null && dataList.size() > 0) {
                    // The id of the last, oldest entry is the cursor for the next page; appending
                    // "" turns it into a string.
                    params.put("infoid", dataList.get(dataList.size() - 1).getId() + "");
                    requestHistory();
                }
            }
        }, recyclerView);
        // First page, sent without infoid.
        requestHistory();
        return v;
    }
    //输入框
    class  InputDialog extends Dialog{
        public  View contentView;

        public InputDialog(@NonNull Context context) {
            super(context);
            initView(context);
        }

        public InputDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            initView(context);
        }

        protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            initView(context);
        }

        /**
         * Run by every constructor, so each way of building the dialog gets the same layout,
         * buttons and window setup.
         */
        public  void  initView(Context dialogContext){
            contentView= LayoutInflater.from(dialogContext).inflate(R.layout.class_input_dialog_layout,null);
            this.setContentView(contentView);
            Button sendBtMessage=contentView.findViewById(R.id.send);
            EditText editText=contentView.findViewById(R.id.et_message);
            ((ImageView) contentView.findViewById(R.id.img_reward_class)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This checks the fragment's context field, not the dialog's dialogContext.
                    if(context instanceof ClassAutoActivity){
                        CommentBottomSheetDialogFragment.this.dismiss();
                        InputDialog.this.dismiss();
                        //软键盘打开时关闭
                        View decorView = getActivity().getWindow().peekDecorView();
                        if (decorView != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);  //立即关闭键盘
                        }
                        ((ClassAutoActivity)context).showRewardDialog();
                    }
                }
            });
            sendBtMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(context instanceof ClassAutoActivity){
                        String content=editText.getText().toString().trim();
                        // Text that is empty or only spaces gives a toast and leaves the dialog
                        // open with its text.
                        if(TextUtils.isEmpty(content)){
                            ToastHelper.showToast(dialogContext,getString(R.string.can_not_empty));
                            return;
                        }
                        // history is null until the first reply, so the count is only bumped after
                        // that; e.g. total 12 shows "(13)" after a send.
                        if (commentCountView != null && history != null) {
                            history.getAppendData().getChatInfo().setTotal(history.getAppendData().getChatInfo().getTotal() + 1);
                            commentCountView.setText(getString(R.string.string_recently_comment) + "(" + history.getAppendData().getChatInfo().getTotal() + ")");
                        }
                        // Local entry built from the current user's alias, small avatar and send
                        // time in milliseconds.
                        ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX newData = new ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX();
                        newData.setName(AppConfig.userUmalias);
                        newData.setContent(content + "");
                        newData.setHeadimg(AppConfig.userUmsmallpic);
                        newData.setSendtime(System.currentTimeMillis());
                        // Put at index 0 so the newest message shows on top without reloading.
                        dataList.add(0, newData);
                        historyAdapter.notifyDataSetChanged();
                        ((ClassAutoActivity) context).sendMessage(content);
                        editText.setText("");
                        InputDialog.this.dismiss();
                    }
                }
            });
            // Full width, kept at the bottom, with ADJUST_NOTHING so the window does not resize
            // when the keyboard opens.
            Window window=getWindow();
            WindowManager.LayoutParams attributes=window.getAttributes();//窗口显示的大小一般默认填充满父视图
            attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;
            int result=WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;//软键盘弹出时不调整界面大小
            window.setSoftInputMode(result);
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);//窗口显示的位置
            // The cast needs dialogContext to be an Activity, as it is when the sheet builds the
            // dialog with getActivity().
            new KeyboardWatcher(((Activity)dialogContext)).setOnKeyboardChangeListener(new KeyboardWatcher.OnKeyboardChangeListener() {
                @Override
                public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                    Log.e("TTTT", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
                    if(isShow==true){
                        InputDialog.this.dismiss();
                    }
                }
            });
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);//触摸外部可以取消
        Window window = dialog.getWindow();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Hides any keyboard open on the activity window so the sheet opens without one.
        android.view.View view = getActivity().getWindow().peekDecorView();//隐藏软键盘
        if (view != null) {
            android.view.inputmethod.InputMethodManager inputmanger = (android.view.inputmethod.InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        window.setWindowAnimations(R.style.DialogBottomAnim);//动画
        return dialog;
    }
    //请求数据
    public void requestHistory(){
        // umiid is sent only when the user has one; classId only when it is not empty; moduleType
        // is always 2.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("crid",crid);
        params.put("length", AppConfig.listPageSize);
        params.put("moduleType", 2+"");
        if (classId != null && !TextUtils.isEmpty(classId)) {
            params.put("classId", classId + "");
        }
        // The tag "LIVE_HOSTORY_URL" is how analysisData recognises the reply.
        requester.fetchHistory(getActivity(),this, "LIVE_HOSTORY_URL",params,false,false,false,null);
    }
    @Override
    public void analysisData(String tag, Object data, int id) {
        // A reply that comes after the sheet is closed (or its screen turned) has no sheet to fill.
        if (!isAdded()) {
            return;
        }
        if(tag.equals("LIVE_HOSTORY_URL")){
            history=(ALiHostoryBean)data;
            // A reply with null data leaves the list and load-more state unchanged.
            if (history.getAppendData().getChatInfo().getData()!=null){
                List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> newItems=history.getAppendData().getChatInfo().getData();
                // New pages go at the end, below the entries already shown.
                dataList.addAll(newItems);
                historyAdapter.notifyDataSetChanged();
                historyAdapter.loadMoreComplete();
                commentCountView.setText(getString(R.string.string_recently_comment) + "(" + history.getAppendData().getChatInfo().getTotal() + ")");
                // An empty list after the reply ends load-more with true, which hides the end
                // footer.
                if (dataList != null && dataList.size() == 0){//没有数据
                    historyAdapter.loadMoreEnd(true);
                } else if (newItems != null && newItems.size() < 20){//最后一页
                    historyAdapter.loadMoreEnd(false);
                }
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int id) {
        // Any failed request, whatever its tag, puts the load-more footer into its failed state.
        historyAdapter.loadMoreFail();
    }
}
