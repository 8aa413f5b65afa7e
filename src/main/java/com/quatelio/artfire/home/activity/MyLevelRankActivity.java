/*
 * Shows the user's current level progress and a list of all ten painter levels. call starts the
 * screen with a level number. onCreate maps that number to the next level's targets and name, then
 * builds a message in which only the numbers and the name are bold. It then parses the built-in
 * JSON table into the list shown by the adapter, which also receives the level number. The view
 * fields stay null until ButterKnife.bind runs, so binding comes before any of them is used.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.home.adapter.MyLevelRankAdapter;
import com.quatelio.artfire.home.bean.MyLevelRankBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLevelRankActivity extends BaseActivity {


    @BindView(R.id.tv_level_dec)
    TextView tvLevelDec;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.m_nestedscrollview)
    NestedScrollView mNestedscrollview;

    private MyLevelRankAdapter myLevelRankAdapter;
    private Context mContext;
    private int mLevelNum;
    /**
     * Stored as text because their lengths set the span offsets in onCreate.
     */
    private String shouldUpdateWorkNum;
    private String shouldGetParistNum;
    private String artName;
    private String text;


    /**
     * Built-in table of ten levels, each with number, name, description, color and the workNum and
     * pariseNum totals needed to reach it. Level 1 needs 0 and 0, and only level 1 has a
     * description.
     */
    private String json_Str = "{\"list\":[ { \"levelNum\":\"1\", \"levelName\":\"胭脂小画家\", \"levelDes\":\"发布作品看看多少人喜欢吧\" ,\"color\":\"#ec1c23\",\"workNum\":0,\"pariseNum\":0}," +
            "{ \"levelNum\":\"2\", \"levelName\":\"柑橘小画家\", \"levelDes\":\"\",\"color\":\"#f88e20\",\"workNum\":3,\"pariseNum\":10 }," +
            "{ \"levelNum\":\"3\", \"levelName\":\"樱草小画家\", \"levelDes\":\"\",\"color\":\"#fdb814\",\"workNum\":10,\"pariseNum\":50}," +
            "{ \"levelNum\":\"4\", \"levelName\":\"艾绿小画家\", \"levelDes\":\"\",\"color\":\"#00a550\" ,\"workNum\":20,\"pariseNum\":150}," +
            "{ \"levelNum\":\"5\", \"levelName\":\"青碧小画家\", \"levelDes\":\"\",\"color\":\"#6cc7bf\" ,\"workNum\":50,\"pariseNum\":400}," +
            "{ \"levelNum\":\"6\", \"levelName\":\"蔚蓝小画家\", \"levelDes\":\"\" ,\"color\":\"#02acdf\",\"workNum\":100,\"pariseNum\":1000}," +
            "{ \"levelNum\":\"7\", \"levelName\":\"紫棠小画家\", \"levelDes\":\"\",\"color\":\"#504fa2\" ,\"workNum\":200,\"pariseNum\":2500}," +
            "{ \"levelNum\":\"8\", \"levelName\":\"银粟小画家\", \"levelDes\":\"\",\"color\":\"#cfcfcf\",\"workNum\":400,\"pariseNum\":5000 }," +
            "{ \"levelNum\":\"9\", \"levelName\":\"玄采小画家\", \"levelDes\":\"\" ,\"color\":\"#222222\",\"workNum\":600,\"pariseNum\":10000}," +
            "{ \"levelNum\":\"10\", \"levelName\":\"金钰小画家\", \"levelDes\":\"\" ,\"color\":\"#e9d041\",\"workNum\":800,\"pariseNum\":20000}]" +
            "}";

    /**
     * Puts the level under the "levelNum" key that onCreate reads, and adds FLAG_ACTIVITY_NEW_TASK
     * to the start intent.
     */
    public static void call(Activity activity, int levelnum) {
        Intent intent = new Intent(activity, MyLevelRankActivity.class);
        intent.putExtra("levelNum", levelnum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched, because the view fields are null until then.
        ButterKnife.bind(this);
        mContext = this;
        // Falls back to level 1 when the extra is missing.
        mLevelNum = getIntent().getIntExtra("levelNum", 1);

        boolean Maxlevel = false;
        // Each branch stores the next level's targets, which match that level's row in json_Str.
        // For example, level 1 gets 3 works and 10 likes, the level 2 row.
        if (mLevelNum == 1) {
            shouldUpdateWorkNum = "3";
            shouldGetParistNum = "10";
            artName = "柑橘小画家";
        } else if (mLevelNum == 2) {
            shouldUpdateWorkNum = "10";
            shouldGetParistNum = "50";
            artName = "樱草小画家";
        } else if (mLevelNum == 3) {
            shouldUpdateWorkNum = "20";
            shouldGetParistNum = "150";
            artName = "艾绿小画家";
        } else if (mLevelNum == 4) {
            shouldUpdateWorkNum = "50";
            shouldGetParistNum = "400";
            artName = "青碧小画家";
        } else if (mLevelNum == 5) {
            shouldUpdateWorkNum = "100";
            shouldGetParistNum = "1000";
            artName = "蔚蓝小画家";
        } else if (mLevelNum == 6) {
            shouldUpdateWorkNum = "200";
            shouldGetParistNum = "2500";
            artName = "紫棠小画家";
        } else if (mLevelNum == 7) {
            shouldUpdateWorkNum = "400";
            shouldGetParistNum = "5000";
            artName = "银粟小画家";
        } else if (mLevelNum == 8) {
            shouldUpdateWorkNum = "600";
            shouldGetParistNum = "10000";
            artName = "玄采小画家";
        } else if (mLevelNum == 9) {
            shouldUpdateWorkNum = "800";
            shouldGetParistNum = "20000";
            artName = "金钰小画家";
        } else if (mLevelNum == 10) {
            // Level 10 is the last row of the table, so there is no next target and a fixed
            // message is shown instead.
            Maxlevel = true;
        }
        if (Maxlevel) {
            tvLevelDec.setText("恭喜你成为金钰小画家！终极成就达成！\n快和小伙伴分享你的喜悦吧！");
        } else {
            // The message is three fixed pieces of 8, 8 and 9 characters, where the last piece
            // counts the newline. They surround the work target, the like target and the level
            // name. The span offsets below depend on these lengths, so changing the wording means
            // changing the numbers too.
            text = "发布作品数量达到" + shouldUpdateWorkNum + "个并获赞数量达到" + shouldGetParistNum + "个，\n就可以晋升为" + artName + "了哦～";
            SpannableString sb1 = new SpannableString(text);
            sb1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Only the three values are bold. For level 1, work "3" is bold over 8..9 and normal
            // text runs 9..17. Likes "10" are bold over 17..19, normal text runs 19..28, and the
            // five-character name is bold over 28..33. The rest is normal.
            sb1.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + shouldUpdateWorkNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb1.setSpan(new StyleSpan(Typeface.NORMAL), 8 + shouldUpdateWorkNum.length(), 8 + shouldUpdateWorkNum.length() + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb1.setSpan(new StyleSpan(Typeface.BOLD), 8 + shouldUpdateWorkNum.length() + 8, 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb1.setSpan(new StyleSpan(Typeface.NORMAL), 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length(), 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length() + 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb1.setSpan(new StyleSpan(Typeface.BOLD), 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length() + 9, 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length() + 9 + artName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb1.setSpan(new StyleSpan(Typeface.NORMAL), 8 + shouldUpdateWorkNum.length() + 8 + shouldGetParistNum.length() + 9 + artName.length(), sb1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvLevelDec.setText(sb1);
        }


        // The list is passed to the adapter while empty and filled only after the adapter is
        // attached. notifyDataSetChanged then tells the adapter that its contents changed.
        List mLeveList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
        myLevelRankAdapter = new MyLevelRankAdapter(R.layout.my_level_rank_adapter, mLeveList, mLevelNum);
        recycleView.setAdapter(myLevelRankAdapter);
        // The RecyclerView sits inside the NestedScrollView. Turning off its own nested scrolling
        // lets the outer view scroll the whole page. Making it unfocusable keeps it from drawing
        // the outer view down to itself.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setFocusable(false);
        // fromJson2 turns json_Str into a MyLevelRankBean, and getList returns its level rows.
        mLeveList.addAll(GsonUtil.fromJson2(json_Str, MyLevelRankBean.class).getList());
        myLevelRankAdapter.notifyDataSetChanged();
        // Resets the outer view to the top after the list is filled. scrollTo applies the position
        // at once rather than animating.
        mNestedscrollview.smoothScrollTo(0, 0); //滚动到顶部
        mNestedscrollview.scrollTo(0, 0);//滚动到顶部
    }

    /**
     * No listeners are needed, so this override stays empty.
     */
    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_my_level_rank);
    }

    /**
     * Layout that must contain every id bound by the fields above.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_level_rank;
    }
}
