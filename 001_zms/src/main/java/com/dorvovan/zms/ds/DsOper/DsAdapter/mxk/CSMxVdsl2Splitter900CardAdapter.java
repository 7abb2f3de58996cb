/*
 * Adapter for MxVdsl2Splitter900 cards whose post-insert step auto-generates 24 objects from
 * Vdsl_PhysicalTemplate through the adapter registered as VdslPhysicalAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for MxVdsl2Splitter900 cards
 * 
 */
public class CSMxVdsl2Splitter900CardAdapter extends CSMxKCardAdapter
{

    public CSMxVdsl2Splitter900CardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("MxVdsl2Splitter900_Card"));
    }

    public CSMxVdsl2Splitter900CardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }
    
    /**
     * Uses the same count of 24 and the same default name as the Splitter600 adapter, through the
     * overload that takes only a count. Any exception from the fetch, the cast or the generation
     * propagates to the caller.
     */
    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        // Create the default objects
        int count = 24;
        String adslTemplateName = "Vdsl Physical CO Default";

        // Create the physical objects

        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("VdslPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Vdsl_PhysicalTemplate", adslTemplateName, count);
    }

}
