/*
 * Adapter for Uplink2 TG-8G cards whose post-insert step auto-generates physical objects in two
 * consecutive ranges: Ether ones first, then one RS232. A running first/count pair keeps the
 * ranges back to back, each one starting where the previous one ended.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Uplink2 TG-8G cards
 * 
 */
public class CSMxUplink2Tg8gCardAdapter extends CSMxKCardAdapter
{

    public CSMxUplink2Tg8gCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxUplink2Tg8g_Card"));
    }

    public CSMxUplink2Tg8gCardAdapter(String localTableName) throws Exception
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

        // Because count is still 0, first stays at 0, and the Ether range covers first 0 with
        // count 11.
        first += count;
        count = 11;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Ether_PhysicalTemplate", "Ether Physical Default", first, count);

        // first becomes 0 + 11 = 11, so the single RS232 object follows directly after the Ether
        // range. Changing the Ether count shifts it automatically.
        first += count;
        count = 1;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", first, count);

    }
    
}
