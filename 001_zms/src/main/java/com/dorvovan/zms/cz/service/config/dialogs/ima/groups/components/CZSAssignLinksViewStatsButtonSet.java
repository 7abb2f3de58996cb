package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;

import java.awt.event.ActionListener;

/**
 * CZSAssignLinksViewStatsButtonSet.
 */
public class CZSAssignLinksViewStatsButtonSet extends CZFWStandardButtonSet
{
    /**
     * Constructor for the CZSAssignLinksViewStatsButtonSet:
     */
    public CZSAssignLinksViewStatsButtonSet()
    {
        super();
    }

    /**
     * Constructor for the CZSAssignLinksViewStatsButtonSet:
     * 
     * @param listener
     *            ActionListener -
     */
    public CZSAssignLinksViewStatsButtonSet(ActionListener listener)
    {
        super(listener);
    }

    /**
     * Constructor for the CZSAssignLinksViewStatsButtonSet:
     * 
     * @param helpTag
     *            String -
     */
    public CZSAssignLinksViewStatsButtonSet(String helpTag)
    {
        super(helpTag);
    }

    /**
     * Constructor for the CZSAssignLinksViewStatsButtonSet:
     * 
     * @param listener
     *            ActionListener -
     * @param helpTag
     *            String -
     */
    public CZSAssignLinksViewStatsButtonSet(ActionListener listener, String helpTag)
    {
        super(listener, helpTag);
    }


    /**
     * addButtons -
     */
    protected void addButtons()
    {
        // Same as the assign-links/view set, with a statistics button added last.
        addButton("CZFWStdBtn-AssignLinks");
        addButton("CZFWStdBtn-View");
        addButton("CZFWStdBtn-Statistics");
    }
}
