/*
 * Lists Gr303_Ig objects in a three-column table (name, admin status, switch type) and adds a CRVs
 * button that opens a CRV list dialog for the selected row. The list framework fills the table
 * through createTableRowVector and refreshes a single row through modifyRow. Both methods turn the
 * numeric admin status and switch type into display items using the static item lists of the
 * matching combo box classes. enableButtons keeps the CRVs button disabled while the table has no
 * rows.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgSwitchTypeComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.CZSCrvListDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

public class CZSGr303IgListPanel extends CZListConfigPanel {
    
	//**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSGr303IgListPanel(int op, CZFWContext context, CZFWPanelContainer container) {		
		 super("DialogTitle", "com.dorvovan.zms.cz.service.config.", "properties.ig", op,
			"Gr303_Ig", context, container);
	}
    
    //**************************************************************************
    // Protected Methods
    //**************************************************************************
	protected void modifyRow(int row, BaseData newData) {
		// Writes columns 0 to 2 in the same order as addColumnsToTable. The cast fails if the list
		// is handed data of another type.
		CSGr303IgData data = (CSGr303IgData)newData;
		setValueAt(row, 0, data.getName().getCurrentValueAsString());
		// Admin status and switch type are shown as the entries their combo box item lists hold
		// for the current value, not as raw numbers.
		setValueAt(row, 1, CZFWGr303IgAdminStatusComboBox.getItems().get(data.getAdminStatus().getCurrentVal()));
		setValueAt(row, 2, CZFWGr303IgSwitchTypeComboBox.getItems().get(data.getSwitchType().getCurrentVal()));
	}

	protected Vector createTableRowVector(Vector dataList) {
		// Builds one inner Vector per data object, in list order, each holding name, admin status
		// item and switch type item. An empty list yields an empty Vector.
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			CSGr303IgData data = (CSGr303IgData)dataList.elementAt(i);
			Vector child = new Vector();
			child.addElement(data.getName().getCurrentValueAsString());
			child.addElement(CZFWGr303IgAdminStatusComboBox.getItems().get(data.getAdminStatus().getCurrentVal()));
			child.addElement(CZFWGr303IgSwitchTypeComboBox.getItems().get(data.getSwitchType().getCurrentVal()));
			children.addElement(child);
		}
		return children;
	}

	protected void addColumnsToTable() {
		// Column indexes must match the positions written by modifyRow and createTableRowVector.
		table.addColumn(getString("Name"), 0);
		table.addColumn(getString("Admin_Status"), 1);
		table.addColumn(getString("Switch_Type"), 2);
	}

	protected String getModelFactoryType() {
		return "GR303IG";
	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet = super.getButtonSet();
		
		// The button starts disabled and enableButtons turns it on once rows exist. crvButton is
		// null until this method runs, which is why enableButtons checks for null.
		btnSet.addButton(getString("CRVs"), "CRVs");
		crvButton = btnSet.getButton("CRVs");
		crvButton.setEnabled(false);
		crvButton.addActionListener(new CrvActionListener());
		
		return btnSet;    
	}
	
	protected void enableButtons() {
		super.enableButtons();	
		if (crvButton != null)
		{
			// With zero rows there is nothing to select, so the button is disabled; any row count
			// above zero enables it.
			if (getNumberRows() == 0) {
				crvButton.setEnabled(false);
			}
			else {
				crvButton.setEnabled(true);
			}
		}
	}	
	
	private class CrvActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// Opens the dialog for the context of the selected row, owned by the container's
			// parent frame.
			new CZSCrvListDialog(getSelectedRowContext(),getContainer().getParentFrame());
		}
	}

	private JButton crvButton;
	
}
