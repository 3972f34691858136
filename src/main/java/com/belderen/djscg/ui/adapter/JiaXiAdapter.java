/*
 * Turns a list of JiaxiquanModel entries into ViewPager pages, one inflated view per entry, and
 * picks one of two layouts by type. Each page is styled either as selectable or as greyed out. The
 * choice depends on layoutType, the model's getIsVailable() and, when mode is not 1, its commonUse
 * flag. On a selectable page, tapping b_expand while editText holds text pushes selection state
 * into the InvestActivity through its setters and posts a JiaXiEvent on the default EventBus. The
 * adapter never writes a model's selected flag; it reads isSelected() when it builds a page, and
 * getItemPosition makes every page rebuild on notifyDataSetChanged so that a changed selection can
 * appear.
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
import com.belderen.djscg.response.JiaXiEvent;
import com.belderen.djscg.response.model.JiaxiquanModel;
import com.belderen.djscg.ui.product.InvestActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.DashLineView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JiaXiAdapter extends PagerAdapter {
    /**
     * Held by reference, so getCount and instantiateItem always read the caller's current list
     * contents.
     */
    private List<JiaxiquanModel> mJiaxiquanModelList;
    private InvestActivity activity;
    private ClearableEditText editText;
    /**
     * A value of 1 picks the jiaxiquan_itemview_ava layout and any other value picks
     * jiaxiquan_itemview_avai_2. Both layouts must contain every id used in instantiateItem,
     * because the looked-up views are used without null checks.
     */
    private int type;
    private boolean isFrom;
    /**
     * When false, every page is drawn greyed out and unclickable, whatever the model says.
     */
    private boolean layoutType=true;//true为可用 false为不可用
    /**
     * With 1, every model whose getIsVailable() is 1 can be selected. With any other value, such a
     * model also needs commonUse equal to 1.
     */
    private int mode=1;

    /**
     * Leaves layoutType true, mode 1 and isFrom false, so only each model's availability decides
     * how its page is styled.
     */
    public JiaXiAdapter(InvestActivity activity, List<JiaxiquanModel>  jiaxiquanModelList, ClearableEditText editText, int  type) {
        this.activity = activity;
        this.mJiaxiquanModelList=jiaxiquanModelList;
        this.editText=editText;
        this.type=type;
    }
    /**
     * The avaliable argument is stored as layoutType; mode and isFrom are kept as given.
     */
    public JiaXiAdapter(InvestActivity activity, List<JiaxiquanModel>  jiaxiquanModelList, ClearableEditText editText, int  type, boolean avaliable,int mode,boolean isFrom) {
        this.activity = activity;
        this.mJiaxiquanModelList=jiaxiquanModelList;
        this.editText=editText;
        this.type=type;
        this.layoutType=avaliable;
        this.mode=mode;
        this.isFrom=isFrom;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return mJiaxiquanModelList == null ? 0 : mJiaxiquanModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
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
        // The view was inflated with attachToRoot false, so it has to be attached here;
        // destroyItem does the matching removal.
        container.addView(itemView);
        // Tags the page with the list index it was built for.
        itemView.setTag(position);
        TextView lixi = (TextView) itemView.findViewById(R.id.lixi);
        TextView t_common_use=(TextView)itemView.findViewById(R.id.t_common_use);
        DashLineView space=(DashLineView)itemView.findViewById(R.id.space);
        TextView jiaxi = (TextView) itemView.findViewById(R.id.jiaxi);
        TextView touzixiane = (TextView) itemView.findViewById(R.id.touzixiane);
        RelativeLayout layout=(RelativeLayout)itemView.findViewById(R.id.layout);
        TextView youxiaoqi = (TextView) itemView.findViewById(R.id.youxiaoqi);
        TextView shiyongfanwei = (TextView) itemView.findViewById(R.id.shiyongfanwei);
        ImageView b_expand = (ImageView) itemView.findViewById(R.id.b_expand);
        // Declared final so that the click listeners below can still read this same model when
        // they are tapped later.
        final JiaxiquanModel model=mJiaxiquanModelList.get(position);

        // Example: layoutType true, getIsVailable() 1, mode 2 and commonUse 0 reach the greyed,
        // unclickable style. The same model with mode 1 would be selectable.
        if (layoutType){
            if (model.getIsVailable()==1){
                if (mode==1){
                    layout.setBackgroundResource(R.drawable.coupon_avaliable);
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
                            // If no amount has been typed, it shows a warning asking for the
                            // amount first and changes no state.
                            if(editText.getText().length() < 1) {
                                DJSUtil.showWarning(activity,"请先" + "输入金额");
                                return;
                            }
                            // When the model is not selected yet, this records the position
                            // through setOld1, stores whether commonUse is 1, sets the state value
                            // 2 and posts an event that carries the position and 2.
                            if(!model.isSelected()) {
                                activity.setOld1(position);
                                activity.setJiaxiS(model.commonUse==1);
                                activity.setJizxiI(2);
                                activity.setJiaSelectde(true);
                                EventBus.getDefault().post(new JiaXiEvent(model.commonUse==1,false,true,position,2));
                            }else {
                                activity.setP1(position);
                                activity.setJizxiI(1);
                                activity.setJiaSelectde(false);
                                EventBus.getDefault().post(new JiaXiEvent(false,true,true,-1,1));
                            }

                        }
                    });
                }else {
                    // Outside mode 1, an available model is selectable only when commonUse is 1;
                    // otherwise it falls to the greyed style.
                    if (model.commonUse==1){
                        layout.setBackgroundResource(R.drawable.coupon_avaliable);
                        b_expand.setClickable(true);
                        lixi.setTextColor(activity.getResources().getColor(R.color.red_ef5c52));
                        t_common_use.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                        jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                        t_common_use.setTextColor(activity.getResources().getColor(R.color.colorPrimaryCg));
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
                                // Unlike the mode 1 listener, setJiaxiS runs before the branch, so
                                // it is updated on deselect as well as on select.
                                activity.setJiaxiS(model.commonUse==1);
                                if(!model.isSelected()) {
                                    activity.setOld1(position);
                                    activity.setJizxiI(2);
                                    activity.setJiaSelectde(true);
                                    EventBus.getDefault().post(new JiaXiEvent(model.commonUse==1,false,true,position,2));
                                }else {
                                    activity.setP1(position);
                                    activity.setJizxiI(1);
                                    activity.setJiaSelectde(false);
                                    EventBus.getDefault().post(new JiaXiEvent(false,true,true,-1,1));
                                }

                            }
                        });
                    }else{
                        // Greyed style for an available model that mode rules out; b_expand gets
                        // no listener here.
                        layout.setBackgroundResource(R.drawable.coupon_expired);
                        b_expand.setClickable(false);
                        space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                        t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                        jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                    }
                }
            }else {
                // Greyed style for a model whose getIsVailable() is not 1, with no listener
                // attached.
                space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
                layout.setBackgroundResource(R.drawable.coupon_expired);
                b_expand.setClickable(false);
                lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
                jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            }
        }else{
            // Every page takes this greyed style when layoutType is false.
            space.setLineColor(activity.getResources().getColor(R.color.black_9b9b9b));
            layout.setBackgroundResource(R.drawable.coupon_expired);
            b_expand.setClickable(false);
            lixi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
            jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
            jiaxi.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            t_common_use.setTextColor(activity.getResources().getColor(R.color.black_9b9b9b));
            jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
        }
        // The text is filled in the same way on every styling path. couponRate and validDays go
        // through String.valueOf into their format strings.
        lixi.setText(activity.getString(R.string.jiaxiquan_lixi, String.valueOf(model.couponRate)));
        jiaxi.setText(activity.getString(R.string.jiaxiquan_jiaxi, String.valueOf(model.validDays)));
        // amountMin and amountMax each pass through Double.valueOf and then
        // NumberUtil.getMoneyDecimal before they fill the range string.
        touzixiane.setText(activity.getString(R.string.jiaxiquan_touzixiane, NumberUtil.getMoneyDecimal(Double.valueOf(model.amountMin)), NumberUtil.getMoneyDecimal(Double.valueOf(model.amountMax))));
        youxiaoqi.setText(activity.getString(R.string.jiaxiquan_youxiaoqi, model.usableExpireDate));
        shiyongfanwei.setText(activity.getString(R.string.jiaxiquan_shiyongfanwei,DJSUtil.getRedTypeName(model.getProductTypes())));
        // A commonUse of 0 gives the text saying the item cannot be combined with a red packet.
        // Any other value gives the text saying it can.
        t_common_use.setText(model.commonUse==0?"不可与红包同时使用":"可与红包同时使用");
        // The pressed look comes only from the model's selected flag, as read at build time.
        b_expand.setSelected(model.isSelected());
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page is still valid. notifyDataSetChanged
        // then destroys and rebuilds every page, which reapplies styling and selection.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this position.
        container.removeView((View) object);

    }
}
