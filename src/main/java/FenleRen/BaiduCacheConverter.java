/*
 * Runs as a background task that looks in the baidu_cache folder under AutoUgcFiles.rootDir. When
 * that folder holds three entries or fewer, it copies the first name ending in .dat into the
 * download folder as an .mp3 and opens the cut-music screen for the model on that copy. The result
 * is null in every case, so a caller gets back only the side effects.
 */
package FenleRen;

import android.app.Activity;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.live.music.model.MusicModel;

import java.io.File;
import java.util.concurrent.Callable;

final class BaiduCacheConverter implements Callable {
    private MusicModel model;
    private Activity activity;

    BaiduCacheConverter(MusicModel model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        String basePath = AutoUgcFiles.rootDir + "baidu_cache/";
        File folder = new File(basePath);
        if (!folder.exists() || !folder.isDirectory()) {
            return null;
        }

        String[] fileList = folder.list();
        if (fileList != null) {
            Logger.e(MusicManager2.TAG, "文件个数:" + fileList.length);
        }

        // More than three entries, or a null list from an unreadable folder, means nothing is
        // copied and no screen opens.
        if (fileList != null && fileList.length <= 3) {
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].endsWith(".dat")) {
                    // Turn the first cached .dat file into an .mp3 in the download folder
                    String cachePath = basePath + fileList[i];
                    String targetPath = cachePath.replace(".dat", ".mp3")
                            .replace("/baidu_cache/", "/download/");

                    AppContext.copyFile(cachePath, targetPath);

                    MusicManager2.openBaiduCutMusic(model, targetPath, activity);
                    return null;
                }
            }
        }

        return null;
    }
}
