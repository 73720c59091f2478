/*
 * Result filled by the PanoramaProc native methods. Its factor pairs, percent and angles stay 0
 * and its arrays stay null until native code sets them.
 */
package com.jaldezo.ltpanorama;

public class PanoramaOut {

	public float factorA11 = 0f;
	public float factorB11 = 0f;

	public float factorA12 = 0f;
	public float factorB12 = 0f;

	public float factorA21 = 0f;
	public float factorB21 = 0f;

	public float factorA22 = 0f;
	public float factorB22 = 0f;

	public float percent = 0f;

	public float leftAngle = 0f;
	public float rightAngle = 0f;

	public float[] vertices;

	public float[] texCoords;

	public float[] texFuse;

	public int[] indices;
}
