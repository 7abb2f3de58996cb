/*
 * Location delegate for the GM6400 device, built on the CZFWGM6400ChassisGDescriptor singleton;
 * its getTgoObject returns null.
 */
package com.dorvovan.zms.cz.framework.graphics.location;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGM6400ChassisGDescriptor;

import ilog.tgo.model.IltObject;

public class CZFWGM6400Location extends CZFWLocationGDelegate
{
    public CZFWGM6400Location()
    {
        super( CZFWGM6400ChassisGDescriptor.instance() );
    }

    public IltObject getTgoObject() 
    {
        return null;
    }

}
