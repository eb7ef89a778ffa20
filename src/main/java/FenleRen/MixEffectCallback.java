/*
 * Receives effect point changes with their source, plugin id, time range, action type and
 * empty-effect flag.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.ArrayList;

public interface MixEffectCallback {
    void onEffectPointChanged(int triggerSource, ArrayList<EffectPointModel> effectList, String pluginId, int pointStartTime, int pointEndTime, int actionType, boolean isEmptyEffect);
}
