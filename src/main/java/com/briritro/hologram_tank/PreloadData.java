/*
 * Entry screen that loads a banner, prepares an interstitial ad, and sends its buttons to the
 * category picker, the privacy screen or a store search. onCreate sets VarsData.a_preload so
 * SelectHolo knows this screen has run. start_admob creates the static interstitial that other
 * screens show through showInterstitial. Each time an ad is closed, the listener asks for the next
 * one, so one ad is usually ready.
 */
package com.briritro.hologram_tank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PreloadData extends Activity {
	Intent go_play;
	private AdView mAdView;
	/**
	 * Static, so calls made through other instances, such as SelectHolo's preloader, reach the
	 * interstitial created here by start_admob.
	 */
	public static InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preload_data);
		
		VarsData.a_preload = 1;
		// Must run before any showInterstitial or loadInterstitial call, since loadInterstitial
		// dereferences mInterstitialAd directly.
		start_admob();
		
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdsData(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public void start(View v) {
		go_play = new Intent(this, SelectHolo.class);
		startActivity(go_play);
	}
	
	// start admob
	public void start_admob() {
		// Create an ad.

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.large_block));

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Load the next interstitial once this one is closed.
				loadInterstitial();
			}
		});

		// Load ads into Interstitial Ads

		loadInterstitial();
	}

	public void showInterstitial() {
		// Show the ad if it's ready

		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			// Tells SelectHolo that an ad was just shown, so its next check resets the flag
			// instead of showing another ad.
			VarsData.ads_was_show = 1;
		} else {
			loadInterstitial();
		}
	}

	public void loadInterstitial() {
		// Create ad request.

		if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
			// A request is made only when no load is in flight and no ad is waiting, so repeated
			// calls don't stack requests.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			mInterstitialAd.loadAd(adRequest);
		}
	}

	public void more_games(View v){
		// Opens a store search filtered by publisher; startActivity throws if no installed app
		// handles the market scheme.
		Intent go_gp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio"));
		startActivity(go_gp);
	}

	// go to the home screen
	@Override
	public void onBackPressed() {
		// Brings up the launcher home screen instead of finishing, so this activity is not
		// destroyed by the back key.
		Intent start = new Intent(Intent.ACTION_MAIN);
		start.addCategory(Intent.CATEGORY_HOME);
		start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(start);
	}

	public void privacy(View v) {
		go_play = new Intent(this, Privacy.class);
		startActivity(go_play);
	}

}
