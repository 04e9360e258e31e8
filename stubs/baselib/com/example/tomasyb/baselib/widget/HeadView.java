/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls. A title bar: a back control that finishes its activity, the title, and a menu.
 */
package com.example.tomasyb.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeadView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private OnMenuListener menuListener;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1565C0);
        back = addText("返回", 0);
        title = addText("", 1);
        menu = addText("", 0);
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
        menu.setOnClickListener(v -> {
            if (menuListener != null) {
                menuListener.onClickMenu(v);
            }
        });
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setPadding(32, 32, 32, 32);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackHidden(boolean hidden) {
        back.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setMenuHidden(boolean hidden) {
        menu.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setMenuTextDrawableLeft(int resId) {
        menu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }

    public interface OnMenuListener {
        void onClickMenu(View v);
    }
}
