/*
 * Shows DHCP subnet records as rows of a three-column table: network, subnet group and domain.
 * createTableRowVector turns a list of CSDHCPSubnetData into one row of three strings per record.
 * addColumnsToTable titles the columns in that same order. modifyRow rewrites the three cells of
 * an existing row from an updated record, so all three methods must agree on which column holds
 * which field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * A class that represents the DHCP subnet list config panel.
 *
 */

public class CZSDHCPSubnetListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME = "DHCPSubnet";
    /**
     * These are resource keys that getString looks up for the column titles, not the displayed
     * text itself.
     */
    private static final String NETWORKADDR = "SubnetNetwork";
    private static final String DOMAINNAME = "SubnetDomain";
    private static final String SUBNETGROUP = "SubnetGroup";

    public CZSDHCPSubnetListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.dhcp", op, "DHCPSubnet", context, container);
    }

    protected String getModelFactoryType() {
        return "dhcpSubnet";
    }

    /**
     * Every element must be a CSDHCPSubnetData, or the cast throws ClassCastException. An empty
     * list yields an empty row vector.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();
        for (int i = 0; i < dataList.size(); i++) {
            CSDHCPSubnetData data = (CSDHCPSubnetData) dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getNetwork().getCurrentValueAsString());         
            // The subnet group goes second and the domain third, to match columns 1 and 2 in
            // addColumnsToTable, even though the constants are declared in a different order.
            child.addElement(data.getSubnetGroup().getCurrentValueAsString());
            child.addElement(data.getDomain().getCurrentValueAsString());
            children.addElement(child);
        }
        return children;
    }

    protected void addColumnsToTable() {
        table.addColumn(getString(NETWORKADDR), 0);
        table.addColumn(getString(SUBNETGROUP), 1);
        table.addColumn(getString(DOMAINNAME), 2);
    }

    /**
     * The row must already exist in the table. The data passed in must be a CSDHCPSubnetData, and
     * the cells are written in the same column order used when rows are created.
     */
    protected void modifyRow(int row, BaseData data) {
        CSDHCPSubnetData hostData = (CSDHCPSubnetData) data;
        setValueAt(row, 0, hostData.getNetwork().getCurrentValueAsString());
        setValueAt(row, 1, hostData.getSubnetGroup().getCurrentValueAsString());
        setValueAt(row, 2, hostData.getDomain().getCurrentValueAsString());        
    }      
    
}
