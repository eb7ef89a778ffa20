/*
 * Hooks registered through FaceBeautyBridge.setOnOpenGLCallback for surface lifecycle and render
 * mode.
 */
package FenleRen;

public interface GLRenderCallback
{
     void onSurfaceCreated();
     void onSurfaceDestroyed();
     int getRenderMode();
}
