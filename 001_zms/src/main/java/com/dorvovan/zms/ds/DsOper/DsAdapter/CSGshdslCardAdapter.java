/*
 * After a GSHDSL card is inserted, postInsert has the DSL physical adapter create 24 ports under
 * it from the SHDSL Physical Default template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSGshdslCardAdapter extends CSCardAdapter
{
    public CSGshdslCardAdapter()
        throws Exception
    {
    	this(ZMSObjectTypes.convertTypeToName("Gshdsl_Card"));
    }

    public CSGshdslCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception
	{
		CSPhysicalAdapter adapter =
			(CSPhysicalAdapter) DSMetaOper.getAdapter("DSLPhysicalAdapter");
		// The card record is passed as the parent data, so each generated port hangs off this
		// card.
		adapter.autoGenerate(conn, data, transId, "DSL_PhysicalTemplate", "SHDSL Physical Default", 24);
	}
}
