package com.ss.android.event;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Works out when a fragment is really visible to the user: resumed, with a true user visible hint,
 * and, for a child fragment, inside a visible parent. Each change is reported to the callback.
 */
public class FragmentVisibilityMgr {

    /**
     * Implemented by the fragment that owns the manager.
     */
    public interface VisibilityCallback {
        /**
         * A child whose parent is hidden waits, with its hint held false, until the parent shows.
         */
        void setWaitingShowToUser(boolean waiting);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        /**
         * Sets the platform's user visible hint without going through the manager.
         */
        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        /**
         * isFirstVisibleToUser is true only for the first change to visible.
         */
        void onVisibleToUserChanged(boolean isVisibleToUser, boolean isFirstVisibleToUser);
    }

    private Fragment fragment;
    private VisibilityCallback callback;
    private boolean visibleToUser;
    private boolean waitingShowToUser;
    private boolean firstVisible = true;

    public FragmentVisibilityMgr(Fragment fragment, VisibilityCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * A child created with a true hint inside a hidden parent holds its hint back and waits.
     */
    public void activityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof VisibilityCallback && !((VisibilityCallback) parent).isVisibleToUser()) {
                waitingShowToUser = true;
                callback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            setVisibleToUser(true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            setVisibleToUser(false);
        }
    }

    /**
     * Called after the platform hint has changed. A hint only counts while the fragment is
     * resumed. Waiting children follow the new hint: they show with it and wait again when it
     * hides.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            setVisibleToUser(isVisibleToUser);
        }
        if (!fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        if (children == null) {
            return;
        }
        for (Fragment child : children) {
            if (!(child instanceof VisibilityCallback)) {
                continue;
            }
            VisibilityCallback childCallback = (VisibilityCallback) child;
            if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                childCallback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && child.getUserVisibleHint()) {
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    public void setWaitingShowToUser(boolean waiting) {
        this.waitingShowToUser = waiting;
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    private void setVisibleToUser(boolean visible) {
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        callback.onVisibleToUserChanged(visible, visible && firstVisible);
        if (visible) {
            firstVisible = false;
        }
    }
}
