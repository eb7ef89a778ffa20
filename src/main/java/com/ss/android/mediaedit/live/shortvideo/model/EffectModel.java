/*
 * Serializable holder for one effect's key, name, type and int imagePath.
 */
package com.ss.android.mediaedit.live.shortvideo.model;

import java.io.Serializable;

public class EffectModel implements Serializable {
    public String key;

    public String name;

    public int type;

    public int imagePath;
}
