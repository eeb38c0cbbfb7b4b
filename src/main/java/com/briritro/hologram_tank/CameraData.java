/*
 * Shows a live camera preview on a SurfaceView. The constructor registers the view as its own
 * holder callback, so creating the surface attaches the camera and starts preview, and each
 * surface change stops and restarts it.
 */
package com.briritro.hologram_tank;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's live preview on its surface; ViewHolo opens and releases the camera.
 */
public class CameraData extends SurfaceView implements SurfaceHolder.Callback {
	private Camera mCamera;

	public CameraData(Context context, Camera camera) {
		super(context);
		mCamera = camera;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Preview is stopped before surfaceCreated sets the resized surface as the display again
		// and restarts preview.
		mCamera.stopPreview();
		surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
