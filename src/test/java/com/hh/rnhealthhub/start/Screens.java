package com.hh.rnhealthhub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.rnhealthhub.testing.Wait;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Drives the real screens the way a user and Android do, for the tests and the start command: opens the
 * activity an intent names, types and clicks in its views, follows the activities it starts (waiting for
 * the app's own HTTP threads). With -Dstart=true every screen shown is printed (activity, then the
 * visible texts of its view tree, each with its place in px); with -Dstart.png=DIR and -Drobolectric.graphicsMode=NATIVE (on the
 * machines Robolectric's native graphics supports) a PNG of it is saved too.
 */
public final class Screens {
    private static final boolean PRINT = Boolean.getBoolean("start");
    private static final String PNG_DIR = System.getProperty("start.png");
    private static int shown;
    private static String lastToast;

    private Screens() {
    }

    /** Builds and shows (create, start, resume) the activity that the intent names, as Android would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            show(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity started (Robolectric records them app-wide), skipping system intents. */
    public static IntentForResult next(Activity activity) {
        IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && started.intent.getComponent() == null);
        return started;
    }

    /** Waits until an activity is started (after the app's HTTP threads and posted work have run). */
    public static IntentForResult awaitNext(Activity activity) {
        IntentForResult[] started = new IntentForResult[1];
        Wait.until(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    /** Says what the user or the server does next (printed by the start command only). */
    public static void note(String step) {
        if (PRINT) {
            System.out.println("   > " + step);
        }
    }

    public static void type(Activity activity, int id, String text) {
        type((EditText) activity.findViewById(id), text);
    }

    public static void type(EditText field, String text) {
        if (PRINT) {
            System.out.println("   > types \"" + text + "\" in" + idName(field));
        }
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (PRINT) {
            System.out.println("   > taps" + idName(view));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger does: scrolls it into view as a user would, checks that it has a size and lies
     * on the screen, presses at its centre through the window's view tree and checks that the press reached it
     * (not a view on top of it), then lifts. A field gets the focus.
     */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        if (PRINT) {
            System.out.println("   > touches" + idName(view));
        }
        View root = view.getRootView();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect place = place(view);
        String name = idName(view) + " " + place.toShortString();
        if (place.isEmpty() || !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place)) {
            throw new AssertionError("not on the screen:" + name + " in " + root.getWidth() + "x" + root.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        if (!view.isPressed()) {
            throw new AssertionError("the touch did not reach" + name);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's place in its window, in px. */
    static Rect place(View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            place.offset(at.getLeft() - (at == view ? 0 : at.getScrollX()), at.getTop() - (at == view ? 0 : at.getScrollY()));
        }
        return place;
    }

    /** The first view of the given type in the screen's view tree (e.g. the WebView a page shows in). */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /** The first view of the given type in this view tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts (hints of empty fields in brackets) of the screen, in view-tree order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out, null);
        return out.toString();
    }

    /** Prints the screen (and a showing dialog) when the start command asked for it. */
    public static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!PRINT) {
            return;
        }
        System.out.println("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder lines = new StringBuilder();
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                lines.append("   extra ").append(key).append(" = ").append(extras.get(key)).append('\n');
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.toString().equals(lastToast)) {
            lastToast = toast.toString();
            lines.append("   toast: ").append(lastToast).append('\n');
        }
        collect(activity.getWindow().getDecorView(), null, lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            lines.append("   dialog:\n");
            collect(dialog.getWindow().getDecorView(), null, lines);
        }
        System.out.print(lines);
        if (PNG_DIR != null && GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            save(activity.getWindow().getDecorView(), new File(PNG_DIR,
                    String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName())));
        }
    }

    private static void collect(View view, StringBuilder texts, StringBuilder lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                text = text.replace('\n', ' ');
                if (texts != null) {
                    texts.append(text).append('\n');
                }
                if (lines != null) {
                    lines.append("   ").append(view.getClass().getSimpleName()).append(idName(view))
                            .append(' ').append(place(view).toShortString())
                            .append(view instanceof EditText ? " (field)" : view.isClickable() ? " (button)" : "")
                            .append(": ").append(text).append('\n');
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, lines);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void save(View root, File file) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("   screenshot: " + file);
        } catch (IOException e) {
            System.out.println("   screenshot failed: " + e);
        }
    }
}
