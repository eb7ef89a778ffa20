/*
 * Holds topics parsed from the "albumList" array, plus a total count kept as text from "total".
 * getCount turns that text into a number on demand.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicList extends BaseObject {

	public List<Topic> mItems;

	public String mCount;

	public void addItem(Topic item) {
		mItems.add(item);
	}

	public List<Topic> getItems() {
		return mItems;
	}
	
	public int getCount()
	{
		// Empty text gives 0 and "12" gives 12. Text that is not a plain int makes
		// Integer.parseInt throw NumberFormatException.
		return TextUtil.isEmpty(mCount)?0:Integer.parseInt(mCount);
	}
 

	public void setItems(List<Topic> items) {
		this.mItems = items;
	}

	@Override
	public String toString() {
		return "TopicList [mErrorCode=" + mErrorCode
				+ ", mErrorDescription=" + mErrorDescription
				+ ", mTotalCount=" + mCount + ", mItems=" + mItems
				+ "]";
	}

	/**
	 * 统计TopicList这个对象占用的内存大小
	 */
	@Override
	public long calculateMemSize() {
		long sum = 0;
		sum = sum + (mCount == null ? 0 :mCount.length());
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Topic item : mItems) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {

		JSONArray array = json.optJSONArray("albumList");
		JsonListParser parser = new JsonListParser();
		setItems(parser.parseList(array, new Topic()));
		// optString stores a missing "total" as "", which getCount's empty check then turns into
		// 0.
		mCount = json.optString("total");
	}
}
