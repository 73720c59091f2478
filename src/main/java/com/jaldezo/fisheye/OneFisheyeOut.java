/*
 * Holds vertex, texture-coordinate and index arrays returned by the native fisheye functions.
 */
package com.jaldezo.fisheye;

public class OneFisheyeOut {
      
    public float[] vertices;
    
    public float[] texCoords;

    public int[] indices;
    
    public OneFisheyeOut() {
    }
}
