/*
 * Reports a Delete key press on a tree to a CZFWTreeKeyListenerIfc, passing the last component of
 * the tree's selection path. The constructor adds this adapter as a key listener when a tree is
 * given.
 */
package com.dorvovan.zms.cz.framework.components.tree.keyEvent;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * The KeyAdapter for Tree objects; requires implementation of the delete key press
 * 
 */
public class CZFWTreeKeyAdapter extends KeyAdapter implements CZFWDisposeIfc {

	public CZFWTreeKeyAdapter(CZFWTreeKeyListenerIfc listener, JTree tree) {
		if (tree != null) {
			tree.addKeyListener(this);
		}
		this.listener = listener;
	}

	public void keyPressed(KeyEvent e) {
		JTree tree = null;
		// Other keys are ignored. The source may be a CZTTree wrapper or a plain JTree; any other
		// source does nothing.
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			Object src = e.getSource();
			if (src instanceof CZTTree) {
				tree = ((CZTTree) src).getTree();
			} else if (src instanceof JTree) {
				tree = (JTree) src;
			}
			if (tree != null) {
				// getSelectionPath gives a single path, so with several nodes selected only one is
				// reported.
				TreePath path = tree.getSelectionPath();
				if (path != null) {
					Object node = path.getLastPathComponent();
					listener.deleteKeyWasPressed(node);
				}
			}
		}
	}

	/**
	 * Clears only the listener; the key registration on the tree remains.
	 */
	public void dispose() {
		listener = null;
	}

	private CZFWTreeKeyListenerIfc listener;

}
