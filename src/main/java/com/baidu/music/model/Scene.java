/*
 * Holds a list of Music items read from a "songlist" JSON array, which may sit inside a "result"
 * object, and adds up their reported memory sizes. parse fills the list through setItems, and
 * calculateMemSize walks it, skipping null entries.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;
import FenleRen.LogUtil;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Scene extends BaseObject {
	public List<Music> mItems;

	public void addItem(Music item) {
		mItems.add(item);
	}

	public List<Music> getItems() {
		return mItems;
	}

	public void setItems(List<Music> items) {
		this.mItems = items;
	}

	@Override
	public String toString() {
		return "Scene [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mItems=" + mItems + "]";
	}

	@Override
	public long calculateMemSize() {
		long sum = 0;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Music item : mItems) {
				// Each entry is logged before the null check, so null entries are logged too.
				LogUtil.debugDefault("caculateMemSize in Channel...music : "
						+ item);
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {

		// Unwrapping first lets the same "songlist" lookup work for a payload that is wrapped in
		// "result" and for one that is not.
		if (json.optJSONObject("result") != null) { // 处理含有result对象的情况
			json = json.optJSONObject("result");
		}

		// When there is no "songlist" key, mItems keeps whatever value it already had.
		if (json.has("songlist")) {
			JSONArray array = json.optJSONArray("songlist");
			JsonListParser parser = new JsonListParser();
			setItems(parser.parseList(array, new Music()));
		}

	}
}
