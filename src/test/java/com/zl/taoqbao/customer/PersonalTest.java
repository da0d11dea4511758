/*
 * Robolectric tests of the personal tab. Each test logs in as a fresh customer, leaves the address
 * form and opens the tab, then drives one area and checks texts, toasts and the activity left on
 * top. The areas are the screens the tab opens, profile edits, the periodic service, feedback and
 * date reminders, pages started directly, and refusals of empty input.
 */
package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountWithDrawalActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountYuEActivity;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.activity.order.MyOrderListActivity;
import com.zl.taoqbao.customer.activity.order.OrderFailedActivity;
import com.zl.taoqbao.customer.activity.personal.CycleServiceActivity;
import com.zl.taoqbao.customer.activity.personal.DateRemindActivity;
import com.zl.taoqbao.customer.activity.personal.FeedbackActivity;
import com.zl.taoqbao.customer.activity.personal.PersonAddressListActivity;
import com.zl.taoqbao.customer.activity.personal.RecycleRecordsActivity;
import com.zl.taoqbao.customer.activity.personal.UpdateUserNameActivity;
import com.zl.taoqbao.customer.activity.personal.UserInfoActivity;
import com.zl.taoqbao.customer.activity.personal.YaoqmActivity;
import com.zl.taoqbao.customer.activity.recycle.ChangeRecycleInfoActivity;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.WheelView;

import org.junit.Test;

/** P1, P2, P8, P9 and P10: the personal tab, profile, periodic service, feedback and the static pages. */
public class PersonalTest extends JobTest {
    /**
     * JUnit makes a new instance for each test method, so each test logs in with its own number
     * and is a new customer.
     */
    String phone = newPhone();

    /** Logged in, past the address form, on the personal tab. */
    Activity personalTab() {
        openMain();
        login(phone);
        // Back leaves the address form that a new customer lands on after login.
        host.back();
        return host.click(R.id.rb_personal_center);
    }

    /** Picks a row on the wheel picker that shows and confirms it. */
    void pick(int row) {
        ((WheelView) host.view(R.id.wheel_data)).setSeletion(row);
        // Confirming with sure makes the picker apply the row just set.
        host.click(R.id.sure);
    }

