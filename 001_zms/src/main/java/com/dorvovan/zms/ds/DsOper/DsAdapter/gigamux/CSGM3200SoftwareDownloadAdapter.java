package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/**
 * GM3200SoftwareDownload Adapter.
 * 
 */
public class CSGM3200SoftwareDownloadAdapter extends CSEntityAdapter
{
    /**
     * GM3200SoftwareDownloadAdapter. Constructor for this class.
     */
    public CSGM3200SoftwareDownloadAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM3200SoftwareDownload"));
    }
    
    /**
     * GM3200SoftwareDownloadAdapter. Constructor for this class with object name.
     * 
     * @param objectName
     *            The name of the object using this adapter
     */
    public CSGM3200SoftwareDownloadAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
    
    /**
     * setAutoGenObjAttrs. Sets the attributes that are auto-generated from
     * parent.
     * 
     * @param baseData
     *            The baseData object to set
     * @param parentData
     *            The parent baseData object
     */
    protected void setAutoGenObjAttrs(BaseData baseData, BaseData parentData, int op)
    {
        // the handle takes over the parent's handle id
        int scmVpnHandleId = parentData.getHandle().getHandleId();
        baseData.getHandle().setHandleId(scmVpnHandleId);
    }
    
    
}
