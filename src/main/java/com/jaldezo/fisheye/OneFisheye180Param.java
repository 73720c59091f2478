package com.jaldezo.fisheye;

/**
 * A 180 lens found by native code: the frame's size and the lens circle in pixels.
 */
public class OneFisheye180Param {

	/**
	 * Fields are public and unchecked; nothing here keeps the circle inside the frame.
	 */
	public int width, height;

	public float centerX, centerY, radius;
}
