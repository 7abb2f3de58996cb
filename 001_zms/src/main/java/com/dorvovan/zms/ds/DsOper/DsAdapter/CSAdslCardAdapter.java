/*
 * Card adapter for a plain ADSL card: after insert it auto-generates 24 ADSL physical entries and
 * one IP DHCP client resource, keeping the inherited slot count and delete handling.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslCardAdapter extends CSCardAdapter {

    public CSAdslCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("Adsl_Card"));
    }

    public CSAdslCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Both children come from their default templates in the caller's transaction; the physical
     * entries are created before the DHCP resource.
     */
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                             "Adsl_PhysicalTemplate",
                             "Adsl Physical Default",24);

        // Exactly one DHCP client resource is generated per card.
        BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
        baseAdapter.autoGenerate(conn,data,transId,
                                 "IpDhcpClientResourceTemplate",
                                 "Ip Dhcp Client Resource Default",1);
    }

}
