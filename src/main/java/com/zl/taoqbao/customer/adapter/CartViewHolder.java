/*
 * Caches one cart row's views; the tag on numberText carries the row position that the add and
 * reduce listeners read.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CartViewHolder {
	CheckBox checkBox;
	ImageView icon;
	TextView name;
	TextView unit;
	TextView price;
	TextView couponPrice;
	ImageView reduceButton;
	ImageView addButton;
	TextView numberText;
}
