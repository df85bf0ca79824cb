/*
 * Each onTimer moves sun, clouds, road and plane, feeding the plane the current wind before it
 * moves. It rolls a new wind only on the tick the plane enters CS_Flying, spotted by comparing
 * with the state kept from the previous tick. The plane is handed this window, which offers
 * incScore and playSE_Blast.
 */
package com.melviza.aslg.wnds;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;

import com.dlten.lib.Common;
import com.dlten.lib.STD;
import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;
import com.melviza.aslg.objects.Cloud;
import com.melviza.aslg.objects.Plane;
import com.melviza.aslg.objects.Road;
import com.melviza.aslg.objects.Sun;
import com.melviza.aslg.objects.WindBar;

/**
 * The game window, 480 x 800: moves every object one tick in onTimer, paints them, and steers the
 * plane by mouse presses on either half.
 */
public class WndGame extends JPanel {
	Sun		m_pSun;
	Cloud[]	m_pCloud;
	Road	m_pRoad;
	Plane	m_pPlane;
	WindBar	m_pWindBar;
	int		m_nScore = 0;
	float	m_fWind = 0;
	/**
	 * The plane's state as of the previous tick, refreshed at the end of each onTimer so that one
	 * flight rolls one wind.
	 */
	private int m_nPlaneState;

	public WndGame() {
		setPreferredSize(new Dimension(Common.CODE_WIDTH, 800));
		setBackground(new Color(150, 200, 255));
		Globals.loadImages();
		m_pSun = new Sun(new CPoint(400, 90));
		m_pCloud = new Cloud[Globals.m_pCloud.length];
		for(int i = 0; i < m_pCloud.length; i++)
			m_pCloud[i] = new Cloud(i);
		m_pRoad = new Road(new CPoint(Common.CODE_WIDTH/2, Globals.GROUND_Y));
		m_pPlane = new Plane(new CPoint(Common.CODE_WIDTH/2, 50), this);
		m_nPlaneState = m_pPlane.m_nState;
		m_pWindBar = new WindBar();
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Presses left of x 240 steer left; 240 and beyond steer right.
				if(e.getX() < Common.CODE_WIDTH/2) m_pPlane.shiftLeft();
				else                               m_pPlane.shiftRight();
			}
		});
	}

	public void onTimer() {
		m_pSun.onTimer();
		for(Cloud cloud : m_pCloud)
			cloud.onTimer();
		m_pRoad.onTimer();
		// The wind goes in before the plane moves, so a wind rolled below reaches the plane from
		// the next tick on.
		m_pPlane.setWindSpeed(m_fWind);
		m_pPlane.onTimer();
		// each flight gets a new wind
		if(m_pPlane.m_nState == Plane.CS_Flying && m_nPlaneState != Plane.CS_Flying) {
			// rand(41) yields 0 to 40; less 20 gives a whole wind from -20 to 20, e.g. 3 gives
			// -17.
			m_fWind = STD.rand(2 * Globals.MAX_WIND_SPEED + 1) - Globals.MAX_WIND_SPEED;
			m_pWindBar.setSpeed(m_fWind);
		}
		m_nPlaneState = m_pPlane.m_nState;
		m_pWindBar.onTimer();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Sprites draw on the Graphics2D last handed over, so this comes before any draw; later
		// draws land on top of earlier ones.
		CImgObj.setGraphics((Graphics2D) g);
		m_pSun.draw();
		for(Cloud cloud : m_pCloud)
			cloud.draw();
		m_pRoad.draw();
		m_pPlane.draw();
		m_pWindBar.draw();
		g.setColor(Color.BLACK);
		g.drawString("Score: " + m_nScore, 10, 20);
	}

	public void incScore() {
		m_nScore++;
	}

	// there is no sound file: the desktop's beep stands in for the blast
	public void playSE_Blast() {
		Toolkit.getDefaultToolkit().beep();
	}
}
