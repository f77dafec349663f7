/*
 * setValue stores a reading and invalidates the view. onDraw then rebuilds the whole dial from
 * that value and the current view size each time, reusing the two paints and the one rect across
 * draws.
 */
package com.example.benetech.littlenoise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.benetech.littlenoise.R;

/**
 * Dial of the live level: a grey background arc, a green arc for the value on a 0-140 dB scale,
 * and the value with one decimal in the middle.
 */
public class DialProgress extends View {
    private static final float MAX_VALUE = 140;
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private Paint arcPaint, textPaint;
    private RectF rectF = new RectF();
    private float value;

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.textgreen));
    }

    public void setValue(float dB) {
        value = dB;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 15;
        // The dial is a centred square as wide as the shorter side, and the arc's rect is inset by
        // one stroke width on each side so the thick arc stays inside it; e.g. a 300×400 view
        // gives size 300, stroke 20 and a 260-pixel rect starting at (20, 70).
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        rectF.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(rectF, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(getResources().getColor(R.color.textgreen));
        // The value is clamped to 0-140 before scaling, so 70 dB sweeps 135 degrees and anything
        // above 140 fills all 270 degrees, while the text below still shows the unclamped value.
        float ratio = Math.max(0, Math.min(value, MAX_VALUE)) / MAX_VALUE;
        canvas.drawArc(rectF, START_ANGLE, SWEEP_ANGLE * ratio, false, arcPaint);
        textPaint.setTextSize(size / 5);
        canvas.drawText(String.format("%.1f", value) + "dB", getWidth() / 2f,
                getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
