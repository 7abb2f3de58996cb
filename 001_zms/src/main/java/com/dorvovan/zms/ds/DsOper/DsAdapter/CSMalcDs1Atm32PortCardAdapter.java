/*
 * After a DS1 ATM 32-port card is inserted, 32 physicals are generated starting at offset 0. They
 * are E1 or T1 depending on the card's line type. ImaCreator then creates 16 IMA objects starting
 * at offset 32, so their numbering follows the physicals.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcDs1Atm32PortCardAdapter extends CSCardAdapter {

    public CSMalcDs1Atm32PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcDs1Atm32Port_Card"));
    }

    public CSMalcDs1Atm32PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter = null;
        int offset = 0;
        int count  = 32;

        // TypeUtils.isE1Mode decides between the E1 and T1 adapters. Any line type it does not
        // accept falls through to T1.
        int lineType = ((CSCardData)data).getCardLineType().getCurrentValue();

        if ( TypeUtils.isE1Mode(lineType) ) {
            adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1ATMPhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "E1ATM_PhysicalTemplate",
                                  "E1 ATM Physical Default", offset, count );
        } else {
            adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1ATMPhysicalAdapter" );
            adapter.autoGenerate( conn, data, transId, "T1ATM_PhysicalTemplate",
                                  "T1 ATM Physical Default", offset, count);
        }

        //IMA objects are numbered after the physicals
        offset += count;
        // The offset becomes 0 + 32 = 32, so the IMA objects are numbered from 32 onward, past the
        // last physical.
        count  = 16;

        // This runs after either physical branch, so IMA objects are created for both E1 and T1
        // cards.
        ImaCreator.create(conn, data, transId, offset, count);
    }

}
