/*
 * Looks up two adapters by their registered names. Each one generates entries from a named
 * template with a default label, and both get the same connection, data, transaction id, offset
 * and count.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/*
 * Auto-generates the IMA physical groups and IMA groups from their templates.
 */
public class ImaCreator{
    public static void create(Connection conn, BaseData data, long transId, int offset, int num ) throws Exception{
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("ImaPhysicalGroupAdapter");
        adapter.autoGenerate(conn, data, transId, "Ima_PhysicalGroupTemplate","Ima Physical Group Default", offset, num);

        // The group step runs only after the physical group step returns. An exception from the
        // first step skips it.
        CSImaGroupAdapter imaAdapter = (CSImaGroupAdapter)DSMetaOper.getAdapter("ImaGroupAdapter");
        imaAdapter.autoGenerate(conn, data, transId, "ImaGroupTemplate","Ima Group Default", offset, num);   
    }
}
