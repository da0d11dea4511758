/*
 * Shop home fragment that shows goods categories beside a goods list, a delivery-address label and
 * a cart badge. loadData creates the GoodsDao and the two adapters over empty lists, fills the
 * badge from the cart DAO that goodsAdapter holds, and posts the mallInfo request, whose result
 * goes to WebShopGoodsCallback or WebShopErrorCallback. Returning from the address picker or the
 * cart comes back through onActivityResult. Depending on the result, that method redraws the
 * current category or saves a new address and reloads. flyToCart is public for other classes to
 * call: it moves a given view onto an overlay in the activity's decor view and animates it toward
 * the cart icon.
 */
package com.zl.taoqbao.customer.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.GoodsTypeAdapter;
import com.zl.taoqbao.customer.adapter.WebShopGoodsAdapter;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.address.SelectWebShopAddressActivity;
import com.zl.taoqbao.customer.activity.webshop.ShoppingCartActivity;
import com.zl.taoqbao.customer.db.GoodsDao;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.GoodsListBean;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.bean.innerbean.GoodsTypeBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebShopFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout addressLayout;
    private ListView typeListView;
    ListView goodsListView;
    private RelativeLayout cartLayout;
    TextView cartCountText;
    TextView addressText;
    private ImageView cartIcon;
    /**
     * Mirrors the number on the badge. refreshCartBadge resets it from the database, and
     * decrementCartBadge lowers it by one.
     */
    int cartCount = 0;

    GoodsTypeAdapter typeAdapter;
    WebShopGoodsAdapter goodsAdapter;

    private String pendingBuildingId = "";
    String supplierId = "";

    List<GoodsTypeBean> goodsTypes;
    List<GoodsBean> goodsList;
    /**
     * Index into goodsTypes of the category that onActivityResult reselects; it is only read
     * within this class.
     */
    int selectedTypeIndex = 0;
    GoodsDao goodsDao = null;
    /**
     * Overlay made by the latest flyToCart call; every call adds another layer to the decor view.
     */
    private ViewGroup flyLayer;

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_web_shop_index, container, false);
    }

    @Override
    protected void initViews() {
        addressLayout = (LinearLayout) rootView.findViewById(R.id.ll_address_select);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        typeListView = (ListView) rootView.findViewById(R.id.lv_web_shop_type);
        goodsListView = (ListView) rootView.findViewById(R.id.lv_web_shop_detial);
        cartLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop_cart);

        cartIcon = (ImageView) rootView.findViewById(R.id.iv_shop_cart);
        cartCountText = (TextView) rootView.findViewById(R.id.tv_shop_cart_number);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void loadData() {
        // Order matters: goodsAdapter must exist before refreshCartBadge runs, because the badge
        // reads the cart DAO through it.
        goodsDao = new GoodsDao(context);
        goodsTypes = new ArrayList<>();
        goodsList = new ArrayList<>();

        String addressTxt = UserInfoStore.getBuildName(context);
        addressText.setText(addressTxt);

        typeAdapter = new GoodsTypeAdapter(context, goodsTypes);
        goodsAdapter = new WebShopGoodsAdapter(context, goodsList, WebShopFragment.this);
        typeListView.setAdapter(typeAdapter);
        goodsListView.setAdapter(goodsAdapter);
        refreshCartBadge();
        loadShopData();
    }

    @Override
    protected void afterLoad() {
        addressLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        typeListView.setOnItemClickListener(new WebShopItemClickListener(this));
    }

    public void refreshCartBadge() {
        // The count comes from the cart database through the adapter's DAO, not from cartCount, so
        // it reflects changes made on other screens.
        int totalGoodsNumber = goodsAdapter.getCartDao().getTotalGoodsNumber();
        // A total of 0 or less hides the badge. For example, 3 stored items show "3" and set
        // cartCount to 3.
        if (totalGoodsNumber > 0) {
            cartCount = totalGoodsNumber;
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText(totalGoodsNumber + "");
        } else {
            cartCount = 0;
            cartCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Only adjusts the in-memory count, with no database query. From 2 the badge shows "1", and
     * from 1 it is hidden. Further calls push cartCount below zero and keep the badge hidden.
     */
    public void decrementCartBadge() {
        cartCount--;
        if (cartCount < 1) {
            cartCountText.setVisibility(View.GONE);
        } else {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText(cartCount + "");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Request codes 2 and 1 are passed, but onActivityResult branches only on resultCode
            // (200 or 1002) and never checks them.
            case R.id.ll_address_select:
                MobclickAgent.onEvent(context, "webShop_index_select_address");
                intent = new Intent(context, SelectWebShopAddressActivity.class);
                String areaId = UserInfoStore.getAreaId(context);
                // The current address id is passed only when an area id is stored, so a user
                // without one opens the picker with no currentAddressId extra.
                if (!EmptyUtil.isEmpty(areaId))
                    intent.putExtra("currentAddressId", UserInfoStore.getAddressId(context));
                // Both transition calls cast context to MainActivity, so this fragment must be
                // hosted there.
                startActivityForResult(intent, 2);
                ((MainActivity) context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.rl_shop_cart:
                MobclickAgent.onEvent(context, "webShop_index_shopCart");
                intent = new Intent(context, ShoppingCartActivity.class);
                startActivityForResult(intent, 1);
                ((MainActivity) context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
        }
    }

    /**
     * 获取购物商品信息
     */
    private void loadShopData() {
        // These are the stored values this request reads, which is why onActivityResult saves a
        // new address before calling it.
        String customerId = UserInfoStore.getLoginInfo(context).customerId;
        String areaId = UserInfoStore.getAreaId(context);
        String siteId = UserInfoStore.getSiteId(context);
        String buildId = UserInfoStore.getBuildId(context);

        Map actionInfo = new HashMap();
        Map action = new HashMap();
        Map<String, Object> params = new HashMap<>();

        // The mall is queried by location only when area, site and building are all stored; if any
        // of them is empty, only customer_id is sent.
        if (EmptyUtil.isEmpty(areaId) || EmptyUtil.isEmpty(siteId) || EmptyUtil.isEmpty(buildId)) {
            actionInfo.put("customer_id", customerId);
        } else {
            actionInfo.put("area_id", areaId);
            actionInfo.put("site_id", siteId);
            actionInfo.put("building_id", buildId);
        }

        // Wrapped like the other requests: the actionInfo JSON goes inside action under
        // action_info, and the action JSON is sent as the param field.
        action.put("action_name", "mallInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        // This method never closes the dialog, and no other code in this class dismisses it.
        LoadingDialog.show(context);
        HttpUtil.postRequest(context, "https://api.recycling.example/Home/V10", params, GoodsListBean.class, new WebShopGoodsCallback(this), new WebShopErrorCallback(this));
    }


    /**
     * Moves target into a new full-window overlay at startPoint by using margins, then moves it by
     * the offset to the cart icon while shrinking it, all as one animation set. For example, a
     * start of (100, 800) and a cart at (600, 1500) give deltaX 500 and deltaY 700. The target
     * must have no parent, because addView throws IllegalStateException for a view that is already
     * attached.
     */
    public void flyToCart(View target, int[] startPoint) {
        flyLayer = null;
        flyLayer = createFlyLayer();
        flyLayer.addView(target);
        View moveView = applyMargins(flyLayer, target, startPoint);
        int[] cartLocation = new int[2];
        // Window coordinates, the same space as startPoint, so the differences are offsets from
        // the start point.
        cartIcon.getLocationInWindow(cartLocation);
        int deltaX = cartLocation[0] - startPoint[0];
        int deltaY = cartLocation[1] - startPoint[1];
        TranslateAnimation moveAnim = new TranslateAnimation(0, deltaX, 0, 0);
        moveAnim.setInterpolator(new LinearInterpolator());
        moveAnim.setRepeatCount(0);
        moveAnim.setFillAfter(true);

        TranslateAnimation moveActive = new TranslateAnimation(0, 0, 0, deltaY);
        moveActive.setInterpolator(new AccelerateInterpolator());
        moveActive.setRepeatCount(0);
        moveAnim.setFillAfter(true);

        // Scales from full size to nothing about the view's top-left corner, because no pivot is
        // given.
        ScaleAnimation activeOut = new ScaleAnimation(1f, 0, 1f, 0);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(activeOut);
        animationSet.addAnimation(moveActive);
        animationSet.addAnimation(moveAnim);
        // A duration set on an AnimationSet is pushed to its children, so the horizontal move, the
        // vertical move and the shrink all last 600 ms and end together.
        animationSet.setDuration(600);

        moveView.startAnimation(animationSet);
        // BadgeAnimationListener receives this fragment and the moved view, to handle the
        // animation's lifecycle events.
        animationSet.setAnimationListener(new BadgeAnimationListener(WebShopFragment.this,target));
    }

    /**
     * 创建动画层
     */
    private ViewGroup createFlyLayer() {
        // Added to the activity's decor view rather than this fragment's layout, so the moving
        // view can cross the whole window.
        ViewGroup decorView = (ViewGroup) ((MainActivity) context).getWindow().getDecorView();
        LinearLayout layer = new LinearLayout(context);
        // Sized to match the decor view and kept transparent, so it covers the screen without
        // hiding anything.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layer.setLayoutParams(params);
        layer.setId(0x7ffffffe);
        layer.setBackgroundResource(android.R.color.transparent);
        decorView.addView(layer);
        return layer;
    }

    /**
     * Places the view by setting its left and top margins to the given x and y inside the layer;
     * the layer argument is not read, and the same view is returned.
     */
    private View applyMargins(ViewGroup layer, View target, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        target.setLayoutParams(layoutParams);
        return target;
    }

    /**
     * Package-visible helpers that forward to UserInfoStore with this fragment's context.
     */
    void saveUserId(String userId) {
        UserInfoStore.saveUserId(context, userId);
    }

    final void saveAddress(String areaId, String siteId, String buildingId, String buildingName, String addressId) {
        UserInfoStore.saveAddress(context, areaId, siteId, buildingId, buildingName, addressId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 redraws the badge and the current category, and result 1002 carries a newly
        // picked address; any other result is ignored.
        if (resultCode == 200) {
            refreshCartBadge();
            // With no categories loaded there is nothing to reselect, and get(selectedTypeIndex)
            // would throw.
            if (goodsTypes.size() == 0) {
                return;
            }
            // Marks the stored category as checked and swaps goodsList to that category's goods,
            // so both lists show the same selection.
            goodsTypes.get(selectedTypeIndex).checkedStatus = true;
            typeAdapter.setSelectedIndex(selectedTypeIndex);
            goodsList = goodsTypes.get(selectedTypeIndex).goods;
            typeAdapter.updateTypes(goodsTypes);
            goodsAdapter.setGoodsList(goodsList);
        } else if (resultCode == 1002) {
            String buildName = data.getStringExtra("buildName");
            String addressId = data.getStringExtra("addressId");
            String areaId = data.getStringExtra("areaId");
            String siteId = data.getStringExtra("siteId");
            String buildId = data.getStringExtra("buildId");
            // A missing address id or building name abandons the change and keeps the saved
            // address and goods. Area, site and building ids are not checked here, so if any is
            // empty the reload sends only customer_id.
            if (EmptyUtil.isEmpty(addressId) || EmptyUtil.isEmpty(buildName)) {
                return;
            }
            // Saved before loadShopData, because that request reads these values back from
            // UserInfoStore.
            saveAddress(areaId, siteId, buildId, buildName, addressId);
            addressText.setText(buildName);
            loadShopData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WebShopFragment");
        // Recounted on every return to the page, because the cart may have changed on another
        // screen.
        refreshCartBadge();
        UserInfoStore.getBuildName(context);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WebShopFragment");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // goodsAdapter is created in loadData, so it is null if the fragment is destroyed before
        // that runs.
        if (goodsAdapter != null) {
            goodsAdapter.closeCartDao();
        }
    }
}
