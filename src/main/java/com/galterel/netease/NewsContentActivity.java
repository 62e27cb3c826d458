/*
 * Shows a swipeable pager of articles handed over by the launching intent, one ContentFragment per
 * RSSItem, opening on the requested position. Before inflating, it picks one of two layouts from a
 * stored preference and the current Wi‑Fi state. The adapter reads rssItems and sColumn from the
 * activity, so both are set before the adapter is attached.
 */
package com.galterel.netease;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.galterel.netease.rss.RSSItem;
import com.galterel.netease.utils.NetUitls;
import com.galterel.netease.widget.ContentFragment;

import java.util.ArrayList;

public class NewsContentActivity  extends FragmentActivity{
	private MyPagerAdapter myAdapter;
	private ViewPager myViewPager;
	String sColumn;
	ArrayList<RSSItem> rssItems;
	ImageButton btn_back;
	private int iCurrentPageIndex;
	private SharedPreferences userSetData;
	private int iNotWifiCloseAd;
	 
	@Override   
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		Intent preIntent = this.getIntent();
		sColumn = preIntent.getStringExtra("column");
		// The launcher must supply this list, because the adapter reads it with no null check.
		rssItems = preIntent.getParcelableArrayListExtra("rssItems");
		// Defaults to the first page when no position is passed.
		iCurrentPageIndex = preIntent.getIntExtra("position", 0);
		// Default layout. It is replaced below only when the preference is 1 and Wi‑Fi is not
		// connected: a value of 1 on mobile data gives main_content_view, while a value of 0 or a
		// Wi‑Fi connection keeps this one.
		int layoutId = R.layout.main_content_view_baidu;
		userSetData = this.getSharedPreferences("setting_name", MODE_PRIVATE); 
		// Same file and key that SettingActivity writes; the default of 1 treats a never-saved
		// setting as on.
		iNotWifiCloseAd = userSetData.getInt("not_wifi_close_ad", 1);
		//非wifi模式下的屏蔽
		if(iNotWifiCloseAd == 1
				&&!NetUitls.isWifiConnected(NewsContentActivity.this)){
			layoutId = R.layout.main_content_view;
		}
		this.setContentView(layoutId);
		myAdapter = new MyPagerAdapter(this.getSupportFragmentManager());
		myViewPager =  (ViewPager)findViewById(R.id.viewpagerLayout);
		myViewPager.setAdapter(myAdapter);
		// Must follow setAdapter, because the pager ignores a current item while it has no
		// adapter.
		myViewPager.setCurrentItem(iCurrentPageIndex);
	}
	
	private class MyPagerAdapter extends FragmentStatePagerAdapter{
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Builds a new fragment on each call; the state adapter calls this only for positions
			// without a kept or restored fragment.
			return new ContentFragment
					(NewsContentActivity.this,rssItems.get(position),sColumn);
		}

		@Override
		public int getCount() {
			return rssItems.size();
		}
	}
}
