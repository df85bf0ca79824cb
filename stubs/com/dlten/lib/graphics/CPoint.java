// Stand-in for com.dlten.lib.graphics.CPoint of the graphics library, which is not to be had.
package com.dlten.lib.graphics;

public class CPoint {
	public float x;
	public float y;

	public CPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CPoint(CPoint pt) {
		this(pt.x, pt.y);
	}
}
