/*
 * Edits an ISDN port node in place using the checkboxes of its own renderer instance, so the
 * editor looks the same as the drawn row. Each checkbox click writes the new state to the node
 * captured by the last getTreeCellEditorComponent call and then ends editing at once, so every
 * click is one complete edit.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

public class CZSIsdnTreeNodeAbstractCellEditor extends AbstractCellEditor implements TreeCellEditor {

	private DefaultMutableTreeNode nodeBeingEdited;
	private CZSIsdnTreeNode isdnObject;
	private JCheckBox dChannelCb;
	private JCheckBox b1ChannelCb;
	private JCheckBox b2ChannelCb;
	
	private CZSIsdnTreeNodeRenderer renderer = new CZSIsdnTreeNodeRenderer();

	public CZSIsdnTreeNodeAbstractCellEditor() {
		dChannelCb = renderer.getDChannelCheckBox();
		dChannelCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isdnObject.setDChannelAsSelected(dChannelCb.isSelected());
				stopCellEditing();
			}
		});
		
		b1ChannelCb = renderer.getB1ChannelCheckBox();
		b1ChannelCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isdnObject.setB1ChannelAsSelected(b1ChannelCb.isSelected());
				stopCellEditing();
			}
		});
		
		b2ChannelCb = renderer.getB2ChannelCheckBox();
		b2ChannelCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isdnObject.setB2ChannelAsSelected(b2ChannelCb.isSelected());
				stopCellEditing();
			}
		});
	}

	/**
	 * Must run before any checkbox fires, since the listeners act on the node stored here. The
	 * value must be a DefaultMutableTreeNode holding a CZSIsdnTreeNode, or the casts throw. The
	 * row is always drawn with focus.
	 */
	public Component getTreeCellEditorComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row) {
		nodeBeingEdited = (DefaultMutableTreeNode) value;
		isdnObject = (CZSIsdnTreeNode) nodeBeingEdited.getUserObject();
		return renderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, true);
	}

	/**
	 * Returns the same node object, so committing the edit leaves the tree's user object in place.
	 */
	public Object getCellEditorValue() {
		return nodeBeingEdited.getUserObject();
	}
}
