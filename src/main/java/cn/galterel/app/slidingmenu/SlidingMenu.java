package cn.galterel.app.slidingmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a menu behind the content: showMenu() moves the content aside so the menu shows,
 * showContent() moves it back. There is no right-hand menu, so showSecondaryMenu() leaves the
 * content in view.
 */
public class SlidingMenu extends FrameLayout {
	/** Share of the width by which the content moves aside. */
	private static final float OPEN_SHARE = 0.8f;

	private FrameLayout mBehind;
	private FrameLayout mAbove;
	private boolean mMenuShowing = false;
	private boolean mSlidingEnabled = true;

	public SlidingMenu(Context context) {
		super(context);
		mBehind = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// mAbove is added after mBehind, so it draws on top; moving it aside uncovers the menu.
		addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Hidden until showMenu, so the closed menu never shows around the content.
		mBehind.setVisibility(View.INVISIBLE);
	}

	public void setContent(View view) {
		mAbove.removeAllViews();
		mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view, ViewGroup.LayoutParams params) {
		mBehind.removeAllViews();
		mBehind.addView(view, params);
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	/** While false the menu does not open. */
	public void setSlidingActionBarEnabled(boolean enabled) {
		mSlidingEnabled = enabled;
	}

	public void showMenu() {
		if (mSlidingEnabled) {
			mMenuShowing = true;
			mBehind.setVisibility(View.VISIBLE);
			// At width 1000 the content moves 800 px. Before layout the width is 0; onSizeChanged
			// then sets the real offset.
			mAbove.setTranslationX(getWidth() * OPEN_SHARE);
		}
	}

	public void showSecondaryMenu() {
		showContent();
	}

	public void showContent() {
		mMenuShowing = false;
		mAbove.setTranslationX(0);
		mBehind.setVisibility(View.INVISIBLE);
	}

	public void toggle() {
		if (mMenuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the open share of the new width after a resize.
		if (mMenuShowing) {
			mAbove.setTranslationX(w * OPEN_SHARE);
		}
	}
}
