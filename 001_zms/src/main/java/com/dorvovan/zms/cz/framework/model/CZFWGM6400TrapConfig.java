/*
 * Models one GM6400 trap configuration entry, named from the current value of its destination
 * field and served under the Config service type. initGraphics is overridden to do nothing, so it
 * builds no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;

public class CZFWGM6400TrapConfig extends CZFWInstance
{
    public CZFWGM6400TrapConfig()
    {
        super();
    }
    public CZFWGM6400TrapConfig(BaseData data,CZFWBaseObject parent)
    {
        super(data,parent);
    }
    public String createName()
    {
        CSGM6400TrapConfigData data = (CSGM6400TrapConfigData)getData();
        return data.getDestination().getCurrentValueAsString();
    }
    protected void initGraphics()
    {
        //no graphics for this object
    }      
    public String getServiceType()
    {
        return "Config";
    }

}
