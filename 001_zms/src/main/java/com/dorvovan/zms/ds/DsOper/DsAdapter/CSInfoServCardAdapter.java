/*
 * Adapter for InfoServ cards that, after a card record is inserted, auto-generates the card's
 * children in order: one Ether physical interface, one RS232 physical interface and one IP DHCP
 * client resource. Each child comes from a named template, and all are created on the same
 * connection and transaction id as the card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSInfoServCardAdapter extends CSCardAdapter {

    /**
     * To create an CSInfoServCardAdapter.
     * 
     */
    public CSInfoServCardAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("InfoServ_Card"));
    }

	
    public CSInfoServCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
    
	
    public void postInsert(Connection conn, BaseData parentData, long transId)
        throws Exception {
    	
		int offset = 0;
    	int count = 1;
    	
    	// An InfoServ card has the physical interfaces;
    	// Ether: 1
    	// RS232: 1
    	CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
    	adapter.autoGenerate(conn, parentData, transId, "Ether_PhysicalTemplate", "Ether Physical Default", offset, count);
    	// Advancing offset by the count just generated places the RS232 interface after the Ether
    	// one, so offset goes from 0 to 1 here.
    	offset += count;
    	
    	count = 1;
    	adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
    	adapter.autoGenerate(conn, parentData, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", offset, count);

    	// An InfoServ card has ip logical interface
    	// IpDhcpClientRsrc
    	BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
    	baseAdapter.autoGenerate(conn, parentData, transId, "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 1);

    }
	
	
}
