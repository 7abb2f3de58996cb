package com.dorvovan.zms.cz.framework.components.tree.event;

import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

/**
 * 
 * This is the interface of the tree mouse listener <br>
 * <b>this can be replaced with our mouse listener <i>CZFWTreeMouseAdapter</i></b><br>
 * <br>
 * 
 */

public interface CZFWTreeMouseListenerIfc {
	/**
	 * The single click that is implemented
	 * 
	 * @param node
	 *            The object that was clicked
	 */
	public void singleClick(Object node);

	/**
	 * The double click that is implemented
	 * 
	 * @param node
	 *            The object that was double-clicked
	 */
	public void doubleClick(Object node);

	/**
	 * The right click implemented
	 * 
	 * @param node
	 *            The node that was clicked
	 * @param evt
	 *            The mouse click event
	 * @param path
	 *            The tree path
	 */

	public void rightMouseClick(Object node, MouseEvent evt, TreePath path);
}
