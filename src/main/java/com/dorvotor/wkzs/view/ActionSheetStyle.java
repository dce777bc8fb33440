/*
 * Holds the look of an action sheet: six backgrounds, two text colors, three spacings and a text
 * size. Its built-in defaults are overridden by ActionSheetDialog.loadStyle from the theme. Sizes
 * given in dp are converted to pixels for the context's display; for example, at density 2.0
 * outerPadding becomes 40 px.
 */
package com.dorvotor.wkzs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import com.dorvotor.wkzs.R;

class ActionSheetStyle {
    Drawable containerBackground;
    Drawable cancelButtonBackground;
    Drawable topItemBackground;
    Drawable defaultItemBackground;
    Drawable bottomItemBackground;
    Drawable singleItemBackground;

    int cancelTextColor;
    int itemTextColor;

    int outerPadding;
    int itemSpacing;
    int cancelMargin;

    float textSize;

    private Context context;

    final ActionSheetDialog dialog;

    public ActionSheetStyle(ActionSheetDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
        containerBackground = new ColorDrawable(Color.TRANSPARENT);
        cancelButtonBackground = new ColorDrawable(Color.BLACK);

        // One gray drawable object is shared by all four item backgrounds until the theme replaces
        // them.
        ColorDrawable grayColorDrawable = new ColorDrawable(Color.GRAY);
        topItemBackground = grayColorDrawable;
        defaultItemBackground = grayColorDrawable;
        bottomItemBackground = grayColorDrawable;
        singleItemBackground = grayColorDrawable;

        cancelTextColor = Color.WHITE;
        itemTextColor = Color.BLACK;

        outerPadding = dpToPx(20);
        itemSpacing = dpToPx(2);
        cancelMargin = dpToPx(10);

        // Stored in pixels, because the dialog applies it with COMPLEX_UNIT_PX.
        textSize = dpToPx(16);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * When the middle background is a StateListDrawable, each call reloads theme index 3. Each
     * middle button then gets a freshly loaded drawable instead of the same stateful object.
     */
    public Drawable getDefaultItemBackground() {
        if (defaultItemBackground instanceof StateListDrawable) {
            TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.ActionSheetIos,
                    R.attr.actionSheetStyle, 0);
            defaultItemBackground = a.getDrawable(3);
            a.recycle();
        }
        return defaultItemBackground;
    }
}
