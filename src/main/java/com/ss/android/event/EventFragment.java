/*
 * Base Fragment that turns visibility changes into page statistics. Lifecycle callbacks and
 * setUserVisibleHint are forwarded to a FragmentVisibilityMgr, which reports back through
 * onVisibleToUserChanged. Becoming visible asks the helper for a page view report, and becoming
 * hidden asks for a stay duration report. Page and demand ids are looked up by the runtime class's
 * canonical name, so each subclass is reported under its own mapping entry.
 */
package com.ss.android.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.HashMap;

public class EventFragment extends Fragment implements IStatisticBehavior, FragmentVisibilityMgr.VisibilityCallback{

    /**
     * Built in the field initializer, so it exists before the constructor body runs; this fragment
     * is passed as both its owner and its callback.
     */
    private FragmentVisibilityMgr mUserVisibilityMgr = new FragmentVisibilityMgr(this, this);

    protected BasicEventHelper mEventHelper;

    public EventFragment(){
        mEventHelper = new BasicEventHelper();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(mUserVisibilityMgr != null){
            mUserVisibilityMgr.activityCreated();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(mUserVisibilityMgr != null){
            mUserVisibilityMgr.resume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if(mUserVisibilityMgr != null){
            mUserVisibilityMgr.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(mUserVisibilityMgr != null){
            mUserVisibilityMgr.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waiting) {
        if(mUserVisibilityMgr != null){
            mUserVisibilityMgr.setWaitingShowToUser(waiting);
        }
    }

    @Override
    public boolean isWaitingShowToUser() {
        return mUserVisibilityMgr != null && mUserVisibilityMgr.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return mUserVisibilityMgr != null && mUserVisibilityMgr.isVisibleToUser();
    }

    /**
     * Reaches Fragment's own setUserVisibleHint without going through the override above, which
     * would forward the call back to the manager.
     */
    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isFirstVisibleToUser) {
        if(isVisibleToUser){
            if(mEventHelper != null){
                mEventHelper.tryReportPV(this, getActivity());
            }
        }else{
            if(mEventHelper != null){
                mEventHelper.tryReportDuration(this, getActivity());
            }
        }
    }

    @Override
    public String getPageId() {
        return PageMapping.getPageId(this.getClass().getCanonicalName());
    }

    @Override
    public String getSubTab() {
        return null;
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        return null;
    }

    @Override
    public String getDemandId() {
        return DemandIdMapping.getDemandId(this.getClass().getCanonicalName());
    }
}
