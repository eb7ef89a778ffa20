// Stand-in for the music SDK audio core's ad group record (com.baidu.util.advertisement): ads played
// together at one anchor.
package com.baidu.util.advertisement;

import java.util.ArrayList;

public class AdvertiseMentMulti {
    public Anchor adAnchor;
    public ArrayList<AdvertiseMent> adListAdvertiseMent;
}
