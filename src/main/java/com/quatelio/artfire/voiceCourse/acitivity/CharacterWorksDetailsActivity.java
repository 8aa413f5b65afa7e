/*
 * Shows one artwork's detail page: it requests the work named by the "workid" extra and, when the
 * response reaches analysisData, fills the large image, a horizontal strip of further images, the
 * labelled info rows, the creator list and the related-course list. Each section whose data is
 * missing or empty is hidden rather than left blank. The first image is shown large and dropped
 * from the strip, so strip positions run one behind the full image list; onItemClick4 adds that
 * one back when it opens the pager. Taps on creators and courses both go through onItemClick,
 * which tells the two lists apart by their parent view.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.ImagePicker.activity.ImagePagerAddDesActivity;
import com.quatelio.artfire.ImagePicker.bean.ImagePagerAddDesBean;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyTextDialog;
import com.quatelio.artfire.voiceCourse.adapter.CharacterProductionAdapter;
import com.quatelio.artfire.voiceCourse.adapter.CharacterWorksDtailsAdapter;
import com.quatelio.artfire.voiceCourse.adapter.CharacterWorksDtailsCreatersAdapter;
import com.quatelio.artfire.voiceCourse.bean.CharacterWorksDetailsBean;
import com.quatelio.artfire.voiceCourse.request.CharacterWorksDetailsApi;
import com.quatelio.artfire.voiceCourse.request.CharacterWorksDetailsApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @function  作品详情介绍（艺术家）
 * **/
public class CharacterWorksDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback, CharacterWorksDtailsAdapter.OnItemClickListener {

