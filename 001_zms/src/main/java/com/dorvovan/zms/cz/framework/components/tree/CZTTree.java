package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListenerIfc;
import com.dorvovan.zms.cz.framework.components.tree.keyEvent.CZFWTreeKeyAdapter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.event.CZFWCacheListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * The root tree node is always an instance container. 
 */
public class CZTTree extends JPanel implements CZFWCacheListener {
	private CZTTreeRenderer renderer = null;
	private CZTRootNode root = null;
	private CZTTreeModel model = null;
	private JTree tree = null;
	private JScrollPane scrollPane = null;
	private CZFWListRequestDataModel listMgr = null;
	CZFWTreeMouseListener mouseListener;
    private CZFWTreeKeyAdapter keyListener;

	/**
	 * Construct a CZTTree
	 * @param listMgr
	 */
	public CZTTree(CZFWListRequestDataModel listMgr) {
	    initializeTreeListMgr( listMgr );
	}
    
    public CZTTree(CZFWBaseObject newRoot, CZFWModelHierarchy hierarchy ) {
        // Three cases. With only a hierarchy, the list manager starts with no root and one is
        // created later. With both, a graphics-initialised clone of newRoot becomes the root.
        // Otherwise an empty hierarchy is used.
        if (newRoot == null && hierarchy != null)
        {
            initializeTreeListMgr( new CZFWListRequestDataModel(hierarchy) );
        }
        else if (newRoot != null && hierarchy != null) 
        {
            CZFWListRequestDataModel listMgr = new CZFWListRequestDataModel( hierarchy);
            listMgr.setRootNode( getNewBaseObject(newRoot) );
            initializeTreeListMgr( listMgr );
        }
        else 
        {
            initializeTreeListMgr(new CZFWListRequestDataModel(new CZFWModelHierarchy()));
        }
    }

	/**
	 * Create a tree using the given CZFWModelHierarchy
	 */
	public CZTTree(CZFWModelHierarchy hierarchy) {
		this(new CZFWListRequestDataModel(hierarchy));
	}

	/**
	 * Create a tree with a new rootNode
	 * @param newRoot
	 * @param listMgr
	 */
	public CZTTree(CZFWBaseObject newRoot, CZFWListRequestDataModel listMgr) {
		// A clone of newRoot is installed, never newRoot itself, so the caller's object is not
		// bound to this tree's list manager.
		listMgr.setRootNode(getNewBaseObject(newRoot));
		initializeTreeListMgr(listMgr);
	}
    
    private void initializeTreeListMgr(CZFWListRequestDataModel listMgr) {
        this.listMgr = listMgr;
        // The list manager must hold a root before the JTree is built. If none is set, a fresh
        // CZFWRoot is created and registered with the manager.
        if( listMgr.getRootNode() != null )
        {
            root = new CZTRootNode( listMgr.getRootNode(), this );
            listMgr.getRootNode().setListRequestMgr(listMgr);
        }
        else 
        {
            CZFWRoot rootApp = new CZFWRoot();
            root = new CZTRootNode( rootApp, this );
            listMgr.setRootNode(rootApp);
            rootApp.setListRequestMgr(listMgr);
        }
        // Builds the JTree last, because the model needs the root node set above.
        createJTree();
    }
    
    /**
     * Clones newRoot and runs graphicsInit on the clone. newRoot must not be null.
     */
    private CZFWBaseObject getNewBaseObject(CZFWBaseObject newRoot) {
    	CZFWBaseObject node = newRoot.cloneObject();
		node.graphicsInit();
    	return node;
    }

    /**
	 * Returns the current list manager
	 */
	public CZFWListRequestDataModel getListMgr() {
		return listMgr;
	}

	/**
	 * Indicates if the request list manager has a cache
	 */
	private boolean useCache = true;

	public void useCache(boolean cache) {
		this.useCache = cache;
	}

	public boolean useCache() {
		return useCache;
	}

	/**
	 * Returns the root tree node
	 */
	public CZTRootNode getRootNode() {
		return root;

	}

	/**
	 * Returns a reference to the JTree
	 */
	public JTree getTree() {
		return tree;
	}

	/**
	 * Sets the mouse adapter for the tree
	 * @param ml
	 */
	public void addMouseListener(CZFWTreeMouseListener ml) {
		mouseListener = ml;
		// Listeners go on the inner JTree, not this panel. Only the latest listener is remembered,
		// but earlier ones stay attached.
		tree.addMouseListener(ml);
	}
    
    /**
     * Sets the mouse adapter for the tree
     * @param ml
     */
    public void addMouseListener(CZFWTreeMouseListenerIfc ml) {
        addMouseListener( new CZFWTreeMouseListener(ml,getTree()));
    }

	/**
	 * returns the CZFWTreeMouseListener if set
	 */
	public CZFWTreeMouseListener getMouseListener() {
		return mouseListener;
	}
    
    /**
     * Add the TreeKey listener
     * @param listener
     */
    public void addTreeKeyListener( CZFWTreeKeyAdapter listener )
    {
        // The listener is added to both the JTree and the panel, so key events reach it from
        // either component.
        keyListener = listener;
        tree.addKeyListener(listener);
        addKeyListener(listener);
    }

    public CZFWTreeKeyAdapter getKeyListener()
    {
        return keyListener;
    }

	/**
	 * Add the TreeSelection Listener
	 * @param tsl
	 */
	public void addTreeSelectionListener(CZFWTreeSelectionListener tsl) {
		tree.addTreeSelectionListener(tsl);
	}
    
    /**
     * Add the TreeSelection Listener by providing only the CZFWTreeSelectionListenerIfc
     * @param listener
     */
    public void addTreeSelectionListener( CZFWTreeSelectionListenerIfc listener) {
        addTreeSelectionListener( new CZFWTreeSelectionListener(listener) );
    }

	protected void createJTree() {
		renderer = new CZTTreeRenderer();
		setLayout(new BorderLayout());

		model = new CZTTreeModel(root);
		tree = new JTree(model);

		scrollPane = new JScrollPane();
		scrollPane.getViewport().add(tree);

		add(BorderLayout.CENTER, scrollPane);

		tree.setCellRenderer(renderer);
		// A row height of -1 makes each row take its height from the renderer.
		tree.setRowHeight(-1);
		tree.putClientProperty("JTree lineStyle", "Angled");
		tree.setShowsRootHandles(true);
		tree.addTreeExpansionListener(new CZTTreeExpansionHandler());
		tree.setRootVisible(true);
		// Allows several separate nodes to be selected at once.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		// Registration is required for the renderer's tooltips to show.
		ToolTipManager.sharedInstance().registerComponent(tree);
	}

	/**
	 * Sets the renderer for the tree
	 * @param renderer The TreeCellRenderer
	 */
	public void setTreeCellRenderer(TreeCellRenderer renderer) {
		tree.setCellRenderer(renderer);
	}

	/**
	 * Use this method to get the model
	 * 
	 */
	public CZTTreeModel getModel() {
		return model;
	}

	/**
	 * After dispose the tree field is null, so the add-listener methods and setTreeCellRenderer
	 * will throw.
	 */
	public void dispose() {
		renderer = null;
		root = null;
		model = null;
		tree.setModel(null);
		tree = null;
		scrollPane.removeAll();
		scrollPane = null;
		listMgr = null;
		mouseListener = null;
	}

}
