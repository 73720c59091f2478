/*
 * Demo activity that loads the native panorama and fisheye libraries, then runs two sample
 * pipelines each time it resumes and prints their results. The first is a dual-circle sphere
 * stitch built from hard-coded geometry. The second is a single-fisheye 360 mesh built from a
 * bundled raw image.
 */
package com.jaldezo.ltpanorama;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.jaldezo.fisheye.FishEyeProc;
import com.jaldezo.fisheye.OneFisheye360Param;
import com.jaldezo.fisheye.OneFisheyeOut;

import java.io.InputStream;

public class MainActivity extends Activity {

	static {
		// Loading happens once, when the class initializes, so the native methods called in
		// onResume can be bound before their first use.
		System.loadLibrary("panorama");
		System.loadLibrary("LTPanoramaProc");

		System.loadLibrary("one_fisheye");
		System.loadLibrary("LTFishEyeProc");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onResume() {
		super.onResume();

		PanoramaIn panoIn = new PanoramaIn();
		panoIn.width = 3040;
		panoIn.height = 1520;

		// Centers at x 760 and 2276 with radius 750 put one image circle in each half of the
		// 3040-pixel frame, spanning x 10–1510 and 1526–3026.
		panoIn.circleCenter1X = 760f;
		panoIn.circleCenter1Y = 750f;
		panoIn.horizontalRadius1 = 750f;
		panoIn.verticalRadius1 = 750f;

		panoIn.circleCenter2X = 2276f;
		panoIn.circleCenter2Y = 754f;
		panoIn.horizontalRadius2 = 750f;
		panoIn.verticalRadius2 = 750f;

		panoIn.percent = 0.044f;

		PanoramaOut outData = PanoramaProc.panoramaSphere(0, 200, panoIn);

		System.out.println(outData.percent);

        try (InputStream inputStream = getResources().openRawResource(R.raw.fish_1280x1024_2)) {

            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            OneFisheye360Param param = new OneFisheye360Param();
            // A non-zero status skips mesh generation, and try-with-resources still closes the
            // stream on that early return.
            int bRet = FishEyeProc.getOneFisheye360Param(data, 1280, 1024, param);
            if(bRet != 0){
                return;
            }

            OneFisheyeOut fishEyeOut = FishEyeProc.oneFisheye360Func(100, param);

            System.out.println(fishEyeOut);
        } catch (Exception e) {
            // Any exception from reading the resource or from the native calls is only printed, so
            // onResume still completes.
            e.printStackTrace();
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

		/*noinspection SimplifiableIfStatement*/
        if (id == R.id.action_settings) {
			return true;
        }

		return super.onOptionsItemSelected(item);
	}
}
