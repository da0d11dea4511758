/*
 * Success callback for the recycle order request from ChangeRecycleInfoActivity. It re-enables the
 * create button and then, depending on createRealTimeFlag, either warns the user or opens the
 * order success screen.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.widget.Toast;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.order.OrderSuccessActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleOrderSuccessBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class RecycleOrderCallback implements SuccessCallback {
    final ChangeRecycleInfoActivity activity;

    RecycleOrderCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp response) {
        // Re-enabled first, so the button works again even for a null bean or an unknown flag.
        activity.createOrderView.setEnabled(true);
        RecycleOrderSuccessBean dataBean = (RecycleOrderSuccessBean) response;
        if (dataBean != null) {
            // A flag other than "0" or "1" leaves only the re-enabled button.
            if ("0".equals(dataBean.createRealTimeFlag)) {
                ToastUtil.show(activity, "2小时内不可重下单", Toast.LENGTH_LONG);
            } else if ("1".equals(dataBean.createRealTimeFlag)) {
                // 进入成功界面
                Intent intent = new Intent(activity, OrderSuccessActivity.class);
                intent.putExtra("orderType", "recycleOrder");
                // Passes the time label currently shown in goodsTimeView.
                intent.putExtra("serviceTime", activity.goodsTimeView.getText().toString());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }
        }
    }
}
