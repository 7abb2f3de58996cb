/*
 * In the post-insert hook of an Mx19 device, generates one shelf from the Mx19 default shelf
 * template, then runs the MxK device adapter's own post-insert steps.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

/**
 * Custom DeviceAdapter for Mx19
 * 
 */
public class CSMx19DeviceAdapter extends CSMxKDeviceAdapter {

    /**
     * The model name comes from the fixed Mx19 device type, converted by ZMSObjectTypes.
     */
    public CSMx19DeviceAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("Mx19_Device"));
    }

    public CSMx19DeviceAdapter(String modelName) throws Exception {
        super(modelName);
    }

    /**
     * Override to autoGenerate the shelf of the device
     * 
     * @throws Exception
     */
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
        adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "Mx19 Shelf Default", 1);
        
        // This runs after the shelf exists, on the same connection and transaction id.
        super.postInsert(conn, data, transId);
	}

}
