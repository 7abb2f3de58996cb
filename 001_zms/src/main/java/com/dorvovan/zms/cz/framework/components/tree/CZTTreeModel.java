package com.dorvovan.zms.cz.framework.components.tree;

import javax.swing.tree.DefaultTreeModel;

public class CZTTreeModel extends DefaultTreeModel
{
	public CZTTreeModel( CZTTreeNode root )
	{
		super(root);
	}

	/**
	 * Fires a structure change for nodes with a parent; for the root
	 * node only a node change is fired.
	 *
	 * @param node the node that changed
	 */
	public void nodeStructureChanged( CZTTreeNode node )
	{
		// The structure change is fired only for a node with a parent. The root gets only a node
		// change.
		if( node.getParent() != null )
		{
    		super.nodeStructureChanged(node);
		}
		else
		{
    		super.nodeChanged(node);
		}
	}
}
