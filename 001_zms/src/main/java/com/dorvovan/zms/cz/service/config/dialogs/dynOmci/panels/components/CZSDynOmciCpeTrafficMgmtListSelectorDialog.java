package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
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
import javax.swing.tree.DefaultTreeModel;

/**
 * Modal dialog listing the device's CPE traffic management entries as check boxes; OK writes the
 * checked ctmIndex values back to the field.
 */
public class CZSDynOmciCpeTrafficMgmtListSelectorDialog  extends CZFWSimpleDlg
	implements ActionListener
{
	/**
	 * Creates a new instance of CZSDynOmciCpeTrafficMgmtListSelectorDialog for the
	 * Traffic Management selection dialog
	 *
	 * @param parent The parent component
	 * @param container the component container
	 * @param device component device
	 * @param selectField the field that receives the selection
	 */
	public CZSDynOmciCpeTrafficMgmtListSelectorDialog(JDialog parent,
		CZFWComponentContainer container, CZFWBaseDevice device,
		CZSDynOmciCpeTrafficMgmtListField selectField){
		// The dialog is created modal with the fixed title; it is shown only once the list
		// arrives, in createSelectionTree.
		super(parent,title,true,null);

		this.container = container;
		this.device = device;
		this.selectFiled = selectField;

		initDelegates();
		// The list request starts in the constructor; when it arrives, listReceived builds the
		// tree and shows the dialog.
		listDelegate.list();
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		if (command.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Cancel") == 0) {
			cancelWasChosen();
		}
	}

	/*
	 * Override method of superclass definition to return a button panel with
	 * just the Ok & Cancel buttons
	 *
	 * @return the button set
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		// remove the help button
		buttonSet.removeHelpButton();
		return buttonSet;
	}

	/*
	 * @return      the panel holding the scrollable selection tree
	 */
	protected JPanel createContextPanel()
	{
		JPanel buttonPanel;

		JPanel contextPanel = null;
		contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());

		Box contextPanelBox = Box.createHorizontalBox();
		contextPanel.add(contextPanelBox, BorderLayout.CENTER);

		buttonPanel = new JPanel();
		buttonPanel.setLayout( new BoxLayout(buttonPanel, BoxLayout.Y_AXIS) );

		buttonPanel.add(Box.createVerticalStrut(4));

		buttonPanel.add(Box.createVerticalStrut(4));

		scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		buttonPanel.add(scrollPane);

		contextPanelBox.add(buttonPanel);

		return contextPanel;
	}

	/*
	 * Builds the selection tree from the received list
	 * @param list the received list
	 */
	protected void listReceived(List list) {
		// A null list builds no tree, so the dialog is never shown.
		if (list != null) {
			createSelectionTree(list);
		}
	}


	/*
	 * Builds the check box tree from the list and shows the dialog
	 * @param list the traffic management entries
	 */
	private void createSelectionTree(List list)
	{

		CZFWCheckBoxNode root		= null;
		root = new CZFWCheckBoxNode(title);

		CZFWHierarchy hierarchy		=	new CZFWHierarchy();
		hierarchy.addChild(CZFWHierarchy.root, root);

		CSDynOmciCpeTrafficMgmtData pweData   = null;

		CZFWCheckBoxNode choice;

		// Maps each ctmIndex string to its node; entries sharing an index keep only the last node,
		// so OK reports that index once.
		tmList =  new HashMap();
		String label = "";
		for (int i = 0; i < list.size(); i++)
		{

			pweData = (CSDynOmciCpeTrafficMgmtData) list.get(i);

			label = pweData.getCtmIndex().getCurrentValueAsString();
			choice = new CZFWCheckBoxNode(label, pweData);
			choice.setSelected(false);
			hierarchy.addChild(root, choice);
			tmList.put(pweData.getCtmIndex().getCurrentValueAsString(),
					choice);




		}

		// check the selected choices
		String curValue = selectFiled.getText();
		// The current field text is split on whitespace and matching nodes are pre-checked; "0" or
		// unknown tokens simply match nothing.
		if (curValue != null && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT))
		{
			updateSelectionTree(curValue);
		}

		CZFWCheckBoxTree tree	=	new CZFWCheckBoxTree(hierarchy, root);

		tree.setExclusiveBranchModeDisabled();
		scrollPane.getViewport().add(tree.getJTree());

		((DefaultTreeModel)tree.getJTree().getModel()).reload();
		pack();

		// With a modal dialog this call blocks until OK or Cancel hides it.
		setVisible(true);
	}


	/*
	 * Selects the nodes named in the space separated value
	 * @param curValue the current field value
	 */
	private void updateSelectionTree(String curValue)
	{
		CZFWCheckBoxNode choice = null;

		StringTokenizer strTok = new StringTokenizer(curValue);
		while (strTok.hasMoreElements())
		{
			choice = (CZFWCheckBoxNode)tmList.get(strTok.nextElement());
			if (choice != null)
				choice.setSelected(true);
		}
	}


	/*
	 * Writes the selected indexes to the field, or "0" if none are selected
	 */
	private void processSelections()
	{
		// Output follows HashMap iteration order, not list order; e.g. checked 3 and 1 may give "3
		// 1" or "1 3".
		StringBuffer selectValue = new StringBuffer(" ");

		CZFWCheckBoxNode choice = null;
		Iterator choices = tmList.values().iterator();
		while (choices.hasNext())
		{
			choice = (CZFWCheckBoxNode)choices.next();
			if (choice.isSelected())
			{
				selectValue.append(((CSDynOmciCpeTrafficMgmtData)choice.getData()).
						getCtmIndex().getCurrentValueAsString());
				selectValue.append(" ");
			}
		}

		// Trimming removes the leading and trailing spaces; with nothing checked the field falls
		// back to "0".
		if (!selectValue.toString().trim().equalsIgnoreCase(""))
			selectFiled.setText(selectValue.toString().trim());
		else
			selectFiled.setText("0");

	}
	/*
	 * initialize the delegates that we'll use
	 */
	private void initDelegates() {
		// A null device or device data here throws before any list request is made.
		listDelegate	= new CZSListDelegate(device.getData().getHandle(),
				"DynOmciCpeTrafficMgmt");
		listDelegate.setComponent(this.getParent());
		listDelegate.setNotifyOnError(true);
		listDelegate.setObjectType("DynOmciCpeTrafficMgmt");
		listDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object list) {
				listReceived((List)list);
			}
		});
	}

	/*
	 * handler method when OK is chosen, process selection.
	 */
	private void okWasChosen()
	{
		processSelections();

		this.setVisible(false);
	}

	/*
	 * handler method when cancel is chosen. We do nothing in this case.
	 */
	private void cancelWasChosen()
	{
		// Cancel leaves the field text unchanged.
		this.setVisible(false);
	}


	// class data members
	private CZFWComponentContainer container				= null;
	private	CZFWBaseDevice						device			= null;
	private static final String 		title 		= "CPE Traffic Management";
	private JScrollPane scrollPane;

	private CZSListDelegate listDelegate;

	private CZSDynOmciCpeTrafficMgmtListField selectFiled     = null;
	private HashMap tmList = null;


}
