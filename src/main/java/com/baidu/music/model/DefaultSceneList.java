/*
 * Holds the default scene list: parse turns the "result" array into SceneInfo items, and
 * calculateMemSize sums their sizes.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultSceneList extends BaseObject {

	private static final long serialVersionUID = 1L;

	public List<SceneInfo> mSceneInfo;

	@Override
	public String toString() {
		return "DefaultSceneItem [mErrorCode=" + mErrorCode
				+ ", mErrorDescription=" + mErrorDescription + "]";
	}

	@Override
	public long calculateMemSize() {
		long totalSize = 0;
		// Counts zero until mSceneInfo is set by a successful parse; entries are summed without null checks.
		for (int i = 0; mSceneInfo != null && i < mSceneInfo.size(); i++) {
			totalSize += mSceneInfo.get(i).calculateMemSize();
		}
		return totalSize;
	}

	@Override
	public void parse(JSONObject json) {
		// Reads "result" only when the code set earlier equals OK. Otherwise mSceneInfo keeps its
		// previous value, which is null on a fresh object.
		if (getErrorCode() == OK) {
			if (json.has("result")) {
				JSONArray jsonList = json.optJSONArray("result");
				JsonListParser<SceneInfo> parser = new JsonListParser<SceneInfo>();
				mSceneInfo = parser.parseList(jsonList, new SceneInfo());
			}
		}
	}

}
