package com.dorvovan.zms.ds.DsOper.DsAdapter.dynOmci;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/** This class is the CSEntityAdapter class for the
 * Dynamic RF Subscriber entity.
 *
 */
public class CSDynOmciCpeRfSubscriberAdapter extends CSEntityAdapter {

    /**
     * constructor for type translation
     */
    public CSDynOmciCpeRfSubscriberAdapter() throws Exception
    {
        // Resolves the "DynOmciCpeRfSubscriber" type name, so creation without arguments matches
        // the named constructor.
        this(ZMSObjectTypes.convertTypeToName("DynOmciCpeRfSubscriber"));
    }

    /**
     * Constructor
     */
    public CSDynOmciCpeRfSubscriberAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
   
}
