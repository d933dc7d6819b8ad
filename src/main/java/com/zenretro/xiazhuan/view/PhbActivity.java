/*
 * Shows a ranking list with two tabs. The "phb_type" extra, which defaults to "shouru", picks the
 * tab drawn in orange. The ListView is bound to PhbAdapter, and PhbSetupTask is then built with
 * this activity. The public listView and items fields, the type field and the handler are the
 * state shared with the helper classes that receive this activity. Loading and retry layouts
 * toggle as in the other list screens.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenretro.xiazhuan.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({ "HandlerLeak", "SimpleDateFormat", "InflateParams" })
public class PhbActivity extends BaseActivity {
	String type = "shouru";
	public ListView listView;
	public ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	BaseAdapter adapter = new PhbAdapter(this);
	Handler handler = new PhbHandler(this);

	final void initViews() {
		// The same helper appears in showLoading(false) with the two ids swapped.
		setGoneVisibility(R.id.loadinglayout, R.id.tryagain_layout);
		findViewById(R.id.retry).setOnClickListener(new PhbRetryListener(this));
		handler.sendEmptyMessage(2);
	}

	public void showLoading(boolean loaded) {
		if (loaded) {
			handler.sendEmptyMessage(1);
		} else {
			setGoneVisibility(R.id.tryagain_layout, R.id.loadinglayout);
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		try {
			findViewById(R.id.back).setOnClickListener(new PhbBackListener(this));
			listView = (ListView) findViewById(R.id.listview);
			Intent i = getIntent();
			// With no extra, type stays "shouru". Any value other than "shouru" highlights the
			// invite-count tab.
			type = i.hasExtra("phb_type") ? i.getStringExtra("phb_type") : type;
			if (type.equals("shouru")){
				((TextView) findViewById(R.id.tv_income_type)).setTextColor(getResources().getColor(R.color.text_orange));
				findViewById(R.id.line_income_type).setBackgroundColor(getResources().getColor(R.color.text_orange));
			}else{
				((TextView) findViewById(R.id.tv_invite_count)).setTextColor(getResources().getColor(R.color.text_orange));
				findViewById(R.id.line_invite_count).setBackgroundColor(getResources().getColor(R.color.text_orange));
			}
			findViewById(R.id.phb_tab_income_type).setOnClickListener(new PhbFirstTabListener(this));
			findViewById(R.id.phb_tab_invite_count).setOnClickListener(new PhbSecondTabListener(this));
			
			// These settings strip the fading edges, scrollbar, divider and selector highlight,
			// and set the cache colour hint to 0.
			listView.setFadingEdgeLength(0);
			listView.setVerticalScrollBarEnabled(false);
			listView.setAdapter(adapter);
			listView.setDivider(null);
			listView.setSelector(R.color.transparent);
			listView.setCacheColorHint(0);
	
			// Only the constructor runs here, and no reference to the task is kept.
			new PhbSetupTask(this);
		}
		catch (Exception e) {
		}
	}

	@Override
	protected void onLoadContentView() {
		setContentView(R.layout.activity_phb);
	}

}
