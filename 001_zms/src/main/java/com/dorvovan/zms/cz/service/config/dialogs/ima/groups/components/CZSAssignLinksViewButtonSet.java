package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;

import java.awt.event.ActionListener;

/**
 * CZSAssignLinksViewButtonSet.
 */
public class CZSAssignLinksViewButtonSet extends CZFWStandardButtonSet
{
    /**
     * Constructor for the CZSAssignLinksViewButtonSet:
     */
    public CZSAssignLinksViewButtonSet()
    {
        super();
    }

    /**
     * Constructor for the CZSAssignLinksViewButtonSet:
     * 
     * @param listener
     *            ActionListener -
     */
    public CZSAssignLinksViewButtonSet(ActionListener listener)
    {
        super(listener);
    }

    /**
     * Constructor for the CZSAssignLinksViewButtonSet:
     * 
     * @param helpTag
     *            String -
     */
    public CZSAssignLinksViewButtonSet(String helpTag)
    {
        super(helpTag);
    }

    /**
     * Constructor for the CZSAssignLinksViewButtonSet:
     * 
     * @param listener
     *            ActionListener -
     * @param helpTag
     *            String -
     */
    public CZSAssignLinksViewButtonSet(ActionListener listener, String helpTag)
    {
        super(listener, helpTag);
    }


    /**
     * addButtons -
     */
    protected void addButtons()
    {
        // The assign-links button is added before the view button; addButton is called in the
        // order the buttons should appear.
        addButton("CZFWStdBtn-AssignLinks");
        addButton("CZFWStdBtn-View");
    }
}
