package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * SelectAll and View buttons; only the no-argument and listener-only constructors remove Help.
 */
public class CZFWViewandSelectAllButtonSet extends CZFWStandardButtonSet
{
	public CZFWViewandSelectAllButtonSet()
	{
		removeHelpButton(); // no help
	}

	public CZFWViewandSelectAllButtonSet(ActionListener al)
	{
		super(al);

		removeHelpButton(); // no help
	}
    


    /**
     * Constructs the button set using the given help key.
     * @param helpID the key of the help topic
     */
	public CZFWViewandSelectAllButtonSet(String helpID)
	{
		super(helpID);
	}

	public CZFWViewandSelectAllButtonSet(ActionListener al, String helpID)
	{
		super(al, helpID);
	}

	/**
	 * Makes width changes a no-op, including any setWidth calls that the base sizing in
	 * setWidthToLargest may rely on.
	 */
	public void setWidth(int width)
	{
		// Overridden to ignore width changes
	}
    
	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_SelectAll);
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_View);
    }
	
}
