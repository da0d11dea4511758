package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.address.AddressCreateActivity;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.activity.recycle.ReCycleDetailActivity;
import com.zl.taoqbao.customer.common.UserInfoStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** S1-S3, L1, L2 and R1: the start, the main tabs, login and the recycle home. */
public class StartTest extends JobTest {

    @Test
    public void firstRunShowsTheGuideOnceThenMain() {
        host.launch();
        host.wait(3);
        LinearLayout dots = host.view(R.id.ll_point_group);
        assertEquals(3, dots.getChildCount());
        host.page(R.id.guide_viewpager, 2);
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertEquals(MainActivity.class, host.click(R.id.guide_viewpager).getClass());

        Host again = new Host();
        again.launch();
        assertEquals(MainActivity.class, again.wait(3).getClass());
    }

    @Test
    public void loggedOutTabsOpenLoginAndTwoBacksLeave() {
        openMain();
        assertEquals(LoginActivity.class, host.click(R.id.rb_web_shop).getClass());
        host.back();
        assertTrue(((RadioButton) host.view(R.id.rb_recovery)).isChecked());
        assertEquals(LoginActivity.class, host.click(R.id.rb_personal_center).getClass());
        host.back();
        host.top().onBackPressed();
        assertEquals("再按一次退出", Host.toast());
        assertNull(host.back());
        assertFalse(ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext") instanceof Activity);
    }

    @Test
    public void loginRefusesBadPhonesAndWrongCodes() {
        openMain();
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_time_count_down);
        assertEquals("请输入手机号", Host.toast());
        host.type(R.id.et_login_number, "1380000");
        host.click(R.id.tv_time_count_down);
        assertEquals("手机号码输入有误，请重新填写", Host.toast());

        String phone = newPhone();
        host.type(R.id.et_login_number, phone);
        host.click(R.id.tv_time_count_down);
        assertEquals("60秒后重新获取", host.text(R.id.tv_time_count_down));
        assertFalse(host.view(R.id.tv_time_count_down).isEnabled());
        host.type(R.id.et_yzm, "000000".equals(Host.server().issuedCode(phone, "login")) ? "111111" : "000000");
        View login = host.view(R.id.bt_login);
        login.performClick();
        boolean off = !login.isEnabled(); // no second login while the first is pending
        host.settle();
        assertTrue(off);
        assertEquals("验证码错误", Host.toast());
        assertTrue(login.isEnabled());
        host.wait(61);
        assertEquals("获取验证码", host.text(R.id.tv_time_count_down));
    }

    @Test
    public void newCustomerLogsInToTheAddressFormAndTheShopTabAsksForAnAddress() {
        Activity main = openMain();
        assertEquals(AddressCreateActivity.class, login(newPhone()).getClass());
        assertTrue(UserInfoStore.getLoginInfo(main).customerId.length() > 0);
        host.back();
        assertEquals(AddressCreateActivity.class, host.click(R.id.rb_web_shop).getClass());
    }

    @Test
    public void homeShowsBannersNoticeAndOpensACategory() {
        Activity main = openMain();
        assertTrue(host.text(R.id.tv_notice).length() > 0);
        LinearLayout dots = host.view(R.id.layout_viewpager_indicator);
        assertTrue(dots.getChildCount() > 1);
        ViewPager banner = host.view(R.id.viewPager);
        int shown = banner.getCurrentItem();
        host.wait(6);
        assertNotEquals(shown, banner.getCurrentItem());
        assertTrue(UserInfoStore.getWasteTypeOne(main).length() > 0);
        assertEquals(LoginActivity.class, host.click(R.id.tv_create_address).getClass());
        host.back();
        assertEquals(ReCycleDetailActivity.class, host.click(R.id.tv_pages).getClass());
    }

    @Test
    public void bannersHiddenWithNoEventsShowWhenAReloadBringsThem() throws Exception {
        toBareServer();
        openMain();
        host.wait(6);
        assertEquals(View.GONE, host.view(R.id.layout_viewager_content).getVisibility());
        toServer();
        host.click(R.id.tv_pages);
        host.back();
        assertEquals(View.VISIBLE, host.view(R.id.layout_viewager_content).getVisibility());
        ViewPager banner = host.view(R.id.viewPager);
        int shown = banner.getCurrentItem();
        host.wait(4);
        assertNotEquals(shown, banner.getCurrentItem());
    }
}
