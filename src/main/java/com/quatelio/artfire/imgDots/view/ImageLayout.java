/*
 * Shows an image with a layer of tag point views drawn on top of it, and keeps both layers the
 * same size. showImage either takes a size from the caller or fetches the bitmap with Glide to fit
 * it to the screen width, then sizes the image and points layer and calls layoutPoints.
 * layoutPoints places one ImgPointLeft or ImgPointRight per entry of the list given to
 * setPointData, using each entry's stored width and height fractions. That list must be set before
 * the first layout. While the image is zoomed, the points layer is hidden.
 */
package com.quatelio.artfire.imgDots.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.imgDots.adapter.ImageActionListener;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;

public class ImageLayout extends FrameLayout implements View.OnClickListener{

    MatrixImageView imageView;
    FrameLayout pointsLayer;

    ArrayList<PointSimple> points;
    private ImgPoint.PointActionListener widgetListener;
    private ImgPoint.PointLongClickListener longListener;

    Context context;


    public ImageLayout(Context context) {
        this(context,null);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        this.context = context;
        View view = inflate(context, R.layout.layout_imgview_point,this);
        imageView = (MatrixImageView)view.findViewById(R.id.imgBg);
        pointsLayer = (FrameLayout)view.findViewById(R.id.layouPoints);
        // Point positions are computed for the unzoomed size, so the layer is hidden while zoomed
        // and shown again when zoom returns to normal.
        imageView.setOnZoomListener(new MatrixImageView.OnZoomListener() {
            @Override
            public void onZoomChanged(boolean isZoomed) {
                if(isZoomed){
                    pointsLayer.setVisibility(View.GONE);
                }else{
                    pointsLayer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only forwards the listener to the inner MatrixImageView; ImageLayout itself does not handle
     * long presses.
     */
    public void setOnViewOnLongCliclListener(MatrixImageView.OnViewLongClickListener listener){
        imageView.setOnViewOnlongCliclListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//测量大小时候
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {//控件大小修改的时候
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Counts completed layouts over the life of this view and is never reset in this code. In the
     * Glide path it also serves as the index of the entry in pointS whose scale fractions get
     * recomputed.
     */
    int loadCount = 0;

    /**
     * Holds the Glide target of the pending bitmap load, so the next showImage call can cancel it.
     */
    private SimpleTarget<Bitmap> imageTarget;

    public  void  showImage(int widths, int hesght, final String imageUrl, final int position, final ArrayList<PointSimple> pointS, final ImageActionListener listener){

        // Cancelling the previous load stops an earlier, slower request from resizing the layers
        // after a newer image has been requested.
        if(imageTarget!=null){
            Glide.clear(imageTarget);
            imageTarget = null;
        }

        // With both sizes nonzero, the caller's size is used directly and no bitmap is fetched.
        // For example, the call could pass back the width and height that setImgWh reported
        // earlier. If either size is zero, the Glide path measures the image instead.
        if(widths!=0 && hesght!=0){
            ViewGroup.LayoutParams  layoutParams = imageView.getLayoutParams();
            layoutParams.width=widths;
            layoutParams.height=hesght;
            imageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams  sparams = pointsLayer.getLayoutParams();
            sparams.width=widths;
            sparams.height=hesght;
            pointsLayer.setLayoutParams(sparams);

            ImageLoader2.loadSizedUrl(imageUrl,imageView);
            layoutPoints(widths,hesght);
            loadCount ++;

        }else{
            // An empty or null URL is replaced by the text "null". The same string url is later
            // handed to ImageLoader2.
            final String url = TextUtils.isEmpty(imageUrl) ? "null" :imageUrl;

            // The Referer header is set from AppConfig so that the image host accepts the request.
            GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                    .addHeader(AppConfig.refererHeader, AppConfig.baseUrl)
                    .build());

            // The request follows the Activity's lifecycle, and the next showImage call clears
            // it, so its callback does not arrive after this view or its Activity is gone.
            imageTarget = Glide.with(context)
                    .load(glideUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.defult)
                    .error(R.mipmap.defult)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                            // Glide hands over the decoded bitmap only so its size can be
                            // measured. The image the user sees is loaded separately by
                            // ImageLoader2.
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Dividing as Float keeps the fraction that integer division would
                            // drop. For example, a 800x1200 bitmap gives 1.5.
                            Float floatHW =Float.valueOf(height)/Float.valueOf(width);
                            Log.e("width_height","width "+width+"--------height "+height);
                            // The context is cast to Activity to read the display metrics, so this
                            // view must be created with an Activity context or the cast throws.
                            DisplayMetrics dm = new DisplayMetrics();
                            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                            //当前页面的得到的屏幕的宽
                            int ScreenWidth = dm.widthPixels;
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width=ScreenWidth;
                            // The height keeps the bitmap's aspect ratio at full screen width. For
                            // example, a width of 1080 and a ratio of 1.5 give (int) 1620.0 =
                            // 1620.
                            layoutParams.height=(int) (ScreenWidth*floatHW);
                            imageView.setLayoutParams(layoutParams);
                            if(listener!=null){
                                // The size reaches the listener as a comma-separated string, for
                                // example "1080,1620".
                                listener.setImgWh(position,ScreenWidth+","+layoutParams.height);
                            }

                            ViewGroup.LayoutParams  sparams = pointsLayer.getLayoutParams();
                            sparams.width=ScreenWidth;
                            sparams.height=layoutParams.height;
                            pointsLayer.setLayoutParams(sparams);

                            ImageLoader2.loadSizedUrl(url,imageView);

                            if(pointS!=null){
                                // This runs only when pointS has an entry at index loadCount. That
                                // entry's pixel location becomes a fraction of the shown size. For
                                // example, locationX 540 over 1080 gives 0.5, and locationY 810
                                // over 1620 gives 0.5.
                                if(pointS.size()>loadCount){
                                    Log.e("TTTT",pointS.size()+"====pointS---"+loadCount+"-----"+ScreenWidth+"------"+height+"----"+position);
                                    pointS.get(loadCount).width_scale = pointS.get(loadCount).locationX/ Float.valueOf(ScreenWidth);
                                    pointS.get(loadCount).height_scale = pointS.get(loadCount).locationY/Float.valueOf(layoutParams.height);
                                }
                            }

                            layoutPoints(ScreenWidth,layoutParams.height);
                            loadCount++;
                        }
                    });

        }
    }

    /**
     * The list is kept by reference, so changes the caller makes show up at the next layoutPoints.
     * The listener is passed to every point view created later.
     */
    public void setPointData(ArrayList<PointSimple>points, ImgPoint.PointActionListener listener){
        this.points = points;
        this.widgetListener = listener;
    }

    public void setPointOnLongListener(ImgPoint.PointLongClickListener listener){
        this.longListener = listener;
    }

    /**
     * Rebuilds all point views from scratch on each call. The margins place the point's anchor at
     * fraction times size. For example, 1080 * 0.5 = 540 px, minus a fixed dp offset: 16.5 dp for
     * direction 2 (the left variant) and 80.5 dp otherwise (the right variant). The top margin
     * always subtracts 16.5 dp.
     */
    public void layoutPoints(int mWith,int mHeigth) {
        pointsLayer.removeAllViews();
        for(int index = 0; index<points.size();index++) {
            double width_scale = points.get(index).width_scale;
            double height_scale = points.get(index).height_scale;
            ImgPoint point;
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (mHeigth * height_scale) - DisplayUtils.dp2px(context, 16.5f);
            if (points.get(index).direction == 2) {
                point = new ImgPointLeft(context);
                params.leftMargin = (int) (mWith * width_scale) - DisplayUtils.dp2px(context, 16.5f);
            } else {
                point = new ImgPointRight(context);
                params.leftMargin = (int) (mWith * width_scale) - DisplayUtils.dp2px(context, 80.5f);
            }
            point.setData(points.get(index));
            //设置监听
            point.setWidgetListener(widgetListener);
            // The long-press listener is attached only when one was set, so otherwise point long
            // presses reach no listener.
            if(longListener!=null){
                point.setOnLongListener(longListener);
            }
            pointsLayer.addView(point, params);
        }
    }

    /**
     * Only the views are removed. The points list stays, so a later layoutPoints call recreates
     * them.
     */
    public void clearPoints(){
        pointsLayer.removeAllViews();
    }

    @Override
    public void onClick(View v) {

    }
}
