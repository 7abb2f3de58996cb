/*
 * Adapter for Uplink8g cards whose post-insert step auto-generates physical objects in two
 * back-to-back ranges: nine Ether ones, then one RS232. Each range goes through an adapter fetched
 * by name from DSMetaOper and uses its own template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Uplink8g cards
 * 
 */
public class CSMxUplink8gCardAdapter extends CSMxKCardAdapter
{

    public CSMxUplink8gCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxUplink8g_Card"));
    }

    public CSMxUplink8gCardAdapter(String localTableName) throws Exception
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

        // count is still 0, so first is 0, and the Ether range is first 0 with count 9.
        first += count;
        count = 9;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Ether_PhysicalTemplate", "Ether Physical Default", first, count);
        
        // first becomes 0 + 9 = 9, so the RS232 object follows the nine Ether objects. If the
        // Ether generation throws, this step never runs.
        first += count;
        count = 1;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", first, count);
    }

}
