/*
 * Builds the child rows of a newly inserted S100AT1 card. After the card row exists, postInsert
 * looks up three physical adapters in the DSMetaOper registry. It auto-generates 16 T1 rows, then
 * one Ether row, then one SonetOC3 row, each from its own template. setAutoGenObjAttrs gives each
 * generated child the id handed to it.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * A data service object for S100AT1 cards. On insert it automatically creates
 * T1_Physical, Ether_Physical, and SonetOC3_Physical data rows.
 *
 * @see CSCardAdapter
 * @see CSS100AT1DeviceAdapter
 */

public class CSS100AT1CardAdapter extends CSCardAdapter {

    /**
     * Resolves the object name from the S100AT1_Card type, then delegates to the named
     * constructor.
     */
    public CSS100AT1CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("S100AT1_Card"));
    }

    public CSS100AT1CardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {

        // index is advanced by the previous count, so the three blocks get start indexes 0 (16
        // rows), 16 (1 row) and 17 (1 row).
        int index = 0;
        int count = 16;

        // Create T1 physical instances
        CSPhysicalAdapter adapter =
                (CSPhysicalAdapter) DSMetaOper.getAdapter("T1PhysicalAdapter");
        // The cast above exposes the autoGenerate form that takes a start index and a count. An
        // adapter of any other type under this key throws ClassCastException.
        adapter.autoGenerate(conn, data, transId, "T1_PhysicalTemplate",
                             "T1 Physical Default", index, count);

        // Create Ether physical instance
        index += count;
        count = 1;
        adapter = (CSPhysicalAdapter)
                         DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
                             "Ether Physical Default", index, count);

        // Create SonetOC3 physical instance
        index += count;
        count = 1;
        adapter = (CSPhysicalAdapter)
                         DSMetaOper.getAdapter("SonetOC3PhysicalAdapter");
        adapter.autoGenerate(conn, data, transId,
                             "SonetOC3_PhysicalTemplate",
                             "Sonet OC3 Physical Sechtor Default", index, count);
    }

    /**
     * Copies the supplied id into the generated row's handle and sets no other attribute.
     */
    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id) {
        data.getHandle().setHandleId(id);
    }
}
