/*
 * Custom view that draws a line chart of quantities for a daily, weekly, monthly or yearly
 * interval. setData stores a primary list and a secondary list of GraphEntry items with their
 * interval and invalidates, and onDraw renders them. The y scale runs from 0 to the largest
 * quantity in either list, with up to labelCount value labels on the left axis. Only entries with
 * a positive quantity become points. They are spaced evenly along x in list order: primary points
 * come first with grey solid segments, then secondary points with dashed segments in the theme's
 * on-surface colour. Each point, or every second point when there are more than ten, gets a
 * rotated date label formatted for the interval.
 */
package com.telmelix.smokingtracker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.model.GraphEntry;
import com.telmelix.smokingtracker.type.GraphInterval;

import java.time.DayOfWeek;
import java.time.Month;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import unnamed.DateLabels;

public final class GraphView extends View {
    public final Paint axisPaint;
    public final float pointRadius;
    public final Paint dashedLinePaint;
    public GraphInterval interval;
    /**
     * Number of y-axis labels attempted; the constructor sets it to 5 and setData writes it back
     * unchanged.
     */
    public int labelCount;
    public final float paddingBottom;
    public final float paddingLeft;
    public final float paddingRight;
    public final float paddingTop;
    public List primaryEntries;
    public final Paint pointPaint;
    public List secondaryEntries;
    public final Paint secondaryPointPaint;
    public final Paint textPaint;

