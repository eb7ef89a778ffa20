/*
 * Holds either a product list or a result string, depending on the error code the object already
 * carries when parse runs. With code 50000, parse reads product groups from result.product. With
 * any other code it keeps "result" as a string. calculateMemSize adds up only the product groups.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipProduct extends BaseObject {
	private List<FirmProductList> mItems;
	private String mResult;

	private void setItems(List<FirmProductList> items) {
		this.mItems = items;
	}

	public List<FirmProductList> getItems() {
		return mItems;
	}

	public String getResult() {
		return mResult;
	}

	@Override
	public long calculateMemSize() {
		long sum = 0;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (FirmProductList item : mItems) {
				if (item != null) {
					sum += item.calculateMemSize();
				}
			}
		}
		return sum;
	}

	@Override
	protected void parse(JSONObject json) {
		// The branch uses whatever getErrorCode returns at this point. parse itself reads no error
		// code from json.
		if (getErrorCode() == 50000) {
			try {
				// getJSONObject throws when "result" is missing or is not an object. The trace is
				// printed and the items stay as they were.
				JSONObject resultObject = json.getJSONObject("result");
				JSONArray array = resultObject.optJSONArray("product");
				JsonListParser parser = new JsonListParser();
				setItems(parser.parseList(array, new FirmProductList()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// getString throws when "result" is missing. The trace is printed and mResult is
				// left unchanged.
				mResult = json.getString("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
