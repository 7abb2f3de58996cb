/*
 * Menu action that is enabled only when the first object in its context is a managed device. It
 * starts disabled, and validate() sets its state again from that object each time it runs.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;

import javax.swing.Icon;

/**
 * This class represents an action to forward to the device screen.
 */
public class CZRDeviceForwardAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRDeviceForwardAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor.
     */
    public CZRDeviceForwardAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        this.needsContextValidation(true);
        this.setAction("DeviceForwardAction");
        this.setActionFactoryType("DeviceForwardAction");
        this.setEnabled(false);
    }

    /**
     * Determines if the action should be enabled.
     */
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getFirst();

        // A null or non-device first object fails the instanceof test before the cast, so
        // isManaged() is only called on a device and the action is disabled otherwise.
        if ((obj instanceof CZFWDevice) && ((CZFWDevice)obj).isManaged())
        {
            setEnabled(true);
        }
        else
        {
            setEnabled(false);
        }

    }
}
