/*
 * Starts the demo activity under Robolectric, checks what it prints while starting, then opens the
 * options menu and selects the settings item.
 */
package com.jaldezo.ltpanorama;

import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The demo as its host runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void resumeStitchesAndMapsTheFrame() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		MainActivity activity;
		try {
			activity = Robolectric.setupActivity(MainActivity.class);
		} finally {
			// Restored in finally, so a failed launch does not leave later output captured.
			System.setOut(out);
		}
		out.print(printed);
		// The whole output must begin with 0.044, whitespace, then a OneFisheyeOut's default
		// toString; (?s) lets .* cross lines.
		assertTrue(printed.toString().matches("(?s)0\\.044\\s+com\\.jaldezo\\.fisheye\\.OneFisheyeOut@.*"));
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_settings)));
	}
}
