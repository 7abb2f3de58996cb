/*
 * After a bonded T1/E1 card is inserted, the card's line type is read and 24 physicals are
 * generated. The E1 adapter and template are used when the line type is 2, and the T1 ones for any
 * other value.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1BondedCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcT1E1BondedCardAdapter extends CSCardAdapter {

    public CSMalcT1E1BondedCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcT1E1Bonded_Card"));
    }

    public CSMalcT1E1BondedCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        CSMalcT1E1BondedCardData cardData = (CSMalcT1E1BondedCardData)data;
        // Both branches use the same count, so only the adapter, template and default entry depend
        // on the line type.
        int numPhysicals = 24;

        int lineType = cardData.getCardLineType().getCurrentValue();

        // Only the exact value 2 selects E1. A line type of 1, or any other value, yields 24 T1
        // physicals.
        if (lineType == 2) {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "E1_PhysicalTemplate", "Bonded E1 Physical Default", numPhysicals );
        } else {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "T1_PhysicalTemplate", "Bonded T1 Physical Default", numPhysicals );
        }

    }

}
