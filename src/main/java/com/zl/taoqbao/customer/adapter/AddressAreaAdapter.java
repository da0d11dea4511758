/*
 * Feeds a sticky-header list of areas grouped by the first character of each record title, with
 * each row showing the area name. The constructor scans the list once to find where each
 * first-character run begins. That index array backs both the section letters and the
 * SectionIndexer lookups. Rows that share a first character share a header id, so the sticky list
 * draws one header per run.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.AddressAreaBean;
import com.zl.taoqbao.customer.views.sticklist.StickyGroupProvider;

import java.util.ArrayList;
import java.util.List;

public class AddressAreaAdapter extends BaseAdapter implements SectionIndexer,
		StickyGroupProvider {
	private List<AddressAreaBean> areas = new ArrayList<AddressAreaBean>();
	/**
	 * Ascending start index of each first-character run in areas; empty for a null or empty list.
	 */
	private int[] sectionPositions;
	private LayoutInflater inflater;
	private final Context context;
	private Character[] sections;// 附加项目，将首字母归类

	public AddressAreaAdapter(Context context, List<AddressAreaBean> areaList) {
		this.context = context;
		areas = areaList;
		inflater = LayoutInflater.from(context);
		// Must run first, because computeSections reads sectionPositions.
		sectionPositions = computeSectionPositions();// 计算首字母分组时所出现的索引位置
		sections = computeSections();// 生成首字母分组列表
	}

	/**
	 * Records each index whose first character differs from the previous row's, so titles Aa, Ab,
	 * Ba, Ca give [0, 2, 3]. A letter that comes back after a different letter opens a second
	 * section.
	 */
	private int[] computeSectionPositions() {
		if (areas == null || areas.size() < 1) {
			return new int[0];
		}
		ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
		// Every recordTitle must be non-empty, or charAt(0) throws.
		char prevSectionId = areas.get(0).recordTitle.charAt(0);
		sectionPositions.add(0);
		for (int i = 1; i < areas.size(); i++) {
			if (areas.get(i).recordTitle.charAt(0) != prevSectionId) {
				prevSectionId = areas.get(i).recordTitle.charAt(0);
				sectionPositions.add(i);
			}
		}
		int[] result = new int[sectionPositions.size()];
		for (int i = 0; i < sectionPositions.size(); i++) {
			result[i] = sectionPositions.get(i);
		}
		return result;
	}

	private Character[] computeSections() {
		if (areas == null) {
			return new Character[0];
		}
		// sections[i] is the first letter of the row at sectionPositions[i].
		Character[] result = new Character[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			result[i] = areas.get(sectionPositions[i]).recordTitle
					.charAt(0);
		}
		return result;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		AreaHeaderHolder holder;
		if (convertView == null) {
			holder = new AreaHeaderHolder(this);
			convertView = inflater.inflate(R.layout.header_search, parent,
					false);
			holder.textView = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (AreaHeaderHolder) convertView.getTag();
		}
		holder.textView.setText(areas.get(position).recordTitle.subSequence(0, 1));
		return convertView;
	}
	
	public void setAreas(List<AddressAreaBean> areaList){
		this.areas = areaList;
		notifyDataSetChanged();
	}

	@Override
	public long getHeaderId(int position) {
		// The first character's code is the id, so 'B' gives 66 for every row that starts with B.
		return areas.get(position).recordTitle.subSequence(0, 1).charAt(0);
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		if (sectionPositions.length == 0) {
			return 0;
		}
		// Out-of-range sections are clamped: with [0, 2, 3], section 5 gives 3 and section -1
		// gives 0.
		if (section >= sectionPositions.length) {
			section = sectionPositions.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns one less than the index of the first run that starts after position. With [0, 2,
		// 3], position 1 gives 0, and position 9 falls through to the last section, 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaItemHolder holder;
		final AddressAreaBean area = areas.get(position);
		if (convertView == null) {
			holder = new AreaItemHolder(this);
			convertView = inflater.inflate(R.layout.test_list_item_layout,
					parent, false);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (AreaItemHolder) convertView.getTag();
		}
		holder.textView.setText(area.addressName);
		return convertView;
	}

}
