package com.dorvovan.zms.cz.framework.components;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JPopupMenu;

/**
 * Overrides the basic Popup Menu to only display if there are menu items.
 */
public class CZFWPopupMenu extends JPopupMenu {

	public void show(Component invoker, int x, int y) {
		// An empty menu is never shown.
		if (getComponentCount() > 0) {
			Point newPoint = verifyPopupPosition(invoker, x, y);

			super.show(invoker, newPoint.x, newPoint.y);
		}
	}

	public boolean hasItems() {
		return (getComponentCount() > 0);
	}
	
	private Point verifyPopupPosition(Component invoker, int x, int y) {
		
		int newX = x;
		int newY = y;
		
		Point componentLocation = invoker.getLocationOnScreen();
		
		// A 45 pixel margin is kept away from the right and bottom screen edges.
		int screenWidth = getToolkit().getScreenSize().width - 45;
		int screenHeight = getToolkit().getScreenSize().height - 45;
		
		int popupWidth = getPreferredSize().width;
		int popupHeight = getPreferredSize().height;
		
		//If popup would go off the bottom of the screen - move it up by the amount.
		if (componentLocation.y + popupHeight + y > screenHeight) {
			// Shifts the popup up by its overflow. For example, with the invoker at y=700, a popup
			// 200 high, y=100 and a screen height of 1080, the limit is 1035, the overflow is
			// 1000-1035 below it so no shift; at y=200 the overflow is 65 and newY becomes 135.
			newY = y - (componentLocation.y + popupHeight + y - screenHeight);
		}
		
		//If popup would go off the right of the screen - move it left by the amount.
		if (componentLocation.x + popupWidth + x > screenWidth) {
			newX = x - (componentLocation.x + popupWidth + x - screenWidth);
		}
		
		return new Point(newX, newY);
	}
	
}
