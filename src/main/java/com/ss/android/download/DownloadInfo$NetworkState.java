package com.ss.android.download;

/**
 * Says whether the current network allows a download, or why it does not.
 */
public enum DownloadInfo$NetworkState {
    OK,

    /** The network is unavailable */
    NO_CONNECTION,

    /** The download exceeds the maximum size for this network */
    UNUSABLE_DUE_TO_SIZE,

    /** The download exceeds the recommended maximum size for this network */
    RECOMMENDED_UNUSABLE_DUE_TO_SIZE,

    CANNOT_USE_ROAMING,

    /**
     * 当前下载的网络类型不允许
     */
    TYPE_DISALLOWED_BY_REQUESTOR
}
