/*
 * Finds and downloads lyric files for a song and artist, and passes parsing to ParserLyricThread.
 * downloadLyricSync is the shared path. It gets a lyric URL from SearchManager, first from a
 * lyric-picture search and then from a lyric search. It then builds a file name from song and
 * artist, and downloads into a directory unless that file already exists. A State object records
 * progress: 1 when a lookup starts, 2 when no link is found and 3 when the download fails. The
 * async variant runs the same path as a Job and passes the path and final state to a listener.
 */
package com.baidu.music.onlinedata;

import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.manager.JobManager;
import com.baidu.music.model.LrcPic;
import com.baidu.music.model.Lyric.ParserHandler;
import com.baidu.utils.FileUtil;
import com.baidu.utils.TextUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class LyricManager {
	/**
	 * Comes from the first getInstance call only, because later calls return the existing instance
	 * without using their context. Used for the search and network checks.
	 */
	private Context mContext;
	private static final String LYRIC_SEP = "-";
	public static final int MESSAGE_GET_LAYRIC_SUCCESS = 100;

	private static volatile LyricManager instance=null;

	private LyricManager() {
	}

	/**
	 * Double-checked locking around a volatile field, so the constructor runs at most once.
	 */
	protected static LyricManager getInstance(Context context){
		if(instance != null){
			return instance;
		}
		synchronized(LyricManager.class) {
			if(instance == null) {
				instance = new LyricManager(context);
			}
		}
		return instance;
	}

	private LyricManager(Context context){
		this.mContext=context;
	}

	/**
	 * 同步获取歌词文件
	 */
	public String getLyricFileSync(String songName, String artist, String path) {
		return downloadLyricSync(songName, artist, path, new State());
	}

	/**
	 * 异步获取歌词文件
	 */
	public Job getLyricFileAsync(final String songName, final String artist, final String path, final LyricDownloadListener listener) {
		// The Job is returned after submission so the caller keeps a handle to it. The listener
		// runs on the job's thread with the path, which is null or empty on failure, and the final
		// state.
		Job job = new Job() {
			@Override
			public void doJob() {
				State state = new State();
				String filePath = downloadLyricSync(songName, artist, path, state);
				listener.onLyricDownloadDone(filePath, state.getState());
			}
		};
		JobManager.submit(job);
		return job;
	}

	/**
	 * An empty song name returns null with the state left untouched. On success the state stays 1,
	 * because only the failure branches overwrite it. Every state update checks for null, so the
	 * sync getter could pass null.
	 */
	final String downloadLyricSync(String songName, String artist, String path, State state) {
		String downloadedPath = null;
		if (!TextUtil.isEmpty(songName)) {
			if (state != null) {
				state.setState(1);
			}
			// Blocks on network searches, so callers must not be on the main thread.
			String lyricUrl = getLyricUrlSync(songName, artist);
			if (TextUtil.isEmpty(lyricUrl)) {
				// 未搜索到歌词链接.
				if (state != null) {
					state.setState(2);
				}
			} else {
				// 获取到歌词链接，下载到本地.
				downloadedPath = downloadLyricile(path,
						buildLyricName(songName, artist), lyricUrl);
				// 未成功下载到本地.
				if (TextUtil.isEmpty(downloadedPath)) {
					if (state != null) {
						state.setState(3);
					}
				}
			}
		}

		return downloadedPath;
	}

	/**
	 * Returns the lrclink of the first lyric-picture result. When the list is empty, or its first
	 * entry is null, it falls back to searchLyricSync. An empty lrclink on a non-null first entry
	 * is returned as it is, without the fallback.
	 */
	public String getLyricUrlSync(String songName, String artist) {
		String lyricUrl = null;
		if (TextUtil.isEmpty(songName)) {
			return lyricUrl;
		}

		// 根据歌曲名字、歌手去搜索歌词链接.
		List<LrcPic> pics = SearchManager.getSearchManagerInstance(
				mContext).getLyricPic(mContext, songName, artist).getItems();
		if (null != pics && !pics.isEmpty()) {
			LrcPic pic = pics.get(0);
			if (null != pic) {
				return pic.getLrclink();
			}
		}

		return SearchManager.getSearchManagerInstance(mContext)
				.searchLyricSync(songName, artist);
	}

	public void parseLyricFile(String path, ParserHandler handler) {
		new ParserLyricThread(path, handler).execute();
	}

	/**
	 * For example, "Song" and "Singer" give "Song-Singer", while an empty artist gives just
	 * "Song".
	 */
	private static String buildLyricName(String songName, String artist) {
		StringBuilder name = new StringBuilder();
		name.append(songName);
		if (!TextUtil.isEmpty(artist)) {
			name.append(LYRIC_SEP);
			name.append(artist);
		}
		return name.toString();
	}

	/**
	 * 下载歌词文件.
	 * 
	 * @param path
	 *            文件保存路径.
	 * @param lyricName
	 *            歌词名字.
	 * @param url
	 *            歌词
	 */
	private String downloadLyricile(String path, String lyricName, String url) {
		// 有网络请求，就不能主线程发起这个请求。
		// check network.
		if (TextUtil.isEmpty(lyricName)
				|| !ViewUtils.isNetworkAvailable(mContext)) {
			// Returning null here sets this case apart from the later failures, all of which
			// return an empty string.
			return null;
		}

		if (TextUtil.isEmpty(url)) {
			url = "";
		}

		if (TextUtil.isEmpty(url)) {
			return "";
		}

		final String baiduDir;

		// An empty path falls back to ViewUtils.getDefaultDir().
		if (TextUtil.isEmpty(path)) {
			baiduDir = ViewUtils.getDefaultDir();
		} else {
			baiduDir = path;
		}

		final String file;
		
		try {
			// Failures to create the directory are only printed; they surface later, when
			// createNewFile or the output stream throws inside the download try block.
			File fDir = new File(baiduDir);
			if (!fDir.exists()) {
				fDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String extension = FileUtil.getExtension(url);
		if(TextUtil.isEmpty(extension)){
		}
		// The file name is the lyric name followed by whatever FileUtil.getExtension extracts from
		// the URL.
		file = new StringBuilder(lyricName).append(FileUtil.getExtension(url))
				.toString();

		// 如果文件存在，就不下载了。
		File lyricFile = new File(baiduDir + File.separator + file);
		// Rejects a name that resolves outside the target directory, such as a song name
		// containing "../" segments, before anything is read or written.
		if (!isInsideDir(new File(baiduDir), lyricFile)) {
			return "";
		}
		// An existing file of that name is treated as already downloaded and its path is returned
		// without a request.
		if (lyricFile.exists()) {
			return lyricFile.getAbsolutePath();
		}

		DefaultHttpClient httpClient = ViewUtils.createHttpClient();
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			HttpGet httpGet = new HttpGet(url.trim());
			HttpResponse response = httpClient.execute(httpGet);
			// Any status other than 200 returns an empty string before the file is created.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return "";
			}
			HttpEntity httpEntity = response.getEntity();

			lyricFile.createNewFile();
			inputStream = httpEntity.getContent();
			fileOutputStream = new FileOutputStream(lyricFile);
			int i = -1;
			// Copies one byte per read call until the stream returns -1.
			while ((i = inputStream.read()) != -1) {
				fileOutputStream.write(i);
			}
			fileOutputStream.close();
			inputStream.close();
		} catch (Exception e) {
			// Closes both streams and deletes the partial file, so a later call does not find it
			// and return it through the exists shortcut.
			closeQuietly(fileOutputStream);
			closeQuietly(inputStream);
			if (lyricFile.exists()) {
				lyricFile.delete();
			}
			return "";
		}

		return lyricFile.getAbsolutePath();
	}

	/**
	 * Ignores null and swallows the IOException from close, so cleanup in the catch block cannot
	 * throw.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The separator is appended so that a sibling with the same prefix fails. For example, base
	 * "/data/lyrics/" does not match "/data/lyrics2/a.lrc". Canonical paths resolve ".." segments
	 * before the comparison, and an IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
