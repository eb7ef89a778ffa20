/*
 * Holds the Radio entries built from a response's "catalog" array, with memory size summed over
 * them.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioList extends BaseObject {

    /**
     * Null until parse or setItems runs, so addItem needs one of those first.
     */
    public List<Radio> mItems;

    public void addItem(Radio item) {
        mItems.add(item);
    }

    public List<Radio> getItems() {
        return mItems;
    }

    public void setItems(List<Radio> items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "RadioList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
                + ", mItems=" + mItems + "]";
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // An empty or null list gives 0.
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Radio radio : mItems) {
                if (radio != null) {
                    memSize += radio.calculateMemSize();
                }
            }
        }
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {

        JSONArray item_array = null;
        item_array = __json.optJSONArray("catalog");

        new JsonListParser<>();
        // Any previous list is replaced by the result for the "catalog" array.
        List<Radio> radiolist = JsonListParser.parseList(item_array, new Radio());
        setItems(radiolist);
    }
}
