/*
 * Wraps the ranking lists parsed from the "bill_list" array and adds up their memory sizes,
 * skipping null entries.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopLists extends BaseObject {

	public List<TopList> mItems;

	public void setItems(List<TopList> items) {
		this.mItems = items;
	}

	public void addItem(TopList item) {
		// Until setItems or parse has supplied a list, adding is silently ignored.
		if (mItems != null) {
			mItems.add(item);
		}
	}

	public List<TopList> getItems() {
		return mItems;
	}

	@Override
	public String toString() {
		return "TopLists [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mItems=" + mItems + "]";
	}

	@Override
	public long calculateMemSize() {
		long sum = 0;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (TopList item : mItems) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {
		// The whole list is replaced on each parse. optJSONArray gives null when "bill_list" is
		// absent or is not an array.
		JSONArray array = json.optJSONArray("bill_list");
		JsonListParser parser = new JsonListParser();
		setItems(parser.parseList(array, new TopList()));
	}
}
