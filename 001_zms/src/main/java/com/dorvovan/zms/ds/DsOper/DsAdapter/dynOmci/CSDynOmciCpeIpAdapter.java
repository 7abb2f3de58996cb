package com.dorvovan.zms.ds.DsOper.DsAdapter.dynOmci;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/** This class is the CSEntityAdapter class for the
 * Dyn CPE IP entity.
 *
 */
public class CSDynOmciCpeIpAdapter extends CSEntityAdapter {

    /**
     * constructor for type translation
     */
    public CSDynOmciCpeIpAdapter() throws Exception
    {
        // Resolves the "DynOmciCpeIp" type name, so creation without arguments matches the named
        // constructor.
        this(ZMSObjectTypes.convertTypeToName("DynOmciCpeIp"));
    }

    /**
     * Constructor
     */
    public CSDynOmciCpeIpAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
  
}
