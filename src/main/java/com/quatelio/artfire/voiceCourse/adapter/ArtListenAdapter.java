/*
 * Drives a RecyclerView list for one course column that mixes a header row with course rows, which
 * show as picture cards or as audio rows depending on tabType. Index 0 of courseList is treated as
 * the header entry: its month statistics fill the month popup, its course size feeds the header
 * count, and the play queue and the "共N篇" count skip it. Header buttons switch tabType and call
 * notifyDataSetChanged, so getItemViewType picks the row kind again; sort, type and month choices
 * go out through the three listener interfaces. Tapping an audio row rebuilds AppConfig.playList
 * on a worker thread, then hands the track index to the host activity's playBinder through
 * playHandler. Playback progress, the play queue and the current item live in static AppConfig
 * fields rather than in the adapter.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryDetailsActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtistListActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceInfoActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisListBean;
import com.quatelio.artfire.voiceCourse.readstatus.ReadStatusDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ArtListenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes the caller makes show up on the next
     * notify; every bind and click reads from it by adapter position.
     */
    List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean> courseList;
    Context context;
    /**
     * Used only to set the fade transition when the column info page opens; playback casts
     * context, not this field, to ArtListenActivity.
     */
    Activity activity;
    /**
     * Backing list of monthAdapter; cleared and refilled from the header entry's statistics
     * whenever a header holder is created.
     */
    List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean> monthList;
    /**
     * "1" shows course rows as cards and "2" as audio rows; it must be set through setTabType
     * before the first layout, since getItemViewType and the tab buttons call equals on it.
     */
    private String tabType;
    /**
     * starttime1 of the month last picked in the popup, null until then; joined to the header
     * month label it forms the key used to spot a repeat pick, e.g. label "全部" with no pick yet
     * gives "全部null".
     */
    private String selectedMonth;
    private MonthAdapter monthAdapter;
    /**
     * Recreated with each header holder, so it belongs to the last header created.
     */
    private PopupWindow monthPopup;
    private MonthSelectListener selectListener = null;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEAD = 2;
    public static final int TYPE_VOICE = 3;
    /**
     * Reassigned on every pass of the playCourse loop; each entry added to AppConfig.playList is a
     * separate ShareBean2.
     */
    private ShareBean2 playItem;
    private OssHelper urlBuilder;
    private String columnId;
    HashMap<String, String> progressMap = new HashMap<>();
    private AnimationDrawable playAnimation;
    private Date playDate;
    /**
     * Formats a duration in milliseconds as minutes and seconds for the play queue tag.
     */
    private SimpleDateFormat timeFormat;
    private SortListener sortListener = null;
    private TypeListener typeListener = null;
    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Holds read records keyed by course id; a card's unread dot shows while isRead is false for
     * its course.
     */
    ReadStatusDb readRecordStore;
    /**
     * Not bound by ButterKnife here; onCreateViewHolder assigns it by hand from each inflated
     * popup layout.
     */
    @BindView(R.id.gv_month)
    GridView gvMonth;

    /**
     * Called with the chosen month entry after the header label and count are updated; not called
     * when the month already shown is picked again.
     */
    public interface MonthSelectListener {
        void onMonthSelected(ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean coursestatisticsBean);
    }

    public interface SortListener {
        void onSortClick();
    }

    /**
     * Receives "2" from the rlType3 button and "1" from rlType4.
     */
    public interface TypeListener {
        void onTypeChanged(String type);
    }

    public void setTypeListener(TypeListener listener) {
        this.typeListener = listener;
    }

    public void setMonthSelectListener(MonthSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setTabType(String type) {
        this.tabType = type;
    }

    public String getTabType() {
        return tabType;
    }

    public ArtListenAdapter(Context context, Activity activity, List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean> courseList, String columnId) {
        // The UTC zone makes a millisecond count print as a plain duration, so a local offset that
        // isn't a whole hour can't shift the minutes; 125000 ms prints 02:05, and since only
        // minutes and seconds are kept, 3725 s also prints 02:05.
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.context = context;
        this.courseList = courseList;
        this.activity = activity;
        this.columnId = columnId;
        readRecordStore = new ReadStatusDb();
        layoutParams = TagViewFactory.smallTagLayoutParams(context);
        urlBuilder = new OssHelper();
        monthList = new ArrayList<>();
        // The month adapter holds monthList itself, so refilling that list and calling
        // notifyDataSetChanged is enough to update the grid.
        monthAdapter = new MonthAdapter(this.context, monthList);
    }

    // Reloads the saved playback progress map from preferences
    public void loadProgressCache() {
        // The map is only replaced when a user id is set and preferences hold a map for it;
        // otherwise the previous AppConfig.uploadStateMap is kept, and a null one makes audio rows
        // show no progress.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            if ((Map<String, String>) SpUtils.getMap(this.context, AppConfig.userUmiid) != null) {
                AppConfig.uploadStateMap = (Map<String, String>) SpUtils.getMap(this.context, AppConfig.userUmiid);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list, and any tabType other than "1" or "2", fall back to the card
        // layout.
        if (position >= courseList.size()) {
            return TYPE_NORMAL;
        } else if (tabType.equals("1")) {
            // Entries of type "2" are header rows in both tabs; in tab "1" every other entry is a
            // card, in tab "2" an audio row.
            if (courseList.get(position).getType().equals("2")) {
                return TYPE_HEAD;
            } else {
                return TYPE_NORMAL;
            }

        } else if (tabType.equals("2")) {
            if (courseList.get(position).getType().equals("2")) {
                return TYPE_HEAD;
            } else {
                return TYPE_VOICE;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Card and audio rows inflate without a parent, so layout params on their root tags are
        // dropped; the header inflates against parent with attachToRoot false so its params are
        // kept.
        if (viewType == TYPE_NORMAL) {
            View listenView = LayoutInflater.from(context).inflate(R.layout.item_art_listen, null);
            return new ArtListenViewHolder(listenView);
        } else if (viewType == TYPE_HEAD) {
            View listenHeadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_listen_head, parent, false);
            final ArtListenHeadViewHolder holder = new ArtListenHeadViewHolder(listenHeadView);
            // Each header holder gets its own popup and grid, and the grid click listener captures
            // this holder to update its label and count.
            View contentLayout = LayoutInflater.from(context).inflate(R.layout.art_month_popup, parent, false);
            gvMonth = (GridView) contentLayout.findViewById(R.id.gv_month);
            gvMonth.setAdapter(monthAdapter);
            gvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The key is month title plus start time, compared with the header label plus
                    // selectedMonth; a match means the shown month was tapped again, so the popup
                    // only closes.
                    if ((monthList.get(position).getTitle() + monthList.get(position).getStarttime1()).equals(holder.tvAllMonth.getText() + selectedMonth)) {
                        if (monthPopup != null) monthPopup.dismiss();
                        return;
                    } else {
                        // The "全部" entry restores "更新至N篇" from the header's total course size; any
                        // other month shows "共N篇" with N the entries after the header, e.g. 11
                        // entries give "共10篇".
                        if (monthList.get(position).getTitle().equals("全部")) {
                            holder.tvCourseNum.setText("更新至" + courseList.get(0).getCoursesize() + "篇");
                        } else {
                            holder.tvCourseNum.setText("共" + (courseList.size() - 1) + "篇");
                        }
                        // selectedMonth and the label change before the listener runs, so the
                        // listener and any rebind it triggers see the new month.
                        selectedMonth = monthList.get(position).getStarttime1();
                        holder.tvAllMonth.setText(monthList.get(position).getTitle());
                        if (selectListener != null) {
                            selectListener.onMonthSelected(monthList.get(position));
                        }
                        if (monthPopup != null) monthPopup.dismiss();
                    }
                }
            });
            // Filled from entry 0 only when the list is non-empty and has statistics; otherwise
            // the grid stays empty.
            monthList.clear();
            if (courseList.size() > 0 && courseList.get(0).getCoursestatistics() != null) {
                for (int i = 0; i < courseList.get(0).getCoursestatistics().size(); i++) {
                    monthList.add(courseList.get(0).getCoursestatistics().get(i));
                }
            }
            monthAdapter.notifyDataSetChanged();
            // The last argument makes it focusable, so it takes touches and back presses while
            // open.
            monthPopup = new PopupWindow(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            monthPopup.setTouchable(true);
            monthPopup.setOutsideTouchable(true);
            // An empty bitmap drawable gives the popup a non-null background, which older platform
            // versions need before outside touches dismiss it.
            monthPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the arrow that the month button switches to close3x when it opens
                    // the popup.
                    holder.imgSwitch.setBackgroundResource(R.mipmap.open3x);
                }
            });

            return holder;
        } else if (viewType == TYPE_VOICE) {
            View listenVoiceView = LayoutInflater.from(context).inflate(R.layout.item_art_listen_voice_list, null);
            return new ArtListenVoiceViewHolder(listenVoiceView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, which is why text fields below are set to "" when data is missing
        // instead of being left alone.
        if (holder instanceof ArtListenViewHolder) {
            final ArtListenViewHolder cardHolder = (ArtListenViewHolder) holder;
            cardHolder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, VoiceCoureseDetailActivity2.class).putExtra("crid", courseList.get(position).getCourseid() + ""));
                    // Opening a card whose unread dot shows stores its course id in the per-user
                    // read table under column columnid; the full refresh then rebinds the card
                    // with the dot hidden.
                    if (cardHolder.tvGlodCircular.getVisibility() == View.VISIBLE) {
                        ContentValues values = new ContentValues();
                        values.put("columnid", courseList.get(position).getCourseid() + "");
                        SQLiteDatabase database = readRecordStore.getDatabase();
                        database.insert("isread" + AppConfig.userUmiid, null, values);
                    }
                    loadProgressCache();
                    notifyDataSetChanged();
                }
            });
            cardHolder.llTitleTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ArtHistoryDetailsActivity.class).putExtra("periodid", courseList.get(position).getPeriod().getPeriodid() + ""));
                }
            });
            // A card shows its period title bar and top line only when its period differs from the
            // row above; with periods A, A, B at positions 1 to 3, positions 1 and 3 show the bar
            // and position 2 hides it.
            if (position > 1) {
                if (courseList.get(position).getPeriod().getPeriodid() == courseList.get(position - 1).getPeriod().getPeriodid()) {
                    cardHolder.llTitleTime.setVisibility(View.GONE);
                    cardHolder.ivTop.setVisibility(View.GONE);
                } else {
                    cardHolder.llTitleTime.setVisibility(View.VISIBLE);
                    cardHolder.ivTop.setVisibility(View.VISIBLE);
                }
            }
            // Position 1 is the first row after the header and has no earlier course to compare,
            // so its title bar always shows.
            if (position == 1) {
                cardHolder.llTitleTime.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(courseList.get(position).getPeriod().getTime())) {
                cardHolder.tvTitNameTime.setText("(" + courseList.get(position).getPeriod().getTime() + ")");
            } else {
                cardHolder.tvTitNameTime.setText("");
            }
            cardHolder.tvArtListenStarTime.setText(TimeUtils.formatTime("" + courseList.get(position).getCoursestarttime(), "MM月dd日"));
            if (!TextUtils.isEmpty(courseList.get(position).getPeriod().getThemecolor())) {
                // The theme color must be a string Color.parseColor accepts, such as #RRGGBB, or
                // it throws; an empty one falls back to white.
                cardHolder.llTitleTime.setBackgroundColor(Color.parseColor(courseList.get(position).getPeriod().getThemecolor()));
            } else {
                cardHolder.llTitleTime.setBackgroundColor(Color.WHITE);
            }
            if (!TextUtils.isEmpty(courseList.get(position).getPeriod().getTitle())) {
                cardHolder.tvTitName.setText(courseList.get(position).getPeriod().getTitle());
            } else {
                cardHolder.tvTitName.setText("");
            }
            if (!TextUtils.isEmpty(courseList.get(position).getJhylistimg())) {
                ImageLoader2.loadSizedUrl(courseList.get(position).getJhylistimg(), cardHolder.ivArtListenImage);
                ViewGroup.LayoutParams imageBgParams = cardHolder.rlImageBg.getLayoutParams();
                // The image area is 40% of screen width, e.g. 432 px on a 1080 px wide screen; the
                // int cast drops any fraction.
                imageBgParams.height = (int) ((DisplayUtils.getScreenWidth(context)) * 0.4);
                cardHolder.rlImageBg.setLayoutParams(imageBgParams);
            } else {
                ImageLoader2.loadSizedUrl("", cardHolder.ivArtListenImage);
            }
            readRecordStore.createTable();
            // The dot set here is what the ll1 click checks before inserting a read record, so a
            // course already read is not inserted again from its card.
            boolean isReaded = readRecordStore.isRead(courseList.get(position).getCourseid() + "");
            if (isReaded) {
                cardHolder.tvGlodCircular.setVisibility(View.GONE);
            } else {
                cardHolder.tvGlodCircular.setVisibility(View.VISIBLE);
            }

            cardHolder.tvArtListenNum.setText("已有" + courseList.get(position).getPersoncount() + "人听过");
            // Shared-to-open courses show rlPlay2 alone; otherwise rlPlay shows only for free
            // courses, so a course that is neither shows no play overlay.
            if (courseList.get(position).getSharetoopen() == 1) {
                cardHolder.rlPlay2.setVisibility(View.VISIBLE);
                cardHolder.rlPlay.setVisibility(View.GONE);
            } else {
                cardHolder.rlPlay2.setVisibility(View.GONE);
                if (courseList.get(position).getIsfree() == 1) {
                    cardHolder.rlPlay.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.rlPlay.setVisibility(View.GONE);
                }
            }
            // The full course name wins over the short name; with neither, the text is cleared.
            if (!TextUtils.isEmpty(courseList.get(position).getFullcoursename())) {
                cardHolder.tvArtListenName.setText(courseList.get(position).getFullcoursename());
            } else if (!TextUtils.isEmpty(courseList.get(position).getCoursename())) {
                cardHolder.tvArtListenName.setText(courseList.get(position).getCoursename());
            } else {
                cardHolder.tvArtListenName.setText("");
            }

            // The last row hides its bottom connector line.
            if (courseList.size() == position + 1) {
                cardHolder.ivBottom.setVisibility(View.GONE);
            } else {
                cardHolder.ivBottom.setVisibility(View.VISIBLE);
                cardHolder.ivBottom.setBackgroundResource(R.mipmap.time_icon_top2);
            }


        } else if (holder instanceof ArtListenHeadViewHolder) {
            final ArtListenHeadViewHolder headHolder = (ArtListenHeadViewHolder) holder;
            headHolder.rlType3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeListener != null) {
                        typeListener.onTypeChanged("2");
                    }
                }
            });
            headHolder.rlType4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeListener != null) {
                        typeListener.onTypeChanged("1");
                    }
                }
            });
            // Entries whose ispayed is not 1 swap the normal control strip and info link for
            // llUiSelect2.
            if (courseList.get(position).getIspayed() != 1) {
                headHolder.llUiSelect.setVisibility(View.GONE);
                headHolder.tvArtListenHeadInfo.setVisibility(View.GONE);
                headHolder.llUiSelect2.setVisibility(View.VISIBLE);
            } else {
                headHolder.llUiSelect.setVisibility(View.VISIBLE);
                headHolder.tvArtListenHeadInfo.setVisibility(View.VISIBLE);
                headHolder.llUiSelect2.setVisibility(View.GONE);
            }

            headHolder.llSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortListener != null) {
                        sortListener.onSortClick();
                    }
                }
            });
            headHolder.llAllMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headHolder.imgSwitch.setBackgroundResource(R.mipmap.close3x);
                    // Passes the same title-plus-start key the grid click compares against, so the
                    // month adapter can mark the month now shown.
                    monthAdapter.setSelectedMonth(headHolder.tvAllMonth.getText().toString() + selectedMonth);
                    // Opens below viewLine, shifted right by a quarter screen width less 40 dp,
                    // e.g. 270 - 120 = 150 px on a 1080 px screen at density 3.
                    monthPopup.showAsDropDown(headHolder.viewLine, DisplayUtils.getScreenWidth(context) / 4 - DisplayUtils.dip2px(context, 40), 0);
                    loadProgressCache();
                    monthAdapter.notifyDataSetChanged();
                }
            });

            // Once a month has been chosen the "共N篇" form is kept and N recomputed from the
            // current list size; an empty or still-default text gets "更新至N篇" from coursesize.
            if (!headHolder.tvCourseNum.getText().equals("更新至" + courseList.get(position).getCoursesize() + "篇") && !headHolder.tvCourseNum.getText().equals("")) {
                headHolder.tvCourseNum.setText("共" + (courseList.size() - 1) + "篇");
            } else {
                headHolder.tvCourseNum.setText("更新至" + courseList.get(position).getCoursesize() + "篇");
            }
            //精华
            headHolder.llArtListenBoutique.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ArtHistoryActivity.class));
                }
            });
            //艺术家
            headHolder.llArtListenArtists.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ArtistListActivity.class));
                }
            });
            //图文
            headHolder.rlType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when already on this tab to skip a full refresh; otherwise the
                    // new tabType and notifyDataSetChanged make getItemViewType turn audio rows
                    // back into cards.
                    if (tabType.equals("1")) {
                        return;
                    }
                    tabType = "1";
                    headHolder.ivTuwen.setBackgroundResource(R.mipmap.plan_highlight);
                    headHolder.ivLiebiao.setBackgroundResource(R.mipmap.text_normal);
                    headHolder.tvTuwen.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    headHolder.tvLiebiao.setTextColor(context.getResources().getColor(R.color.text_999));
                    loadProgressCache();
                    notifyDataSetChanged();
                }
            });
            //语音
            headHolder.rlType2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the picture tab, switching course rows to audio rows.
                    if (tabType.equals("2")) {
                        return;
                    }
                    tabType = "2";
                    headHolder.ivTuwen.setBackgroundResource(R.mipmap.plan_normal);
                    headHolder.ivLiebiao.setBackgroundResource(R.mipmap.text_highlight);
                    headHolder.tvTuwen.setTextColor(context.getResources().getColor(R.color.text_999));
                    headHolder.tvLiebiao.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    loadProgressCache();
                    notifyDataSetChanged();
                }
            });
            if (!TextUtils.isEmpty(courseList.get(position).getHeadimg())) {
                ImageLoader2.loadSizedUrl(courseList.get(position).getHeadimg(), headHolder.ivArtListenHeadimage);
            } else {
                ImageLoader2.loadSizedUrl("", headHolder.ivArtListenHeadimage);
            }
            headHolder.tvArtListenHeadInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, VoiceInfoActivity.class).putExtra("info",
                            courseList.get(position).getDetailhtml()));
                    // Uses the activity field, not context, for the fade transition.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
            if (!TextUtils.isEmpty(courseList.get(position).getSubtitle())) {
                headHolder.tvArtListenHeadCourseName.setText(courseList.get(position).getSubtitle());
            } else {
                headHolder.tvArtListenHeadCourseName.setText("");
            }
            if (!TextUtils.isEmpty(courseList.get(position).getTeacherNmae())) {
                headHolder.tvArtListenHeadTeacher.setText("导师:" + courseList.get(position).getTeacherNmae());
            } else {
                headHolder.tvArtListenHeadTeacher.setText("");
            }
        } else if (holder instanceof ArtListenVoiceViewHolder) {
            if (!TextUtils.isEmpty(courseList.get(position).getFullcoursename())) {
                ((ArtListenVoiceViewHolder) holder).tvVoiceName.setText(courseList.get(position).getFullcoursename());
            } else if (!TextUtils.isEmpty(courseList.get(position).getCoursename())) {
                ((ArtListenVoiceViewHolder) holder).tvVoiceName.setText(courseList.get(position).getCoursename());
            } else {
                ((ArtListenVoiceViewHolder) holder).tvVoiceName.setText("");
            }
            ((ArtListenVoiceViewHolder) holder).tvVoiceTime.setText(TimeUtils.formatTime("" + courseList.get(position).getCoursestarttime(), "MM月dd日"));
            // A zero duration leaves the text empty.
            if (courseList.get(position).getAudioduration() != 0) {
                // Duration is in seconds and is shown as mm:ss, from an hour on as HH:mm:ss, e.g.
                // 125 gives "02:05".
                String time = TimeUtils.formatDuration((int) courseList.get(position).getAudioduration());
                ((ArtListenVoiceViewHolder) holder).tvDuration.setText("时长:" + time);
            } else {
                ((ArtListenVoiceViewHolder) holder).tvDuration.setText("");
            }
            ArtListenVoiceViewHolder voiceViewHolder = (ArtListenVoiceViewHolder) holder;
            // The animated icon shows only while the player is playing and its current item's
            // title, which playCourse fills with the course id, matches this row's course id;
            // every other row gets the still icon.
            if (MusicPlayerManager.getPlayer().isPlaying() && !TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
                if (AppConfig.currentPlayItem.title.equals("" + courseList.get(position).getCourseid())) {
                    ((ArtListenVoiceViewHolder) holder).ivVoicePlay.setImageResource(R.drawable.play_list_animatiom);
                    playAnimation = (AnimationDrawable) ((ArtListenVoiceViewHolder) holder).ivVoicePlay.getDrawable();
                    // playAnimation keeps only the drawable of the most recently bound playing
                    // row.
                    playAnimation.start();
                } else {
                    ((ArtListenVoiceViewHolder) holder).ivVoicePlay.setImageResource(R.mipmap.play_voice_detail);
                }
            } else {
                ((ArtListenVoiceViewHolder) holder).ivVoicePlay.setImageResource(R.mipmap.play_voice_detail);
            }
            // The stored progress value is comma-separated and only the part before the first
            // comma is shown; a value without a comma is shown whole.
            if (AppConfig.uploadStateMap != null && !TextUtils.isEmpty(AppConfig.uploadStateMap.get("" + courseList.get(position).getCourseid()))) {
                String fullStr = AppConfig.uploadStateMap.get("" + courseList.get(position).getCourseid());
                String[] tempStr = fullStr.split(",");
                ((ArtListenVoiceViewHolder) holder).tvProgress.setText(tempStr[0]);
            } else {
                ((ArtListenVoiceViewHolder) holder).tvProgress.setText("");
            }
            voiceViewHolder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCourseDetail(position);
                }
            });
            ((ArtListenVoiceViewHolder) holder).rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position - 1 turns the adapter position into a play list index, because the
                    // play list starts at the first entry after the header; tapping position 3
                    // plays index 2.
                    playCourse(courseList.get(position), position - 1);
                }
            });
        }
    }

    private void playCourse(ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean item, final int position) {
        // context must be an ArtListenActivity or the cast throws; with no playBinder yet the tap
        // is ignored, and tapping the current item while AppConfig.currentIndex is 1 only toggles
        // pause and play.
        if (((ArtListenActivity) context).playBinder == null) {
            return;
        } else if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals("" + item.getCourseid()) && AppConfig.currentIndex == 1) {
            ((ArtListenActivity) context).playBinder.togglePlayPause();
        } else {
            // The queue is built off the main thread, and the result goes back through playHandler
            // so playTrack runs on the handler's looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Locking on the adapter stops two quick taps from interleaving their clear
                    // and add calls on the shared play list.
                    synchronized (ArtListenAdapter.this) {
                    // Rebuild the play queue from every course after the header item
                    AppConfig.playList.clear();
                    for (int i = 1; i < courseList.size(); i++) {
                        playItem = new ShareBean2();
                        playItem.title = courseList.get(i).getCourseid() + "";
                        playItem.thumbPath = courseList.get(i).getCoursename();
                        // Duration seconds become milliseconds for timeFormat, e.g. 125 gives
                        // 125000 and the tag "02:05".
                        playDate = new Date(courseList.get(i).getAudioduration() * 1000);
                        playItem.tag = timeFormat.format(playDate);
                        playItem.mediaType = "1";
                        // The play url comes from urlBuilder for this course's bucket and object.
                        playItem.url = urlBuilder.getSignedUrl(courseList.get(i).getBucket(), courseList.get(i).getObject());
                        playItem.description = courseList.get(i).getTeacher().getName();
                        playItem.imagePath = courseList.get(i).getCourselistimage();
                        playItem.fileName = "" + courseList.get(i).getCoursestarttime();
                        playItem.mediaInfo = columnId;
                        // i == position + 1 finds the tapped course again, since position is
                        // already one less than its adapter index; that item becomes
                        // AppConfig.currentPlayItem with count 1.
                        if (i == position + 1) {
                            AppConfig.currentPlayItem = playItem;
                            playItem.count = 1;
                        }
                        AppConfig.playList.add(playItem);
                    }
                    Message msg = new Message();
                    msg.obj = "beginPlay";
                    // arg1 carries the play list index; obj marks the message kind that
                    // playHandler checks.
                    msg.arg1 = position;
                    playHandler.sendMessage(msg);
                    }
                }
            }).start();

        }
    }

    /**
     * Counts every entry, header included.
     */
    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Opens the same detail page with the same crid extra as a card tap, but without recording the
     * course as read.
     */
    private void openCourseDetail(int position) {
        context.startActivity(new Intent(context, VoiceCoureseDetailActivity2.class)
                .putExtra("crid", courseList.get(position).getCourseid() + ""));
    }

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that constructs the
     * adapter; it is where this adapter calls playTrack after a queue rebuild.
     */
    private Handler playHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.obj.equals("beginPlay")) {
                ((ArtListenActivity) context).playBinder.playTrack(msg.arg1);
            }
        }
    };

    class LabelHolder {
        TextView label;
    }

    /**
     * Card row for the picture tab, bound by ButterKnife from item_art_listen.
     */
    public class ArtListenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_art_listen_image)
        ImageView ivArtListenImage;
        @BindView(R.id.tv_art_listen_num)
        TextView tvArtListenNum;
        @BindView(R.id.tv_art_listen_name)
        TextView tvArtListenName;
        @BindView(R.id.tv_tit_name)
        TextView tvTitName;
        @BindView(R.id.tv_tit_name_time)
        TextView tvTitNameTime;
        @BindView(R.id.ll_title_time)
        LinearLayout llTitleTime;
        @BindView(R.id.tv_art_listen_star_time)
        TextView tvArtListenStarTime;
        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;
        @BindView(R.id.rl_play2)
        RelativeLayout rlPlay2;
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.iv_bottom)
        ImageView ivBottom;
        /**
         * Unread marker; its visibility doubles as the read-state check in the card's click
         * handler.
         */
        @BindView(R.id.tv_glod_circular)
        View tvGlodCircular;
        @BindView(R.id.tv_more)
        TextView tvMore;


        public ArtListenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row; as an inner class it reads the adapter's context to size rlHead.
     */
    public class ArtListenHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_art_listen_headimage)
        ImageView ivArtListenHeadimage;
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.tv_art_listen_head_course_name)
        TextView tvArtListenHeadCourseName;
        @BindView(R.id.tv_art_listen_head_teacher)
        TextView tvArtListenHeadTeacher;
        @BindView(R.id.img_switch)
        ImageView imgSwitch;
        @BindView(R.id.ll_all_month)
        LinearLayout llAllMonth;
        @BindView(R.id.ll_sort)
        LinearLayout llSort;
        @BindView(R.id.ll_ui_select)
        LinearLayout llUiSelect;
        @BindView(R.id.tv_art_listen_head_info)
        TextView tvArtListenHeadInfo;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.rl_type1)
        RelativeLayout rlType1;
        @BindView(R.id.iv_tuwen)
        ImageView ivTuwen;
        @BindView(R.id.tv_tuwen)
        TextView tvTuwen;
        @BindView(R.id.rl_type2)
        RelativeLayout rlType2;
        @BindView(R.id.tv_all_month)
        TextView tvAllMonth;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_liebiao)
        ImageView ivLiebiao;
        @BindView(R.id.rl_type3)
        RelativeLayout rlType3;
        @BindView(R.id.tv_liebiao)
        TextView tvLiebiao;
        @BindView(R.id.rl_type4)
        RelativeLayout rlType4;
        @BindView(R.id.ll_ui_select2)
        LinearLayout llUiSelect2;
        @BindView(R.id.ll_art_listen_boutique)
        LinearLayout llArtListenBoutique;
        @BindView(R.id.ll_art_listen_artists)
        LinearLayout llArtListenArtists;
        @BindView(R.id.ll_art_listen)
        LinearLayout llArtListen;

        public ArtListenHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams headParams = rlHead.getLayoutParams();
            // The header image area is 56% of screen width, e.g. 1080 px gives 604 px once the int
            // cast drops the .8.
            headParams.height = (int) ((DisplayUtils.getScreenWidth(context)) * 0.56);
            rlHead.setLayoutParams(headParams);
        }
    }

    /**
     * Audio row for tab "2"; rlRoot plays the course and imgMore opens its detail page.
     */
    public class ArtListenVoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_voice_time)
        TextView tvVoiceTime;
        @BindView(R.id.tv_voice_name)
        TextView tvVoiceName;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.iv_voice_play)
        ImageView ivVoicePlay;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ArtListenVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
