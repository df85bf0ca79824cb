// Stand-in for com.dlten.lib.Common of the graphics library, which is not to be had: the screen
// width the game objects lay themselves out on.
package com.dlten.lib;

public class Common {
	public static final int CODE_WIDTH = 480;
}
