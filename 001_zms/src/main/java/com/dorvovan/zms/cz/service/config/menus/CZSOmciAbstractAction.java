package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

/**
 * This is a base class for OMCI related menu items.
 */
public abstract class CZSOmciAbstractAction extends CZFWAction
{

    /**
     * Constructs the action with the specified label, and parent service.
     * 
     * @param pLabel
     *        The label associated with the action.
     * @param pService
     *        The parent service.
     */
    public CZSOmciAbstractAction(String actionFactoryType, String pLabel, CZSService pService)
    {
        super(pLabel, pService);
        setActionFactoryType(actionFactoryType);
        needsUserValidation(false);
        needsContextValidation(true);
        setIncludeInPopup(true);
        setEnabled(true);
    }

    /**
     * The action will always need validation, or be disabled.
     */
    protected void validate()
    {
        if (!getContext().isSingleItem())
        {
            // If multiple items are selected then disable the popup
            setGrayOutPopup(false);
            setEnabled(false);
        }
        else
        {
            CZFWBaseObject obj = getContext().getSelection(0);

            // Only a single GponOnu_Physical with data and a handle qualifies; anything else is
            // hidden.
            if (obj != null && obj.getData() != null && obj.getHandle() != null
                    && obj.getHandle().getTypeAsString().equals("GponOnu_Physical"))
            {
                CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)obj.getData();

                // ONUs without an OMCI ONT hide the entry instead of showing it greyed.
                if (onu.hasOmciOnt())
                {
                    setGrayOutPopup(false);
                    setEnabled(true);
                }
                else
                {
                    setEnabled(false);

                    // Do not show this on objects that do not
                    // pertain!
                    setGrayOutPopup(false);
                }
            }
            else
            {
                setGrayOutPopup(false);
                setEnabled(false);
            }
        }
    }

    /**
     * The actual handling of the event is in this method since it
     * is enabled.
     */
    protected abstract void handleAction(ActionEvent e);
}
