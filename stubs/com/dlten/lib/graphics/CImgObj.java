// Stand-in for com.dlten.lib.graphics.CImgObj of the graphics library, which is not to be had: one
// sprite on a PNG from the classpath, painted with Java2D onto the Graphics2D that the game window
// hands over with setGraphics before it draws.
package com.dlten.lib.graphics;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class CImgObj {
	private static Graphics2D m_g;

	private final BufferedImage m_img;
	private CPoint  m_pos = new CPoint(0, 0);
	private int     m_nAnchor = 34;
	private float   m_scaleX = 1.0f;
	private float   m_scaleY = 1.0f;
	private int     m_nRotate = 0;
	private boolean m_bVisible = true;

	public CImgObj(String strFile) {
		try {
			m_img = ImageIO.read(CImgObj.class.getResource(strFile));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void setGraphics(Graphics2D g) {
		m_g = g;
	}

	public void moveTo(CPoint pt) {
		m_pos = new CPoint(pt);
	}

	public CPoint getCenterPos() {
		return new CPoint(m_pos);
	}

	/** Bits: 16 left edge, 64 right edge, 32 centre across; 2 mid-height. */
	public void setAnchor(int nAnchor) {
		m_nAnchor = nAnchor;
	}

	public void setScaleX(float scale) {
		m_scaleX = scale;
	}

	public void setScaleY(float scale) {
		m_scaleY = scale;
	}

	/** Degrees, clockwise on screen. */
	public void rotateTo(int nRotate) {
		m_nRotate = nRotate;
	}

	public int getRotate() {
		return m_nRotate;
	}

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

	/** Scale and rotation act about the anchor point, which stands at the position. */
	public void draw() {
		if(!m_bVisible) return;
		int w = m_img.getWidth();
		float ax = w / 2.0f;
		if((m_nAnchor & 16) != 0) ax = 0;
		if((m_nAnchor & 64) != 0) ax = w;
		AffineTransform at = AffineTransform.getTranslateInstance(m_pos.x, m_pos.y);
		at.rotate(Math.toRadians(m_nRotate));
		at.scale(m_scaleX, m_scaleY);
		at.translate(-ax, -m_img.getHeight() / 2.0f);
		m_g.drawImage(m_img, at, null);
	}
}
