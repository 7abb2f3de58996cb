package com.dorvovan.zms.ds.DsOper.DsAdapter.dynOmci;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/** This class is the CSEntityAdapter class for the
 * Dyn CPE Voip Subscriber entity.
 *
 */
public class CSDynOmciCpeVoipSubscriberAdapter extends CSEntityAdapter {

    /**
     * constructor for type translation
     */
    public CSDynOmciCpeVoipSubscriberAdapter() throws Exception
    {
        // Resolves the "DynOmciCpeVoipSubscriber" type name, so creation without arguments matches
        // the named constructor.
        this(ZMSObjectTypes.convertTypeToName("DynOmciCpeVoipSubscriber"));
    }

    /**
     * Constructor
     */
    public CSDynOmciCpeVoipSubscriberAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
   
}
