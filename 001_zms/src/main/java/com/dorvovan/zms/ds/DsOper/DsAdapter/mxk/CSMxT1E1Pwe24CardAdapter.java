/*
 * Adapter for T1E1Pwe24 cards whose post-insert step auto-generates 24 physical objects, choosing
 * E1 or T1 from the card's configured line type. The inserted data is cast to
 * CSMxT1E1Pwe24CardData to read that value, so other data types raise ClassCastException. The
 * chosen adapter is fetched by name from DSMetaOper and given the plain E1 or T1 default name, not
 * the Bonded names used by the bonded card adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1Pwe24CardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for Mx T1E1Pwe24 cards
 * 
 */
public class CSMxT1E1Pwe24CardAdapter extends CSCardAdapter
{

    public CSMxT1E1Pwe24CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxT1E1Pwe24_Card"));
    }

    public CSMxT1E1Pwe24CardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }

    @Override
    public void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        // Create the default objects
        CSMxT1E1Pwe24CardData adslData = (CSMxT1E1Pwe24CardData)localData;

        // Only a value of 2 leads to E1. Every other value, including any unexpected one, produces
        // T1 objects.
        int lineType = adslData.getCardLineType().getCurrentValue();

        if (lineType == 2)
        {
            String adslTemplateName = "E1 Physical Default";

            // Create the physical objects

            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E1PhysicalAdapter");
            // The count of 24 is written inline here and in the T1 branch, so both places must
            // change together.
            adapter.autoGenerate(conn, localData, transId, "E1_PhysicalTemplate", adslTemplateName, 24);
        }
        else
        {
            String adslTemplateName = "T1 Physical Default";
            // Create the physical objects

            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("T1PhysicalAdapter");
            adapter.autoGenerate(conn, localData, transId, "T1_PhysicalTemplate", adslTemplateName, 24);
        }
        
    }    
}
