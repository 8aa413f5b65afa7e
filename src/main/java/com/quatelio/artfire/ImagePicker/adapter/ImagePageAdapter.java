/*
 * Backs a ViewPager of full-screen zoomable images given as URL strings. Each page is inflated
 * from one layout when the pager asks for it, its PhotoView is filled through ImageLoader2, and
 * taps are forwarded to the optional PhotoViewClickListener. A long press first stores that page's
 * URL in mImageUrl and then opens a full-screen popup whose save action hands mImageUrl to
 * HttpCallback.saveImg. Because every page reports POSITION_NONE, calling setData and then
 * notifyDataSetChanged rebuilds all pages.
 */
package com.quatelio.artfire.ImagePicker.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.imagepicker.util.Utils;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePageAdapter extends PagerAdapter {

    /**
     * Image URLs by page index. The list passed to the constructor or setData is kept by
     * reference, so later edits by the caller change what getCount and newly built pages see.
     */
    private ArrayList<String> images = new ArrayList<>();
    private Activity mActivity;
    /**
     * Screen size in pixels, read once in the constructor; later changes to the display do not
     * update these fields.
     */
    private int screenWidth;
    private int screenHeight;
    private boolean flag=false;
    /**
     * Root of the page most recently built by instantiateItem, overwritten each time the pager
     * creates a page.
     */
    private View baseView;
    /**
     * Created by initHandler; it shows a toast for any message it receives.
     */
    Handler handler;

    /**
     * initHandler runs here, so the no-argument Handler is bound to the looper of the thread that
     * builds the adapter.
     */
    public ImagePageAdapter(Activity mActivity, ArrayList<String> mImages) {
        this.mActivity = mActivity;
        this.images = mImages;
        initHandler();
        DisplayMetrics dm = Utils.getScreenPix(mActivity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Only swaps the list reference. The pager sees the change after notifyDataSetChanged, which
     * rebuilds every page through getItemPosition.
     */
    public void setData(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
        PhotoView image = view.findViewById(R.id.image_a);
        // Held in a final local so the long-press callback anchors the popup to this page, not to
        // whatever baseView holds by then.
        final View pageBaseView = view.findViewById(R.id.image_fragment_baseview);
        baseView=pageBaseView;
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Read at press time from the current list, using the index the page was built
                // with; the popup's save action reads this field.
                mImageUrl=images.get(position);
                addPopwindow(pageBaseView);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        ProgressBar progressBar = view.findViewById(R.id.loading);
        ImageLoader2.loadSizedUrlPlaceholder(images.get(position), image);

        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) listener.OnPhotoTapListener(view, x, y);
            }
        });

        // The page view itself is added and returned as the page key, so isViewFromObject can
        // compare by identity and destroyItem can cast the key back to View.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void addPopwindow(View v) {
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.imagesave_popwindow, null);
        // Full-screen and focusable, so the popup takes input until it is dismissed.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //初始化控件
        TextView save = popupView.findViewById(R.id.save_on_imagesave_popwindow);
        TextView cancel = popupView.findViewById(R.id.cancel_on_imagesave_popwindow);
        ImageView cancelimg = popupView.findViewById(R.id.cancelimg_on_imagesave_popwindow);
        //添加控件事件
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HttpCallback() {
                    @Override
                    public <T> void analysisData(String result, int code) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                }.saveImg(mImageUrl ,mImageUrl.substring(mImageUrl.lastIndexOf("/")+1,mImageUrl.length()),mActivity);
                // Dismissed straight after the save is started, without waiting for its outcome.
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancelimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //设置popwindow的一些选项
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A touch outside the popup dismisses it and is consumed. Returning false for other
        // touches lets them reach the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("POPWINDOW", "onTouch : ");
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();

                    return true;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparentlightgrey));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Placed below the root view of the page that was long-pressed.
        popupWindow.showAsDropDown(v);//显示PopupWindow

        Log.i("","");
    }

    String mImageUrl;
    /**
     * Every message is handled the same way: flag picks which of the two toast texts is shown.
     */
    void initHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (flag) {
                    ToastHelper.showToast(mActivity,"  图片已保存  ");
                } else {
                    ToastHelper.showToast(mActivity,"  图片保存失败  ");
                }
            }
        };
    }

    /**
     * Optional. While it is null, taps on images do nothing.
     */
    public PhotoViewClickListener listener;

    public void setPhotoViewClickListener(PhotoViewClickListener l) {
        this.listener = l;
    }

    //单击图片的点击事件监听接口
    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }


    @Override
    public int getItemPosition(Object object) {
        // Because no page keeps its position, notifyDataSetChanged destroys and re-creates every
        // live page.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem; the key is that same page view.
        container.removeView((View) object);
    }
}
