package com.dorvovan.zms.ds.DsOper.DsAdapter.dynOmci;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/** This class is the CSEntityAdapter class for the
 * Dyn CPE PWE Subscriber entity.
 *
 */
public class CSDynOmciCpePweSubscriberAdapter extends CSEntityAdapter {

    /**
     * constructor for type translation
     */
    public CSDynOmciCpePweSubscriberAdapter() throws Exception
    {
        // Resolves the "DynOmciCpePweSubscriber" type name, so creation without arguments matches
        // the named constructor.
        this(ZMSObjectTypes.convertTypeToName("DynOmciCpePweSubscriber"));
    }

    /**
     * Constructor
     */
    public CSDynOmciCpePweSubscriberAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
   
}
