/*
 * Shows one news column as a list backed by a cached RSS feed. The constructor reads the
 * wifi_refresh setting and may start GetFeedTask, which downloads the feed into a cache file and,
 * while nothing is shown yet, parses it on its worker thread. changeView inflates the list layout,
 * attaches the adapter and, on its first call, parses the cache too. Each parse replaces rssItems,
 * and a what=10 message to handler refreshes the list. Rows take icons from the bitmap cache or a
 * thread pool, deferred while scrolling, and a tap opens the article screen.
 */
package com.galterel.netease.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galterel.netease.NewsContentActivity;
import com.galterel.netease.R;
import com.galterel.netease.local.FileUtils;
import com.galterel.netease.rss.RSSHandler;
import com.galterel.netease.rss.RSSItem;
import com.galterel.netease.rss.RSSPullXml;
import com.galterel.netease.utils.BitmapManager;
import com.galterel.netease.utils.ImageTaskManager;
import com.galterel.netease.utils.NetUitls;
import com.galterel.netease.utils.RelationManager;
import com.galterel.netease.utils.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

public class LinearView {
	/**
	 * 下面是我的数据模块
	 */
	RSSHandler rssHandler;
	/**
	 * Replaced wholesale by each parse; the adapter and click listener read it, and GetFeedTask's
	 * worker thread can write it.
	 */
	ArrayList<RSSItem> rssItems = new ArrayList<RSSItem>();

	private String request_uri = "http://www.hongfen.org/rss/130.xml";
	private String slocalFileName = "cache";
	
	/**
	 * 图片加载数据
	 */
	private ThreadPoolManager mNetThread;
	private ImageTaskManager mImageTaskManager;
	private RelationManager mRelationManager;
	private BitmapManager mBitmapManager;

	private View viewProgress;
	private ListView listView;
	/**
	 * True once an adapter is attached to the current listView; changeView resets it so each newly
	 * inflated list gets its own adapter.
	 */
	private boolean isVisibleView = false;
	/**
	 * Stays true until a parse yields items; it keeps the progress view shown and lets GetFeedTask
	 * parse the freshly saved file.
	 */
	private boolean isLoadLocalData = true;
	/**
	 * Limits the cache parse in changeView to its first call.
	 */
	private boolean isLoad = true;
	/**
	 * Set by the scroll listener; while true, getView queues icon loads instead of starting them.
	 */
	private boolean mIsSrolling = false;
	MyAdapter adapter;
	private Activity activity;
	private String sColumn;
	private SharedPreferences userSetData;
	/**
	 * The default of 1 means download only on Wi-Fi.
	 */
	private int iWifiRefresh;
	//是否替换北京时间
	private boolean isReplaceTime = false;

	public LinearView(Context context,String column,String contentUri,String localFileName) {
		activity = (Activity) context;
		sColumn = column;
		request_uri = contentUri;
		slocalFileName = localFileName;
		userSetData = activity.getSharedPreferences("setting_name",Context.MODE_PRIVATE);
		iWifiRefresh = userSetData.getInt("wifi_refresh", 1);
		init();
	}

	public void init() {
		mNetThread = ThreadPoolManager.getInstance();
		mImageTaskManager = new ImageTaskManager(mNetThread);
		mRelationManager = new RelationManager();
		mBitmapManager = new BitmapManager(activity);
		mBitmapManager.setScaleToImageView(true);
		rssHandler = new RSSHandler(activity);
		// Any value other than 1 downloads whatever the network type.
		if(iWifiRefresh == 1){
			if(NetUitls.isWifiConnected(activity)){
				loadData();
			}
		}else{
			loadData();
		}
	}
	
	private void loadData(){
		GetFeedTask mGetFeedTask = new GetFeedTask();
		mGetFeedTask.execute(request_uri);
	}
	public View changeView() {
		View view = initViews();
		// Reset before initListView so the new listView gets a fresh adapter rather than a
		// notifyDataSetChanged on the old one.
		isVisibleView = false;
		initListView();
		if (isLoad) {
			loadlocalData();
		}
		isLoad = false;
		return view;
	}
	
