/*
 * Base for the app's screens. Once a subclass has called setContentView, initTitleBar finds the
 * CommonTitleBar with id title_layout and makes its left button finish the activity. setmTitle
 * then sets the bar's text.
 */
package com.belderen.djscg;

import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belderen.djscg.views.CommonTitleBar;

/**
 * 所有页面的基类：标题栏（布局中 id 为 title_layout 的 CommonTitleBar）
 */
public class BasicActivity extends AppCompatActivity {

    protected CommonTitleBar mTitleBar;

    /**
     * 在 setContentView 之后调用：取到标题栏，左侧按钮关闭页面
     */
    protected void initTitleBar() {
        mTitleBar = (CommonTitleBar) findViewById(R.id.title_layout);
        mTitleBar.setLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置标题栏标题（需先 initTitleBar）
     */
    protected void setmTitle(@StringRes int strRes) {
        // Throws NullPointerException if initTitleBar has not run yet, because mTitleBar is still
        // null.
        mTitleBar.setTitle(strRes);
    }
}
