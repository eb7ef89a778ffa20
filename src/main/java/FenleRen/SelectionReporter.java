/*
 * Restarts playback and, for selection type 2, sends a click stat event. The event lists which
 * effect tabs the current points use and describes the effects.
 */
package FenleRen;

import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.ArrayList;
import java.util.List;

public final class SelectionReporter {
    private VideoPublishEditActivity activity;

    public final void reportSelection(int type) {
        // Playback restarts for every type, before any reporting.
        VideoPublishEditActivity.restartPlayback(this.activity);
        if (type == 2) {
            ArrayList<EffectPointModel> effectList = VideoPublishEditActivity.getEffectPanel(this.activity).getEffectPointsWithCurrent();
            ExtraStatEvent event = new ClickStatEvent().setPageId(this.activity.getPageId()).setObjId("ugc_video_release_se_selection_list");


            String types = "";
            // A null or empty list leaves se_type as an empty string.
            if (effectList != null && !effectList.isEmpty()) {
                String tabEffect = AppContext.context.getString(R.string.tab_effect);
                String tabTime = AppContext.context.getString(R.string.tab_time);
                StringBuilder builder = new StringBuilder();
                List<String> list = new ArrayList<>();
                // Null entries are skipped. Each tab label is added once, in order of first
                // appearance. Type 1 maps to the effect tab and type 2 to the time tab, and other
                // types add nothing.
                for (EffectPointModel i : effectList) {
                    if (i != null) {
                        if (i.getType() == 1 && !(list.contains(tabEffect))) {
                            list.add(tabEffect);
                        }

                        if (i.getType() == 2 && !(list.contains(tabTime))) {
                            list.add(tabTime);
                        }
                    }
                }

                // Joins the labels with commas and no trailing comma, for example effect label
                // then time label as "A,B".
                for(int index = 0; index < list.size(); ++index) {
                    builder.append(list.get(index));
                    if(index != list.size() - 1) {
                        builder.append(",");
                    }
                }

                types = builder.toString();
            }


            event.putExtra("se_type", types).putExtra("se_detail", ViewUtils.describeEffects(effectList)).setDemandId("100697").send();
        }
    }

    public SelectionReporter(VideoPublishEditActivity activityArg) {
        this.activity = activityArg;
    }
}
