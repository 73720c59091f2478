/* Stand-in for the native libraries, which can't be had: what both stand-ins share. */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(type, cls, name, ...) JNIEXPORT type JNICALL Java_com_jaldezo_##cls##_##name(JNIEnv *e, jclass k, ##__VA_ARGS__)
#define FID(o, n, sig) (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), n, sig)
#define GETF(o, n) (*e)->GetFloatField(e, o, FID(o, n, "F"))
#define GETI(o, n) (*e)->GetIntField(e, o, FID(o, n, "I"))
#define SETF(o, n, v) (*e)->SetFloatField(e, o, FID(o, n, "F"), v)
#define SETI(o, n, v) (*e)->SetIntField(e, o, FID(o, n, "I"), v)

static jobject newObject(JNIEnv *e, const char *cls) {
	jclass c = (*e)->FindClass(e, cls);
	return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
}

#define SET_ARRAY(Type, sig, o, n, v, len) { \
	jarray a = (*e)->New##Type##Array(e, len); \
	(*e)->Set##Type##ArrayRegion(e, a, 0, len, v); \
	(*e)->SetObjectField(e, o, FID(o, n, sig), a); }

/* Texture place t of a direction theta off a lens's axis at phi round it; c is the circle's
 * centre x, y and horizontal and vertical radius in a frame of w by h pixels. */
static void lensAt(float *t, double theta, double phi, double rim, const float *c, float w, float h) {
	t[0] = (c[0] + c[2] * theta / rim * cos(phi)) / w;
	t[1] = (c[1] - c[3] * theta / rim * sin(phi)) / h;
}

/* A cls of grids n by n cells each, two triangles a cell, with texFuse if fuse is set; f fills
 * point p, texture place t and fuse weight w at u, v (0..1) of grid g. */
static jobject mesh(JNIEnv *e, const char *cls, int n, int grids,
		void (*f)(const void *, int, float, float, float *, float *, float *), const void *c, int fuse) {
	int m = n + 1, points = grids * m * m, indices = grids * n * n * 6, k = 0;
	float *p = malloc(points * 6 * sizeof(float)), *t = p + points * 3, *w = t + points * 2;
	jint *x = malloc(indices * sizeof(jint)), *q = x;
	for (int g = 0; g < grids; g++)
		for (int j = 0; j <= n; j++)
			for (int i = 0; i <= n; i++, k++) {
				f(c, g, (float) i / n, (float) j / n, p + k * 3, t + k * 2, w + k);
				if (i < n && j < n)
					q[0] = k, q[1] = q[4] = k + m, q[2] = q[3] = k + 1, q[5] = k + m + 1, q += 6;
			}
	jobject o = newObject(e, cls);
	SET_ARRAY(Float, "[F", o, "vertices", p, points * 3);
	SET_ARRAY(Float, "[F", o, "texCoords", t, points * 2);
	SET_ARRAY(Int, "[I", o, "indices", x, indices);
	if (fuse)
		SET_ARRAY(Float, "[F", o, "texFuse", w, points);
	free(p);
	free(x);
	return o;
}
