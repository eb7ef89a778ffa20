/*
 * Queries MediaCodecList.getCodecCount and discards the count; only the call itself matters.
 */
package FenleRen;

import android.media.MediaCodecList;

public final class CodecPreloadTask
  implements Runnable
{
  public final void run()
  {
    MediaCodecList.getCodecCount();
  }
}
