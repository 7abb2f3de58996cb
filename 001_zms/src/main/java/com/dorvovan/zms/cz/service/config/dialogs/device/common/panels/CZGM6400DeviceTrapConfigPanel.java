package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Table panel for trap destinations; each row shows host index, destination, host port and
 * community name, in that column order.
 */
public class CZGM6400DeviceTrapConfigPanel extends CZListConfigPanel {

    private static final long serialVersionUID = -7339981004874356397L;
	private static final String PANEL_NAME = "TrapConfig";
    private static final String DESTNAME_KEY = "Destination";
    private static final String COMMNAME_KEY = "Community";
    private static final String HOSTINDEX_KEY = "HostIndex";
    private static final String HOSTPORT_KEY = "HostPort";
    
    public CZGM6400DeviceTrapConfigPanel(int op,CZFWContext context, CZFWPanelContainer container){
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.trapconfig", op,"GM6400TrapConfig", context, container);
    }
    /**
     * Sets the table values from the data
     * 
     * @param row index for the row in the table
     * @param data the data element to get the values from
     */ 
    protected void modifyRow(int row, BaseData data) { 
        // The cast assumes only trap config data reaches this panel; any other type throws
        // ClassCastException.
        CSGM6400TrapConfigData trapData = (CSGM6400TrapConfigData)data;
        // Column indexes here must match the order used in createTableRowVector and
        // addColumnsToTable, or values land under the wrong heading.
        setValueAt(row, 0, trapData.getHostIndex().getCurrentVal());
        setValueAt(row, 1,trapData.getDestination().getCurrentValueAsString());
        setValueAt(row, 2, trapData.getHostPort().getCurrentVal());
        setValueAt(row, 3, trapData.getCommunityName().getCurrentValue());
    }
    /**
     * Sets the proper table values into a vector that will be used to add a new row to the table
     * 
     * @param dataList the data associated with this table
     * @return Vector the proper values to add to the table
     */ 
    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();
        // One inner vector per data element, each holding the four column values in table order;
        // an empty list yields an empty vector.
        for (int i=0; i<dataList.size(); i++) {
            CSGM6400TrapConfigData data = (CSGM6400TrapConfigData)dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getHostIndex().getCurrentVal());
            child.addElement(data.getDestination().getCurrentValueAsString());
            child.addElement(data.getHostPort().getCurrentVal());
            child.addElement(data.getCommunityName().getCurrentValue());
            children.addElement(child);
        }
        return children;
    }

    /**
     * Sets the column headings in the table to their appropriate values
     */ 
    protected void addColumnsToTable() {
        table.addColumn(getString(HOSTINDEX_KEY), 0);
        table.addColumn(getString(DESTNAME_KEY), 1);
        table.addColumn(getString(HOSTPORT_KEY), 2);
        table.addColumn(getString(COMMNAME_KEY), 3);
    }
    /**
     * Returns the string for creating a user model
     * @return String the model type
     */ 
    protected String getModelFactoryType() {
        // Key handed to the model factory; it must match the name the factory registers for this
        // panel's data.
        return "GM6400_Trap_config";
    }
}
