// Stand-in for the host app's upload bean: the plugin fills it after synthesis and hands it to
// the host (event bus, intent extra or memory cache), which uploads the video.
package com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker;

import java.io.Serializable;

public class VideoUploadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cookie;
    public String outputFile;
    /** Time of the cover frame, in seconds. */
    public float poster;
    public int width;
    public int height;
    /** In seconds. */
    public int duration;
    public String desc;
    public String seriesId;
    public String actId;
    public String coverPath;
    public String seriesName;
    public String actName;
    public int videoType;
    public String tagId;
    public String carId;
    public String tagName;
    public String motorId;

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void setPoster(float poster) {
        this.poster = poster;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setMotorId(String motorId) {
        this.motorId = motorId;
    }
}