    @BindView(R.id.recycler_works_data)
    RecyclerView recyclerWorksData;
    @BindView(R.id.tv_character_works_oname)
    TextView tvCharacterWorksOname;
    @BindView(R.id.tv_character_works_cname)
    TextView tvCharacterWorksCname;
    @BindView(R.id.tv_character_works_creattime)
    TextView tvCharacterWorksCreattime;
    @BindView(R.id.tv_character_works_materials)
    TextView tvCharacterWorksMaterials;
    @BindView(R.id.tv_character_works_exercise)
    TextView tvCharacterWorksExercise;
    @BindView(R.id.tv_character_works_workth)
    TextView tvCharacterWorksWorkth;
    @BindView(R.id.tv_character_works_explore_cname)
    TextView tvCharacterWorksExploreCname;
    @BindView(R.id.tv_character_works_extant_cname)
    TextView tvCharacterWorksExtantCname;
    @BindView(R.id.tv_character_works_extant_info)
    CheckOverSizeTextView tvCharacterWorksExtantInfo;
    @BindView(R.id.tv_character_works_tit)
    TextView tvCharacterWorksTit;
    @BindView(R.id.iv_character_works_image)
    ImageView ivCharacterWorksImage;
    @BindView(R.id.tv_art_history_production)
    TextView tvArtHistoryProduction;
    @BindView(R.id.img_switch3)
    ImageView imgSwitch3;
    @BindView(R.id.tv_switch3)
    TextView tvSwitch3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.list_character_works)
    MyListView listCharacterWorks;
    @BindView(R.id.ll_character_works_explain)
    LinearLayout llCharacterWorksExplain;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_character_works_mylist)
    MyListView tvCharacterWorksMylist;
    @BindView(R.id.ll_character_works_artists)
    LinearLayout llCharacterWorksArtists;
    /**
     * Id of the work taken from the launching intent; it is sent as the "workid" request
     * parameter.
     */
    String workId;
    CharacterWorksDetailsApi requester;
    Map<String, String> params;
    /**
     * Set only when the details response arrives; until then detailsBean and appendData are null,
     * and the click handlers read images and info text from appendData.
     */
    CharacterWorksDetailsBean detailsBean;
    CharacterWorksDetailsBean.AppendDataBean appendData;
    /**
     * These lists are handed to their adapters when the adapters are built, so adding to a list
     * and then calling notifyDataSetChanged is how rows appear.
     */
    List<CharacterWorksDetailsBean.AppendDataBean.CoursesBean> courses;
    List<CharacterWorksDetailsBean.AppendDataBean.CreatersBean> creaters;
    CharacterProductionAdapter productionAdapter;
    CharacterWorksDtailsCreatersAdapter creatersAdapter;
    /**
     * Screen width in pixels, used as the height of the main image.
     */
    int imageHeight;
    /**
     * Strip contents: every response image except the first, plus the placeholder when fewer than
     * four remain.
     */
    private List<CharacterWorksDetailsBean.AppendDataBean.ImagesBean> images;
    private CharacterWorksDtailsAdapter imagesAdapter;
    /**
     * An entry with an empty url and thumbnail, appended to pad a short strip; onItemClick4
     * ignores taps on it.
     */
    private CharacterWorksDetailsBean.AppendDataBean.ImagesBean placeholderImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        courses = new ArrayList<>();
        creaters = new ArrayList<>();
        productionAdapter = new CharacterProductionAdapter(this, courses);
        creatersAdapter = new CharacterWorksDtailsCreatersAdapter(this, creaters);
        tvCharacterWorksMylist.setAdapter(creatersAdapter);
        tvCharacterWorksMylist.setOnItemClickListener(this);
        listCharacterWorks.setAdapter(productionAdapter);
        listCharacterWorks.setOnItemClickListener(this);
        // With the height set to the screen width, the main image is as tall as the screen is
        // wide.
        imageHeight = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = ivCharacterWorksImage.getLayoutParams();
        // 改变布局文件的高度属性
        layoutParams.height = imageHeight;
        ivCharacterWorksImage.setLayoutParams(layoutParams);
        workId = getIntent().getStringExtra("workid");
        requester = new CharacterWorksDetailsApiImpl();
        images = new ArrayList<>();
        placeholderImage = new CharacterWorksDetailsBean.AppendDataBean.ImagesBean();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWorksData.setLayoutManager(manager);
        imagesAdapter = new CharacterWorksDtailsAdapter(this, images);
        recyclerWorksData.setAdapter(imagesAdapter);
        imagesAdapter.setClickListener(this);
        params = new HashMap<>();
        params.put("workid", workId);
        // The tag "GET_CHARACTER_WORKS_DATA" comes back as the url argument of analysisData, which
        // is how the response is matched to this request.
        requester.loadCharacterWorksDetails(this, this, ApiUrls.getProductInfoUrl, "GET_CHARACTER_WORKS_DATA", params, true, true, true, null);

    }

    @Override
    public void wingetListener() {
        // Both views route to onClick, which picks the action by view id.
        tvLookMore.setOnClickListener(this);
        ivCharacterWorksImage.setOnClickListener(this);
    }

    @Override
    public void analysisData(String url, Object obj, int code) {
        if (url.equals("GET_CHARACTER_WORKS_DATA")) {
            detailsBean = (CharacterWorksDetailsBean) obj;
            appendData = detailsBean.getAppendData();
            if (appendData.getCreaters() != null && appendData.getCreaters().size() > 0) {
                creaters.addAll(appendData.getCreaters());
                creatersAdapter.notifyDataSetChanged();
            } else {
                llCharacterWorksArtists.setVisibility(View.GONE);
            }
            if (appendData.getImages() != null && appendData.getImages().size() > 0) {
                // The large image and the strip are set up only when the first image has a
                // thumbnail, although the large image is loaded from that image's full url.
                if (!TextUtils.isEmpty(appendData.getImages().get(0).getThumburl())) {
                    ImageLoader2.loadSizedUrl(appendData.getImages().get(0).getUrl(), ivCharacterWorksImage);
                    if (appendData.getImages().size() > 1) {
                        recyclerWorksData.setVisibility(View.VISIBLE);
                        images.addAll(appendData.getImages());
                        // The first image is already in the large view, so it is dropped from the
                        // strip.
                        images.remove(0);
                        // Example: three response images leave two in the strip, the placeholder
                        // is added and three items show; five leave four and no placeholder is
                        // added.
                        if (images.size() < 4) {
                            placeholderImage.setThumburl("");
                            placeholderImage.setUrl("");
                            images.add(placeholderImage);
                        }
                        imagesAdapter.notifyDataSetChanged();
                    } else {
                        recyclerWorksData.setVisibility(View.GONE);
                    }
                }
            }
            // The title shows the Chinese name even when it is empty; only the labelled row below
            // is hidden in that case.
            tvTitleText.setText(appendData.getCname());
            if (!TextUtils.isEmpty(appendData.getOname())) {
                tvCharacterWorksOname.setText("本名：" + appendData.getOname());
            } else {
                tvCharacterWorksOname.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getCname())) {
                tvCharacterWorksCname.setText("中文名：" + appendData.getCname());
            } else {
                tvCharacterWorksCname.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getCreattime())) {
                tvCharacterWorksCreattime.setText("创作时间：" + appendData.getCreattime());
            } else {
                tvCharacterWorksCreattime.setVisibility(View.GONE);
            }
            // Only the first material and the first art movement are shown, and only when that
            // entry has a non-empty name.
            if (appendData.getMaterials() != null && appendData.getMaterials().size() > 0
                    && !TextUtils.isEmpty(appendData.getMaterials().get(0).getCname())) {
                tvCharacterWorksMaterials.setText("材质：" + appendData.getMaterials().get(0).getCname());
            } else {
                tvCharacterWorksMaterials.setVisibility(View.GONE);
            }
            if (appendData.getExercise() != null && appendData.getExercise().size() > 0
                    && !TextUtils.isEmpty(appendData.getExercise().get(0).getCname())) {
                tvCharacterWorksExercise.setText("艺术运动：" + appendData.getExercise().get(0).getCname());
            } else {
                tvCharacterWorksExercise.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getWorkth())) {
                tvCharacterWorksWorkth.setText("价值：" + appendData.getWorkth());
            } else {
                tvCharacterWorksWorkth.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getExplore_cname())) {
                tvCharacterWorksExploreCname.setText("发掘地：" + appendData.getExplore_cname());
            } else {
                tvCharacterWorksExploreCname.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getExtant_cname())) {
                tvCharacterWorksExtantCname.setText("现存地：" + appendData.getExtant_cname());
            } else {
                tvCharacterWorksExtantCname.setVisibility(View.GONE);
            }
            // The info text is shown inline; if it overflows, the listener reveals "look more",
            // which opens the full text in a dialog. Nothing here hides that button again.
            if (!TextUtils.isEmpty(appendData.getInfo())) {
                tvCharacterWorksExtantInfo.setText(appendData.getInfo());
                tvCharacterWorksExtantInfo.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                    @Override
                    public void onChanged(boolean isOver) {
                        if (isOver)
                            tvLookMore.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                tvCharacterWorksExtantInfo.setVisibility(View.GONE);
            }
            // With no courses, the whole course section is hidden rather than showing an empty
            // list.
            if (appendData.getCourses() != null && appendData.getCourses().size() > 0) {
                courses.addAll(appendData.getCourses());
                productionAdapter.notifyDataSetChanged();
            } else {
                llCharacterWorksExplain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_character_works_details;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_more:
                new MyTextDialog(CharacterWorksDetailsActivity.this, appendData.getInfo()).show();
                break;
            case R.id.iv_character_works_image:
                // Before the response arrives appendData is null, so a tap on the image does
                // nothing.
                if (appendData == null || appendData.getImages() == null) {
                    break;
                }
                // The pager gets every response image, the first included, each with its
                // description; index 0 opens on the image shown large.
                ArrayList<ImagePagerAddDesBean> pagerImages = new ArrayList<>();
                for (int i = 0; i < appendData.getImages().size(); i++) {
                    ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
                    bean.setUrl(appendData.getImages().get(i).getUrl());
                    bean.setDes(appendData.getImages().get(i).getDesc());
                    pagerImages.add(bean);
                }
                Intent pagerIntent = new Intent(this, ImagePagerAddDesActivity.class);
                pagerIntent.putExtra("EXTRA_IMAGE_INDEX", 0);
                pagerIntent.putExtra("EXTRA_IMAGE_URLS", pagerImages);
                pagerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(pagerIntent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, and comparing the parent with each field decides which
        // screen opens. The creator pid is turned into a string by concatenating it with an empty
        // string.
        if (parent == tvCharacterWorksMylist) {
            startActivity(new Intent(CharacterWorksDetailsActivity.this, CharacterActivity.class).putExtra("pid", creaters.get(position).getPid() + "").putExtra("cname", creaters.get(position).getCname()));
        } else if (parent == listCharacterWorks)
            startActivity(new Intent(CharacterWorksDetailsActivity.this, VoiceCoureseDetailActivity2.class).putExtra("crid", courses.get(position).getCourseid() + ""));
    }

    @Override
    public void onItemClick4(View view, int position) {
        // Ignores the tap on the placeholder, which is the last strip item whenever the response
        // had fewer than five images. Example: four response images give a strip of three plus the
        // placeholder at position 3, so a tap at position 3 returns here.
        if (appendData.getImages().size() < 5 && position == images.size() - 1) {
            return;
        }
        ArrayList<ImagePagerAddDesBean> pagerImages = new ArrayList<>();
        for (int i = 0; i < appendData.getImages().size(); i++) {
            ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
            bean.setUrl(appendData.getImages().get(i).getUrl());
            bean.setDes(appendData.getImages().get(i).getDesc());
            // Unlike the main-image tap, pager entries opened from the strip set the save flag.
            bean.setShowSaveImg(true);
            pagerImages.add(bean);
        }
        Intent pagerIntent = new Intent(this, ImagePagerAddDesActivity.class);
        // Strip position p is image p + 1 in the full list, because the first image was removed
        // from the strip; position 0 opens the second image.
        pagerIntent.putExtra("EXTRA_IMAGE_INDEX", position + 1);
        pagerIntent.putExtra("EXTRA_IMAGE_URLS", pagerImages);
        pagerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pagerIntent);
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int code) {

    }
}
