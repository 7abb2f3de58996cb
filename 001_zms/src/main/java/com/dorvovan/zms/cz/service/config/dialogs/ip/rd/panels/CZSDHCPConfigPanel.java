/*
 * Shows DHCP leases in a two-column list of IP address and client host name. The constructor
 * removes the add, modify and delete buttons. createTableRowVector builds the rows and modifyRow
 * rewrites one row, both from CSDHCPLeaseData getters, in the column order set by
 * addColumnsToTable.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDHCPConfigPanel extends CZListConfigPanel {

	private static final String PANEL_NAME = "DHCPLease";
	private static final String IPADDR = "LeaseIPAddr";
	private static final String CLIENTHOSTNAME = "LeaseNameClientHostName";
	
	public CZSDHCPConfigPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
				"properties.dhcp", op, "DHCPLease", context, container);

		// Leases are read-only in this list
		removeAddButton();
		removeModifyButton();
		removeDeleteButton();
	}

    protected void modifyRow(int row, BaseData data) {
        // The data must be a CSDHCPLeaseData, or the cast throws. Column 0 takes the IP address
        // and column 1 takes the client host name.
        CSDHCPLeaseData leaseData = (CSDHCPLeaseData) data;

        setValueAt(row, 0, leaseData.getIpAddress().getCurrentValueAsString());
        setValueAt(row, 1, leaseData.getClientHostname().getCurrentValueAsString());
    }

    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++) {
            // Every element of dataList must be a CSDHCPLeaseData. An empty list yields no rows.
            CSDHCPLeaseData data = (CSDHCPLeaseData) dataList.elementAt(i);
            Vector child = new Vector();

            child.addElement(data.getIpAddress().getCurrentValueAsString());
            child.addElement(data.getClientHostname().getCurrentValueAsString());

            children.addElement(child);
        }

        return children;
    }

    protected void addColumnsToTable() {
        // The same label keys as the lease panels are reused here, so these headings match those
        // fields' labels.
        table.addColumn(getString(IPADDR), 0);
        table.addColumn(getString(CLIENTHOSTNAME), 1);
    }

    protected String getModelFactoryType() {
        // "DhcpLease" differs in case from the "DHCPLease" name and object type passed to super.
        return "DhcpLease";
    }
}
