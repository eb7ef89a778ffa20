/*
 * Holds a page of artists: parse keeps the "nums" count as text and turns the "artist" array into
 * Artist items. getTotalCount converts that text to an int on demand, and calculateMemSize adds 4
 * plus each non-null artist's size.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArtistList extends BaseObject {

    public String mNum;
    public List<Artist> mItems;

    public ArtistList() {

    }

    public void addItem(Artist item) {
        // mItems is null until setItems or parse runs.
        mItems.add(item);
    }

    public List<Artist> getItems() {
        return mItems;
    }

    public int getTotalCount() {
        // Returns 0 when mNum is empty or not a number. For example, "35" gives 35, and "abc"
        // gives 0 after the exception is printed.
        int count = 0;
        if (!TextUtil.isEmpty(mNum))
            try {
                count = Integer.parseInt(mNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return count;
    }

    public void setItems(List<Artist> items) {
        mItems = items;
    }

    @Override
	public String toString() {
		return "ArtistList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mNum=" + mNum + ", mItems=" + mItems
				+ "]";
	}

    @Override
    public long calculateMemSize() {
        long totalSize = 4;
        if (CollectionUtil.isEmpty(mItems)) {
            return totalSize;
        } else {
            
            for (Artist item : mItems) {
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
        // Kept as a string; the conversion happens later in getTotalCount.
        mNum = json.optString("nums");
        JSONArray albumList = json.optJSONArray("artist");
        JsonListParser<Artist> parser = new JsonListParser<Artist>();
        setItems(parser.parseList(albumList, new Artist()));
    }
}
