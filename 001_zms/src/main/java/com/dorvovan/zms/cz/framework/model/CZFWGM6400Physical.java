/*
 * Models a GM6400 physical port, named from the current value of its data's name field. Modify is
 * offered only when the base class allows it and TypeUtils accepts the port's type name.
 * Statistics are never offered.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CZFWGM6400Physical extends CZFWPhysical
{
    public CZFWGM6400Physical(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    public String createName()
    {
        CSPhysicalData data = (CSPhysicalData) getData();
        return data.getName().getCurrentValue();
    }
    
    public boolean isModifyApplicable()
    {
        // The base class can veto first; only then is the port type consulted.
        if ( !super.isModifyApplicable() )
		{
            return false;
        }

        String portType = getData().getHandle().getTypeAsString();
        
        if ( TypeUtils.isModifyApplicableForPorts( portType ) )
        {
            return true;
        }
        else 
        {
            return false;
        }
    }
    
    public boolean areStatsApplicable()
    {
        return false;
    }
}
