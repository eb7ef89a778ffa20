/*
 * Wraps a list of TopListDescription entries parsed from the "desc" array. It reports their summed
 * memory size, and toString prints only the list.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopListDescriptionList extends BaseObject {

	public List<TopListDescription> mItems;

	public void setItems(List<TopListDescription> items) {
		this.mItems = items;
	}

	public void addItem(TopListDescription item) {
		// mItems is assigned only by setItems, which parse also uses, so one of them has to run
		// before anything is added.
		mItems.add(item);
	}

	public List<TopListDescription> getItems() {
		return mItems;
	}

	@Override
	public String toString() {
		return "TopListDescriptionList [mItems=" + mItems + "]";
	}

	@Override
	public long calculateMemSize() {
		long sum = 0;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (TopListDescription item : mItems) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {
		// The list is replaced on every parse. When "desc" is missing or is not an array,
		// optJSONArray gives null, and that null is what parseList receives.
		JSONArray array = json.optJSONArray("desc");
		JsonListParser parser = new JsonListParser();
		setItems(parser.parseList(array, new TopListDescription()));
	}
}
