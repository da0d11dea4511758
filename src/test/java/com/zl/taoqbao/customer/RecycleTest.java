/*
 * Robolectric tests of the recycling screens: the price lists behind each category tab of the main
 * screen, the doorstep order form with its address and time pickers and its refusals, and the
 * single-category price screens started directly. Texts are checked as substrings of host.shown(),
 * so an expected string containing ' | ' must match neighbouring text views in tree order.
 */
package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.order.OrderSuccessActivity;
import com.zl.taoqbao.customer.activity.recycle.ChangeRecycleInfoActivity;
import com.zl.taoqbao.customer.activity.recycle.PlasticBottleActivity;
import com.zl.taoqbao.customer.activity.recycle.ReCycleDetailActivity;
import com.zl.taoqbao.customer.activity.recycle.RecycleCansActivity;
import com.zl.taoqbao.customer.activity.recycle.RecycleHouserholdAppActivity;
import com.zl.taoqbao.customer.activity.recycle.RecycleOldClothesActivity;
import com.zl.taoqbao.customer.activity.recycle.RecyclePagesActivity;
import com.zl.taoqbao.customer.views.WheelView;

import org.junit.Test;

/** R2-R4: the category prices, the doorstep order form and the single-category price screens. */
public class RecycleTest extends JobTest {

    /**
     * Each text must appear in the whole shown line, and the failure message is that line.
     */
    void seen(String... texts) {
        String shown = host.shown();
        for (String text : texts) {
            assertTrue(shown, shown.contains(text));
        }
    }

    /** Turns a wheel of the time picker to a row; gives the row's text. */
    String turn(int wheelId, int row) {
        WheelView wheel = host.view(wheelId);
        // The wheel's first child holds the rows, and the text is read from child row + 1, one
        // below the row the scroll offset counts to.
        LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
        // Scrolls by whole row heights taken from the first row; for example, row 2 with rows 40
        // high scrolls to y 80.
        wheel.scrollTo(0, row * rows.getChildAt(0).getHeight());
        // Settling lets the wheel react to the scroll before the text is read.
        host.settle();
        return ((TextView) rows.getChildAt(row + 1)).getText().toString();
    }

    @Test
    public void categoryTabsShowThePricesOfTheirTypes() {
        openMain();
        host.click(R.id.tv_cans);
        seen("铝制易拉罐 | 0.05元/个 | 铁制易拉罐 | 0.03元/个");
        host.click(R.id.tv_plastic_bottle);
        seen("饮料瓶 | 食用油瓶 | 矿泉水瓶 | 0.05元/个");
        host.click(R.id.tv_bottle);
        seen("5升油桶 | 0.30元/个 | 小油瓶 | 0.10元/个");
        host.click(R.id.tv_pages);
        seen("报纸 | 1.20元/公斤");
        host.click(R.id.tv_old_clothes);
        seen("衣物 | 爱心 | 0.40元/公斤");
        host.click(R.id.tv_household_appliances);
        seen("电视机 | 洗衣机 | 冰箱 | 空调 | 32寸以下液晶电视 | 30.00元/台");
        // Item 2 of the appliance title list switches the shown kinds to that appliance's kinds.
        host.clickItem(R.id.lv_elect_title_list, 2);
        seen("单门冰箱 | 30.00元/台 | 双门冰箱 | 50.00元/台");
    }

    @Test
    public void householdTabWithNoApplianceTypesShowsEmptyLists() throws Exception {
        // The second server has no appliance types, so both lists must come up with zero items.
        toBareServer();
        openMain();
        assertEquals(ReCycleDetailActivity.class, host.click(R.id.tv_household_appliances).getClass());
        assertEquals(0, ((ListView) host.view(R.id.lv_elect_title_list)).getAdapter().getCount());
        assertEquals(0, ((ListView) host.view(R.id.lv_cans_list)).getAdapter().getCount());
    }

