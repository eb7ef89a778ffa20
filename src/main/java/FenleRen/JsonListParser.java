/*
 * Turns a JSON array into a list of BaseObjects. Index 0 is parsed into the passed object itself
 * and later indexes into clones of it. A null or empty array gives null, and a non-object element
 * still adds an unparsed instance.
 */
package FenleRen;

import com.baidu.music.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通用解析类
 * 
 */
public final class JsonListParser<T extends BaseObject> {

	public static List parseList(JSONArray jsonArray, BaseObject object) {

		List list = null;
		if ((null != jsonArray)&&(jsonArray.length()!=0)) {
			list = new ArrayList();
			final int length = jsonArray.length();
			JSONObject jsonObject = null;
			BaseObject singleObject = object;
			for (int i = 0; i < length; i++) {
				jsonObject = jsonArray.optJSONObject(i);
				if (null != jsonObject) {
					singleObject.parse(jsonObject.toString());
				}
				if (null != singleObject) {
					list.add(singleObject);
				}
				singleObject = object.clone();
			}
			
		}
		return list;
	}
}
