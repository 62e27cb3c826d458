/*
 * Drives the main screen under Robolectric and checks four things: the sliding menu lists the
 * category names from R.array.more, picking a row swaps the tab strip to that category's
 * sub-columns and closes the menu, the highlighted row follows the choice, and a recreated
 * activity keeps both its category and its page. Before each test, start() builds the activity
 * through its whole setup and then drains the main looper, so work the activity posted has run
 * before any view is read. The helpers tabs() and assertChosen() walk the view tree directly and
 * assert on the selected tab and the highlighted row while they collect.
 */
package com.galterel.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galterel.netease.rss.ConstData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainsActivityTest {
	/**
	 * Kept so a test can call recreate(), which swaps in a new activity; main must then be
	 * reassigned from it.
	 */
	private ActivityController<MainsActivity> controller;
	private MainsActivity main;
	private ListView menu;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainsActivity.class).setup();
		main = controller.get();
		// Runs anything the activity posted during setup, so the menu rows and tabs exist before
		// the tests look them up.
		shadowOf(Looper.getMainLooper()).idle();
		menu = (ListView) main.findViewById(R.id.menu_list);
	}

	@Test
	public void menuSwitchesTheCategoryAndTheButtonsWork() {
		List<Object> categories = new ArrayList<Object>();
		// Items are read from the adapter rather than from child views, so rows that are off
		// screen are counted too.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			categories.add(menu.getAdapter().getItem(i));
		}
		assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.more)), categories);
		// The first category is the one shown at launch, so the tabs must follow mapApparel's key
		// order, and tab 0 must be the selected one.
		assertEquals(new ArrayList<String>(ConstData.mapApparel.keySet()), tabs());

		main.findViewById(R.id.btn_menu).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		// Row 2 is the third entry of R.array.more, which the next line ties to the Bride title
		// string.
		menu.getChildAt(2).performClick();
		assertEquals(main.getString(R.string.title_news_category_Bride), categories.get(2));
		assertEquals(new ArrayList<String>(ConstData.mapBride.keySet()), tabs());
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// Two clicks open the menu and close it again, so it is hidden before the settings button
		// is pressed.
		main.findViewById(R.id.btn_menu).performClick();
		main.findViewById(R.id.btn_menu).performClick();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.btn_setting).performClick();
		// Robolectric records started intents instead of launching them; the next recorded one
		// must target SettingActivity.
		assertEquals(SettingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void everySubColumnReadsItsOwnFeed() {
		Set<String> ids = new HashSet<String>();
		int subColumns = 0;
		// Sums the sub-columns of every category and collects their feed ids; with 3 and 4
		// sub-columns, 7 distinct ids are needed, and any shared id makes the set smaller than the
		// count.
		for (String category : main.getResources().getStringArray(R.array.more)) {
			Map<String, String> map = ConstData.findConstMap(category);
			ids.addAll(map.values());
			subColumns += map.size();
		}
		assertEquals(subColumns, ids.size());
	}

	@Test
	public void aRecreatedMainScreenKeepsItsCategoryAndPages() {
		menu.getChildAt(2).performClick();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// recreate() returns a new activity, and the Bride tabs and page 3 must come back from the
		// saved state.
		main = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new ArrayList<String>(ConstData.mapBride.keySet()), tabs(3));
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(3, pager.getCurrentItem());
		// Gets the fragment behind page 3; its view must already be built and hold the list.
		assertNotNull(((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.listView));
	}

	@Test
	public void theChosenRowStaysHighlighted() {
		assertChosen(0);
		menu.getChildAt(2).performClick();
		assertChosen(2);
		// Clicking the row that is already chosen must keep it chosen, not toggle it off.
		menu.getChildAt(2).performClick();
		assertChosen(2);
	}

	/**
	 * For each row on screen, the icon is visible and the text is pink exactly when the index
	 * equals chosen; every other row must have both off.
	 */
	private void assertChosen(int chosen) {
		int pink = main.getResources().getColor(R.color.pink);
		for (int i = 0; i < menu.getChildCount(); i++) {
			View row = menu.getChildAt(i);
			int color = ((TextView) row.findViewById(R.id.sliding_item_text)).getCurrentTextColor();
			assertEquals(i == chosen, row.findViewById(R.id.sliding_item_icon).getVisibility() == View.VISIBLE);
			assertEquals(i == chosen, color == pink);
		}
	}

	private List<String> tabs() {
		return tabs(0);
	}

	/**
	 * Titles come from the first child of the indicator view, and while collecting them each tab
	 * is checked to be selected exactly when its index equals selected.
	 */
	private List<String> tabs(int selected) {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
			assertEquals(i == selected, tabs.getChildAt(i).isSelected());
		}
		return titles;
	}
}
