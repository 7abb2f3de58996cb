/*
 * In the post-insert hook of a device, builds one shelf and then one MTAC object under the new
 * device. Each is made from its named default template, with a count of 1, through an adapter
 * looked up by name. Only after both does control pass to the parent's post-insert.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;

import java.sql.Connection;

/**
 * Custom DeviceAdapter for Mx1u
 * 
 */
public class CSMx1uDeviceAdapter extends CSDeviceAdapter {

    public CSMx1uDeviceAdapter(String modelName) throws Exception {
        super(modelName);
    }

    /**
     * Override to autoGenerate the shelf and the MTAC object of the device
     * 
     * @throws Exception
     */
    protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {
    	BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
    	adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "MXK 1U Shelf Default", 1);
    
    	adapter = DSMetaOper.getAdapter("MTACAdapter");
    	adapter.autoGenerate(conn, data, transId, "MTACTemplate", "MTAC Default", 1);
    	// The parent step runs after both generated objects exist, on the same connection and
    	// transaction id.
    	super.postInsert(conn, data, transId);
    }
    
}
