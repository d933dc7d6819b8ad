/*
 * Item click listener for the grid that forwards parent, view, position and id unchanged to the
 * activity's onItemClick.
 */
package com.zenretro.xiazhuan.view;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final GridViewBaseActivity activity;
	
	GridItemClickListener(GridViewBaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onItemClick(parent, view, position, id);
	}

}
