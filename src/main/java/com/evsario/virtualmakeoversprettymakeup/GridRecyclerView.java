/*
 * A RecyclerView subclass with no behaviour of its own; the two-argument constructor lets layouts
 * inflate it from XML.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The album list's RecyclerView.
 */
public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
