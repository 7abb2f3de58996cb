package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;

import java.awt.event.ActionListener;

/**
 * Standard button set with Configure Links, Modify and View buttons.
 */
public class CZSAssignLinksViewModifyButtonSet extends CZFWStandardButtonSet
{
    /**
     * Constructs a new standard button set.
     */
    public CZSAssignLinksViewModifyButtonSet()
    {
        super();
    }

    /**
     * Constructs a new standard button set.
     * @param al the button set's action listener
     */
    public CZSAssignLinksViewModifyButtonSet( ActionListener al )
    {
        super( al );
    }
    
    /**
     * Constructs a new standard button set.
     * @param helpID help ID associated with the button set
     */
     public CZSAssignLinksViewModifyButtonSet( String helpID )
    {
        super( helpID );
    }

    /**
     * Constructs a new standard button set.
     * @param al the button set's action listener
     * @param helpID help ID associated with the button set
     */
    public CZSAssignLinksViewModifyButtonSet( ActionListener al, String helpID )
    {
        super( al, helpID );
    }


    /**
     * Adds the necessary buttons to the button set.
     */
    protected void addButtons()
    {
        // Buttons appear in the order they are added.
        addButton( "CZFWStdBtn-ConfigureLinks" );
        addButton( "CZFWStdBtn-Modify" );
        addButton( "CZFWStdBtn-View" );
    }
}
