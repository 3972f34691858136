/*
 * A title-only tab for CommonTabLayout; both icon getters return 0, the resource id that refers to
 * no drawable.
 */
package com.belderen.djscg.views;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的 Tab：只有标题，没有图标
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
