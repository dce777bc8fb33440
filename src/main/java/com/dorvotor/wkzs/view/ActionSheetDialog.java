/*
 * Shows a sheet anchored to the bottom of the screen: a dimmed full-screen overlay behind a
 * vertical column of option buttons, with a cancel button last, all styled from theme attributes.
 * The constructor loads the style, builds the views and sets the slide-in and fade-in animations.
 * Callers then chain the setters, call setItems, which creates the buttons, and call display.
 * Button ids encode each role: 10 is the overlay, 100 is cancel, and 101 upward are the items.
 * onClick starts the hide animations, dismisses after 300 ms and reports the chosen item's
 * zero-based index to the OptionListener.
 */
package com.dorvotor.wkzs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvotor.wkzs.R;

import java.util.Arrays;
import java.util.List;

public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    /**
     * initView casts this to Activity whenever the input method is active, so callers pass an
     * Activity.
     */
    private Context context;

    private View overlayView;
    private View contentView;

    private LinearLayout itemContainer;
    /**
     * Read only when addButtons builds the cancel button, so setCancelText has to come before
     * setItems to take effect.
     */
    private String cancelText = "";
    private List itemTexts;
    /**
     * May stay null; onClick then hides the sheet without reporting the choice.
     */
    private OptionListener itemListener;

    /**
     * Defaults to false, and in that state onClick ignores taps on the overlay entirely.
     */
    private boolean cancelable;

    /**
     * True while hidden. display and hideWithAnimation flip it, so repeated calls are ignored; any
     * dismissal sets it too.
     */
    private boolean readyToShow = true;

    private ActionSheetStyle style;
    private boolean itemNotChosen = true;

    public ActionSheetDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.context = context;
        // Sets the theme on the caller's context before initView, because loadStyle reads its
        // attributes from context.getTheme().
        context.setTheme(R.style.ActionSheetTheme);
        initView();
        getWindow().setGravity(Gravity.BOTTOM);
        // A fully transparent window background leaves the overlay's own color as the only
        // dimming.
        Drawable drawable = new ColorDrawable();
        drawable.setAlpha(0);
        getWindow().setBackgroundDrawable(drawable);
    }

    /**
     * Chooses an item background by position. One item gets the single background. With two items,
     * index 0 gets the top background and index 1 the bottom. With more, the first is top, the
     * last is bottom, and the rest get the default background; for example, 4 items give top,
     * default, default, bottom. An empty array returns null.
     */
    private Drawable pickBackground(String[] texts, int position) {
        Drawable backGround = null;

        if (texts.length == 1) {
            backGround = style.singleItemBackground;
        } else if (texts.length == 2) {
            switch (position) {
                case 0:
                    backGround = style.topItemBackground;
                    break;
                case 1:
                    backGround = style.bottomItemBackground;
                    break;
            }
        } else if (texts.length > 2) {
            if (position == 0) {
                backGround = style.topItemBackground;
            } else if (position == texts.length - 1) {
                backGround = style.bottomItemBackground;
            } else {
                backGround = style.getDefaultItemBackground();
            }
        }
        return backGround;
    }

    private Animation createShowAnimation() {
        // Moves the view from one own height below its place up to its place, in 300 ms.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(300);
        return anim;
    }

    private Animation createFadeInAnimation() {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        return anim;
    }

    /**
     * Reverses the show slide; fillAfter keeps the column below the screen until the delayed
     * dismiss runs.
     */
    private Animation createHideAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(300);
        anim.setFillAfter(true);
        return anim;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * Also stores overlayView and itemContainer, which the animation and button code use
     * afterwards. The overlay is added first, so the item column draws above it and gets taps on
     * its own area.
     */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.BOTTOM;
        root.setLayoutParams(rootParams);

        overlayView = new View(context);
        overlayView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        // Alpha 136 of 255 is about 53% opaque black.
        overlayView.setBackgroundColor(Color.argb(136, 0, 0, 0));
        // onClick matches this id to tell overlay taps from button taps.
        overlayView.setId(10);
        overlayView.setOnClickListener(this);

        itemContainer = new LinearLayout(context);
        FrameLayout.LayoutParams itemsParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsParams.gravity = Gravity.BOTTOM;
        itemContainer.setLayoutParams(itemsParams);
        itemContainer.setOrientation(LinearLayout.VERTICAL);

        root.addView(overlayView);
        root.addView(itemContainer);
        return root;
    }

    /**
     * Appends one button per item, then the cancel button, to the column. It does not clear the
     * column first, so each call adds another set.
     */
    private void addButtons() {
        if (itemTexts != null && itemTexts.size() > 0) {
            for (int i = 0; i < itemTexts.size(); i++) {
                Button btn = new Button(context);
                // Item i gets id 101 + i, and onClick turns it back into i; for example, the third
                // item has i = 2 and id 103.
                btn.setId(100 + (i + 1));
                btn.setOnClickListener(this);
                // Rebuilt on each pass; pickBackground only needs its length and the current
                // position.
                String[] itemNames = (String[]) itemTexts.toArray(new String[itemTexts.size()]);
                Drawable bg = pickBackground(itemNames, i);
                btn.setBackgroundDrawable(bg);
                btn.setText((CharSequence) itemTexts.get(i));
                btn.setTextColor(style.itemTextColor);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
                // Every item after the first gets itemSpacing as its top margin, which shows as a
                // gap between backgrounds.
                if (i > 0) {
                    LinearLayout.LayoutParams dividerParams = createItemLayoutParams();
                    dividerParams.topMargin = style.itemSpacing;
                    itemContainer.addView(btn, dividerParams);
                } else {
                    itemContainer.addView(btn);
                }
            }
        }

        // The cancel button sits below the items, separated by cancelMargin, and uses the cancel
        // style's colors with bold text.
        Button btn = new Button(context);
        btn.getPaint().setFakeBoldText(true);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
        btn.setId(100);
        btn.setBackgroundDrawable(style.cancelButtonBackground);
        btn.setText(cancelText);
        btn.setTextColor(style.cancelTextColor);
        btn.setOnClickListener(this);

        LinearLayout.LayoutParams cancelParams = createItemLayoutParams();
        cancelParams.topMargin = style.cancelMargin;
        itemContainer.addView(btn, cancelParams);

        itemContainer.setBackgroundDrawable(style.containerBackground);
        // outerPadding is applied on all four sides of the column around every button.
        itemContainer.setPadding(style.outerPadding, style.outerPadding, style.outerPadding, style.outerPadding);
    }

    private void startHideAnimations() {
        Animation hideAnim = createHideAnimation();
        itemContainer.startAnimation(hideAnim);
        Animation fadeOut = createFadeOutAnimation();
        overlayView.startAnimation(fadeOut);
    }

    /**
     * Starts from the ActionSheetStyle defaults and overrides each value the theme supplies.
     * Indexes 0 to 5 are drawables, kept only when not null. Indexes 6 to 11 are colors and sizes
     * that fall back to the current default. The indexes follow the attribute order of
     * R.styleable.ActionSheetIos.
     */
    private ActionSheetStyle loadStyle() {
        ActionSheetStyle style = new ActionSheetStyle(this, context);

        TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.ActionSheetIos,
                R.attr.actionSheetStyle, 0);
        Drawable container = a.getDrawable(0);
        if (container != null) {
            style.containerBackground = container;
        }

        Drawable cancelBtn = a.getDrawable(1);
        if (cancelBtn != null) {
            style.cancelButtonBackground = cancelBtn;
        }

        Drawable topItem = a.getDrawable(2);
        if (topItem != null) {
            style.topItemBackground = topItem;
        }

        Drawable defaultItem = a.getDrawable(3);
        if (defaultItem != null) {
            style.defaultItemBackground = defaultItem;
        }

        Drawable bottomItem = a.getDrawable(4);
        if (bottomItem != null) {
            style.bottomItemBackground = bottomItem;
        }

        Drawable singleItem = a.getDrawable(5);
        if (singleItem != null) {
            style.singleItemBackground = singleItem;
        }

        style.cancelTextColor = a.getColor(6, style.cancelTextColor);
        style.itemTextColor = a.getColor(7, style.itemTextColor);
        // getDimension returns float pixels; the cast drops the fraction, so 20.7 px becomes 20.
        style.outerPadding = (int) a.getDimension(8, style.outerPadding);
        style.itemSpacing = (int) a.getDimension(9, style.itemSpacing);
        style.cancelMargin = (int) a.getDimension(10, style.cancelMargin);
        style.textSize = a.getDimensionPixelSize(11, (int) style.textSize);
        // The TypedArray must be recycled after reading, and it cannot be used afterwards.
        a.recycle();

        return style;
    }

    public ActionSheetDialog setOnItemClickListener(OptionListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public ActionSheetDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ActionSheetDialog setOverlayCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Null or empty input adds nothing, not even the cancel button. Each other call appends a
     * fresh set of buttons to the same column.
     */
    public ActionSheetDialog setItems(String... itemTexts) {
        if (itemTexts != null && itemTexts.length != 0) {
            this.itemTexts = Arrays.asList(itemTexts);
            addButtons();
        }
        return this;
    }

    /**
     * Hides the soft keyboard of the currently focused view before the sheet covers it. The
     * animations are set here, before the views are attached, and they play when the views are
     * first drawn after display.
     */
    public void initView() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View focusView = ((Activity) context).getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }

        style = loadStyle();
        contentView = buildContentView();

        Animation overlayAnim = createFadeInAnimation();
        overlayView.startAnimation(overlayAnim);

        Animation contentAnim = createShowAnimation();
        itemContainer.startAnimation(contentAnim);
    }

    public LinearLayout.LayoutParams createItemLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * show runs before setContentView on each display. readyToShow keeps a second call from
     * repeating it while the sheet is up.
     */
    public void display() {
        if (readyToShow) {
            this.show();
            getWindow().setContentView(contentView);
            readyToShow = false;
        }
    }

    /**
     * The 300 ms delay matches the animation length, so dismiss runs after the slide-out ends.
     * readyToShow flips at once, so a call made during that delay does nothing.
     */
    public void hideWithAnimation() {
        if (!readyToShow) {
            // Starts the hide animations on the views, then dismisses once they have run.
            startHideAnimations();
            itemContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);
            readyToShow = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, the Back key's too, lets display show the sheet again.
        readyToShow = true;
    }

    /**
     * An overlay tap on a sheet that is not cancelable returns before hiding. Every other click
     * starts hiding first. Overlay and cancel taps stop there, and item ids become zero-based
     * indexes, so id 101 reports 0. The listener runs while the hide animation is still playing.
     */
    @Override
    public void onClick(View v) {
        boolean canceledOnTouchOutside = v.getId() == 10 && !cancelable;
        if (canceledOnTouchOutside) {
            return;
        }

        hideWithAnimation();

        boolean ignore = v.getId() == 100 || v.getId() == 10;
        if (ignore) {
            return;
        }

        if (itemListener != null) {
            itemListener.onOptionSelected(v.getId() - 100 - 1);
        }
        itemNotChosen = false;
    }
}
