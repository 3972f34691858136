/*
 * Callback that receives the position of a clicked banner item.
 */
package com.belderen.djscg.utils.Banner;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
