/*
 * A mutable record that a gesture updates while tracking a finger. pointerId starts at −1, and
 * reset returns it there; callers compare getPointerId() with getIdlePointerId() to tell whether a
 * finger is being followed.
 */
package app.androidx;

/**
 * One finger followed by a gesture: its pointer id and last position.
 */
public final class TouchPointer {
    private static final int IDLE_POINTER_ID = -1;

    private int pointerId = IDLE_POINTER_ID;
    private float x;
    private float y;

    public int getPointerId() {
        return pointerId;
    }

    public void setPointerId(int pointerId) {
        this.pointerId = pointerId;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getIdlePointerId() {
        return IDLE_POINTER_ID;
    }

    public void reset() {
        pointerId = IDLE_POINTER_ID;
        x = 0f;
        y = 0f;
    }
}
