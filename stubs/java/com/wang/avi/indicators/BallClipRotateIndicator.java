// Stand-in for AVLoadingIndicatorView (com.wang.avi): a rotating open ring.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.Indicator;

public class BallClipRotateIndicator extends Indicator {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        float r = Math.min(getBounds().width(), getBounds().height()) / 2f - 6;
        float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.save();
        // Only rotates, one turn per cycle; the library's ring also scales.
        canvas.rotate(fraction * 360, cx, cy);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -45, 270, false, paint);
        canvas.restore();
    }
}
