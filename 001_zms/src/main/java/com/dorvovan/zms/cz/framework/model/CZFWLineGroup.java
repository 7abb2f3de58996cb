package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * An CZFW line group is an CZFW instance.
 * <br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLineGroup
 * <br>
 * Description:            CZFW line group
 * <br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLineGroup extends CZFWInstance
{
    /**
     * Tree node for one line group; its label is always empty.
     */
    public CZFWLineGroup()
    {
        super();
    }
    
    public CZFWLineGroup(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
    
    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
        // An empty string is always returned, so line groups show no name of their own.
        return "";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
     */
    public String getServiceType()
    {
        return "Config";
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics()
    {
    }
}
