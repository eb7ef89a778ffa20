/*
 * Parses a list of albums from several response layouts: a count from "nums" or "albumnums", and
 * the array from "albumList", "albumlist" or a nested "list". Each element becomes an Album
 * through JsonListParser, and the count falls back to the list size when the server gives none.
 * calculateMemSize adds 4 for the count plus each album's size.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumList extends BaseObject {

    private int mCount; // 专辑数量
    private List<Album> mItems; // 专辑列表

    public AlbumList() {

    }

    public void addItem(Album item) {
        mItems.add(item);
    }

    public List<Album> getItems() {

        return mItems;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setItems(List<Album> items) {
        mItems = items;
    }

    @Override
	public String toString() {
		return "AlbumList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mCount=" + mCount + ", mItems="
				+ mItems + "]";
	}

    @Override
    public long calculateMemSize() {
        long totalSize = 4;
        if (CollectionUtil.isEmpty(mItems)) {
            return totalSize;
        } else {
            
            for (Album item : mItems) {
                if (item == null) {
                    continue;
                }
                totalSize += item.calculateMemSize();
            }
        }
        return totalSize;
    }

    @Override
    protected void parse(JSONObject json) {
        String num = json.optString("nums");
        if (TextUtil.isEmpty(num)) {
            num = json.optString("albumnums");
        }
        // An empty string becomes 0; a non-numeric one throws NumberFormatException from parseInt.
        setCount(TextUtil.isEmpty(num) ? 0 : Integer.parseInt(num));
        
        JSONArray ja = json.optJSONArray("albumList");
        if (ja == null) {
        	ja = json.optJSONArray("albumlist");
        }
        // Descends one optional level at a time, so
        // {"plaze_album_list":{"RM":{"album_list":{"list":[...]}}}} and a plain {"list":[...]}
        // both end at the "list" array.
        if (ja == null) {
        	if (json.has("plaze_album_list")) {
				json = json.optJSONObject("plaze_album_list");
			}
        	if (json.has("RM")) {
				json = json.optJSONObject("RM");
			}
        	if (json.has("album_list")) {
				json = json.optJSONObject("album_list");
			}
        	ja = json.optJSONArray("list");
        }
        
        JsonListParser<Album> parser = new JsonListParser<Album>();
        List<Album> albumList = parser.parseList(ja, new Album());
        setItems(albumList);
        // Example: with "nums" missing and 12 albums parsed, the count becomes 12. A positive
        // server count is kept even if it differs from the list size.
        if (getCount() <= 0 && albumList != null) {
        	setCount(albumList.size());
		}

    }
}
