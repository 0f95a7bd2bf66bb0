/*
 * Turns raw touches into four swipe callbacks: onTouch hands every event to a GestureDetector
 * whose listener classifies each fling, and subclasses override only the empty onSwipe methods
 * they need.
 */
package com.lanmelix.lovesmsmessages;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// Reports a fling past SWIPE_MIN in distance and speed as a swipe along its main direction.
public class OnSwipeTouchListener implements View.OnTouchListener {
	static final int SWIPE_MIN = 100;
	protected final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event keeps the rest of the gesture coming to the detector;
				// without it onFling would never fire.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				float dx = e2.getX() - e1.getX(), dy = e2.getY() - e1.getY();
				boolean horizontal = Math.abs(dx) > Math.abs(dy);
				float d = horizontal ? dx : dy, v = horizontal ? velocityX : velocityY;
				// Ties count as vertical, and both distance and speed along the main axis must
				// exceed 100: a 150 px drag at 80 px/s is ignored.
				if (Math.abs(d) <= SWIPE_MIN || Math.abs(v) <= SWIPE_MIN) {
					return false;
				}
				if (horizontal) {
					if (d > 0) onSwipeRight(); else onSwipeLeft();
				} else {
					// Screen y grows downward, so a positive dy is a swipe toward the bottom.
					if (d > 0) onSwipeBottom(); else onSwipeTop();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeTop() {
	}

	public void onSwipeBottom() {
	}
}