    @Test
    public void orderFromACategoryAtAnotherAddressAndTime() {
        openMain();
        login(newPhone());
        addAddress("张三");
        host.click(R.id.tv_household_appliances);
        // Ordering from a category opens the form with that category ticked and the saved address
        // filled in.
        assertEquals(ChangeRecycleInfoActivity.class, host.click(R.id.tv_immediately_recycle).getClass());
        assertEquals("张三", host.text(R.id.tv_customer_name));
        assertTrue(((CheckBox) host.view(R.id.rb_type_elect)).isChecked());
        host.click(R.id.ll_address_select);
        host.click(R.id.tv_create_address);
        addAddress("李四");
        // Row 1 of the address list is the address just added, and picking it fills the form with
        // it.
        host.clickItem(R.id.lv_shop_cart, 1);
        assertEquals("李四", host.text(R.id.tv_customer_name));

        host.click(R.id.ll_selet_time);
        // Day row 1 and hour row 2 are picked; the hour's text is fixed, while the day is read
        // back from the wheel.
        String day = turn(R.id.wheel_data, 1), hour = turn(R.id.wheel_time, 2);
        host.click(R.id.sure);
        assertEquals("14:00-16:00", hour);
        assertEquals(day + " " + hour, host.text(R.id.tv_get_goods_time));
        Activity success = host.click(R.id.tv_create_order);
        assertEquals(OrderSuccessActivity.class, success.getClass());
        assertEquals("本次上门服务时间为: " + day + " " + hour, host.text(R.id.tv_service_time));
        // Six seconds let the success screen end itself and return to MainActivity, after which it
        // is destroyed.
        assertEquals(MainActivity.class, host.wait(6).getClass());
        assertTrue(success.isDestroyed());
        // A further order while the first is open is refused with a toast.
        host.click(R.id.tv_create_address);
        assertEquals("您还有未完成的订单,请等待订单完成后再下单", Host.toast());
    }

    @Test
    public void orderFormRefusesMissingFieldsAndARepeatWithinTwoHours() {
        openMain();
        login(newPhone());
        // Back leaves the address form, and the recovery tab leads to the empty order form.
        host.back();
        host.click(R.id.rb_recovery);
        host.click(R.id.tv_create_address);
        // Submitting with no address is refused. Address, time and type are then each supplied
        // after the refusal that names them.
        host.click(R.id.tv_create_order);
        assertEquals("请先选择上门回收地址", Host.toast());
        host.click(R.id.ll_address_select);
        host.click(R.id.tv_create_address);
        addAddress("王五");
        host.clickItem(R.id.lv_shop_cart, 0);
        host.click(R.id.tv_create_order);
        assertEquals("请选择上门服务时间", Host.toast());
        host.click(R.id.ll_selet_time);
        host.click(R.id.sure);
        // Unticking the ticked life-goods type triggers the type refusal, and the next click ticks
        // it again.
        host.click(R.id.rb_type_life);
        host.click(R.id.tv_create_order);
        assertEquals("请选择上门回收商品类型", Host.toast());
        host.click(R.id.rb_type_life);
        // Clicked directly instead of through host.click, so the button's state can be read before
        // settle delivers the response.
        View submit = host.view(R.id.tv_create_order);
        submit.performClick();
        boolean off = !submit.isEnabled(); // no second order while the first is pending
        assertEquals(OrderSuccessActivity.class, host.settle().getClass());
        assertTrue(off);
        // Back from the success screen to the form; a second submit within the period is refused,
        // and the button is enabled again.
        host.back();
        host.click(R.id.tv_create_order);
        assertEquals("2小时内不可重下单", Host.toast());
        assertTrue(submit.isEnabled());
        assertEquals(ChangeRecycleInfoActivity.class, host.top().getClass());
    }

    @Test
    public void singleCategoryScreensShowTheirListsAndOpenEachOther() {
        // Started directly, with no login; each screen's tab buttons open the next category's
        // activity.
        host.start(RecycleCansActivity.class);
        seen("回收价格 | 塑料瓶 | 纸类 | 旧衣服 | 家电类 | 电话", "0.33L≤易拉罐食品<0.5L  0.06元/个");
        assertEquals(PlasticBottleActivity.class, host.click(R.id.tv_plastic_bottle).getClass());
        seen("回收价格 | 易拉罐 | 纸类", "食品瓶 | 饮料瓶 | 立即回收");
        assertEquals(RecyclePagesActivity.class, host.click(R.id.tv_pages).getClass());
        seen("回收价格 | 易拉罐 | 塑料瓶", "报纸  0.80元/Kg  爱心");
        assertEquals(RecycleOldClothesActivity.class, host.click(R.id.tv_old_clothes).getClass());
        seen("回收价格 | 易拉罐", "旧衣服  0.20元/Kg  环保");
        assertEquals(RecycleHouserholdAppActivity.class, host.click(R.id.tv_household_appliances).getClass());
        seen("回收价格 | 易拉罐", "冰箱 | 电脑 | 电视", "120L-220L冰箱  40元/个");
    }
}
