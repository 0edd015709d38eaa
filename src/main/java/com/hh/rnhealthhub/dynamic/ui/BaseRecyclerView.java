/*
 * Abstract RecyclerView that exposes the three standard view constructors and requires subclasses
 * to accept their content through setData.
 */
package com.hh.rnhealthhub.dynamic.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base class for recycler views that are filled with a list of data.
 */
public abstract class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes an untyped list, so each subclass must cast the elements to its own item type.
     */
    public abstract void setData(List<?> data);
}
