/*
 * Drives the customer app's address screens end to end through the shared host helper. Each test
 * logs in a fresh phone number, then creates, edits, deletes or picks addresses through the forms
 * and lists. The checks read screen text, list counts, toasts and stored user info. addressBook,
 * created and pullAndCreate set up the common starting points: an address book holding one
 * address, an address saved from a form over the top screen, and a picker list checked for reload
 * on pull and on its own create button.
 */
package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zl.taoqbao.customer.activity.address.AddressCreateActivity;
import com.zl.taoqbao.customer.activity.address.AddressUpdateActivity;
import com.zl.taoqbao.customer.activity.address.SelectWebShopAddress2Activity;
import com.zl.taoqbao.customer.activity.personal.PersonAddressListActivity;
import com.zl.taoqbao.customer.common.UserInfoStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** A1-A4 and the address pickers of R3, W3 and W5. */
public class AddressTest extends JobTest {

    /** Logs a new customer in, saves a first address and opens the address book from the personal tab. */
    Activity addressBook() {
        openMain();
        login(newPhone());
        addAddress("张三");
        host.click(R.id.rb_personal_center);
        return host.click(R.id.tv_service_address);
    }

    int rows(int listId) {
        // Counts through the adapter view's getCount, so items outside the visible rows are
        // included.
        return Host.adapterView(host.view(listId)).getCount();
    }

    /** Saves an address from a form opened over the screen on top, which hears nothing of it. */
    void created(String name) {
        host.open(new ShadowActivity.IntentForResult(new Intent(host.top(), AddressCreateActivity.class), -1));
        addAddress(name);
    }

    /** On an open shop picker: a pull shows an address saved behind its back, and its create button adds one. */
    void pullAndCreate(int before) {
        created("王五");
        host.pull(R.id.refresh);
        // One more row after the pull shows that the list reloaded, since the screen heard nothing
        // of the address saved over it.
        assertEquals(before + 1, rows(R.id.lv_shop_cart));
        host.click(R.id.tv_create_address);
        addAddress("钱七");
        // The address saved from the picker's own create button appears without another pull.
        assertEquals(before + 2, rows(R.id.lv_shop_cart));
    }

    @Test
    public void addressBookListsTheAddressesAndReloadsOnPull() {
        assertEquals(PersonAddressListActivity.class, addressBook().getClass());
        assertEquals("张三", host.text(R.id.tv_customer_name));
        assertEquals("杭州市翠苑一区3幢101", host.text(R.id.tv_customer_address));
        host.pull(R.id.refresh);
        // After a pull the spinner must be off, and the list still holds the single address, so a
        // reload does not duplicate rows.
        assertFalse(((SwipeRefreshLayout) host.view(R.id.refresh)).isRefreshing());
        assertEquals(1, rows(R.id.lv_shop_cart));
    }

