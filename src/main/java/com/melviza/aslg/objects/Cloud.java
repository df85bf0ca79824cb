/*
 * Moves a shared cloud sprite to the right on each timer tick. Once the cloud has drifted past the
 * right edge, it respawns left of the screen with a random speed and height. The constructor calls
 * animate while the timer is still zero, so every cloud starts with a fresh random spawn.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.Common;
import com.dlten.lib.STD;
import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;

public class Cloud {
	private CImgObj m_pSprite = null;
	private int m_nTimer = 0;
	private int m_nID;
	private int m_nSpeed;
	
	public static final int CMD_GAME = 1;
	public static final int CMD_SCORE = 2;
	public static final int CMD_BACK = 3;


	
	public Cloud(int nIndex)
	{
		m_nID = nIndex;
		m_nSpeed = 0;
		m_pSprite = getSprite();
		animate();
	}


	public void onTimer() {
		m_nTimer ++;
		animate();		
	}
	
	public void draw() {
		m_pSprite.draw();
	}	
	
	
	private CImgObj getSprite() {
		return Globals.m_pCloud[m_nID];
	}
	
	private void animate() {
		CPoint pt = m_pSprite.getCenterPos();
		float x = pt.x;
		float y = pt.y;
		// once off the right edge, respawn at a random spot left of the screen
		if(x > Common.CODE_WIDTH + 100) m_nTimer = 0;
		if(m_nTimer == 0) {
			m_nSpeed = STD.rand(10);
			// A zero result would leave the cloud standing still, so it is replaced with a speed
			// of 2.
			if(m_nSpeed == 0) m_nSpeed = 2;
			x = -STD.rand(400) - 400;
			y = STD.rand(200);
		} else {
			x+=m_nSpeed;
		}
		pt.x = x;
		pt.y = y;
		m_pSprite.moveTo(pt);
		m_pSprite.setAnchor(34);
	}

}
