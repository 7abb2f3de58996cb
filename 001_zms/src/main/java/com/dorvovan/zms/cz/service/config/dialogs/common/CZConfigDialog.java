/*
 * Builds a configuration dialog whose main component is a tabbed pane: one tab holds the panel
 * tree beside the panel being shown, and the other holds an attribute table filled from the panel
 * hierarchy. init wires a tree selection listener that calls nodeSelected, which swaps the visible
 * configCard for the panel stored in the selected node's user object, with getPanel unwrapping
 * scroll panes first. initConfigComponent picks the first tree row and, for view dialogs, an
 * optional default panel. The table tab also gets a data collector whose default export file name
 * follows the title or the chosen panel. dispose empties and drops these component references
 * before handing over to the base dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialogTreeNodeRenderer;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class CZConfigDialog extends CZBaseConfigDialog implements CZFWTreeSelectionListenerIfc {

    /**
     * Created in init only when isInitValid holds; nodeSelected asks it for the previous node when
     * it has to undo a selection.
     */
    protected CZFWTreeSelectionListener treeListener;
    /**
     * Panel that holds the tree scroll pane; it is also returned as the config panel container and
     * is revalidated after each panel switch.
     */
    protected JComponent treePanel;
    protected JTree panelTree;
    
    /**
     * Created in createTablePane; until then showPanelSelected skips setting its default file
     * name.
     */
    private CZFWTableDataCollector collector;
    /**
     * Holds the JTabbedPane built in createConfigComponent; it is typed as a plain component
     * because only removeAll is needed here.
     */
    private JComponent tabbedPane;
    
    /**
     * Each constructor only forwards its arguments to the matching base constructor; they differ
     * by parent window type, optional resource bundle path, preferences and client parameter.
     */
    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {
        super(context, parent, dialogType, resBundleName);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, Object clientParam) {
        super(context, parent, dialogType, resBundleName, clientParam);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, Preferences prefs) {
        super(context, parent, dialogType, resBundleName, prefs);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, Preferences prefs, Object clientParam) {
        super(context, parent, dialogType, resBundleName, prefs, clientParam);
    }

    public CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName){
        super(context, parent, dialogType, resBundleName);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object clientPar){
        super(context, parent, dialogType, resBundleName, clientPar);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences prefs) {
        super(context, parent, dialogType, resBundleName, prefs);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences prefs, Object clientParam) {
        super(context, parent, dialogType, resBundleName, prefs, clientParam);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundlePath, String resBundleName) {
        super(context, parent, dialogType, resBundlePath, resBundleName);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundlePath, String resBundleName, Object clientParam) {
        super(context, parent, dialogType, resBundlePath, resBundleName, clientParam);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundlePath, String resBundleName, Preferences prefs) {
        super(context, parent, dialogType, resBundlePath, resBundleName, prefs);
    }

    public CZConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundlePath, String resBundleName, Preferences prefs, Object clientParam) {
        super(context, parent, dialogType, resBundlePath, resBundleName, prefs, clientParam);
    }

    public CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundlePath, String resBundleName){
        super(context, parent, dialogType, resBundlePath, resBundleName);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundlePath, String resBundleName, Object clientPar){
        super(context, parent, dialogType, resBundlePath, resBundleName, clientPar);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundlePath, String resBundleName, CZBaseConfigDialog.Preferences prefs) {
        super(context, parent, dialogType, resBundlePath, resBundleName, prefs);
    }
    
    public  CZConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundlePath, String resBundleName, CZBaseConfigDialog.Preferences prefs, Object clientParam) {
        super(context, parent, dialogType, resBundlePath, resBundleName, prefs, clientParam);
    }

    public void nodeSelected(TreeNode node) {
	
		// The current card is hidden before it is replaced, so configCard must already hold a
		// panel when a node is selected.
		configCard.setVisible(false); 
		DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)node;
		configCard = (CZFWBasePanel)getPanel(aNode);
		// A node with children whose panel is empty only groups other nodes, so the selection
		// falls back to the previous node: the tree path and listener are reset and that node's
		// panel becomes the card again; with no previous node the empty panel stays.
		if (aNode.getChildCount()>0 && configCard.isEmptyPanel()) {
			aNode = (DefaultMutableTreeNode)treeListener.getOldNode();
			if(aNode!=null) {
				TreeNode[] nodes = aNode.getPath();
				TreePath path = new TreePath(nodes);
				getPanelHierarchy().getTree().setSelectionPath(path);
				treeListener.setNodeSelected(aNode);
				configCard = (CZFWBasePanel)getPanel(aNode);
			}
		}
		
		configCard.setVisible(true);
		
		// A card wrapped in a scroll pane has the viewport as parent and the JScrollPane as
		// grandparent, and the pane must be made visible as well or the card stays hidden.
		if (configCard.getParent() instanceof JViewport) {
			configCard.getParent().getParent().setVisible(true);
		}
			
		configPanelLabel.setText(configCard.getPanelName());
		// Validate and repaint are needed because the visible children of the panel changed.
		treePanel.validate(); 
		treePanel.repaint(); 
	}	
	
	/**
	 * Every step checks for null first, so calling dispose a second time only repeats the base
	 * dispose.
	 */
	public void dispose() {
	    if (tabbedPane != null) {
	        tabbedPane.removeAll();
	        tabbedPane = null;
	    }
	    if (treePanel != null) {
	        treePanel.removeAll();
	        treePanel = null;
	    }
	    if (panelTree != null) {
	        panelTree.removeAll();
	        panelTree = null;
	    }
	    collector = null;
	    treeListener = null;
	    super.dispose();
	}
	
	/**
	 * Listener and renderer are attached only when the base init reports a valid state; otherwise
	 * treeListener stays null.
	 */
	protected void init() {
		super.init();
		if(isInitValid()) {
			treeListener = new CZFWTreeSelectionListener(this);
			getPanelHierarchy().getTree().addTreeSelectionListener(treeListener);
			getPanelHierarchy().getTree().setCellRenderer(createTreeRenderer());
			
		}
	}
	
	protected TreeCellRenderer createTreeRenderer() {
	    return new CZFWBaseDialogTreeNodeRenderer();
	}
	
	/**
	 * The tree tab is added before the table tab; createTreePane also sets panelTree, which
	 * showPanelSelected reads later.
	 */
	protected JComponent createConfigComponent() {
	    
	    tabbedPane = new JTabbedPane();
	    
		treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.X_AXIS));
		treePanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10)); 
		createTreePane(treePanel);
		tabbedPane.add(treePanel, getBaseString("TreeTabTitle"));
		
		tabbedPane.add(createTablePane(), getBaseString("TableTabTitle"));	

	    tabbedPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10)); 
	    return tabbedPane;
	}
	
	protected JComponent getConfigPanelContainer() {
	    return treePanel;
	}
	
	protected void initConfigComponent() {
	    // Row 0 is the first visible tree row; it is selected before any default panel so the view
	    // dialog can then move the selection.
	    getPanelHierarchy().getTree().setSelectionRow(0);
		// dialog type 2 is the view dialog
		if(getDialogType() == CZFWBaseDialog.VIEW) {
			showPanelSelected(getDefaultPanelForViewDialog());
		}
	}
	
	/**
	 * Subclasses can return a panel here; the null default makes showPanelSelected return without
	 * changing anything.
	 */
	protected CZFWBasePanel getDefaultPanelForViewDialog() {
		return null;
	}

	protected void createTreePane(JComponent parent) {
			
		JScrollPane treeview = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		panelTree = getPanelHierarchy().getTree();
		treeview.getViewport().add(panelTree);
		
		treeview.setMinimumSize(new Dimension(getTreeWidth(),0));
		// The preferred height is ten pixels per panel, so 12 panels ask for 120 pixels, and the
		// zero minimum height lets the tree shrink.
		treeview.setPreferredSize(new Dimension(getTreeWidth(), getNumberOfPanels()*10));
		
		parent.add(treeview);
	}
	
	/**
	 * The label may not exist yet, hence the null check; unlike nodeSelected, the other cards are
	 * not hidden here.
	 */
	protected void showPanel(CZFWBasePanel panel) {
		panel.setVisible(true);
		if(configPanelLabel != null)
			configPanelLabel.setText(panel.getPanelName());
		treePanel.validate(); 
		treePanel.repaint(); 
	}
	
	protected void showPanelSelected(CZFWBasePanel panel) {
	
		if (panel == null)
			return;

		// find the node with panel sent and set the selectionpath
		@SuppressWarnings("unchecked")
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)((DefaultTreeModel)panelTree.getModel()).getRoot();
		// Breadth-first order returns the root first, and the root is skipped, so only its
		// descendants are searched; the first node whose panel equals the argument gets selected,
		// and if none matches the selection stays as it was.
		Enumeration nodes = root.breadthFirstEnumeration();
		nodes.nextElement();
		while (nodes.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
			CZFWBasePanel treeNodePanel = (CZFWBasePanel)getPanel(node);
			if (treeNodePanel.equals(panel)) {
				panelTree.setSelectionPath(new TreePath(((DefaultTreeModel)panelTree.getModel()).getPathToRoot(node)));
				break;
			}
		}
		// The export file name follows the requested panel even when no tree node matched it.
		if (collector != null)
		    collector.setDefaultFileName(panel.getPanelName());
         
	}
	
	private JComponent createTablePane() {
	    
	    // The five columns get fixed indexes 0 to 4, which the column model setup below relies on.
	    getPanelHierarchy().getTable().addColumn(getBaseString("AttributeColumnTitle"), 0);
	    getPanelHierarchy().getTable().addColumn(getBaseString("CategoryColumnTitle"), 1);
	    getPanelHierarchy().getTable().addColumn(getBaseString("MandatoryColumnTitle"), 2);
	    getPanelHierarchy().getTable().addColumn(getBaseString("ChangedColumnTitle"), 3);
	    getPanelHierarchy().getTable().addColumn(getBaseString("ValueColumnTitle"), 4);
	    
	    getPanelHierarchy().getTable().addRows(getPanelHierarchy().getTableRows());
	    
	    DefaultTableColumnModel columnModel = (DefaultTableColumnModel)getPanelHierarchy().getTable().getColumnModel();
	    // Columns 0 to 3 get an editor built with false, while only the value column gets the
	    // default editor and the custom renderer; columns 2 and 3 are capped at 20 pixels.
	    columnModel.getColumn(0).setPreferredWidth(90);
	    columnModel.getColumn(0).setCellEditor(new CZFWTableAttributeEditor(false));

	    columnModel.getColumn(1).setPreferredWidth(200);
	    columnModel.getColumn(1).setCellEditor(new CZFWTableAttributeEditor(false));
	    
	    columnModel.getColumn(2).setMaxWidth(20);
	    columnModel.getColumn(2).setCellEditor(new CZFWTableAttributeEditor(false));

	    columnModel.getColumn(3).setMaxWidth(20);
	    columnModel.getColumn(3).setCellEditor(new CZFWTableAttributeEditor(false));
	    
	    columnModel.getColumn(4).setMinWidth(150);
	    columnModel.getColumn(4).setCellEditor(new CZFWTableAttributeEditor());
	    columnModel.getColumn(4).setCellRenderer(new CZFWTableCellRenderer());
	    
	    getPanelHierarchy().getTable().sizeColumnToFit(1);
	    
	    // view dialogs get a read-only table
	    if (dialogType == CZFWBaseDialog.VIEW)
	        getPanelHierarchy().getTable().setEditable(false);
	    
        JScrollPane scroller = new JScrollPane(getPanelHierarchy().getTable(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    // The row height grows by two pixels from its current value, for example from 16 to 18.
	    int currentHeight = getPanelHierarchy().getTable().getRowHeight(); 
        getPanelHierarchy().getTable().setRowHeight(currentHeight+2);
        // The collector exports this table, starting with a file name taken from the window title.
        collector = new CZFWTableDataCollector(getPanelHierarchy().getTable(), this);
        collector.setDefaultFileName(getTableExportFileName());
	    return scroller;
	}
	
	private String getTableExportFileName() { 
	    String widowTitle = getTitle();
	    // The prefix is 13 characters long; when the title contains it anywhere, the first 13
	    // characters are cut off, so the prefix followed by " Router" gives " Router" with its
	    // leading space.
	    int firstPos = new String("NetHorizhon -").length(); 
	    if (widowTitle.indexOf("NetHorizhon -") >= 0 && widowTitle.length() >= firstPos) { 
	        widowTitle = widowTitle.substring(firstPos); 
	    }
	    return widowTitle; 
	}
	    
	/**
	 * Tree nodes hold either a panel or a JScrollPane around it; for a scroll pane the first
	 * viewport component is returned, an empty viewport returns the pane itself, and any other
	 * user object is returned unchanged.
	 */
	protected Object getPanel(DefaultMutableTreeNode aNode) {
		Object panel = aNode.getUserObject();
		if (panel instanceof JScrollPane) {
			Component[] comp = ((JScrollPane)panel).getViewport().getComponents();
			if (comp != null && comp.length != 0) {
		   		return ((JScrollPane)panel).getViewport().getComponent(0);
		   	}
			return panel;
	   } else { 
			return panel;
		}
	}

}
