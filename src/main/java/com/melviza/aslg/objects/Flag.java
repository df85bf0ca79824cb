/*
 * Animates one of two waving flags by swapping between frames of a shared image table on each
 * timer tick while the flag is winding. The constructor starts the flag winding at half scale.
 * Each frame is a separate sprite object, so every frame change re-applies position, scale and
 * visibility to the new sprite. The normal state freezes the current frame.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;

public class Flag {
	public static final int FS_Normal	= 0;
	public static final int FS_Winding	= 1;
		
	private CImgObj m_pSprite = null;
	private boolean	m_bLeft;
	private int		m_nState;
	private int		m_nTimer;
	private int		m_nFrame;
	private CPoint  m_position;
	private float   m_scale;
	private boolean m_bVisible;
	
	
	/**
	 * bLeft true selects the left flag image row.
	 */
	public Flag(boolean bLeft, CPoint pos) {
		m_bLeft = bLeft;
		m_nState = FS_Winding;
		m_nTimer = 0;
		m_nFrame = 0;
		m_pSprite = getSprite();
		m_position = new CPoint(pos.x, pos.y); 
		m_scale = 0.5f;
		m_bVisible = true;
		setSizeAndPos();
	}
	
	
	private void setSizeAndPos() {
		m_pSprite.moveTo(m_position);
		m_pSprite.setScaleX(m_scale);
		m_pSprite.setScaleY(m_scale);
		m_pSprite.setVisible(m_bVisible);
	}
	
	
	private CImgObj getSprite() {
		CImgObj sprt;
		// Row 0 of Globals.m_pFlag holds the left-flag frames and row 1 holds the right-flag
		// frames; animate keeps m_nFrame within 0..4.
		if(m_bLeft)  sprt = Globals.m_pFlag[0][m_nFrame];
		else         sprt = Globals.m_pFlag[1][m_nFrame];
		sprt.setAnchor(34);
		
		return sprt;
	}
	
	
	private void animate() {
		if(m_nState == FS_Normal) return;
		
		// frames play forward 0..4 then back 4..0
		m_nFrame = m_nTimer % 10;
		if(m_nFrame >= 5 )
			m_nFrame = 9 - m_nFrame;
		m_pSprite = getSprite();
		setSizeAndPos();
	}
	
	public void setWinding() {
		m_nState = FS_Winding;
	}
	
	public void setNormal() {
		m_nState = FS_Normal;
	}
	
	public void onTimer() {
		m_nTimer++;
		// The timer wraps after 100, so ticks 99, 100 and the wrapped 0 all map to frame 0.
		if(m_nTimer > 100) m_nTimer = 0;
		animate();		
	}
	
	public void draw() {
		if(m_bVisible)
			m_pSprite.draw();
	}


	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
		// Visibility is kept in the field as well as on the sprite because the next frame swaps in
		// another sprite, and setSizeAndPos copies m_bVisible onto it.
		m_pSprite.setVisible(bVisible);
	}	

}
