/*
 * Keeps five static brush presets, each a RecordParams built lazily on first use and then shared
 * for the life of the process. A caller must pass an array of at least five resource ids to
 * setTextureIds before calling loadTextures. loadTextures fetches or creates every preset and
 * stores in its extra field the GL texture loaded from the matching id, in the order large,
 * medium, tiny, textured, eraser. It issues GL calls, so it needs a current GL context on the
 * calling thread.
 */
package FenleRen;

import android.content.Context;

public class BrushPresets {
  private static RecordParams largeBrush = null;
  private static RecordParams mediumBrush = null;
  private static RecordParams tinyBrush = null;
  private static RecordParams texturedBrush = null;
  private static RecordParams eraserBrush = null;

  /**
   * Resource ids indexed 0 to 4 in preset order. The array is null until setTextureIds runs, and
   * loadTextures then throws a NullPointerException when it reads the first index.
   */
  private static int[] textureIds = null;

  /**
   * The unlocked null test skips the lock once the preset exists, and the second test inside the
   * lock stops two racing threads from each building a preset.
   */
  private static RecordParams getLargeBrush() {
    if (BrushPresets.largeBrush == null) {
      synchronized (BrushPresets.class) {
        if (BrushPresets.largeBrush == null) {
          BrushPresets.largeBrush = new RecordParams();
          BrushPresets.largeBrush.enabled = false;
          BrushPresets.largeBrush.startX = 1.0f;
          BrushPresets.largeBrush.startY = 100.0f;
          BrushPresets.largeBrush.mode = 1;
          BrushPresets.largeBrush.width = 770;
          BrushPresets.largeBrush.height = 771;
        }
      }
    }
    return BrushPresets.largeBrush;
  }

  private static RecordParams getMediumBrush() {
    if (BrushPresets.mediumBrush == null) {
      synchronized (BrushPresets.class) {
        if (BrushPresets.mediumBrush == null) {
          BrushPresets.mediumBrush = new RecordParams();
          BrushPresets.mediumBrush.enabled = false;
          BrushPresets.mediumBrush.startX = 1.0f;
          BrushPresets.mediumBrush.startY = 80.0f;
          BrushPresets.mediumBrush.mode = 0;
          BrushPresets.mediumBrush.width = 770;
          BrushPresets.mediumBrush.height = 771;
        }
      }
    }
    return BrushPresets.mediumBrush;
  }

  private static RecordParams getTinyBrush() {
    if (BrushPresets.tinyBrush == null) {
      synchronized (BrushPresets.class) {
        if (BrushPresets.tinyBrush == null) {
          BrushPresets.tinyBrush = new RecordParams();
          BrushPresets.tinyBrush.enabled = false;
          BrushPresets.tinyBrush.startX = 0.001f;
          BrushPresets.tinyBrush.startY = 4.0f;
          BrushPresets.tinyBrush.mode = 1;
          BrushPresets.tinyBrush.width = 770;
          BrushPresets.tinyBrush.height = 771;
        }
      }
    }
    return BrushPresets.tinyBrush;
  }

  private static RecordParams getTexturedBrush() {
    if (BrushPresets.texturedBrush == null) {
      synchronized (BrushPresets.class) {
        if (BrushPresets.texturedBrush == null) {
          BrushPresets.texturedBrush = new RecordParams();
          BrushPresets.texturedBrush.enabled = false;
          BrushPresets.texturedBrush.startX = 1.0f;
          BrushPresets.texturedBrush.startY = 70.0f;
          BrushPresets.texturedBrush.mode = 2;
          BrushPresets.texturedBrush.width = 770;
          BrushPresets.texturedBrush.height = 771;
        }
      }
    }
    return BrushPresets.texturedBrush;
  }

  /**
   * This is the only preset built with enabled true, the largest startX (1000) and height 1; the
   * other four all use width 770 and height 771.
   */
  private static RecordParams getEraserBrush() {
    if (BrushPresets.eraserBrush == null) {
      synchronized (BrushPresets.class) {
        if (BrushPresets.eraserBrush == null) {
          BrushPresets.eraserBrush = new RecordParams();
          BrushPresets.eraserBrush.enabled = true;
          BrushPresets.eraserBrush.startX = 1000.0f;
          BrushPresets.eraserBrush.startY = 50.0f;
          BrushPresets.eraserBrush.mode = 1;
          BrushPresets.eraserBrush.width = 770;
          BrushPresets.eraserBrush.height = 1;
        }
      }
    }
    return BrushPresets.eraserBrush;
  }

  /**
   * Stores the caller's array reference as is, so later edits to that array change which resources
   * loadTextures reads.
   */
  public static void setTextureIds(int[] textureIds) {
    BrushPresets.textureIds = textureIds;
  }

  public static void loadTextures(Context context) {
    if (context == null) {
      throw new NullPointerException("Context could not be null");
    }

    // Each call to loadTextures generates five new textures and overwrites every preset's extra
    // with the new ids.
    BrushPresets.getLargeBrush().extra = GLProgramBuilder.loadTexture(context, BrushPresets.textureIds[0]);
    BrushPresets.getMediumBrush().extra = GLProgramBuilder.loadTexture(context, BrushPresets.textureIds[1]);
    BrushPresets.getTinyBrush().extra = GLProgramBuilder.loadTexture(context, BrushPresets.textureIds[2]);
    BrushPresets.getTexturedBrush().extra = GLProgramBuilder.loadTexture(context, BrushPresets.textureIds[3]);
    BrushPresets.getEraserBrush().extra = GLProgramBuilder.loadTexture(context, BrushPresets.textureIds[4]);
  }
}
