/*
 * Adapter for the MxPots72 card type whose post-insert step auto-generates 72 objects from the
 * Pots_PhysicalTemplate template, using the adapter registered as PotsPhysicalAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for MxPots72 cards
 * 
 */
public class CSMxPots72CardAdapter extends CSCardAdapter
{

    public CSMxPots72CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxPots72_Card"));
    }

    public CSMxPots72CardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }
    /**
     * Calls the overload that takes both a first value and a count, passing 0 and 72. A registry
     * entry that is not a CSPhysicalAdapter raises ClassCastException at the cast.
     */
    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        // Create the default objects
        int count = 72;
        String adslTemplateName = "Pots Physical Default";

        // Create the physical objects
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("PotsPhysicalAdapter");
        adapter.autoGenerate(conn, localData, transId, "Pots_PhysicalTemplate", adslTemplateName, 0, count);
    }

}
