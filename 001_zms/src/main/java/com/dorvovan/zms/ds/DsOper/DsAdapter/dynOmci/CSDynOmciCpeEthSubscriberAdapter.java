package com.dorvovan.zms.ds.DsOper.DsAdapter.dynOmci;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/** This class is the CSEntityAdapter class for the
 * Dyn CPE Ethernet Subscriber entity.
 *
 */
public class CSDynOmciCpeEthSubscriberAdapter extends CSEntityAdapter {

    /**
     * constructor for type translation
     */
    public CSDynOmciCpeEthSubscriberAdapter() throws Exception
    {
        // Resolves the "DynOmciCpeEthSubscriber" type name, so creation without arguments matches
        // the named constructor.
        this(ZMSObjectTypes.convertTypeToName("DynOmciCpeEthSubscriber"));
    }

    /**
     * Constructor
     */
    public CSDynOmciCpeEthSubscriberAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
   
}
