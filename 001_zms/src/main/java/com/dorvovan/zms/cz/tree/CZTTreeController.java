/*
 * Keeps a CZTTree's Swing selection and the application's CZFWContext in step: each selection
 * change is turned into a context and fired through the container's context manager, and incoming
 * context changes are mapped back onto tree nodes. getView must run first because it builds the
 * tree that every other method uses; setRootContext then picks the first selection and attaches
 * the mouse, key, selection and expansion listeners. Clicks go through singleClick and
 * doubleClick, which also notify the per-object controllers. Right clicks show a popup and then
 * restore the left-click selection. Deletes are tracked across the Delete-Started, Delete-Complete
 * and Delete-Cancelled actions.
 */
package com.dorvovan.zms.cz.tree;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cz.app.CZAAppMenuBar;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeContainerNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeInstanceNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListenerIfc;
import com.dorvovan.zms.cz.framework.components.tree.keyEvent.CZFWTreeKeyAdapter;
import com.dorvovan.zms.cz.framework.components.tree.keyEvent.CZFWTreeKeyListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.controller.CZFWBaseObjectController;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWDualHashtable;
import com.dorvovan.zms.cz.framework.utils.thread.CZFWNewTimedThread;
import com.dorvovan.zms.cz.framework.utils.thread.CZFWThreadResponse;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;
import com.dorvovan.zms.cz.service.config.menus.CZSCDeleteAction;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * <code>CZTTreeController</code> is a controller for a {@link CZTTree}.
 * The goal of this class is to separate code that has to do with the tree itself.
 * <BR><BR>
 * It keeps the tree selection in step with the application context
 * and handles mouse, key and popup menu events on the tree.
 */
