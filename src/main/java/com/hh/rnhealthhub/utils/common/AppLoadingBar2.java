/*
 * Plain View with no drawing or behaviour beyond its base class.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.View;

public class AppLoadingBar2 extends View {

	public AppLoadingBar2(Context context) {
		super(context);
	}

}
