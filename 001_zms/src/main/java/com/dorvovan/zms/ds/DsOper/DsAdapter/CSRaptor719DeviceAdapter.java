/*
 * Device adapter whose no-argument form uses the "MALC19_Device" type name. After insert it
 * generates one shelf and one MTAC child from their templates before running the inherited
 * postInsert.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSRaptor719DeviceAdapter extends CSDeviceAdapter 
{
	public  CSRaptor719DeviceAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("MALC19_Device"));
	}
	
	public CSRaptor719DeviceAdapter(String m_name) throws Exception
	{		
		super(m_name);
		m_name = ZMSObjectTypes.convertTypeToName("Raptor719_Device");
		// viewName and defaultName are inherited fields set after super(m_name) returns, so the
		// object holds these values once it is built.
		viewName = "RAPTOR_719_DEVICE";
		defaultName = "Raptor 719 Chassis";
	}

	protected void postInsert(Connection dbConn, BaseData data, long transId) 
            throws Exception
    {
        // For this guy you can assume there is one shelf
        BaseAdapter adapter = 
        	DSMetaOper.getAdapter("ShelfAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"ShelfTemplate", "MALC 19 Shelf Default", 1);
        
        // Make MTAC Adapter
        adapter = DSMetaOper.getAdapter("MTACAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        		"MTACTemplate", "MTAC Default", 1);

        // Called last, so the shelf and MTAC exist before the inherited post-insert step runs.
        super.postInsert(dbConn, data, transId);
    }
}
