package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Extends the view set: View, then Statistics, then Help.
 */
public final class CZFWViewStatsButtonSet extends CZFWViewButtonSet 
{
	public CZFWViewStatsButtonSet()
	{
		super();
	}

	public CZFWViewStatsButtonSet(ActionListener al)
	{
		super(al);
	}

    /**
     * Constructs the button set using the given help key.
     * @param helpID the key of the help topic
     */
	public CZFWViewStatsButtonSet(String helpID)
	{
		super(helpID);
	}

	public CZFWViewStatsButtonSet(ActionListener al, String helpID)
	{
		super(al, helpID);
	}

	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		// Keeps View ahead of Statistics in the button order.
		super.addButtons();
		
		// Add Statistics Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Statistics);
	}
}
