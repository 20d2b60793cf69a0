// Stand-in for the scanner SDK (net.syvodor.snap.ui.PolygonView): draws the document polygon the contour detector reports).
package net.syvodor.snap.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import net.syvodor.snap.camera.ContourDetectorFrameHandler;

import java.util.Collections;
import java.util.List;

public class PolygonView extends View implements ContourDetectorFrameHandler.ResultHandler {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile List<PointF> polygon = Collections.emptyList();

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    @Override
    public boolean handleResult(ContourDetectorFrameHandler.DetectedFrame detectedFrame) {
        polygon = detectedFrame.polygon;
        postInvalidate();
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<PointF> points = polygon;
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float x = points.get(i).x * getWidth();
            float y = points.get(i).y * getHeight();
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
