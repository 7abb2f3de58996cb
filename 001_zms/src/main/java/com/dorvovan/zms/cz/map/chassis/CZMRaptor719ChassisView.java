/*
 * Raptor 719 chassis view that ties the Raptor base to the 719 chassis descriptor and fills the
 * front panel with 719 LEDs.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor719ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWRaptor719Led;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Class Description: Encapsulates Raptor 719 device chassis view specific attributes and operations.
 */
public class CZMRaptor719ChassisView extends CZMRaptorChassisView
{

    public void addLeds()
    {
        // LEDs are numbered 1 through the descriptor's count inclusive, each placed at the
        // descriptor's location for that number. The front panel must be a CZMFrontPanelView.
        int ledCount = CZFWRaptor719ChassisGDescriptor.instance().getLedCount();
        for (int ii = 1; ii <= ledCount; ii++)
        {
            ((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWRaptor719Led(ii),
                    CZFWRaptor719ChassisGDescriptor.instance().getLedLocation(ii));
        }
    }

    public CZMViewType getType()
    {
        return TYPE;
    }

    protected CZFWChassisGDescriptor getChassisDescriptor()
    {
        return CZFWRaptor719ChassisGDescriptor.instance();
    }

    /**
     * This is declared last, but as a static field it is set when the class loads, before any
     * instance can call getType.
     */
    public static final CZMViewType TYPE = new CZMViewType("chassis");
}
