/*
 * Declares static native entry points for single-fisheye processing, so the backing libraries must
 * be loaded first; MainActivity does this in its static initializer. The get…Param methods take an
 * image buffer with its width and height, fill the given parameter object and return an int
 * status, which MainActivity treats as failure when non-zero. The …Func methods then take that
 * filled object and return mesh arrays.
 */
package com.jaldezo.fisheye;

public class FishEyeProc {

	public static native int getOneFisheye360Param(byte[] srcData, int imgWidth, int imgHeight, OneFisheye360Param param);
	
	public static native OneFisheyeOut oneFisheye360Func(int mapType, OneFisheye360Param param);
	
	
	public static native int getOneFisheye180Param(byte[] srcData, int imgWidth, int imgHeight, OneFisheye180Param param);
	
	/**
	 * Takes only a map type, with no parameter object, unlike the 360 variant.
	 */
	public static native OneFisheyeOut oneFisheye180Func(int mapType);

	public static native int getOneFisheye360ParamRGBA(byte[] srcData, int imgWidth, int imgHeight, OneFisheye360Param param);
	public static native int getOneFisheye180ParamRGBA(byte[] srcData, int imgWidth, int imgHeight, OneFisheye180Param param);

	public static native int getOneFisheye360ParamRGB(byte[] srcData, int imgWidth, int imgHeight, OneFisheye360Param param);
	public static native int getOneFisheye180ParamRGB(byte[] srcData, int imgWidth, int imgHeight, OneFisheye180Param param);
	
	
	public static native OneFisheyeOut oneFisheye360CylinderFunc(int mapType, OneFisheye360Param param);
	
	public static native OneFisheyeOut oneFisheye360TwoRectangleFunc(int viewMode, OneFisheye360Param param);
	
	public static native TwoRectangleParam oneFisheye360TwoRectangleShaderFunc(OneFisheye360Param param);
	
	public static native float getTwoRectangleOffset(float currentX, float currentY, float minOffset);
}
