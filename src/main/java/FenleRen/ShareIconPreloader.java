/*
 * Hands an icon URL to the share service for preloading. Without a service nothing happens, and
 * any Throwable the service raises is printed and dropped.
 */
package FenleRen;

public final class ShareIconPreloader {
    public static void preloadShareIcon(String url) {
        ShareManager shareManager = ShareManager.getInstance();
        if (shareManager.shareService != null) {
            try {
                shareManager.shareService.preloadShareIcon(url);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
