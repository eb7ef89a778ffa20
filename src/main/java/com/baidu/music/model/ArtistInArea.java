/*
 * Splits an artist directory response into a "topList" of artists and a map from the letters A to
 * Z to the artists listed under that letter in the "list" object. parse fills both through
 * JsonListParser. The getters return the live collections, and calculateMemSize always reports 0.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArtistInArea extends BaseObject  {
    private List<Artist> topArtistList = new ArrayList<Artist> ();
    private Map<String,ArrayList<Artist>> charArtistMap = new HashMap<String,ArrayList<Artist>>();
    
    /**
     * Only these 26 uppercase keys are read from "list"; other keys are ignored.
     */
    private String[] firstChars ={"A","B","C","D","E","F","G","H",
    								"I","J","K","L","M","N",
    								"O","P","Q","R","S","T","U",
    								"V","W","X","Y","Z"
    };

	

	@Override
	public long calculateMemSize() {
		return 0;
	}

	@Override
	protected void parse(JSONObject json) {
		if (json == null) {
			return;
		}
		// isNull is true for a missing key as well as for a JSON null, so either case keeps the
		// empty initial list.
		if (!json.isNull("topList")) {
			JSONArray ja = json.optJSONArray("topList");
	        JsonListParser<Artist> parser = new JsonListParser<Artist>();
	        topArtistList = parser.parseList(ja, new Artist());
		}
		if (!json.isNull("list")) {
			JSONObject artistObject = json.optJSONObject("list");
			for (int i = 0; i < firstChars.length; i++) {
				JSONArray artistary = artistObject.optJSONArray(firstChars[i]);
		        JsonListParser<Artist> parser = new JsonListParser<Artist>();
		        List<Artist> list =  parser.parseList(artistary, new Artist());
		        // Letters with no array or no artists get no map entry, so callers see only the
		        // letters that are present.
		        if (list == null || list.size() == 0) {
					continue;
				}
		        // The cast requires parseList to return an ArrayList.
		        charArtistMap.put(firstChars[i], (ArrayList<Artist>) list);
			}
		}
	}

	public List<Artist> getTopArtistList() {
		return topArtistList;
	}

	public Map<String,ArrayList<Artist>> getCharArtistList() {
		return charArtistMap;
	}

}
