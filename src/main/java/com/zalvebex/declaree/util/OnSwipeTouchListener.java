/*
 * A touch listener that feeds every event to a GestureDetector. A fling that is mostly horizontal,
 * longer than SWIPE_DISTANCE pixels and faster than SWIPE_VELOCITY calls onSwipeRight or
 * onSwipeLeft. Subclasses override those two empty methods.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Turns horizontal flings on a view into onSwipeLeft / onSwipeRight. */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    protected final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes onTouch consume it, so the view keeps
                // sending the rest of the gesture and onFling can fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector did not see the down event.
                if (e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                // E.g. dx 150, dy 40 and velocity 500 count as a swipe; dx 80 does not, since it
                // is under the distance of 100.
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    // A positive dx means the finger moved to the right.
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's answer decides whether the view consumes the event.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
