/*
 * Drives a video-effect editing panel with an effect tab, a time tab, a seek layout of effect
 * points, a play button and save/cancel controls. onClick routes view clicks to tab switches,
 * playback toggles, cancelEdit or commitEdit. setPlayState sends pause/resume to the native player
 * and posts delayed UI tasks that read this helper's fields. Saved points live in effectPoints,
 * and currentPoint holds the one being edited; getEffectPointsWithCurrent and buildSortedPoints
 * combine them. No view field is assigned here, so callers must set the views before clicks or
 * panel calls, and must set pendingAction before commitEdit.
 */
package FenleRen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.ies.uikit.dialog.AlertDialog;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;
import com.ss.android.mediaedit.live.shortvideo.widget.EffectSeekLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.libsdl.app.SDLActivity;

/**
 * The helper is shared state for the small tasks and listeners in this package, which read and
 * write its package-visible fields directly.
 */
public final class EffectEditHelper
        implements View.OnClickListener
{
    public EffectAdapter effectPlayer;
    public TextView effectTab;
    public TextView timeTab;
    public TextView effectIndicator;
    public TextView timeIndicator;
    public EffectSeekLayout seekLayout;
    public LinearLayout controlBar;
    public RecyclerView effectRecycler;
    public LinearLayout timeBar;
    public TextView tipView;
    public TextView timeEffectHint;
    /**
     * Gate for setPanelVisible and isPanelVisible; while it is false the first does nothing and
     * the second reports hidden.
     */
    public boolean isActive = false;
    /**
     * Passed negated as the second flag of nativePauseResume in setPlayState.
     */
    boolean panelVisible;
    /**
     * Point being edited but not yet in effectPoints; getEffectPointsWithCurrent appends it to a
     * copy, so it also counts in cancelEdit and buildSortedPoints.
     */
    public EffectPointModel currentPoint;
    public View bottomPanel;
    public RelativeLayout overlayLayout;
    boolean hasPendingSeek = false;
    public boolean isPlaying;
    long lastPosition;
    public ArrayList<EffectPointModel> effectPoints;
    int playPosition;
    /**
     * 0 is the effect tab and 1 is the time tab, as set in onClick; setPanelVisible hides the tip
     * on 1.
     */
    int tabMode = 0;
    public int pointCount;
    public Context context;
    public SelectionReporter effectData;
    /**
     * Starts at -1; it is set to 1 on a cancel with nothing edited or a confirmed clear, and to 2
     * on save, each time just before commitEdit.
     */
    int pendingAction = -1;
    public ImageView playButton;

    /**
     * Range handed back to nativeEnterMixEditorState when clearAllEffects restarts the mix editor.
     */
    public int mixStart = 0;
    public int mixEnd = 0;
    /**
     * Set only by markFinished and forwarded to the adapter through setReady.
     */
    public boolean isEnded = false;

    /**
     * Fades the hint out, sets its text for the mode, then fades it back in. Modes 0 and 1 use
     * hint1, 2 and 3 have their own text, and any other value keeps hint1.
     */
    final void showTimeEffectHint(int mode)
    {
        Animations.fadeWithListener(this.timeEffectHint, false, null, false);
        int hintRes = R.string.time_effect_hint1;
        if ((mode != 1) && (mode != 0)) {
            if (mode == 2) {
                hintRes = R.string.time_effect_hint2;
            } else if (mode == 3) {
                hintRes = R.string.time_effect_hint3;
            }
        } else {
            hintRes = R.string.time_effect_hint1;
        }
        // The string comes from the application context held by AppContextHolder, not from
        // this.context.
        this.timeEffectHint.setText(AppContextHolder.getInstance().context.getResources().getString(hintRes));
        Animations.fadeWithListener(this.timeEffectHint, true, null, false);
    }

    /**
     * Clears effects natively and in every Java holder (the list, the seek layout, currentPoint
     * and the adapter's copy), then re-enters the mix editor over mixStart to mixEnd.
     */
    final void clearAllEffects()
    {
        SDLActivity.nativeClearMixEffects();
        this.effectPoints.clear();
        this.seekLayout.setPoints(this.effectPoints);
        // Cursor returns to 0 and the selection box is hidden, so no range from a removed point
        // stays on screen.
        this.seekLayout.moveCursor(0, 1);
        this.seekLayout.selectLayout.setVisibility(View.GONE);
        this.seekLayout.fromEnd = false;
        this.currentPoint = null;
        if (this.effectPlayer != null) {
            EffectAdapter localAdapter = this.effectPlayer;
            localAdapter.currentPoint = null;
            localAdapter.selectedIndex = 0;
            if (localAdapter.effectPoints != null) {
                localAdapter.effectPoints.clear();
            }
            this.effectPlayer.pendingPoint = null;
        }
        // Runs only after all the Java-side state above has been reset.
        SDLActivity.nativeEnterMixEditorState(true, this.mixStart, this.mixEnd);
    }

    /**
     * Slides the control bar in or out. Showing it posts EffectReplayTask after 400 ms, which
     * pauses playback and rewinds when the cursor is under 1000.
     */
    public final void setPanelVisible(boolean paramBoolean)
    {
        if (this.isActive) {
            this.panelVisible = paramBoolean;
            Animations.slideInView(this.controlBar, paramBoolean, this.bottomPanel);
            if (paramBoolean) {
                ViewUtils.postDelayed(new EffectReplayTask(this), 400);
            }
            // The tip hides when the list is empty or the time tab is active; a null list on tab 0
            // still shows it.
            if (((this.effectPoints != null) && (this.effectPoints.isEmpty())) || (this.tabMode == 1)) {
                this.tipView.setVisibility(View.GONE);
            } else {
                this.tipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads bottomPanel's actual visibility rather than the panelVisible flag.
     */
    public final boolean isPanelVisible() {
        return (this.isActive) && (this.bottomPanel.getVisibility() == View.VISIBLE);
    }

    /**
     * Returns 0 for null or non-numeric input and prints the stack trace; for example "12" gives
     * 12 and "ab" gives 0.
     */
    static int parseIntSafe(String paramString) {
        int i = 0;
        try {
            i = Integer.parseInt(paramString);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return i;
    }

    /**
     * With no currentPoint or a null list it returns effectPoints itself, so a caller that changes
     * the result changes the field. Otherwise it returns a shallow clone with currentPoint at the
     * end.
     */
    public final ArrayList<EffectPointModel> getEffectPointsWithCurrent() {
        ArrayList localArrayList = this.effectPoints;
        if ((this.effectPoints != null) && (this.currentPoint != null)) {
            localArrayList = (ArrayList)this.effectPoints.clone();
            localArrayList.add(this.currentPoint);
        }
        return localArrayList;
    }

    public EffectEditHelper() {
    }


    /**
     * Dispatches by view id. The two tabs switch only when the tab actually changes, iv_play
     * resumes from the cursor, cancel and save end editing, and a tap on the video pauses playback
     * only if it is playing.
     */
    @Override
    public final void onClick(View paramView) {
        int i = paramView.getId();
        int j = R.id.tv_effect;
        if (i == j) {
            if (this.tabMode != 0) {
                this.tabMode = 0;
                Animations.fadeView(this.effectTab, true);
                Animations.fadeView(this.timeTab, false);
                Animations.animateTranslationY(this.effectIndicator, true);
                Animations.animateTranslationY(this.timeIndicator, false);
                this.effectIndicator.setVisibility(View.VISIBLE);
                Animations.fadeWithListener(this.timeBar, false, this.tipView, false);
                Animations.fadeWithListener(this.seekLayout, false, null, false);
                // The effect tab resumes playback; HintRunnable runs 200 ms later, after the fades
                // above have started.
                ViewUtils.postDelayed(new HintRunnable(this), 200);
                setPlayState(true, false);
            }

            return;
        }
        int k = paramView.getId();
        int m = R.id.tv_time;
        if (k == m) {
            if (this.tabMode != 1) {
                this.tabMode = 1;
                this.timeIndicator.setVisibility(View.VISIBLE);
                Animations.fadeView(this.effectTab, false);
                Animations.fadeView(this.timeTab, true);
                Animations.animateTranslationY(this.effectIndicator, false);
                Animations.animateTranslationY(this.timeIndicator, true);
                Animations.fadeWithListener(this.timeBar, false, this.tipView, false);
                Animations.fadeWithListener(this.seekLayout, false, null, false);
                // The time tab posts ResetRunnable instead of the hint and pauses playback.
                ViewUtils.postDelayed(new ResetRunnable(this), 200);
                setPlayState(false, true);
            }

            return;
        }
        int n = paramView.getId();
        int i1 = R.id.iv_play;
        if (n == i1) {
            // Records where playback resumes before resuming.
            this.playPosition = this.seekLayout.getCursorPosition();
            setPlayState(true, true);
            return;
        }
        int i2 = paramView.getId();
        int i3 = R.id.tv_cancle;
        if (i2 == i3) {
            cancelEdit();
            return;
        }
        int i4 = paramView.getId();
        int i13 = R.id.tv_save;
        if (i4 == i13)
        {
            // Save does nothing until effectData is set.
            if (this.effectData != null) {
                Log.v("EffectHelper", "effect save");
                this.pendingAction = 2;
                commitEdit();
            }

            return;
        }
        int i5 = paramView.getId();
        int i14 = R.id.videolayout;
        if (i5 == i14)
        {
            if (this.isPlaying) {
                setPlayState(false, true);
            }

            return;
        }
    }

    /**
     * Does nothing without effectData. With an empty list and no currentPoint it commits action 1
     * at once; otherwise it asks first, and only the confirm button reaches the same commit.
     */
    public final void cancelEdit() {
        if (this.effectData != null) {
            Log.v("EffectHelper", "effect cancle");
            if ((this.effectPoints.size() == 0) && (this.currentPoint == null)) {
                this.pendingAction = 1;
                commitEdit();
            } else {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
                int i = R.string.cleat_effect_hint;
                AlertDialog.Builder localBuilder2 = localBuilder.setTitle(i);
                DismissDialogListener2 dialogListener2 = new DismissDialogListener2();
                int i1 = R.string.cancel;
                AlertDialog.Builder localBuilder3 = localBuilder2.setNegativeButton(i1, dialogListener2);
                ClearEffectConfirmListener confirmListener = new ClearEffectConfirmListener(this);
                int i2 = R.string.confirm;
                localBuilder3.setPositiveButton(i2, confirmListener);
                localBuilder.create().show();
            }
        }
    }

    /**
     * Callers set pendingAction before this; EditorShowRunnable runs later through ViewUtils.post,
     * not inside this call.
     */
    final void commitEdit() {
        ViewUtils.post(new EditorShowRunnable(this));
    }

    /**
     * True only when the current point's key equals "1"; EffectPlayStateTask passes this to
     * seekTo.
     */
    final boolean isDefaultEffect() {
        return (this.currentPoint != null) && (TextUtils.equals(this.currentPoint.getKey(), "1"));
    }

    /**
     * The native pause flag is the negation of isPlaying, and the second flag is the negation of
     * panelVisible.
     */
    public final void setPlayState(boolean isPlaying, boolean updateCursor) {
        this.isPlaying = isPlaying;
        SDLActivity.nativePauseResume(!isPlaying, !this.panelVisible);


        Log.v("setPlaypsuse", "psuse    " + isPlaying);
        // The play-button visibility task waits 200 ms when starting and 0 ms when pausing, while
        // the fade below starts at once.
        ViewUtils.postDelayed(new EffectSeekVisibilityTask(this, isPlaying), isPlaying ? 200 : 0);
        Animations.fadeWithListener(this.playButton, !isPlaying, null, false);
        if ((this.seekLayout != null) && (updateCursor)) {
            // The cursor re-seek runs 30 ms later, and only when updateCursor is set and a seek
            // layout exists.
            ViewUtils.postDelayed(new EffectPlayStateTask(this, isPlaying), 30);
        }
    }

    /**
     * Once it is called, isEnded stays true for this helper.
     */
    public final void markFinished() {
        this.isEnded = true;
        if (this.effectPlayer != null) {
            this.effectPlayer.setReady(this.isEnded);
        }
    }

    /**
     * Returns 0 when there is no current point or the key is not a number.
     */
    public final int getCurrentKeyInt() {
        return this.currentPoint != null ? parseIntSafe(this.currentPoint.getKey()) : 0;
    }

    /**
     * Returns 0 when no point is being edited.
     */
    public final long getCurrentStartPoint() {
        return this.currentPoint != null ? this.currentPoint.getStartPoint() : 0L;
    }

    /**
     * Sorts every point, including currentPoint, folds overlapping neighbours that share a key,
     * and converts the result to an int array; a null or empty list gives an empty array.
     */
    public final int[] buildSortedPoints() {
        int[] arrayOfInt = new int[0];
        ArrayList localArrayList1 = getEffectPointsWithCurrent();
        if ((localArrayList1 != null) && (localArrayList1.size() > 0)) {
            ArrayList localArrayList2 = new ArrayList();
            if (localArrayList1 != null) {
                // The sort and the setStartPoint calls below act on the list and the point objects
                // themselves. Without a currentPoint that list is effectPoints, so the field ends
                // up sorted and merged points keep their widened start.
                Collections.sort(localArrayList1, new EffectPointComparator());
                // Overlapping neighbours with the same key take over the earlier start point.
                for (int i = 0; i < localArrayList1.size(); i++) {
                    EffectPointModel localEffectPointModel1 = (EffectPointModel)localArrayList1.get(i);
                    // The last element is added unless a merge already put it in.
                    if (i + 1 == localArrayList1.size()) {
                        if (!localArrayList2.contains(localEffectPointModel1))
                            localArrayList2.add(localEffectPointModel1);

                        break;
                    }
                    EffectPointModel localEffectPointModel2 = (EffectPointModel)localArrayList1.get(i + 1);
                    // A null on either side skips the pair, so the current point is not added at
                    // this step.
                    if ((localEffectPointModel1 == null) || (localEffectPointModel2 == null))
                        continue;

                    // A different key, or a next point that starts at or after this one's end,
                    // keeps this point as it is, once.
                    if ((!TextUtils.equals(localEffectPointModel1.getKey(), localEffectPointModel2.getKey())) || (localEffectPointModel2.getStartPoint() >= localEffectPointModel1.getEndPoint())) {
                        if (!localArrayList2.contains(localEffectPointModel1))
                            localArrayList2.add(localEffectPointModel1);

                        continue;
                    }

                    // Example: A(key 2, 0–500), B(key 2, 300–800), C(key 3, 900–1000). B starts
                    // before 500, so it takes start 0 and is added; at the end C is added, giving
                    // B(0–800) and C.
                    localEffectPointModel2.setStartPoint(localEffectPointModel1.getStartPoint());
                    localArrayList2.add(localEffectPointModel2);
                    int j = localArrayList2.size();
                    int k = 2;
                    // If the two newest entries share a start, the older one is removed, so a
                    // chain A(0–500), B(300–800), C(600–900) with one key ends as C alone,
                    // covering 0–900.
                    if ((j < k) || (((EffectPointModel)localArrayList2.get(-1 + localArrayList2.size())).getStartPoint() != ((EffectPointModel)localArrayList2.get(-2 + localArrayList2.size())).getStartPoint()))
                        continue;

                    localArrayList2.remove(-2 + localArrayList2.size());
                }

            }

            // Values come from the merged list.
            arrayOfInt = ViewUtils.toIntArray(ViewUtils.toPointValues(localArrayList2));
        }
        return arrayOfInt;
    }
}
