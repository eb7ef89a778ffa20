/*
 * Describes a radio channel: a status, two channel names and a song list, read from a "result"
 * object. If "result" is not an object, parse falls back to reading it as an array of songs.
 * calculateMemSize adds the three string lengths and the sizes of the non-null songs.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServRadio extends BaseObject {

	private String mStatus, mChName, mChSname;
	private List<Music> mItems;

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public String getCh_name() {
		return mChName;
	}

	public void setCh_name(String mChName) {
		this.mChName = mChName;
	}

	public String getCh_sname() {
		return mChSname;
	}

	public void setCh_sname(String mChSname) {
		this.mChSname = mChSname;
	}

	public List<Music> getItems() {
		return mItems;
	}

	public void setItems(List<Music> mItems) {
		this.mItems = mItems;
	}

	@Override
	public String toString() {
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mStatus=" + mStatus + ", mChName="
				+ mChName + ", mChSname=" + mChSname + ", mItems=" + mItems
				+ "]";
	}

	@Override
	public long calculateMemSize() {
		long sum = 0;

		sum += mStatus == null ? 0 : mStatus.length();
		sum += mChName == null ? 0 : mChName.length();
		sum += mChSname == null ? 0 : mChSname.length();
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Music item : mItems) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}

		return sum;
	}

	@Override
	protected void parse(JSONObject json) {

		try {
			// getJSONObject throws JSONException when "result" is missing or is not an object.
			// Control then goes to the catch block, with status and names left untouched.
			JSONObject listJson = json.getJSONObject("result");
			mStatus = listJson.optString("status");
			mChName = listJson.optString("ch_name");
			mChSname = listJson.optString("ch_sname");
			// Both "songinfo" and "list" are checked. When both are present, the later "list"
			// parse replaces the songs taken from "songinfo".
			JSONArray array = listJson.optJSONArray("songinfo");
			if (array != null) {
				JsonListParser parser = new JsonListParser();
				setItems(parser.parseList(array, new Music()));
			}
			
			JSONArray array2 = listJson.optJSONArray("list");
			if (array2 != null) {
				JsonListParser parser = new JsonListParser();
				setItems(parser.parseList(array2, new Music()));
			}
			
			
		} catch (JSONException e) {
			// In this fallback, optJSONArray returns null when "result" is missing or not an
			// array, and mItems is then left unchanged.
			e.printStackTrace();
			// result不是对象时按数组解析
			JSONArray array = json.optJSONArray("result");
			if (array != null) {
				JsonListParser parser = new JsonListParser();
				setItems(parser.parseList(array, new Music()));
			}
		}
	}
}
