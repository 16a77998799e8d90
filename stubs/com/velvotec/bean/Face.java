// Stand-in for the closed face SDK's com.velvotec.bean.Face: the landmark points of one face.
package com.velvotec.bean;

public class Face {
    private float[] points;

    /** x, y pairs in pixels of the picture that was searched. */
    public float[] getPoints() {
        return points;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }
}
