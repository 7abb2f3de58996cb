/*
 * Abstract base for location delegates that holds the chassis descriptor passed in at
 * construction. It also listens for graphics changes and deletions, but both callbacks are empty
 * here. Chassis background parameters come back null for either side.
 */
package com.dorvovan.zms.cz.framework.graphics.location;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGraphicsListener;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;

import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnum;

abstract public class CZFWLocationGDelegate extends CZFWGDelegate implements
    CZFWGraphicsListener
{
    private CZFWChassisGDescriptor chassisGDescriptor;
    
    public CZFWLocationGDelegate( CZFWChassisGDescriptor chassisGDescriptor )
    {
        this.chassisGDescriptor = chassisGDescriptor;
    }
    
    public CZFWChassisGDescriptor getChassisGDescriptor()
    {
        return chassisGDescriptor;
    }
    
    public CZFWBgImageParameters getChassisBgImageParams( boolean portSide )
    {
        return null;
    }

    public void graphicsChanged( CZFWGDelegate gDelegate )
    {

    }

    public void graphicsDeleted( CZFWGDelegate gDelegate )
    {

    }

    /**
     * Names the new linear group after the device type; the cast needs devType to be an IlEnum at
     * run time, otherwise a ClassCastException is thrown.
     */
    protected IltLinearGroup createTgoDevice(IltNetworkElement.Type devType) 
    {
        return new IltLinearGroup(((IlEnum)devType).getName());
    }

}
