/*
 * Callback receiving a preview size as width and height.
 */
package FenleRen;

public interface PreviewSizeListener
{
    void previewSize(int width, int height);
}
