package com.obdetra.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The wait screen before an interstitial: shows the "video" extra for "paramhansa" milliseconds,
 * then returns RESULT_OK so that AdManager.handleActivityResult shows the ad.
 */
public class department extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("video"));
		setContentView(message);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setResult(RESULT_OK);
				finish();
			}
		}, getIntent().getLongExtra("paramhansa", 0));
	}
}
