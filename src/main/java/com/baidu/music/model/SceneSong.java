/*
 * Represents one song tied to a scene, read from flat JSON keys, with a size estimate of 8 plus
 * the character counts of its three strings.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class SceneSong extends BaseObject {
	public long id;
	public String songTitle,singer,scene;	//songTitle:get("song");singer:get("singer");scene:get("attrs")
	public long songId;
	
	@Override
	public String toString() {
		return "SceneSong [songid=" + songId + ", songTitle=" + songTitle
				+ ", singer=" + singer + ", scene=" + scene + "]";
	}
	@Override
	public long calculateMemSize() {
		// The 8 stands for the long songId, and id is not counted; e.g. title "ab", singer "c" and
		// scene "" give 8 + 2 + 1 + 0 = 11.
		long sum = 8;
		sum += songTitle == null ? 0 : songTitle.length();
		sum += singer == null ? 0 : singer.length();
		sum += scene == null ? 0 : scene.length();
		return sum;
	}
	@Override
	protected void parse(JSONObject json) {
		songId = json.optLong("songid");
		songTitle = json.optString("song");
		singer = json.optString("singer");
		// Removes braces and double quotes from the attrs text, so {"a":"b"} becomes a:b.
		scene = json.optString("attrs").replace("{", "").replace("}", "").replace("\"", "");
	}
	
	
}
