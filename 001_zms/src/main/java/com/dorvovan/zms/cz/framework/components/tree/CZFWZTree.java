/*
 * A JTree that registers as a drag-and-drop target listener, but each callback for drag enter,
 * drag over, exit, action change and drop has an empty body, so no drag or drop changes the tree.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JTree;

public class CZFWZTree extends JTree implements DropTargetListener {
	private CZTTreeNode selectedNode;
	private DropTarget dropTarget;

	public void drop(DropTargetDropEvent event) {
	}

	public void dragEnter(DropTargetDragEvent event) {
	}

	public void dragExit(DropTargetEvent event) {
	}

	public void dragOver(DropTargetDragEvent event) {
	}

	public void dropActionChanged(DropTargetDragEvent event) {
	}
}
