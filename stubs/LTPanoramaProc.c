/* Stand-in for libLTPanoramaProc, which can't be had: two plain lenses, no calibration. */
#include "mesh.h"

/* The last stitch's PanoramaIn values in field order. */
static float kept[11];
static int haveKept;

/* Point on the unit sphere at longitude (u - 0.5) * 360 and latitude (0.5 - v) * 180 degrees. */
static void sphereAt(float u, float v, float *p) {
	double lon = (2 * u - 1) * M_PI, lat = (0.5 - v) * M_PI;
	p[0] = cos(lat) * sin(lon), p[1] = sin(lat), p[2] = cos(lat) * cos(lon);
}

/* Lens 1 looks along +z, lens 2 along -z; a point is textured from the lens that it faces; *c says to lay it flat. */
static void stitchPoint(const void *c, int g, float u, float v, float *p, float *t, float *w) {
	sphereAt(u, v, p);
	float x = p[0], z = p[2];
	int back = z < 0;
	lensAt(t, acos(back ? -z : z), atan2(p[1], back ? -x : x), (1 + kept[10]) * M_PI_2, kept + 2 + back * 4, kept[0], kept[1]);
	*w = fmax(0, fmin(1, 0.5 + asin(z) / (kept[10] * M_PI)));
	if (*(const int *) c)
		p[0] = 4 * u - 2, p[1] = 1 - 2 * v, p[2] = 0;
}

static void equirectPoint(const void *c, int g, float u, float v, float *p, float *t, float *w) {
	sphereAt(u, v, p);
	t[0] = u, t[1] = v;
}

/* The kept layout as PanoramaProc's PanoramaOut (with fuse) or PanoTemplateProc's. */
static jobject fromKept(JNIEnv *e, int flat, int fuse) {
	if (!haveKept)
		return NULL;
	jobject o = mesh(e, fuse ? "com/jaldezo/ltpanorama/PanoramaOut" : "com/jaldezo/tmpanorama/PanoramaOut", 32, 1, stitchPoint, &flat, fuse);
	if (fuse)
		SETF(o, "percent", kept[10]);
	return o;
}

static jobject keep(JNIEnv *e, const float *in, int flat) {
	memcpy(kept, in, sizeof kept);
	haveKept = 1;
	return fromKept(e, flat, 1);
}

static jobject stitchIn(JNIEnv *e, jobject o, int flat) {
	float in[11] = {GETI(o, "width"), GETI(o, "height"), GETF(o, "circleCenter1X"), GETF(o, "circleCenter1Y"),
		GETF(o, "horizontalRadius1"), GETF(o, "verticalRadius1"), GETF(o, "circleCenter2X"), GETF(o, "circleCenter2Y"),
		GETF(o, "horizontalRadius2"), GETF(o, "verticalRadius2"), GETF(o, "percent")};
	return keep(e, in, flat);
}

/* PanoramaIn's values from a text file; null when it can't be read or is short. */
static jobject stitchFile(JNIEnv *e, jstring path, int flat) {
	const char *name = (*e)->GetStringUTFChars(e, path, NULL);
	FILE *f = fopen(name, "r");
	(*e)->ReleaseStringUTFChars(e, path, name);
	float in[11];
	int n = 0;
	while (f && n < 11 && fscanf(f, "%f", in + n) == 1)
		n++;
	if (f)
		fclose(f);
	return n < 11 ? NULL : keep(e, in, flat);
}

#define STITCH(name, type, stitch, flat) \
	FN(jobject, ltpanorama_PanoramaProc, name, jint center1X, jint center1Y, type a) { return stitch(e, a, flat); }
STITCH(panoramaSphere, jobject, stitchIn, 0)
STITCH(panoramaRectangle, jobject, stitchIn, 1)
STITCH(panoramaSphere2, jstring, stitchFile, 0)
STITCH(panoramaRectangle2, jstring, stitchFile, 1)

FN(void, ltpanorama_PanoramaProc, priLong, jobject n) {
	if (n)
		printf("%lld\n", (long long) (*e)->CallLongMethod(e, n, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, n), "longValue", "()J")));
	else
		puts("null");
	fflush(stdout);
}

FN(jobject, ltpanorama_PanoramaProc, panoramaSphereUse2To1, jint segments) {
	return segments < 1 ? NULL : mesh(e, "com/jaldezo/ltpanorama/PanoramaSphere2To1Out", segments, 1, equirectPoint, NULL, 0);
}

FN(jobject, tmpanorama_PanoTemplateProc, getPanoTemplateSize) {
	if (!haveKept)
		return NULL;
	jobject o = newObject(e, "com/jaldezo/tmpanorama/PanoTemplateOut");
	int w = kept[0], h = kept[1];
	SETI(o, "width", w);
	SETI(o, "height", h);
	SETI(o, "dataSize", w * h * 3 / 2);
	return o;
}

FN(jobject, tmpanorama_PanoTemplateProc, panoramaRectangle) { return fromKept(e, 1, 0); }
FN(jobject, tmpanorama_PanoTemplateProc, panoramaSphere) { return fromKept(e, 0, 0); }
