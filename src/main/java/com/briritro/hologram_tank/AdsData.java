/*
 * Banner ad listener that keeps the given context and overrides no callbacks.
 */
package com.briritro.hologram_tank;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdsData extends AdListener {
	
	private Context mContext;
	
	public AdsData(Context con){
		mContext = con;
	}
	
}
