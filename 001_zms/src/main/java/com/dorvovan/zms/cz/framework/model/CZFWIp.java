package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

/**
 * CZFWIp - Framework model object for an IP Instance.
 * 
 * 
 */
public class CZFWIp extends CZFWInstance
{
    /**
     * Default constructor. This should not be used except when creating an
     * object that requires a parameterless constructor.
     */
    public CZFWIp ()
    {
    }

    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data BaseData data object.
     * @param parent Object parent.
     */
    public CZFWIp(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        CSIpLogicalData data = (CSIpLogicalData) getData();
        // The name is the handle's object name.
        String name = data.getHandle().getObjectName();
        return (name);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType()
    {
        return ("Config");
    }

    /**
     * This is left empty, so no graphics are set up for an IP instance.
     */
    protected void initGraphics()
    {
    }
}
