/*
 * Presents every CPE PWE the device reports as a checkbox tree, so that several PWE indexes can be
 * chosen for a CZSDynOmciCpePweListField. Construction creates a list delegate for "DynOmciCpePwe"
 * objects under the device handle and requests the list. When the delegate notifies, listReceived
 * builds the tree, checks the indexes already in the field's text, packs the dialog and shows it.
 * On OK the checked indexes are joined with spaces and written to the field, with "0" when nothing
 * is checked; Cancel hides the dialog and leaves the field alone.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultTreeModel;

public class CZSDynOmciCpePweListSelectorDialog extends CZFWSimpleDlg implements ActionListener {

	/**
	 * Used for both the window title and the label of the tree's root node.
	 */
	private static final String title = "CPE PWE";
	
	private CZFWComponentContainer container;
	private JScrollPane scrollPane;
	
	private CZSListDelegate listDelegate;
	
	//---------------------------------------------------------------------------
	// CONSTRUCTOR(S)
	// 
	public CZSDynOmciCpePweListSelectorDialog(JDialog parent,
										   	   CZFWComponentContainer container,
											   CZFWBaseDevice device,
											   CZSDynOmciCpePweListField field) {
		
		super(parent, title, true, null);
		
		this.container = container;
		this.device = device;
		selectFiled = field;
		
		// Create the delegates.
		initDelegates();
		
		// Only starts the request; the dialog stays hidden until a non-null list reaches
		// listReceived.
		listDelegate.list();
		
	}
	
	//---------------------------------------------------------------------------
	// EVENT HANDLING METHODS
	//
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		// Exact match on the button command strings; anything else does nothing.
		if (command.compareTo("CZFWStdBtn-Ok") == 0)
			okWasChosen();

		else if (command.compareTo("CZFWStdBtn-Cancel") == 0)
			cancelWasChosen();
	}
	
	//---------------------------------------------------------------------------
	// ABSTRACT METHOD IMPLEMENTATIONS
	//

	protected JPanel createContextPanel() {
	    JPanel contextPanel = new JPanel();

	    contextPanel.setLayout(new BorderLayout());

	    Box contextPanelBox = Box.createHorizontalBox();

	    contextPanel.add(contextPanelBox, BorderLayout.CENTER);
	    
	    JPanel treePanel = new JPanel();

	    treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));

	    treePanel.add(Box.createVerticalStrut(4));
	   
	    treePanel.add(Box.createVerticalStrut(4));
	  
	    // Created empty; createSelectionTree later puts the tree into its viewport once the data
	    // has arrived.
	    scrollPane = (new JScrollPane(
			       ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	    
	    treePanel.add(scrollPane);

	    contextPanelBox.add(treePanel);

	    return contextPanel;
	}
	
	protected CZFWStandardButtonSet getButtonSet() {
		  // With the help button removed only OK and Cancel are left, both routed to
		  // actionPerformed.
		  CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		  
		  buttonSet.removeHelpButton();
		  
		  return buttonSet;
	}
	
	//---------------------------------------------------------------------------
	// DATA LIST METHODS
	//
	private void list(BaseHandle parent, String objType) {
	  
		// Tells the container a panel request is under way, then lists a different parent and
		// object type with the same delegate, so results still arrive in listReceived.
		container.sentPanelRequest();

	    listDelegate.setParent(parent);
	    listDelegate.setObjectType(objType);
	    listDelegate.list();
	}

	protected void listReceived(List list) {

	  // A null result is ignored and no dialog appears.
	  if (list != null) createSelectionTree(list);
	}
	
	/**
	 * Method creates and displays all the populated PWEs as a checkbox tree.
	 */
	private void createSelectionTree(List list) {
		CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		
		hierarchy.addChild(CZFWHierarchy.root, root);
		
		// Iterate through all the populated PWEs.
		CSDynOmciCpePweData pweData = null;
		CZFWCheckBoxNode choice = null;
		String label = "";
		// Rebuilt on each call and keyed by the PWE index string. If two records share an index
		// the later one takes the key, so the earlier node is shown but never checked from the
		// field or collected on OK.
		pweList = new HashMap();
		
		for (int i=0; i<list.size(); i++) {
			pweData = (CSDynOmciCpePweData)list.get(i);
			label = pweData.getPweIndex().getCurrentValueAsString();
			choice = new CZFWCheckBoxNode(label, pweData);
			choice.setSelected(false);
			hierarchy.addChild(root, choice);
			pweList.put(pweData.getPweIndex().getCurrentValueAsString(), choice);
		}
		
		// Check the boxes of the values already in the field.
		String  curValue = selectFiled.getText();
		
		// A null field text or the clear-text marker means no boxes are pre-checked.
		if (curValue != null && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT))
			updateSelectionTree(curValue);
		
		// Now create the tree.
		CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
		
		tree.setExclusiveBranchModeDisabled();
		
		// After the tree goes into the viewport, reloading its DefaultTreeModel fires a structure
		// change so all nodes display before pack sizes the window.
		scrollPane.getViewport().add(tree.getJTree());
		
		((DefaultTreeModel)tree.getJTree().getModel()).reload();
		
		pack();
		
		// Shown only after packing, so the window opens at the size of the filled tree.
		setVisible(true);
	}
	
	/**
	 * Method that checks the boxes of the space separated values in curValue.
	 */
	private void updateSelectionTree(String curValue) {
		CZFWCheckBoxNode choice = null;
		
		// Tokens split on whitespace: a field holding "2 4" checks the nodes keyed "2" and "4",
		// and any token with no matching PWE is ignored.
		StringTokenizer strTok = new StringTokenizer(curValue);

		while (strTok.hasMoreElements() == true) {
			choice = (CZFWCheckBoxNode)pweList.get(strTok.nextElement());
			
			if (choice != null) choice.setSelected(true);
		}	
	}
	
	
	/**
	 * Method that is called when "Ok" button is chosen to process selections.
	 */
	private void processSelections() {
		// The leading space and the space after each index are removed by trim: checked PWEs 2 and
		// 4 build " 2 4 " and yield "2 4". Order follows HashMap iteration, which is unspecified,
		// not the listed order.
		StringBuffer selectValue = new StringBuffer(" ");
		CSDynOmciCpePweData pweData = null;
		CZFWCheckBoxNode choice = null;
		
		// Iterate through map and get all selections.
		Iterator choices = pweList.values().iterator();

		while (choices.hasNext() == true) {
			choice = (CZFWCheckBoxNode)choices.next();
			
			if (choice.isSelected()) {
				pweData = (CSDynOmciCpePweData)choice.getData();
				selectValue.append(pweData.getPweIndex().getCurrentValueAsString());
				selectValue.append(" ");
			}
		}
		
		// If nothing was checked the buffer holds just " ", which trims to empty, and the field
		// gets "0".
		if (!selectValue.toString().trim().equalsIgnoreCase(""))
			selectFiled.setText(selectValue.toString().trim());
		else
			selectFiled.setText("0");
		
	}
	
	//---------------------------------------------------------------------------
	// PRIVATE METHODS
	//
	private void initDelegates() {
	    // The device's handle is the parent whose "DynOmciCpePwe" children are listed.
	    listDelegate = new CZSListDelegate(device.getData().getHandle(), "DynOmciCpePwe");
	    listDelegate.setComponent(getParent());
	    listDelegate.setNotifyOnError(true);
	    listDelegate.setObjectType("DynOmciCpePwe");
	    // Routes the delegate's result, cast to List, into listReceived.
	    listDelegate.addNotificationListener(new CZFWNotifyListener() { public void notify(Object list) { listReceived((List)list); }});
	}
	
	private void okWasChosen() {
	    // The field is updated before the dialog is hidden.
	    processSelections();
	    setVisible(false);
	}
	
	private void cancelWasChosen() {
	    setVisible(false);
	}
	
	
	//---------------------------------------------------------------------------
	//  MEMBER VARIABLE(S)
	//
	private CZFWBaseDevice device = null;
	/**
	 * Source of the pre-checked indexes and target of the OK result.
	 */
	private CZSDynOmciCpePweListField selectFiled = null;
	/**
	 * Null until a list result has built the tree.
	 */
	private HashMap pweList = null;
	
}