    /**
     * Default-argument constructor: when bit 2 of mask is set, attributeSet is dropped and null is
     * passed on.
     */
    public GraphView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        boolean isEmpty = this.primaryEntries.isEmpty();
        Paint paint = this.textPaint;
        // The centred info message appears only when both lists are empty; lists whose quantities
        // are all zero still get axes and value labels but no points.
        if (isEmpty && this.secondaryEntries.isEmpty()) {
            String infoText = getContext().getString(R.string.graph_view_info);
            infoText.getClass();
            canvas.drawText(infoText, (((float) getWidth()) - paint.measureText(infoText)) / 2.0f, ((float) getHeight()) / 2.0f, paint);
            return;
        }
        float width = (((float) getWidth()) - this.paddingLeft) - this.paddingRight;
        float height = (((float) getHeight()) - this.paddingTop) - this.paddingBottom;
        // Largest primary quantity, or null for an empty list, which then counts as 0 in the
        // overall max.
        Iterator iterator = this.primaryEntries.iterator();
        Integer primaryMax;
        if (!iterator.hasNext()) {
            primaryMax = null;
        } else {
            primaryMax = ((GraphEntry) iterator.next()).getQuantity();
            while (iterator.hasNext()) {
                Integer quantity = ((GraphEntry) iterator.next()).getQuantity();
                if (primaryMax.compareTo(quantity) < 0) {
                    primaryMax = quantity;
                }
            }
        }
        int primaryMaxValue = primaryMax != null ? primaryMax.intValue() : 0;
        Iterator secondaryIterator = this.secondaryEntries.iterator();
        Integer secondaryMax;
        if (!secondaryIterator.hasNext()) {
            secondaryMax = null;
        } else {
            secondaryMax = ((GraphEntry) secondaryIterator.next()).getQuantity();
            while (secondaryIterator.hasNext()) {
                Integer quantity = ((GraphEntry) secondaryIterator.next()).getQuantity();
                if (secondaryMax.compareTo(quantity) < 0) {
                    secondaryMax = quantity;
                }
            }
        }
        int max = Math.max(primaryMaxValue, secondaryMax != null ? secondaryMax.intValue() : 0);
        // Clamping to 1 keeps the divisions by max below from dividing by zero when every quantity
        // is 0.
        if (max < 1) {
            max = 1;
        }
        float axisX = this.paddingLeft;
        Paint axisPaint = this.axisPaint;
        canvas.drawLine(axisX, this.paddingTop, axisX, this.paddingTop + height, axisPaint);
        float axisY = this.paddingTop + height;
        canvas.drawLine(axisX, axisY, axisX + width, axisY, axisPaint);
        if (max != 0) {
            // Y position of every whole value from 0 up to max.
            ArrayList levels = new ArrayList();
            // levels holds max + 1 y positions, from the x axis (level 0) up to paddingTop (level
            // max). For max 4, height 400 and paddingTop 60 they are 460, 360, 260, 160 and 60.
            for (float level = 0.0f; level <= ((float) max); level += 1.0f) {
                levels.add(Float.valueOf((1.0f - level / ((float) max)) * height + this.paddingTop));
            }
            // labelStep spreads labelCount labels over the levels. With max 12 there are 13
            // levels, 13 / 5 = 2.6 rounds up to 3, and labels land on 12, 9, 6, 3 and 0.
            float ceil = (float) Math.ceil(((float) levels.size()) / ((float) this.labelCount));
            if (Float.isNaN(ceil)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            int labelStep = Math.round(ceil);
            if (labelStep < 1) {
                labelStep = 1;
            }
            int levelIndex = levels.size() - 1;
            int labels = this.labelCount;
            // Labels are placed from the top level down. Once levelIndex goes negative, getOrNull
            // returns null and the remaining iterations draw nothing; with max 3 and step 1, for
            // example, levels 3, 2, 1 and 0 are labelled and the fifth pass is skipped.
            for (int label = 0; label < labels; label++) {
                Float levelY = (Float) CollectionsKt.getOrNull(levels, levelIndex);
                if (levelY != null) {
                    float gridY = levelY.floatValue();
                    // max / (levels.size() - 1) is max / max, which is 1, so the printed value is
                    // the level index itself.
                    float labelValue = ((float) levelIndex) * (((float) max) / ((float) (levels.size() - 1)));
                    if (Float.isNaN(labelValue)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Each value is drawn 70 px left of the y axis and 10 px below its grid
                    // height.
                    canvas.drawText(String.valueOf(Math.round(labelValue)), this.paddingLeft - 70.0f, gridY + 10.0f, paint);
                    levelIndex -= labelStep;
                }
            }
        }
        ArrayList primaryPoints = new ArrayList();
        // Zero-quantity entries are dropped, so they leave no point and the remaining points close
        // up along x.
        for (Object next : this.primaryEntries) {
            if (((GraphEntry) next).getQuantity() > 0) {
                primaryPoints.add(next);
            }
        }
        ArrayList secondaryPoints = new ArrayList();
        for (Object next : this.secondaryEntries) {
            if (((GraphEntry) next).getQuantity() > 0) {
                secondaryPoints.add(next);
            }
        }
        // Secondary points follow the primary ones and are drawn dashed.
        List points = CollectionsKt.plus(primaryPoints, secondaryPoints);
        if (points.isEmpty()) {
            return;
        }
        // Points are spaced by position, not by date: 5 points over 920 px give stepX 230. A
        // single point sits on the y axis because segments is clamped to 1.
        float chartWidth = (((float) getWidth()) - this.paddingLeft) - this.paddingRight;
        int segments = points.size() - 1;
        if (segments < 1) {
            segments = 1;
        }
        float stepX = chartWidth / ((float) segments);
        int size = points.size();
        Number previousX = null;
        Number previousY = null;
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = points.get(position);
            position++;
            int nextIndex = index + 1;
            // Guards the running index against int overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GraphEntry entry = (GraphEntry) item;
            float x = ((float) index) * stepX + this.paddingLeft;
            // Float division scales the quantity against max: quantity 5, max 10, height 400 and
            // paddingTop 60 give 0.5 * 400 + 60 = 260.
            float y = (1.0f - (float) entry.getQuantity() / max) * height + this.paddingTop;
            // Every point from primaryPoints.size() onward is secondary. The segment leading into
            // a point uses that point's paint, so the link from the last primary point to the
            // first secondary point is already dashed.
            boolean isSecondary = index >= primaryPoints.size();
            Paint linePaint = isSecondary ? this.dashedLinePaint : axisPaint;
            Paint circlePaint = isSecondary ? this.secondaryPointPaint : this.pointPaint;
            if (previousX != null && previousY != null) {
                canvas.drawLine(previousX.floatValue(), previousY.floatValue(), x, y, linePaint);
            }
            // The circle is drawn after the incoming segment so the point sits on top of the line.
            canvas.drawCircle(x, y, this.pointRadius, circlePaint);
            // With more than ten points only even indices get a date label; for 12 points that is
            // indices 0, 2, 4, 6, 8 and 10.
            if (index % (points.size() > 10 ? 2 : 1) == 0) {
                String axisLabel;
                switch (this.interval) {
                    case DAILY:
                        Object[] formatArgs = {Integer.valueOf(entry.getDate().getHour())};
                        // Hour of the entry, padded to two digits: hour 9 becomes 09:00.
                        axisLabel = String.format(Locale.getDefault(), "%02d:00", formatArgs);
                        break;
                    case WEEKLY:
                        Context context = getContext();
                        context.getClass();
                        DayOfWeek dayOfWeek = entry.getDate().getDayOfWeek();
                        dayOfWeek.getClass();
                        int dayResId;
                        switch (dayOfWeek) {
                            case MONDAY:
                                dayResId = R.string.day_monday;
                                break;
                            case TUESDAY:
                                dayResId = R.string.day_tuesday;
                                break;
                            case WEDNESDAY:
                                dayResId = R.string.day_wednesday;
                                break;
                            case THURSDAY:
                                dayResId = R.string.day_thursday;
                                break;
                            case FRIDAY:
                                dayResId = R.string.day_friday;
                                break;
                            case SATURDAY:
                                dayResId = R.string.day_saturday;
                                break;
                            case SUNDAY:
                                dayResId = R.string.day_sunday;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        String dayName = context.getString(dayResId);
                        dayName.getClass();
                        // Keeps the first three characters of the localized day name.
                        axisLabel = StringsKt.take(dayName, 3);
                        break;
                    case MONTHLY:
                        Object[] monthlyArgs = {Integer.valueOf(entry.getDate().getDayOfMonth()), Integer.valueOf(entry.getDate().getMonthValue())};
                        // Day then month, each padded to two digits: day 5 of month 3 becomes
                        // 05.03.
                        axisLabel = String.format(Locale.getDefault(), "%02d.%02d", monthlyArgs);
                        break;
                    case YEARLY:
                        Context monthContext = getContext();
                        monthContext.getClass();
                        Month month = entry.getDate().getMonth();
                        month.getClass();
                        // The month name is likewise cut to its first three characters.
                        axisLabel = StringsKt.take(DateLabels.monthName(monthContext, month), 3);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                float labelWidth = paint.measureText(axisLabel);
                // The label baseline sits 60 px below the x axis, inside the 120 px bottom
                // padding.
                float labelY = axisY + 60.0f;
                // The canvas is rotated -45 degrees about the label position. Restoring in finally
                // undoes the rotation so later segments, points and labels are drawn upright even
                // if drawText throws.
                int saveCount = canvas.save();
                canvas.rotate(-45.0f, x, labelY);
                try {
                    canvas.drawText(axisLabel, x - (labelWidth / 2.0f), labelY, paint);
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }
            // This point becomes the start of the next segment.
            previousX = Float.valueOf(x);
            previousY = Float.valueOf(y);
            index = nextIndex;
        }
    }

    // Bit 2 of mask replaces the secondary entries with an empty list.
    public static void setData(GraphView view, List primaryEntries, List secondaryEntries, GraphInterval interval, int mask) {
        List entries = (mask & 2) != 0 ? CollectionsKt.emptyList() : secondaryEntries;
        // labelCount is read and written back unchanged; only the entries and the interval change.
        int labelCount = view.labelCount;
        interval.getClass();
        view.primaryEntries = primaryEntries;
        view.secondaryEntries = entries;
        view.interval = interval;
        view.labelCount = labelCount;
        // Schedules an onDraw pass with the new data.
        view.invalidate();
    }

    // Past entries solid, forecast entries dashed, with their interval.
    public void setData(Triple<List<GraphEntry>, List<GraphEntry>, GraphInterval> data) {
        // Mask 8 has bit 2 clear, so the triple's second list is kept as the secondary entries.
        setData(this, data.getFirst(), data.getSecond(), data.getThird(), 8);
    }

    public GraphView(Context context) {
        // Mask 2 makes the delegating constructor pass a null AttributeSet.
        this(context, null, 2, null);
    }

    public GraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.primaryEntries = CollectionsKt.emptyList();
        this.secondaryEntries = CollectionsKt.emptyList();
        this.labelCount = 5;
        this.interval = GraphInterval.WEEKLY;
        // Paddings, text size, stroke widths and point radius are raw pixel values with no density
        // scaling. The 80 px left padding leaves room for the value labels drawn 70 px left of the
        // axis.
        this.paddingLeft = 80.0f;
        this.paddingRight = 80.0f;
        this.paddingTop = 60.0f;
        this.paddingBottom = 120.0f;
        this.pointRadius = 12.0f;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedValue textColor = new TypedValue();
        // Text colour is resolved from the theme's colorOnSurface attribute rather than fixed.
        context.getTheme().resolveAttribute(R.attr.colorOnSurface, textColor, true);
        textPaint.setColor(textColor.data);
        textPaint.setTextSize(30.0f);
        this.textPaint = textPaint;
        Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(6.0f);
        axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint = axisPaint;
        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.GRAY);
        pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint = pointPaint;
        Paint dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedValue dashedColor = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorOnSurface, dashedColor, true);
        dashedLinePaint.setColor(dashedColor.data);
        dashedLinePaint.setStrokeWidth(6.0f);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        // Secondary segments use 15 px dashes with 10 px gaps, starting at phase 0.
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
        this.dashedLinePaint = dashedLinePaint;
        Paint secondaryPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedValue secondaryColor = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorOnSurface, secondaryColor, true);
        secondaryPointPaint.setColor(secondaryColor.data);
        secondaryPointPaint.setStyle(Paint.Style.FILL);
        this.secondaryPointPaint = secondaryPointPaint;
    }
}
