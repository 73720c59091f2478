/*
 * Static native template calls whose mesh methods return this package's PanoramaOut, not the
 * ltpanorama one.
 */
package com.jaldezo.tmpanorama;

/**
 *
 * 模板-全景拼接接口
 */
public class PanoTemplateProc {
    
    /**
     * 获取模板尺寸
     */
    public static native PanoTemplateOut getPanoTemplateSize();
    
    public static native PanoramaOut panoramaRectangle();
    
    public static native PanoramaOut panoramaSphere();
}
