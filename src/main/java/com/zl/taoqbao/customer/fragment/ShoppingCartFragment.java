/*
 * Fragment for the cart screen: it inflates its layout, sets the header title and sends the
 * header's left button to onClick, and it loads no data.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseFragment;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_layout_shop_cart,container,false);
    }

    @Override
    protected void initViews() {
        // The views are looked up and the listener is set here, so setListeners, loadData and
        // afterLoad stay empty.
        RelativeLayout backButton = (RelativeLayout) rootView.findViewById(R.id.header_left_button);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        backButton.setOnClickListener(this);
        title.setText("购物车");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void afterLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The left-button case has no statements, so a tap there has no effect.
            case R.id.header_left_button:

                break;
        }
    }
}
