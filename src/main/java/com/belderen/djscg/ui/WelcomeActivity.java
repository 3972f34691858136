/*
 * Shows a guide of four full-screen images that the user swipes through, with a row of
 * radio-button dots tracking the current page. initData builds the dots and the ImageViews before
 * GuideAdapter is attached, and the adapter hands out those same views. Tapping the last image
 * stores a true preference under the app's version name, then opens MainActivity and finishes.
 */
package com.belderen.djscg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;
import com.belderen.djscg.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WelcomeActivity extends BasicActivity {

    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.rg_index)
    RadioGroup rg_index;
    private ArrayList<ImageView> imageViewList;
    /**
     * Index of the dot currently checked. It starts at 0 to match the first dot, which initData
     * checks.
     */
    int current;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // initData must run before setAdapter, because getCount reads imageViewList.
        initData();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white_ffffff);

        mViewPager.setAdapter(new GuideAdapter());

        /**
         * ViewPager滑动页面监听
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position:当前页面位置
                ((RadioButton)rg_index.getChildAt(current)).setChecked(false);
                ((RadioButton)rg_index.getChildAt(position)).setChecked(true);
                current = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only reports the change to VdsAgent; the dots are driven from onPageSelected.
        rg_index.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
            }
        });
    }

    private void initData() {
        //准备数据源
        int[] imageResIDs = new int[] {
                R.drawable.page1,
                R.drawable.page2,
                R.drawable.page3,
                R.drawable.page4
        };
        imageViewList = new ArrayList<ImageView>();
        // Each image adds one dot to rg_index and one ImageView to imageViewList, so page index
        // and dot index always match.
        for (int i=0;i<imageResIDs.length;i++) {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.seclect_welcome_index);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 5, 1);
            radioButton.setText(" ");
            radioButton.setLayoutParams(layoutParams);
            if (i == 0){
                radioButton.setChecked(true);
            }
            // Dots are not clickable, so only swiping changes which one is checked.
            radioButton.setClickable(false);
            rg_index.addView(radioButton);

            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(this).load(imageResIDs[i]).into(iv);
            imageViewList.add(iv);

            // Only the last page's image gets a click listener that leaves the guide.
            if (i == imageResIDs.length-1){
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        String versionname= DJSUtil.getVersionName(WelcomeActivity.this);
                        PreferencesUtil.putBoolean(WelcomeActivity.this, versionname, true);
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        }
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must be removed here because instantiateItem adds the same ImageView
            // instance again when the page comes back, and a view can have only one parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = imageViewList.get(position);
            container.addView(iv);
            return iv;
        }
    }
}
