/*
 * Binds each view field of a RedpacketViewHolder to the view with the matching id inside the row's
 * root view, and clears those fields again on unbind. The constructor does every lookup at once,
 * so all fields are set before the holder uses them. unbind may run only once per binding, because
 * a second call throws. mLeftLayout uses plain findViewById and can stay null when the layout
 * lacks that id. Every other field goes through Utils.findRequired..., which fails when the view
 * is missing or has the wrong type.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.DashLineView;

public class RedpacketActivity$RedpacketViewHolder_ViewBinding<T extends RedpacketActivity.RedpacketViewHolder> implements Unbinder {
    /**
     * Holds a value only between construction and unbind; null here marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public RedpacketActivity$RedpacketViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view yields null here instead of an error, which matches the @Nullable field
        // that the holder checks before hiding it.
        target.mLeftLayout = source.findViewById(R.id.left_layout);
        // The quoted field description appears in the failure message if R.id.lixi is absent or is
        // not a TextView.
        target.lixi = Utils.findRequiredViewAsType(source, R.id.lixi, "field 'lixi'", TextView.class);
        target.jiaxi = Utils.findRequiredViewAsType(source, R.id.jiaxi, "field 'jiaxi'", TextView.class);
        target.qitou = Utils.findRequiredViewAsType(source, R.id.touzixiane, "field 'qitou'", TextView.class);
        target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
        target.shiyongfanwei = Utils.findRequiredViewAsType(source, R.id.shiyongfanwei, "field 'shiyongfanwei'", TextView.class);
        target.common = Utils.findRequiredViewAsType(source, R.id.t_common_use, "field 'common'", TextView.class);
        target.expand = Utils.findRequiredViewAsType(source, R.id.b_expand, "field 'expand'", ImageView.class);
        // container, account and notAccount are plain Views, so no type check or cast is applied
        // to them.
        target.container = Utils.findRequiredView(source, R.id.fanwei_container, "field 'container'");
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", DashLineView.class);
        target.spaceBottom = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'spaceBottom'", DashLineView.class);
        target.account = Utils.findRequiredView(source, R.id.account, "field 'account'");
        target.notAccount = Utils.findRequiredView(source, R.id.not_account, "field 'notAccount'");
        target.unit = Utils.findRequiredViewAsType(source, R.id.t_unit, "field 'unit'", TextView.class);
        target.iv_redpack_type = Utils.findRequiredViewAsType(source, R.id.iv_redpack_type, "field 'iv_redpack_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of a successful unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLeftLayout = null;
        target.lixi = null;
        target.jiaxi = null;
        target.qitou = null;
        target.youxiaoqi = null;
        target.shiyongfanwei = null;
        target.common = null;
        target.expand = null;
        target.container = null;
        target.space = null;
        target.spaceBottom = null;
        target.account = null;
        target.notAccount = null;
        target.unit = null;
        target.iv_redpack_type = null;

        // Cleared last, after every field, so only a completed unbind turns later calls into
        // errors.
        this.target = null;
    }
}
