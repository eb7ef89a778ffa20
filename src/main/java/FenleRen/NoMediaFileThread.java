/*
 * Creates the .nomedia marker, which Android's media scanner uses to skip a directory, when
 * AutoUgcFiles has a path for it and the file is missing; failures are ignored.
 */
package FenleRen;

import android.text.TextUtils;

import java.io.File;

final class NoMediaFileThread extends Thread {
    @Override
    public final void run() {
        if (!TextUtils.isEmpty(AutoUgcFiles.noMediaFile)) {
            File noMediaFile = new File(AutoUgcFiles.noMediaFile);

            try {
                if (!noMediaFile.exists()) {
                    noMediaFile.createNewFile();
                }
            } catch (Exception e) {
            }
        }
    }
}
