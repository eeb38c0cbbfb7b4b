/*
 * Static privacy screen; both the on-screen back button and the system back key start a new
 * PreloadData activity instead of finishing this one.
 */
package com.briritro.hologram_tank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Privacy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy);
				
	}
	
	public void on_back(View v){
		Intent in = new Intent(this, PreloadData.class);
		startActivity(in);
	}
	
	 @Override
	 public void onBackPressed() {
		 Intent in = new Intent(this, PreloadData.class);
		 startActivity(in);
	 }
}
