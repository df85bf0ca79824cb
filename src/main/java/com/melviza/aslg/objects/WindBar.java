/*
 * Draws the wind gauge: a background bar, left and right fill bars whose horizontal scale shows
 * the wind's strength, and a flag near each screen edge showing its direction. setSpeed picks the
 * side from the sign of the speed and shows only that side's flag. onTimer animates both flags,
 * and draw renders the bar parts first and the flags last.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.Common;
import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;

public class WindBar {

	private CImgObj m_pSprtBack = null;
	private CImgObj m_pSprtLeft = null;
	private CImgObj m_pSprtRight = null;
	private Flag[]	m_pFlag = new Flag[2];
	private float   m_fspeed;
	private CPoint  m_pos;
	
	
	public WindBar() {
		m_pSprtBack = Globals.m_pWindBack;
		m_pSprtLeft = Globals.m_pWindLeft;
		m_pSprtRight = Globals.m_pWindRight;
		m_fspeed = 10.0f;
		float x = Common.CODE_WIDTH/2;
		float y = 730.0f;
		m_pos = new CPoint(x, y);
		
		m_pSprtBack.moveTo(m_pos);
		m_pSprtLeft.moveTo(m_pos);
		m_pSprtRight.moveTo(m_pos);
		
		m_pSprtBack.setAnchor(34);
		m_pSprtLeft.setAnchor(66);
		m_pSprtRight.setAnchor(18);
		
		m_pSprtBack.setScaleX(1.0f);
		// Both fill bars start at zero width, and createFlags hides both flags, so nothing shows
		// until setSpeed is called.
		m_pSprtLeft.setScaleX(0.0f);
		m_pSprtRight.setScaleX(0.0f);
		
		m_pSprtBack.setScaleY(0.5f);
		m_pSprtLeft.setScaleY(0.5f);
		m_pSprtRight.setScaleY(0.5f);
		createFlags();
	}
	
	
	public void setSpeed(float fSpeed) {
		m_fspeed = fSpeed;
		// Both fills are cleared first, so a zero speed shows neither side and a sign change
		// leaves no stale bar on the old side.
		m_pSprtLeft.setScaleX(0.0f);
		m_pSprtRight.setScaleX(0.0f);
		
		if(m_fspeed != 0) {
			CImgObj sprt;
			if(m_fspeed < 0) {
				sprt = m_pSprtLeft;
				m_pFlag[0].setVisible(true);
				m_pFlag[1].setVisible(false);
			}
			else {
				sprt = m_pSprtRight;
				m_pFlag[0].setVisible(false);
				m_pFlag[1].setVisible(true);
			}
			// Example: a speed of -MAX_WIND_SPEED/2 gives -0.5, which becomes 0.5 and is applied
			// to the left bar.
			float scaleX = m_fspeed / Globals.MAX_WIND_SPEED;
			if(scaleX < 0) scaleX = -scaleX;
			sprt.setScaleX(scaleX);
		}
	}
	
	

	public void onTimer() {
		m_pFlag[0].onTimer();
		m_pFlag[1].onTimer();
		
	}
	
	public void draw() {
		m_pSprtBack.draw();
		m_pSprtLeft.draw();
		m_pSprtRight.draw();
		m_pFlag[0].draw();
		m_pFlag[1].draw();
	}
	

	private void createFlags() {
		float x = 70;
		float y = 720.0f;
		
		// The flags sit 70 units in from each edge and 10 above the bar; true selects the
		// left-flag images.
		m_pFlag[0] = new Flag(true, new CPoint(x, y));
		x = Common.CODE_WIDTH - 70;
		m_pFlag[1] = new Flag(false, new CPoint(x, y));
		m_pFlag[0].setVisible(false);
		m_pFlag[1].setVisible(false);
	}

}
