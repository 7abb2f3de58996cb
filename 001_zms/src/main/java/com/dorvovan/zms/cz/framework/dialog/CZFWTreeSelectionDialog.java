package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionToolBar;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseAdapter;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWWaitCursorIfc;
import com.dorvovan.zms.cz.service.config.dialogs.device.inventory.CZSGigaMuxRegionSFPInventoryManagerDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZSMTACACCESSDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Generic tree object selection dialog.  It can show an action toolbar /
 * context menu and allow multiple selections.
 */
public class CZFWTreeSelectionDialog
	extends CZFWSimpleDlg
	implements ActionListener,
		CZFWTreeSelectionListenerIfc,
		CZFWWaitCursorIfc,
		CZFWModelChangeListener		
{

	/**
	 * Passed to every superclass constructor as the last argument.
	 */
	private static final String SELECTOBJECT = "SelectObject";
	
	/**
	 *  Clone of the source object shown as the root of the tree.
	 */
	protected CZFWBaseObject node; 

	/**
	 * the hierarchy that the tree depicts
	 */
	protected CZFWModelHierarchy hierarchy;	 
	
	private JPanel treePanel;
	private JPanel contextPanel;

	/**
	 * The tree object
	 */
	private CZTTree tree;
	
	/**
	 *  listener to place the selected object in.
	 */
	private CZFWNotifyListener notifyListener;

	/**
	 *  The title.
	 */
	private StringBuffer title;
	private Box contextPanelBox;

	/**
	 * This will hold the selected cz FW object from the tree selection.
	 */
	private CZFWBaseObject selectedNode;
		
	/**
	 * This will hold the ok button
	 */
	private JButton okButton;


	private CZTTreeNode selectedTreeNode;
	/**
	 * use in determining if a node can be selected
	 */
	private CZTTreeSelectionFilter filter;

	/**
	 *   The action toolbar
	 */
	private CZFWTreeSelectionToolBar toolbar;
	
	/**
	 *  The tree's model.
	 */
	private CZFWListRequestDataModel model;
	
	/**
	 * Pop up, toolbar actions, etc.
	 */
	private TreeMouseAdapter treeMouseAdapter;
	

	public CZFWTreeSelectionDialog(
		JFrame owner,
		String title,
		boolean modal,
		CZFWNotifyListener listener,
		CZFWBaseObject objectSource,
		CZFWModelHierarchy tree,
		CZTTreeSelectionFilter objectfilter)
	{
		// The modal argument is ignored; this dialog is always built non-modal, and this form
		// always shows it.
		super(owner, title, false, SELECTOBJECT);
		initialize(listener,objectSource,tree,true,title,objectfilter);
	}

	public CZFWTreeSelectionDialog(
		JFrame owner,
		String title,
		boolean modal,
		CZFWNotifyListener listener,
		CZFWBaseObject objectSource,
		CZFWModelHierarchy tree,
		CZTTreeSelectionFilter objectfilter,		
		boolean show)
	{
		super(owner, title, false, SELECTOBJECT);
		initialize(listener,objectSource,tree,show,title,objectfilter);
	}

	public CZFWTreeSelectionDialog(
		JDialog owner,
		String title,
		boolean modal,
		CZFWNotifyListener listener,
		CZFWBaseObject objectSource,
		CZFWModelHierarchy tree,
		CZTTreeSelectionFilter objectfilter)
	{
		super(owner, title, false, SELECTOBJECT);
		initialize(listener,objectSource,tree,true,title,objectfilter);
	}

	public CZFWTreeSelectionDialog(
		JDialog owner,
		String title,
		boolean modal,
		CZFWNotifyListener listener,
		CZFWBaseObject objectSource,
		CZFWModelHierarchy tree,
		CZTTreeSelectionFilter objectfilter,
		boolean show)
	{
		super(owner, title, false, SELECTOBJECT);
		// Only this constructor sets parent, and enableOKButton tests parent for multiple
		// selection; the other constructors leave it null.
		this.parent = owner;
		initialize(listener,objectSource,tree,show,title,objectfilter);
	}
		
			
	/**
	 * Order matters here. treePanel and toolbar come from createContextPanel, which runs during
	 * the superclass constructor, and model must exist before addModelChangeListener registers the
	 * dialog.
	 */
	private void initialize(
		CZFWNotifyListener listener,
		CZFWBaseObject objectSource,
		CZFWModelHierarchy hierarchy,
		boolean show,
		String title,
		CZTTreeSelectionFilter objectfilter)
	{
		if ( objectSource != null )
		{
			// The tree roots a clone with graphics disabled, so the caller's object is not
			// changed; with a null source, node stays null.
			this.node = objectSource.cloneObject();
			node.setGrahicsEnabled(false);
		}
		
		this.hierarchy = hierarchy;
			
		this.notifyListener = listener;
	
		this.filter = objectfilter;
	
		this.title = new StringBuffer(title);
		
		this.tree = createTree();
		tree.getTree().setShowsRootHandles(true);
	
		tree.getRootNode().expand();

		tree.addTreeSelectionListener(new CZFWTreeSelectionListener(this));
	
		treeMouseAdapter = new TreeMouseAdapter(this, tree);
	
		tree.addMouseListener(treeMouseAdapter);

	
		treePanel.add(tree);
		
		pack();
		
		// Widens the packed dialog by half; for example, a packed width of 400 becomes 600, and
		// the height stays the same.
		setSize(new Double(getSize().width * 1.5).intValue(), getSize().height);
	
		// Sets the toolbar visibility and popup provider from the current showActions flag, which
		// is false at this point.
		showActions(showActions);
		

		showActions(showActions);
		addModelChangeListener(this);
		ensureOnScreen();
		// The window manager registration and the ok button state happen in setVisible.
		setVisible(show);
	}

	/**
	 * Sets model and tree as side effects. Subclasses that override this must do the same, because
	 * addModelChangeListener and refreshTree use model.
	 */
	protected CZTTree createTree()
	{
		model = new CZFWListRequestDataModel(hierarchy);
		model.setDisplayComponent(this);
		return tree = new CZTTree(node, model);
	}


	/**
	 *  Releases the tree's root node and the dialog's references.
	 */
	public void dispose()
	{
		// The root's user object is read before tree is checked, so this throws if tree is null.
		CZFWBaseObject root = (CZFWBaseObject)tree.getRootNode().getUserObject();
		hierarchy = null;
		title = null;
		okButton = null;
		filter = null;
		toolbar = null;
	    model = null;
	    if ( treeMouseAdapter != null )
		{
	        treeMouseAdapter.dispose();
		}
        treeMouseAdapter = null;
		super.dispose();
		// The nodes are disposed after the components are removed: on Java 9 and later removing
		// them makes the tree measure its rows again, which reads each node's handle.
		if ( root != null && tree != null && tree.getListMgr() != null && root.getData() != null)
		{
		    // The root node is removed from the list manager only when it holds data.
		    tree.getListMgr().deleteNode(root);
		}
	}
	
	public CZFWListRequestDataModel getModel()
	{
		return model;
	}

	public void expandRow(int row)
	{
		tree.getTree().expandRow(row);
	}
	
	public void refreshTree()
	{
		model.getRootNode().refreshSubtree();
	}
	
	public void setRootVisible(boolean visible)
	{
		tree.getTree().setRootVisible(visible);
	}

	public void actionPerformed(ActionEvent e)
	{
		String command;
		if ((command = e.getActionCommand()).compareTo("CZFWStdBtn-Ok") == 0)
		{
			okWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Cancel") == 0)
		{
			cancelWasChosen();
		}
		
	}
	
	/**
	 *  Validate the selection, pass it to the notification listener and hide.
	 */
	public void okWasChosen()
	{
		boolean isValid=true;

		// In multiple selection, every selected object is checked against the filter. The listener
		// is called only if all of them pass, and the dialog closes either way.
		if(multiSelection)
		{
			TreePath[] selectedPaths = tree.getTree().getSelectionPaths();
			// With nothing selected, getSelectionPaths returns null and there is nothing to pass on.
			if(selectedPaths == null)
				return;
			Vector vec = new Vector();
			
			boolean allValid = true;
			for(int i=0; i<selectedPaths.length; i++)
			{
				CZTTreeNode oneNode = (CZTTreeNode) selectedPaths[i].getLastPathComponent();
				CZFWBaseObject oneObj = (CZFWBaseObject) oneNode.getUserObject();
				if(filter != null)
				{
					isValid = filter.validateObject(oneObj);
					allValid = isValid && allValid;
				}
				if(isValid)
				{
					vec.add(oneObj);
				}
			}
			
			if ( allValid && notifyListener != null )
			{
				notifyListener.notify(vec);
			}
			
			popDown();
			return;
		}

		// In single selection, a selection the filter rejects leaves the dialog open and does not
		// notify the listener.
		if(filter != null) 
			isValid = filter.validateObject(selectedNode);
		if(isValid)
		{
			if ( notifyListener != null ) 
					notifyListener.notify(selectedNode);
			popDown();
		}
	}

	protected void popDown()
	{
		setVisible(false);
	}
	
	/**
	 *  Simply pop ourself down.
	 */
	public void cancelWasChosen()
	{
		this.setVisible(false);
	}

	/**
	 * Registers with the window manager while shown.
	 */		
	public void setVisible(boolean show)
	{
		// Registration follows the visibility, so a hidden dialog stays registered only if it was
		// never hidden through this method.
		if ( show )
		{
			getWindowManager().registerComponent(this);
		}
		else
		{
			getWindowManager().unregisterComponent(this);
		}
		
		// The ok button state is worked out again on every show, because the filter result or the
		// tree may have changed while the dialog was hidden.
		if(show && selectedNode != null)
			enableOKButton(this.selectedNode);

		super.setVisible(show);
	}

	public boolean isDeleteSupported()
	{
		return false;
	}

	/**
	 * Ok/cancel buttons; the ok button starts enabled only if
	 * isOkButtonEnabled() says so.
	 * Override by children to get more or less.
	 *  
	 * @return a button set representing your buttons
	 */
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWStandardButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		
		// okButton stays null if the set has no ok button; enableOKButton then does nothing.
		okButton = buttonSet.getButton("CZFWStdBtn-Ok");
		if ( okButton != null )
		{
			okButton.setEnabled(isOkButtonEnabled());
		}

		return buttonSet;
	}
	
	/**
	 * Subclasses return true to keep the ok button always enabled and skip all the selection
	 * checks.
	 */
	protected boolean isOkButtonEnabled()
	{
		return false;
	}
	

	 /**
	 * Builds the panel holding the toolbar and the tree.
	 */
	protected JPanel createContextPanel()
	{
		contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());

		contextPanelBox = Box.createHorizontalBox();

		contextPanel.add(contextPanelBox, BorderLayout.CENTER);

		toolbar = getToolBar();

		contextPanel.add(toolbar, BorderLayout.NORTH);

		// The tree is added to this panel later by initialize, below the two 4-pixel struts.
		treePanel= new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));

		treePanel.add(Box.createVerticalStrut(4));
		treePanel.add(Box.createVerticalStrut(4));
		contextPanelBox.add(treePanel);
	
		return contextPanel;

	}

	/**
	 *  Display/hide action toolbar and tree popup menu.
	 */
	public void showActions(boolean showit)
	{
		// toolbar and treeMouseAdapter must already exist; this throws if they are null.
		showActions = showit;
				
		if(showActions)
    		treeMouseAdapter.setPopupMenuProvider(toolbar);
    	else
    		treeMouseAdapter.clearPopupMenuProvider();

		toolbar.setVisible(showActions);
	}

	/**
	 * Select multiple objects.
	 */
	public void setMultipleSelections(boolean set)
	{
		multiSelection = set;
	}

	/*
	 * On node selection, ok button is enable and corresponding node context  
	 * is being maintained.
	 */
	public void nodeSelected(TreeNode node)
	{
		selectedTreeNode = (CZTTreeNode)node;
		selectedNode = (CZFWBaseObject)selectedTreeNode.getUserObject();
		enableOKButton(selectedNode);
	}
	
	
	/**
	 * Implementers will override to supply action toolbar and context
	 * menu entries
	 */
	protected CZFWTreeSelectionToolBar 
		getToolBar()
	{
		return new CZFWTreeSelectionToolBar(this);
	}

	/**
	 *  Get the context, and set for toolbar and popup.
	 */
	private CZFWContext getContext(Object obj)
	{		
		CZFWContext context = new CZFWContext();
				
	    context.addSelection((CZFWBaseObject)((CZTTreeNode)obj).getUserObject());

		return context;
	}	
	
	/**
	 * Updates the toolbar actions for the clicked node, only while actions are shown.
	 */
	private void validate(Object obj)
	{
    	//  Make sure we have something to do....
    	if(showActions && obj != null)
    		toolbar.validate(getContext(obj));
	}
	
	public void addModelChangeListener(CZFWModelChangeListener listener)
	{
		if (model != null )
		{
			model.addModelChangeListener(listener);
		}
	}
	
	public void removeModelChangeListener(CZFWModelChangeListener listener)
	{
		if (model != null )
		{
			model.removeModelChangeListener(listener);
		}
	}
	
	public void modelChange(CZFWModelChangeEvent e)
	{		
		int type = e.getType();
		
		// Type 0: update the enabled state of the listed objects against the filter.
		if(type == 0)
		{
			Vector list = e.getList();
			for(int i=0; i<list.size(); i++)
			{
				CZFWBaseObject obj = (CZFWBaseObject) list.get(i);
				
				//  only enabled instances are checked
				if ( obj.isInstance() && obj.isEnabled() && filter != null )
				{
					// check if this the type subtype or supertype
					if ( filter.isAValidSubType(obj) || filter.isAValidSuperType(obj) )
					{
						obj.setEnabled(filter.isAValidType(obj));
					}
					else
					{
						obj.setEnabled(true);
					}
					obj.fireModifyEvent();
				}
			}
			return;
		}
		// Types 6 and 3: if the selected object is listed, select its parent instead.
		if(type == 6 || type == 3)
		{
			Vector list = e.getList();
			boolean thisInstance=false;
			for(int i=0; i<list.size(); i++)
			{
				CZFWBaseObject obj = (CZFWBaseObject) list.get(i);
				if(obj == selectedNode)
				{
					thisInstance = true;
					break;
				}
			}
			if(thisInstance)
			{
				CZTTreeNode parent = selectedTreeNode.getParentNode();				
				if( parent != null)
				{
					treeMouseAdapter.singleClick(parent);
					
					if(parent.getPath() != null)
					{
						TreePath path = new TreePath(parent.getPath());
						tree.getTree().addSelectionPath(path);
					}
				}
			}
		}
		
	}

	public void setWaitCursor(boolean onOrOff)
	{
		Cursor cursor = CZFWCursor.getDefaultCursor();
		if ( onOrOff )
		{
			cursor = CZFWCursor.getWaitCursor();
		}
		
		// The refresh action is disabled while the wait cursor shows.
		if(toolbar != null)
			toolbar.setRefreshActionState(!onOrOff);

		setCursor(cursor);
	}

	private void enableOKButton(CZFWBaseObject obj)
	{
		if(okButton == null)
			return;

		if(isOkButtonEnabled())
		{
			okButton.setEnabled(true);
			return;
		}	

		// In multiple selection, a non-instance fails the check unless parent is a
		// CZSGigaMuxRegionSFPInventoryManagerDialog. Types are checked only when a filter is set.
		if(multiSelection)
		{
			TreePath[] selectedPaths = tree.getTree().getSelectionPaths();
			// With nothing selected, getSelectionPaths returns null and there is nothing to check.
			if(selectedPaths == null)
				return;
			boolean allValid = true;
			for(int i=0; i<selectedPaths.length; i++)
			{
				CZTTreeNode oneNode = (CZTTreeNode) selectedPaths[i].getLastPathComponent();
				CZFWBaseObject oneObj = (CZFWBaseObject) oneNode.getUserObject();
				boolean isValid = true;
				//  Make sure they selected something real that can apply this to.
				if ( !oneObj.isInstance() &&  !(this.parent instanceof CZSGigaMuxRegionSFPInventoryManagerDialog) ) 
					allValid = false;
				else
				{
					if(filter != null)
					{
						isValid = filter.isAValidType(oneObj);
						allValid = allValid && isValid;
					}
				}

			}
			okButton.setEnabled(allValid);
			return;
		}
		
		
		//  Make sure they selected something real that can apply this to.
		if ( !obj.isInstance() || !obj.isEnabled() ) 
		{
			okButton.setEnabled(false);
		}
		else if(getParent() instanceof CZSMTACACCESSDialog) {
			CZSMTACACCESSDialog mtacAccessDialog = (CZSMTACACCESSDialog)getParent();
			if(mtacAccessDialog.getContext() != null && mtacAccessDialog.getContext().getSelection(0) != null) {
				BaseData mtacData = mtacAccessDialog.getContext().getSelection(0).getData();
				String objType = obj.getData().getTypeAsString();
				if(objType.equals("Pots_Physical")) {
					if(mtacData instanceof CSCardData && TypeUtils.isMtacCapableLineCard((CSCardData)mtacData)) {
						// This expects a Pots_Physical object to sit two levels below a card.
						if(TypeUtils.isMtacCapableLineCard((CSCardData)obj.getParent().getParent().getData()))
							okButton.setEnabled(true);
						else
							okButton.setEnabled(false);
					} else if(TypeUtils.isMtacCapable1UDevice(obj.getParentInstance("Device").getType())) {
						okButton.setEnabled(true);
					} else
						okButton.setEnabled((filter == null || filter.isAValidType(obj)));
				} else
					okButton.setEnabled((filter == null || filter.isAValidType(obj)));
			}
			else{
				okButton.setEnabled((filter == null || filter.isAValidType(obj)));
			}
		}else
			okButton.setEnabled((filter == null || filter.isAValidType(obj)));
	}
	
	/**
	 *  This class dynamically creates and shows the popup menu.
	 */
	private static class TreeMouseAdapter extends CZFWTreeMouseAdapter
	{
		private final CZFWTreeSelectionDialog dialog;

		/**
		 * 
		 * @param dialog host
		 * @param zippy the tree
		 */
		public TreeMouseAdapter(CZFWTreeSelectionDialog dialog, CZTTree zippy)
		{
			super(zippy);
			this.dialog = dialog;
		}

		/**
		 *  We have a new current node.
		 */
		public void singleClick(Object object)
		{
			dialog.validate(object);
			super.singleClick(object);
		}

		/**
		 *  We have a new current node.
		 */
		public void doubleClick(Object object)
		{
			dialog.validate(object);
			super.doubleClick(object);
		}

		/**
		 *  Validate the toolbar for the clicked node.
		 */
		public void rightMouseClick(Object object, MouseEvent e, TreePath path)
		{
			dialog.validate(object);
			super.rightMouseClick(object, e, path);
		}

	}


	
	private boolean showActions=false;
	private boolean multiSelection=false;
	private JDialog parent;	
	
}
