/*
 * Static native stitching calls that take a PanoramaIn or a path, plus a segment-count sphere
 * mesh. MainActivity calls panoramaSphere with (0, 200) and reads percent from the result.
 */
package com.jaldezo.ltpanorama;

/**
 *
 * 全景拼接接口
 */
public class PanoramaProc {

    public static native PanoramaOut panoramaSphere(int center1X, int center1Y, PanoramaIn panoramaIn);

    public static native PanoramaOut panoramaRectangle(int center1X, int center1Y, PanoramaIn panoramaIn);

    public static native PanoramaOut panoramaSphere2(int center1X, int center1Y, String path);

    public static native PanoramaOut panoramaRectangle2(int center1X, int center1Y, String path);

    public static native void priLong(Long aLong);

    public static native PanoramaSphere2To1Out panoramaSphereUse2To1(int segments);
}
