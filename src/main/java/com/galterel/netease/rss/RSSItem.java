/*
 * Holds one item's five strings, set during parsing and copied through a Parcel. writeToParcel
 * writes title, link, description, pubDate and iconUri, and the private Parcel constructor reads
 * them back in that same order.
 */
package com.galterel.netease.rss;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feed item; Parcelable because the list travels to the reader in an Intent.
 */
public class RSSItem implements Parcelable {
	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String iconUri;

	public RSSItem() {
	}

	/**
	 * Must read in writeToParcel's order; moving one line without the other shifts every later
	 * field into the wrong slot.
	 */
	private RSSItem(Parcel in) {
		title = in.readString();
		link = in.readString();
		description = in.readString();
		pubDate = in.readString();
		iconUri = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getIconUri() {
		return iconUri;
	}

	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}

	@Override
	public int describeContents() {
		// No file descriptors among the fields.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(link);
		dest.writeString(description);
		dest.writeString(pubDate);
		dest.writeString(iconUri);
	}

	/**
	 * Found by name when a Parcel or Intent extra is unpacked, as with
	 * getParcelableArrayListExtra.
	 */
	public static final Parcelable.Creator<RSSItem> CREATOR = new Parcelable.Creator<RSSItem>() {
		@Override
		public RSSItem createFromParcel(Parcel in) {
			return new RSSItem(in);
		}

		@Override
		public RSSItem[] newArray(int size) {
			return new RSSItem[size];
		}
	};
}
