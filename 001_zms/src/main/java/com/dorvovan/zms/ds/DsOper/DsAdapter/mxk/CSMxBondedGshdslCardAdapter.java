/*
 * Binds the MxBondedGshdsl card type to CSMalcGshdslBondedCardAdapter, which supplies all
 * behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSMalcGshdslBondedCardAdapter;

/**
 * Manage data adaptations for MxBondedGshdsl cards
 * 
 */

public class CSMxBondedGshdslCardAdapter extends CSMalcGshdslBondedCardAdapter {
    
    public CSMxBondedGshdslCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MxBondedGshdsl_Card"));
    }

    /**
     * Also reached from the no-argument constructor, which resolves the table name from the
     * MxBondedGshdsl_Card type key first.
     */
    public CSMxBondedGshdslCardAdapter(String localTableName) throws Exception {
        super(localTableName);
    }
    

}
