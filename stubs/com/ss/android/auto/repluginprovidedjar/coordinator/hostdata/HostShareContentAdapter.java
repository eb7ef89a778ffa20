// Stand-in for the host app's share content bean, which the plugin fills and hands to IHostShare.
package com.ss.android.auto.repluginprovidedjar.coordinator.hostdata;

public class HostShareContentAdapter {
    public String text;
    public String title;
    public String targetUrl;

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
