/*
 * Describes one bottom bar entry as either an icon resource id or a ready Drawable, plus an
 * optional title string resource where 0 means none. BottomBarTab calls resolveDrawable to get a
 * tintable icon, and that method prefers the Drawable when one is set.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ReportBottomBarItem {

  @DrawableRes
  private int iconId;
  @Nullable
  private Drawable iconDrawable;
  @StringRes
  private int title;

  public ReportBottomBarItem(@DrawableRes int iconId) {
    this(iconId, 0);
  }

  public ReportBottomBarItem(@DrawableRes int iconId, @StringRes int title) {
    this.iconId = iconId;
    this.title = title;
    iconDrawable = null;

    // Only the resource constructors reject a 0 icon id; the Drawable constructors set iconId to 0
    // themselves.
    if (iconId == 0) {
      throw new RuntimeException("Icon must be provided");
    }

  }


  public ReportBottomBarItem(@NonNull Drawable drawable) {
    this(drawable, 0);
  }


  public ReportBottomBarItem(@NonNull Drawable drawable, @StringRes int title) {
    this.iconDrawable = drawable;
    this.title = title;
    iconId = 0;
  }

  @NonNull
  Drawable resolveDrawable(@NonNull Context context) {
    Drawable resolvedDrawable =
        iconDrawable == null ? ContextCompat.getDrawable(context, iconId) : iconDrawable;
    // wrap makes the drawable tintable on older platforms, and mutate gives it its own state, so
    // tinting one tab does not recolour other uses of the same resource.
    return DrawableCompat.wrap(resolvedDrawable).mutate();
  }

  @Nullable
  public Drawable getIconDrawable() {
    return iconDrawable;
  }

  public int getIconId() {
    return iconId;
  }

  @StringRes
  public int getTitle() {
    return title;
  }

  public void setIconDrawable(@Nullable Drawable iconDrawable) {
    this.iconDrawable = iconDrawable;
  }

  public void setIconId(int iconId) {
    this.iconId = iconId;
  }

  public void setTitle(int title) {
    this.title = title;
  }
}
