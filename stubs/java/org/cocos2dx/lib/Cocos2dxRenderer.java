/*
 * Stand-in for the cocos2d-x engine's renderer: there is no GL thread here, and it draws nothing.
 */
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
}
