/*
 * Template width, height and data size, as reported by getPanoTemplateSize.
 */
package com.jaldezo.tmpanorama;

public class PanoTemplateOut {
    
    public int width;
    
    public int height;

    public int dataSize;
    
    public PanoTemplateOut() {
    }
}
