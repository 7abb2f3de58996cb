/*
 * Abstract base for MxK device adapters that, after a device is inserted, auto-generates three
 * default configuration objects. Each one comes from an adapter fetched by name from DSMetaOper
 * and is built from a named template under a fixed default name. The same connection, device data
 * and transaction id are passed to every call, and the inherited post-insert step runs last.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;

import java.sql.Connection;

/**
 * Manage data adaptations for MxK devices
 * 
 */
public abstract class CSMxKDeviceAdapter extends CSDeviceAdapter
{ 

    public CSMxKDeviceAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }

    /**
     * Steps run in sequence, and any exception propagates at once, so a failure in the MTAC step
     * skips the DHCP and VASP steps and super.postInsert.
     */
    @Override
    protected void postInsert(Connection conn, BaseData localData, long transId)
            throws Exception
    {
        BaseAdapter adapter = DSMetaOper.getAdapter("MTACAdapter");
        adapter.autoGenerate(conn, localData, transId, "MTACTemplate", "MTAC Default", 1);

        adapter = DSMetaOper.getAdapter("DHCPServDefaultAdapter");
        adapter.autoGenerate(conn, localData, transId, "DHCPServDefaultTemplate", "DHCP Serv Default Default", 1);
        
        adapter = DSMetaOper.getAdapter("VASPDefaultConfigAdapter");
        adapter.autoGenerate(conn, localData, transId, "VASPDefaultConfigTemplate", "VASP Default Config Default", 1);
        
        super.postInsert(conn, localData, transId);
    }


}
