package com.briritro.hologram_tank;

public class VarsData {
	// if was a preload
	public static int a_preload = 0;	
	/**
	 * Set to 1 right after an interstitial shows; SelectHolo and ViewHolo reset it to 0.
	 */
	public static int ads_was_show = 0;
}
