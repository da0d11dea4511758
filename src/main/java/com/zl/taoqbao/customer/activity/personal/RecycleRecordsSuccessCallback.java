/*
 * Copies the loaded waste totals and collection orders into RecycleRecordsActivity, gives the
 * orders to the adapter, then redraws the totals.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecordsBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class RecycleRecordsSuccessCallback implements SuccessCallback {
	final RecycleRecordsActivity activity;
	
	RecycleRecordsSuccessCallback(RecycleRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseBeanRsp response) {
		RecordsBean bean = (RecordsBean)response;
		if(bean != null) {
			activity.wasteInfos = bean.wasteTotal;
			// orders is assigned before the adapter gets it, so item clicks index the same list
			// the rows are built from.
			activity.orders = bean.collectionOrders;
			activity.adapter.setRecords(activity.orders);
			activity.showWasteTotals();
		}
	}		
}
