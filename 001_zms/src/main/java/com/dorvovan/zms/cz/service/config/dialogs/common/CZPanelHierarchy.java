/*
 * Keeps a panel tree, a flat panel list and a table of panel rows in step. setHierarchy reads
 * every non-root node of the hierarchy's tree into the list and the row data, then prunes
 * undisplayed panels that have no children. If quick config is on and more than one panel has
 * enabled quick-config attributes, it moves the top-level nodes under a details node and puts a
 * quick-config node beside it. The add and remove methods then update the list, table, tree model
 * and hierarchy together. removeAll nulls this shared state, so it ends the object's use.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWDisplayComponent;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableRow;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * this is a class to handle panel arranging.
 */

public class CZPanelHierarchy
{
	/**
	 * Leaves tree, table and hierarchy null, so setHierarchy must run before any add, remove or
	 * lookup.
	 */
	public CZPanelHierarchy()
	{
	}

	public CZPanelHierarchy(CZFWHierarchy hierarchy)
	{
		setHierarchy(hierarchy);
	}

	/**
	 * Set the Hierarchy tree on the panel
	 */
	public void setHierarchy(CZFWHierarchy hierarchy)
	{
		init(hierarchy);
	}

	private void init(CZFWHierarchy hierarchy)
	{
		table = new CZFWTable();
		this.hierarchy = hierarchy;
		tree = hierarchy.getTree();
		tree.setShowsRootHandles(true);
		root = (DefaultMutableTreeNode) tree.getModel().getRoot();

		// Must run before removeEmptyPanels, which works only on the panels this call reads from
		// the tree.
		init();
		removeEmptyPanels();

		// With only one qualifying panel, the tree keeps its shape and no quick-config panels are
		// created.
		if (getQuickConfigPanels().size() > 1 && showQuickConfig())
		{
			updateHierarchy();
		}

		// Expanding a row adds its children as new rows and getRowCount is read again on each
		// pass, so nested nodes are expanded too.
		for (int i = 0; i < tree.getRowCount(); i++)
		{
			tree.expandRow(i);
		}
	}

	public boolean showQuickConfig()
	{
		return showQuickConfig;
	}

	public void setShowQuickConfig(boolean show)
	{
		showQuickConfig = show;
	}

	/**
	 * Unlike getQuickConfigPanels, this ignores isQConfigEnabled and returns on the first panel
	 * that has quick-config attributes.
	 */
	public boolean hasQuickConfig()
	{
		CZFWBasePanel panel = null;
		for (int i = 0; i < configPanels.size(); i++)
		{
			panel = (CZFWBasePanel) configPanels.elementAt(i);
			if (panel.hasQuickConfigAttributes())
			{
				return true;
			}
		}
		return false;
	}

	public Vector getQuickConfigPanels()
	{
		Vector qConfigPanels = new Vector();
		CZFWBasePanel panel = null;
		for (int i = 0; i < configPanels.size(); i++)
		{
			panel = (CZFWBasePanel) configPanels.elementAt(i);
			if (panel.isQConfigEnabled() && panel.hasQuickConfigAttributes())
			{
				qConfigPanels.add(panel);
			}
		}
		return qConfigPanels;
	}

	public List getPanels()
	{
		return configPanels;
	}

    /**
     * This Method is provided to replace the list of panels
     * already added.
     * @param newPanels the new list of panels
     */
    public void setPanels(Vector newPanels)
    {
        configPanels = newPanels;
    }

	public JTree getTree()
	{
		return tree;
	}

	public CZFWTable getTable()
	{
		return table;
	}

    protected Vector getTableRows()
    {
        return tableRows;
    }

	public void remove(CZFWBasePanel panel)
	{
		remove(panel, true);
	}

