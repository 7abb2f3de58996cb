/*
 * Shows IUA server entries as a four-column table: applIndex, serverIndex, addr and UDP port.
 * addColumnsToTable sets the headers, createTableRowVector builds one row per CSIuaServerData, and
 * modifyRow rewrites one existing row. All three use the same column order, so reordering one
 * means reordering all. The type key "IuaServer" is passed to the base constructor and also
 * returned by getModelFactoryType.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSIuaServerListPanel extends CZListConfigPanel {
    private static final long serialVersionUID = 6258863955706251862L;

    private static final String PANEL_NAME_KEY = "IUAServer_List";

    private static final String ADDR_KEY = "IUAServerList_Addr";
    
    private static final String SERVER_INDEX_KEY = "IUAServerList_ServerIndex";

    private static final String UDP_PORT_NUMBER_KEY = "IUAServerList_Udp";

    /**
     * Despite its name, this key labels column 0, which holds the applIndex value.
     */
    private static final String REG_SERVER_KEY = "ApplIndex";
    
    public CZSIuaServerListPanel(int op, CZFWContext context,
            CZFWPanelContainer container) {
        // The "IuaServer" argument matches the string getModelFactoryType returns.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", 
        	"properties.voIP", op, "IuaServer", context, container);
    }

    /**
     * Casts to CSIuaServerData, so passing any other BaseData throws ClassCastException. colNum is
     * post-incremented after each write, so values land in columns 0, 1, 2 and 3 in the same order
     * addColumnsToTable declares.
     */
    public void modifyRow(int row, BaseData data) {
        CSIuaServerData iuaServerData = (CSIuaServerData) data;
        int colNum = 0;

		setValueAt(row, colNum++, iuaServerData.getApplIndex()
			.getCurrentValueAsString());

        setValueAt(row, colNum++, iuaServerData.getServerIndex()
			.getCurrentValueAsString());
	
		setValueAt(row, colNum++, iuaServerData.getAddr()
			.getCurrentValueAsString());

		setValueAt(row, colNum++, iuaServerData.getUdpPortNumber()
			.getCurrentValueAsString());

    }

    /**
     * Produces one inner Vector of four display strings per entry, in list order. An empty
     * dataList yields an empty Vector.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            CSIuaServerData iuaServerData = (CSIuaServerData) dataList
                    .get(i);
           
            Vector fields = new Vector(6);
            
            fields.add(iuaServerData.getApplIndex()
			.getCurrentValueAsString());

            fields.add(iuaServerData.getServerIndex()
			.getCurrentValueAsString());

            fields.add(iuaServerData.getAddr().
				getCurrentValueAsString());

			fields.add(iuaServerData.getUdpPortNumber()
				.getCurrentValueAsString());
			
            objects.add(fields);
        }

        return objects;
    }

	/**
	 * Model Factory Key for this object.
	 * @return type String value used for getting CSIuaServerData 
	 *	object
	 */
	protected String getModelFactoryType() {
		return "IuaServer";
	}

    /**
     * Column indexes count up from 0 in the same sequence the row builders fill, keeping headers
     * aligned with cell values.
     */
    protected void addColumnsToTable() {
        int colNum = 0;
        table.addColumn(getDisplayString(REG_SERVER_KEY), colNum++);

        table.addColumn(getDisplayString(SERVER_INDEX_KEY), colNum++);

        table.addColumn(getDisplayString(ADDR_KEY), colNum++);

        table.addColumn(getDisplayString(UDP_PORT_NUMBER_KEY), colNum++);
    };

	/**
	 * Turns an address type code into display text: 1 gives the "ipv4" string, 16 gives the "dns"
	 * string, and any other code falls back to its decimal digits, so 4 becomes "4".
	 */
	protected String getAddrTypeString(int aType) {
    	String	addrType = "";
    	if (aType == 1) 
    		addrType = getString("ipv4");
		else if (aType == 16)
			addrType = getString("dns");
		else 
			addrType = new StringBuffer().append(aType).append("").toString();
		return addrType;
	}	
	/**
	 * Adds no behaviour of its own; it only delegates to the base implementation.
	 */
	protected void enableButtons() {
		super.enableButtons();
	}
}
