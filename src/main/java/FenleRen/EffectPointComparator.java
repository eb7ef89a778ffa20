/*
 * Orders EffectPointModel objects by ascending getStartPoint, and returns 0 for equal starts. An
 * argument of any other type throws ClassCastException at the cast.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.Comparator;

public final class EffectPointComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        EffectPointModel model1 = (EffectPointModel) obj1;
        EffectPointModel model2 = (EffectPointModel) obj2;
        int result = 0;
        if (model1.getStartPoint() < model2.getStartPoint()) {
            result = -1;
        } else if (model1.getStartPoint() > model2.getStartPoint()) {
            result = 1;
        }
        return result;
    }
}
