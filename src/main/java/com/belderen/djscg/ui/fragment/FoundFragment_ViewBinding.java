/*
 * Connects FoundFragment to its layout. The constructor looks up each required view, assigns the
 * seven fields the fragment marks with @BindView, and gives nine clickable views a debouncing
 * listener that forwards to link. The clicked views are kept in fields so unbind can detach their
 * listeners. unbind then nulls the fragment's fields and these references, and it may run only
 * once.
 */
package com.belderen.djscg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Clickable view kept so unbind can clear its listener; there is one such field for each
     * clickable id.
     */
    private View view2131624589;

    private View view2131624591;

    private View view2131624593;

    private View view2131624588;

    private View view2131624584;

    private View view2131624586;

    private View view2131624582;

    private View view2131624587;

    private View view2131624592;

    @UiThread
    public FoundFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a listener.
        View view;
        // A required lookup fails with an exception that names the given field description when
        // the id is absent.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // The container is both a bound field and a click target, so it is looked up once, then
        // cast, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.djbk_container, "field 'mDjbkContainer' and method 'link'");
        target.mDjbkContainer = Utils.castView(view, R.id.djbk_container, "field 'mDjbkContainer'", RelativeLayout.class);
        view2131624589 = view;
        // DebouncingOnClickListener ignores a repeated click that comes before the previous one
        // has been handled, so link is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        target.mllPushDoc = Utils.findRequiredViewAsType(source, R.id.ll_push_doc, "field 'mllPushDoc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_temp_activity1, "field 'mivTempActivity1' and method 'link'");
        target.mivTempActivity1 = Utils.castView(view, R.id.iv_temp_activity1, "field 'mivTempActivity1'", ImageView.class);
        view2131624591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        target.mllStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_stautsbar, "field 'mllStatusBar'", LinearLayout.class);
        target.mllActivityImg = Utils.findRequiredViewAsType(source, R.id.ll_activityIMG, "field 'mllActivityImg'", LinearLayout.class);
        // Views bound only for their click need no field on the fragment; the reference kept here
        // is enough.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'link'");
        view2131624593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.calculater, "method 'link'");
        view2131624588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_center, "method 'link'");
        view2131624584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.help_center, "method 'link'");
        view2131624586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.about_dj, "method 'link'");
        view2131624582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.coupon_center, "method 'link'");
        view2131624587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_temp_activity2, "method 'link'");
        view2131624592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.link(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment drop its references to views that are being torn
        // down.
        target.mTitleBar = null;
        target.mSwipeRefresh = null;
        target.mDjbkContainer = null;
        target.mllPushDoc = null;
        target.mivTempActivity1 = null;
        target.mllStatusBar = null;
        target.mllActivityImg = null;

        // Removing each listener breaks the path from the view back to the fragment through link.
        view2131624589.setOnClickListener(null);
        view2131624589 = null;

        view2131624591.setOnClickListener(null);
        view2131624591 = null;

        view2131624593.setOnClickListener(null);
        view2131624593 = null;

        view2131624588.setOnClickListener(null);
        view2131624588 = null;

        view2131624584.setOnClickListener(null);
        view2131624584 = null;

        view2131624586.setOnClickListener(null);
        view2131624586 = null;

        view2131624582.setOnClickListener(null);
        view2131624582 = null;

        view2131624587.setOnClickListener(null);
        view2131624587 = null;

        view2131624592.setOnClickListener(null);
        view2131624592 = null;

        this.target = null;
    }
}
