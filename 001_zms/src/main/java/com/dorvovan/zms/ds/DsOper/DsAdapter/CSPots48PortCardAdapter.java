/*
 * Card adapter for the Pots48Port card. After the card row is inserted, postInsert gets the
 * PotsPhysicalAdapter from DSMetaOper and has it create the card's Pots physical ports.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSPots48PortCardAdapter extends CSCardAdapter {

    public CSPots48PortCardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("Pots48Port_Card"));
    }
    
    public CSPots48PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

	public void postInsert(Connection conn, BaseData data, long transId)
		throws Exception
	{
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");

		// Creates 48 ports from the "Pots Physical Default" template, each under the new card
		// within the same transaction.
		adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default", 48);
	}
}
