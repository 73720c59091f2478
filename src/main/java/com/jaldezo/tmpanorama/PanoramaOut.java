/*
 * Mesh-only result holding vertices, texture coordinates and indices, returned by the template
 * panorama methods.
 */
package com.jaldezo.tmpanorama;

public class PanoramaOut {
      
    public float[] vertices;
    
    public float[] texCoords;

    public int[] indices;
    
    public PanoramaOut() {
    }
}
