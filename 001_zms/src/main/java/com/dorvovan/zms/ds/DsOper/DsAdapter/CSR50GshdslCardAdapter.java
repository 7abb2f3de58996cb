/*
 * Card adapter that, after a card row is inserted, auto-generates the card's child ports and a
 * DHCP client resource through adapters looked up by name in DSMetaOper. Each port block is placed
 * by a running start offset that grows by the previous block's increment. Generated cards get a
 * handle whose parent is shelf 1 of the owning device, and splitter devices give them a special
 * interface type.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Raptor50Gshdsl card adapter (method overriding)
 * 
 */
public class CSR50GshdslCardAdapter extends CSCardAdapter
{
	public  CSR50GshdslCardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("R50Gshdsl_Card"));
	}
	
    public CSR50GshdslCardAdapter (String m_name) throws Exception
    {
        super(m_name);
    }

    public void postInsert(Connection dbConn, BaseData data, long transId) 
        throws Exception
    {

    	// start and increment carry over from block to block: SHDSL at 0 with 2, ADSL at 2 with 8,
    	// Ethernet at 10 with 1, RS232 at 11 with 1. Reordering the blocks shifts every later
    	// offset.
    	int start = 0;
    	int increment = 2;
    	/* 
    	 * create all the children
    	 */
        CSPhysicalAdapter adapter = 
        	(CSPhysicalAdapter)DSMetaOper.getAdapter("DSLPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"DSL_PhysicalTemplate", "SHDSL Physical Default", start, increment);
    	
        start += increment;
    	increment = 8;

    	adapter =  (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"Adsl_PhysicalTemplate", "Adsl Physical Default", start, increment);

        start += increment;
        increment = 1;
        adapter =  (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"Ether_PhysicalTemplate", "Ether Physical Default", start, increment);

    	start += increment;
    	increment = 1;
    	adapter =
    		(CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
            "RS232_PhysicalTemplate", "RS232 Physical Default", start, increment);
        
        BaseAdapter ba =
    		DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
        // Uses the overload without start/increment, so it takes no part in the port offset
        // sequence above.
        ba.autoGenerate(dbConn, data, transId, 
            "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 1);
    }

    protected void setAutoGenObjAttrs(BaseData subData, BaseData parentData, int idx)
    {
        // The handle id is the index passed in by auto-generation. parentData must be a
        // CSDeviceData whose subtype has a value, or the cast or the equals call fails.
        subData.getHandle().setHandleId(idx);
        
        //Need to get the parent device type to see if this is a splitter device
        String deviceSubType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
        if (deviceSubType.equals("Raptor50Splt_Device"))
        {
        	((CSCardData)subData).setCardInterfaceType(5232);
        }
    }
    
    protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
    {
        EntityHandle handle = (EntityHandle)data.getHandle();
        
        //Get the group from parent
        int grp = ((DeviceHandle)parentData.getHandle()).getGroup();
        
        //Create a new handle
        ShelfHandle shelfHandle = new ShelfHandle(grp, 1, ((DeviceHandle)parentData.getHandle()));
        
        handle.setParentHandle(shelfHandle);
        handle.setGroupId(grp);
    }
}
