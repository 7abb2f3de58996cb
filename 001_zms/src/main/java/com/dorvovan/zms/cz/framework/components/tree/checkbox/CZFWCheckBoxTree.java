/*
 * Wraps a JTree built by a CZFWHierarchy whose nodes carry CZFWCheckBoxNode user objects, and sets
 * up a checkbox renderer, a single-selection model and a mouse listener chain. Clicks pass through
 * a CZFWCheckBoxTreeMouseListener to a CZFWCheckBoxMouseListener, which changes node state; the
 * exclusive-branch and child-unselect settings are forwarded to that same handler. Unless the
 * application runs DB-only, each element whose data is a CZFWBaseObject gets a modify listener
 * that renames its tree node when the object changes. dispose clears every reference, so it must
 * be the last call.
 */
package com.dorvovan.zms.cz.framework.components.tree.checkbox;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.tree.CZFWTreeSelectionModel;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class allows you to display a tree with checkboxes beside the
 * nodes.
 */
public class CZFWCheckBoxTree implements CZFWViewModeIfc {

	private CZFWHierarchy hierarchy;
	private Object root;
	private JTree tree;
	private TreeCellRenderer renderer;
	private CZFWCheckBoxMouseListener mouseListener;
	private CZFWCheckBoxTreeMouseListener treeMouseListener;

	/**
	 * Constructor that sets all of the fields.
	 *
	 * @param hierarchy - a CZFWHierarchy object. This contains the "top" of the tree.
	 * @param elementClass - the root passed to the hierarchy to build the tree
	 *
	 */
	public CZFWCheckBoxTree(CZFWHierarchy hierarchy, Object elementClass){
		this.hierarchy = hierarchy;
		this.tree = hierarchy.getTree(elementClass);

		CZFWCheckBoxNode node;
		Enumeration e = hierarchy.getElements();

		// In DB-only mode no modify listeners are attached, so node names stay as the hierarchy
		// built them.
		if (!CZAAppController.IS_DB_ONLY)
		{
			while(e.hasMoreElements()){
				node = (CZFWCheckBoxNode)e.nextElement();
				// Any exception, including the ClassCastException for data that is not a
				// CZFWBaseObject, skips only that element, so the remaining elements are still
				// wired.
				try{
					CZFWBaseObject obj = (CZFWBaseObject)node.getData();
					obj.addModifyListener(new BaseObjectModifyListener(obj));
					// When the name differs, setName raises the node's name-changed flag, and the
					// renderer later consumes that flag to refresh the row.
					node.setName(obj.getName());
				} catch (Exception exception){
					// If the class does not implement CZFWBaseObject, just move on
				}
			}
		}
		// Single tree selection allows at most one highlighted row; the checkbox state is held
		// separately in each CZFWCheckBoxNode.
		CZFWTreeSelectionModel model = new CZFWTreeSelectionModel();
		model.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setSelectionModel(model);
		// The root is captured once here, and both setReadOnly and the modify listener walk the
		// tree from it.
		root = tree.getModel().getRoot();

		setCellRenderer(new CZFWCheckBoxTreeNodeRenderer());
		// The handler is kept in a field so that the exclusive-branch and child-unselect setters
		// reach the same instance that handles clicks.
		this.mouseListener = new CZFWCheckBoxMouseListener(tree);;
		setMouseListener(this.treeMouseListener = new CZFWCheckBoxTreeMouseListener(this.mouseListener));
		// Hiding the root while showing root handles makes the root's children appear as the
		// top-level rows.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
	}

	/**
	 * Returns the cell renderer used to render them in the tree.
	 *
	 * @return the TreeCellRenderer
	 *
	 */
	public TreeCellRenderer getCellRenderer(){
		return renderer;
	}

	/**
	 * Gets the tree. This is what most things are going to need to get from here.
	 *
	 * @return the JTree
	 *
	 */
	public JTree getJTree(){
		return tree;
	}

