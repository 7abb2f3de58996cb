/*
 * Ties the device adapter base to the object name converted from the IPD_Device type, adding no
 * behaviour of its own.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSIPDDeviceAdapter extends CSDeviceAdapter {
    public CSIPDDeviceAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("IPD_Device"));
    }

    public CSIPDDeviceAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }
}
