package com.dorvovan.zms.cz.framework.components.treeComboBox;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders the entries of a CZFWTreeToListModel indented by their depth, with
 * the node icon for entries that have children and the leaf icon for the others.
 */
public class CZFWListEntryRenderer extends JLabel implements ListCellRenderer {

	private static final int INDENT = 12;

	public CZFWListEntryRenderer() {
		setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		if (value instanceof CZFWListEntry) {
			CZFWListEntry entry = (CZFWListEntry) value;
			setText(String.valueOf(entry.getObject()));
			setIcon(entry.isNode() ? nodeIcon : leafIcon);
			// the closed combo box (index -1) shows the entry without indent
			int indent = (index == -1) ? 0 : entry.getLevel() * INDENT;
			setBorder(BorderFactory.createEmptyBorder(0, indent, 0, 0));
		} else {
			setText(value == null ? "" : value.toString());
			setIcon(null);
			setBorder(null);
		}
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return this;
	}

	public void setLeafIcon(ImageIcon leafIcon) {
		this.leafIcon = leafIcon;
	}

	public ImageIcon getLeafIcon() {
		return leafIcon;
	}

	public void setNodeIcon(ImageIcon nodeIcon) {
		this.nodeIcon = nodeIcon;
	}

	public ImageIcon getNodeIcon() {
		return nodeIcon;
	}

	private ImageIcon leafIcon;
	private ImageIcon nodeIcon;
}
