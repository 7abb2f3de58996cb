package com.dorvovan.zms.cz.framework.components.treeComboBox;

import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.tree.TreeModel;

/**
 * 
 * This is a tree structured JCombo box
 * 
 */

public class CZFWTreeComboBox extends JComboBox {
	/**
	 * A null model leaves the default list model in place; init then only installs the renderer.
	 */
	public CZFWTreeComboBox(TreeModel aTreeModel) {
		this.aTreeModel = aTreeModel;
		isShowRootHandle = true;
		init();
	}

	public CZFWTreeComboBox(TreeModel aTreeModel, boolean isShowRootHandle) {
		this.aTreeModel = aTreeModel;
		this.isShowRootHandle = isShowRootHandle;
		init();
	}

	public CZFWTreeComboBox() {
		this.aTreeModel = null;
		isShowRootHandle = true;
		init();
	}

	/**
	 * @param aTreeModel
	 *            The tree model to show in the combo box
	 */
	public void setModel(TreeModel aTreeModel) {
		// This overload always shows the root handle, whatever was passed to the constructor.
		super.setModel(new CZFWTreeToListModel(aTreeModel, true));
	}

	/**
	 * this is for comboModel wanting to set the display of root node
	 * 
	 * @param aTreeModel
	 *            The tree model to show in the combo box
	 * @param isShowRootHandle
	 *            is show root node's handler? true yes, false no
	 */
	public void setModel(TreeModel aTreeModel, boolean isShowRootHandle) {
		super.setModel(new CZFWTreeToListModel(aTreeModel, isShowRootHandle));
	}

	/**
	 * @param leafIcon
	 *            sets the icon to use for the leaf representation
	 */
	public void setLeafIcon(ImageIcon leafIcon) {
		getListEntryRenderer().setLeafIcon(leafIcon);
	}

	/**
	 * @return the leaf icon
	 */
	public ImageIcon getLeafIcon() {
		return getListEntryRenderer().getLeafIcon();
	}

	/**
	 * @param nodeIcon
	 *            sets the icon to use for the node representation
	 */
	public void setNodeIcon(ImageIcon nodeIcon) {
		getListEntryRenderer().setNodeIcon(nodeIcon);
	}

	/**
	 * @return the node icon
	 */
	public ImageIcon getNodeIcon() {
		return getListEntryRenderer().getNodeIcon();
	}

	/**
	 * Gets the object that the tree node stands for
	 * 
	 * @return The object that the tree node stands for
	 */
	public Object getSelectedTreeNode() {
		// Getters below cast the model and renderer, so they throw ClassCastException if
		// setModel(ComboBoxModel) or setRenderer installed another type.
		return getTreeToListModel().getSelectedTreeNode();
	}

	/**
	 * Selects the value on the tree combo box
	 * 
	 * @param o
	 *            The object to select
	 */
	public void setSelectedTreeNode(Object o) {
		getTreeToListModel().setSelectedTreeNode(o);
	}

	/**
	 * Returns the value for a particular node in the tree
	 * 
	 * @param value
	 *            The node number whose value is to be returned
	 * @return The object allocated with that node
	 */
	public Object getTreeNode(int value) {
		return getTreeToListModel().getTreeNode(value);
	}

	/**
	 * Called from every constructor, so a subclass override runs before the subclass's fields are
	 * initialised.
	 */
	protected void init() {
		if (aTreeModel != null) {
			// Calls the single-argument setModel(TreeModel) overload, which replaces the wrapper
			// and forces the root handle on; isShowRootHandle therefore has no effect here.
			setModel(new CZFWTreeToListModel(aTreeModel, isShowRootHandle));
		}
		CZFWListEntryRenderer r = new CZFWListEntryRenderer();
		// The default icons come from the shared resource folder; setNodeIcon and setLeafIcon can
		// replace them afterwards.
		r.setNodeIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "expanded.gif"));
		r.setLeafIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "leaf.gif"));
		this.setRenderer(r);
	}

	private CZFWTreeToListModel getTreeToListModel() {
		return (CZFWTreeToListModel) getModel();
	}

	private CZFWListEntryRenderer getListEntryRenderer() {
		return (CZFWListEntryRenderer) getRenderer();
	}

	private TreeModel aTreeModel;

	private boolean isShowRootHandle;
}
