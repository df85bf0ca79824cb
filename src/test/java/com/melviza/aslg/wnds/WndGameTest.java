/*
 * Drives WndGame without a screen: onTimer gives ticks, dispatchEvent gives presses, and checks
 * paint the panel into an image and compare pixels with the sky colour. tickUntil and fly step the
 * plane through its states for the steering, wind, scoring and crash tests.
 */
package com.melviza.aslg.wnds;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.dlten.lib.graphics.CImgObj;
import com.melviza.aslg.Globals;
import com.melviza.aslg.objects.Plane;

public class WndGameTest {
	/**
	 * The background colour 150, 200, 255 as opaque ARGB; a pixel equal to it has nothing drawn on
	 * it.
	 */
	private static final int SKY = 0xff96c8ff;

	/**
	 * JUnit makes one instance per test, so each test gets a new window, which also reloads the
	 * sprites in Globals.
	 */
	private final WndGame wnd = new WndGame();

	private BufferedImage shot() {
		BufferedImage img = new BufferedImage(480, 800, BufferedImage.TYPE_INT_ARGB);
		// The panel is in no frame, so it needs a size before paint draws into the image.
		wnd.setSize(480, 800);
		wnd.paint(img.createGraphics());
		return img;
	}

	private void press(int x) {
		wnd.dispatchEvent(new MouseEvent(wnd, MouseEvent.MOUSE_PRESSED, 0, 0, x, 400, 1, false));
	}

	private void tickUntil(int nState) {
		// The 1000-tick cap turns a state that never comes into a failure instead of a hang.
		for(int i = 0; wnd.m_pPlane.m_nState != nState; i++) {
			assertTrue("state " + nState + " never came", i < 1000);
			wnd.onTimer();
		}
	}

	/** Presses right nRight times as the flight starts, then holds the plane against the wind until it is down. */
	private void fly(int nRight) {
		tickUntil(Plane.CS_Flying);
		for(int i = 0; i < nRight; i++) press(400);
		float drift = 0;
		while(wnd.m_pPlane.m_nState == Plane.CS_Flying) {
			wnd.onTimer();
			// Sums the wind's push of wind/10 a tick and cancels it with a 4-pixel press the other
			// way once it reaches 2, e.g. wind 7 gives 0.7, 1.4, 2.1, then a left press leaves
			// -1.9.
			drift += wnd.m_fWind / 10;
			for(; drift >= 2; drift -= 4) press(100);
			for(; drift <= -2; drift += 4) press(400);
		}
	}

	@Test
	public void startShowsTheScene() {
		BufferedImage img = shot();
		assertNotEquals("sun", SKY, img.getRGB(400, 90));
		assertNotEquals("road", SKY, img.getRGB(240, 575));
		assertNotEquals("plane", SKY, img.getRGB(240, 50));
		assertNotEquals("wind bar", SKY, img.getRGB(100, 730));
		boolean bScore = false;
		for(int x = 10; x < 60; x++)
			for(int y = 8; y < 22; y++)
				bScore |= img.getRGB(x, y) != SKY;
		assertTrue("score", bScore);
	}

	@Test
	public void sceneMoves() {
		wnd.m_pWindBar.setSpeed(5);
		Set<Integer> colours = new HashSet<>();
		for(int i = 0; i < 10; i++) {
			wnd.onTimer();
			BufferedImage img = shot();
			colours.add(img.getRGB(410, 720));
			assertEquals("left flag hidden", SKY, img.getRGB(70, 720));
		}
		assertEquals("the right flag waves through its 5 frames", 5, colours.size());

		float x = Globals.m_pCloud[0].getCenterPos().x;
		int rotate = Globals.m_pSun.getRotate();
		wnd.onTimer();
		assertTrue(Globals.m_pCloud[0].getCenterPos().x > x);
		assertEquals(rotate + 2, Globals.m_pSun.getRotate());
		boolean bBack = false;
		for(int i = 0; i < 3000 && !bBack; i++) {
			x = Globals.m_pCloud[0].getCenterPos().x;
			wnd.onTimer();
			bBack = Globals.m_pCloud[0].getCenterPos().x < -400 && x > 480;
		}
		assertTrue("the cloud comes back from the left", bBack);
	}

