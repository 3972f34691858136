/*
 * Shows the user's experience-gold balance, validity period and total earnings, with two tabbed
 * pages of records in a ViewPager. Data is reloaded in onResume and on pull-to-refresh through
 * tasteGoldUserUsable. That method first resets the header to defaults, then fills it and rebuilds
 * the pages when the server reports success. Tabs and pages are kept in step by listeners in both
 * directions, and the use button opens product detail with the values saved from the last load.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.model.ExperienceGoldModel;
import com.belderen.djscg.ui.account.fragment.ZaiTouTiYanFragment;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.belderen.djscg.utils.StatusBarUtils;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 体验金页面
 */
public class ExperienceGoldActivity extends BasicActivity {

    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;

    @BindView(R.id.f_pager)
    ViewPager f_pager;

    @BindView(R.id.tv_user)
    TextView tv_user;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_validity)
    TextView tv_validity;

    @BindView(R.id.tv_totalearn)
    TextView tv_totalearn;


    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Pages for the pager; a new list is built on every successful load.
     */
    List<Fragment> listfragment;
    private EGAdapter adapter;
    /**
     * Saved from the last successful load and passed as extras by onClick; null until one arrives.
     */
    private String ProjectNo;

    public static final String PRODUCT_NO = "prodict_no";
    private String UserTasteId;
    private String showMoney;

    /**
     * Opens product detail with the saved project number, UserTasteId and amount, plus tiyancome
     * set to true.
     */
    @OnClick({R.id.tv_user})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("product_no", ProjectNo);
        intent.putExtra("UserTasteId", UserTasteId);
        intent.putExtra("tiyancome", true);
        intent.putExtra("ShowMonery", showMoney);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_gold);
        initView();
        initListener();
    }

    /**
     * Reloads on every resume, so returning from product detail shows fresh figures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tasteGoldUserUsable();
    }

    private void initView() {
        ButterKnife.bind(this);
        initTitleBar();
        mTitleBar.setTitle(R.string.experience_money);
        mTitleBar.setBackGroup(R.color.yellow_fb9d1f);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.yellow_fb9d1f);
        //Tab数据
        String[] tabTitle = getResources().getStringArray(R.array.experience_title);
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String anTabTitle : tabTitle) {
            list.add(new TabEntity(anTabTitle));
        }

        //tablayout 数据
        mCommonTab.setTabData(list);

        //刷新控件颜色
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

    }

    private void initListener() {//当选中tablayout时，改变Viewpager的显示
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                f_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //vierpager 改变tablayout
        f_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //静止时Swiperefresh 可用
                if (positionOffsetPixels != 0) {
                    mSwipeRefresh.setEnabled(false);
                } else
                    mSwipeRefresh.setEnabled(true);
            }

            @Override
            public void onPageSelected(int position) {
                mCommonTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the given fragment list in order; its count is the size of that list.
     */
    class EGAdapter extends FragmentPagerAdapter {
        private List<Fragment> listFragment;

        public EGAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            listFragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        public void updata(List<Fragment> listfragment) {

        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }


    private void tasteGoldUserUsable() {
        NetConnector.getInstance().tasteGoldUserUsable(new ResultCallback<ExperienceGoldModel>(this) {
            @Override
            public void onResponse(Response<ExperienceGoldModel> response) {
                // The header is reset before the result is checked, so a failed load leaves 0.00,
                // a hidden validity line and a disabled button.
                tv_validity.setVisibility(View.GONE);
                tv_user.setEnabled(false);
                tv_amount.setText("0.00");
                mSwipeRefresh.setRefreshing(false);
                if (response != null && response.body() != null) {
                    // Total earnings are shown whenever a body exists, even when the result code
                    // is not OK.
                    tv_totalearn.setText(response.body().getTotalEarn());
                }
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    final ExperienceGoldModel body = response.body();

                    ExperienceGoldModel.UserTasteGoldInfoBean userTasteGoldInfo = response.body().getUserTasteGoldInfo();
                    mSwipeRefresh.setRefreshing(false);
                    // A fresh pair of pages and a new adapter replace the old ones on each
                    // successful load; the strings inuse and useUp go to each fragment's
                    // constructor.
                    ZaiTouTiYanFragment inuse = new ZaiTouTiYanFragment("inuse");
                    listfragment = new ArrayList<>();
                    listfragment.add(inuse);
                    ZaiTouTiYanFragment usedUp = new ZaiTouTiYanFragment("useUp");
                    listfragment.add(usedUp);
                    adapter = new EGAdapter(getSupportFragmentManager(), listfragment);
                    f_pager.setAdapter(adapter);

                    // Without user info the header keeps its reset values, so the button stays
                    // disabled.
                    if (userTasteGoldInfo != null) {
                        tv_amount.setText(userTasteGoldInfo.getAmount());
                        tv_totalearn.setText(body.getTotalEarn());
                        tv_validity.setVisibility(View.VISIBLE);
                        // The button is enabled only here, where ProjectNo, UserTasteId and
                        // showMoney are also set. That gives onClick its extras.
                        tv_user.setEnabled(true);
                        tv_validity.setText(getString(R.string.experience_validity, userTasteGoldInfo.getUseDateStart(), userTasteGoldInfo.getUseDateEnd()));
                        ProjectNo = userTasteGoldInfo.getProjectNo();
                        // The id is turned into a string by concatenation.
                        UserTasteId = userTasteGoldInfo.getUserTasteId() + "";
                        showMoney = userTasteGoldInfo.getAmount();
                    }
                }
            }
        });

        // The listener is set again on each load; each call replaces the previous one, so one pull
        // still starts one reload.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tasteGoldUserUsable();
            }
        });
    }

}
