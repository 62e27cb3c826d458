/*
 * Builds the main screen inside a SlidingMenu and ties the category menu to the column pager.
 * viewPageUtils holds the current category's sub-column keys; ColumnAdapter reads them for page
 * count, titles and fragments, and the indicator builds its tabs from that adapter. A tap on a
 * menu row runs changeColumn, which swaps the keys and rebuilds pages and tabs. The
 * SlidingActivityBase methods all pass straight to mSlidingMenu.
 */
package com.galterel.netease;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.galterel.app.indicator.PageIndicator;
import cn.galterel.app.slidingmenu.SlidingActivityBase;
import cn.galterel.app.slidingmenu.SlidingMenu;

import com.galterel.netease.adapter.SlidingAdapter;
import com.galterel.netease.utils.ViewPageUtils;
import com.galterel.netease.widget.SlidingItemOnClickListener;
import com.viewpagerindicator.ChildCulumnFragment;

/**
 * Main screen: the category menu slides out behind the content; tabs name the current category's
 * sub-columns, one page each.
 */
public class MainsActivity extends FragmentActivity implements SlidingActivityBase {
	private SlidingMenu mSlidingMenu;
	private ViewPageUtils viewPageUtils;
	private ColumnAdapter mAdapter;
	private PageIndicator mIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before setBehindContentView, which hands the menu layout to it.
		mSlidingMenu = new SlidingMenu(this);
		setBehindContentView(R.layout.layout_menu);
		mSlidingMenu.setContent(getLayoutInflater().inflate(R.layout.layout_main, null));
		// The inflated layouts now sit inside the sliding menu, so the findViewById calls below
		// can reach both menu and main views.
		setContentView(mSlidingMenu);

		// A recreated screen reopens the category saved in onSaveInstanceState; a fresh start
		// opens the default one.
		viewPageUtils = new ViewPageUtils(this, savedInstanceState == null
				? getString(R.string.title_news_category_Apparel) : savedInstanceState.getString("column"));
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// Created after viewPageUtils because the adapter reads its keys as soon as the pager asks
		// for a count.
		mAdapter = new ColumnAdapter(getSupportFragmentManager());
		pager.setAdapter(mAdapter);
		mIndicator = (PageIndicator) findViewById(R.id.indicator);
		// After setAdapter, since the indicator builds its tabs from the pager's adapter at once.
		mIndicator.setViewPager(pager);

		SlidingAdapter slidingAdapter = new SlidingAdapter(this);
		slidingAdapter.setSlidingItemOnClickListener(new SlidingItemOnClickListener() {
			@Override
			public void onClick(View view, String item) {
				changeColumn(item);
			}
		});
		((ListView) findViewById(R.id.menu_list)).setAdapter(slidingAdapter);

		findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
		findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainsActivity.this, SettingActivity.class));
			}
		});
	}

	/** Keeps the category for the recreated screen and its restored pages. */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("column", viewPageUtils.getColumn());
	}

	/** Shows the chosen category's sub-columns from the first page on, and closes the menu. */
	private void changeColumn(String column) {
		viewPageUtils.setChangeData(column);
		// Order matters: the pager drops its pages before the indicator rebuilds tabs from the new
		// count, then both go to the first page.
		mAdapter.notifyDataSetChanged();
		mIndicator.notifyDataSetChanged();
		mIndicator.setCurrentItem(0);
		showContent();
	}

	private class ColumnAdapter extends FragmentStatePagerAdapter {
		public ColumnAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return new ChildCulumnFragment(viewPageUtils, i);
		}

		@Override
		public int getCount() {
			// Page i is sub-column sKeys[i]; an empty array gives no pages.
			return viewPageUtils.sKeys.length;
		}

		@Override
		public CharSequence getPageTitle(int i) {
			return String.valueOf(viewPageUtils.sKeys[i]);
		}

		/** Pages are rebuilt when the category changes. */
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE for every page makes the pager destroy each existing
			// fragment on notifyDataSetChanged and ask getItem again, even at the same index.
			return PagerAdapter.POSITION_NONE;
		}
	}

	@Override
	public void setBehindContentView(int resId) {
		// The three overloads chain down to SlidingMenu.setMenu, filling missing layout params
		// with MATCH_PARENT both ways.
		setBehindContentView(getLayoutInflater().inflate(resId, null));
	}

	@Override
	public void setBehindContentView(View v) {
		setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setBehindContentView(View v, ViewGroup.LayoutParams layoutParams) {
		mSlidingMenu.setMenu(v, layoutParams);
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	@Override
	public void showMenu() {
		mSlidingMenu.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		mSlidingMenu.showSecondaryMenu();
	}

	@Override
	public void showContent() {
		mSlidingMenu.showContent();
	}

	@Override
	public void toggle() {
		mSlidingMenu.toggle();
	}

	@Override
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		mSlidingMenu.setSlidingActionBarEnabled(slidingActionBarEnabled);
	}
}
