/*
 * Holds a search response: the echoed query, related words, a total count from the "pages" object,
 * a song list, and an optional artist and album, each parsed from its own key. calculateMemSize
 * adds the string lengths, the nested objects' own sizes and the sizes of the non-null songs.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResult extends BaseObject {

	public String mQuery, mRsWords, mCount;
	/**
	 * Starts as an empty list, so getItems and addItem work before parse runs and when "song_list"
	 * is absent.
	 */
	public List<Music> mItems = new ArrayList<>();
	public Artist mArtist;
	public Album mAlbum;

	public void addItem(Music item) {
		mItems.add(item);
	}

	public List<Music> getItems() {
		return mItems;
	}

	/**
	 * 统计SearchResult这个对象占用的内存大小
	 */
	@Override
	public long calculateMemSize() {
		long sum = 0;
		sum += mQuery == null ? 0 : mQuery.length();
		sum += mRsWords == null ? 0 : mRsWords.length();
		sum += mArtist == null ? 0 : mArtist.calculateMemSize();
		sum += mAlbum == null ? 0 : mAlbum.calculateMemSize();
		sum += mCount == null ? 0 : mCount.length();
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
		mQuery = json.optString("query");
		mRsWords = json.optString("rs_words");
		if (json.has("song_list")) {
			JSONArray array = json.optJSONArray("song_list");
			JsonListParser parser = new JsonListParser();
			mItems = parser.parseList(array, new Music());
		}
		// The total stays as text, and mCount stays null when there is no "pages" object.
		JSONObject pageJson = json.optJSONObject("pages");
		if (pageJson != null) {
			mCount = pageJson.optString("total");
		}
		if (json.has("artist")) {
			mArtist = new Artist();
			// The artist object is handed over as its JSON text, to a parse overload that takes a
			// string. The album below is passed as the object itself.
			mArtist.parse(json.optJSONObject("artist").toString());
		}
		if (json.has("album")) {
			mAlbum = new Album();
			mAlbum.parse(json.optJSONObject("album"));
		}
	}
}
