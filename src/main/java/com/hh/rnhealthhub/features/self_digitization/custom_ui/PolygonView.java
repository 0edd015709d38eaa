package com.hh.rnhealthhub.features.self_digitization.custom_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hh.rnhealthhub.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page outline drawn over the scanned photo: four corners joined by lines, each corner
 * draggable. Keys are 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, and points are in
 * pixels of the photo, which sits inside this view with R.dimen.scanPadding on every side.
 */
public class PolygonView extends View {

    private final Map<Integer, PointF> points = new HashMap<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float handleRadius;
    private int draggedKey = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = getResources().getDimension(R.dimen.scanPadding);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(0, 176, 202));
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.rgb(0, 176, 202));
        handlePaint.setAlpha(200);
    }

    /**
     * Copies the points, so later changes to the given map do not move the outline.
     */
    public void setPoints(Map<Integer, PointF> pointFMap) {
        points.clear();
        if (pointFMap != null) {
            for (Map.Entry<Integer, PointF> entry : pointFMap.entrySet()) {
                points.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
            }
        }
        invalidate();
    }

    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            copy.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        return copy;
    }

    /**
     * Sorts corners around their centre: left of it and above is top-left, and so on. Two points in
     * the same quarter share a key, so the map then holds fewer than four entries.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> pointFS) {
        Map<Integer, PointF> ordered = new HashMap<>();
        if (pointFS == null || pointFS.isEmpty()) {
            return ordered;
        }
        float centerX = 0;
        float centerY = 0;
        for (PointF point : pointFS) {
            centerX += point.x;
            centerY += point.y;
        }
        centerX /= pointFS.size();
        centerY /= pointFS.size();
        for (PointF point : pointFS) {
            int key;
            if (point.x < centerX && point.y < centerY) {
                key = 0;
            } else if (point.x > centerX && point.y < centerY) {
                key = 1;
            } else if (point.x < centerX && point.y > centerY) {
                key = 2;
            } else {
                key = 3;
            }
            ordered.put(key, point);
        }
        return ordered;
    }

    /**
     * Valid when all four corners are there and each lies on its own side of its neighbours: top
     * corners above the bottom ones, left corners left of the right ones.
     */
    public boolean isValidShape(Map<Integer, PointF> pointFMap) {
        if (pointFMap == null || pointFMap.size() != 4) {
            return false;
        }
        PointF topLeft = pointFMap.get(0);
        PointF topRight = pointFMap.get(1);
        PointF bottomLeft = pointFMap.get(2);
        PointF bottomRight = pointFMap.get(3);
        if (topLeft == null || topRight == null || bottomLeft == null || bottomRight == null) {
            return false;
        }
        return topLeft.x < topRight.x && bottomLeft.x < bottomRight.x
                && topLeft.y < bottomLeft.y && topRight.y < bottomRight.y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        drawEdge(canvas, 0, 1);
        drawEdge(canvas, 1, 3);
        drawEdge(canvas, 3, 2);
        drawEdge(canvas, 2, 0);
        for (PointF point : points.values()) {
            canvas.drawCircle(point.x + padding, point.y + padding, handleRadius, handlePaint);
        }
    }

    private void drawEdge(Canvas canvas, int from, int to) {
        PointF start = points.get(from);
        PointF end = points.get(to);
        if (start != null && end != null) {
            canvas.drawLine(start.x + padding, start.y + padding, end.x + padding, end.y + padding, linePaint);
        }
    }

    /**
     * Drags the corner nearest the touch, within twice the handle radius, and keeps it on the photo.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - padding;
        float y = event.getY() - padding;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedKey = nearestKey(x, y);
                return draggedKey != -1;
            case MotionEvent.ACTION_MOVE:
                if (draggedKey != -1) {
                    float maxX = Math.max(0, getWidth() - 2 * padding);
                    float maxY = Math.max(0, getHeight() - 2 * padding);
                    points.get(draggedKey).set(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = draggedKey != -1;
                draggedKey = -1;
                return handled;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestKey(float x, float y) {
        int nearest = -1;
        float best = 2 * handleRadius;
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            float distance = (float) Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
            if (distance <= best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }
}