    @Test
    public void personalTabShowsTheCustomerOpensEachScreenAndDials() {
        personalTab();
        assertEquals(phone, host.text(R.id.tv_user_phone));
        // The default name is a fixed prefix plus substring(7) of the eleven-digit phone, that is,
        // its last four digits.
        assertEquals("用户" + phone.substring(7), host.text(R.id.tv_customer_name));
        assertTrue(host.text(R.id.tv_invite_code).startsWith("邀请码: YQ"));
        assertEquals("绑定支付宝账户后可提现", host.text(R.id.tv_bind_dir));
        // ids and screens are parallel arrays: clicking ids[i] must open screens[i], and back must
        // return to MainActivity before the next click.
        int[] ids = {R.id.tv_user_info, R.id.tv_account_balance, R.id.ll_withdrawal, R.id.tv_shop_orders, R.id.tv_recycle_records,
                R.id.tv_service_address, R.id.tv_cycle_service, R.id.tv_date_remind, R.id.tv_feedback, R.id.tv_part_time};
        Class<?>[] screens = {UserInfoActivity.class, MyAccountYuEActivity.class, MyAccountWithDrawalActivity.class,
                MyOrderListActivity.class, RecycleRecordsActivity.class, PersonAddressListActivity.class, CycleServiceActivity.class,
                DateRemindActivity.class, FeedbackActivity.class, YaoqmActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], host.click(ids[i]).getClass());
            assertEquals(MainActivity.class, host.back().getClass());
        }
        // The service phone opens a confirm dialog. Its but_right button starts a dial intent,
        // which lands in host.outside because it names no component of the app.
        host.click(R.id.tv_service_phone);
        host.click(R.id.but_right);
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void profileChangesNameSexAndAgeThenLogsOut() {
        personalTab();
        host.click(R.id.tv_user_info);
        assertEquals(phone, host.text(R.id.txv_user_phone));
        // The name is edited in a separate activity that returns to UserInfoActivity after saving.
        assertEquals(UpdateUserNameActivity.class, host.click(R.id.real_user_name).getClass());
        assertEquals("用户" + phone.substring(7), host.text(R.id.et_update_user_name));
        host.type(R.id.et_update_user_name, "李四");
        assertEquals(UserInfoActivity.class, host.click(R.id.sure_login).getClass());
        assertEquals("修改成功", Host.toast());
        assertEquals("李四", host.text(R.id.txv_user_name));
        host.click(R.id.real_sex);
        // Row 1 of the sex wheel and row 2 of the age wheel are checked against the texts shown
        // afterwards.
        pick(1);
        assertEquals("女", host.text(R.id.txv_user_sex));
        host.click(R.id.real_age);
        pick(2);
        assertEquals("青葱正当年(25-35岁)", host.text(R.id.txv_user_age));

        // Leaving and reopening the profile checks that the changes were kept and not only shown.
        host.back();
        assertEquals("李四", host.text(R.id.tv_customer_name));
        host.click(R.id.tv_user_info);
        assertEquals("女", host.text(R.id.txv_user_sex));
        assertEquals("青葱正当年(25-35岁)", host.text(R.id.txv_user_age));
        // Logout goes through a confirm dialog. Afterwards the stored customerId is null, and the
        // personal tab opens LoginActivity instead.
        host.click(R.id.cancle_login);
        assertEquals("确定退出登录吗?", host.text(R.id.messageTextView));
        Activity main = host.click(R.id.but_right);
        assertEquals(MainActivity.class, main.getClass());
        assertNull(UserInfoStore.getLoginInfo(main).customerId);
        assertEquals(LoginActivity.class, host.click(R.id.rb_personal_center).getClass());
    }

    @Test
    public void periodicServiceIsChosenSwitchedOnAndKept() {
        personalTab();
        host.click(R.id.tv_cycle_service);
        // Row 1 is picked for the frequency and row 2 for the time slot, and the reminder is
        // ticked. Reopening the screen must show the same choices.
        host.click(R.id.data);
        pick(1);
        host.click(R.id.time);
        pick(2);
        host.click(R.id.cb_remind);
        assertEquals(MainActivity.class, host.click(R.id.tv_sure).getClass());
        assertEquals("您已开启周期服务功能", Host.toast());
        host.click(R.id.tv_cycle_service);
        assertEquals("每两周一次", host.text(R.id.data));
        assertEquals("周日 09:00-11:00", host.text(R.id.time));
        assertTrue(((CheckBox) host.view(R.id.cb_remind)).isChecked());
    }

    @Test
    public void feedbackAndDateReminderAreSent() {
        personalTab();
        // Feedback and the date reminder share the et_feedback and bt_sure ids; both return to
        // MainActivity with the same toast.
        host.click(R.id.tv_feedback);
        host.type(R.id.et_feedback, "回收员很准时");
        assertEquals(MainActivity.class, host.click(R.id.bt_sure).getClass());
        assertEquals("提交成功", Host.toast());
        host.click(R.id.tv_date_remind);
        assertEquals("周期提醒", host.text(R.id.title));
        host.type(R.id.et_feedback, "每月提醒我一次");
        assertEquals(MainActivity.class, host.click(R.id.bt_sure).getClass());
        assertEquals("提交成功", Host.toast());
    }

    @Test
    public void staticPagesOpenAndGoBack() {
        personalTab();
        host.click(R.id.tv_part_time);
        assertEquals("自由兼职", host.text(R.id.title));
        assertEquals(MainActivity.class, host.click(R.id.header_left_button).getClass());
        // OrderFailedActivity is started directly, since no click in these steps leads to it. Each
        // exit is tried: cancel and the header back button return to MainActivity, and the
        // create-order button opens ChangeRecycleInfoActivity.
        host.start(OrderFailedActivity.class);
        assertEquals("下单失败", host.text(R.id.title));
        assertEquals(MainActivity.class, host.click(R.id.tv_cancle_order).getClass());
        host.start(OrderFailedActivity.class);
        assertEquals(MainActivity.class, host.click(R.id.header_left_button).getClass());
        host.click(R.id.tv_create_address);
        host.start(OrderFailedActivity.class);
        assertEquals(ChangeRecycleInfoActivity.class, host.click(R.id.tv_real_create_order).getClass());
    }

    @Test
    public void emptyNameAndEmptyFeedbackAreRefused() {
        personalTab();
        host.click(R.id.tv_user_info);
        host.click(R.id.real_user_name);
        // With the name cleared, saving keeps UpdateUserNameActivity on top and shows a toast.
        host.click(R.id.iv_clear_edit);
        assertEquals(UpdateUserNameActivity.class, host.click(R.id.sure_login).getClass());
        assertEquals("姓名不能为空", Host.toast());
        // Two backs leave the name editor and the profile, returning to the personal tab.
        host.back();
        host.back();
        host.click(R.id.tv_feedback);
        // Submitting empty feedback keeps FeedbackActivity open.
        assertEquals(FeedbackActivity.class, host.click(R.id.bt_sure).getClass());
        assertEquals("请先填写建议反馈的内容", Host.toast());
    }
}
