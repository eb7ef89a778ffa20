/*
 * Models a topic with a name, picture links, code, description, creation time and a song list. All
 * of these come from flat JSON keys, with the songs in the "list" array. calculateMemSize adds the
 * lengths of five of the strings and the songs' sizes.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Topic extends BaseObject {

	public String mPic640, mPicSmall;

	public String mCreateTime;

	public String mName;

	public String mPicture;

	public String mCode;

	public String mDescription;

	public List<Music> mItems;

	public void addMusic(Music music) {
		// Needs mItems to have been set by parse or setItems first.
		mItems.add(music);
	}

	public List<Music> getMusicList() {
		return mItems;
	}

	public void setItems(List<Music> items) {
		this.mItems = items;
	}

	@Override
	public String toString() {
		return "Topic [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mAlbumName=" + mName
				+ ", mAlbumPic=" + mPicture + ", mDesc=" + mDescription
				+ ", mCreateTime=" + mCreateTime + ", mCode=" + mCode + ", mSongItems=" + mItems + "]";
	}

	/**
	 * 统计Topic这个对象占用的内存大小
	 */
	@Override
	public long calculateMemSize() {
		long sum = 0;
		// mPic640 and mPicSmall are not counted; e.g. name "ab" and code "x" with the other
		// counted strings empty give 3 before the songs are added.
		sum = sum + (mName==null?0:mName.length()) 
				+(mPicture == null?0:mPicture.length()) 
				+ (mDescription == null?0:mDescription.length()) 
				+ (mCreateTime==null?0:mCreateTime.length()) 
				+ (mCode==null?0:mCode.length());
		
	 
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Music m : mItems) {
				if (m != null) {
					sum += m.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {
		
		// optString gives "" for missing keys, so after parse these fields are never null.
		mCreateTime = json.optString("createTime");
		mName = json.optString("name");
		mPicture = json.optString("pic");
		mCode = json.optString("code");
		mDescription = json.optString("desc");
		mPicSmall = json.optString("pic_qq");
		mPic640 = json.optString("pic_s640");

		// The song list is replaced on each parse even when "list" is missing, and in that case
		// optJSONArray yields null.
		JSONArray array = json.optJSONArray("list");
		JsonListParser parser = new JsonListParser();
		setItems(parser.parseList(array, new Music()));
	}
}
