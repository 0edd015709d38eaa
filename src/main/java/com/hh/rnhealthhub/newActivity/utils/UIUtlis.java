package com.hh.rnhealthhub.newActivity.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.fragments.ui.ChackDialogFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.reflect.Field;

public class UIUtlis {

	/**
	 * This method currently does nothing.
	 */
	public static void setImageFormServer(String url, final ImageView profileImage) {
	}

	/**
	 * This method is used to show the list to item based on the value passed in
	 * positon paramatere.
	 * 
	 * @param listView
	 *            Listview
	 * @param position
	 *            position of the list item
	 */
	public static void setListPosition(final ListView listView, final int position) {
		// Position 0 and negative positions are skipped. Posting defers setSelection until the
		// view's message queue reaches it.
		if (listView != null && position > 0) {
			listView.post(new Runnable() {
				@Override
				public void run() {
					listView.setSelection(position);
				}
			});
		}
	}

	/**
	 * This method is used to set the cursor drawable color of edittext.
	 * 
	 * @param editText
	 *            Editext object.
	 * @param color
	 *            Color to be set to cursor drawable.
	 */
	public static void setCursorDrawableColorOfEditText(EditText editText, int color) {
		try {
			// Reads private TextView and Editor fields by name. If any of them is absent or the
			// editor is null, the catch below swallows the error and the cursor keeps its current
			// look.
			Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
			field.setAccessible(true);
			int drawableResId = field.getInt(editText);
			
			Field editorField = TextView.class.getDeclaredField("mEditor");
			editorField.setAccessible(true);
			Object editor = editorField.get(editText);

			Field cursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
			cursorDrawableField.setAccessible(true);
			// The editor field is replaced with a two-element array. Each entry is loaded as its
			// own drawable and gets the same tint.
			Drawable[] drawables = new Drawable[2];
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				drawables[0] = editText.getContext().getResources().getDrawable(drawableResId,
						editText.getContext().getTheme());
				drawables[1] = editText.getContext().getResources().getDrawable(drawableResId,
						editText.getContext().getTheme());
			} else {
				drawables[0] = editText.getContext().getResources().getDrawable(drawableResId);
				drawables[1] = editText.getContext().getResources().getDrawable(drawableResId);
			}

			// SRC_IN keeps the drawable's shape and alpha and replaces its colour with the given
			// one.
			drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			// The field is assigned only after both drawables are loaded and tinted, so a failure
			// at any earlier step leaves the editor's own drawables untouched.
			cursorDrawableField.set(editor, drawables);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String btnString) {
		return showAlertDialog(activity, alertDialogClickListener, icon, message, btnString, null);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String yesBtnString, String noBtnString) {
		return showAlertDialog(activity, alertDialogClickListener, icon, null, message, yesBtnString, noBtnString);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, String titleString,
			final String message, String yesBtnString, String noBtnString) {
		return showAlertDialog(activity, alertDialogClickListener, icon, titleString, message, yesBtnString,
				noBtnString, 0);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param minLines
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, String titleString,
			final String message, String yesBtnString, String noBtnString, int minLines) {
		// Overloads without an explicit flag end here, so their dialogs always go on the back
		// stack. A null title and 0 min lines are the defaults passed down by the shorter overloads.
		return showAlertDialogInternal(activity, alertDialogClickListener, icon, titleString, message,
				yesBtnString, noBtnString, minLines, true);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String buttonString, boolean addToBackStack) {
		return showAlertDialog(activity, alertDialogClickListener, icon, message, buttonString, null,
				addToBackStack);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param minLines
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, String titleString,
			final String message, String yesBtnString, String noBtnString, int minLines, boolean addToBackStack) {
		return showAlertDialogInternal(activity, alertDialogClickListener, icon, titleString, message, yesBtnString,
				noBtnString, minLines, addToBackStack);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param isCancelable
	 *            Boolean indicates whether the dialog is cancelable.
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String buttonString, boolean isCancelable, boolean addToBackStack) {
		AlertDialogFragment alertDialogFragment = showAlertDialog(activity, alertDialogClickListener, icon, null,
				message, buttonString, null, 0, addToBackStack);
		alertDialogFragment.setCancelable(isCancelable);
		return alertDialogFragment;
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String yesBtnString, String noBtnString, boolean addToBackStack) {
		return showAlertDialog(activity, alertDialogClickListener, icon, null, message, yesBtnString,
				noBtnString, 0, addToBackStack);
	}

