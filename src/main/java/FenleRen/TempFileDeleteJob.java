/*
 * A Job that deletes one temp file path through AppContext.deleteFile when run.
 */
package FenleRen;

import com.baidu.music.manager.Job;

final class TempFileDeleteJob extends Job {

	private final String filePath;

	TempFileDeleteJob(String tempPath) {
		filePath = tempPath;
	}

	@Override
	protected void run() {

		AppContext.deleteFile(filePath);
	}

}
