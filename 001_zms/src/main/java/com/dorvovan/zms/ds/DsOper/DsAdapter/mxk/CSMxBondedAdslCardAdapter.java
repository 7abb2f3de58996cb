/*
 * Binds the MxBondedAdsl card type to CSMalcXdsl48PortCardAdapter, which supplies all of its
 * behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSMalcXdsl48PortCardAdapter;

/**
 * Manage data adaptations for MxBondedAdsl cards
 */
public class CSMxBondedAdslCardAdapter extends CSMalcXdsl48PortCardAdapter {

    /**
     * Looks up the table name for the MxBondedAdsl_Card type key, then hands it to the other
     * constructor.
     */
    public CSMxBondedAdslCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxBondedAdsl_Card"));
    }

    public CSMxBondedAdslCardAdapter(String localTableName) throws Exception {
        super(localTableName);
    }


}
