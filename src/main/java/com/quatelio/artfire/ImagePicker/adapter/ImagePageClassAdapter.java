/*
 * Backs a ViewPager of zoomable class images given as URL strings, with a file cache on local
 * storage in front of the network. For each page it builds a cache path under the app's files
 * directory from the URL. If that file exists, the image is loaded from it. Otherwise the image is
 * loaded from the URL and ClassApi.downloadFile2 is asked to store a copy under the same name.
 * Taps go to the optional PhotoViewClickListener. A long press stores the page URL in mImageUrl
 * and opens a popup whose save action passes that URL to HttpCallback.saveImg.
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
import com.quatelio.artfire.goToClass.request.ClassApi;
import com.quatelio.artfire.goToClass.request.ClassApiImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePageClassAdapter extends PagerAdapter {

    /**
     * Image URLs by page index, kept by reference from the constructor or setData.
     */
    private ArrayList<String> images = new ArrayList<>();
    private Activity mActivity;
    private int screenWidth;
    private int screenHeight;
    private boolean flag=false;
    private View baseView;
    /**
     * Download client created once in the constructor and reused to fill the cache for every page.
     */
    ClassApi classModel;

    /**
     * Screen metrics are read only here. The Handler is created on the constructing thread's
     * looper.
     */
    public ImagePageClassAdapter(Activity mActivity, ArrayList<String> mImages) {
        this.mActivity = mActivity;
        this.images = mImages;
        initHandler();
        DisplayMetrics dm = Utils.getScreenPix(mActivity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        classModel=new ClassApiImpl();
    }

    /**
     * Swaps the list only. Because of POSITION_NONE, a following notifyDataSetChanged rebuilds
     * every page from the new list.
     */
    public void setData(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = mActivity.getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
        PhotoView image = view.findViewById(R.id.image_a);
        // Overwritten for each page built, so it ends up holding the root of the most recent page.
        baseView=view.findViewById(R.id.image_fragment_baseview);
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Set at press time from the current list. The save action uses this URL, not the
                // cached file.
                mImageUrl=images.get(position);
                // The anchor is looked up again inside this page's own view, so the popup appears
                // under the page that was pressed.
                addPopwindow(view.findViewById(R.id.image_fragment_baseview));
                return false;
            }
        });

        ProgressBar progressBar = view.findViewById(R.id.loading);
        // path and name are shared fields that are rewritten for every page built. If getFileName
        // returned abc, name would be abcbig and path would be <files dir>/image/abcbig, which is
        // the directory and name passed to downloadFile2 below.
        path=mActivity.getFilesDir() + "/image/" + ImageUtil.getFileName(images.get(position)) + "big";
        name=ImageUtil.getFileName(images.get(position)) + "big";
        // use the cached copy if present, otherwise load from the url and cache it
        File temp=new File(path);
        if(temp.exists()){
            ImageLoader2.loadUrl(path, image);
        }else {
            // The URL load and the cache download are started separately. A later build of this
            // page takes the cached branch once the file exists.
            ImageLoader2.loadSizedUrl(images.get(position), image);
            classModel.downloadFile2(images.get(position), name, "", mActivity.getFilesDir() + "/image",mActivity);
        }


        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) listener.OnPhotoTapListener(view, x, y);
            }
        });

        // The page view is both added to the container and returned as its key, which is what
        // isViewFromObject and destroyItem rely on.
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
        // Full-screen and focusable, so input goes to the popup until it is dismissed.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //初始化控件
        TextView save = popupView.findViewById(R.id.save_on_imagesave_popwindow);
        TextView cancel = popupView.findViewById(R.id.cancel_on_imagesave_popwindow);
        ImageView cancelimg = popupView.findViewById(R.id.cancelimg_on_imagesave_popwindow);
        //添加控件事件
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved name is everything after the last '/': .../class/p1.png becomes
                // p1.png. A URL with no '/' is used whole. The empty callbacks mean no outcome is
                // reported back here.
                new com.quatelio.artfire.api.HttpCallback() {
                    @Override
                    public <T> void analysisData(String result, int code) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                }.saveImg(mImageUrl ,mImageUrl.substring(mImageUrl.lastIndexOf("/")+1,mImageUrl.length()),mActivity);
                // Closed as soon as the save starts.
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
        // Outside touches close the popup and are consumed; other touches return false and reach
        // the popup's views.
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
        // Anchored below the root view of the pressed page.
        popupWindow.showAsDropDown(v);//显示PopupWindow
        Log.i("","");
    }

    String mImageUrl;
    String name;
    String path;
    /**
     * Any incoming message shows one of two toasts, chosen by flag.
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

    Handler handler;

    /**
     * Optional; taps are ignored while it is null.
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
        // Makes notifyDataSetChanged drop and re-create every live page instead of reusing any of
        // them.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same page view that instantiateItem added.
        container.removeView((View) object);
    }
}
