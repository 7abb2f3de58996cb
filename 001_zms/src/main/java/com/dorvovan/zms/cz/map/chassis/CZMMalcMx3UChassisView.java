/*
 * Chassis view for the MALC MX 3U, which takes its geometry and LED positions from the singleton
 * MX 3U chassis descriptor. addLeds places one LED per descriptor index on the front panel. select
 * sends card selections to the card panel by x/y slot and sends any other object to both the front
 * and back panels.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalcMx3UChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWMalcMXK3ULed;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Class Description: Encapsulates MALC MX 3U device chassis view specific attributes and
 * operations.
 */
public class CZMMalcMx3UChassisView extends CZMMalcChassisView
{
    public static final CZMViewType TYPE = new CZMViewType("chassis");

    public void addLeds()
    {
        // LED indices run from 1 through ledCount inclusive, and each LED sits at the descriptor's
        // location for that index, so a count of 0 adds none. The front panel must be a
        // CZMFrontPanelView or the cast fails.
        int ledCount = CZFWMalcMx3UChassisGDescriptor.instance().getLedCount();
        for (int ii = 1; ii <= ledCount; ii++)
        {
            ((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWMalcMXK3ULed(ii),
                    CZFWMalcMx3UChassisGDescriptor.instance().getLedLocation(ii));
        }
    }

    protected CZFWChassisGDescriptor getChassisDescriptor()
    {
        return CZFWMalcMx3UChassisGDescriptor.instance();
    }

    public CZMViewType getType()
    {
        return TYPE;
    }
    
    public void select(CZFWGDelegate object, boolean select)
    {
        if (object instanceof CZFWCardGDelegate)
        {
            CZFWCardGDelegate cardObject = (CZFWCardGDelegate)object;
            
            int xSlot = getChassisDescriptor().getXSlotNumber(cardObject.getSlot());
            int ySlot = getChassisDescriptor().getYSlotNumber(cardObject.getSlot());
            
            // An x slot of 1 is selected at column 2, so a card at (1, y) highlights cell (2, y),
            // and every other x passes through unchanged.
            if (xSlot == 1)
            {
                xSlot = 2;
            }
            
            getCardPanel().select(xSlot, ySlot, select);
        }
        else
        {
            ((CZMAbstractView) getFrontPanel()).select(object, select);
            ((CZMAbstractView) getBackPanel()).select(object, select);
        }
    }
}
