/*
 * Displays a hierarchy of model objects and turns clicks into context changes. A single or right
 * click on a node wraps the node's user object in a new context and fires it through the
 * container's context manager, with this tree as the source. The tree also listens to that same
 * manager and clears its selection whenever the context changes, so a context set elsewhere leaves
 * no stale highlight here.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseAdapter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class CZSCObjectTree extends CZTTree
	implements CZFWContextListener
{

    /**
     * Class constructor
     *
     * @param rootObject
     *            - the root of the tree
     * @param treeModel
     *            - The model which defines the tree structure
     */
    public CZSCObjectTree(CZFWBaseObject rootObject, CZFWModelHierarchy treeModel, CZSCWorkflowComponentContainer container)
    {
    	super(rootObject, treeModel);
    	this.container = container;
        // Clicks on tree nodes change the context
        ObjectTreeMouseAdapter adapter = new ObjectTreeMouseAdapter(this, this);
        // The adapter keeps whichever menubar the container returns at this moment, so a menubar
        // the container creates or replaces later is not used for popups.
        adapter.setPopupMenuProvider(container.getMenubar());
        this.addMouseListener(adapter);
        // Stays registered until dispose removes it, so the manager keeps a reference to this tree
        // until then.
        container.getContextMgr().addContextListener(this);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 4, 4 ));
		// Hiding the root and expanding row 0 makes the root's children appear as the top level of
		// the tree.
		getTree().setRootVisible(false);
		getRootNode().expand();
		getTree().expandRow(0);
    }

    public void contextChanged(CZFWContextEvent e)
    {
		// The event is not inspected, so every context change clears the selection, whatever its
		// source.
		getTree().getSelectionModel().clearSelection();
	}
    
	public void dispose()
	{
		// Detaching goes through getContainer, so it has to happen before container is set to null
		// below.
		getContainer().getContextMgr().removeContextListener(this);
		super.dispose();
		container = null;
	}
    
    protected CZSCWorkflowComponentContainer getContainer()
    {
    	return container;
    }
    
	private void objectSelected(CZFWBaseObject object)
	{
		CZFWContext context = new CZFWContext(object);
		getContainer().getContextMgr().fireContextChanged(context, this);
	}
    
    private static class ObjectTreeMouseAdapter extends CZFWTreeMouseAdapter
    {
    	
    	public ObjectTreeMouseAdapter(CZSCObjectTree objectTree, CZTTree tree)
    	{
    		super(tree);
    		this.objectTree = objectTree;
    	}

        public void singleClick(Object node)
        {
        	// The node must be a DefaultMutableTreeNode holding a CZFWBaseObject, or the casts
        	// throw ClassCastException. The context is fired before the base click handling runs.
        	objectTree.objectSelected((CZFWBaseObject)(((DefaultMutableTreeNode)node).getUserObject()));
            super.singleClick(node);
        }

        public void doubleClick(Object node)
        {
            super.doubleClick(node);
        }

        public void rightMouseClick(Object node, MouseEvent e, TreePath path)
        {
        	objectTree.objectSelected((CZFWBaseObject)(((DefaultMutableTreeNode)node).getUserObject()));
            super.rightMouseClick(node, e, path);
        }
        
        private final CZSCObjectTree objectTree;


    }

    // Private attributes

    private CZSCWorkflowComponentContainer container;
    
}
