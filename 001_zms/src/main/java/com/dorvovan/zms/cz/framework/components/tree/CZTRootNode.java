package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;

/**
 * This node is always the root node in the tree. It acts as an instance container node.
 * 
 */
public class CZTRootNode extends CZTTreeInstanceNode {
	private CZTTree tree;
	private String name;

	/**
	 * CZTRootNode constructor
	 * @param root
	 * @param tree
	 */
	public CZTRootNode(CZFWRoot root, CZTTree tree) {
        super( root, null );
        this.tree = tree;
    }
    
    public CZTRootNode(CZFWBaseObject root, CZTTree tree) {
        super( root, null );
        this.tree = tree;
    }

	/**
	 * Wraps the user object of an existing node and copies its name. The name is kept only by this
	 * constructor.
	 */
	public CZTRootNode(CZTTreeNode node, CZTTree tree) {
        super( (CZFWBaseObject)node.getUserObject(), null );
		this.tree = tree;
		name = node.getName();
    }

	public CZTTree getCZTree() {
		return tree;
	}

	/**
	 * Delegates to the owning tree, so it fails if the tree passed in was null.
	 */
	public CZFWListRequestMgr getListMgr() {
		return tree.getListMgr();
	}

	public boolean isLeaf() {
		return false;
	}

	/**
	 * The root ends the upward search for the root node.
	 */
	protected CZTRootNode getRootNode() {
		return this;
	}
}