	/**
	 * A duplicate panel is ignored. A panel with nothing to display and no table rows is skipped.
	 * An index of -1 appends, and any other index is used both in the panel list and among the
	 * tree parent's children. A null parent means the details node when quick config exists, and
	 * the hierarchy root otherwise.
	 */
	public void add(Object parent, CZFWBasePanel panel, int index)
	{
		if (configPanels.contains(panel))
		{
			return;
		}

		Vector tRows = panel.getTableRows(table);
		// isEmptyPanel only lets the panel past the early return; a tree node is added only when
		// displayPanel is true.
		boolean displayPanel = panel.displayPanel() || panel.isEmptyPanel();
		if (!displayPanel && tRows.size() == 0)
		{
			return;
		}

		if (index == -1)
		{
			configPanels.addElement(panel);
		}
		else
		{
			configPanels.add(index, panel);
		}

		// Rows go into the table even when the panel gets no tree node.
		for (int i = 0; i < tRows.size(); i++)
		{
			tableRows.addElement(((CZFWTableRow) (tRows.elementAt(i))).getData());
			table.add(((CZFWTableRow) (tRows.elementAt(i))));
		}

		if (panel.displayPanel())
		{
			if (parent == null)
			{
				if (hasQuickConfig())
				{
					parent = details;
				}
				else
				{
					parent = CZFWHierarchy.root;
				}
			}

			panel.setPanelVisibility(true);
			DefaultMutableTreeNode parentNode = null;
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(panel);
			DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
			Enumeration e = root.breadthFirstEnumeration();
			while (e.hasMoreElements())
			{
				parentNode = (DefaultMutableTreeNode) e.nextElement();
				// On a match, the loop stops with parentNode on that node; otherwise parentNode
				// ends on the last node visited, so the equals test below is repeated.
				if (parentNode.getUserObject().equals(parent))
				{
					break;
				}
			}
			if (index == -1)
			{
				// For example, a parent with 3 children gets the new node at position 3, the end.
				index = parentNode.getChildCount();
			}

			if (parentNode.getUserObject().equals(parent))
			{
				treeModel.insertNodeInto(childNode, parentNode, index);
				hierarchy.addChild(parent, panel);
			}
			else
			{
				// If the parent is not in the tree, the panel is appended under the root instead.
				treeModel.insertNodeInto(childNode, root, root.getChildCount());
				hierarchy.addChild(CZFWHierarchy.root, panel);
			}
		}

	}

	/**
	 * Adds the panel under the hierarchy root without checking whether
	 * it is already present or has anything to display.
	 */
	public void addPanelUnconditionally (CZFWBasePanel panel)
	{

		configPanels.addElement(panel);
		Object parent = CZFWHierarchy.root;
		panel.setPanelVisibility(true);
		DefaultMutableTreeNode parentNode = null;
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(panel);
		DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
		Enumeration e = root.breadthFirstEnumeration();

		while (e.hasMoreElements())
		{
			parentNode = (DefaultMutableTreeNode) e.nextElement();
			if (parentNode.getUserObject().equals(parent))
			{
				break;
			}
		}

		// Always appends after the parent's existing children.
		int index = parentNode.getChildCount();

		if (parentNode.getUserObject().equals(parent))
		{
			treeModel.insertNodeInto(childNode, parentNode, index);
			hierarchy.addChild(parent, panel);
		}
		else
		{
			treeModel.insertNodeInto(childNode, root, root.getChildCount());
			hierarchy.addChild(CZFWHierarchy.root, panel);
		}
	}


	/**
	 * To add a panel to the internal store without adding to the card layout.
	 */

	public void addPanelToInternalStore (CZFWBasePanel panel)
	{
		// The panel joins the list but gets no tree node and no table rows.
		panel.includedInCardLayout(false);
		configPanels.add(panel);
	}

	public void add(Object parent, CZFWBasePanel panel)
	{
		add(parent, panel, -1);
	}

	public void add(CZFWBasePanel panel)
	{
		add(null, panel, -1);
	}

	public void add(CZFWBasePanel panel, int index)
	{
		add(null, panel, index);
	}