	@Test
	public void eachFlightHasItsWind() {
		Set<Float> winds = new HashSet<>();
		for(int n = 0; n < 6; n++) {
			tickUntil(Plane.CS_Flying);
			float wind = wnd.m_fWind;
			winds.add(wind);
			assertTrue(Math.abs(wind) <= Globals.MAX_WIND_SPEED);
			if(wind != 0) {
				BufferedImage img = shot();
				assertEquals("flag on the wind's side", wind < 0, img.getRGB(70, 720) != SKY);
				assertEquals("flag on the wind's side", wind > 0, img.getRGB(410, 720) != SKY);
				int side = (int)Math.signum(wind);
				// The bar's far end gives its background colour; 3 px from centre the bar must be
				// plain on the side away from the wind and filled on the wind's side, e.g. wind 5
				// samples x 50, 237 and 243.
				int back = img.getRGB(240 - side * 190, 730);
				assertEquals("bar on the wind's side", back, img.getRGB(240 - side * 3, 730));
				assertNotEquals("bar on the wind's side", back, img.getRGB(240 + side * 3, 730));
			}
			// The tick after the roll is the first to feed the new wind, so the flying sprite must
			// sit wind/10 off centre and lean -wind/40 degrees cut toward zero, e.g. wind 20 gives
			// x 242 and rotate 0.
			wnd.onTimer();
			CImgObj plane = Globals.m_pPlane[1][1];
			assertEquals(240 + wind / 10, plane.getCenterPos().x, 0.001);
			assertEquals((int)(-wind / 40), plane.getRotate());
			tickUntil(Plane.CS_Waiting);
		}
		assertTrue("the wind changes between flights", winds.size() > 1);
	}

	@Test
	public void pressesSteerOnlyTheFlyingPlane() {
		CImgObj plane = Globals.m_pPlane[1][0];
		press(100);
		assertEquals(240, plane.getCenterPos().x, 0);
		tickUntil(Plane.CS_Flying);
		press(100);
		// Each press moves the sprite 4 px and tilts it 1 degree, +1 for left and -1 for right.
		assertEquals(236, plane.getCenterPos().x, 0);
		assertEquals(1, plane.getRotate());
		press(400);
		press(400);
		assertEquals(244, plane.getCenterPos().x, 0);
		assertEquals(-1, plane.getRotate());
	}

	@Test
	public void goodLandingScoresAndTheNextFlightFollows() {
		fly(0);
		assertEquals(Plane.CS_Landing, wnd.m_pPlane.m_nState);
		assertEquals(0, wnd.m_nScore);
		tickUntil(Plane.CS_Waiting);
		assertEquals(1, wnd.m_nScore);
		tickUntil(Plane.CS_Flying);
	}

	@Test
	public void crashInFlightExplodesWithoutScore() {
		tickUntil(Plane.CS_Flying);
		// One press more than MAX_FLYING_ANGLE must put the plane in CS_Crashing at once, before
		// any tick.
		for(int i = 0; i <= Globals.MAX_FLYING_ANGLE; i++) press(400);
		assertEquals(Plane.CS_Crashing, wnd.m_pPlane.m_nState);
		tickUntil(Plane.CS_Blasting);
		tickUntil(Plane.CS_Waiting);
		tickUntil(Plane.CS_Flying);
		assertEquals(0, wnd.m_nScore);
	}

	@Test
	public void touchdownOutsideTheWindowExplodesAtOnce() {
		fly(15);
		assertEquals(Plane.CS_Blasting, wnd.m_pPlane.m_nState);
		tickUntil(Plane.CS_Flying);
		assertEquals(0, wnd.m_nScore);
	}
}
