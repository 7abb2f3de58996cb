package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Button set with a single View button; the Help button is kept.
 */
public class CZFWViewButtonSet extends CZFWStandardButtonSet
{
	public CZFWViewButtonSet()
	{
		super();
	}

	public CZFWViewButtonSet(ActionListener al)
	{
		super(al);
	}
    


    /**
     * Constructs the button set using the given help key.
     * @param helpID the key of the help topic
     */
	public CZFWViewButtonSet(String helpID)
	{
		super(helpID);
	}

	public CZFWViewButtonSet(ActionListener al, String helpID)
	{
		super(al, helpID);
	}

	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		// Subclasses can call super.addButtons() to keep View first and then add their own
		// buttons.
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_View); 
	}
	
}
