package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;

/**
 * An CZFW IUA server object is an CFW instance.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIuaServer
 *<br>
 * Description:            A CZFW IUA server object class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWIuaServer extends CZFWInstance 
{
    /**
     * Tree node for one IUA server, named from the data's name attribute.
     */
    public CZFWIuaServer(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
    
    public CZFWIuaServer()
    {
        super();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
        // The cast assumes CSIuaServerData; any other data type throws ClassCastException.
        CSIuaServerData d = (CSIuaServerData)getData();
        return d.getName().getCurrentValueAsString();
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
