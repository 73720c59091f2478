/* Stand-in for libLTFishEyeProc, which can't be had: one lens, its rim 90 degrees off axis. */
#include "mesh.h"

enum { BOWL, CYLINDER, TWO_RECTANGLES, FRONT };

/* A lens circle (centre x, y, radius twice) in a frame of w by h, and its mesh's shape. */
typedef struct { float circle[4], w, h; int shape; } Lens;
static Lens kept180;
static int haveKept180;

/* Phi runs round the lens along u, theta out along v; two rectangles: 0..180 degrees above, the rest below. */
static void lensPoint(const void *c, int g, float u, float v, float *p, float *t, float *w) {
	const Lens *l = c;
	double phi = 2 * M_PI * u, theta = M_PI_2 * v, r = sin(theta);
	int front = l->shape == FRONT;
	if (l->shape == TWO_RECTANGLES)
		phi = M_PI * (u + g), p[0] = 2 * u - 1, p[1] = 1 - v - g, p[2] = 0;
	else if (l->shape == CYLINDER)
		p[0] = cos(phi), p[1] = 1 - 2 * v, p[2] = sin(phi);
	else
		p[0] = r * cos(phi), p[1 + front] = cos(theta), p[2 - front] = r * sin(phi);
	lensAt(t, theta, phi, M_PI_2, l->circle, l->w, l->h);
}

static jobject lensMesh(JNIEnv *e, const Lens *l) {
	return mesh(e, "com/jaldezo/fisheye/OneFisheyeOut", 32, 1 + (l->shape == TWO_RECTANGLES), lensPoint, l, 0);
}

static Lens paramLens(JNIEnv *e, jobject o, int shape) {
	float r = GETF(o, "radius");
	return (Lens) {{GETF(o, "centerX"), GETF(o, "centerY"), r, r}, GETI(o, "width"), GETI(o, "height"), shape};
}

/* The circle bounds the pixels of luma (NV21's, or the mean of R, G, B) above 32; -1 if none or short. */
static int findLens(JNIEnv *e, jbyteArray src, int w, int h, int bytes, jobject o, int keep) {
	int channels = bytes > 1 ? 3 : 1, minX = w, minY = h, maxX = -1, maxY = -1;
	if ((*e)->GetArrayLength(e, src) < (bytes > 1 ? w * h * bytes : w * h * 3 / 2))
		return -1;
	unsigned char *d = (unsigned char *) (*e)->GetByteArrayElements(e, src, NULL);
	for (int y = 0; y < h; y++)
		for (int x = 0; x < w; x++) {
			int sum = 0;
			for (int i = 0; i < channels; i++)
				sum += d[(y * w + x) * bytes + i];
			if (sum > 32 * channels)
				minX = fmin(x, minX), maxX = fmax(x, maxX), minY = fmin(y, minY), maxY = y;
		}
	(*e)->ReleaseByteArrayElements(e, src, (jbyte *) d, JNI_ABORT);
	if (maxX < 0)
		return -1;
	SETI(o, "width", w);
	SETI(o, "height", h);
	SETF(o, "centerX", (minX + maxX + 1) / 2.f);
	SETF(o, "centerY", (minY + maxY + 1) / 2.f);
	SETF(o, "radius", fmax(maxX - minX, maxY - minY) / 2 + .5f);
	if (keep)
		kept180 = paramLens(e, o, FRONT), haveKept180 = 1;
	return 0;
}

#define FIND(name, bytes, keep) \
	FN(jint, fisheye_FishEyeProc, name, jbyteArray src, jint w, jint h, jobject o) { return findLens(e, src, w, h, bytes, o, keep); }
FIND(getOneFisheye360Param, 1, 0)
FIND(getOneFisheye360ParamRGBA, 4, 0)
FIND(getOneFisheye360ParamRGB, 3, 0)
FIND(getOneFisheye180Param, 1, 1)
FIND(getOneFisheye180ParamRGBA, 4, 1)
FIND(getOneFisheye180ParamRGB, 3, 1)

#define MAP(name, shape) \
	FN(jobject, fisheye_FishEyeProc, name, jint mode, jobject o) { Lens l = paramLens(e, o, shape); return lensMesh(e, &l); }
MAP(oneFisheye360Func, BOWL)
MAP(oneFisheye360CylinderFunc, CYLINDER)
MAP(oneFisheye360TwoRectangleFunc, TWO_RECTANGLES)

FN(jobject, fisheye_FishEyeProc, oneFisheye180Func, jint mapType) { return haveKept180 ? lensMesh(e, &kept180) : NULL; }

FN(jobject, fisheye_FishEyeProc, oneFisheye360TwoRectangleShaderFunc, jobject param) {
	Lens l = paramLens(e, param, 0);
	jobject o = newObject(e, "com/jaldezo/fisheye/TwoRectangleParam");
	SETF(o, "centerX", l.circle[0] / l.w);
	SETF(o, "centerY", l.circle[1] / l.h);
	SETF(o, "radiusX", l.circle[2] / l.w);
	SETF(o, "radiusY", l.circle[2] / l.h);
	return o;
}

FN(jfloat, fisheye_FishEyeProc, getTwoRectangleOffset, jfloat x, jfloat y, jfloat minOffset) { return fmaxf(hypotf(x, y), minOffset); }
