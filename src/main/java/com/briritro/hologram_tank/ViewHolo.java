/*
 * Shows the chosen category's image together with a live camera preview and a banner. onCreate
 * picks one of four drawables from the "category" extra and clears ads_was_show, so the next check
 * on SelectHolo may show an interstitial. The camera is opened in onResume and released in
 * onPause, so it is held only while this screen is in the foreground.
 */
package com.briritro.hologram_tank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewHolo extends Activity {
	Context mContext;
	FrameLayout mFrame;
	Camera mCamera;
	Intent intent;
	CameraData preview;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_holo);
		
		// Reset so that when back leads to a new SelectHolo, its check sees 0 and may show an ad.
		VarsData.ads_was_show = 0;
		
		ImageView iv = findViewById(R.id.imageView1);
		
		// start banner
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdsData(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// selected category
		switch(getIntent().getIntExtra("category", 0))
		{
			// A missing extra reads as 0 and picks the first image; values outside 0 to 3 keep the
			// layout's own image.
			case 0:
				iv.setImageResource(R.drawable.i1_big);
				break;
			case 1:
				iv.setImageResource(R.drawable.i2_big);
				break;
			case 2:
				iv.setImageResource(R.drawable.i3_big);
				break;
			case 3:
				iv.setImageResource(R.drawable.i4_big);
				break;
		}
		intent = getIntent();
		mContext = this;
	}

	private Camera openCamera(){
		Camera camera = null;

		if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			int cameraCount = Camera.getNumberOfCameras();
			if( cameraCount > 0 ) {
				try {
					// Opens camera id 0; any failure, such as the camera being in use, is
					// swallowed and null is returned, so onResume skips the preview.
					camera = Camera.open(0);
				} catch (Exception e) {

				}
			}
		}

		return camera;
	}	
	
	@Override 
	protected void onPause()
	{
		super.onPause();

		if(mCamera != null){
			// The preview is stopped before the camera is released, and both references are
			// nulled, so a later onPause does nothing until onResume opens the camera again.
			mCamera.stopPreview();
			mCamera.release(); 
			mFrame.removeView(preview);
			mCamera = null;
			preview = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		mCamera = openCamera();
		if(mCamera != null){
			preview = new CameraData(this,mCamera);
			mFrame = findViewById(R.id.layout);
			// Index 0 puts the preview first in the frame's drawing order, beneath the frame's
			// other children.
			mFrame.addView(preview, 0);
		}
	}
	
	public void on_back(View v){
		// Starts a new SelectHolo instead of finishing, which runs its onCreate ad check again.
		Intent in = new Intent(this, SelectHolo.class);
		startActivity(in);
	}
	
	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, SelectHolo.class);
		startActivity(in);
		
	}
}
