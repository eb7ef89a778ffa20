package com.baidu.music.model;

import org.json.JSONObject;

/**
 * One ad of the ad material: its audio (URL, length in ms) and how it shows after it plays
 * (display type: 0 none, 2 web page, 4 phone call, 5 text message; seconds shown; the page,
 * number and text).
 */
public class AdData extends BaseObject {

    public String mId;
    public String mAudioUrl;
    public String mAudioDuration;
    public String mDisplayType;
    public String mDuration;
    public String mWebUrl;
    public String mPhone;
    public String mMessage;

    @Override
    protected void parse(JSONObject json) {
        mId = json.optString("id");
        mAudioUrl = json.optString("audio_url");
        mAudioDuration = json.optString("audio_duration");
        mDisplayType = json.optString("display_type");
        mDuration = json.optString("duration");
        mWebUrl = json.optString("web_url");
        mPhone = json.optString("phone");
        mMessage = json.optString("message");
    }
}
