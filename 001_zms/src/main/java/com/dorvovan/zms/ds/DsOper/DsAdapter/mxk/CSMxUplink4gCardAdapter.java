/*
 * Adapter for Uplink4g cards whose post-insert step auto-generates physical objects in two
 * back-to-back ranges, first Ether ones and then one RS232. Each range is created from its own
 * template through an adapter fetched by name from DSMetaOper.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Uplink4g cards
 * 
 */
public class CSMxUplink4gCardAdapter extends CSMxKCardAdapter
{

    public CSMxUplink4gCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxUplink4g_Card"));
    }

    public CSMxUplink4gCardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }

    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        // Create the default objects
        int first = 0;
        int count = 0;

        // count is still 0, so first stays 0, and the Ether range is first 0 with count 5.
        first += count;
        count = 5;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Ether_PhysicalTemplate", "Ether Physical Default", first, count);

        // first advances to 0 + 5 = 5, so the single RS232 object sits right after the five Ether
        // ones. An exception in the Ether step skips this one.
        first += count;
        count = 1;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", first, count);
        
    }

}
