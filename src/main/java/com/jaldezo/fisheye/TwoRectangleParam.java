package com.jaldezo.fisheye;

/**
 * The lens circle in texture coordinates, for the two-rectangle shader.
 */
public class TwoRectangleParam {

	/**
	 * Separate radii let the circle scale differently along each texture axis.
	 */
	public float centerX, centerY, radiusX, radiusY;
}
