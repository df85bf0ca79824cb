/*
 * Runs one plane's life cycle as a timer-driven state machine. While flying, the plane falls and
 * is steered by wind shifts; it then either lands and scores on the parent game window, or crashes
 * and explodes. After that it waits hidden and restarts from its initial position. On each tick,
 * animate advances the state, getSprite picks the current frame from the shared plane or bomb
 * tables, and setSizeAndPos pushes position, rotation, scale and visibility onto that sprite. The
 * state setters reset the timer and frame interval that drive frame selection.
 */
package com.melviza.aslg.objects;

import com.dlten.lib.Common;
import com.dlten.lib.graphics.CImgObj;
import com.dlten.lib.graphics.CPoint;
import com.melviza.aslg.Globals;
import com.melviza.aslg.wnds.WndGame;

public class Plane {
	public static final int CS_Flying	= 0;
	public static final int CS_Landing	= 1;
	public static final int CS_Crashing	= 2;
	public static final int CS_Blasting	= 3;
	public static final int CS_Waiting	= 4;
		
	private CImgObj m_pSprite = null;
	/**
	 * Starts in CS_Waiting, so a new plane sits visible at its initial position until the timer
	 * passes 50 and animate calls restart.
	 */
	public int  m_nState = CS_Waiting;
	private int  m_nTimer;
	private int  m_nFrame;
	
	private WndGame m_pParent;
	private CPoint  m_posCurr;
	private CPoint  m_posInit;
	private float   m_rotate;
	private float   m_scale;
	private boolean m_bVisible;
	private int m_nInterval;
	
	private float m_LandPosX;
	private float m_rotDelta;
	
	public Plane(CPoint pos, WndGame pParent)
	{
		m_pParent = pParent;
		m_posInit = new CPoint(pos.x, pos.y);
		m_posCurr = new CPoint(pos.x, pos.y);
		initMembers();
		m_pSprite = getSprite();
		setSizeAndPos();
	}
	
	
	private void setSizeAndPos() {
		m_pSprite.moveTo(m_posCurr);
		m_pSprite.rotateTo((int)m_rotate);
		m_pSprite.setScaleX(m_scale);
		m_pSprite.setScaleY(m_scale);
		m_pSprite.setVisible(m_bVisible);
		m_pSprite.setAnchor(34);
		
	}
	private CImgObj getSprite() {
		CImgObj sprt;
		// m_nInterval is how many ticks each frame is held; for example, interval 3 and timer 7
		// give frame 2. Landing and flying cycle through frames 0..4, and the bomb cycles through
		// 0..9.
		int nFrame =  m_nTimer / m_nInterval;
		
		switch(m_nState) {
		case CS_Landing:
			m_nFrame = nFrame % 5;
			sprt = Globals.m_pPlane[0][m_nFrame];
			break;
		case CS_Waiting:
		case CS_Crashing:
		case CS_Flying:
			m_nFrame = nFrame % 5;
			sprt = Globals.m_pPlane[1][m_nFrame];
			break;
		case CS_Blasting:
		default:
			m_nFrame = nFrame % 10;
			sprt = Globals.m_pBomb[m_nFrame];
			break;
		}
		
		return sprt;
	}
	
	private void animate() {
		switch(m_nState) {
		case CS_Flying:
			m_posCurr.y += 3.0f;
			if(m_posCurr.y > Globals.GROUND_Y) {
				m_posCurr.y = Globals.GROUND_Y;
				// On touching the ground, a plane inside the landing strip and within the landing
				// angle lands; otherwise it blasts.
				if(isCorrectLanding())
					setLanding();
				else
					setBlasting();
			} else {
				if(isCorrectFlying() == false)
					setCrashing();	
			}
			break;
		case CS_Landing:
			if(procLanding() == false) {
				// The score is counted only when the whole landing sequence has finished, not at
				// touchdown.
				m_pParent.incScore();
				setWaiting();
			}
			break;
		case CS_Crashing:
			if(procCrashing() == false)
				setBlasting();
			break;
		case CS_Blasting:
			if(m_nTimer >= 10)
				setWaiting();
			break;
		case CS_Waiting:
			if(m_nTimer > 50)
				restart();
			break;
		}
		m_pSprite = getSprite();
		setSizeAndPos();
		
	}
	
	
	private void initMembers()
	{
		m_nTimer = 0;
		m_nFrame = 0;
		m_posCurr.x = m_posInit.x;
		m_posCurr.y = m_posInit.y;
		m_rotate = 0;
		m_scale = 1.0f;
		m_bVisible = true;
		m_nInterval = 1;
	}
	
	
	public void restart() {
		m_nState = CS_Flying;
		initMembers();
	}
	
	
	private boolean isCorrectLanding() {
		if(m_posCurr.x < 190.0f)								return false;
		// The landing strip excludes 190 units at each edge while the flying check excludes only
		// 50, so a plane can fly safely yet still blast on touchdown.
		if(m_posCurr.x > Common.CODE_WIDTH - 190)     			return false;
		if(m_rotate < -Globals.MAX_LANDING_ANGLE)  				return false;
		if(m_rotate >  Globals.MAX_LANDING_ANGLE)  				return false;
    
		return true;
	}


