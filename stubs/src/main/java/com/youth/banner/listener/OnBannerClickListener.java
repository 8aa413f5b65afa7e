// Stand-in for Banner 1.4's older OnBannerClickListener: a tap on the page at this position (from 0) of the images.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
