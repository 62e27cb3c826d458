/*
 * Builds a scrolling row of text tabs from a ViewPager's adapter and keeps the selected tab in
 * step with the pager. setViewPager must come first: it stores the pager, makes this view its
 * page-change listener and builds the tabs, and every later method reads mViewPager. Page events
 * mark the tab and go on to the one listener set with setOnPageChangeListener.
 */
package cn.galterel.app.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galterel.netease.R;

/**
 * One tab per page, titled by the adapter's getPageTitle; the current tab is selected and a tap
 * on a tab selects its page.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	/**
	 * Only child of the scroll view; child i is the tab for page i.
	 */
	private LinearLayout mTabLayout;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mSelectedIndex;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabLayout = new LinearLayout(context);
		addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// Replaces any listener already on the pager, so other code that wants page events has to
		// register through setOnPageChangeListener instead.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void notifyDataSetChanged() {
		mTabLayout.removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 16, 24, 16);
			tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No tab update here: the pager reports the change through onPageSelected,
					// which marks the tab.
					mViewPager.setCurrentItem(index);
				}
			});
			mTabLayout.addView(tab);
		}
		// Keeps the old selection when it still exists, else the last page; e.g. selection 5 with
		// 3 pages gives 2, and with 0 pages gives 0.
		setCurrentItem(Math.min(mSelectedIndex, Math.max(count - 1, 0)));
	}

	@Override
	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		// Marks the tab directly as well, since the pager may not report a page that is already
		// current.
		selectTab(item);
	}

	private void selectTab(int item) {
		mSelectedIndex = item;
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			mTabLayout.getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
