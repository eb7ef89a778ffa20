/*
 * Fetches one URL with an HTTP GET on its own thread and appends the body to the target path
 * through a FileSink, while DownloadRunnable polls the finished flag. The flag is set both on
 * success and on every error, and run returns only once it is set.
 */
package FenleRen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpDownloader implements Runnable {

	private long downloadedBytes;
	boolean finished = false;
	private String url;
	String path;
	private DownloadTask task;

	public HttpDownloader(String url, String path, DownloadTask task) {
		this.url = url;
		this.path = path;
		this.task = task;
	}

	public final void run() {
		FileSink sink = new FileSink(this);
		FileOutputStream fList;
		ObjectOutputStream fMap;

		while (!finished) {
			int statusCode = 0;
			InputStream is = null;
			HttpClient httpClient = null;
			try {
				try {
					HttpGet httpGet = new HttpGet(url);
					httpClient = new DefaultHttpClient();
					HttpResponse httpResponse = httpClient.execute(httpGet);
					statusCode = httpResponse.getStatusLine().getStatusCode();
					// Only statuses 200 to 207 yield a body stream. Any other status sets
					// finished, and the break below leaves the outer loop.
					switch (statusCode) {
					case 200:
					case 201:
					case 202:
					case 203:
					case 204:
					case 205:
					case 206:
					case 207:
						is = httpResponse.getEntity().getContent();
						break;
					default:
						finished = true;

					}
					if (finished)
						break;
				} catch (IOException e) {
					e.printStackTrace();
					finished = true;
				}

				// a request that failed with an I/O error ends the download
				if (is == null)
					continue;

				// Each chunk is written to the sink before its count is recorded. For example,
				// after chunks of 1024 and 300 bytes, the temp file holds the longs 1324 then 0.
				byte[] buf = new byte[1024];
				int ch = -1;
				while (true) {
					ch = is.read(buf, 0, 1024);
					if (ch == -1)
						break;
					downloadedBytes += sink.write(buf, ch);

					fList = null;
					fMap = null;
					try {
						// The temp file is opened without append each time, so it only ever holds
						// the latest count.
						fList = new FileOutputStream(task.tempFilePath);
						fMap = new ObjectOutputStream(fList);

						fMap.writeLong(task.downloader.downloadedBytes);
						fMap.writeLong(0);
						fMap.flush();
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						try {
							fList.close();
						} catch (Exception ex) {
						}
						try {
							fMap.close();
						} catch (Exception ex) {
						}
					}
					if (finished || ch < 0)
						break;
				}
				// Reaching the end of the body marks the download done.
				if (!finished)
					finished = true;
			} catch (SocketTimeoutException e) {
				// a timeout after a response, before any bytes were written, starts the request again
				if (statusCode == 0 || downloadedBytes > 0)
					finished = true;
			} catch (IOException e) {
				finished = true;
			} catch (Exception e) {
				finished = true;
			} finally {
				// Each attempt closes its own stream and shuts down its own client, so a retried
				// request starts with new connections.
				if (is != null)
				try {
					is.close();
				} catch (Exception e) {
				}
				if (httpClient != null)
					httpClient.getConnectionManager().shutdown();
			}
		}

		// The sink stays open across retries and is closed once, after the loop.
		try {
			sink.output.close();
		} catch (Exception e) {
		}
	}
}
