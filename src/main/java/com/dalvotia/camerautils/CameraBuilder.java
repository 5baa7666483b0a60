/*
 * Opens a Camera through a CameraInterface picked by API level; build() sets that delegate, so
 * open() returns null only without one.
 */
package com.dalvotia.camerautils;

import android.hardware.Camera;

public class CameraBuilder {

	public static CameraBuilder build() {
		CameraBuilder builder = new CameraBuilder();
		builder.init();
		return builder;
	}
	
	public Camera open() {
		if (null != mInterface) {
			return mInterface.open();
		}
		return null;
	}
	
	private CameraBuilder() {}
	
	private void init() {
		mInterface = CameraInterface.getInterface();
	}
	
	CameraInterface mInterface = null;
	
	
}