	/**设置滚动监听*/
    private void setListViewScroll(){
    	AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				switch (scrollState) {
				// When scrolling stops, the icon tasks queued by position run for the rows now on
				// screen, e.g. rows 3 to 9.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
					mIsSrolling = false;
					if (listView != null) {
						int start = listView.getFirstVisiblePosition();
						int end = listView.getLastVisiblePosition();
						mImageTaskManager.executeTask(start, end);
					}
					break;
				}
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
					mIsSrolling = true;
					break;
				}
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
					mIsSrolling = true;
					break;
				}
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		};
		listView.setOnScrollListener(mOnScrollListener);
    }

	private void loadlocalData() {
		File cacheFile = FileUtils.findCacheFile(slocalFileName);
		// A file of 100 bytes or less counts as no cache.
		if (cacheFile != null && cacheFile.length() > 100) {
			try {
				InputStream input = new FileInputStream(cacheFile);
				setSystemData(input);
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private View initViews() {
		View contentView = activity.getLayoutInflater().inflate(
				R.layout.layout_news_top, null);
		listView = (ListView) contentView.findViewById(R.id.listView);
		viewProgress = contentView.findViewById(R.id.progress);
		if (isLoadLocalData) {
			viewProgress.setVisibility(View.VISIBLE);
		}
		listView.setOnItemClickListener(listener);
		//设置滚动监听
		setListViewScroll();
		return contentView;
	}

	private void initListView() {
		if (!isVisibleView) {
			//设置适配器
			adapter = new MyAdapter();
			listView.setOnItemClickListener(listener);
			listView.setAdapter(adapter);
			isVisibleView = true;
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Parses a feed stream into rssItems and signals the UI. It may run on a worker thread, so it
	 * reaches views only through handler. On a parse error the cleared list stays empty and a -1
	 * message follows, which handler ignores.
	 */
	private void setSystemData(InputStream input) {
		RSSPullXml mRSSPullXml = new RSSPullXml(activity);
		if (rssItems != null) {
			rssItems.clear();
		}
		try {
			rssItems = mRSSPullXml.setXmlInputStream(input);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (rssItems != null && rssItems.size() != 0) {
			this.handler.sendEmptyMessage(10);
			// Cleared only on success, so an empty or failed parse leaves the progress view up and
			// lets a later download parse again.
			isLoadLocalData = false;
		} else {
			this.handler.sendEmptyMessage(-1);
		}
	}

	/**
	 * Bound to the looper of the thread that constructs this LinearView; only what=10 is acted on,
	 * and other codes such as -1 are dropped.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 10) {
				initListView();
				viewProgress.setVisibility(View.INVISIBLE);
			}
		}
	};

	private void requestRSSFeed() {
		Thread t = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					URL url = new URL(request_uri);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setDoOutput(true);
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(4000);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");

					conn.connect();
					InputStream input = conn.getInputStream();

					SAXParserFactory fac = SAXParserFactory.newInstance();
					SAXParser parser = fac.newSAXParser();
					XMLReader reader = parser.getXMLReader();
					reader.setContentHandler(rssHandler);

					// Handing the parser a GBK reader makes it decode the text as GBK whatever the
					// XML declaration says.
					Reader r = new InputStreamReader(input,
							Charset.forName("GBK"));
					reader.parse(new InputSource(r));

					if (rssItems != null) {
						rssItems.clear();
					}
					rssItems = rssHandler.getData();
					if (rssItems.size() == 0) {
						handler.sendEmptyMessage(-1);
					} else {
						handler.sendEmptyMessage(10);
					}

					input.close();
					r.close();
					conn.disconnect(); 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();
	}

	// 获取到网页的源代码
	String inputStream2String(InputStream is) {
		BufferedReader in = new BufferedReader(new InputStreamReader(is,
				Charset.forName("GBK")));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		try {
			while ((line = in.readLine()) != null) {
				buffer.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * Downloads the feed at params[0] to the column's cache file; the returned string is always
	 * empty and onPostExecute does nothing with it.
	 */
	class GetFeedTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			URL myFileUrl = null;
			try {
				myFileUrl = new URL(params[0]);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			InputStream input = null;
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) myFileUrl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				input = conn.getInputStream();
				
				//保存到本地
				FileUtils.inputstreamtofile(input, slocalFileName);		
				// Parses the new file only while nothing has been shown; after that a download
				// only overwrites the cache file.
				if(isLoadLocalData){
					loadlocalData(); 
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Releases the input and connection whether or not the download failed.
				try {
					if (input != null) {
						input.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}


	public static class ViewHolder {
		ImageView iv_icon;
		TextView tv_date;
		TextView tv_title,tv_Description;
	}
	/**
	 * position indexes rssItems directly; the whole list, the column and the position travel with
	 * the intent, and the position doubles as the request code.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			Intent intent = new Intent(activity, NewsContentActivity.class);
			intent.putExtra("content_url", rssItems.get(position).getLink());
			intent.putExtra("rssItem", rssItems.get(position));
			intent.putExtra("column", sColumn);
			intent.putExtra("position", position);
			intent.putParcelableArrayListExtra("rssItems", rssItems);
			activity.startActivityForResult(intent, position);
		}
	};
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count follows rssItems, so a replaced list appears on the next setAdapter or
			// notifyDataSetChanged.
			return rssItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final ViewHolder holder;
			// A recycled row carries its ViewHolder in the tag, which avoids repeated findViewById
			// calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = activity.getLayoutInflater().inflate(
						R.layout.layout_news_top_item, null);
				holder.iv_icon = (ImageView) convertView
						.findViewById(R.id.item_icon);
				holder.tv_date = (TextView) convertView
						.findViewById(R.id.tv_date_news_top_item);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title_news_top_item);
				holder.tv_Description = (TextView) convertView
						.findViewById(R.id.tv_description_news_top_item);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			RSSItem rssItem = rssItems.get(position);
			holder.tv_date.setText(getReplaceTime(rssItem.getPubDate()));
			holder.tv_title.setText(rssItem.getTitle());
			// The description is HTML; fromHtml strips the tags to plain text.
			holder.tv_Description.setText(Html.fromHtml(rssItem.getDescription()).toString());
			try {
					//获取到网页中的image标签图片
		        	String pictures = rssItem.getIconUri();
					/**
					 * 从缓存中取出数据
					 */
					Bitmap mSource = mBitmapManager.queryBitmap(pictures);
					// A cached, unrecycled bitmap is shown at once without a background task.
					if (mSource != null && !mSource.isRecycled()) {
						holder.iv_icon.setImageBitmap(mSource);
					} else {
						HandlerImageCallBack imageCallBack = new HandlerImageCallBack(
								pictures, holder.iv_icon, mBitmapManager, handler,
								mRelationManager);
						// During a scroll the task is parked under its position for the idle
						// handler; otherwise it starts on the pool right away.
						if (mIsSrolling) {
							mImageTaskManager.addTask(position, new LoadTask(
									imageCallBack, handler));
						} else {
							mBitmapManager.setScaleImageView(holder.iv_icon);
							mNetThread.executeTask(
									new LoadTask(imageCallBack, handler), false);
						}
					}
			} catch (Exception e) {

			}
		    
			return convertView;
		}
	}

	private void setImage(ImageView iv, String iconUri){
		
	}
	
	/**
	 * 替换发布时间到北京时间
	 * @param time
	 * @return
	 */
	private String getReplaceTime(String time){
		// For the column whose name equals the Apparel_Luxury_time string, today's local date
		// replaces the feed date.
		if (sColumn.equals(activity.getString(R.string.Apparel_Luxury_time))) {
			return getSystomTime();
		}
		return time;
	}
	
	/**获取本地系统当前时间*/
	private String getSystomTime(){
		Calendar c=Calendar.getInstance(); //创建日历对象
		// Calendar.MONTH counts from 0, hence the +1; the result reads year 年, month 月, day 日.
		return new StringBuilder().append(c.get(Calendar.YEAR)).append(" 年")
        .append(c.get(Calendar.MONTH)+ 1).append("月").append
                (c.get(Calendar.DAY_OF_MONTH)).append("日").toString();
	}

	
}
