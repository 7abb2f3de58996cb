/*
 * Raptor 723 chassis view that ties the Raptor base's selection behaviour to the 723 chassis
 * descriptor and the 723 LED graphics.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor723ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWRaptor723Led;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Class Description: Encapsulates Raptor 723 device chassis view specific attributes and
 * operations.
 */
public class CZMRaptor723ChassisView extends CZMRaptorChassisView
{
    public static final CZMViewType TYPE = new CZMViewType("chassis");

    public void addLeds()
    {
        // Descriptor indices start at 1 and end at ledCount inclusive. Each new 723 LED takes the
        // location the descriptor gives for its index, and a count of 0 leaves the front panel
        // without LEDs.
        int ledCount = CZFWRaptor723ChassisGDescriptor.instance().getLedCount();
        for (int ii = 1; ii <= ledCount; ii++)
        {
            ((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWRaptor723Led(ii),
                    CZFWRaptor723ChassisGDescriptor.instance().getLedLocation(ii));
        }
    }

    protected CZFWChassisGDescriptor getChassisDescriptor()
    {
        return CZFWRaptor723ChassisGDescriptor.instance();
    }

    public CZMViewType getType()
    {
        return TYPE;
    }
}
