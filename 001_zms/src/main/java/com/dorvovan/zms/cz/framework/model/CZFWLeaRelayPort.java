package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;

/**
 * An CZFW LEA relay port object is an CFW instance.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLeaRelayPort
 *<br>
 * Description:            A CZFW LEA relay port object class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLeaRelayPort extends CZFWInstance 
{
    /**
     * Tree node for one LEA relay port, named from the data's name attribute.
     */
    public CZFWLeaRelayPort(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
    
    public CZFWLeaRelayPort()
    {
        super();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
        // The cast assumes CSLeaRelayPortData; any other data type throws ClassCastException.
        CSLeaRelayPortData d = (CSLeaRelayPortData)getData();
        return d.getName().getCurrentValueAsString();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics()
    {
    }
}
