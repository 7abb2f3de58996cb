/*
 * Lets the user pick several CPE IP servers for a text field by showing every server the device
 * reports as a checkbox tree. The constructor builds a list delegate for "DynOmciCpeIpServer"
 * objects under the device's handle and starts a list. The delegate's notification hands the
 * result to listReceived, which fills the tree, checks the indexes already in the field, then
 * packs and shows the dialog. OK writes the checked server indexes back to the field as a
 * space-separated string, or "0" when none are checked; Cancel just hides the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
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

public class CZSDynOmciCpeIpServerListSelectorDialog extends CZFWSimpleDlg implements ActionListener {

	/**
	 * Used both as the dialog title and as the label of the tree's root node.
	 */
	private static final String title = "CPE IP Servers";
	
	private CZFWComponentContainer container;
	private JScrollPane scrollPane;
	
	private CZSListDelegate listDelegate;
	
	//---------------------------------------------------------------------------
	// CONSTRUCTOR(S)
	// 
	public CZSDynOmciCpeIpServerListSelectorDialog(JDialog parent,
												   CZFWComponentContainer container,
												   CZFWBaseDevice device,
												   CZSDynOmciCpeIpServerListField field) {
		
		super(parent, title, true, null);
		
		this.container = container;
		this.device = device;
		selectFiled = field;
		
		// Create the delegates.
		initDelegates();
		
		// The dialog is not shown here; it becomes visible only when the list result reaches
		// createSelectionTree, so a null result leaves it hidden.
		listDelegate.list();
		
	}
	
	//---------------------------------------------------------------------------
	// EVENT HANDLING METHODS
	//
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		// Commands are matched exactly (compareTo returning 0); any other command is ignored.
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
	  
	    // Kept in a field because the tree is only added to its viewport later, in
	    // createSelectionTree, after the list arrives.
	    scrollPane = (new JScrollPane(
			       ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	    
	    treePanel.add(scrollPane);

	    contextPanelBox.add(treePanel);

	    return contextPanel;
	}
	
	protected CZFWStandardButtonSet getButtonSet() {
		  // Once the help button is removed only OK and Cancel remain, and actionPerformed handles
		  // their commands.
		  CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		  
		  buttonSet.removeHelpButton();
		  
		  return buttonSet;
	}
	
	//---------------------------------------------------------------------------
	// DATA LIST METHODS
	//
	private void list(BaseHandle parent, String objType) {
	  
		// Notifies the container of a pending panel request, then points the same delegate at a
		// new parent and object type and lists again; the result comes back through listReceived
		// just as the constructor's list does.
		container.sentPanelRequest();

	    listDelegate.setParent(parent);
	    listDelegate.setObjectType(objType);
	    listDelegate.list();
	}

	protected void listReceived(List list) {

	  // A null list is dropped, so the tree is never built and the dialog is never shown.
	  if (list != null) createSelectionTree(list);
	}
	
	/**
	 * Method creates and displays all the populated IP servers as a checkbox tree.
	 */
	private void createSelectionTree(List list) {
		CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		
		hierarchy.addChild(CZFWHierarchy.root, root);
		
		// Iterate through all the populated IP servers.
		CSDynOmciCpeIpServerData ipServerData = null;
		CZFWCheckBoxNode choice = null;
		String label = "";
		// Maps each server index string to its checkbox node; updateSelectionTree and
		// processSelections both look nodes up here. A repeated index replaces the earlier entry,
		// so the earlier node stays in the tree but is neither checked from the field nor read
		// back on OK.
		ipServerList = new HashMap();
		
		for (int i=0; i<list.size(); i++) {
			ipServerData = (CSDynOmciCpeIpServerData)list.get(i);
			label = ipServerData.getServerIndex().getCurrentValueAsString();
			choice = new CZFWCheckBoxNode(label, ipServerData);
			choice.setSelected(false);
			hierarchy.addChild(root, choice);
			ipServerList.put(ipServerData.getServerIndex().getCurrentValueAsString(), choice);
		}
		
		// Check the boxes of the values already in the field.
		String  curValue = selectFiled.getText();
		
		// Boxes are not pre-checked when the field text is null or holds the clear-text marker.
		if (curValue != null && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT))
			updateSelectionTree(curValue);
		
		// Now create the tree.
		CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
		
		tree.setExclusiveBranchModeDisabled();
		
		// The tree goes into the existing scroll pane's viewport; reloading its DefaultTreeModel
		// then fires a structure change so the JTree shows every node before pack sizes the
		// dialog.
		scrollPane.getViewport().add(tree.getJTree());
		
		((DefaultTreeModel)tree.getJTree().getModel()).reload();
		
		pack();
		
		// Called last, after the tree exists and the dialog has been packed to fit it.
		setVisible(true);
	}
	
	/**
	 * Method that checks the boxes of the space separated values in curValue.
	 */
	private void updateSelectionTree(String curValue) {
		CZFWCheckBoxNode choice = null;
		
		// The default StringTokenizer splits on whitespace, so "1 3" yields "1" and "3". A token
		// with no node in ipServerList, such as "0" when no server has index 0, is skipped.
		StringTokenizer strTok = new StringTokenizer(curValue);

		while (strTok.hasMoreElements() == true) {
			choice = (CZFWCheckBoxNode)ipServerList.get(strTok.nextElement());
			
			if (choice != null) choice.setSelected(true);
		}	
	}
	
	
	/**
	 * Method that is called when "Ok" button is chosen to process selections.
	 */
	private void processSelections() {
		// The buffer starts with a space and gets a space after each checked index, so trim gives
		// the final text: checking servers 1 and 3 builds " 1 3 " and then "1 3". HashMap
		// iteration order is unspecified, so the indexes need not follow the order of the list.
		StringBuffer selectValue = new StringBuffer(" ");
		CSDynOmciCpeIpServerData ipServerData = null;
		CZFWCheckBoxNode choice = null;
		
		// Iterate through map and get all selections.
		Iterator choices = ipServerList.values().iterator();

		while (choices.hasNext() == true) {
			choice = (CZFWCheckBoxNode)choices.next();
			
			if (choice.isSelected()) {
				ipServerData = (CSDynOmciCpeIpServerData)choice.getData();
				selectValue.append(ipServerData.getServerIndex().getCurrentValueAsString());
				selectValue.append(" ");
			}
		}
		
		// With nothing checked the buffer is only " ", which trims to empty, so the field is set
		// to "0".
		if (!selectValue.toString().trim().equalsIgnoreCase(""))
			selectFiled.setText(selectValue.toString().trim());
		else
			selectFiled.setText("0");
	}
	
	//---------------------------------------------------------------------------
	// PRIVATE METHODS
	//
	private void initDelegates() {
	    // Lists "DynOmciCpeIpServer" objects whose parent is the device's own handle.
	    listDelegate = new CZSListDelegate(device.getData().getHandle(), "DynOmciCpeIpServer");
	    listDelegate.setComponent(getParent());
	    listDelegate.setNotifyOnError(true);
	    listDelegate.setObjectType("DynOmciCpeIpServer");
	    // The anonymous listener casts whatever the delegate delivers to List and passes it to
	    // listReceived.
	    listDelegate.addNotificationListener(new CZFWNotifyListener() { public void notify(Object list) { listReceived((List)list); }});
	}
	
	private void okWasChosen() {
	    // Selections are written to the field before the dialog hides.
	    processSelections();
	    setVisible(false);
	}
	
	private void cancelWasChosen() {
	    // Leaves the field text unchanged.
	    setVisible(false);
	}
	
	
	//---------------------------------------------------------------------------
	//  MEMBER VARIABLE(S)
	//
	private CZFWBaseDevice device = null;
	/**
	 * The field whose text decides which boxes start checked and which receives the result on OK.
	 */
	private CZSDynOmciCpeIpServerListField selectFiled = null;
	/**
	 * Null until the first list result arrives.
	 */
	private HashMap ipServerList = null;
}
