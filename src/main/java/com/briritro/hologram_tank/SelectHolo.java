/*
 * Category picker that stores the choice in a static field and passes it to ViewHolo as the
 * "category" extra. On creation it sends the user to PreloadData if that screen has not run in
 * this process; otherwise it loads a banner and may show the interstitial. Each way back to
 * PreloadData repeats the same ads_was_show check.
 */
package com.briritro.hologram_tank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectHolo extends Activity {
	public static Integer category;
	private AdView mAdView;
	/**
	 * Built with new and used only to call showInterstitial, which works on the static
	 * mInterstitialAd, not on this object's own state.
	 */
	public static PreloadData preloader = new PreloadData();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_holo);
		
		// a_preload is still 0 when PreloadData.onCreate hasn't run in this process; on that path
		// the banner is not set up.
		if (VarsData.a_preload == 0){
			Intent preload = new Intent(this, PreloadData.class);
			startActivity(preload);
		}else{
			start_func();
		}
	}	

	private void start_func(){
		// show ads when back
		if (VarsData.ads_was_show == 0) {
			// Example: coming from PreloadData with the flag at 0, an ad shows if loaded and the
			// flag becomes 1; the next back press then resets it to 0 without an ad.
			preloader.showInterstitial();
		}else{
			VarsData.ads_was_show = 0;
		}
		
		//start banner
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdsData(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}
	
	public void choose_cat(View v){
		switch(v.getId())
		{
		case R.id.q1:
			category = 0;
			break;
		case R.id.q2:
			category = 1;
			break;
		case R.id.q3:
			category = 2;
			break;
		case R.id.q4:
			category = 3;
			break;
		}
		// A view id outside q1 to q4 leaves category at its previous value, and that value is sent
		// on.
		go_play();
	}
	
	public void go_play(){
		Intent in = new Intent(this, ViewHolo.class);
		in.putExtra("category", category);
		startActivity(in);
	}
	
	// on back button
	public void on_back(View v){
		Intent in = new Intent(this, PreloadData.class);
		startActivity(in);
		// show ads when back
		if (VarsData.ads_was_show == 0) {
			preloader.showInterstitial();
		}else{
			VarsData.ads_was_show = 0;
		}
	}
	
	// on back phone button
	@Override
	public void onBackPressed() {
		// Same flow as on_back, for the system back key.
		Intent in = new Intent(this, PreloadData.class);
		startActivity(in);
		// show ads when back
		if (VarsData.ads_was_show == 0) {
			preloader.showInterstitial();
		}else{
			VarsData.ads_was_show = 0;
		}
	}
}
