/*
 * Caches the five views of one record row so RecycleRecordsAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecycleRecordsHolder {

    TextView typeText;

    TextView statusText;

    ImageView iconView;

    TextView amountText;

    TextView timeText;

    final RecycleRecordsAdapter owner;

    RecycleRecordsHolder(RecycleRecordsAdapter owner){

        this.owner = owner;

    }
}
