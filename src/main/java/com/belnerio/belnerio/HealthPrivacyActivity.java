package com.belnerio.belnerio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the privacy policy page in an external viewer and closes itself right away.
 */
public final class HealthPrivacyActivity extends Activity {
	/**
	 * This activity has no layout. It only hands the link to another app.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://app-site.example/privacy/")));
		} catch (ActivityNotFoundException ignored) {
			// No app can open the link; just close instead of crashing.
		}
		// finish() runs whether or not a viewer was found, so this screen never stays on the back
		// stack.
		finish();
	}
}