	/**
	 * This method is used to show the alert dialog to the user
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param isCancelable
	 *            Boolean indicates whether the dialog is cancelable.
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	public static AlertDialogFragment showAlertDialog(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, final String message,
			String yesBtnString, String noBtnString, boolean isCancelable, boolean addToBackStack) {
		AlertDialogFragment alertDialogFragment = showAlertDialog(activity, alertDialogClickListener, icon,
				null, message, yesBtnString, noBtnString, 0, addToBackStack);
		alertDialogFragment.setCancelable(isCancelable);
		return alertDialogFragment;
	}

	/**
	 * This method is used to show the alert dialog to the user, replacing any
	 * alert dialog that is already shown.
	 * 
	 * @param activity
	 *            Activity Context.
	 * @param alertDialogClickListener
	 *            Listener to handle the user actions on the alert dialog.
	 * @param minLines
	 * @param addToBackStack
	 *            Boolean indicates whether to add alert to back stack.
	 */
	private static AlertDialogFragment showAlertDialogInternal(final FragmentActivity activity,
			final AlertDialogClickListener alertDialogClickListener, final int icon, String titleString,
			final String message, String yesBtnString, String noBtnString, int minLines, boolean addToBackStack) {
		// Only one "alert_dialog" is kept at a time: an existing one is removed before the new one
		// is added. Both commits allow state loss, so they still go through after state is saved.
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment previousFragment = fragmentManager.findFragmentByTag("alert_dialog");
		if (previousFragment != null) {
			try {
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.remove(previousFragment);
				fragmentTransaction.commitAllowingStateLoss();
			} catch (Exception e) {

			}
		}

		// The new fragment is returned whether or not its add commit succeeded. The overloads that
		// call setCancelable rely on it never being null.
		AlertDialogFragment fragment = AlertDialogFragment.getInstance(alertDialogClickListener, icon, titleString,
				message, yesBtnString, noBtnString, minLines);
		try {
			FragmentTransaction fragmentTransactionNew = fragmentManager.beginTransaction();
			fragmentTransactionNew.add(fragment, "alert_dialog");
			if (addToBackStack) {
				fragmentTransactionNew.addToBackStack("alert_dialog");
			}
			fragmentTransactionNew.commitAllowingStateLoss();
		} catch (Exception e) {

		}

		// Runs the queued remove and add now, so the dialog is attached before this returns. This
		// is skipped once the manager is destroyed.
		if (!fragmentManager.isDestroyed())
			fragmentManager.executePendingTransactions();
		return fragment;
	}

