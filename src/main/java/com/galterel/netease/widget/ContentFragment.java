package com.galterel.netease.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galterel.netease.rss.RSSItem;

/**
 * The item and column are also kept in the arguments, so the system can recreate the fragment
 * with the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class ContentFragment extends Fragment {
	
	private Context context;
	private RSSItem  item ;
	private String sColumn;
	public ContentFragment() {
	}

	public ContentFragment(Context context,RSSItem item,String column) {
		this.context = context;
		this.item = item;
		this.sColumn = column;
		Bundle args = new Bundle();
		args.putParcelable("item", item);
		args.putString("column", column);
		setArguments(args);
	}
	
	/**
	 * Each call builds a new LinearConentView from the held context, item and column, so no view
	 * is reused across calls; a recreated fragment takes them from its activity and arguments.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if (item == null) {
			context = getActivity();
			item = getArguments().getParcelable("item");
			sColumn = getArguments().getString("column");
		}
		return new LinearConentView(context,item,sColumn);
	}

}
