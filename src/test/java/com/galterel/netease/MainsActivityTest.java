package com.galterel.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galterel.netease.rss.ConstData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainsActivityTest {
	private MainsActivity main;
	private ListView menu;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		menu = (ListView) main.findViewById(R.id.menu_list);
	}

	@Test
	public void menuSwitchesTheCategoryAndTheButtonsWork() {
		List<Object> categories = new ArrayList<Object>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			categories.add(menu.getAdapter().getItem(i));
		}
		assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.more)), categories);
		assertEquals(new ArrayList<String>(ConstData.mapApparel.keySet()), tabs());

		main.findViewById(R.id.btn_menu).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		menu.getChildAt(2).performClick();
		assertEquals(main.getString(R.string.title_news_category_Bride), categories.get(2));
		assertEquals(new ArrayList<String>(ConstData.mapBride.keySet()), tabs());
		assertFalse(main.getSlidingMenu().isMenuShowing());

		main.findViewById(R.id.btn_menu).performClick();
		main.findViewById(R.id.btn_menu).performClick();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.btn_setting).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theChosenRowStaysHighlighted() {
		assertChosen(0);
		menu.getChildAt(2).performClick();
		assertChosen(2);
		menu.getChildAt(2).performClick();
		assertChosen(2);
	}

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
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
			assertEquals(i == 0, tabs.getChildAt(i).isSelected());
		}
		return titles;
	}
}
