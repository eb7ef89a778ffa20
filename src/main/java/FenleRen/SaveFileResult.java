/*
 * Carries generateSaveFile's outcome: the opened path and stream, or an empty path, no stream and
 * an error status.
 */
package FenleRen;

import java.io.FileOutputStream;

final class SaveFileResult {
    String path;
    FileOutputStream stream;
    int status;

    public SaveFileResult(String path, FileOutputStream stream, int status) {
        this.path = path;
        this.stream = stream;
        this.status = status;
    }
}
