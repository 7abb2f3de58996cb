package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;

/**
 * Title: CZFWBulkMCastCL
 * <p>Description: Multicast control list instances that are part of the config tree in the
 *  Framework view.
 * @see CZFWBaseObject
 * @see BaseData
 */
public class CZFWBulkMCastCL extends CZFWInstance
{

    /**
     * Default Constructor
     */
    public CZFWBulkMCastCL()
    {

    }


    /**
     *
     * @param domainData Data object corresponding to this instance object.
     * @param parent Container for this multicast control list.
     */
    public CZFWBulkMCastCL(BaseData domainData, CZFWBaseObject parent)
    {
        super(domainData, parent);
    }

    /**
     * Lists with the same control id get the same label.
     */
    public String createName()
    {
        // getData() must hold CSMcastControlListData; the label is the control id as a string.
        CSMcastControlListData data = (CSMcastControlListData)getData();
        return data.getControlId().getCurrentValueAsString();
    }

    public String getServiceType()
    {
        return "Config";
    }

    // No icons are set for this node.
    protected void initGraphics()
    {

    }

}
