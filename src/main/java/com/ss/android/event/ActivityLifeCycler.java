/*
 * Tracks page views per activity by hooking the application's activity lifecycle callbacks. init
 * seeds the global page state with "page_launch" and then registers the callbacks. Each created
 * activity gets its own BasicEventHelper in sEventHelperMap. That helper reports a page_enter on
 * resume and a stay duration on pause, and the helper is dropped on destroy. sCount follows how
 * many activities are started; when it falls to zero, the global previous and current page values
 * are reset to the launch state. getSpecEventHelper lets other code reach the helper of a live
 * activity.
 */
package com.ss.android.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

public class ActivityLifeCycler {

    /**
     * Keyed by the activity instance itself. An entry lives from onActivityCreated to
     * onActivityDestroyed, so an activity created before init has no helper and is never reported.
     */
    static HashMap<Activity, BasicEventHelper> sEventHelperMap = null; // 每个Activity对应的事件工具
    /**
     * Counts activities that are started but not yet stopped; reaching zero triggers the reset in
     * onActivityStopped.
     */
    static int sCount = 0;

    /**
     * Calling init again replaces the map, discarding the helpers of activities already created,
     * and registers another set of callbacks.
     */
    public static void init(Application context) {

        sEventHelperMap = new HashMap<>();

        // Until a page reports itself, both the previous and the current page are the launch
        // placeholder.
        GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_PAGE_ID, "page_launch");
        GlobalStatManager.updateCurPageId("page_launch");
        GlobalStatManager.updateCurSubTab("");

        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (sEventHelperMap == null) {
                    sEventHelperMap = new HashMap<>();
                }
                // A re-created activity is a new instance, so it gets a fresh helper with no start
                // time.
                sEventHelperMap.put(activity, new BasicEventHelper());
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                sCount++;
            }

            @Override
            public final void onActivityResumed(final Activity activity) {
                // An empty map means no activity was recorded as created, so there is nothing to
                // look up.
                if (sEventHelperMap == null || sEventHelperMap.isEmpty()) {
                    return;
                }
                BasicEventHelper eventHelper = sEventHelperMap.get(activity);
                if (eventHelper != null) {
                    boolean isSupport = false;
                    // An activity that does not implement IStatisticBehavior directly is still
                    // checked by interface name. A class whose interface has the same canonical
                    // name but is a distinct Class object, for example one loaded by another class
                    // loader, counts as supporting statistics.
                    if (!(activity instanceof IStatisticBehavior)) {
                        Class<?> tempClass = activity.getClass();
                        // Walks from the activity class up through its superclasses, checking only
                        // the interfaces each class declares directly, and stops at the first
                        // match.
                        while (tempClass != null) {
                            Class<?>[] interfaces = tempClass.getInterfaces();
                            if (interfaces != null && interfaces.length > 0) {
                                for (int i = 0; i < interfaces.length; i++) {
                                    if (interfaces[i] != null && interfaces[i].getCanonicalName().equals(IStatisticBehavior.class.getCanonicalName())) {
                                        isSupport = true;break;
                                    }
                                }
                            }
                            if (isSupport) {
                                break;
                            }
                            //接着向父类寻找
                            tempClass = tempClass.getSuperclass();
                        }
                        if (tempClass != null && isSupport) {
                            // The four getters are called reflectively by name and their results
                            // captured in an adapter. If any call or cast throws, the exception is
                            // printed and no page_enter is reported.
                            try {
                                final String pageId = (String)ReflectUtils.invokeMethod(activity, "getPageId", null);
                                final String subTab = (String)ReflectUtils.invokeMethod(activity, "getSubTab", null);
                                final HashMap extraParams = (HashMap)ReflectUtils.invokeMethod(activity, "generateExtraParams", null);
                                final String demandId = (String)ReflectUtils.invokeMethod(activity, "getDemandId", null);
                                IStatisticBehavior eventBehavior = new IStatisticBehavior() {
                                    @Override
                                    public String getPageId() {
                                        return pageId;
                                    }

                                    @Override
                                    public String getSubTab() {
                                        return subTab;
                                    }

                                    @Override
                                    public HashMap<String, String> generateExtraParams() {
                                        return extraParams;
                                    }

                                    @Override
                                    public String getDemandId() {
                                        return demandId;
                                    }
                                };
                                // Starts the helper's timer so the matching pause can compute the
                                // stay time.
                                eventHelper.tryReportPV(eventBehavior, activity);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        eventHelper.tryReportPV((IStatisticBehavior)activity, activity);
                    }
                }
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                if (sEventHelperMap == null || sEventHelperMap.isEmpty()) {
                    return;
                }

                BasicEventHelper eventHelper = sEventHelperMap.get(activity);
                if (eventHelper != null) {
                    boolean isSupport = false;
                    // Same interface lookup as in onActivityResumed; the two must stay in step so
                    // that a page that reports entry also reports duration.
                    if (!(activity instanceof IStatisticBehavior)) {
                        Class<?> tempClass = activity.getClass();
                        while (tempClass != null) {
                            Class<?>[] interfaces = tempClass.getInterfaces();
                            if (interfaces != null && interfaces.length > 0) {
                                for (int i = 0; i < interfaces.length; i++) {
                                    if (interfaces[i] != null && interfaces[i].getCanonicalName().equals(IStatisticBehavior.class.getCanonicalName())) {
                                        isSupport = true;break;
                                    }
                                }
                            }
                            if (isSupport) {
                                break;
                            }
                            //接着向父类寻找
                            tempClass = tempClass.getSuperclass();
                        }
                        if (tempClass != null && isSupport) {
                            try {
                                final String pageId = (String)ReflectUtils.invokeMethod(activity, "getPageId", null);
                                final String subTab = (String)ReflectUtils.invokeMethod(activity, "getSubTab", null);
                                final HashMap extraParams = (HashMap)ReflectUtils.invokeMethod(activity, "generateExtraParams", null);
                                final String demandId = (String)ReflectUtils.invokeMethod(activity, "getDemandId", null);
                                IStatisticBehavior eventBehavior = new IStatisticBehavior() {
                                    @Override
                                    public String getPageId() {
                                        return pageId;
                                    }

                                    @Override
                                    public String getSubTab() {
                                        return subTab;
                                    }

                                    @Override
                                    public HashMap<String, String> generateExtraParams() {
                                        return extraParams;
                                    }

                                    @Override
                                    public String getDemandId() {
                                        return demandId;
                                    }
                                };
                                // Reports the time since the last tryReportPV on this helper, then
                                // records this page as the previous page.
                                eventHelper.tryReportDuration(eventBehavior, activity);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        eventHelper.tryReportDuration((IStatisticBehavior)activity, activity);
                    }
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                sCount--;
                // Clamps at zero when a stop arrives without a counted start, such as for an
                // activity started before init registered the callbacks.
                if (sCount < 0) {
                    sCount = 0;
                }
                // The last started activity has stopped. Clear the previous sub tab and return
                // both page ids to page_launch, so the next page_enter sees the launch placeholder
                // as its previous page.
                if (sCount == 0) {
                    GlobalStatManager.updateSpecStat(BasicEventField.FIELD_PRE_PAGE_ID, "page_launch");
                    GlobalStatManager.removeSpecStat(BasicEventField.FIELD_PRE_SUB_TAB);
                    GlobalStatManager.updateCurPageId("page_launch");
                    GlobalStatManager.updateCurSubTab("");
                }
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                if (sEventHelperMap != null) {
                    // Drops the map's reference to the activity; any later resume or pause for it
                    // finds no helper and reports nothing.
                    sEventHelperMap.remove(activity);
                }
            }
        });
    }

    /**
     * Returns null for a null activity, before init, or for an activity that was not created since
     * init or has already been destroyed.
     */
    public static BasicEventHelper getSpecEventHelper(Activity activity) {
        BasicEventHelper helper = null;
        if (activity != null && sEventHelperMap != null && !sEventHelperMap.isEmpty()) {
            helper = sEventHelperMap.get(activity);
        }
        return helper;
    }
}
