/*
 * Holds song lists parsed from a "play_list" array along with their count. calculateMemSize
 * reports 0.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SonglistList extends BaseObject {
	/**
	 * 查询到的歌单总数
	 */
	int count;
	/**
	 * Songlist列表
	 */
	List<Songlist> songlists = new ArrayList<>();

	public int getCount() {
		return count;
	}

	public List<Songlist> getSonglists() {
		return songlists;
	}

	@Override
	public long calculateMemSize() {
		return 0;
	}

	@Override
	protected void parse(JSONObject json) {
		count = json.optInt("total");

		if (json.has("play_list")) {
			JSONArray itemsJson = json.optJSONArray("play_list");
			JsonListParser parser = new JsonListParser();
			songlists = parser.parseList(itemsJson, new Songlist());
			// When "play_list" exists, the count read from "total" above is replaced by the number
			// of parsed lists, or by 0 if parseList returned null.
			count = songlists == null ? 0 : songlists.size();
		}
	}
}
