/*
 * Converts a view's touches into TouchEvents and buffers them for the game loop. onTouch runs on
 * the UI thread and getTouchEvents on the render thread, so both lock this object. getTouchEvents
 * returns a copy and empties the buffer, so each event is seen only once.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.androidgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Buffers the touches on a view until the game asks for them. */
public class AndroidInput implements Input, View.OnTouchListener {
    final List<TouchEvent> buffer = new ArrayList<TouchEvent>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // Keeps down, move, up and cancel. Other actions, such as an extra finger going down, are
        // consumed without an event.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touchEvent.type = TouchEvent.TOUCH_DOWN;
            break;
        case MotionEvent.ACTION_MOVE:
            touchEvent.type = TouchEvent.TOUCH_DRAGGED;
            break;
        case MotionEvent.ACTION_UP:
        // A cancel is reported as an up, so a cancelled gesture still ends.
        case MotionEvent.ACTION_CANCEL:
            touchEvent.type = TouchEvent.TOUCH_UP;
            break;
        default:
            return true;
        }
        // Coordinates are view pixels from the top-left, truncated to int; Camera2D.touchToWorld
        // converts them later.
        touchEvent.x = (int) event.getX();
        touchEvent.y = (int) event.getY();
        synchronized (this) {
            buffer.add(touchEvent);
        }
        // Returning true keeps the view sending the rest of the gesture.
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = new ArrayList<TouchEvent>(buffer);
        buffer.clear();
        return events;
    }
}
