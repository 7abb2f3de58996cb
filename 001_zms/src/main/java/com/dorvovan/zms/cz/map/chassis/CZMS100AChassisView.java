/*
 * Chassis view for the S100A that builds its own front and back panel subclasses, neither of which
 * sets a background image. It turns on both mimicked and inverted front/back selection, whereas
 * the Raptor base turns both off. Both panels use the singleton S100A descriptor returned by
 * getChassisDescriptor.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWS100AChassisGDescriptor;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Chassis view for the S100A device.
 */
public class CZMS100AChassisView extends CZMChassisView
{

    public static final CZMViewType TYPE = new CZMViewType("chassis");

    protected void setPanelViews()
    {
        // Both panels are built from the descriptor fetched here, so they share the S100A
        // geometry.
        setFrontPanel(new CZMS100FrontPanelView(this, getChassisDescriptor()));
        setBackPanel(new CZMS100BackPanelView(this, getChassisDescriptor()));
    }

    protected CZFWChassisGDescriptor getChassisDescriptor()
    {
        return CZFWS100AChassisGDescriptor.instance();
    }

    public CZMViewType getType()
    {
        return TYPE;
    }

    protected boolean mimicFrontBackSelections()
    {
        return true;
    }
    
    protected boolean invertFrontBackSelections()
    {
        return true;
    }

    public static class CZMS100FrontPanelView extends CZMFrontPanelView
    {
        private final CZMS100AChassisView chassisView;

        /**
         * Public constructor
         */
        public CZMS100FrontPanelView(CZMS100AChassisView chassisView,
                CZFWChassisGDescriptor chassisGDescriptor)
        {
            super(chassisGDescriptor);
            this.chassisView = chassisView;
        }

        /**
         * Left empty, so this front panel sets no background image.
         */
        protected void setBackgroundImage()
        {
            // no image here
        }
    }

    public static class CZMS100BackPanelView extends CZMBackPanelView
    {
        private final CZMS100AChassisView chassisView;

        /**
         * Public constructor
         */
        public CZMS100BackPanelView(CZMS100AChassisView chassisView,
                CZFWChassisGDescriptor chassisGDescriptor)
        {
            super(chassisGDescriptor);
            this.chassisView = chassisView;
        }

        /**
         * Empty for the same reason as the front panel: the back panel sets no background image.
         */
        protected void setBackgroundImage()
        {
            // no image here
        }
    }
}
