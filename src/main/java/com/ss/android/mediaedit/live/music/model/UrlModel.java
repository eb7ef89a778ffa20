package com.ss.android.mediaedit.live.music.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A list of URLs for one resource (a cover or a song's audio); callers use the first.
 */
public class UrlModel {
    @JSONField(name = "url_list")
    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
