/*
 * Lets the user pick a decorative frame for each image passed in the "video-file-path" extra,
 * preview it, and save the framed results before moving on. onCreate builds the tabs and frame
 * strip, then a message to the handler starts a worker thread that decodes every image into an
 * unframed preview held in mBitMapList. When all previews exist, one ViewPager page per image is
 * built. Selecting a tab, a frame or a page recomposes that page from its stored preview with
 * combinateFrame and records the choice on the matching MediaInfo. "Next step" then saves each
 * framed page to external storage in index order and either opens CommunityEditActivity or returns
 * the updated list as the result.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.select.bean.MediaEvent;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.GlobalData;
import com.quatelio.artfire.home.adapter.AddPictureFrameAdapter;
import com.quatelio.artfire.home.adapter.RecycleLeftDecoration;
import com.quatelio.artfire.utils.CenterLayoutManager;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.EdgeImageCatalog;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPictureFrameActivity extends BaseActivity implements View.OnClickListener, AddPictureFrameAdapter.PictureSelectListener {

    @BindView(R.id.xtab_layout)
    XTabLayout xtabLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    private Context mContext;

    private ArrayList<String> mtitleList;
    /**
     * Frame set of the current tab. Each int[] holds eight drawable resource ids that
     * combinateFrame reads by index. Tab changes and restored selections replace its contents in
     * place.
     */
    private ArrayList<int[]> mList;
    private AddPictureFrameAdapter mAdapter;
    private CenterLayoutManager mLayoutManager;

    /**
     * Tab whose frames are currently listed. pictureItemOnclik stores it as the image's
     * selectFrameType, so it must be updated whenever mList is refilled.
     */
    private int tabPosition;
    private ArrayList<View> mViewList;
    @BindView(R.id.rl_vp_parent)
    RelativeLayout rlVpParent;

    /**
     * One MediaInfo per image, indexed like the pager pages and mBitMapList. isAddPicture,
     * selectFrameType and selectFrameContent hold each image's frame choice, and filePath, width
     * and height are rewritten after saving.
     */
    private ArrayList<MediaInfo> mArrayExtra;

    /**
     * With paddDistance at, say, 39 px, paddDistanceVP is 39 / 2 + 2 = 21 px, and
     * paddBottomDistance at 66 px gives paddBottomDistanceVP = 66 / 2 + 3 = 36 px.
     */
    private int paddDistance;//间隙
    private int paddDistanceVP;//上下左右间隙
    private int paddBottomDistance;//底部间隙
    private int paddBottomDistanceVP;//底部间隙

    /**
     * Room for a page. combinateFrame fits portrait images to the height and other images to the
     * width.
     */
    private int mViewPagerWidth;
    private int mViewPagerHeight;
    private String mWhere;
    /**
     * Unframed, already rotated previews in mArrayExtra order. Every framing call composes from
     * these, so frames never stack on one another.
     */
    ArrayList<Bitmap> mBitMapList;
    private ExitableLoadingDialog mAlertUtil;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWhere = getIntent().getStringExtra("where");

        mContext = this;
        mBitMapList = new ArrayList<>();

        paddDistance = DisplayUtils.dpToPxOffset(mContext, 13);
        paddDistanceVP = paddDistance / 2 + 2;

        paddBottomDistance = DisplayUtils.dpToPxOffset(mContext, 22);
        paddBottomDistanceVP = paddBottomDistance / 2 + 3;


        mArrayExtra = getIntent().getParcelableArrayListExtra("video-file-path");
        mAlertUtil = ExitableLoadingDialog.getInstance();

        EdgeImageCatalog edgeImageCatalog = new EdgeImageCatalog(mContext);

        // The frame catalogue is built only once per process and then reused from GlobalData on
        // later launches.
        if (GlobalData.pickedRanges == null) {
            GlobalData.pickedRanges = edgeImageCatalog.getImageSets();
        }
        mtitleList = edgeImageCatalog.getCategoryNames();


        mViewPagerWidth = DisplayUtils.screenWidth(mContext);
        // Page height is the screen height minus 167 dp of fixed bars and the status bar.
        mViewPagerHeight = DisplayUtils.screenHeight(mContext) - DisplayUtils.dpToPx(mContext, 77) - DisplayUtils.dpToPx(mContext, 48)
                - DisplayUtils.dpToPx(mContext, 42) - DisplayUtils.statusBarHeight(mContext);
        initRecycleView();
        // Message 1 makes the handler show the loading dialog and decode on a worker thread.
        handler.sendEmptyMessage(1);
    }

    /**
     * Only message 1 is handled. It shows the dialog on the UI thread, then runs compressBitMap
     * off it, because decoding and scaling every image would block the UI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mAlertUtil.show(mContext);
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        compressBitMap();
                    }
                };
                thread.start();
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the worker thread and recurses once per image, using the compressBitmap field as its
     * cursor, so the stack depth equals the image count. Each image is rotated by the degree
     * ImageRotateUtils reports, then scaled by combinateFrame with no frame. The null-frame branch
     * of combinateFrame also clears isAddPicture on the entry at the pager's current item. When
     * the cursor passes the last image, the pager is built and the dialog is dismissed on the UI
     * thread.
     */
    public void compressBitMap() {
        if (compressBitmap >= mArrayExtra.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initViewPager();
                    mAlertUtil.dismiss(mContext);
                }
            });
            return;
        }
        int rotationDegree = ImageRotateUtils.getRotationDegree(mArrayExtra.get(compressBitmap).filePath);
        Bitmap bitmap = null;
        // On the rotation path, any exception, including a failed decode, ends in the same error
        // toast and finish as a null decode on the unrotated path. Nothing is added to mBitMapList
        // for that image.
        if (rotationDegree != 0) {
            try {
                bitmap = combinateFrame(ImageRotateUtils.
                        rotateBitmap(fileDecodeBitmap(mArrayExtra.get(compressBitmap).filePath),
                                rotationDegree), null);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext,"数据有误，请重新选择");
                        mAlertUtil.dismiss(mContext);
                    }
                });
                finish();
                return;
            }

        } else {
            Bitmap source = fileDecodeBitmap(mArrayExtra.get(compressBitmap).filePath);
            if (source == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext,"数据有误，请重新选择");
                        mAlertUtil.dismiss(mContext);
                    }
                });
                finish();
                return;
            }
            bitmap = combinateFrame(source, null);
        }
        // The preview for index compressBitmap is appended, so the list order matches mArrayExtra
        // only because images are processed strictly in sequence.
        mBitMapList.add(bitmap);
        compressBitmap++;
        compressBitMap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_step://下一步
                if (mAlertUtil != null) {
                    mAlertUtil.show(mContext);
                }
                updataImg();
                break;
            default:
                break;
        }
    }

    /**
     * compressBitmap indexes the next image to decode and currentImg the next to save. Neither is
     * reset, so tapping "next" again after a stopped save resumes at the same image.
     */
    int compressBitmap = 0;
    int currentImg = 0;
    /**
     * Walks images from currentImg. Unframed images are skipped by recursion, while framed ones
     * advance only through saveImageToGallery, which increments currentImg and calls back here.
     * Past the last image, a non-null "where" extra posts MediaEvent(1) and opens
     * CommunityEditActivity with the updated list. Otherwise the list is returned as the result.
     */
    public void updataImg() {
        if (currentImg >= mArrayExtra.size()) {
            if (mAlertUtil != null) {
                mAlertUtil.dismiss(mContext);
            }
            if (mWhere != null){
                EventBus.getDefault().post(new MediaEvent(1));
                Intent intent = new Intent(mContext, CommunityEditActivity.class);
                intent.putExtra("where", mWhere);
                intent.putExtra("video-file-path", mArrayExtra);
                startActivity(intent);
                finish();
            }else {
                finishPage();
            }
            return;
        }
        if (mArrayExtra.get(currentImg).isAddPicture){
            // The composed framed bitmap is read back from the page's ImageView, found through the
            // position tag that ViewAdapter sets.
            View view = viewPager.findViewWithTag(currentImg);
            if (view != null) {
                ImageView imageView = ((ImageView) view.findViewById(R.id.iv_edge));
                saveImageToGallery(mContext, currentImg, ((BitmapDrawable) imageView.getDrawable()).getBitmap());
            }
        }else {
            currentImg++;
            updataImg();
        }
    }

    //保存到相册
    public void saveImageToGallery(Context context, int position, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "shy");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "shy_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            if (mAlertUtil != null) {
                mAlertUtil.dismiss(mContext);
            }
            return;
        }
        // 其次把文件插入到系统图库
        String absolutePath = file.getAbsolutePath();
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    absolutePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        // The saved file is decoded again only to record its pixel size. The entry's filePath is
        // then pointed at the saved JPEG, so later screens use the framed image.
        Bitmap bitmap1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/shy/" + fileName);
        mArrayExtra.get(position).filePath = Environment.getExternalStorageDirectory() + "/shy/" + fileName;
        mArrayExtra.get(position).width = bitmap1.getWidth();
        mArrayExtra.get(position).height = bitmap1.getHeight();
        currentImg++;
        updataImg();

    }

    //完成返回数据
    public void finishPage() {
        Intent intent = new Intent();
        intent.putExtra("video-file-path", mArrayExtra);
        // Result code 1 carries the list with the updated paths and sizes back to the caller.
        setResult(1, intent);
        finish();
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_add_picture_frame);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_picture_frame;
    }


    @Override
    public void wingetListener() {
        tvNextStep.setOnClickListener(this);
        xtabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Guards against tab events arriving before initRecycleView has created the list
                // and adapter.
                if (mList != null) {
                    try {
                        tabPosition = tab.getPosition();
                        mList.clear();
                        mList.addAll(GlobalData.pickedRanges.get(tab.getPosition()));
                        // The current image's saved frame is highlighted only when it belongs to
                        // the newly selected tab. Otherwise selection is cleared with -1 and the
                        // strip scrolls back to the start.
                        if (mArrayExtra.get(viewPager.getCurrentItem()).selectFrameType == tabPosition) {
                            mAdapter.selectedPosition = mArrayExtra.get(viewPager.getCurrentItem()).selectFrameContent;
                        } else {
                            mAdapter.selectedPosition = -1;

                        }
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.selectedPosition != -1) {
                            mLayoutManager.smoothScrollToPosition(recycleView, new RecyclerView.State(),
                                    mAdapter.selectedPosition);
                        } else {
                            mLayoutManager.smoothScrollToPosition(recycleView, new RecyclerView.State(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Framed pages restore their tab, highlighted frame and composed image. Unframed
                // pages just clear the strip's selection.
                if (mArrayExtra.get(i).isAddPicture) {
                    changeAlreaySelectImageBorder(i, mArrayExtra.get(i).selectFrameType, mArrayExtra.get(i).selectFrameContent);
                } else {
                    mAdapter.selectedPosition = -1;
                    mAdapter.notifyDataSetChanged();
                    mLayoutManager.smoothScrollToPosition(recycleView, new RecyclerView.State(), 0);
                }

                if (mAdapter.selectedPosition != -1) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Called on the UI thread once all previews are decoded. It inflates one page per image and
     * shows that image's unframed preview. Setting the offscreen limit to the image count keeps
     * every page attached, so findViewWithTag can reach any page, which updataImg needs when
     * saving all of them.
     */
    private void initViewPager() {
        mViewList = new ArrayList<>();
        for (int i = 0; i < mArrayExtra.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_add_picture_edge_item, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_edge);
            imageView.setImageBitmap(mBitMapList.get(i));
            mViewList.add(inflate);
        }
        ViewAdapter viewAdapter = new ViewAdapter(mViewList);
        viewPager.setAdapter(viewAdapter);
        viewPager.setOffscreenPageLimit(mArrayExtra.size());
    }


    // viewpage的适配器
    class ViewAdapter extends PagerAdapter {

        private List<View> datas;

        public ViewAdapter(List<View> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            datas.get(position).setTag(position);

            View view = datas.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(datas.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //初始化选择的条目
    private void initRecycleView() {
        for (int i = 0; i < mtitleList.size(); i++) {
            xtabLayout.addTab(xtabLayout.newTab().setText(mtitleList.get(i)));

        }


        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
        // Spacing decoration for the horizontal frame strip, constructed with 7.
        RecycleLeftDecoration decoration = new RecycleLeftDecoration(this, 7);
        recycleView.addItemDecoration(decoration);

        mList = new ArrayList<>();
        mList.addAll(GlobalData.pickedRanges.get(0));
        mAdapter = new AddPictureFrameAdapter(mContext, R.layout.add_picture_frame_adapter, mList);
        mAdapter.setListener(this);

        recycleView.setAdapter(mAdapter);


        mAdapter.notifyDataSetChanged();


    }

    /**
     * With a null frame, the source is simply scaled onto a white RGB_565 bitmap. With an int[]
     * frame, eight resource pieces surround the image with white margins. Sizes keep the aspect
     * ratio using integer division. For example, a 3000x4000 portrait source with a 1600 px page
     * and margins of 21 and 36 gets srcHeight 1600 - 100 - 57 = 1443 and srcWidth 1443 * 3000 /
     * 4000 = 1082. A square source takes the width branch.
     */
    private Bitmap combinateFrame(Bitmap sourcBitmap, Object objectList) {
        Bitmap bitmap;
        int srcWidth = sourcBitmap.getWidth();
        int srcHeight = sourcBitmap.getHeight();
        if (sourcBitmap.getHeight() > sourcBitmap.getWidth()) {
            srcHeight = mViewPagerHeight - 100 - (paddDistanceVP + paddBottomDistanceVP);
            srcWidth = srcHeight * sourcBitmap.getWidth() / sourcBitmap.getHeight();
        } else {
            srcWidth = mViewPagerWidth - 100 - paddDistanceVP * 2;
            srcHeight = srcWidth * sourcBitmap.getHeight() / sourcBitmap.getWidth();
        }
        if (objectList instanceof int[]) {

            int[] list = (int[]) objectList;
            // Marks whichever image is on the current page as framed, or unframed in the else
            // branch. This keeps the flag that updataImg checks in line with what is shown.
            mArrayExtra.get(viewPager.getCurrentItem()).isAddPicture = true;
            Bitmap bitmapLeft = decodeBitmap(list[7]);
            // All eight pieces share one scale derived from the list[7] piece. Up to 40 px tall it
            // is scaled by 3.2, for example 30 becomes 96. Taller pieces are scaled to exactly 128
            // px, for example 64 gives a ratio of 2.0.
            if (3.2 * bitmapLeft.getHeight() <= 128) {
                scaleRatio = 3.2f;
            } else {
                scaleRatio = 128f / (float) bitmapLeft.getHeight();
            }

            bitmapLeft = big(bitmapLeft);
            Bitmap bitmapLeftTop = big(decodeBitmap(list[0]));
            Bitmap bitmapLeftBottom = big(decodeBitmap(list[2]));
            Bitmap bitmapRightTop = big(decodeBitmap(list[4]));
            Bitmap bitmapRightBottom = big(decodeBitmap(list[6]));
            Bitmap bitmapBottom = big(decodeBitmap(list[3]));
            Bitmap bitmapTop = big(decodeBitmap(list[1]));
            Bitmap bitmapRight = big(decodeBitmap(list[5]));


            int leftTopWidth = bitmapLeftTop.getWidth();
            int leftTopHeight = bitmapLeftTop.getHeight();
            int rightHeight = bitmapRightBottom.getHeight();
            int topWidthoffest = bitmapTop.getWidth();
            int rightwidthoffest = bitmapRight.getWidth();
            int bottomHeightoffest = bitmapBottom.getHeight();
            int leftHehightoffest = bitmapLeft.getHeight();

            // The canvas is the image plus one piece width on each side and 2 x paddDistance. Its
            // height adds paddDistance on top and the larger paddBottomDistance below, so the
            // bottom margin is wider.
            int moveRightSpace = topWidthoffest + srcWidth;
            int totalWidth = moveRightSpace + rightwidthoffest + paddDistance * 2;

            int moveBottomSpace = leftHehightoffest + srcHeight;
            int totalHeight = moveBottomSpace + bottomHeightoffest + (paddDistance + paddBottomDistance);

            bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);//初始化画布
            Paint bitmapPaint = new Paint();
            bitmapPaint.setColor(Color.WHITE);
            Rect rect = new Rect(0, 0, totalWidth, totalHeight);
            canvas.drawRect(rect, bitmapPaint);


            Matrix matrix = new Matrix();
            // preScale after postTranslate scales the source to srcWidth x srcHeight first and
            // then shifts it inside the frame's left column and top row.
            matrix.postTranslate(paddDistance + topWidthoffest, paddDistance + leftHehightoffest);
            float scaleW = (float) srcWidth / (float) sourcBitmap.getWidth();
            float scaleH = (float) srcHeight / (float) sourcBitmap.getHeight();
            matrix.preScale(scaleW, scaleH);

            canvas.drawBitmap(sourcBitmap, matrix, null);

            // Corners go at the four outer positions: list[0] top-left, list[2] bottom-left,
            // list[6] top-right and list[4] bottom-right.
            canvas.drawBitmap(bitmapLeftTop, paddDistance, paddDistance, null);
            canvas.drawBitmap(bitmapLeftBottom, paddDistance, paddDistance + moveBottomSpace, null);
            canvas.drawBitmap(bitmapRightBottom, paddDistance + moveRightSpace, paddDistance, null);
            canvas.drawBitmap(bitmapRightTop, paddDistance + moveRightSpace, paddDistance + moveBottomSpace, null);


            // Edge pieces are stretched along one axis only. list[1] and list[5] stretch to
            // srcHeight for the left and right columns, and list[7] and list[3] stretch to
            // srcWidth for the top and bottom rows.
            Bitmap newBitmapTop = getNewBitmap(bitmapTop, 0, srcHeight);
            canvas.drawBitmap(newBitmapTop, paddDistance, leftTopHeight + paddDistance, null);

            Bitmap newBitmapRight = getNewBitmap(bitmapRight, 0, srcHeight);
            canvas.drawBitmap(newBitmapRight, paddDistance + moveRightSpace, rightHeight + paddDistance, null);


            Bitmap newBitmapLeft = getNewBitmap(bitmapLeft, srcWidth, 0);
            canvas.drawBitmap(newBitmapLeft, leftTopWidth + paddDistance, paddDistance, null);

            Bitmap newBitmapBottom = getNewBitmap(bitmapBottom, srcWidth, 0);
            canvas.drawBitmap(newBitmapBottom, topWidthoffest + paddDistance, moveBottomSpace + paddDistance, null);

            // Every intermediate piece is recycled, but the source is not. When reached from
            // changeImageBorder or changeAlreaySelectImageBorder, the source is the stored preview
            // in mBitMapList that later calls compose again.
            newBitmapBottom.recycle();
            newBitmapLeft.recycle();
            newBitmapRight.recycle();
            newBitmapTop.recycle();

            bitmapLeftTop.recycle();
            bitmapLeftBottom.recycle();
            bitmapRightTop.recycle();
            bitmapRightBottom.recycle();
            bitmapBottom.recycle();
            bitmapLeft.recycle();
            bitmapTop.recycle();
            bitmapRight.recycle();

            canvas.save();
            canvas.restore();
            return bitmap;
        } else {
            mArrayExtra.get(viewPager.getCurrentItem()).isAddPicture = false;
            bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);//初始化画布
            Paint bitmapPaint = new Paint();
            bitmapPaint.setColor(Color.WHITE);
            Rect rect = new Rect(0, 0, srcWidth, srcHeight);
            canvas.drawRect(rect, bitmapPaint);

            Matrix matrix = new Matrix();
            float scaleW = (float) srcWidth / (float) sourcBitmap.getWidth();
            float scaleH = (float) srcHeight / (float) sourcBitmap.getHeight();
            matrix.setScale(scaleW, scaleH);
            canvas.drawBitmap(sourcBitmap, matrix, null);


            canvas.save();
            canvas.restore();
        }
        return bitmap;

    }

    /**
     * Decodes a frame piece at full size as RGB_565 with dithering. The bounds-only flag is
     * cleared before decoding.
     */
    public Bitmap decodeBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        opt.inJustDecodeBounds = false;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inDither = true;
        return BitmapFactory.decodeResource(getResources(), resId, opt);
    }

    /**
     * Returns null when the file cannot be decoded, which compressBitMap treats as bad input.
     */
    public Bitmap fileDecodeBitmap(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, opt);
    }


    /**
     * @param bitmap    需要进行缩放的bitmap
     * @param reqWidth  缩放后的宽，0表示不变
     * @param reqHeight 缩放后的高，0表示不变
     * @return 缩放后的bitmap
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = 0.f, scaleHeight = 0.f;
        scaleWidth = ((float) reqWidth) / width;
        scaleHeight = ((float) reqHeight) / height;
        if (scaleWidth == 0) {
            scaleWidth = 1f;
        }
        if (scaleHeight == 0) {
            scaleHeight = 1f;
        }
        // 得到新的图片
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public void pictureItemOnclik(int position, boolean isSelect) {

        if (isSelect) {
            mLayoutManager.smoothScrollToPosition(recycleView, new RecyclerView.State(), position);
        }
        mArrayExtra.get(viewPager.getCurrentItem()).selectFrameType = isSelect ? tabPosition : -1;
        mArrayExtra.get(viewPager.getCurrentItem()).selectFrameContent = isSelect ? position : -1;
        changeImageBorder(isSelect ? mList.get(position) : null, true);

        Log.e("UUUUUU", "isSelect ====" + isSelect + "----posotion ---" + position);
        mAdapter.notifyDataSetChanged();
    }

    public void changeImageBorder(Object list, boolean selector) {
        // The page is looked up by its position tag. If it is not attached, nothing is redrawn,
        // although the caller has already stored the choice.
        View view = viewPager.findViewWithTag(viewPager.getCurrentItem());

        if (view != null) {
            ImageView imageView = ((ImageView) view.findViewById(R.id.iv_edge));
            imageView.setImageBitmap(combinateFrame(mBitMapList.get(viewPager.getCurrentItem()), list));
        }

    }

    /**
     * @param i           当前选中的是哪一个图片
     * @param tabPosition 那个框框
     * @param position    框框的第几个
     */
    public void changeAlreaySelectImageBorder(int i, int tabPosition, int position) {
        if (mList == null || mAdapter == null || viewPager == null) {
            return;
        }
        mList.clear();
        mList.addAll(GlobalData.pickedRanges.get(tabPosition));
        mAdapter.selectedPosition = position;
        mAdapter.notifyDataSetChanged();

        mLayoutManager.smoothScrollToPosition(recycleView, new RecyclerView.State(), mAdapter.selectedPosition);
        xtabLayout.setScrollPosition(tabPosition, 0, true);
        this.tabPosition = tabPosition;
        View view = viewPager.findViewWithTag(i);
        if (view != null) {
            ImageView imageView = ((ImageView) view.findViewById(R.id.iv_edge));
            imageView.setImageBitmap(combinateFrame(mBitMapList.get(i), mList.get(position)));
        }

    }


    /**
     * Shared scale for big(). combinateFrame assigns it before any piece is enlarged.
     */
    float scaleRatio = 0;

    private Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1 so the loading dialog and worker are not started after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Until the pager is built from them, the worker thread (compressBitMap) still reads and
        // fills these lists; the user may leave while it decodes, and then they stay for it.
        if (viewPager.getAdapter() != null) {
            mBitMapList.clear();
            mBitMapList = null;
            mArrayExtra = null;
        }

    }
}