    /**
     * With a level above zero, nodes at that depth or shallower become exclusive among their
     * siblings, and the handler normalises the whole tree at once.
     */
    public void setExclusiveBranchModeEnabled(int level) {
		mouseListener.setExclusiveBranchModeEnabled(level);
    }

    public void setExclusiveBranchModeDisabled() {
		mouseListener.setExclusiveBranchModeDisabled();
    }

    public boolean isExclusiveBranchModeEnabled() {
    	return mouseListener.isExclusiveBranchModeEnabled();

    }

	public int getExclusiveBranchModeLevel()
    {
        return mouseListener.getExclusiveBranchModeLevel();
    }

    public void setReadOnly(boolean value) {
    	readOnly = value;
		// The first element of a breadth-first walk is the root itself, so it is skipped before
		// the other nodes are enabled or disabled.
		Enumeration e = ((DefaultMutableTreeNode)root).breadthFirstEnumeration();
		e.nextElement();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)e.nextElement();
			CZFWCheckBoxNode node = (CZFWCheckBoxNode)treeNode.getUserObject();
			// A node with an error stays disabled even when read-only is cleared, because
			// CZFWCheckBoxNode.setEnabled forces false for errored nodes.
			node.setEnabled(!value);
		}
    }

    public boolean isReadOnly() {
    	return readOnly;
    }

    public void setCellRenderer(TreeCellRenderer renderer) {
    	this.renderer = renderer;
    	tree.setCellRenderer(renderer);
    }

	public void setMouseListener(CZFWTreeMouseListener mouseListener)
	{
		// This adds a listener rather than replacing one, so any listener added earlier also keeps
		// receiving events.
		tree.addMouseListener(mouseListener);
	}

    /**
     * The old wrapper is removed before a new one around mouseHandler is added, so clicks reach
     * only the new handler. Its exclusive level and unselect flag are not copied from the previous
     * handler.
     */
    public void setMouseHandler(CZFWCheckBoxMouseListener mouseHandler) {
		this.mouseListener = mouseHandler;
		tree.removeMouseListener(this.treeMouseListener);
    	this.treeMouseListener = new CZFWCheckBoxTreeMouseListener(mouseHandler);
    	tree.addMouseListener(this.treeMouseListener);
    }

    public void setChildUnselect(boolean unselect) {
    	// The handler is null after dispose, and the call is then ignored.
    	if( mouseListener != null ) {
    		mouseListener.setChildUnselect(unselect);
    	}
    }
    // Internal class to handle changes in the object
    private class BaseObjectModifyListener implements CZFWModifyListener{
		CZFWBaseObject object;
		BaseObjectModifyListener(CZFWBaseObject obj){
			object = obj;
		}
		/**
		 * Walks breadth-first from the root, root included, and updates only the first node whose
		 * data equals the object. Notifying the model lets the row resize and repaint for the new
		 * name.
		 */
		public void modify(){
			CZFWCheckBoxNode userObject;
			DefaultMutableTreeNode treeNode;
			Enumeration e = ((DefaultMutableTreeNode)root).breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				treeNode = (DefaultMutableTreeNode)e.nextElement();
				userObject = (CZFWCheckBoxNode)treeNode.getUserObject();
				if (userObject.getData().equals(object)){
					userObject.setName(object.getName());
					((DefaultTreeModel)tree.getModel()).nodeChanged(treeNode);
					break;
				}
			}
		}
    }
    
    public void dispose() {
    	
    	if (hierarchy != null) {
    		hierarchy.remove(null);
    		hierarchy = null;
    	}
    	if (tree != null) {
    		tree.removeAll();
    		tree = null;
    	}
    	renderer = null;
    	mouseListener = null;
    	treeMouseListener = null;
    }

    /**
     * This flag only records the value last passed to setReadOnly.
     */
    private boolean readOnly = false;
}
