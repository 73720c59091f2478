/*
 * Mesh arrays returned by panoramaSphereUse2To1, which stay null until native code fills them.
 */
package com.jaldezo.ltpanorama;

public class PanoramaSphere2To1Out {
      
    public float[] vertices;
    
    public float[] texCoords;

    public int[] indices;
    
    public PanoramaSphere2To1Out() {
    }
}
