package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;

/**
 * Manage data adaptations for General Utility cards
 * 
 */
public abstract class CSMxKCardAdapter extends CSCardAdapter
{

    /**
     * Abstract, so every concrete uplink or splitter card supplies its own table name through this
     * constructor.
     */
    public CSMxKCardAdapter(String localTableName) throws Exception
    {
        super(localTableName);
    }
}
