/*
 * After a 72 port bonded ADSL card of the B kind is inserted, generates 72 Adsl ports from offset
 * 0 through the Adsl physical adapter, using the Adsl2B default template. It builds on the generic
 * card adapter rather than the MxK one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * 
 * 72 Port BondedADSL2B Card
 */
public class CSMxBondedAdsl72BCardAdapter extends CSCardAdapter {

    public CSMxBondedAdsl72BCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxBondedAdsl72B_Card"));
    }

    public CSMxBondedAdsl72BCardAdapter(String modelName) throws Exception {
        super(modelName);
    }

    @Override
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        int offset = 0;
        int number = 72;
        // The Adsl2B template is what sets this card's ports apart from the bonded Adsl 72 card,
        // which uses Adsl2A.
        String adslTemplateName = "Adsl2B Physical Default";
        CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", adslTemplateName, offset, number);
    }

}
