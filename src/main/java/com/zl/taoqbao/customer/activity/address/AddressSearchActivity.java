/*
 * Lets the user pick an estate from a list held in the app cache, with a search box narrowing the
 * list as they type. setupUi copies the cached areas into a working list, and the adapter, the
 * filter and the item click all use that same list. filterAreas rebuilds this list in place for
 * every new search text. A tap returns the chosen estate's name and id with result code 1004, then
 * closes the screen.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.AddressAreaAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.AddressAreaBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.views.sticklist.OnHeaderClickListener;
import com.zl.taoqbao.customer.views.sticklist.OnStickyHeaderChangedListener;
import com.zl.taoqbao.customer.views.sticklist.OnStickyHeaderOffsetChangedListener;
import com.zl.taoqbao.customer.views.sticklist.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址搜索
 * 
 * @package com.zl.taoqbao.customer.activity.address
 */
public class AddressSearchActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, OnHeaderClickListener, OnStickyHeaderChangedListener, OnStickyHeaderOffsetChangedListener {

	EditText searchEdit;
	AddressAreaAdapter areaAdapter;
	private StickyListHeadersListView listView;
	/**
	 * allAreas is the full cached list and is never changed; filteredAreas is what the adapter
	 * shows and what onItemClick indexes into.
	 */
	List<AddressAreaBean> allAreas, filteredAreas;
	private TextView cancelText;
	SwipeRefreshLayout refreshLayout;
	ImageView clearImage;

	/**
	 * Keeps an area only if its name contains every character of the search text, in any order and
	 * not necessarily next to each other. For example, "ab" keeps the name "bxa" but not "bx".
	 */
	final void filterAreas(String filterStr) {
		filteredAreas.clear();
		// split("") breaks the text into single characters, and any empty piece matches every name
		// because contains("") is true. So an empty search text keeps every area.
		String[] filterString = filterStr.split("");
		boolean isFilter = true;
		for (int j = 0; j < allAreas.size(); j++) {
			for (int i = 0; i < filterString.length; i++) {
				if (allAreas.get(j).addressName.contains(filterString[i])) {
					isFilter = true;
				} else {
					// One missing character is enough to reject the area, so the inner loop stops
					// at the first miss.
					isFilter = false;
					break;
				}
			}
			if (isFilter) {
				filteredAreas.add(allAreas.get(j));
			}
		}
		// The list is cleared and refilled in place, so positions in onItemClick always match what
		// the adapter shows.
		areaAdapter.setAreas(filteredAreas);
	}

	private void setupAreaList() {
		refreshLayout.setOnRefreshListener(new AddressSearchRefreshListener(this));
		// The adapter is built on filteredAreas, so setupUi must create that list before this
		// method runs.
		areaAdapter = new AddressAreaAdapter(this, filteredAreas);
		listView = (StickyListHeadersListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setOnHeaderClickListener(this);
		listView.setOnStickyHeaderChangedListener(this);
		listView.setOnStickyHeaderOffsetChangedListener(this);
		// The empty view appears whenever a search matches no area.
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setDrawingListUnderStickyHeader(true);
		listView.setAreHeadersSticky(true);
		listView.setAdapter(areaAdapter);
	}

	/**
	 * These three callbacks are only needed by the interfaces registered in setupAreaList, and
	 * they do nothing.
	 */
	@Override
	public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
	}

	@Override
	public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
	}

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
	}

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_address_search);
	}

	@Override
	protected void initViews() {

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		searchEdit = (EditText) findViewById(R.id.et_serach);
		cancelText = (TextView) findViewById(R.id.tv_cancle);
		clearImage = (ImageView) findViewById(R.id.iv_clear_edit);
	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		clearImage.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		//使用自定义TextWatcher
		searchEdit.addTextChangedListener(new AddressSearchTextWatcher(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("地址搜索");
		// The areas must already be stored under the key areaInfos before this screen opens; a
		// null there makes the copy loop below throw.
		allAreas = (List) AppCache.getInstance().get("areaInfos");
		filteredAreas = new ArrayList<AddressAreaBean>();
		// A separate copy lets filterAreas clear the working list without emptying the cached
		// list.
		for (AddressAreaBean info : allAreas) {
			filteredAreas.add(info);
		}
		setupAreaList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancle:
			case R.id.header_left_button:
				finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
			case R.id.iv_clear_edit:
				searchEdit.setText("");
				clearImage.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String addressName = filteredAreas.get(position).addressName;
		String addressId = filteredAreas.get(position).addressId;
		Intent intent = new Intent();
		intent.putExtra("addressName", addressName);
		intent.putExtra("addressId", addressId);
		// The result code 1004 is the one AddressCreateActivity reads as an estate pick.
		this.setResult(1004, intent);
		finish();
		overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddressSearchActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddressSearchActivity");
		MobclickAgent.onResume(this);
	}
}
