/*
 * Menu action that is enabled when the first object in its context is either a physical object or
 * an IMA physical group. It starts disabled, and validate() sets its state again from that object
 * each time it runs.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWImaPhysicalGroup;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;

import javax.swing.Icon;

/**
 * This class represents an action to forward to the port screen.
 */
public class CZRPortForwardAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRPortForwardAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor.
     */
    public CZRPortForwardAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        this.needsContextValidation(true);
        this.setAction("PortForwardAction");
        this.setActionFactoryType("PortForwardAction");
        this.setEnabled(false);
    }

    /**
     * Determines if the action should be enabled.
     */
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getFirst();

        // Only the type is tested, with no further check on the object's state; a null first
        // object matches neither instanceof, so the action is disabled.
        if ((obj instanceof CZFWPhysical) || (obj instanceof CZFWImaPhysicalGroup))
        {
            setEnabled(true);
        }
        else
        {
            setEnabled(false);
        }

    }
}
