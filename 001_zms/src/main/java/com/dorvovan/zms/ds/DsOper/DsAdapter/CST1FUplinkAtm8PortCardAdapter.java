package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * The T1FUplinkAtm8Port Card Adapter
 */
public class CST1FUplinkAtm8PortCardAdapter extends CST1UplinkAtm8PortCardAdapter
{

    /**
     * Constructor
     */
    public CST1FUplinkAtm8PortCardAdapter()
        throws Exception
    {
        // Inherits all of its behaviour from the 8-port T1 uplink ATM card; only the object type
        // name differs.
        this(ZMSObjectTypes.convertTypeToName("T1FUplinkAtm8Port_Card"));
    }

    /**
     * Constructor
     */
    public CST1FUplinkAtm8PortCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }


} // End class CS T1FUplinkAtm8Port Card Adapter
