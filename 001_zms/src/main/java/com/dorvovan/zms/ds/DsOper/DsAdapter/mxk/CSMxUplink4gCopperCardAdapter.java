/*
 * Adapter for Uplink4g copper cards whose post-insert step auto-generates physical objects in two
 * adjacent ranges, Ether first and then one RS232. The numbers match the Uplink4g card adapter:
 * five Ether objects, then the RS232 object starting at 5.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Uplink4g copper cards
 * 
 */
public class CSMxUplink4gCopperCardAdapter extends CSMxKCardAdapter {

    public CSMxUplink4gCopperCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxUplink4gCopper_Card"));
    }
    
    public CSMxUplink4gCopperCardAdapter(String localTableName) throws Exception {
        super(localTableName);
    }

    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception {
       
       // Create the default objects
        int first = 0;
        int count = 0;
        
        // With count still 0, first remains 0, so the Ether range starts at 0 with count 5.
        first += count;
        count = 5;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Ether_PhysicalTemplate", "Ether Physical Default", first, count);

        // first moves to 0 + 5 = 5, which places the single RS232 object directly after the Ether
        // range. This holds as long as count is changed before the call and first after it.
        first += count;
        count = 1;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", first, count);
    }  
}
