/*
 * Handles video call requests by only showing a not-supported toast, either from the static
 * initiateVideoCall or when this activity is launched.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;

public class ConversationActivity extends NewAbstractBaseActivity {

    // Video calls are not supported; only a notice is shown.
    public static void initiateVideoCall(Context context, String userId, String userName, String userPhoto) {
        Debug.print("Video Logs initiateVideoCall");
        Toast.makeText(context, R.string.video_not_supported, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Toast.makeText(this, R.string.video_not_supported, Toast.LENGTH_SHORT).show();
        // Finishes right after inflating, so the screen never stays open.
        finish();
    }
}
