/*
 * Is told a download's percent progress, its failure, or its success with the url.
 */
package FenleRen;

public interface DownloadListener2 {

    void onProgress(int percent);

    void onError(Exception e);

    void onSuccess(String url);
}
