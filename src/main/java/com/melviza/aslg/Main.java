/*
 * Opens the game in a frame on the Swing event thread, where a 50 ms timer then calls onTimer and
 * repaint, about 20 ticks a second.
 */
package com.melviza.aslg;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.melviza.aslg.wnds.WndGame;

public class Main {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			WndGame wnd = new WndGame();
			JFrame frame = new JFrame("Plane Landing");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(wnd);
			frame.pack();
			frame.setVisible(true);
			new Timer(50, e -> {
				wnd.onTimer();
				wnd.repaint();
			}).start();
		});
	}
}
