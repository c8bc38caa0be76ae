package com.obdetra.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the message that rosa stored in "newborn" after a wallpaper was set or saved.
 */
public class loved extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(getSharedPreferences("compost", MODE_PRIVATE).getString("newborn", ""));
		setContentView(message);
	}
}
