/*
 * A RecyclerView whose three constructors pass straight to RecyclerView, so it behaves exactly as
 * one. The AttributeSet constructors let layouts inflate it, and SelectContactsActivity casts its
 * list to this type.
 */
package com.milaren.idialer.icontactsapp.callscreen.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view, as its layouts name it.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
