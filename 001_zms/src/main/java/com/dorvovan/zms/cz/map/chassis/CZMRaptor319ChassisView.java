/*
 * Raptor 319 chassis view that keeps the Raptor base's front/back selection handling, which
 * neither mimics nor inverts. It only supplies the 319 chassis descriptor and the "chassis" view
 * type.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor319ChassisGDescriptor;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Encapsulates Raptor 319 device chassis view specific attributes and
 * operations.
 */
public class CZMRaptor319ChassisView extends CZMRaptorChassisView
{
    public static final CZMViewType TYPE = new CZMViewType("chassis");

    protected CZFWChassisGDescriptor getChassisDescriptor()
    {
        return CZFWRaptor319ChassisGDescriptor.instance();
    }

    public CZMViewType getType()
    {
        return TYPE;
    }
}
