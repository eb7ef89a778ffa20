package com.baidu.music.net;

/**
 * A stream whose content type is not the one asked for.
 */
public class MIMEException extends Exception {
}
