package com.hh.rnhealthhub.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/** What the feature jobs' tests share: a signed-in session, JS callbacks, the server's records, the screen's texts. */
public final class Jobs {
    private Jobs() {
    }

    /** A signed-in doctor: the permissions the app asks for at its start are granted, in a session (CoreJobs.session). */
    public static void signIn() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        CoreJobs.session();
    }

    /**
     * For a test class (as its @Rule): signed in, and RxJava's new threads run one after the other on the calling
     * thread, so that what a screen loads at once is asked for, and meets its answers, in order.
     */
    public static class SignedInRxInOrder extends ExternalResource {
        @Override
        protected void before() {
            signIn();
            RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        }

        @Override
        protected void after() {
            RxJavaPlugins.reset();
        }
    }

    /** JSON written with single quotes. */
    public static String q(String json) {
        return json.replace('\'', '"');
    }

    /** A record as the server describes it (its image_details), with the fields the app requires. */
    public static String record(int id, int categoryId, String title) {
        return "{\"id\":" + id + ",\"category_id\":" + categoryId + ",\"title\":\"" + title + "\",\"image_path\":\"\","
                + "\"original_file_path\":\"\",\"thumbnail_file_path\":\"\",\"description\":\"\",\"status_id\":1,"
                + "\"created_at\":\"2023-11-14T10:00:00.000Z\",\"updated_at\":\"2023-11-14T10:00:00.000Z\",\"uploaded_on\":\"\"}";
    }

    /** The React context as the RN host hands it to the bridges, with MainActivity in front. */
    public static ReactApplicationContext reactContext() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(main.getApplicationContext());
        context.onHostResume(main);
        return context;
    }

    /** Whether the screen shows, somewhere in its visible views, a text that is exactly this. */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A JS callback: keeps what it was invoked with. */
    public static class JsCallback implements Callback {
        public Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }

        public boolean called() {
            return args != null;
        }
    }
}
