/*
 * Adapter for MxVdsl2Splitter600 cards whose post-insert step auto-generates 24 objects from
 * Vdsl_PhysicalTemplate through the adapter registered as VdslPhysicalAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for MxVdsl2Splitter600 cards
 * 
 */
public class CSMxVdsl2Splitter600CardAdapter extends CSMxKCardAdapter
{

    public CSMxVdsl2Splitter600CardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("MxVdsl2Splitter600_Card"));
    }

    public CSMxVdsl2Splitter600CardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }
    
    /**
     * Uses the autoGenerate overload that takes only a count, so no first value is passed, unlike
     * the uplink adapters. A registry entry of another type fails at the CSPhysicalAdapter cast
     * with ClassCastException.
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
