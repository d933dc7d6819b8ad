/*
 * Binds PhbActivity.items to ranking rows showing rank, avatar, username and value. A row reuses
 * convertView when one is given and otherwise inflates phb_item. Avatars load through the shared
 * BaseActivity.imageCache, with a default avatar shown in the meantime.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.AppUtils;

import java.util.HashMap;

/**
 * 排行榜列表：名次、头像、昵称、数值
 */
class PhbAdapter extends BaseAdapter {
	final PhbActivity activity;

	PhbAdapter(PhbActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the activity's list on every call, so notifyDataSetChanged after items changes is
		// enough to refresh the rows.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes whenever the list order changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null parent skips the parent's layout params when inflating; the SuppressLint
		// annotation covers the lint warning for it.
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity.mContext).inflate(R.layout.phb_item, null);
		// Rank is position plus one, so the first item shows 1; it follows list order, not any
		// rank field in the item.
		HashMap<String, Object> item = activity.items.get(position);
		((TextView) view.findViewById(R.id.phb_rank)).setText(String.valueOf(position + 1));
		// String.valueOf turns a missing figureurl_qq, username or value into the text null
		// instead of throwing.
		AppUtils.loadImage(activity.mContext, BaseActivity.imageCache, String.valueOf(item.get("figureurl_qq")),
				(ImageView) view.findViewById(R.id.phb_avatar), R.drawable.normal_default_avatar);
		((TextView) view.findViewById(R.id.phb_username)).setText(String.valueOf(item.get("username")));
		((TextView) view.findViewById(R.id.phb_value)).setText(String.valueOf(item.get("value")));
		return view;
	}
}
