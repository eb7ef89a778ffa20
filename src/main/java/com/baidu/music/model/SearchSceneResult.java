/*
 * Parses a scene search response into four lists (scenes, songs, albums and artists), read from a
 * "scene_info" object inside "result". Only lists whose keys are present are replaced. mMusics
 * alone starts as an empty list, so the other three stay null when their keys are missing.
 * mSceneId and mSceneTitle are not assigned by parse. calculateMemSize adds their lengths and the
 * sizes of the non-null list entries.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchSceneResult extends BaseObject {
	public String mSceneId, mSceneTitle;

	public List<SceneInfo> mSceneInfos;		//场景(scene_list)
	
	/**
	 * Starts empty so getItems and addItem work even when "song_list" is absent.
	 */
	public List<Music> mMusics = new ArrayList<>();		//歌曲(song_list)
	
	public List<Album> mAlbums;		//专辑(album_list)
	
	public List<Artist> mArtists;		//艺人(artist_list)

	public void addItem(Music item) {
		mMusics.add(item);
	}

	public List<Music> getItems() {
		return mMusics;
	}

	/**
	 * 统计SearchSceneResult这个对象占用的内存大小
	 */
	@Override
	public long calculateMemSize() {
		long sum = 0;
		sum += mSceneId == null ? 0 : mSceneId.length();
		sum += mSceneTitle == null ? 0 : mSceneTitle.length();
		// 后面的列表只在前面的列表非空时才计入
		if (!CollectionUtil.isEmpty(mSceneInfos)) {
			for (SceneInfo item : mSceneInfos) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
			if (!CollectionUtil.isEmpty(mMusics)) {
				for (Music item : mMusics) {
					if (item != null) {
						sum += item.calculateMemSize();
					}
				}
				if (!CollectionUtil.isEmpty(mAlbums)) {
					for (Album item : mAlbums) {
						if (item != null) {
							sum += item.calculateMemSize();
						}
					}
					if (!CollectionUtil.isEmpty(mArtists)) {
						for (Artist item : mArtists) {
							if (item != null) {
								sum += item.calculateMemSize();
							}
						}
					}
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {
		// The lists are filled only when error_code equals 22000. Any other value, including a
		// missing key (which optInt reads as 0), leaves every field as it was.
		int errorCode = json.optInt("error_code");
		if (22000 == errorCode) {
			JSONObject resultJson = json.optJSONObject("result");
			if (resultJson.has("scene_info")) {
				JSONObject sceneInfo = resultJson.optJSONObject("scene_info");
				
				// Each list gets its own JsonListParser and a fresh prototype of its element type.
				if (sceneInfo.has("scene_list")) {
					JSONArray array = sceneInfo.optJSONArray("scene_list");
					JsonListParser parser = new JsonListParser();
					mSceneInfos = parser.parseList(array, new SceneInfo());
				}
				
				if (sceneInfo.has("song_list")) {
					JSONArray array = sceneInfo.optJSONArray("song_list");
					JsonListParser parser = new JsonListParser();
					mMusics = parser.parseList(array, new Music());
				}
				
				if (sceneInfo.has("album_list")) {
					JSONArray array = sceneInfo.optJSONArray("album_list");
					JsonListParser parser = new JsonListParser();
					mAlbums = parser.parseList(array, new Album());
				}
				
				if (sceneInfo.has("artist_list")) {
					JSONArray array = sceneInfo.optJSONArray("artist_list");
					JsonListParser parser = new JsonListParser();
					mArtists = parser.parseList(array, new Artist());
				}
				
			}
		}
		
	}
}
