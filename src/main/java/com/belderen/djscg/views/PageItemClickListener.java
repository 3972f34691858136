/*
 * Callback for a click on a page item, given its view and position.
 */
package com.belderen.djscg.views;

import android.view.View;

public interface PageItemClickListener {

    void onItemClick(View v, int postion);
}
