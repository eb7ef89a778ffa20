// Stand-in for the music SDK audio core's ad anchor record (com.baidu.util.advertisement): where in
// the song an ad group plays.
package com.baidu.util.advertisement;

public class Anchor {
    public int anchorPos;
    public int anchorTime;
}
