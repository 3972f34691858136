/*
 * Each of the five rows is looked up once and cast to AlignItemView into its field. It is also
 * kept in a private view field and given a DebouncingOnClickListener that passes the tapped view
 * to openMessageList, which tells the rows apart by id. The kept views exist so that unbind can
 * remove those listeners after the activity fields are cleared. A lookup throws at bind time if an
 * id is missing or a row is not an AlignItemView.
 */
package com.belderen.djscg.ui.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

/**
 * Binds the tab bar, the two tab containers and the five message-kind rows of
 * MessageCenterActivity; each row's click goes to openMessageList.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds the row that received a click listener, so that unbind can detach it; all
   * are null after unbind.
   */
  private View viewRepeat;

  private View viewCoupon;

  private View viewRedpacket;

  private View viewExperience;

  private View viewRefund;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    // The containers are bound as plain View because showTab only changes their visibility.
    target.mAnnouncementContainer = Utils.findRequiredView(source, R.id.fl_announcement, "field 'mAnnouncementContainer'");
    target.mMessageContainer = Utils.findRequiredView(source, R.id.ll_message, "field 'mMessageContainer'");
    // The row is found once, then used both for the field, through castView, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.a_msg_repeat, "field 'mRepeatItem' and method 'openMessageList'");
    target.mRepeatItem = Utils.castView(view, R.id.a_msg_repeat, "field 'mRepeatItem'", AlignItemView.class);
    viewRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, and openMessageList switches on its id.
        target.openMessageList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_msg_coupon, "field 'mCouponItem' and method 'openMessageList'");
    target.mCouponItem = Utils.castView(view, R.id.a_msg_coupon, "field 'mCouponItem'", AlignItemView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessageList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_msg_redpacket, "field 'mRedpacketItem' and method 'openMessageList'");
    target.mRedpacketItem = Utils.castView(view, R.id.a_msg_redpacket, "field 'mRedpacketItem'", AlignItemView.class);
    viewRedpacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessageList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_msg_experience, "field 'mExperienceItem' and method 'openMessageList'");
    target.mExperienceItem = Utils.castView(view, R.id.a_msg_experience, "field 'mExperienceItem'", AlignItemView.class);
    viewExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessageList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_msg_refund, "field 'mRefundItem' and method 'openMessageList'");
    target.mRefundItem = Utils.castView(view, R.id.a_msg_refund, "field 'mRefundItem'", AlignItemView.class);
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessageList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTab = null;
    target.mAnnouncementContainer = null;
    target.mMessageContainer = null;
    target.mRepeatItem = null;
    target.mCouponItem = null;
    target.mRedpacketItem = null;
    target.mExperienceItem = null;
    target.mRefundItem = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewRedpacket.setOnClickListener(null);
    viewRedpacket = null;
    viewExperience.setOnClickListener(null);
    viewExperience = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;

    this.target = null;
  }
}
