// Stand-in for AVLoadingIndicatorView (com.wang.avi): three balls pulsing in turn (the default style).
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

public class BallPulseIndicator extends Indicator {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        float r = Math.min(getBounds().width() / 6f, getBounds().height() / 2f);
        float cy = getBounds().exactCenterY();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 3; i++) {
            float phase = (fraction + 1f - i / 3f) % 1f;
            float scale = 0.4f + 0.6f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(getBounds().left + r * (2 * i + 1), cy, r * scale * 0.8f, paint);
        }
    }
}
