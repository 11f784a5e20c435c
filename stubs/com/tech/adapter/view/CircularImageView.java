package com.tech.adapter.view;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Thin layer over de.hdodenhof:circleimageview: a round ImageView under the name the app uses.
 */
public class CircularImageView extends CircleImageView {
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
