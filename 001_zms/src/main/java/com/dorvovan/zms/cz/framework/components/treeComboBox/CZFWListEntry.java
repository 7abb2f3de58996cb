package com.dorvovan.zms.cz.framework.components.treeComboBox;

/**
 * One tree node as listed by CZFWTreeToListModel: the node, its depth and
 * whether it has children.
 */
public class CZFWListEntry {

	public CZFWListEntry(Object object, int level, boolean isNode) {
		this.object = object;
		this.level = level;
		this.isNode = isNode;
	}

	public Object getObject() {
		return object;
	}

	public int getLevel() {
		return level;
	}

	public boolean isNode() {
		return isNode;
	}

	public String toString() {
		return String.valueOf(object);
	}

	private final Object object;
	private final int level;
	private final boolean isNode;
}
