// Stand-in for Material TabItem: an XML child of TabLayout carrying one tab's text and icon.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute ids in ascending order: android:icon, android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon, android.R.attr.text});
        // android:layout is not read, whereas Material's TabItem also keeps a custom layout from
        // it.
        icon = a.getDrawable(0);
        text = a.getText(1);
        a.recycle();
    }
}
