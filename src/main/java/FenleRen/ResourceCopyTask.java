/*
 * Background callable that checks each expected filter file in the filter directory. On the first
 * missing file, it copies the whole filter set from assets once.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

/***
 * 后台检查滤镜资源，缺少任一滤镜文件时从assets重新拷贝
 */
public final class ResourceCopyTask implements Callable<Void> {

    private VideoRecordActivity activity;

    public ResourceCopyTask(VideoRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public final Void call() throws IOException {
        FilterAssets.getInstance();
        VideoRecordActivity activity = this.activity;
        for(int i = 0; i < FilterAssets.filterNames.size(); ++i) {
            if (!AppContext.fileExists(AutoUgcFiles.filterDir + FilterAssets.filterNames.get(i))) {
                FilterAssets.copyFiltersFromAssets(activity);
                // The break ends the scan, so one missing file triggers a single full copy. An
                // empty name list copies nothing, and an IOException from copying goes to the
                // caller.
                break;
            }
        }
        return null;
    }
}
