// Stand-in for the youth Banner 1.4 library, written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
