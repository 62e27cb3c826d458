package cn.galterel.app.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * This is the basic interface required to use a {@link SlidingMenu} along with
 * an {@link Activity}.
 * 
 */
public interface SlidingActivityBase {

	/**
	 * Set the Behind View Resource 3. 设置侧拉菜单：通过resouce id指定
	 * 
	 * @param resId
	 *            The desired resource identifier.
	 */
	public void setBehindContentView(int resId);

	/**
	 * Set the Behind View 4. 设置侧拉菜单：通过view id指定
	 * 
	 * @param v
	 *            The desired View.
	 */
	public void setBehindContentView(View v);

	/**
	 * 5.设置侧拉菜单：通过view id指定和LayoutParams指定
	 * 
	 * @param v
	 *            The desired View.
	 * @param layoutParams
	 *            LayoutParams for the View
	 */
	public void setBehindContentView(View v, ViewGroup.LayoutParams layoutParams);

	/**
	 * Gets the {@link SlidingMenu} associated with this
	 * {@link SlidingActivityBase}. 获取SlidingMenu 实例对象
	 * 
	 * @return The SlidingMenu
	 */
	public SlidingMenu getSlidingMenu();

	/**
	 * Convenience method to call {@link SlidingMenu#showMenu()}
	 * 
	 * 展示左侧的菜单
	 */
	public void showMenu();

	/**
	 * Convenience method to call {@link SlidingMenu#showSecondaryMenu()}
	 * 
	 * 展示右侧的菜单
	 */
	public void showSecondaryMenu();

	/**
	 * Convenience method to call {@link SlidingMenu#showContent()}
	 * 
	 * 展示内容
	 */
	public void showContent();

	/**
	 * Convenience method to call {@link SlidingMenu#toggle()}
	 * 根据实际当前的情况执行menu或者内容视图切换动作
	 */
	public void toggle();

	/**
	 * Convenience method to call
	 * {@link SlidingMenu#setSlidingActionBarEnabled(boolean)}
	 * 
	 * 是否允许侧滑
	 */
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

}
