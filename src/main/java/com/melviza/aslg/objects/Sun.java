/*
 * Spins the shared sun sprite in place by adding 2 to its rotation on every timer tick; the
 * constructor positions the sprite and already applies the first step.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;

public class Sun {
	private CImgObj m_pSprite = null;
	
	
	public Sun(CPoint pos) {
		m_pSprite = getSprite();
		m_pSprite.moveTo(pos);
		m_pSprite.setAnchor(34);
		animate();
	}
	
	
	private CImgObj getSprite() {
		return Globals.m_pSun;
	}
	
	private void animate() {
		int rotation = m_pSprite.getRotate();
		rotation += 2;
		m_pSprite.rotateTo(rotation);
	}

	
	public void onTimer() {
		animate();		
	}
	
	public void draw() {
		m_pSprite.draw();
	}
	

}
