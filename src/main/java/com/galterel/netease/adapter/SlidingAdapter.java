/*
 * Fills sliding_item rows with labels from R.array.more and keeps one row highlighted, with a
 * visible icon and pink text, while the others show a hidden icon and white text. holderChoice
 * records the highlighted row's icon, text and position. getView repaints each bound row against
 * choicePosition. Each row's click listener moves the highlight to that row and passes its label
 * to the listener set through setSlidingItemOnClickListener. The context must be an Activity
 * because of the cast and the inflater.
 */
package com.galterel.netease.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galterel.netease.R;
import com.galterel.netease.widget.SlidingItemOnClickListener;

public class SlidingAdapter extends BaseAdapter {
	private Activity mActivity;
	private String[] array;
	private int colorChoice;
	private int colorNormal;
	private ViewHolderChoice holderChoice;

	public SlidingAdapter(Context context) {
		// A context that is not an Activity throws ClassCastException here.
		mActivity = (Activity) context;
		array = mActivity.getResources().getStringArray(R.array.more);
		colorChoice = mActivity.getResources().getColor(R.color.pink);
		colorNormal = Color.WHITE;
		// choicePosition starts at 0, so the first row is highlighted before any click.
		holderChoice = new ViewHolderChoice();
	}

	@Override
	public int getCount() {
		return array.length;
	}

	@Override
	public Object getItem(int position) {
		return array[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Finds the child views only when inflating, then caches them in the tag for recycled
		// rows.
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(
					R.layout.sliding_item, null);
			holder = new ViewHolder();
			holder.itemLayoutCn = (RelativeLayout) convertView
					.findViewById(R.id.layout_cn);
			holder.itemIcon = (ImageView) convertView
					.findViewById(R.id.sliding_item_icon);
			holder.itemText = (TextView) convertView
					.findViewById(R.id.sliding_item_text);
			convertView.setTag(holder);
			// Lets the first inflated row 0 supply real views to holderChoice, so the first click
			// has views to clear.
			if (position == 0) {
				this.holderChoice.itemIcon = holder.itemIcon;
				this.holderChoice.itemText = holder.itemText;
				this.holderChoice.choicePosition = position;
				holderChoice.itemIcon.setVisibility(View.VISIBLE);
				holderChoice.itemText.setTextColor(colorChoice);
			}
			Log.d("", "----------getLayoutInflater----------" + position);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.itemText.setText(array[position]);
		// Repaints by position rather than by view, because a recycled view may still carry
		// another row's highlight.
		if (this.holderChoice.choicePosition == position) {
			holder.itemIcon.setVisibility(View.VISIBLE);
			holder.itemText.setTextColor(colorChoice);
		} else {
			holder.itemIcon.setVisibility(View.INVISIBLE);
			holder.itemText.setTextColor(colorNormal);
		}
		// A final copy lets the anonymous listener capture this row's holder.
		final ViewHolder holder1 = holder;
		holder.itemLayoutCn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the previous row, then highlights the tapped one, so tapping the chosen
				// row again keeps it highlighted.
				SlidingAdapter.this.holderChoice.itemIcon
						.setVisibility(View.INVISIBLE);
				SlidingAdapter.this.holderChoice.itemText
						.setTextColor(colorNormal);
				holder1.itemIcon.setVisibility(View.VISIBLE);
				holder1.itemText.setTextColor(colorChoice);
				// Records the new row's views so the next click clears this row.
				SlidingAdapter.this.holderChoice.itemIcon = holder1.itemIcon;
				SlidingAdapter.this.holderChoice.itemText = holder1.itemText;
				SlidingAdapter.this.holderChoice.choicePosition = position;
				// The listener is optional; without it the click only moves the highlight.
				if (mSlidingItemOnClickListener != null) {
					mSlidingItemOnClickListener.onClick(holder1.itemLayoutCn,
							array[position]);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		RelativeLayout itemLayoutCn;
		ImageView itemIcon;
		TextView itemText;
	}

	class ViewHolderChoice {
		ImageView itemIcon;
		TextView itemText;
		int choicePosition;
	}

	public void clickChangeState(View view, int position) {

	}

	private SlidingItemOnClickListener mSlidingItemOnClickListener;

	public void setSlidingItemOnClickListener(
			SlidingItemOnClickListener mSlidingItemOnClickListener) {
		this.mSlidingItemOnClickListener = mSlidingItemOnClickListener;
	}
}
