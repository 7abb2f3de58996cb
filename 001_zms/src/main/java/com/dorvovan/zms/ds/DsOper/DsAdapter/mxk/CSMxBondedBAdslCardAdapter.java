/*
 * Binds the MxBondedBAdsl card type to CSMalcXdsl48PortCardAdapter, which supplies all behaviour;
 * the no-argument constructor looks up the table name from the type key.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSMalcXdsl48PortCardAdapter;

public class CSMxBondedBAdslCardAdapter extends CSMalcXdsl48PortCardAdapter {

    public CSMxBondedBAdslCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxBondedBAdsl_Card"));
    }

    public CSMxBondedBAdslCardAdapter(String localTableName) throws Exception {
        super(localTableName);
    }

}
