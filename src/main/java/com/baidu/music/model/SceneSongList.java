/*
 * Wraps the SceneSong entries found in the JSON "result" array. toString prints the list, or the
 * text "null" when there is none. calculateMemSize adds up the sizes of the non-null entries and
 * gives 0 when the list is null or empty.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneSongList extends BaseObject {
	public List<SceneSong> mSceneSongList;
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SceneSongList [mErrorCode=");
		builder.append(mErrorCode);
		builder.append(", mErrorDescription=");
		builder.append(mErrorDescription);
		builder.append(", mSceneSongList=");
		builder.append(mSceneSongList == null ? "null" : mSceneSongList.toString());
		builder.append("]");
		return builder.toString();
	}
	@Override
	public long calculateMemSize() {
		long sum = 0;
		if(!CollectionUtil.isEmpty(mSceneSongList)) {
			for(SceneSong s : mSceneSongList) {
				if(s != null) {
					sum += s.calculateMemSize();
				}
			}
		}
		return sum;
	}
	@Override
	protected void parse(JSONObject jsonObject) {
		// optJSONArray yields null when "result" is missing or is not an array. The list field is
		// reassigned from parseList on every parse whatever the array holds.
		JSONArray jsonArray = jsonObject.optJSONArray("result");
		JsonListParser lp = new JsonListParser();
		mSceneSongList = lp.parseList(jsonArray, new SceneSong());
		
	}
}
