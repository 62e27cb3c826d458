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
 * Silenced because the only constructor takes arguments; state is held in fields, not the Bundle.
 */
@SuppressLint("ValidFragment")
public class ChildCulumnFragment extends Fragment {

	private LinearView viewPager;
	private ViewPageUtils mViewPageUtils;
	private int currentViewIndex;
	
	/**
	 * Uses this instance's activity and resources, so it must already be attached.
	 */
	public ChildCulumnFragment newInstance(){
		ChildCulumnFragment fragment = 
				new ChildCulumnFragment(new ViewPageUtils(getActivity(),getResources().getString(R.string.title_news_category_Apparel)),0);
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	public ChildCulumnFragment(ViewPageUtils viewPageUtils, int currentViewIndex) {
		this.mViewPageUtils = viewPageUtils;
		this.currentViewIndex = currentViewIndex;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built once per instance, then reused when the view is recreated.
		if(viewPager == null){
			viewPager = mViewPageUtils.addNextView(currentViewIndex);
		}
		return  viewPager.changeView();
	}

}
