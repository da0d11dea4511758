package com.zl.taoqbao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountBindAlipayActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountWithDrawalActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountWithDrawalSuccessActivity;
import com.zl.taoqbao.customer.activity.order.MyOrderDetailActivity;
import com.zl.taoqbao.customer.activity.order.MyRecycleOrderDetailActivity;
import com.zl.taoqbao.customer.activity.webshop.GoodsListActivity;
import com.zl.taoqbao.customer.common.UserInfoStore;

import org.junit.Test;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** P3-P7: wallet, withdrawal, Alipay binding, shop orders and recycle records, from the personal tab. */
public class WalletTest extends JobTest {
    String customerId, phone;

    /** A new customer with an address, on the personal tab. */
    void customer() {
        Activity main = openMain();
        login(phone = newPhone());
        addAddress("张三");
        customerId = UserInfoStore.getLoginInfo(main).customerId;
        host.click(R.id.rb_personal_center);
    }

    /** Prior state only: posts an action to the stand-in as the app does and returns its data. */
    JsonElement post(String action, Object... kv) throws Exception {
        JsonObject info = new JsonObject(), param = new JsonObject();
        info.addProperty("customerId", customerId);
        for (int i = 0; i < kv.length; i += 2) {
            info.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        param.addProperty("action_name", action);
        param.addProperty("action_info", info.toString());
        URLConnection c = new URL(System.getProperty("taoqbao.server") + "/u/v10/app").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("param=" + URLEncoder.encode(param.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(r.get("msg").getAsString(), "true", r.get("result").getAsString());
        return r.get("data");
    }

    /** Prior state only: binds 张三's Alipay account with the code the stand-in sent. */
    void bound() throws Exception {
        post("getVerifyCode", "type", "bind", "phone", phone);
        post("bindAccountInfo", "receiverName", "张三", "receiverAccount", "zs@example.com", "verifyCode", Host.server().issuedCode(phone, "bind"));
    }

    @Test
    public void walletShowsBalanceTotalsAndHistoryByMonth() throws Exception {
        customer();
        post("createRechargeOrder", "rechargePhone", phone, "phoneMoney", "10");
        host.click(R.id.tv_account_balance);
        assertEquals("40.00", host.text(R.id.tv_account_yu_e));
        assertEquals("50.00", host.text(R.id.tv_pro_environment));
        assertEquals("10.00", host.text(R.id.tv_pay_money));
        assertTrue(host.shown().matches(".*手机充值.*- ￥10.00.*新用户奖励.*\\+ ￥50.00.*"));
        TextView sticky = (TextView) ((ViewGroup) host.view(R.id.lv_account_list)).getChildAt(1);
        assertTrue(sticky.getHeight() > 0 && sticky.getText().toString().matches("\\d{4}年\\d\\d月"));
        assertEquals(1, ((ViewGroup) host.row(R.id.lv_account_list, 1)).getChildCount()); // same month: no header of its own
    }

    @Test
    public void withdrawTakesTheMoneyAndCountsDownToMain() throws Exception {
        customer();
        bound();
        host.click(R.id.ll_withdrawal);
        assertEquals("张三 zs@example.com 50.00元", host.text(R.id.tv_user_name) + " " + host.text(R.id.alipay_account_name)
                + " " + host.text(R.id.tv_available_money));
        host.type(R.id.et_withdrawal_money, "20");
        assertEquals(MyAccountWithDrawalSuccessActivity.class, host.click(R.id.bt_sure_withdrawal).getClass());
        assertEquals("￥20", host.text(R.id.alipay_account_name));
        host.wait(2);
        assertTrue(host.text(R.id.tv_time_count_down).endsWith("秒后自动跳到首页"));
        assertEquals(MainActivity.class, host.wait(5).getClass());
        host.click(R.id.rb_personal_center);
        host.click(R.id.tv_account_balance);
        assertEquals("30.00", host.text(R.id.tv_account_yu_e));
        assertTrue(host.shown().contains("提现到支付宝"));
    }

    @Test
    public void bindThenChangeTheAlipayAccountShowsItOnTheWithdrawForm() {
        customer();
        host.click(R.id.ll_withdrawal);
        assertEquals(MyAccountBindAlipayActivity.class, host.click(R.id.ll_select_alipay_name).getClass());
        host.type(R.id.et_user_name, "张三");
        host.type(R.id.alipay_account_name, "zs@example.com");
        host.click(R.id.tv_time_count_down);
        host.type(R.id.et_msg_yzm, Host.server().issuedCode(phone, "bind"));
        assertEquals(MyAccountWithDrawalActivity.class, host.click(R.id.bt_sure_withdrawal).getClass());
        assertEquals("张三 zs@example.com", host.text(R.id.tv_user_name) + " " + host.text(R.id.alipay_account_name));

        host.click(R.id.ll_select_alipay_name);
        assertEquals("更换支付宝账号 zs@example.com", host.text(R.id.title) + " " + host.text(R.id.alipay_account_name));
        host.type(R.id.alipay_account_name, "13800000000");
        host.click(R.id.tv_time_count_down);
        host.type(R.id.et_msg_yzm, Host.server().issuedCode(phone, "bind"));
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("13800000000", host.text(R.id.alipay_account_name));
        host.back();
        assertTrue(host.text(R.id.tv_bind_mes).endsWith("13800000000"));
    }

    @Test
    public void shopOrderOpensItsDetailAndGoods() throws Exception {
        customer();
        JsonObject mall = post("mallInfo", "customer_id", customerId).getAsJsonObject();
        JsonObject goods = mall.getAsJsonArray("goods_list").get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
        BigDecimal price = goods.get("shop_price").getAsBigDecimal().multiply(BigDecimal.valueOf(2));
        String list = "{\"goods_list\":[{\"goods_id\":" + goods.get("goods_id") + ",\"goods_number\":2}]}";
        post("placeanOrder", "user_id", customerId, "addressId", mall.get("address_id").getAsString(), "pay_id", "3", "goods_list", list,
                "time_info", "09:00-10:00", "goods_amount", price, "shipping_fee", "2.00", "order_amount", price.add(new BigDecimal("2.00")));
        host.click(R.id.tv_shop_orders);
        assertTrue(host.shown().contains("共2个"));
        assertEquals(MyOrderDetailActivity.class, host.clickItem(R.id.lv_order_list, 0).getClass());
        assertEquals("张三", host.text(R.id.tv_customer_name));
        assertEquals("共2件", host.text(R.id.goods_number));
        assertEquals(GoodsListActivity.class, host.click(R.id.ll_goods_list).getClass());
        assertTrue(host.shown().contains(goods.get("goods_name").getAsString()));
    }

    @Test
    public void aReusedShopOrderRowShowsOnlyItsOwnOrder() throws Exception {
        customer();
        JsonObject mall = post("mallInfo", "customer_id", customerId).getAsJsonObject();
        for (int n : new int[]{1, 3}) { // an order of one goods with no date, then one of three goods
            JsonArray goods = mall.getAsJsonArray("goods_list").get(n == 1 ? 0 : 1).getAsJsonObject().getAsJsonArray("goods");
            StringBuilder list = new StringBuilder();
            BigDecimal price = BigDecimal.ZERO;
            for (int i = 0; i < n; i++) {
                list.append(i == 0 ? "" : ",").append("{\"goods_id\":").append(goods.get(i).getAsJsonObject().get("goods_id")).append(",\"goods_number\":1}");
                price = price.add(goods.get(i).getAsJsonObject().get("shop_price").getAsBigDecimal());
            }
            post("placeanOrder", "user_id", customerId, "addressId", mall.get("address_id").getAsString(), "pay_id", "3",
                    "goods_list", "{\"goods_list\":[" + list + "]}", "time_info", "09:00-10:00", "date_info", n == 1 ? "" : "12月15日",
                    "goods_amount", price, "shipping_fee", "2.00", "order_amount", price.add(new BigDecimal("2.00")));
        }
        host.click(R.id.tv_shop_orders);
        View row = host.row(R.id.lv_order_list, 0);
        ImageView second = row.findViewById(R.id.iv_good_small_icon2), third = row.findViewById(R.id.iv_good_small_icon3);
        for (int i = 0; i < 200 && third.getDrawable() == null; i++) {
            Thread.sleep(20);
            host.settle();
        }
        assertEquals("12月15日", ((TextView) row.findViewById(R.id.tv_create_time)).getText().toString());
        assertTrue(second.getDrawable() != null && third.getDrawable() != null);
        ListView orders = host.view(R.id.lv_order_list);
        assertEquals(row, orders.getAdapter().getView(1, row, orders)); // scrolled: the row shows the older order
        assertEquals("共1个", ((TextView) row.findViewById(R.id.tv_goods_number)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_create_time)).getText().toString());
        assertTrue(second.getDrawable() == null && third.getDrawable() == null);
    }

    @Test
    public void recycleRecordOpensItsDetail() throws Exception {
        customer();
        JsonObject ready = post("readyCreateOrder", "tid", UserInfoStore.getWasteTypeOne(host.top())).getAsJsonObject();
        JsonObject day = ready.getAsJsonArray("timelist").get(0).getAsJsonObject();
        post("createCollectionOrder", "linkmanName", "张三", "linkmanPhone", "13700000000", "addressId", ready.get("addressId").getAsString(),
                "serviceDay", day.get("dayId").getAsString(), "serviceTime", day.getAsJsonArray("hourList").get(0).getAsString(), "wasteType", "1");
        host.click(R.id.tv_recycle_records);
        assertTrue(host.shown().contains("上门回收"));
        assertEquals(MyRecycleOrderDetailActivity.class, host.clickItem(R.id.lv_recycle_records_list, 0).getClass());
        assertEquals("待回收", host.text(R.id.tv_order_status));
        assertEquals("13700000000", host.text(R.id.tv_customer_tel));
        assertTrue(host.shown().contains("待分配")); // the recycler's name, with no phone yet
    }

    @Test
    public void withdrawAndBindRefuseMissingFieldsAndWrongCodes() throws Exception {
        customer();
        host.click(R.id.ll_withdrawal);
        host.type(R.id.et_withdrawal_money, "10");
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("请先绑定支付宝账号", Host.toast());

        host.click(R.id.ll_select_alipay_name);
        host.type(R.id.et_user_name, "张三");
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("请输入正确的真实姓名或支付宝账号", Host.toast());
        host.type(R.id.alipay_account_name, "zs@example.com");
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("请输入正确的验证码", Host.toast());
        host.click(R.id.tv_time_count_down);
        host.type(R.id.et_msg_yzm, "000000".equals(Host.server().issuedCode(phone, "bind")) ? "111111" : "000000");
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("验证码错误", Host.toast());
        assertEquals(MyAccountWithDrawalActivity.class, host.back().getClass());

        bound();
        host.back();
        host.click(R.id.ll_withdrawal);
        host.click(R.id.bt_sure_withdrawal);
        assertEquals("请填写提现金额", Host.toast());
    }
}