	/**
	 * Only main data object panels contribute. Attributes are keyed by name, so a later panel's
	 * attribute replaces an earlier one with the same name. The caller's table is filled and
	 * returned.
	 */
	public Hashtable getPanelAttributes(Hashtable hash)
	{
		CZFWLog.level2Trace("CZBaseConfigDialog - getPanelAttributes(..)");
		Vector attributes = new Vector();
		CZFWBasePanel panel = null;
		for (int i = 0; i < configPanels.size(); i++)
		{
			panel = (CZFWBasePanel) configPanels.elementAt(i);
			if (panel.isMainDataObjectPanel())
			{
				attributes.addAll(panel.getAttributes());
			}
		}
		CZFWLog.level2Trace("- Attributes to send out");
		for (int x = 0; x < attributes.size(); x++)
		{

			ZAnyType type = ((CZFWBaseAttribute) attributes.elementAt(x)).getType();
			CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
			CZFWLog.level3Trace("- Type = " + type);
			hash.put(type.getAttrName(), type);
		}

		return hash;
	}

	/**
	 * Panels are chosen by isAValidPanelType, and each supplies its attributes for that object
	 * type.
	 */
	public Hashtable getPanelAttributes(Hashtable hash, String objectType)
	{
		CZFWLog.level2Trace("CZBaseConfigDialog - getPanelAttributes(..)");
		Vector attributes = new Vector();
		CZFWBasePanel panel = null;
		for (int i = 0; i < configPanels.size(); i++)
		{
			panel = (CZFWBasePanel) configPanels.elementAt(i);
			if (panel.isAValidPanelType(objectType))
			{
				attributes.addAll(panel.getAttributes(objectType));
			}
		}
		CZFWLog.level2Trace("- Attributes to send out");
		for (int x = 0; x < attributes.size(); x++)
		{

			ZAnyType type = ((CZFWBaseAttribute) attributes.elementAt(x)).getType();
			CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
			CZFWLog.level3Trace("- Type = " + type);
			hash.put(type.getAttrName(), type);
		}

		return hash;
	}

	/**
	 * Builds a new table without tracing, from attributes that the main data object panels return
	 * for the given access value.
	 */
	public Hashtable getPanelAttributes(int access)
	{
		Vector attributes = new Vector();
		CZFWBasePanel panel = null;
		Hashtable hash = new Hashtable();
		for (int i = 0; i < configPanels.size(); i++)
		{
			panel = (CZFWBasePanel) configPanels.elementAt(i);
			if (panel.isMainDataObjectPanel())
			{
				attributes.addAll(panel.getAttributes(access));
			}
		}

		for (int x = 0; x < attributes.size(); x++)
		{
			ZAnyType type = ((CZFWBaseAttribute) (attributes.elementAt(x))).getType();
			hash.put(type.getAttrName(), type);
		}
		return hash;
	}

	/**
	 * Fields are nulled after clearing, so any later call that uses the list, table, tree or row
	 * data throws NullPointerException.
	 */
	public void removeAll()
	{
		configPanels.removeAllElements();
		configPanels = null;
		if (table != null)
		{
			table.removeAll();
		}

		table = null;
		if (tree != null)
		{
			tree.removeAll();
		}

		tree = null;
		root = null;
		tableRows.removeAllElements();
		tableRows = null;
	}

	public Vector getQuickConfigAttributes()
	{
		Vector vec = new Vector();
		for (int i = 0; i < configPanels.size(); i++)
		{
			CZFWBasePanel panel = (CZFWBasePanel) configPanels.elementAt(i);
			vec.addAll(panel.getQuickConfigAttributes());
		}
		return vec;
	}

