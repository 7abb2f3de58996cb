/*
 * Menu action that is enabled only when the first object in its context is a card that is not
 * empty. It starts disabled, and validate() sets its state again from that object each time it
 * runs.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import javax.swing.Icon;

/**
 * This class represents an action to forward to the card screen.
 */
public class CZRCardForwardAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRCardForwardAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor.
     */
    public CZRCardForwardAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        this.needsContextValidation(true);
        this.setAction("CardForwardAction");
        this.setActionFactoryType("CardForwardAction");
        this.setEnabled(false);
    }

    /**
     * Determines if the action should be enabled.
     */
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getFirst();

        // A null first object or any non-card fails the instanceof test before the cast, so
        // isEmpty() is only called on a card and the action is disabled otherwise.
        if ((obj instanceof CZFWCard) && !((CZFWCard)obj).isEmpty())
        {
            setEnabled(true);
        }
        else
        {
            setEnabled(false);
        }

    }
}
