/*
 * Device adapter that, after a device row is inserted, auto-generates one shelf from
 * "ShelfTemplate" and then runs the inherited postInsert.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSRaptor100DeviceAdapter extends CSDeviceAdapter 
{
	public  CSRaptor100DeviceAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("Raptor100_Device"));
	}
	
	public CSRaptor100DeviceAdapter(String m_name) throws Exception
	{
		super(m_name);
	}

    protected void postInsert(Connection dbConn, BaseData data, long transId) throws Exception
    {
        // For this guy you can assume there is one shelf
        BaseAdapter adapter = 
        	DSMetaOper.getAdapter("ShelfAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"ShelfTemplate", "Raptor 100 Shelf Default", 1);

        // Called last, so the shelf is generated before the inherited post-insert step runs.
        super.postInsert(dbConn, data, transId);
    }
}
