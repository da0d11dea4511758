/*
 * Click handler that leaves the guide: it opens MainActivity from the adapter's activity and
 * finishes that activity, so Back does not return to the guide pages.
 */
package com.zl.taoqbao.customer.activity.guide;

import android.content.Intent;
import android.view.View;

import com.zl.taoqbao.customer.activity.MainActivity;

class GuideEnterListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuideEnterListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MainActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