	private boolean isCorrectFlying() {
		if(m_posCurr.x < 50.0f)									return false;
		if(m_posCurr.x > Common.CODE_WIDTH - 50)      			return false;
		if(m_rotate < -Globals.MAX_FLYING_ANGLE)  				return false;
		if(m_rotate >  Globals.MAX_FLYING_ANGLE)  				return false;
    
		return true;
	}
	
	
	public void shiftLeft() {
		if(m_nState == CS_Flying) {
			// Each shift moves x by 4 and turns the plane by one unit; shiftLeft gives x -= 4 and
			// rotate += 1. The sprite is updated at once, before the crash check.
			setWindSpeed(-40.0f);
			setSizeAndPos();
			if(isCorrectFlying()==false) {
				setCrashing();
			}
		}
	}

	public void shiftRight() {
		if(m_nState == CS_Flying) {
			setWindSpeed(40.0f);
			setSizeAndPos();
			if(isCorrectFlying()==false) {
				setCrashing();
			}
		}
	}

	public void setCrashing() {
		m_nState = CS_Crashing;
		// The tilt direction is kept so the crash spin continues the same way: rotation restarts
		// from zero and procCrashing adds ±10 per tick.
		if(m_rotate < 0) m_rotDelta = -10;
		else			 m_rotDelta =  10;
		m_rotate = 0.0f;
		m_nInterval = 1;
	}

	
	public void setBlasting() {
		m_pParent.playSE_Blast();
		m_nState = CS_Blasting;
		m_nTimer = 0;
		m_nFrame = 0;
		m_rotate = 0.0f;
		m_scale = 1.0f;
		m_nInterval = 1;
	}


	public void setLanding() {
		m_nState = CS_Landing;
		// Offset of the touchdown point from the horizontal screen centre.
		m_LandPosX = m_posCurr.x - Common.CODE_WIDTH/2; 
		m_rotate = 0.0f;
		m_nTimer = 0;
		m_nFrame = 0;
		m_nInterval = 1;
	}
	
	public void setWaiting() {
		m_nState = CS_Waiting;
		// The plane stays hidden until restart runs initMembers, which makes it visible again.
		m_bVisible = false;
		m_nTimer = 0;
		m_nFrame = 0;
		m_nInterval = 1;
	}

	
	public void setWindSpeed(float fspeed) {
	   	if( m_nState == CS_Flying ) {
    		// Example: a speed of 40 moves x by 4 and reduces rotation by 1.
    		m_posCurr.x += fspeed / 10.0f;
    		m_rotate -= fspeed / 40.0f;
    	}
	}
	
	

	public void onTimer() {
		m_nTimer++;
		if(m_nTimer > 10000000) m_nTimer = 0;
		animate();		
	}
	
	public void draw() {
		m_pSprite.draw();
	}

	
	private boolean procRunning() {
		m_posCurr.y -= 17.0f;
		m_scale *= 0.92f;
		m_posCurr.x = Common.CODE_WIDTH/2 + m_LandPosX * m_scale;
		
		if(m_posCurr.y > Globals.GROUND_Y)
			return false;
		else
			return true;
	}
	
	// slows the landing animation step by step; done once the interval reaches 10
	private boolean procLanding() {
		// Trace: the interval steps 1→3→5→7→9→11, each time after 5 frames (5, 15, 25, 35 and 45
		// ticks). Landing therefore lasts 125 ticks with ever slower frames, and it ends once the
		// interval is 11.
		if(m_nTimer / m_nInterval == 5) {
			m_nTimer = 0;
			m_nInterval += 2;
		}
		return m_nInterval < 10;
	}
	private boolean procCrashing() {
		m_posCurr.y += 10.0f;
		m_rotate += m_rotDelta;
		// Starting from scale 1.0, the plane shrinks 15% per tick and falls below 0.1 after 15
		// ticks (0.85^15 ≈ 0.087), which ends the crash.
		m_scale *= 0.85;
		
		if(m_scale < 0.1)
			return false;
		else
			return true;
	}
	
	
}
