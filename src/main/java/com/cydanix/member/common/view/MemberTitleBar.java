/*
 * Builds a fixed-height title bar entirely in code. The constructor creates a back image at the
 * start, a centred single-line title, a right text and a right image that both start hidden, and a
 * bottom divider. onMeasure then pins the height. Pages reach the children through the getters or
 * change them through the setters, which return the bar so calls can be chained. The right-hand
 * setters also show or hide their view depending on the value passed.
 */
package com.cydanix.member.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The member pages' title bar: a back image on the left, a centred title, a text or image action on
 * the right, and a thin divider along the bottom.
 */
public class MemberTitleBar extends RelativeLayout {
    /**
     * All five children are created once in the constructor and never replaced, so the views the
     * getters hand out stay valid for the bar's lifetime.
     */
    private final ImageView leftImg;
    private final TextView middleTitle;
    private final TextView rightTxt;
    private final ImageView rightImg;
    private final View bottomDivide;

    public MemberTitleBar(Context context) { this(context, null); }

    public MemberTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // h is 48dp converted to pixels. It sizes the square back and right images, the right
        // text's height and the bar's minimum height.
        int h = dp(48);
        leftImg = new ImageView(context);
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        leftImg.setImageResource(android.R.drawable.ic_menu_revert);
        LayoutParams lp = new LayoutParams(h, h);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImg, lp);

        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.parseColor("#303030"));
        middleTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(middleTitle, lp);

        rightTxt = new TextView(context);
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTxt.setTextColor(Color.parseColor("#606060"));
        rightTxt.setGravity(Gravity.CENTER);
        rightTxt.setPadding(dp(16), 0, dp(16), 0);
        rightTxt.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightTxt, lp);

        rightImg = new ImageView(context);
        rightImg.setScaleType(ImageView.ScaleType.CENTER);
        rightImg.setVisibility(GONE);
        // The right image takes the same end-aligned place as the right text, and setRightText and
        // setRightImg each switch only their own view.
        lp = new LayoutParams(h, h);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImg, lp);

        bottomDivide = new View(context);
        bottomDivide.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Integer division keeps the divider at half a dp, but never under one pixel: density 1
        // gives 1/2 = 0, raised to 1, while density 4 gives 4/2 = 2.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomDivide, lp);
        setMinimumHeight(h);
    }

    /** Wrapping its content, the bar is 48dp high: the bottom-aligned divider would stretch it over the whole page. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY height from the parent is kept; AT_MOST and UNSPECIFIED are both
        // replaced by exactly 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The cast truncates toward zero, so at density 2.625 dp(48) is 126 and dp(1) is 2.
     */
    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density); }

    /**
     * getLeftImg and getLeftImage return the same view, as do getMiddleTitle and getMiddleTxt
     * below.
     */
    public ImageView getLeftImg() { return leftImg; }
    public ImageView getLeftImage() { return leftImg; }
    public TextView getMiddleTitle() { return middleTitle; }
    public TextView getMiddleTxt() { return middleTitle; }
    /** The bar itself: pages set its background through this name. */
    public MemberTitleBar getTitleLayout() { return this; }
    public TextView getRightTxt() { return rightTxt; }
    public ImageView getRightImg() { return rightImg; }

    public MemberTitleBar setMiddleTitle(String title) { middleTitle.setText(title); return this; }

    public MemberTitleBar setRightText(String text) {
        rightTxt.setText(text);
        // Null or empty text hides the right text, and any other text shows it.
        rightTxt.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    public MemberTitleBar setRightImg(int resId) {
        rightImg.setImageResource(resId);
        // A resource id of 0 hides the right image, and any other id shows it.
        rightImg.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }

    /**
     * Takes a colour resource id, not an ARGB value; Context.getColor resolves it and throws
     * Resources.NotFoundException for an unknown id.
     */
    public MemberTitleBar setBarBackgroundColor(int colorRes) { setBackgroundColor(getContext().getColor(colorRes)); return this; }

    /**
     * Takes a View visibility constant; hiding the divider leaves the bar's 48dp height unchanged.
     */
    public MemberTitleBar setBottomDivideWithVisibility(int visibility) { bottomDivide.setVisibility(visibility); return this; }
}
