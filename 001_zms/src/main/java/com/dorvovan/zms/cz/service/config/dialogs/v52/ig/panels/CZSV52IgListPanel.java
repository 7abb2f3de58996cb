package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52IgAdminStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52NationalPstnRegion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.CZSV52UserPortListDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

public class CZSV52IgListPanel extends CZListConfigPanel {

	private JButton userPortButton;

	/**
	 * Constructs a panel.
	 *
	 * @param op panel operation - ADD, MODIFY, AUTO_CREATE
	 * @param context context of the dialog this panel belongs to
	 * @param container the container that the panel resides in
	 */
	public CZSV52IgListPanel(
		int op, CZFWContext context, CZFWPanelContainer container)
	{
		super("DialogTitle", "com.dorvovan.zms.cz.service.config.", 
			"properties.v52Ig", op, "V52_Ig", context, container);
	}

	/**
	 * This method is called by the children to modify the appropriate
	 * row in the list.
	 * @param row row to modify
	 * @param newData new data for the row.
	 */
	protected void modifyRow(int row, BaseData newData) {
		CSV52IgData data = (CSV52IgData)newData;
		// The column order name, admin status, region must match addColumnsToTable and
		// createTableRowVector.
		setValueAt(row,0,data.getName().getCurrentValueAsString());
		// Enum values are mapped to display text through the option lists; a value with no entry
		// shows whatever get returns for a missing key.
		setValueAt(row,1,CZSv52IgAdminStatus.getItems().get(
			data.getAdminStatus().getCurrentVal()));
		setValueAt(row,2,CZSv52NationalPstnRegion.getItems().get(
			data.getNationalPstnRegion().getCurrentVal()));
	}



	/**
	 * Creates a list of child Vectors from a list of children data objects.
	 *
	 * @param dataList data objects
	 * @return list of child Vectors
	 */
	protected Vector createTableRowVector(Vector dataList) {

		// Builds one row per IG, in the same column order used by modifyRow.
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			//Retrieve the data object
			CSV52IgData data = (CSV52IgData)dataList.elementAt(i);
			//Get the information for the row
			Vector child = new Vector();
			child.addElement(data.getName().getCurrentValueAsString());
			child.addElement(CZSv52IgAdminStatus.getItems().get(
				data.getAdminStatus().getCurrentVal()));
			child.addElement(CZSv52NationalPstnRegion.getItems().get(
				data.getNationalPstnRegion().getCurrentVal()));

			children.addElement(child);
		}
		return children;
	}

	/**
	 * Adds columns to the List table.
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("Name"), 0);
		table.addColumn(getString("Admin_Status"), 1);
		table.addColumn(getString("National_Region"), 2);
	}

	/**
	 * This method creates the type of subdialog for this list.
	 *
	 * @return the factory type of subdialog to create.
	 */
	protected String getModelFactoryType() {
		// This factory type chooses which subdialog opens for a row, so it must match the factory
		// registration.
		return "V52IG";
	}

	/**
	 * Returns the standard button set with a User Ports button added.
	 *
	 * @return button set
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet = super.getButtonSet();
		btnSet.addButton(getString("UserPorts"), "UserPorts");
		userPortButton = btnSet.getButton("UserPorts");
		// Starts disabled; enableButtons turns it on once the list has at least one row.
		userPortButton.setEnabled(false);
		userPortButton.addActionListener(new UserPortActionListener());

		return btnSet;
	}

	/**
	 * Enable/disable command buttons based on criteria.
	 */
	protected void enableButtons() {
		super.enableButtons();
		// This can be called before getButtonSet has created the button, so the null check is
		// needed.
		if (userPortButton != null) {
			if (getNumberRows() == 0) {
				userPortButton.setEnabled(false);
			} else {
				userPortButton.setEnabled(true);
			}
		}
	}

	/**
	* Implements ActionListener interface to listen for 
	* User Ports command button selections.
	*
	*/

	private class UserPortActionListener  implements ActionListener
	{
	  public void actionPerformed(ActionEvent event)
	  {
		// Opens the user port list for whichever row is currently selected, attached to the parent
		// frame.
		new CZSV52UserPortListDialog(getSelectedRowContext(), 
			CZSV52IgListPanel.super.getContainer().getParentFrame());
	  } 
	}
}
