/*
 * Picks how to open a camera by platform API level: getInterface() returns a subclass for
 * Gingerbread or later, which scans cameras by facing, or one for older releases that opens the
 * default camera.
 */
package com.dalvotia.camerautils;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;

abstract class CameraInterface {
	
	public static CameraInterface getInterface() {
		CameraInterface result = null;
		// Build.VERSION.SDK is a string, so it is parsed; a non-numeric value would throw
		// NumberFormatException.
		int apiVersion = Integer.valueOf(Build.VERSION.SDK);
		if (apiVersion >= Build.VERSION_CODES.GINGERBREAD) {
			result = new InterfaceApi9();
		} else {
			result = new InterfaceBeforeApi9();
		}
		return result;
	}
	
	public abstract Camera open();
	
	private static final class InterfaceApi9 extends CameraInterface {

		// Prefers the first back-facing camera, then the first front-facing one, else camera 0.
		@Override
		public Camera open() {
			final int cameraNum = Camera.getNumberOfCameras();
	        if (cameraNum <= 0) {
	            return null;
	        }
	        // -1 means no pick yet; a front camera is taken only while unset, and a back camera
	        // overrides it and ends the loop, so [front, back] gives 1.
	        int cameraID = -1;
	        for (int i = 0; i < cameraNum; ++i) {
	            CameraInfo cameraInfo = new CameraInfo();
	            Camera.getCameraInfo(i, cameraInfo);
	            if (cameraInfo != null) {
	                if (CameraInfo.CAMERA_FACING_BACK == cameraInfo.facing) {
	                    cameraID = i;
	                    break;
	                }
	                if (CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing
	                        && cameraID < 0) {
	                    cameraID = i;
	                }
	            }
	        }
	        // Reached when no camera reports back or front facing.
	        if (cameraID < 0) {
	            cameraID = 0;
	        }
	        return Camera.open(cameraID);
		}
		
	}
	
	private static final class InterfaceBeforeApi9 extends CameraInterface {

		@Override
		public Camera open() {
			return Camera.open();
		}
		
	}
	
}
