/*
 * Adapter for bonded T1/E1 cards whose post-insert step reads the card's configured line type and
 * auto-generates 24 physical objects of the matching kind. The inserted data must be a
 * CSMxT1E1BondedCardData, because it is cast to read the line type. The E1 or T1 adapter is then
 * fetched by name from DSMetaOper and given its own template and default name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1BondedCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Mx bonded T1/E1 cards
 * 
 */
public class CSMxT1E1BondedCardAdapter extends CSCardAdapter
{

    public CSMxT1E1BondedCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxT1E1Bonded_Card"));
    }

    public CSMxT1E1BondedCardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }

    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        // Create the default objects
        CSMxT1E1BondedCardData adslData = (CSMxT1E1BondedCardData)localData;

        int count = 24;
        // A value of 2 selects the E1 adapter and templates. Any other value, for example 1 or 0,
        // falls to the T1 branch, so there is no error path for an unexpected line type.
        int lineType = adslData.getCardLineType().getCurrentValue();

        if (lineType == 2)
        {
            String adslTemplateName = "Bonded E1 Physical Default";

            // Create the physical objects

            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E1PhysicalAdapter");
            // Uses the overload without a first value, so only the count of 24 is passed.
            adapter.autoGenerate(conn, localData, transId, "E1_PhysicalTemplate", adslTemplateName, count);
        }
        else
        {
            String adslTemplateName = "Bonded T1 Physical Default";
            // Create the physical objects

            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("T1PhysicalAdapter");
            adapter.autoGenerate(conn, localData, transId, "T1_PhysicalTemplate", adslTemplateName, count);
        }
        
    }    
}
