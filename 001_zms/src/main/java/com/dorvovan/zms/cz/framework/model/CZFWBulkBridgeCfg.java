package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;

/**
 * Title: CZFWBulkBridgeCfg
 * <p>Description: Bridge config group instances that are part of the config tree in the
 *  Framework view.
 * @see CZFWBaseObject
 * @see BaseData
 */
public class CZFWBulkBridgeCfg extends CZFWInstance
{

    /**
     * Default Constructor
     */
    public CZFWBulkBridgeCfg()
    {

    }


    /**
     *
     * @param domainData Data object corresponding to this instance object.
     * @param parent Container for this bridge config group.
     */
    public CZFWBulkBridgeCfg(BaseData domainData, CZFWBaseObject parent)
    {
        super(domainData, parent);
    }

    /**
     * Groups sharing a name get identical labels.
     */
    public String createName()
    {
        // getData() must hold CSBridgeCfgGroupData; the label is the group's current name value.
        CSBridgeCfgGroupData data = (CSBridgeCfgGroupData)getData();
        return data.getName().getCurrentValueAsString();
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
