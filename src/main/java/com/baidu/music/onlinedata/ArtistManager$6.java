package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ArtistList;

/**
 * Pool job behind getArtistListInArea. Its arguments are captured at construction, and the result
 * is carried from run to onPostRun in artArea.
 */
class ArtistManager$6 extends Job {
	final ArtistManager manager;
	private final String area;
	private final ArtistManager$ArtistListener listener;
	private final int pageSize;
	private final String sex;
	private final String abc;
	private final int pageNo;
	private final Context context;
	ArtistList artArea;

	ArtistManager$6(ArtistManager artistManager, Context context,
			int pageNo, int pageSize, String sex,
			String area, String abc,
			ArtistManager$ArtistListener listener) {
		this.manager = artistManager;
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.sex = sex;
		this.area = area;
		this.abc = abc;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (listener != null) {
			listener.onGetArtistInArea(artArea);
		}
	}

	@Override
	protected void run() {
		// The result may carry -904 when both sex and area are empty.
		artArea = manager.getArtistListSync(context, pageNo, pageSize, sex,
				area, abc);
	}
}
