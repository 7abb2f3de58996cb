/*
 * When a MALC 319 device record is inserted, its default child objects are created here. Four
 * child adapters are looked up by name through DSMetaOper. Each one auto-generates one object from
 * its named template and default entry, all on the same connection and transaction id. The
 * inherited device post-insert step runs only after that.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALC319DeviceAdapter extends CSDeviceAdapter {

    public CSMALC319DeviceAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MALC319_Device"));
    }

    public CSMALC319DeviceAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Runs after the device row is inserted. The new device data and transaction id are passed on
     * unchanged to each child adapter.
     */
    protected void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {

        BaseAdapter adapter;

        //create the default child objects of the device
        adapter = DSMetaOper.getAdapter( "ShelfAdapter" );
        // Each call asks for a count of 1, so one shelf, one MTAC, one DHCP server default and one
        // VASP default config are generated per device.
        adapter.autoGenerate( conn, data, transId, "ShelfTemplate",
                              "MALC 319 Shelf Default" , 1 );

        adapter = DSMetaOper.getAdapter( "MTACAdapter" );
        adapter.autoGenerate( conn, data, transId, "MTACTemplate",
                              "MTAC Default", 1 );

        adapter = DSMetaOper.getAdapter( "DHCPServDefaultAdapter" );
        adapter.autoGenerate( conn, data, transId, "DHCPServDefaultTemplate",
                              "DHCP Serv Default Default", 1 );

        adapter = DSMetaOper.getAdapter( "VASPDefaultConfigAdapter" );
        adapter.autoGenerate( conn, data, transId, "VASPDefaultConfigTemplate",
                              "VASP Default Config Default", 1 );

        // The parent step runs last. An exception from any autoGenerate call above skips it and
        // every later child.
        super.postInsert( conn, data, transId );
    }

}
