/*
 * Binding for the search_row_item layout that exposes one UbuntuMediumTextView named stringName.
 * Its static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.search_row_item, and overloads without a component use
 * DataBindingUtil.getDefaultComponent. SearchRowItemBindingImpl locates the text view and passes
 * it to the constructor.
 */
package com.hh.rnhealthhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;

public abstract class SearchRowItemBinding extends ViewDataBinding {
  @NonNull
  public final UbuntuMediumTextView stringName;

  /**
   * Keeps the text view that the subclass resolved; the subclass passes 0 local fields.
   */
  protected SearchRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UbuntuMediumTextView stringName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stringName = stringName;
  }

  @NonNull
  public static SearchRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRowItemBinding>inflateInternal(inflater, R.layout.search_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated unattached, with no parent, so the caller places it, for example as a
    // list row.
    return ViewDataBinding.<SearchRowItemBinding>inflateInternal(inflater, R.layout.search_row_item, null, false, component);
  }

  public static SearchRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result for the row layout id to SearchRowItemBinding.
    return (SearchRowItemBinding)bind(component, view, R.layout.search_row_item);
  }
}