	/**
	 * Both new panels join the panel list before the attributes are gathered. Each quick-config
	 * attribute copies its read-only state from its regular panel component. Combo boxes instead
	 * follow the view mode of the first listed panel, and only when that panel is a CZConfigPanel.
	 */
	private void createQuickConfigPanels()
	{
		String qc = CZRResBundle.getString("com.dorvovan.zms.cz.service.base.", "properties.basedialog", "quickConfig");
		String det = CZRResBundle.getString("com.dorvovan.zms.cz.service.base.", "properties.basedialog", "details");

		quickConfig = new quickConfigPanel(this, qc);
		details = new quickConfigPanel(this, det);
		configPanels.addElement(quickConfig);
		configPanels.addElement(details);
		Vector vec = getQuickConfigAttributes();

		for (int i = 0; i < vec.size(); i++)
		{
			CZFWBaseAttribute attr = (CZFWBaseAttribute) vec.get(i);
			quickConfig.addAttribute(attr);
			try
			{
				CZFWViewModeIfc quickPanelComp = (CZFWViewModeIfc) attr.getQuickConfigPanelComponent();
				CZFWViewModeIfc panelComp = (CZFWViewModeIfc) attr.getPanelComponent();
				if (attr instanceof CZFWComboBoxAttribute)
				{
					// Combo boxes take their read-only state from the view mode of the first config panel
					if (getPanels().get(0) instanceof CZConfigPanel)
					{
						quickPanelComp.setReadOnly(((CZConfigPanel)getPanels().get(0)).isView());
					}
				}
				else
				{
					quickPanelComp.setReadOnly(panelComp.isReadOnly());
				}
			}
			catch (ClassCastException e)
			{
				// A component without CZFWViewModeIfc keeps its default read-only state; the
				// attribute has already been added above.
				CZFWLog.addError(" CZFWPanelHierarchy - createQuickConfigPanels : The component is not an instance of  CZFWViewModeIfc");
			}

		}
	}

