// Stand-in for com.youth.banner's OnBannerListener (com.youth.banner:banner): a click on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
