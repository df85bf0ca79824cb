/*
 * Keeps the game's fixed limits and every sprite image in static fields, shared by all objects
 * that draw them. WndGame calls loadImages first in its constructor, before any object is built,
 * and each call replaces every image with a freshly read one.
 */
package com.melviza.aslg;

import com.dlten.lib.graphics.CImgObj;

public class Globals {
	public static final int MAX_WIND_SPEED		= 20;
	// degrees either way; landing is stricter than flight
	public static final int MAX_FLYING_ANGLE	= 30;
	public static final int MAX_LANDING_ANGLE	= 10;
	// the ground line the plane touches down on
	public static final int GROUND_Y			= 568;

	public static CImgObj   m_pSun;
	public static CImgObj   m_pRoad;
	public static CImgObj   m_pWindBack;
	public static CImgObj   m_pWindLeft;
	public static CImgObj   m_pWindRight;
	public static CImgObj[] m_pCloud = new CImgObj[3];
	// row 0 the left flag, row 1 the right
	public static CImgObj[][] m_pFlag = new CImgObj[2][5];
	// row 0 landing, row 1 flying
	public static CImgObj[][] m_pPlane = new CImgObj[2][5];
	public static CImgObj[] m_pBomb = new CImgObj[10];


	public static void loadImages() {
		m_pSun = loadImage("sun");
		m_pRoad = loadImage("road");
		m_pWindBack = loadImage("wind_back");
		m_pWindLeft = loadImage("wind_left");
		m_pWindRight = loadImage("wind_right");
		for(int i = 0; i < m_pCloud.length; i++)
			m_pCloud[i] = loadImage("cloud" + i);
		// Flags and planes share the 2 by 5 shape, so one nested loop fills both; row i, frame j
		// reads flagi_j.png and planei_j.png, e.g. plane1_4 is the fifth flying frame.
		for(int i = 0; i < 2; i++) {
			for(int j = 0; j < 5; j++) {
				m_pFlag[i][j] = loadImage("flag" + i + "_" + j);
				m_pPlane[i][j] = loadImage("plane" + i + "_" + j);
			}
		}
		for(int i = 0; i < m_pBomb.length; i++)
			m_pBomb[i] = loadImage("bomb" + i);
	}

	private static CImgObj loadImage(String strName) {
		return new CImgObj("/images/" + strName + ".png");
	}
}