public class CZTTreeController extends CZAViewController
	implements CZFWTreeMouseListenerIfc, PopupMenuListener, CZFWDataLoadedListener,
	CZFWTreeSelectionListenerIfc, CZFWDeleteListener, CZFWTreeKeyListenerIfc
{
	/**
	 * Node of the last left-click selection; the popup and delete logic restore or move the
	 * selection relative to it.
	 */
	private CZTTreeNode selectedNode;
	/**
	 * Node under the last right click; it becomes the delete target when rightMouse is set.
	 */
	private CZTTreeNode rightClickedNode;
	private CZTTreeNode nodeToBeDeleted;
	private CZTTree tree;
	/**
	 * Tree path of selectedNode, kept in step by setSelectedNode and addToSelectionPath so the
	 * JTree can be reselected and scrolled.
	 */
	private TreePath path;
	private CZTTreeNode oldNode;
	/**
	 * Menu shown on right click; emptyPopup is built once and reused when the menu bar's popup has
	 * no items.
	 */
	private CZFWPopupMenu popup;
	private CZFWPopupMenu emptyPopup;

/**
 * Constructor;
 * sets up a listener for key board input --- delete key.
 */
public CZTTreeController(CZAViewContainer container)
{
	// Field initializers run after super returns and before this body, so the null initializer of
	// keyListener does not undo this assignment.
	super(container);
	keyListener = new CZFWTreeKeyAdapter(this, null);
}

public boolean handleAction(String action)
{
	boolean handled = false;
	// Each action string matches at most one branch, so the separate if before the else-if chain
	// does not make two branches run.
	if (action.equals("Exit"))
	{
		clearGraphics();
		handled = true;
	}
	if (action.equals("Not-Revert-Context"))
	{
		revert = false;
		handled = true;
	}
	if (action.equals("Revert-Context"))
	{
		revertBack();
		revert = true;
		handled = true;
	}
	else if (action.equals("Delete-Complete"))
	{
		handled = true;
		isDeleteInProcess = false;
		updateViewAfterDelete();
	}
	else if (action.equals("Delete-Cancelled"))
	{
		handled = true;
		isDeleteInProcess = false;
		revertBack();
	}
	else if (action.equals("Delete-Started"))
	{
		// The delete target follows the last interaction: the right-clicked node after a right
		// click, otherwise the selected node. A keyboard delete therefore always sets
		// selectedEqualsDeleted.
		if (rightMouse)
			nodeToBeDeleted = rightClickedNode;
		else
			nodeToBeDeleted = selectedNode;
		selectedEqualsDeleted = (nodeToBeDeleted == selectedNode);
		// isFoundInSubtree includes its start node, so this is also true when the selected node
		// itself is being deleted.
		selectedInDeletedTree = isFoundInSubtree(nodeToBeDeleted,selectedNode);
		CZFWBaseObject obj = (CZFWBaseObject) nodeToBeDeleted.getUserObject();
		deletingACard = (obj instanceof CZFWCard);
		// While this is set, the delete listener leaves the selection alone and
		// updateViewAfterDelete repositions it when the delete completes.
		isDeleteInProcess = true;
		handled = true;
	}
	return handled;
}

/**
 * Returns the tree that this controller knows about,
 * creating it on first use.
 * @return CZTTree
 */
public JComponent getView()
{
	if (tree != null)
		return tree;

	// The hierarchy is set on the shared data manager before the tree is built from that manager.
	CZAppDataMgr.instance.setHierarchy(CZUser.instance.getHierarchy());
	tree = new CZTTree(CZAppDataMgr.instance);

	// hide the root node.
	tree.getTree().setRootVisible(false);
	return tree;
}

public void contextChanged(CZFWContextEvent e)
{
	// Right-selection events are fired by this controller's own popup handling, so they must not
	// move the left-click selection.
	if (e.isRightSelectionEvent())
		return;
	CZFWContext context = e.getNewContext();
	// Only the first object of the context is looked up; if no node holds it, the selection is
	// dropped.
	CZTTreeNode node = findNode(context.getSelection(0));
	tree.getTree().clearSelection();
	if (node != null)
	{
		rightMouse = false;
		handleClickChange((CZFWBaseObject) node.getUserObject());
		setSelectedNode(node);
		tree.getTree().addSelectionPath(path);
		tree.getTree().scrollPathToVisible(path);
	}
	else
		selectedNode = null;
	if (e.isExpansionEvent())
	{
		resetGraphics();
		if (node != null)
			node.expandNode();
	}
	// Records the new JTree selection in the shared viewports table.
	getNewContext("Context Changed event");
	tree.requestFocus();
}

public void setRootContext(CZFWContext context)
{
	// getNewContext stores this controller and its context in the same static table. A controller
	// found for this context therefore has its selected subtree copied into this tree.
	CZTTreeController ctrlr = (CZTTreeController) viewports.get(context);
	if ((ctrlr != null) && (ctrlr.getSelectedNode() != null))
		initializeTree(ctrlr.getSelectedNode());
	else
	{
		// With nothing to copy, the root is expanded and its first visible row is selected; the
		// root itself is hidden.
		tree.getRootNode().expand();
		tree.getTree().addSelectionRow(0);
		setSelectedNode((CZTTreeNode) tree.getTree().getLastSelectedPathComponent());
		resetGraphics();
	}

	CZFWTreeMouseListener mouseListener = new CZFWTreeMouseListener(this,tree.getTree());
	tree.addMouseListener(mouseListener);
	tree.addTreeKeyListener(keyListener);
	tree.addTreeSelectionListener(new CZFWTreeSelectionListener(this));
	tree.getTree().addTreeWillExpandListener(new TreeWillExpandListener() {
		public void treeWillExpand(TreeExpansionEvent event) {
			TreePath path = event.getPath();
			CZTTreeNode node = (CZTTreeNode) path.getLastPathComponent();
			// Expansion state is stored on the node so initializeTree can re-expand copied nodes.
			// fromCollapseEvent tells nodeSelected and doubleClick whether the last change was a
			// collapse.
			node.setIsCurrentlyExpanded(true);
			treeCollapsing(false);
		}
		public void treeWillCollapse(TreeExpansionEvent event) {
			TreePath path = event.getPath();
			CZTTreeNode node = (CZTTreeNode) path.getLastPathComponent();
			node.setIsCurrentlyExpanded(false);
			treeCollapsing(true);
		}});
}

public CZFWTreeKeyAdapter getTreeKeyListener()
{
	return keyListener;
}

private void treeCollapsing(boolean state)
{
	fromCollapseEvent = state;
}

/**
 * Plain selection changes are treated as clicks only after a collapse, for example when the JTree
 * moves the selection from a hidden descendant onto the collapsed node.
 */
public void nodeSelected(TreeNode node)
{
	if (fromCollapseEvent)
		singleClick(node);
}

public void setSelectedNode(CZTTreeNode node)
{
	selectedNode = node;
	if (selectedNode != null)
	{
		path = new TreePath(selectedNode.getPath());
		CZFWBaseObject obj = (CZFWBaseObject) selectedNode.getUserObject();
		// Each newly selected object reports deletions to delete(), so an outside delete can clear
		// the selection.
		if (obj != null)
			obj.addDeleteListener(this);
	}
	else
		path = null;
}

public void singleClick(Object node)
{
	try
	{
		rightMouse = false;
		setSelectedNode((CZTTreeNode) node);
		CZFWBaseObject newUserObj = (CZFWBaseObject) ((CZTTreeNode) node).getUserObject();
		handleClickChange(newUserObj);
		resetGraphics();
	}
	catch (RuntimeException e)
	{
		// Failures from node casts or object controllers are logged here instead of reaching the
		// Swing event handler.
		Debug.katch("ConfigService",e);
	}
}

public void selectNodeinTree(Object node)
{
	// Reselecting the current node would fire a redundant context and controller click.
	if (node == selectedNode)
		return;
	singleClick(node);
	tree.getTree().clearSelection();
	tree.getTree().addSelectionPath(path);
	tree.getTree().scrollPathToVisible(path);
}

protected void handleClickChange(CZFWBaseObject newSelectedUserObj)
{
	// Objects are compared by identity. Clicking A and then B calls singleClickCleanup(A) and then
	// singleClick(B); clicking B again does nothing.
	if (newSelectedUserObj != userObj)
	{
		if (userObj != null)
		{
			CZFWBaseObjectController objController = userObj.getController();
			if (objController != null)
				objController.singleClickCleanup(userObj);
		}

		userObj = newSelectedUserObj;
		if (userObj.getController() != null)
			userObj.getController().singleClick(userObj);
	}
}

public void doubleClick(Object node)
{
	try
	{
		rightMouse = false;
		setSelectedNode((CZTTreeNode) node);
		CZFWBaseObject obj = (CZFWBaseObject) selectedNode.getUserObject();
		CZFWContext context = getNewContext("Double Click");

		// A double click that follows a collapse only refreshes the context; it does not expand.
		if (fromCollapseEvent)
			resetGraphics();
		else
		{
			// if obj is not finished loading, wait for dataLoaded before expanding
			if (obj.isFinishedLoading())
			{
				if (obj.isInstance())
				{
					CZFWDefaultHierarchy hier = new CZFWDefaultHierarchy();
					String defaultType = hier.getDefaultChildTypeToSelect(obj);
					if (defaultType != null)
					{
						// If no child container of the default type exists, nodeToSelect is null,
						// selectNewNode ignores it, and selectAndExpandNewNode then expands the
						// double-clicked node itself.
						CZTTreeNode nodeToSelect = selectedNode.findChildContainers(defaultType);
						selectAndExpandNewNode(nodeToSelect);
						context = getNewContext("Double click");
					}
					else
						selectAndExpandNewNode(selectedNode);
				}
				else
					resetGraphics();
			}
			else
				obj.addDataLoadedListener(this);
		}
		// The object and its controller see the double click whether or not expansion happened.
		obj.processDoubleClick();
		if (obj.getController() != null)
			obj.getController().doubleClick(obj);
	}
	catch (RuntimeException e)
	{
		Debug.katch("ConfigService",e);
	}
}

/**
 * Works on selectedNode as it is when loading finishes, not on obj's own node. Non-instances and
 * instances without a default child type are only selected, not expanded.
 */
public synchronized void dataLoaded(CZFWBaseObject obj)
{
	CZTTreeNode nodeToSelect = null;

	if (obj.isInstance())
	{
		CZFWDefaultHierarchy hier = new CZFWDefaultHierarchy();
		String defaultType = hier.getDefaultChildTypeToSelect(obj);
		if (defaultType != null)
		{
			nodeToSelect = selectedNode.findChildContainers(defaultType);
			if (nodeToSelect != null)
				selectAndExpandNewNode(nodeToSelect);
			else
				selectNewNode(selectedNode);
		}
		else
			selectNewNode(selectedNode);
	}
	else
		selectNewNode(selectedNode);
	// The listener is removed so each doubleClick registration triggers this at most once.
	obj.removeDataLoadedListener(this);
	getNewContext("Data Loaded");
}

public void rightMouseClick(Object node, MouseEvent evt, TreePath oldPath)
{
	CZFWContext context = getNewContext("Right MouseClick");
	rightClickedNode = (CZTTreeNode) node;
	rightMouse = true;
	// The right-click context is fired as a right selection, which contextChanged ignores, so the
	// left-click selection survives.
	getContainer().getContextMgr().fireContextRightSelected(context, this);
	popup = getContainer().getMenuBar().getPopup();
	if (popup.getComponentCount() == 0)
	{
		// With no menu items and a single selected item, nothing is shown and the left-click
		// selection is restored at once.
		if (context.isSingleItem())
		{
			revertBack();
			rightMouse = false;
			return;
		}
		if (emptyPopup == null)
		{
			emptyPopup = new CZFWPopupMenu();
			CZSCActionFactory factory = new CZSCActionFactory();
			emptyPopup.add( factory.getAction("ActionsNotApplicable") );
		}
		popup = emptyPopup;
		// For a multi-item selection the placeholder menu is shown. revert is cleared so the
		// revertContext that runs after the menu closes keeps that selection.
		handleAction("Not-Revert-Context");
	}

	popup.addPopupMenuListener(this);
	popup.show(evt.getComponent(), evt.getX(), evt.getY());
	// While this is set, revertBack does nothing, so the selection shown under the open menu
	// stays.
	popupMenuIsShowing = true;
	CZFWBaseObject newUserObj = (CZFWBaseObject) ((CZTTreeNode) node).getUserObject();
	if ((newUserObj != null) && (newUserObj.getController() != null))
		newUserObj.getController().rightMouseClick(newUserObj, evt, oldPath);
}

private void revertBack()
{
	if (popupMenuIsShowing)
		return;

	if (selectedNode != null)
	{
		// The JTree selection is emptied first, so the right-selection context fired next is
		// empty. After that, the left-click node is selected again.
		tree.getTree().removeSelectionPaths(tree.getTree().getSelectionPaths());
		getContainer().getContextMgr().fireContextRightSelected(getNewContext("Revert Context"), this);
		addToSelectionPath(selectedNode,false);
	}
	else
	{
		clearGraphics();
		tree.getTree().removeSelectionPaths(tree.getTree().getSelectionPaths());
	}
}

public void revertContext()
{
	if (revert)
	{
		revertBack();
		rightMouse = false;
	}
	// revert only skips a single reversion; it is reset so the next popup reverts again.
	revert = true; // for next time.
	tree.repaint();
}

private void updateViewAfterDelete()
{
	// Branches other than the last arise only after a right-click delete, where the deleted node
	// is rightClickedNode. If the selection was a descendant of a deleted non-card, for example a
	// grandchild, the deleted node's parent is selected.
	if (!selectedEqualsDeleted && selectedInDeletedTree && !deletingACard)
	{
		singleClick(rightClickedNode.getParentNode());
		addToSelectionPath(selectedNode,false);
	}
	else if (!selectedEqualsDeleted && deletingACard && selectedInDeletedTree)
	{
		selectNewNode(rightClickedNode);
		resetGraphics();
	}
	else if (!selectedEqualsDeleted && !selectedInDeletedTree)
	{
		addToSelectionPath(selectedNode,false);
		resetGraphics();
	}
	else
	{
		// The selected node itself was deleted, so its parent becomes the selection.
		singleClick(selectedNode.getParentNode());
		addToSelectionPath(selectedNode,false);
	}
}

private void clearGraphics()
{
	getContainer().getContextMgr().fireContextChanged(new CZFWContext(),this);
}

private void resetGraphics()
{
	if (selectedNode != null)
		getContainer().getContextMgr().fireContextChanged(getNewContext("Updating"),this);
	else
		getContainer().getContextMgr().fireContextChanged(new CZFWContext(),this);
}

public void popupMenuCanceled(PopupMenuEvent e)
{
}
public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
{
	// The revert runs on a separate timed thread created with a delay argument rather than inside
	// this callback. The flag below is cleared here so that revertBack is no longer blocked when
	// it runs.
	CZFWNewTimedThread thr = new CZFWNewTimedThread(250,true,new CZFWThreadResponse()
	{
		public void runThread()
		{
			revertContext();
		}
	});
	thr.start();

	popupMenuIsShowing = false;
}

public void popupMenuWillBecomeVisible(PopupMenuEvent e)
{
}

public void terminate()
{
	// Model listeners are removed from every node before the children are dropped.
	Enumeration enumer = tree.getRootNode().preorderEnumeration();
	while (enumer.hasMoreElements())
	{
		CZTTreeNode node = (CZTTreeNode) enumer.nextElement();
		node.removeModelChangeListeners();
	}
	tree.getRootNode().removeAllChildren();
	super.terminate();
}

public void delete(CZFWModelChangeEvent e)
{
	Vector vec = e.getList();
	// Only the first object in the event's list is checked.
	CZFWBaseObject deleted = (CZFWBaseObject) vec.get(0);
	// drop the selection if the selected object was deleted outside of a tree delete.
	if (!isDeleteInProcess && (selectedNode != null))
	{
		if (deleted == (CZFWBaseObject)selectedNode.getUserObject())
		{
			selectedNode = null;
			resetGraphics();
		}
	}
}

public void deleteKeyWasPressed(Object node)
{
	CZFWBaseObject userObj = (CZFWBaseObject) ((CZTTreeNode) node).getUserObject();
	CZAAppMenuBar appMenuBar = getContainer().getMenuBar();
	CZSCDeleteAction action = (CZSCDeleteAction) appMenuBar.getAction("Delete");
	// A delete key press goes through the menu bar's Delete action and is ignored while that
	// action is disabled.
	if (action.isEnabled())
		action.handleDeleteAction();
}

private CZTTreeNode getSelectedNode()
{
	return selectedNode;
}

/**
 * Copies start and its descendants as new nodes under base, keeping both expansion flags of every
 * node.
 */
private CZTTreeNode getSubtreeRoot(CZTTreeNode base, CZTTreeNode start)
{
	CZTTreeNode root = null;
	CZFWBaseObject obj = (CZFWBaseObject) start.getUserObject();
	if (obj.isInstance())
		root = new CZTTreeInstanceNode(obj, base);
	else
		root = new CZTTreeContainerNode(obj, base);
	root.hasExpanded(start.hasExpanded());
	root.setIsCurrentlyExpanded(start.isCurrentlyExpanded());
	addChildNodes(root, start);
	return root;
}

/**
 * Preorder visits each parent before its children, so the parents table already holds the copy of
 * every node's parent when that node is reached. The first element is start itself, already copied
 * as newRoot.
 */
private void addChildNodes(CZTTreeNode newRoot, CZTTreeNode start)
{
	Enumeration enumer = start.preorderEnumeration();
	Hashtable parents = new Hashtable();
	parents.put(start, newRoot);
	enumer.nextElement(); // skip the root.
	while (enumer.hasMoreElements())
	{
		CZTTreeNode oldNode = (CZTTreeNode) enumer.nextElement();
		CZFWBaseObject obj = (CZFWBaseObject) oldNode.getUserObject();
		CZTTreeNode oldParent = oldNode.getParentNode();
		CZTTreeNode newParent = (CZTTreeNode) parents.get(oldParent);
		CZTTreeNode newNode = null;
		if (obj.isInstance())
			newNode = new CZTTreeInstanceNode(obj, newParent);
		else
			newNode = new CZTTreeContainerNode(obj, newParent);
		newNode.hasExpanded(oldNode.hasExpanded());
		newNode.setIsCurrentlyExpanded(oldNode.isCurrentlyExpanded());
		parents.put(oldNode,newNode);
	}
}

/**
 * Linear preorder search by object identity. If the match is the last node, the loop ends with
 * found true and that node is returned; without a match the result is null.
 */
private CZTTreeNode findNode(CZFWBaseObject obj)
{
	CZTTreeNode node = null;
	boolean found = false;
	Enumeration enumer = tree.getRootNode().preorderEnumeration();
	while (enumer.hasMoreElements() && !found)
	{
		node = (CZTTreeNode) enumer.nextElement();
		CZFWBaseObject app = (CZFWBaseObject) node.getUserObject();
		if (obj == app)
			found = true;
	}
	if (!enumer.hasMoreElements() && !found)
		return null;
	else
		return node;

}

private boolean isFoundInSubtree(CZTTreeNode start, CZTTreeNode toFind)
{
	boolean found = false;
	Enumeration enumer = start.preorderEnumeration();
	while (enumer.hasMoreElements() && !found)
	{
		CZTTreeNode node = (CZTTreeNode) enumer.nextElement();
		if (node == toFind)
			found = true;
	}
	return found;
}

private void initializeTree(CZTTreeNode root)
{
	CZFWBaseObject obj = (CZFWBaseObject) root.getUserObject();
	// The copy is attached under this tree's root through the node constructors; the returned root
	// is not used further.
	getSubtreeRoot(tree.getRootNode(), root);

	// Notify the model that the structure below the root changed.
	tree.getModel().nodeStructureChanged(tree.getRootNode());

	CZTTreeNode first = (CZTTreeNode) tree.getRootNode().getFirstChild();
	setSelectedNode(first);
	tree.getTree().addSelectionPath(path);
	resetGraphics();
	// Preorder expands parents before children, restoring the copied expansion state.
	Enumeration enumer = tree.getRootNode().preorderEnumeration();
	while (enumer.hasMoreElements())
	{
		CZTTreeNode node = (CZTTreeNode) enumer.nextElement();
		if (node.isCurrentlyExpanded())
			node.expandNode();
	}
}

/**
 * Unlike setSelectedNode, this does not register a delete listener; it only moves selectedNode,
 * path and the JTree selection together. Every call shown passes false for scroll.
 */
private void addToSelectionPath(CZTTreeNode node, boolean scroll)
{
	tree.getTree().clearSelection();
	selectedNode = node;
	if (selectedNode != null)
	{
		path = new TreePath(selectedNode.getPath());
		tree.getTree().addSelectionPath(path);
		if (scroll)
			tree.getTree().scrollPathToVisible(path);
	}
}

private void selectNewNode(CZTTreeNode node)
{
	if (node != null)
	{
		// The JTree is selected before singleClick so that the context fired by resetGraphics
		// contains this node.
		addToSelectionPath(node, false);
		singleClick(node);
	}
}

private void selectAndExpandNewNode(CZTTreeNode node)
{
	selectNewNode(node);
	if (selectedNode != null)
		selectedNode.expandNode();
}

/**
 * Builds a context from the JTree's current selection and records it for this controller in the
 * static viewports table. An empty selection gives an empty context.
 */
private CZFWContext getNewContext(String event)
{
	CZFWContext context = new CZFWContext();
	TreePath[] paths = tree.getTree().getSelectionPaths();
	if (paths != null)
		for (int i=0; i<paths.length; i++)
		{
			CZFWBaseObject obj = (CZFWBaseObject) ((CZTTreeNode) paths[i].getLastPathComponent()).getUserObject();
			context.addSelection(obj);
		}
	viewports.put(this,context);
	return context;
}

/**
 * Read once by revertContext and then set back to true.
 */
private boolean revert = true;
private boolean fromCollapseEvent = false;
private boolean rightMouse = false;
private boolean isDeleteInProcess = false;
private boolean selectedEqualsDeleted;
private boolean selectedInDeletedTree;
private boolean deletingACard;
private boolean popupMenuIsShowing = false;

/**
 * Static, so it is shared by all tree controllers; setRootContext relies on this to find another
 * controller by its context.
 */
private static CZFWDualHashtable viewports = new CZFWDualHashtable();
/**
 * Object whose controller last received singleClick; handleClickChange cleans it up before
 * switching.
 */
private CZFWBaseObject userObj = null;
private CZFWTreeKeyAdapter keyListener = null;

}
