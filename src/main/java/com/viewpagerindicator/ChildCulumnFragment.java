/*
 * Builds one page of a column pager: a ViewPageUtils helper for a column produces a LinearView for
 * a page index. onCreateView returns that view's changeView() result, and the view is cached in a
 * field so it is built once per instance.
 */
package com.viewpagerindicator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galterel.netease.R;
import com.galterel.netease.utils.ViewPageUtils;
import com.galterel.netease.widget.LinearView;

/**
 * State is held in fields, and the column and index also in the arguments, so the system can
 * recreate the fragment with the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class ChildCulumnFragment extends Fragment {

	private LinearView linearView;
	private ViewPageUtils mViewPageUtils;
	private int currentViewIndex;
	
	/**
	 * Calls getActivity() and getResources() on this instance, so it only works on an attached
	 * fragment; the new fragment gets page index 0 and the column from string resource
	 * title_news_category_Apparel.
	 */
	public ChildCulumnFragment newInstance(){
		ChildCulumnFragment fragment = 
				new ChildCulumnFragment(new ViewPageUtils(getActivity(),getResources().getString(R.string.title_news_category_Apparel)),0);
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	public ChildCulumnFragment() {
	}

	public ChildCulumnFragment(ViewPageUtils viewPageUtils, int currentViewIndex) {
		this.mViewPageUtils = viewPageUtils;
		this.currentViewIndex = currentViewIndex;
		Bundle args = new Bundle();
		args.putString("column", viewPageUtils.getColumn());
		args.putInt("index", currentViewIndex);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once; later onCreateView calls on the same instance reuse it.
		if(linearView == null){
			// The helper is null only when the no-arg constructor was used, so column and index
			// come from the arguments.
			if (mViewPageUtils == null) {
				mViewPageUtils = new ViewPageUtils(getActivity(), getArguments().getString("column"));
				currentViewIndex = getArguments().getInt("index");
			}
			linearView = mViewPageUtils.addNextView(currentViewIndex);
		}
		// changeView() runs on every onCreateView call, including the first.
		return  linearView.changeView();
	}

}
