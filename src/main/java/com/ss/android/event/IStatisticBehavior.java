package com.ss.android.event;

import java.util.HashMap;

/**
 * What a page tells the event helpers about itself when its page view and stay time are reported.
 */
public interface IStatisticBehavior {

    /**
     * The page id; an empty id means the page is not reported.
     */
    String getPageId();

    String getSubTab();

    /**
     * Extra params added to the page's events; may be null.
     */
    HashMap<String, String> generateExtraParams();

    String getDemandId();
}
