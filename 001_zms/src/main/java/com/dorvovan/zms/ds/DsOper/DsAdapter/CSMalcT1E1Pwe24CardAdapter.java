/*
 * After a 24-port T1/E1 PWE card is inserted, the card's line type is read. Either the E1 or the
 * T1 physical adapter then auto-generates 24 physicals from its template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcT1E1Pwe24CardAdapter extends CSCardAdapter {

    public CSMalcT1E1Pwe24CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcT1E1Pwe24_Card"));
    }

    public CSMalcT1E1Pwe24CardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        CSMalcT1E1Pwe24CardData cardData = (CSMalcT1E1Pwe24CardData)data;

        int lineType = cardData.getCardLineType().getCurrentValue();

        // Line type 2 selects E1, and every other value falls through to T1. For example, a line
        // type of 1 gives 24 T1 physicals with the T1 default entry.
        if (lineType == 2) {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", 24 );
        } else {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1PhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "T1_PhysicalTemplate", "T1 Physical Default", 24 );
        }
    }

}
