/*
 * Shows an introductory pager of three full-page images, with a row of dot indicators beneath it.
 * initParams sets the layout and builds the pager. addGuideImagesAndPoints must run before the
 * adapter is set, because GuidePagerAdapter reads imageViews for its count and pages.
 * onPageSelected moves the enabled state from the old dot to the new one, and every pause records
 * in SharedPreferences that the guide has been shown.
 */
package com.zl.taoqbao.customer.activity.guide;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity implements
        OnPageChangeListener {

    private LinearLayout pointGroup;
    // ViewPager
    ViewPager viewPager;
    /**
     * Shared with GuidePagerAdapter, which counts these views and adds them as pages; there is one
     * entry per image, in the same order as the dots.
     */
    List<ImageView> imageViews;

    // 当前选中的图片标号..默认为0
    private int selectedIndex = 0;

    private int pageIndex = 0;

    @Override
    protected void initParams() {
        setContentView(R.layout.guide_page);
        setupGuidePager();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setupUi() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void setupGuidePager() {
        // 1、找到viewpager
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        pointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        // 布局初始小圆点
        addGuideImagesAndPoints();
        // 添加适配器
        viewPager.setAdapter(new GuidePagerAdapter(this));
        // 设置页面切换监听
        viewPager.setOnPageChangeListener(this);

        // Every dot is created disabled, so the first is enabled here to match page 0 and the
        // starting selectedIndex of 0.
        pointGroup.getChildAt(0).setEnabled(true);
    }

    private void addGuideImagesAndPoints() {
        // 展示的图片
        int[] images = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

        // 展示的图片集合
        imageViews = new ArrayList<ImageView>();
        // 将图片封装成imageView的形式
        for (int i = 0; i < images.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(images[i]);
            imageViews.add(imageView);
            // new一个小圆点
            View point = new View(this);
            // 为小圆点添加背景
            point.setBackgroundResource(R.drawable.guide_page_point_background);
            // 小圆点的大小
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            // LinearLayout.LayoutParams takes raw pixels, so the 15x15 size and the 8 left margin
            // are pixels, not dp.
            layoutParams.leftMargin = 8;
            // 添加布局参数
            point.setLayoutParams(layoutParams);
            // 刚进入引导页时只有第一个圆点为true
            point.setEnabled(false);

            pointGroup.addView(point);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps index within the dot count. With three images, position 4 would map to
        // dot 1, but getCount equals the list size, so position is normally already in range.
        int index = position % imageViews.size();

        // The previous dot is disabled before the new one is enabled; if both indexes are equal,
        // the dot still ends enabled.
        pointGroup.getChildAt(selectedIndex).setEnabled(false);
        pointGroup.getChildAt(index).setEnabled(true);

        selectedIndex = index;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuidePageActivity");
        MobclickAgent.onPause(this);
        // Runs on every pause, not only on finish, so notFirstIn is stored as soon as the guide
        // leaves the foreground. commit writes synchronously.
        SharedPreferences pres = this.getSharedPreferences("first_pref", this.MODE_PRIVATE);
        // 需要修改存储
        SharedPreferences.Editor editor = pres.edit();
        editor.putBoolean("notFirstIn", true);
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuidePageActivity");
        MobclickAgent.onResume(this);
    }
}
