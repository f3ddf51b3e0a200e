// Stand-in for MPAndroidChart's PieChart: not served by any registry here; only the members this app calls.
// Draws the slices, their values and labels, the hole and the center text; no touch handling or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    /**
     * The description and legend are kept only for the calls that configure them. onDraw never
     * draws either, while MPAndroidChart renders both when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;          // percent of the pie radius
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;  // dp
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(12f * density());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setMaxAngle(float angle) {
        maxAngle = angle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Stored only: nothing in this stub reads rotationEnabled or highlightPerTapEnabled. In
     * MPAndroidChart these decide whether dragging spins the chart and whether a tap highlights a
     * slice.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    // No animation: the chart is simply drawn in its final state.
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;

        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0f;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.abs(set.getEntryForIndex(i).getValue());
            }
        }
        if (total > 0f) {
            // Gap between slices, as an angle at the outer edge.
            float gap = set.getEntryCount() > 1
                    ? (float) Math.toDegrees(set.getSliceSpace() * density() / radius) : 0f;
            float start = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getValue()) / total * maxAngle;
                if (sweep > 0f) {
                    slicePaint.setColor(set.getColor(i));
                    canvas.drawArc(oval, start + gap / 2f, Math.max(sweep - gap, 0.5f), true, slicePaint);
                    drawSliceText(canvas, e, cx, cy, (radius + holeR) / 2f, start + sweep / 2f);
                }
                start += sweep;
            }
        }

        if (drawHole && holeR > 0f) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, slicePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            int textWidth = (int) Math.max(1f, (holeR > 0f ? holeR : radius) * 1.4f);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), centerPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    // The value on one line and the entry's label under it, at the middle of the slice.
    private void drawSliceText(Canvas canvas, PieEntry e, float cx, float cy, float r, float angle) {
        double rad = Math.toRadians(angle);
        float x = cx + (float) (r * Math.cos(rad));
        float y = cy + (float) (r * Math.sin(rad));
        float v = e.getValue();
        String value = v == (int) v ? String.valueOf((int) v) : String.format("%.1f", v);

        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density());
        canvas.drawText(value, x, y, textPaint);
        if (e.getLabel() != null && e.getLabel().length() > 0) {
            textPaint.setColor(entryLabelColor);
            textPaint.setTextSize(entryLabelTextSize * density());
            canvas.drawText(e.getLabel(), x, y + textPaint.getTextSize(), textPaint);
        }
    }
}
