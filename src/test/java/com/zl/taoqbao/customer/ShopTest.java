/*
 * Robolectric tests of the shop, most starting through openShop, which logs in a new customer with
 * one address and opens the shop tab. They cover the type and goods lists and the cart: quantities
 * stored in GoodsDao, a badge, and a cart screen with selection and totals. They also cover
 * switching the shop's address between sites, checkout with its address, time and payment choices,
 * and phone top-up. Contacts answers contact queries under the contacts authority for the top-up
 * test, whose picker intent is answered by hand through receiveResult.
 */
package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.activity.order.OrderSuccessActivity;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.db.GoodsDao;

import org.junit.Test;
import org.robolectric.Robolectric;

/** W1-W6: the shop, its cart, checkout and phone top-up. */
public class ShopTest extends JobTest {
    /**
     * Short names for the goods list, the cart list, and the plus and minus buttons in their rows.
     */
    static final int GOODS = R.id.lv_web_shop_detial, CART = R.id.lv_shop_cart, ADD = R.id.iv_add_number, LESS = R.id.iv_reduce_number;

    Activity openShop() {
        openMain();
        login(newPhone());
        addAddress("张三");
        return host.click(R.id.rb_web_shop);
    }

    /** Adds an address through the address book, at the first site the search finds, and opens the shop. */
    void addAddressAt(String name, String site) {
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_service_address);
        host.click(R.id.tv_create_address);
        addAddress(name, site);
        host.back();
        host.click(R.id.rb_web_shop);
    }

    /** Taps in a row; waits out the fly-to-cart animation. */
    void tap(int listId, int row, int viewId) {
        // Clicks inside a row laid out by host.row, then lets one second pass so the animation
        // ends before the badge or the database is read.
        host.row(listId, row).findViewById(viewId).performClick();
        host.wait(1);
    }

    String badge() {
        // An empty string when the badge is hidden, so an empty cart reads as nothing.
        return host.view(R.id.tv_shop_cart_number).isShown() ? host.text(R.id.tv_shop_cart_number) : "";
    }

    void shows(String text) {
        assertTrue(host.shown(), host.shown().contains(text));
    }

    String total() {
        // Drops the first three characters, the label before the number, leaving an amount such as
        // 95.60.
        return host.text(R.id.tv_goods_total_price).substring(3);
    }

    @Test
    public void shopHomeShowsTypesGoodsAndAddressAndSwitchesType() {
        openShop();
        assertEquals("翠苑一区3幢", host.text(R.id.tv_address));
        shows("日用清洁 | 蒙牛纯牛奶 | 250ml×16盒 | ￥39.90 | ￥49.90");
        host.clickItem(R.id.lv_web_shop_type, 1);
        shows("日用清洁 | 可口可乐 | 330ml×6罐 | ￥13.50 | 青岛啤酒");
        // Index 0 of getCompoundDrawables is the left drawable; the first goods row of the second
        // type has none.
        assertNull(((TextView) host.row(GOODS, 0).findViewById(R.id.tv_goods_name)).getCompoundDrawables()[0]);
    }

    @Test
    public void cartFromTheGoodsListAndOnTheCartScreen() {
        Activity main = openShop();
        tap(GOODS, 0, ADD);
        tap(GOODS, 0, ADD);
        // the row as the screen lays it out, with − and the number shown: the market price on one line
        View row = ((ViewGroup) host.view(GOODS)).getChildAt(0);
        // The market price must fit on one line in the row as laid out on screen.
        assertEquals(1, ((TextView) row.findViewById(R.id.rb_web_shop_good_coupon_price)).getLineCount());
        tap(GOODS, 1, ADD);
        assertEquals("3", badge());
        tap(GOODS, 1, LESS);
        // After minus on row 1 the badge drops from 3 to 2, and GoodsDao reports 0 for goods 3002.
        assertEquals("2 0", badge() + " " + new GoodsDao(main).getGoodsNumber("3002"));
        tap(GOODS, 1, ADD);

        host.click(R.id.rl_shop_cart);
        shows("蒙牛纯牛奶 | 250ml×16盒 | ￥39.90 | ￥49.90 | 2 | 农夫山泉");
        // 95.60 is two of the first goods at 39.90 (79.80) plus one of the second at 15.80.
        // Unticking row 1 leaves 79.80, and a third of row 0 gives 3 × 39.90 = 119.70.
        assertEquals("95.60", total());
        tap(CART, 1, R.id.cb_select_goods);
        assertEquals("79.80", total());
        tap(CART, 0, ADD);
        assertEquals("119.70 3", total() + " " + number(0));
        tap(CART, 0, LESS);
        assertEquals("79.80 2", total() + " " + number(0));
        // Select all ticks row 1 again, bringing the total back to 95.60.
        host.click(R.id.cb_select_all_goods);
        assertEquals("95.60 2", total() + " " + number(0));
        // With row 0 unticked, minus on row 1 takes it from 1 to 0 and removes it. One row
        // remains, the total is 0.00, and row 0 stays unticked.
        tap(CART, 0, R.id.cb_select_goods);
        tap(CART, 1, LESS);
        assertEquals("0.00 1", total() + " " + Host.adapterView(host.view(CART)).getCount());
        assertFalse(((CheckBox) host.row(CART, 0).findViewById(R.id.cb_select_goods)).isChecked());

        // Back at the shop, the badge shows 2, the stored quantity of the first goods.
        assertEquals(main, host.click(R.id.header_left_button));
        assertEquals("2", badge());
        // two adjacent rows stored at 0 (no step of the app stores 0): the cart drops both
        tap(GOODS, 1, ADD);
        // Writes 0 for both goods straight into the database; the cart screen then lists neither.
        new GoodsDao(main).updateGoodsNumber(0, "3001");
        new GoodsDao(main).updateGoodsNumber(0, "3002");
        host.click(R.id.rl_shop_cart);
        assertEquals(0, Host.adapterView(host.view(CART)).getCount());
    }

    /** The quantity shown in a cart row, as the row is bound now. */
    String number(int row) {
        return ((TextView) host.row(CART, row).findViewById(R.id.et_items_number)).getText().toString();
    }

    @Test
    public void shopAddressSwitchReloadsGoodsAndEmptiesTheOtherSitesCart() {
        Activity main = openShop();
        // Goods from type 5 are added before the address at another site is added and chosen.
        host.clickItem(R.id.lv_web_shop_type, 5);
        tap(GOODS, 0, ADD);
        addAddressAt("李四", "古荡");
        host.click(R.id.ll_address_select);
        // Picking row 1 of the address list returns to the same MainActivity.
        assertEquals(main, host.clickItem(CART, 1));
        // Address text and area id are checked together as one string.
        assertEquals("古荡新村东1幢 A2", host.text(R.id.tv_address) + " " + UserInfoStore.getAreaId(main));
        shows("安慕希酸奶 | 205g×12盒 | ￥54.00");
        // badge() is empty here, so the concatenation is just the GoodsDao total.
        assertEquals("0", badge() + new GoodsDao(main).getTotalGoodsNumber());
        host.click(R.id.rl_shop_cart);
        host.click(R.id.header_left_button);
        shows("特惠新品 | 酒水饮料 | 粮油调味 | 手机充值 (仅用余额支付) | 安慕希酸奶");
    }

    ImageView icon(int row) {
        return (ImageView) host.row(GOODS, row).findViewById(R.id.tv_goods_icon);
    }

    @Test
    public void siteWithAnEmptyFirstTypeAndGoodsWithoutPicture() {
        openMain();
        login(newPhone());
        city(1);
        addAddress("张三", "月湖");
        host.click(R.id.rb_web_shop);
        shows("月湖新村1幢 | 特惠新品 | 酒水饮料 | 休闲零食 | 购物车");
        host.clickItem(R.id.lv_web_shop_type, 1);
        // Polls for up to 20 seconds while ImageLoader still has a URI loading for the first row's
        // icon.
        for (int i = 0; i < 20 && ImageLoader.getInstance().getLoadingUriForView(icon(0)) != null; i++) {
            host.wait(1); // the row's picture loads
        }
        Drawable picture = icon(0).getDrawable();
        host.clickItem(R.id.lv_web_shop_type, 2);
        shows("散装瓜子");
        // The first row of type 2 must not keep the previous type's picture.
        assertNotSame(picture, icon(0).getDrawable());
    }

    @Test
    public void siteWithoutGoodsKeepsTheShopWorking() {
        Activity main = openShop();
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_service_address);
        host.click(R.id.tv_create_address);
        // The new address is at a site in city 1, reached through the address book, and the shop
        // is then switched to it.
        city(1);
        addAddress("李四", "中山");
        host.back();
        host.click(R.id.rb_web_shop);
        host.click(R.id.ll_address_select);
        host.clickItem(CART, 1);
        host.clickItem(R.id.lv_web_shop_type, 1);
        shows("送至: | 1幢 | 特惠新品 | 酒水饮料");
        host.click(R.id.rb_personal_center);
        // Leaving and re-entering the tab and opening the cart must keep working, and back from
        // the cart returns to the same MainActivity.
        host.click(R.id.rb_web_shop);
        host.click(R.id.rl_shop_cart);
        assertEquals(main, host.click(R.id.header_left_button));
    }

    @Test
    public void checkoutChangesAddressPicksTimeAndPayTypeAndOrders() {
        Activity main = openShop();
        addAddressAt("李四", "古荡");
        addAddressAt("王五", "翠苑二");
        tap(GOODS, 0, ADD);
        host.click(R.id.rl_shop_cart);
        host.click(R.id.tv_sure_select);
        // The summary shows one item at 39.9, delivery at 2.0 and a balance of 50.0.
        shows("张三 | 13700000000 | 杭州市翠苑一区3幢101 | 送货时间 | 共1件 | 商品金额 | ￥39.9 | 配送费 | ￥2.0 | 余额支付 | ￥50.0");
        host.click(R.id.ll_goods_list);
        shows("商品列表 | 蒙牛纯牛奶 | 250ml×16盒 | ￥39.90 | x1");
        host.click(R.id.header_left_button);
        host.click(R.id.ll_address_select);
        host.clickItem(CART, 1);
        // Row 1 of the address list is outside delivery and is refused with a toast, while row 2
        // is accepted.
        assertEquals("此地址不在配送范围内", Host.toast());
        host.clickItem(CART, 2);
        shows("王五 | 13700000000 | 杭州市翠苑二区8幢101");
        host.click(R.id.ll_address_select);
        // Answers the address picker with result code 1002 and an empty intent; settle then closes
        // it, and close delivers the result to checkout.
        host.top().setResult(1002, new Intent()); // the picker answers with no name, phone or address
        host.top().finish();
        host.settle();
        assertEquals("地址信息有误,请重新选择", Host.toast());
        host.click(R.id.cb_yue_pay);
        // 41.9 is the goods at 39.9 plus delivery at 2.0.
        shows("余额支付 | ￥50.0 | 货到付款 | [备注] | 还需支付: | ￥41.9");
        host.click(R.id.cb_yue_pay);
        host.click(R.id.ll_selet_time);
        host.click(R.id.sure);
        String time = host.text(R.id.tv_get_goods_time);

        View submit = host.view(R.id.tv_create_order);
        // Clicked directly so the button's state can be read before settle delivers the response.
        submit.performClick();
        boolean off = !submit.isEnabled(); // no second order while the first is pending
        assertEquals(OrderSuccessActivity.class, host.settle().getClass());
        assertTrue(off);
        assertEquals("本次上门服务时间为: " + time, host.text(R.id.tv_service_time));
        // Ordering empties the cart stored in GoodsDao.
        assertEquals(0, new GoodsDao(main).getTotalGoodsNumber());
        host.wait(6);
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_account_balance);
        // The balance left is 8.10, that is 50.00 minus 41.90.
        shows("账户余额(元) | 8.10 |");
    }

    /** The device's contacts: one contact with two numbers. */
    public static class Contacts extends ContentProvider {
        /**
         * Kept static so the test can check, after the dialog shows, that the app closed the
         * cursor it was given.
         */
        static MatrixCursor rows;
        /**
         * Ignores every argument: any query gets one contact, id 7, with two numbers in data1, one
         * written with a country prefix, spaces and dashes.
         */
        public Cursor query(Uri u, String[] c, String w, String[] a, String o) {
            rows = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            rows.addRow(new Object[]{7, "Zhao", "+86 130-0000-1111"});
            rows.addRow(new Object[]{7, "Zhao", "18912345678"});
            return rows;
        }
        /**
         * Returning true reports the provider as loaded.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String w, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String w, String[] a) { return 0; }
    }

    /** Amounts: row 0 10, 20, 30元; row 1 50, 100, 200元. */
    void amount(int row, int column) {
        ((ViewGroup) ((ViewGroup) host.view(R.id.multi_radio_group)).getChildAt(row)).getChildAt(column).performClick();
    }

    @Test
    public void phoneTopUpToATypedOrAContactsNumber() {
        // Registers Contacts under the com.android.contacts authority, so content URIs there reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Activity main = openShop();
        Activity prepaid = host.clickItem(R.id.lv_web_shop_type, 2);
        shows("中国移动 (账户绑定号码)");
        assertEquals("￥50.0", host.text(R.id.tv_account_yue));
        host.type(R.id.et_tel_number, "18912345678");
        assertEquals("中国电信", host.text(R.id.tv_operator));
        // The contacts button sends an intent for another app, found in host.outside; the test
        // answers it with the URI of contact 7.
        host.click(R.id.contacts);
        shadowOf(prepaid).receiveResult(host.outside.get(0), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        host.settle();
        // Both numbers are offered, with the prefix, spaces and dashes stripped from the first;
        // the cursor must be closed by then.
        assertEquals("选择联系人号码 | 13000001111 | 18912345678 | 取消 |", host.shown());
        assertTrue(Contacts.rows.isClosed()); // the numbers' cursor
        ((ViewGroup) host.view(R.id.dialogLayout)).getChildAt(0).performClick();
        host.settle();
        // Picking the first row fills the number and updates the operator text.
        assertEquals("13000001111 中国联通", host.text(R.id.et_tel_number) + " " + host.text(R.id.tv_operator));
        // Row 0, column 1 is the 20 amount.
        amount(0, 1);
        View pay = host.view(R.id.bt_sure_pay);
        pay.performClick();
        boolean off = !pay.isEnabled(); // no second top-up while the first is pending
        assertEquals(main, host.settle());
        assertTrue(off);
        assertEquals("支付成功  预计10分钟到账,充值成功后将会收到通知", Host.toast());
        host.clickItem(R.id.lv_web_shop_type, 2);
        // The balance drops from 50.0 to 30.0 by the 20 paid.
        assertEquals("￥30.0", host.text(R.id.tv_account_yue));
    }

    @Test
    public void refusalsAtTopUpSettleAndCheckout() {
        openShop();
        host.clickItem(R.id.lv_web_shop_type, 2);
        // The refusals in turn: no number, a seven-digit number, then 100 (row 1, column 1) above
        // the balance of 50. The button stays enabled after a refusal.
        amount(0, 0);
        host.type(R.id.et_tel_number, "");
        host.click(R.id.bt_sure_pay);
        assertEquals("请选择需要充值的手机号", Host.toast());
        host.type(R.id.et_tel_number, "1890000");
        host.click(R.id.bt_sure_pay);
        assertEquals("请选择正确的手机号", Host.toast());
        host.type(R.id.et_tel_number, "18900000000");
        amount(1, 1);
        host.click(R.id.bt_sure_pay);
        assertEquals("当前余额不足,请重新选择充值金额", Host.toast());
        assertTrue(host.view(R.id.bt_sure_pay).isEnabled());
        host.click(R.id.header_left_button);

        tap(GOODS, 0, ADD);
        host.click(R.id.rl_shop_cart);
        // Unticking all makes the cart refuse to go on; ticking again lets checkout open.
        host.click(R.id.cb_select_all_goods);
        host.click(R.id.tv_sure_select);
        assertEquals("请选择商品", Host.toast());
        host.click(R.id.cb_select_all_goods);
        host.click(R.id.tv_sure_select);
        host.click(R.id.tv_create_order);
        assertEquals("请选择时间", Host.toast());
        host.click(R.id.ll_selet_time);
        host.click(R.id.sure);
        // Clicks both payment boxes, leaving no payment method chosen, as the refusal that follows
        // shows.
        host.click(R.id.cb_yue_pay);
        host.click(R.id.cb_daofu_pay);
        host.click(R.id.tv_create_order);
        assertEquals("请选择支付方式", Host.toast());
    }
}
