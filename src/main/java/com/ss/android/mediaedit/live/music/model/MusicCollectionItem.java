package com.ss.android.mediaedit.live.music.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One music collection, shown as a tab of the music picker.
 */
public class MusicCollectionItem {
    @JSONField(name = "mc_id")
    private String mcId;
    @JSONField(name = "mc_name")
    private String mcName;

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }
}
