package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;

/**
 * Title: CZFWBulkStatsConfig
 * <p>Description: Bulk stats config instances that are part of the config tree in the
 *  Framework view.
 * @see CZFWBaseObject
 * @see BaseData
 */
public class CZFWBulkStatsConfig extends CZFWInstance
{

    /**
     * Default Constructor
     */
    public CZFWBulkStatsConfig()
    {

    }


    /**
     *
     * @param domainData Data object corresponding to this instance object.
     * @param parent Container for this bulk stats config.
     */
    public CZFWBulkStatsConfig(BaseData domainData, CZFWBaseObject parent)
    {
        super(domainData, parent);
    }

    /**
     * Configs with the same FTP address show identical labels.
     */
    public String createName()
    {
        // getData() must hold CSBulkStatsConfigData; the label is the configured FTP address
        // value.
        CSBulkStatsConfigData data = (CSBulkStatsConfigData)getData();
        return data.getFtpAddress().getCurrentValueAsString();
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
