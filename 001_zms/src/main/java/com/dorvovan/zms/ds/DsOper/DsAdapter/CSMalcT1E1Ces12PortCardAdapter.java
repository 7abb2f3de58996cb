/*
 * After a 12-port T1/E1 CES card is inserted, 12 ATM physicals are generated. The E1 ATM adapter
 * and template are chosen for line type 2, and the T1 ATM ones otherwise.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Ces12PortCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcT1E1Ces12PortCardAdapter extends CSCardAdapter {

    public CSMalcT1E1Ces12PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcT1E1Ces12Port_Card"));
    }

    public CSMalcT1E1Ces12PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        CSMalcT1E1Ces12PortCardData cardData = (CSMalcT1E1Ces12PortCardData)data;
        int lineType = cardData.getCardLineType().getCurrentValue();
        // This card uses the ATM physical adapters, not the plain E1 and T1 ones. Any line type
        // other than 2, for example 1, yields 12 T1 ATM physicals.
        if (lineType == 2) {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1ATMPhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", 12 );
        } else {
            CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1ATMPhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "T1ATM_PhysicalTemplate", "T1 ATM Physical Default", 12 );
        }
    }

}
