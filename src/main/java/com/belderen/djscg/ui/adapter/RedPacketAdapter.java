/*
 * Builds ViewPager pages from a list of RedpacketModel entries, using the same two layouts as
 * JiaXiAdapter and choosing between them by type. The same decision styles each page: layoutType,
 * the model's getIsVailable() and, when mode is not 1, commonUse choose between a selectable page
 * and a greyed, unclickable one. On a selectable page, tapping b_expand with text in editText
 * writes selection state into InvestActivity through setOld2/setP2, setRedI, setHongSelectrd and
 * setRedS, then posts a RedPacEvent on the default EventBus. The jiaxi view is hidden on every
 * page; the amount, minimum investment, expiry date and product types fill the remaining text.
 * Pages rebuild on each notifyDataSetChanged, which is how a changed selection reaches b_expand.
 */
package com.belderen.djscg.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.response.RedPacEvent;
import com.belderen.djscg.response.model.RedpacketModel;
import com.belderen.djscg.ui.product.InvestActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.DashLineView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketAdapter extends PagerAdapter {
    /**
     * Held by reference; each instantiateItem call reads the entry at its position straight from
     * this list.
     */
    private List<RedpacketModel> redPacketModelList;
    private InvestActivity activity;
    private ClearableEditText editText;
    /**
     * A value of 1 selects jiaxiquan_itemview_ava and any other value selects
     * jiaxiquan_itemview_avai_2. Either layout must hold every id that is styled or filled below,
     * since nothing is null-checked.
     */
    private int type;
    private boolean isForm;
    /**
     * When false, all pages are drawn greyed out and unclickable, regardless of each model's own
     * availability.
     */
    private boolean layoutType=true;//true为可用 false为不可用
    /**
     * With 1, any model with getIsVailable() equal to 1 can be selected. Other values also require
     * commonUse to be 1.
     */
    private int mode=1;

    /**
     * Defaults layoutType to true, mode to 1 and isForm to false.
     */
    public RedPacketAdapter(InvestActivity activity, List<RedpacketModel>  redPackList, ClearableEditText editText, int  type) {
        this.activity = activity;
        this.redPacketModelList=redPackList;
        this.editText=editText;
        this.type=type;
    }

    /**
     * The avaliable argument goes into layoutType.
     */
    public RedPacketAdapter(InvestActivity activity, List<RedpacketModel>  redPackList, ClearableEditText editText, int  type, boolean avaliable, int mode, boolean isForm) {
        this.activity = activity;
        this.redPacketModelList=redPackList;
        this.editText=editText;
        this.type=type;
        this.layoutType=avaliable;
        this.mode=mode;
        this.isForm=isForm;
    }

    @Override
    public int getCount() {
        // Returns zero pages when no list was supplied.
        return redPacketModelList == null ? 0 : redPacketModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, which instantiateItem returns.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = null;
        if (type==1){
            itemView = LayoutInflater.from(activity).inflate(R.layout.jiaxiquan_itemview_ava, container, false);
        }else{
            itemView = LayoutInflater.from(activity).inflate(R.layout.jiaxiquan_itemview_avai_2, container, false);

        }
        // The view was inflated with attachToRoot false, so it is attached here; destroyItem
        // removes it again.
        container.addView(itemView);
        // Tags the page with its list index.
        itemView.setTag(position);
        TextView lixi = (TextView) itemView.findViewById(R.id.lixi);
        ImageView redpackType=(ImageView)itemView.findViewById(R.id.iv_redpack_type);
        DashLineView space=(DashLineView)itemView.findViewById(R.id.space);
        TextView t_common_use=(TextView)itemView.findViewById(R.id.t_common_use);
        RelativeLayout layout=(RelativeLayout)itemView.findViewById(R.id.layout);
        TextView jiaxi = (TextView) itemView.findViewById(R.id.jiaxi);
        TextView touzixiane = (TextView) itemView.findViewById(R.id.touzixiane);
        TextView youxiaoqi = (TextView) itemView.findViewById(R.id.youxiaoqi);
        TextView shiyongfanwei = (TextView) itemView.findViewById(R.id.shiyongfanwei);
        ImageView b_expand = (ImageView) itemView.findViewById(R.id.b_expand);
        // Declared final so the listeners can reach this model after the method returns.
        final RedpacketModel model=redPacketModelList.get(position);
        // Example: mode 1 with getIsVailable() 1 is selectable whatever commonUse holds. Mode 0
        // with getIsVailable() 1 and commonUse 0 ends up greyed.
        if (layoutType){//可用红包
            if (model.getIsVailable()==1){
                if (mode==1){
                    layout.setBackgroundResource(R.drawable.coupon_avaliable);
                    if((model.secondType!=null && model.secondType.equals("1"))||(model.secondType==null)|| (!model.secondType.equals("2")) ){

                    }
                    b_expand.setClickable(true);
                    lixi.setTextColor(activity.getResources().getColor(R.color.red_ef5c52));
                    t_common_use.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                    jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                    space.setLineColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                    t_common_use.setTextColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                    jiaxi.setTextColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                    b_expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // With an empty amount field, it shows a warning asking for the amount
                            // first and leaves all state unchanged.
                            if(editText.getText().length() < 1) {
                                DJSUtil.showWarning(activity,"请先" + "输入金额");
                                return;
                            }
                            // When the model is not selected, this records the position with
                            // setOld2, stores whether commonUse is 1 via setRedS, sets the state
                            // value 2 and posts a RedPacEvent carrying the position and 2.
                            if(!model.isSelected()) {
                                activity.setOld2(position);
                                activity.setRedS(model.commonUse==1);
                                activity.setRedI(2);
                                activity.setHongSelectrd(true);
                                EventBus.getDefault().post(new RedPacEvent(model.commonUse==1,false,true,position,2));

                            }else {
                                activity.setP2(position);
                                activity.setRedI(1);
                                activity.setHongSelectrd(false);
                                EventBus.getDefault().post(new RedPacEvent(false,true,true,-1,1));
                            }

                        }
                    });
                }else{
                    // Outside mode 1, only commonUse 1 makes an available model selectable.
                    if (model.commonUse==1){
                        layout.setBackgroundResource(R.drawable.coupon_avaliable);
                        if((model.secondType!=null && model.secondType.equals("1"))||(model.secondType==null)||(!model.secondType.equals("2")) ){
                        }
                        b_expand.setClickable(true);
                        lixi.setTextColor(activity.getResources().getColor(R.color.red_ef5c52));
                        t_common_use.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                        jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                        t_common_use.setTextColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                        space.setLineColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                        jiaxi.setTextColor(activity.getResources().getColor(R.color.colorPrimaryCg));
                        b_expand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if(editText.getText().length() < 1) {
                                    DJSUtil.showWarning(activity,"请先" + "输入金额");
                                    return;
                                }
                                // setRedS runs for both select and deselect here, unlike in the
                                // mode 1 listener.
                                activity.setRedS(model.commonUse==1);
                                if(!model.isSelected()) {
                                    activity.setOld2(position);
                                    activity.setRedI(2);
                                    activity.setHongSelectrd(true);
                                    EventBus.getDefault().post(new RedPacEvent(model.commonUse==1,false,true,position,2));

                                }else {
                                    activity.setP2(position);
                                    activity.setRedI(1);
                                    activity.setHongSelectrd(false);
                                    EventBus.getDefault().post(new RedPacEvent(false,true,true,-1,1));
                                }

                            }
                        });
                    }else{
                        // Greyed style for an available model that mode excludes; b_expand gets no
                        // listener.
                        layout.setBackgroundResource(R.drawable.coupon_expired);
                        if((model.secondType!=null && model.secondType.equals("1"))||(model.secondType==null)||(!model.secondType.equals("2")) ){
                        }
                        b_expand.setClickable(false);
                        lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                        space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                        t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));

                    }
                }
            }else{
                // Greyed and unclickable style when the model reports getIsVailable() other than
                // 1.
                layout.setBackgroundResource(R.drawable.coupon_expired);
                if((model.secondType!=null && model.secondType.equals("1"))||(model.secondType==null)|| (!model.secondType.equals("2")) ){
                }
                b_expand.setClickable(false);
                lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
                jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            }
        }else{//历史红包
            // Greyed style applied to every page when layoutType is false.
            layout.setBackgroundResource(R.drawable.coupon_expired);
            if((model.secondType!=null && model.secondType.equals("1"))||(model.secondType==null)||(!model.secondType.equals("2")) ){
            }
            b_expand.setClickable(false);
            lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
            jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
            space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
            t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
        }

        // The amount text comes from redPacketAmount through String.valueOf and reuses the lixi
        // view.
        lixi.setText(activity.getString(R.string.redpacket_amount, String.valueOf(model.redPacketAmount)));
        // Hidden on every page whichever branch ran above, so only the red-packet fields are
        // shown.
        jiaxi.setVisibility(View.GONE);
        // investMinAmount passes through Double.valueOf and NumberUtil.getMoneyDecimal to fill the
        // minimum-investment string; only a lower bound is shown.
        touzixiane.setText(activity.getString(R.string.redpacket_qitou, NumberUtil.getMoneyDecimal(Double.valueOf(model.investMinAmount))));
        youxiaoqi.setText(activity.getString(R.string.jiaxiquan_youxiaoqi, model.usableExpireDate));
        shiyongfanwei.setText(activity.getString(R.string.jiaxiquan_shiyongfanwei, DJSUtil.getRedTypeName(model.getProductTypes())));
        // A commonUse of 0 gives the text saying it cannot be combined with a jiaxiquan coupon.
        // Any other value gives the text saying it can.
        t_common_use.setText(model.commonUse==0?"不可与加息券同时使用":"可与加息券同时使用");
        // The selected look reflects the model's flag as it stood when this page was built.
        b_expand.setSelected(model.isSelected());
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager discard and rebuild every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view that instantiateItem added for this position.
        container.removeView((View) object);

    }
}
