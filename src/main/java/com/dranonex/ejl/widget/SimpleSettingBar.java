/*
 * Builds a horizontal settings row entirely in code: an optional icon, a title that takes all
 * spare width, a message text and a trailing arrow glyph, in that left-to-right order. The
 * constructor first creates and adds the four children, then reads the XML attributes into them.
 * Because of that order, setName, setMsg and setIconUrl work on the same views afterwards and
 * simply overwrite whatever the attributes set.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.utils.GlideUtils;

/**
 * 设置项：左侧图标和标题，右侧信息和箭头
 * 属性：barIcon, barTitle, barMsg, barShowArrow（默认显示箭头）
 */
public class SimpleSettingBar extends LinearLayout {
    /**
     * Set to GONE in the constructor when no barIcon resource is given. setIconUrl makes it
     * visible again before loading.
     */
    private ImageView iconView;
    private TextView titleView;
    private TextView msgView;
    private TextView arrowView;

    public SimpleSettingBar(Context context) {
        this(context, null);
    }

    public SimpleSettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converted once from dp so the padding scales with screen density. For example, at
        // density 2.0 the 12 dp becomes 24 px on every side.
        int padding = dpToPx(12);
        setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        int iconSize = dpToPx(24);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        iconLp.setMargins(0, 0, dpToPx(10), 0);
        addView(iconView, iconLp);

        titleView = new TextView(context);
        titleView.setTextColor(0xff333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A width of 0 with weight 1 lets the title absorb all leftover space, which pushes the
        // message and the arrow to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        msgView = new TextView(context);
        msgView.setTextColor(0xff999999);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(msgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new TextView(context);
        arrowView.setText("\u203a");
        arrowView.setTextColor(0xff999999);
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.setMargins(dpToPx(6), 0, 0, 0);
        addView(arrowView, arrowLp);

        // The one-argument constructor passes a null attrs. The reads below then return their
        // defaults: no icon, null texts and a visible arrow.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleSettingBar);
        int iconRes = a.getResourceId(R.styleable.SimpleSettingBar_barIcon, 0);
        // A resource id of 0 is the fallback meaning barIcon was not set. The icon is then removed
        // from layout rather than leaving an empty 24 dp slot plus its 10 dp margin.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(GONE);
        }
        titleView.setText(a.getString(R.styleable.SimpleSettingBar_barTitle));
        msgView.setText(a.getString(R.styleable.SimpleSettingBar_barMsg));
        arrowView.setVisibility(a.getBoolean(R.styleable.SimpleSettingBar_barShowArrow, true) ? VISIBLE : GONE);
        // Recycled only after every attribute has been read; the array must not be used after this
        // call.
        a.recycle();
    }

    /**
     * 标题
     */
    public void setName(String name) {
        titleView.setText(name);
    }

    /**
     * 网络图标
     */
    public void setIconUrl(String url) {
        // Visibility is restored first because the constructor may have set the icon GONE when no
        // barIcon was given.
        iconView.setVisibility(VISIBLE);
        GlideUtils.loadImage(getContext(), iconView, url);
    }

    /**
     * 右侧信息
     */
    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    private int dpToPx(int dp) {
        // The cast truncates toward zero, so fractional results round down. For example, 6 dp at
        // density 1.33 gives 7.98, which becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
