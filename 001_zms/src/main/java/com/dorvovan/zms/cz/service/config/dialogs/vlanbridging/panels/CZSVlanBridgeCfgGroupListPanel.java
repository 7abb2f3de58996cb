/*
 * Lists bridge configuration groups by name and group index, and keeps the member list panel in
 * step with deletions. Add opens a CZSVlanBridgeCfgGroupDialog in ADD mode. Modify and View are
 * removed from the button set, and modifyRow does nothing. When a row is removed, the member
 * panel's current group data is cleared if it matches that row. deleteRow passes the selected rows
 * to a hidden status delete dialog and confirms it at once.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZStatusDeleteDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupDialog;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSVlanBridgeCfgGroupListPanel extends CZListConfigPanel {
	
	private static final String PANEL_NAME_KEY = "BridgeGroup";
	
	/**
	 * Member list panel whose current group data is reset when the matching group row is removed;
	 * it may be null, and then that reset is skipped.
	 */
	private CZSVlanBridgeMemberListPanel bridgeMember;
	
	public CZSVlanBridgeCfgGroupListPanel(int op,
			CZFWContext context,
			CZFWPanelContainer container,
			CZSVlanBridgeMemberListPanel bridgeMember) {
		super(PANEL_NAME_KEY,
				"com.dorvovan.zms.cz.service.config.",
				"properties.bridgeCfg",
				op,
				"BridgeCfgGroup",
				context,
                container, true, true);
		this.bridgeMember= bridgeMember;
	}
	
	public void setVlanBridgeMemberPanel(CZSVlanBridgeMemberListPanel bridgeMember) {
		this.bridgeMember = bridgeMember;
	}

	protected void modifyRow(int row, BaseData data) {
//		 No modify on List
	}
	
	protected void addWasChosen() {
		// The dialog is created without keeping a reference; it is owned by the parent dialog and
		// gets the same context.
		new CZSVlanBridgeCfgGroupDialog(getContext(), null, getContainer().getParentDialog(), CZFWBaseDialog.ADD, null);
	}
	
	/**
	 * Each row is [name, group index], matching the column order in addColumnsToTable.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			CSBridgeCfgGroupData groupData = (CSBridgeCfgGroupData)dataList.elementAt(i);
			Vector child = new Vector();
			child.addElement(groupData.getName().getCurrentValueAsString());
			child.addElement(groupData.getGroupIndex().getCurrentValueAsString());
			children.addElement(child);
		}
		return children;
	}
	
	protected void addColumnsToTable() {
		table.addColumn("Group Name", 0);
		table.addColumn("Group Index", 1);
	}
	
	/**
	 * The data is compared before calling super.removeRow, while the row index still refers to the
	 * row being removed.
	 */
	public void removeRow(int index) {
		CZFWBaseObject obj = getBaseObjectForRow(index);
		// An equal match clears the member panel's group data, so that panel does not keep a group
		// whose row is gone.
		if (obj != null && obj.getData() != null && bridgeMember != null &&
	               		obj.getData().equals(bridgeMember.getBridgeGroupData())) {
			bridgeMember.setBridgeGroupData(null);
		}
		super.removeRow(index);
	}

	protected String getModelFactoryType() {
		return "BridgeCfgGroup";
	}
	
	public void deleteRow() {
		int rowSel = table.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected, so nothing happens in that case.
        if (rowSel >= 0)  {
            CZFWComponentContainer parent = getContainer();
            JDialog pdlg = parent.getParentDialog();
            // The delete dialog is owned by the parent dialog when there is one, and otherwise by
            // the parent frame.
            if (pdlg != null) {
            	statusDeleteDlg = new CZStatusDeleteDialog(
                    											pdlg, true,
                    											getSelectedRowContext(),
                    											this,
                    											getDeleteMessage());
                statusDeleteDlg.setVisible(false);
            } else {
               	JFrame pframe = parent.getParentFrame();
              	statusDeleteDlg = new CZStatusDeleteDialog(
          	   												 pframe, true,
                 											 getSelectedRowContext(),
                 											 this,
                 											 getDeleteMessage());
                statusDeleteDlg.setVisible(false);
            }
            // Calling okWasChosen directly starts the delete on the selected rows without showing
            // the dialog or waiting for a click.
            statusDeleteDlg.okWasChosen();
       } 
	}
	
	protected CZFWStandardButtonSet getButtonSet() {
		// Removes Modify and View from the base button set, so only the remaining standard buttons
		// appear.
		CZFWStandardButtonSet butSet = super.getButtonSet();
		butSet.removeButton("CZFWStdBtn-Modify");
		butSet.removeButton("CZFWStdBtn-View");
		return butSet;
	}

}