    @Test
    public void createPicksCityFilteredSiteAndBuildingThenTheShopOpens() {
        Activity main = openMain();
        login(newPhone());
        assertEquals("杭州市", host.text(R.id.tv_user_city));
        host.click(R.id.ll_address_house);
        // host.shown() is the failure message, so a miss prints what the screen showed.
        assertTrue(host.shown(), host.shown().contains("翠苑二区 | G | 古荡新村"));
        host.pull(R.id.refresh_layout);
        assertFalse(((SwipeRefreshLayout) host.view(R.id.refresh_layout)).isRefreshing());
        host.type(R.id.et_serach, "翠苑");
        // The search narrows the five sites to two; clearing the field brings back all five.
        assertEquals(2, rows(R.id.list));
        host.click(R.id.iv_clear_edit);
        assertEquals(5, rows(R.id.list));
        host.clickItem(R.id.list, 0);
        assertEquals("翠苑一区", host.text(R.id.tv_user_house));
        city(1);
        assertEquals("宁波市", host.text(R.id.tv_user_city));
        // Changing the city clears the site already chosen, because sites are filtered by city.
        assertEquals("", host.text(R.id.tv_user_house));
        host.click(R.id.ll_address_house);
        host.clickItem(R.id.list, 1);
        host.click(R.id.ll_address_house_number);
        host.clickItem(R.id.lv_building_list, 1);
        host.type(R.id.et_user_name, "王五");
        host.type(R.id.et_user_tel, "13700000000");
        host.type(R.id.et_address_detail, "302");
        // The server property is swapped for one save and no active network is set for the next.
        // The network comes back before the toast check, and the property is restored before the
        // real save, so the filled form can still be saved.
        String server = System.getProperty("taoqbao.server");
        System.setProperty("taoqbao.server", "http://localhost:1");
        host.click(R.id.tv_create_address);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        host.click(R.id.tv_create_address);
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals("当前网络不佳，请检查网络", Host.toast());
        System.setProperty("taoqbao.server", server);
        // performClick is used so the button's state can be sampled before host.settle lets the
        // request finish; it must be disabled while the address is sent.
        View save = host.view(R.id.tv_create_address);
        assertTrue(save.isEnabled());
        save.performClick();
        boolean off = !save.isEnabled();
        host.settle();
        assertTrue("save stays off while the address is sent", off);
        assertEquals("创建成功", Host.toast());
        assertTrue(UserInfoStore.getIsAddress(main));
        host.click(R.id.rb_web_shop);
        // Once an address is saved, the shop tab shows its address selector.
        assertTrue(host.view(R.id.ll_address_select).isShown());
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_service_address);
        // The list text joins city, site, building and door number.
        assertEquals("宁波市华光城2号楼302", host.text(R.id.tv_customer_address));
    }

    @Test
    public void editChangesCityAndNameOfTheAddress() {
        addressBook();
        // The edit icon inside the first row opens the update form, prefilled from that address.
        host.row(R.id.lv_shop_cart, 0).findViewById(R.id.iv_bianji).performClick();
        assertEquals(AddressUpdateActivity.class, host.settle().getClass());
        assertEquals("张三", host.text(R.id.et_user_name));
        assertEquals("翠苑一区", host.text(R.id.tv_user_house));
        assertEquals("3幢", host.text(R.id.tv_user_house_number));
        // Editing goes through the same city, site and building pickers as creating.
        city(1);
        assertEquals("宁波市", host.text(R.id.tv_user_city));
        host.click(R.id.ll_address_house);
        host.clickItem(R.id.list, 0);
        host.click(R.id.ll_address_house_number);
        host.clickItem(R.id.lv_building_list, 0);
        host.type(R.id.et_user_name, "李四");
        host.click(R.id.tv_create_address);
        assertEquals("李四", host.text(R.id.tv_customer_name));
        assertEquals("宁波市白云庄15幢101", host.text(R.id.tv_customer_address));
    }

    @Test
    public void deleteAsksThenRemovesTheAddress() {
        addressBook();
        host.click(R.id.tv_create_address);
        addAddress("李四");
        assertEquals(2, rows(R.id.lv_shop_cart));
        host.row(R.id.lv_shop_cart, 1).findViewById(R.id.iv_delete).performClick();
        assertTrue(host.shown().contains("确认删除该条地址?"));
        // The left dialog button cancels, so the count stays at 2; the right button confirms.
        host.click(R.id.but_left);
        assertEquals(2, rows(R.id.lv_shop_cart));
        host.row(R.id.lv_shop_cart, 1).findViewById(R.id.iv_delete).performClick();
        host.click(R.id.but_right);
        assertEquals("地址已删除", Host.toast());
        assertEquals(1, rows(R.id.lv_shop_cart));
        // The remaining row is the first address, which shows that row 1 was the one deleted.
        assertEquals("张三", host.text(R.id.tv_customer_name));
    }

    @Test
    public void pickersChooseAnAddressAndCheckoutRefusesOneOutOfArea() {
        Activity main = openMain();
        login(newPhone());
        addAddress("张三");
        host.click(R.id.tv_create_address);
        host.click(R.id.ll_address_select);
        host.click(R.id.tv_create_address);
        addAddress("李四", "古荡");
        // Picking row 1 makes the second address the one shown.
        host.clickItem(R.id.lv_shop_cart, 1);
        assertEquals("李四", host.text(R.id.tv_customer_name));
        assertEquals("杭州市古荡新村东1幢101", host.text(R.id.tv_customer_address));

        host.back();
        host.click(R.id.rb_web_shop);
        host.click(R.id.ll_address_select);
        // Two addresses exist, so the pull must show 3 rows and the create button 4.
        pullAndCreate(2);
        host.clickItem(R.id.lv_shop_cart, 1);
        assertEquals("翠苑一区3幢", host.text(R.id.tv_address));
        // Choosing from the shop picker stores the chosen address's area id.
        assertEquals("A1", UserInfoStore.getAreaId(main));

        // Opens the checkout picker directly, passing the current address id and area id as
        // extras.
        Intent checkout = new Intent(main, SelectWebShopAddress2Activity.class)
                .putExtra("addressId", UserInfoStore.getAddressId(main)).putExtra("areaId", UserInfoStore.getAreaId(main));
        host.open(new ShadowActivity.IntentForResult(checkout, -1));
        Activity picker = host.settle();
        // Four addresses exist before this pull: two from the start and two from the first
        // pullAndCreate.
        pullAndCreate(4);
        host.clickItem(R.id.lv_shop_cart, 1);
        // Row 1 lies outside the area passed in, so choosing it is refused with a toast.
        assertEquals("此地址不在配送范围内", Host.toast());
        host.clickItem(R.id.lv_shop_cart, 0);
        // Row 0 is accepted and returned to the caller with result code 1002 and its contact name.
        assertEquals(1002, shadowOf(picker).getResultCode());
        assertEquals("张三", shadowOf(picker).getResultIntent().getStringExtra("linkmanName"));
    }

    @Test
    public void formsRefuseEmptyFieldsAndSitesBeforeCity() {
        openMain();
        login(newPhone());
        // The building picker refuses to open before a site is chosen. Each save then names the
        // first missing field in turn: name, phone, site, building, door number.
        host.click(R.id.ll_address_house_number);
        assertEquals("请先选择小区", Host.toast());
        host.click(R.id.tv_create_address);
        assertEquals("请填写联系人姓名", Host.toast());
        host.type(R.id.et_user_name, "张三");
        host.click(R.id.tv_create_address);
        assertEquals("请填写联系人电话", Host.toast());
        host.type(R.id.et_user_tel, "13700000000");
        host.click(R.id.ll_address_house);
        // Cancelling the site picker leaves the site empty.
        host.click(R.id.tv_cancle);
        host.click(R.id.tv_create_address);
        assertEquals("请选择小区", Host.toast());
        host.click(R.id.ll_address_house);
        host.clickItem(R.id.list, 0);
        host.click(R.id.tv_create_address);
        assertEquals("请选择楼宇", Host.toast());
        host.click(R.id.ll_address_house_number);
        host.clickItem(R.id.lv_building_list, 0);
        host.click(R.id.tv_create_address);
        assertEquals("请填写门牌号", Host.toast());
        host.back();

        // The shop tab opens with the server property swapped, restored in finally so later tests
        // never see it. The form reached there has no city, so both the site picker and save
        // refuse.
        String server = System.getProperty("taoqbao.server");
        System.setProperty("taoqbao.server", "http://localhost:1");
        try {
            host.click(R.id.rb_web_shop);
        } finally {
            System.setProperty("taoqbao.server", server);
        }
        host.click(R.id.ll_address_house);
        assertEquals("请先选择城市", Host.toast());
        host.type(R.id.et_user_name, "张三");
        host.type(R.id.et_user_tel, "13700000000");
        host.click(R.id.tv_create_address);
        assertEquals("请选择城市", Host.toast());
    }
}
