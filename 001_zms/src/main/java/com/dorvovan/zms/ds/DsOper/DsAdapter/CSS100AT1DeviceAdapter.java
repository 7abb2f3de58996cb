package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * A data service object that creates CSS100AT1Device objects.
 *
 * @see CSDeviceAdapter
 * @see BaseData
 */

public class CSS100AT1DeviceAdapter extends CSDeviceAdapter {

    public CSS100AT1DeviceAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("S100AT1_Device"));
    }

    public CSS100AT1DeviceAdapter(String objectName) throws Exception {
        super(objectName);
    }
    
    /**
     * post-insert processing
     * @param conn - database connection
     * @param data - BaseData object
     * @param transId - transaction id to be used
     */
    protected void postInsert(Connection conn, BaseData data, long transId)
            throws Exception {

        // Generate the shelf
        BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
        // Generates one default shelf under the new device.
        adapter.autoGenerate(conn, data, transId, "ShelfTemplate",
                             "S100A Shelf Default", 1);

        // Generate VASPDefaultConfig
        adapter =  DSMetaOper.getAdapter("VASPDefaultConfigAdapter");
        adapter.autoGenerate(conn, data, transId, "VASPDefaultConfigTemplate",
                "VASP Default Config Default", 1);

        // The shelf and the VASP default config are generated before the parent device processing
        // runs.
        super.postInsert(conn,data,transId);
    }
}
