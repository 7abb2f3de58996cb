/*
 * Bond group physical adapter for the VdslGBond_Physical type; all behaviour beyond construction
 * comes from CSBondGroupPhysicalAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSVdslGBondPhysicalAdapter extends CSBondGroupPhysicalAdapter
{

    public CSVdslGBondPhysicalAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("VdslGBond_Physical"));
    }

    public CSVdslGBondPhysicalAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }
}
