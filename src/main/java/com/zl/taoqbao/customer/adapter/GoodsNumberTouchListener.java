/*
 * Records which row's number view was last touched: when the finger lifts, it copies the view's
 * position tag into the adapter's focusPosition, which getView uses to give that row focus again.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class GoodsNumberTouchListener implements OnTouchListener {

	final WebShopGoodsAdapter adapter;

	GoodsNumberTouchListener(final WebShopGoodsAdapter pAdapter) {
		super();
		adapter = pAdapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) { // 抬起
			adapter.focusPosition = (Integer) v.getTag();
		}
		// Returning false leaves the touch to the view's own handling.
		return false;
	}
};
