/*
 * Device adapter that, after a device record is inserted, auto-generates a shelf from the "Raptor
 * 100 Shelf Default" template through the adapter registered as "ShelfAdapter", then runs the
 * inherited post-insert step.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.xps;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;

import java.sql.Connection;

public class CSMalcRaptorXPDeviceAdapter extends CSDeviceAdapter{

    public CSMalcRaptorXPDeviceAdapter()throws Exception{
        this(ZMSObjectTypes.convertTypeToName("MalcRaptorXP_Device"));
    }

    public CSMalcRaptorXPDeviceAdapter( String data_tag )throws Exception{
        super(data_tag);
    }

    protected void postInsert(Connection con, BaseData data, long transId)
        throws Exception 
    {
        BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
        // The shelf is generated before the inherited post-insert work; an exception from the
        // lookup or from autoGenerate propagates and skips the super call.
        adapter.autoGenerate( con, data, transId, "ShelfTemplate", "Raptor 100 Shelf Default", 1 );
        super.postInsert( con, data, transId );
    }
}
