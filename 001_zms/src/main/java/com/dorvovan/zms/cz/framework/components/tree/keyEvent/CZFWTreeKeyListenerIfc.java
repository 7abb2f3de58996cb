package com.dorvovan.zms.cz.framework.components.tree.keyEvent;

/**
 * This is the interface that implements the tree key listener (specifically the delete key)
 * 
 * 
 */

public interface CZFWTreeKeyListenerIfc {
	/**
	 * This method captures the event related to the delete key being pressed on a tree object
	 * 
	 * @param o
	 *            The object that was selected on the tree when the delete key was pressed
	 */
	public void deleteKeyWasPressed(Object o);
}
