/*
 * Holds the single shared road sprite at a fixed position. On each timer tick while running, it
 * re-fetches the sprite and re-applies the same anchor and position; stop suspends these updates
 * until run is called. The timer counts up to 100 and then wraps to zero.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;

public class Road {
	public static final int CS_Stop		= 0;
	public static final int CS_Running	= 1;
		
	private CImgObj m_pSprite = null;
	private int  m_nState = CS_Running;
	private int  m_nTimer = 0;
	private CPoint  m_pos;
	
	
	public Road(CPoint pos) {
		m_pos = new CPoint(pos);
		m_pSprite = getSprite();
		m_pSprite.setAnchor(34);
		m_pSprite.moveTo(m_pos);
	}
	
	
	private CImgObj getSprite() {
		return Globals.m_pRoad;
	}
	
	
	private void animate() {
		if(m_nState == CS_Stop) return;
		
		m_pSprite = getSprite();
		m_pSprite.setAnchor(34);
		m_pSprite.moveTo(m_pos);
	}
	
	public void stop() {
		m_nState = CS_Stop;
	}
	
	public void run() {
		m_nState = CS_Running;
	}
	
	public void onTimer() {
		m_nTimer++;
		if(m_nTimer > 100) m_nTimer = 0;
		animate();		
	}
	
	public void draw() {
		m_pSprite.draw();
	}

}
