/*
 * Lets only mouse clicks start editing, only on port rows and never on card rows, and only inside
 * the area DefaultTreeCellEditor treats as a hit. Keyboard and other events return false, so they
 * never open the editor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

public class CZSIsdnTreeNodeCellEditor extends DefaultTreeCellEditor {
	
	public CZSIsdnTreeNodeCellEditor(JTree tree, CZSIsdnTreeNodeRenderer renderer, CZSIsdnTreeNodeAbstractCellEditor editor) {
		super(tree, renderer, editor);
		this.renderer = renderer;
	}
	
	protected boolean canEditImmediately(EventObject event) {
		boolean isEditable = false;
		if (event instanceof MouseEvent) {
			MouseEvent me = (MouseEvent)event;
			TreePath path = tree.getPathForLocation(me.getX(), me.getY());
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
			CZSIsdnTreeNode nodeObject = (CZSIsdnTreeNode) treeNode.getUserObject();
			isEditable = !nodeObject.isCardNode() && inHitRegion(me.getX(), me.getY());
		}
        return isEditable;
    }
	
	/**
	 * Zero offset and no editing icon place the editor panel exactly over the drawn row, whose
	 * panel carries no tree icon.
	 */
	@Override
	protected void determineOffset(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
		editingIcon = null;
		offset = 0;
	}
	
	private CZSIsdnTreeNodeRenderer renderer;

}
