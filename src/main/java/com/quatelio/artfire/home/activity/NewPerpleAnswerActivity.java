/*
 * Shows a new-person question quiz one question at a time. init starts a load tagged
 * NEW_PERSON_ANSWER and gives the adapter an options list that starts empty. analysisData takes
 * the returned AnswerBean, keeps all questions in outList and shows the first one. The adapter's
 * click callback then switches to the question whose id it reports. When a started activity
 * returns with request code 100 or 200, that code becomes this screen's result and the screen
 * closes.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.NewPerpleAnswerAdapter;
import com.quatelio.artfire.home.bean.AnswerBean;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 新人 答题
 */

public class NewPerpleAnswerActivity extends BaseActivity implements ResponseCallback,NewPerpleAnswerAdapter.OnItemClickListener {
    @BindView(R.id.tv_answer_name)
    TextView tvAnswerName;
    @BindView(R.id.lv_answer)
    ListView lvAnswer;
    private Context mContext;

    /**
     * Options of the question on screen. It is the same list object the adapter renders, so each
     * change is followed by notifyDataSetChanged.
     */
    private List<AnswerBean.AppendDataBean.ListBean.OptionsBean> list;
    private NewPerpleAnswerAdapter answerAdapter;
    private NewPersonRequesterImpl newPersonModel;
    private AnswerBean bean1;
    /**
     * Every question from the last response, or null until analysisData has run.
     */
    private List<AnswerBean.AppendDataBean.ListBean> outList;
    @Override
    public String setTitle() {
        return getString(R.string.tst_questions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before init sets the adapter on lvAnswer.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        newPersonModel = new NewPersonRequesterImpl();
        newPersonModel.loadAnswers(this, "NEW_PERSON_ANSWER", new HashMap<>(), true, true, true, null);

        list = new ArrayList<>();
        answerAdapter = new NewPerpleAnswerAdapter((Activity)mContext,list);
        lvAnswer.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_perple_answer;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void errorhandle(String tagName, Call call, Exception exception, int id) {
    }

    @Override
    public void analysisData(String tagName, Object data, int id) {
        bean1 = (AnswerBean) data;
        outList = bean1.getAppendData().getList();
        // Only the first question's options and text are shown. With a null or empty list nothing
        // is added and the text stays as it was.
        if (bean1.getAppendData().getList() != null && bean1.getAppendData().getList().size() > 0){
            list.addAll(bean1.getAppendData().getList().get(0).getOptions());
            tvAnswerName.setText(bean1.getAppendData().getList().get(0).getContent());
        }
        // The title is the prompt plus "1/" and the total, for example "1/10" for ten questions,
        // and it is set even when the list is empty.
        getTitleText().setText(getString(R.string.tst_questions) + "1/"+bean1.getAppendData().getSize());
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int page,int id) {
        // Clicks made before data arrives, or when there are no questions, change nothing.
        if (outList != null && outList.size() > 0){
            // The page number is shown as given, so page 3 with size 10 gives "3/10".
            getTitleText().setText(getString(R.string.tst_questions) + page + "/"+bean1.getAppendData().getSize());
            // The loop does not stop at a match, so if ids repeat, the last matching question is
            // the one left on screen.
            for (int i = 0; i < outList.size(); i++) {
                if (outList.get(i).getId() == id){
                    list.clear();
                    list.addAll(outList.get(i).getOptions());
                    tvAnswerName.setText(outList.get(i).getContent());
                    answerAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 100 and 200 leave the screen open.
        if (requestCode == 100){
            setResult(100);
            finish();
        }else if (requestCode == 200){
            setResult(200);
            finish();
        }
    }
}
