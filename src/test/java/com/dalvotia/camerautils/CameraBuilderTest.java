/*
 * Tests how CameraBuilder.build().open() picks a camera from the Robolectric ShadowCamera
 * registry: the first back-facing id wins, then the first front-facing id, then id 0, and null
 * when no camera is registered. The registry is static, so it is cleared before every test.
 */
package com.dalvotia.camerautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.hardware.Camera.CameraInfo;
import android.os.Build;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraBuilderTest {

	/**
	 * Matches neither CAMERA_FACING_BACK (0) nor CAMERA_FACING_FRONT (1).
	 */
	private static final int NEITHER_FACING = 2;

	@Before
	public void clearCameras() {
		ShadowCamera.clearCameraInfo();
	}

	@Test
	public void opensBackCameraOverEarlierFrontOne() {
		addCamera(0, CameraInfo.CAMERA_FACING_FRONT);
		addCamera(1, CameraInfo.CAMERA_FACING_BACK);
		addCamera(2, CameraInfo.CAMERA_FACING_BACK);
		assertEquals(1, openedId());
	}

	@Test
	public void opensDefaultCameraBeforeApi9() {
		addCamera(0, CameraInfo.CAMERA_FACING_FRONT);
		addCamera(1, CameraInfo.CAMERA_FACING_BACK);
		String sdk = Build.VERSION.SDK;
		// Fakes the legacy SDK string as "8"; the finally block restores it so later tests see the
		// real value.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "8");
		try {
			assertEquals(0, openedId());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", sdk);
		}
	}

	@Test
	public void fallsBackToFrontThenCameraZeroThenNull() {
		assertNull(CameraBuilder.build().open());
		addCamera(0, NEITHER_FACING);
		addCamera(1, CameraInfo.CAMERA_FACING_FRONT);
		addCamera(2, CameraInfo.CAMERA_FACING_FRONT);
		assertEquals(1, openedId());
		// Re-adding ids 1 and 2 replaces their info, leaving no front or back camera, so selection
		// falls to id 0.
		addCamera(1, NEITHER_FACING);
		addCamera(2, NEITHER_FACING);
		assertEquals(0, openedId());
	}

	private static void addCamera(int id, int facing) {
		CameraInfo info = new CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
	}

	private static int openedId() {
		assertNotNull(CameraBuilder.build().open());
		// Reports which id the shadow last opened.
		return ShadowCamera.getLastOpenedCameraId();
	}
}