	/**
	 * Moves every top-level node under the details node, in the same order. Each insert detaches
	 * child 0 from the root, so reading index 0 each time walks them all. For example, root
	 * children A, B, C become details children 0, 1, 2. nodeStructureChanged is needed because
	 * det.insert bypasses the model's events.
	 */
	private void updateHierarchy()
	{
		createQuickConfigPanels();

		DefaultMutableTreeNode qc = new DefaultMutableTreeNode(quickConfig);
		DefaultMutableTreeNode det = new DefaultMutableTreeNode(details);
		int childCount = root.getChildCount();

		for (int j = 1; j <= childCount; j++)
		{
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) root.getChildAt(0);
			det.insert(childNode, (j - 1));
		}
		DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
		treeModel.insertNodeInto(qc, root, 0);
		treeModel.insertNodeInto(det, root, 1);
		treeModel.nodeStructureChanged(root);
	}

	// ----------------------------------------------------------
	// Private Functions
	// ----------------------------------------------------------

	private static class quickConfigPanel extends CZFWBasePanel
	{
		/**
		 * Holds the label and control of each attribute's display clone, not the attribute's own
		 * components.
		 */
		CZFWAttributeLayout layout;
		private final CZPanelHierarchy owner;

		public quickConfigPanel(CZPanelHierarchy owner, String name)
		{
			super(name);
			this.owner = owner;
			layout = new CZFWAttributeLayout(this);
		}

		public void addAttribute(CZFWBaseAttribute attr)
		{
			super.addAttribute(attr);
			CZFWDisplayComponent comp = attr.getDisplayClone();
			layout.addAttribute(comp.getLabel(), comp.getControl());
		}

		/**
		 * Left empty; the read-only state of each quick-config component is set in
		 * createQuickConfigPanels.
		 */
		public void setReadOnly(boolean value)
		{
		}

	}

	/**
	 * A panel not in the list is ignored. A panel without table rows always leaves the list; one
	 * with rows leaves it, and loses its rows, only when removeTableRows is true. Its tree node is
	 * removed after its child panels are removed recursively.
	 */
	private void remove(CZFWBasePanel panel, boolean removeTableRows)
	{
		if (!configPanels.contains(panel))
		{
			return;
		}
		panel.setPanelVisibility(false);
		hierarchy.remove(panel);

		// quickConfig is non-null only after updateHierarchy, so quick-config controls are removed
		// only once quick config exists.
		if (quickConfig != null)
		{
			Vector qattr = panel.getQuickConfigAttributes();
			for (int i = 0; i < qattr.size(); i++)
			{
				CZFWBaseAttribute attr = (CZFWBaseAttribute) qattr.elementAt(i);
				CZFWDisplayComponent comp = attr.getDisplayClone();
				quickConfig.remove(comp.getLabel());
				quickConfig.remove(comp.getControl());
			}
		}
		Vector tRows = panel.getTableRows(table);
		if (tRows.size() == 0)
		{
			configPanels.removeElement(panel);
		}
		else if (removeTableRows)
		{
			configPanels.removeElement(panel);
			for (int i = 0; i < tRows.size(); i++)
			{
				tableRows.removeElement(((CZFWTableRow) (tRows.elementAt(i))).getData());
				table.remove(((CZFWTableRow) (tRows.elementAt(i))));
			}
		}
		DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
		Enumeration e = root.breadthFirstEnumeration();
		// The root is skipped because the cast below requires a panel as the user object.
		e.nextElement(); // skip root
		while (e.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			CZFWBasePanel treeNodePanel = (CZFWBasePanel) getPanel(node);
			if (treeNodePanel.equals(panel))
			{
				// Each recursive call detaches child 0, so reading index 0 childCount times walks
				// every child. A child that does not hold a panel is never detached, so the
				// loop keeps reading that same child.
				int childCount = treeModel.getChildCount(node);
				for (int j = 0; j < childCount; j++)
				{
					DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) treeModel.getChild(node, 0);
					Object childPanel = getPanel(childNode);
					if (childPanel instanceof CZFWBasePanel)
					{
						remove((CZFWBasePanel) childPanel, removeTableRows);
					}
				}
				treeModel.removeNodeFromParent(node);
				return;
			}
		}
	}

	/**
	 * Removes panels that have no hierarchy children, are not displayed and still exist in the
	 * hierarchy. Table rows are kept. After each removal, a fresh scan restarts from index 0
	 * because the list has shifted.
	 */
	private void removeEmptyPanels()
	{
		CZFWBasePanel panel = null;
		int pos = 0;
		while (pos < configPanels.size())
		{
			panel = (CZFWBasePanel) configPanels.elementAt(pos);
			boolean hasChildren = false;
			Vector childPanels = hierarchy.getChildren(panel);
			if (childPanels != null)
			{
				hasChildren = childPanels.size() > 0;
			}

			if (!hasChildren && !panel.displayPanel() && hierarchy.doesItemExist(panel))
			{
				remove(panel, false);
				removeEmptyPanels(); // rescan the panels from the start
			}
			else
			{
				pos++;
			}
		}
	}

	/**
	 * Breadth-first order fills the panel list level by level. Only row data is collected here,
	 * and nothing is added to the table.
	 */
	private void init()
	{
		Enumeration e = root.breadthFirstEnumeration();
		e.nextElement(); // skip root
		while (e.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			CZFWBasePanel panel = (CZFWBasePanel) getPanel(node);
			configPanels.addElement(panel);
			// Every non-root node must yield a panel through getPanel, or the cast above fails.
			Vector panelRows = panel.getTableRowsData(table);
			for (int i = 0; i < panelRows.size(); i++)
			{
				tableRows.addElement(panelRows.elementAt(i));
			}
		}
	}

	/**
	 * Unwraps a scroll pane to the first component of its viewport. An empty viewport returns the
	 * scroll pane itself.
	 */
	protected Object getPanel(DefaultMutableTreeNode node)
	{
		Object userObject = node.getUserObject();
		if (userObject instanceof JScrollPane)
		{
			if ((((JScrollPane) userObject).getViewport().getComponents() != null)
				&& (((JScrollPane) userObject).getViewport().getComponents().length != 0))
			{
				return ((JScrollPane) userObject).getViewport().getComponent(0);
			}
			else
			{
				return userObject;
			}
		}
		return userObject;
	}

	// instance variables:

	private Vector configPanels = new Vector(10, 10);
	private CZFWTable table;
	private CZFWHierarchy hierarchy;
	private JTree tree;
	private DefaultMutableTreeNode root;
	/**
	 * Holds row data objects, one for each row added to the table by add, and removed together
	 * with it in remove.
	 */
	private Vector tableRows = new Vector(20, 20);

	/**
	 * Null until updateHierarchy creates it.
	 */
	private quickConfigPanel quickConfig;
	private quickConfigPanel details;

	/**
	 * Read only by the first setHierarchy, so it must be set before that call to prevent the
	 * quick-config restructuring.
	 */
	private boolean showQuickConfig = true;

}