	/**
	 * This method is used to dismiss the alert dialog
	 * 
	 * @param activity
	 *            Activity Context.
	 */
	public static void dismissAlertDialog(FragmentActivity activity) {
		// A null activity is a no-op. The removal is only committed, not executed, so the dialog
		// can still be found by tag until the manager runs it.
		if (activity != null) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			Fragment previousFragment = fragmentManager.findFragmentByTag("alert_dialog");
			if (previousFragment != null) {
				try {
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.remove(previousFragment);
					fragmentTransaction.commit();
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * This method is used to show the session ended alert dialog to the user
	 * 
	 * @param context
	 *            Activity Context.
	 * @param logout
	 *            Boolean indicates whether to log the user out on OK.
	 */
	public static void showAlertDialogSessionEnded(FragmentActivity context, boolean logout) {
		// Only OK does anything, and only when logout is true. It stores the logged-out flag, runs
		// the logout processing, then opens login.
		AlertDialogFragment fragment = showAlertDialog(context, new AlertDialogClickListener() {

			@Override
			public void alertDialogYesClicked() {

			}

			@Override
			public void alertDialogOutsideCalled() {

			}

			@Override
			public void alertDialogOkClicked() {
				if (logout) {
					Common.updateBooleanSharedPreference(HealthHubApplication.getContext(),
							"has_user_loggedout", true);
					AndroidUtils.processLogoutForSecurityUpdates(HealthHubApplication.getContext());
					AndroidUtils.startLoginActivity(context);

				}
			}

			@Override
			public void alertDialogNoClicked() {

			}
		}, R.drawable.dialog_alert,
				HealthHubApplication.getContext().getResources().getString(R.string.session_has_ended_msg),
				HealthHubApplication.getContext().getString(R.string.ok));
		// The dialog is not cancelable, so it can only be closed through its buttons.
		fragment.setCancelable(false);

	}

	/**
	 * This method is used to set the hint font to edit text With Html Tag
	 */
	public static void setHintFont(EditText edittext, String text) {
		// A null view or null text leaves the hint unchanged.
		if (edittext != null && text != null)
			edittext.setHint(Html.fromHtml("<i>" + text + "<i>"));
	}

	/**
	 * This method is used to set the dynamic view id based on android version
	 * 
	 * @param view
	 *            view to be set the ID .
	 * @param id
	 *            integer value representing the ID to be set for the view.
	 */
	public static void setViewId(View view, int id) {
		if (view != null) {
			// From API 17 on, the id argument is ignored and a generated unique id is used
			// instead. Callers must read the id back from the view rather than assume it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				view.setId(View.generateViewId());
			} else {
				view.setId(id);
			}
		}
	}

	/**
	 * This method is used to convert DP to PX
	 * 
	 * @param context
	 *            Activity Context.
	 * @param dp
	 *            Int value in DP that should be converted to PX.
	 */
	public static int convertDpToPx(Context context, int dp) {
		// Returns -1 for a null context or for dp <= 0, including 0, so callers must check for it.
		// For example, 3 dp at density 1.5 gives 4.5, which rounds to 5 px.
		if (context != null && dp > 0) {
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
		} else {
			return -1;
		}
	}

	public static int getStatusBarHeight(Context c) {
		if (c != null) {
			int result = 0;
			// Looks up the platform dimension by name. Returns 0 when the context is null or no
			// such resource exists.
			int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				result = c.getResources().getDimensionPixelSize(resourceId);
			}
			return result;
		} else {
			return 0;
		}
	}
	
	/**
	 * This method is used to create a shadow view
	 *
	 * @param context Context to be set to view
	 *
	 */
	public static View getShadowView(Context context, final int shades[], final int color){
		// Each entry in shades is the alpha (0-255) of one 1-pixel row, drawn from the top down.
		// The color argument fills red, green and blue alike, so it must be a 0-255 grey level,
		// not an ARGB int. For example, shades {60, 30, 10} with color 0 draws three fading black
		// lines at y = 0, 1 and 2.
		Paint shadowPaint = new Paint();
		shadowPaint.setStyle(Paint.Style.STROKE);

		return new View(context){
			@Override
			protected void onDraw(Canvas canvas) {
				super.onDraw(canvas);

				for(int i=0; i < shades.length; i++){
					shadowPaint.setColor(Color.argb(shades[i], color, color, color));
					canvas.drawLine(0, i, canvas.getWidth(), i, shadowPaint);
				}
			}
		};
	}

	/**
	 * createBitmap may return the original object when no real transform is needed, for example
	 * rotation 0. Don't recycle the original on the assumption that it is a separate copy. For 90
	 * or 270 the width and height swap, so a 400x300 source comes out 300x400.
	 */
	public static Bitmap getRotatedBitmap(Bitmap original, int rotation) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);

		Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix,
				true);

		return rotatedBitmap;
	}

	/**
	 * A null bitmap throws here. Once recycled, the bitmap must not be drawn or read again.
	 */
	public static void recycleBitMap(Bitmap bitmap) {
		bitmap.recycle();
	}

	/**
	 * Uses its own tag, so it can be shown alongside an "alert_dialog". Any previous one under
	 * this tag is replaced, and the new one always goes on the back stack.
	 */
	public static void showSelectBrandDialog(FragmentActivity activity, AlertDialogClickListener listener){
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment previousFragment = fragmentManager.findFragmentByTag("brand_alert_dialog");
		if (previousFragment != null) {
			try {
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.remove(previousFragment);
				fragmentTransaction.commit();
			} catch (Exception e) {

			}
		}
		ChackDialogFragment fragment = ChackDialogFragment.getInstance(listener, R.drawable.dialog_alert,
				"Who is there?", "", "Enter House", "Get Lost", 6);

		try {
			FragmentTransaction fragmentTransactionNew = fragmentManager.beginTransaction();
			fragmentTransactionNew.add(fragment, "brand_alert_dialog");
			fragmentTransactionNew.addToBackStack("brand_alert_dialog");
			fragmentTransactionNew.commit();
		} catch (Exception e) {

		}

		fragmentManager.executePendingTransactions();
	}

	/**
	 * This method is used to handle the rescue token notifications
	 * @param context
	 * @param action
	 */
	public static void handleRescueTokenAction(FragmentActivity context,String action){
		Debug.print("Sam handleRescueTokenAction");
		int currentState = AppStateManager.getCurrentState();

		// The action is matched case-insensitively. The rescue token action opens the PIN screen
		// only when data is loaded and is otherwise ignored. The session-ended action always shows
		// the dialog with logout, and any other or empty action does nothing.
		if(StringUtils.isNotEmpty(action) &&  action.equalsIgnoreCase("com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER")
				&& currentState == AppStateManager.STATE_DATA_LOADED.intValue()){
			PinActionManager.startPinActivity(null,context);
            
        }else if(StringUtils.isNotEmpty(action) &&  action.equalsIgnoreCase("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER")){
		    UIUtlis.showAlertDialogSessionEnded(context,true);
        }
	}
}
