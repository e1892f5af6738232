// A stand-in for Tencent's ad SDK: the size asked of a template ad. The stand-in's ads fill the
// width they are given, so the size is not kept.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
