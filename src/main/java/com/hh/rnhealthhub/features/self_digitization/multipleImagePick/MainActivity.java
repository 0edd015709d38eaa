/*
 * Bare Activity whose onCreate only calls the superclass and sets no content.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

}
