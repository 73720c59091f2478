package com.jaldezo.ltpanorama;

/**
 * The frame and its two fisheye circles, in pixels, handed to the native stitch.
 */
public class PanoramaIn {

	public int width, height;

	/**
	 * Each circle has its own horizontal and vertical radius, so it may be elliptical.
	 */
	public float circleCenter1X, circleCenter1Y, horizontalRadius1, verticalRadius1;

	public float circleCenter2X, circleCenter2Y, horizontalRadius2, verticalRadius2;

	public float percent;
}
