/*
 * Single-line text view that scrolls overlong text as an endless marquee without ever taking
 * focus. Every constructor applies the same settings, and isFocused is overridden so the marquee
 * keeps running.
 */
package com.telmelix.smokingtracker.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyMarqueeSettings();
    }

    public final void applyMarqueeSettings() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setHorizontallyScrolling(true);
        // Selection is what starts the marquee here, since the view can never gain real focus.
        setSelected(true);
    }

    // Always report focus so the marquee keeps scrolling.
    @Override
    public final boolean isFocused() {
        return true;
    }

    public MarqueeTextView(Context context) {
        super(context, null);
        applyMarqueeSettings();
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyMarqueeSettings();
    }
}
