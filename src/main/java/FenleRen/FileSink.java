/*
 * Appends downloaded bytes to the downloader's path. If the file can't be opened, the error is
 * only printed, and every later write throws IOException instead.
 */
package FenleRen;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class FileSink {
	FileOutputStream output;

	public FileSink(HttpDownloader deed) {
		try {
			output = new FileOutputStream(deed.path, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public final synchronized int write(byte[] buf, int len) throws IOException {
		if (output == null)
			throw new IOException("Output file could not be opened");
		output.write(buf, 0, len);
		return len;
	}
}
