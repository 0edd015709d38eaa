/*
 * Binding for the search_activity layout that exposes its ListView and SearchView as final fields.
 * The inflate overloads route to ViewDataBinding.inflateInternal, and the bind overloads route to
 * the inherited bind lookup, always with R.layout.search_activity. SearchActivityBindingImpl finds
 * the two views and passes them up to the constructor.
 */
package com.hh.rnhealthhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hh.rnhealthhub.R;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView search;

  /**
   * Stores the views that the subclass found. SearchActivityBindingImpl passes 0 as
   * _localFieldCount because it observes no fields.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, SearchView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.search = search;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the inherited bind returns for this layout id to SearchActivityBinding.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
