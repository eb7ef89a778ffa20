/*
 * Models one song list: id, title, creation time, song count and songs. parse reads the metadata
 * from a nested "songlist" object when there is one, and otherwise from the top-level JSON. It
 * reads the songs from a "songlist" array. calculateMemSize reports 0.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Songlist extends BaseObject {

	String songlistId, title, createTime;
	int count;

	List<Music> songs = new ArrayList<>();

	public String getSonglistId() {
		return songlistId;
	}

	public String getTitle() {
		return title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getCount() {
		return count;
	}

	public List<Music> getSongs() {
		return songs;
	}

	@Override
	public long calculateMemSize() {
		return 0;
	}

	@Override
	protected void parse(JSONObject json) {

		// 歌单信息可能包在songlist对象里，否则直接取自json
		JSONObject songlistJson = json.optJSONObject("songlist");
		if (songlistJson == null) {
			songlistJson = json;
		}

		songlistId = songlistJson.optString("id");
		// optString returns "" rather than null for a missing key, so the trim always runs. It
		// strips surrounding whitespace from the id.
		if(songlistId != null) {
			songlistId = songlistId.trim();
		}
		title = songlistJson.optString("title");
		createTime = songlistJson.optString("create_time");
		count = songlistJson.optInt("song_count");

		// has() is true whichever form "songlist" takes. When it is an object, optJSONArray
		// returns null and that null is what goes to parseList.
		if (json.has("songlist")) {
			JSONArray itemsJson = json.optJSONArray("songlist");
			JsonListParser parser = new JsonListParser();
			songs = parser.parseList(itemsJson, new Music());
		}
	}
}
