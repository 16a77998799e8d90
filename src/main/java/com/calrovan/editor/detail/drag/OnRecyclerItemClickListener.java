/*
 * Turns touches on a RecyclerView into item click and long-click callbacks that subclasses
 * implement. Each intercepted event is fed to a gesture detector. Its listener finds the child
 * view under the tap or long-press point and passes that child's ViewHolder to onItemClick or
 * onItemLongClick. Interception always returns false, so the list keeps scrolling and its children
 * keep their own touch handling.
 */
package com.calrovan.editor.detail.drag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetectorCompat mGestureDetector;
    public RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        mGestureDetector.onTouchEvent(e);
        // Returning false only observes the event and never takes the gesture away from the list.
        return false;

    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }


    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {

            // The coordinates are relative to the RecyclerView. A touch between or past the items
            // finds no child, so no callback fires.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
                onItemLongClick(childViewHolder);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(childViewHolder);
            }
            // Returns true for every single tap, even one that landed on no item.
            return  true;
        }

    }


}
