/*
 * Parses a user profile. With a "result" object, parse reads the full profile: ids, name, portrait
 * link, avatars, VIP dates and numeric counters. Without it, only uid and name are taken from the
 * top-level JSON. calculateMemSize estimates the size from fixed int slots plus string lengths.
 */
package com.baidu.music.model;

import com.baidu.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends BaseObject {

	private String uid, name, avatarBig, avatarSmall, portrait, vipStartTime,
			vipEndTime;
	private int songCollectNum, spaceTotal, userGedanNum, level, spaceUsed,
			userId;

	/**
	 * Prefix placed before the "portrait" value to form the full portrait address.
	 */
	private static final String imagePre = "http://portrait.example/sys/portraitn/item/";

	/**
	 * 统计User这个对象占用的内存大小
	 */
	@Override
	public long calculateMemSize() {
		long sum = 0;

		// Together with the 4 added below, this makes 24, i.e. 4 for each of the six int fields.
		// For example, if parse ran without "result" and found only uid "7", every other string is
		// null and the sum is 20 + 1 + 4 = 25.
		sum += 4 * 5;
		sum = sum + (uid == null ? 0 : uid.length())
				+ (name == null ? 0 : name.length())
				+ (portrait == null ? 0 : portrait.length())
				+ (avatarBig == null ? 0 : avatarBig.length())
				+ (avatarSmall == null ? 0 : avatarSmall.length())
				+ (vipStartTime == null ? 0 : vipStartTime.length())
				+ (vipEndTime == null ? 0 : vipEndTime.length());
		sum += 4;

		return sum;
	}

	@Override
	protected void parse(JSONObject json) {

		try {
			if (json.has("result")) {
				// getJSONObject throws when "result" exists but is not an object. The catch then
				// prints the trace, and no field has been changed.
				JSONObject resultJson = json.getJSONObject("result");
				uid = resultJson.optString("uid");
				if (resultJson.has("uname")) {
					name = resultJson.optString("uname");
				}
				// "username" is read second, so it wins when both keys are present. If neither key
				// exists, name keeps its previous value.
				if (resultJson.has("username")) {
					name = resultJson.optString("username");
				}
				// The prefix is always added, so a missing "portrait" still yields the bare prefix
				// rather than an empty string.
				portrait = imagePre + resultJson.optString("portrait");
				avatarBig = resultJson.optString("avatar_big");
				avatarSmall = resultJson.optString("avatar_small");
				vipStartTime = resultJson.optString("vip_start_time");
				vipEndTime = resultJson.optString("vip_end_time");
				// When the vip_ prefixed keys are empty or absent, the plain "start_time" and
				// "end_time" keys are used instead.
				if (TextUtil.isEmpty(vipStartTime)) {
					vipStartTime = resultJson.optString("start_time");
				}
				if (TextUtil.isEmpty(vipEndTime)) {
					vipEndTime = resultJson.optString("end_time");
				}
				// The counters arrive as text, and an empty value gives 0. Otherwise
				// Integer.parseInt is used, and it throws NumberFormatException for text such as
				// "1.5" or a number beyond int range. That exception is not a JSONException, so
				// the catch below does not handle it.
				String temp = resultJson.optString("song_collect_num");
				songCollectNum = TextUtil.isEmpty(temp) ? 0 : Integer
						.parseInt(temp);
				temp = resultJson.optString("space_total");
				spaceTotal = TextUtil.isEmpty(temp) ? 0 : Integer
						.parseInt(temp);
				temp = resultJson.optString("user_gedan_num");
				userGedanNum = TextUtil.isEmpty(temp) ? 0 : Integer
						.parseInt(temp);
				temp = resultJson.optString("level");
				level = TextUtil.isEmpty(temp) ? 0 : Integer.parseInt(temp);
				temp = resultJson.optString("space_used");
				spaceUsed = TextUtil.isEmpty(temp) ? 0 : Integer.parseInt(temp);
				temp = resultJson.optString("userid");
				userId = TextUtil.isEmpty(temp) ? 0 : Integer.parseInt(temp);
			} else {
				// This branch sets only uid and name. Every other field keeps its earlier value.
				uid = json.optString("uid");
				if (json.has("uname")) {
					name = json.optString("uname");
				}
				if (json.has("username")) {
					name = json.optString("username");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "User [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", uid=" + uid + ", name=" + name
				+ ", portrait=" + portrait + ", avatarBig=" + avatarBig
				+ ", avatarSmall=" + avatarSmall + ", vipStartTime="
				+ vipStartTime + ", vipEndTime=" + vipEndTime + ", level="
				+ level + ", userId=" + userId + ", userGedanNum="
				+ userGedanNum + "]";
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getAvatarBig() {
		return avatarBig;
	}

	public String getAvatarSmall() {
		return avatarSmall;
	}

	public int getSongCollectNum() {
		return songCollectNum;
	}

	public int getSpaceTotal() {
		return spaceTotal;
	}

	public int getSpaceUsed() {
		return spaceUsed;
	}

	public int getUserGedanNum() {
		return userGedanNum;
	}

	public String getVipStartTime() {
		return vipStartTime;
	}

	public String getVipEndTime() {
		return vipEndTime;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Returns the numeric "userid" counter, which is separate from the uid string.
	 */
	public int getUserIdCode() {
		return userId;
	}

}
