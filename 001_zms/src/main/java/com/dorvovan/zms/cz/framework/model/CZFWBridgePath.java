package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;

/**
 * Title: CZFWBridgePath
 * <p>Description: Bridge path config instances that are part of the base config tree in the
 *  Framework view.
 * @see CZFWBaseObject
 * @see BaseData
 */
public class CZFWBridgePath extends CZFWInstance
{

    /**
     * Default Constructor
     */
    public CZFWBridgePath()
    {

    }


    /**
     *
     * @param domainData Data object corresponding to this instance object.
     * @param parent Container for this bridge path.
     */
    public CZFWBridgePath(BaseData domainData, CZFWBaseObject parent)
    {
        super(domainData, parent);
    }

    /**
     * Name is taken from the data object, so two paths with the same address show the same label.
     */
    public String createName()
    {
        // The node label is the current IP or MAC address value of the bridge path; getData() must
        // hold CSBridgePathData or the cast throws ClassCastException.
        CSBridgePathData data = (CSBridgePathData)getData();
        return data.getIpOrMacAddr().getCurrentValueAsString();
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
