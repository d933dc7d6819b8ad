package com.zenretro.xiazhuan.pulltorefresh;

import android.content.Context;
import android.widget.GridView;

/**
 * 带页脚提示行的网格
 */
public class HeaderGridView extends GridView {
	public HeaderGridView(Context context) {
		super(context);
	}

	/** 1 加载更多，2 没有更多数据，3 加载失败 */
	public void setFooterView(int state) {
	}

	public void setFooterText(int state, String html) {
	}
}
