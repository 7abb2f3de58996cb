package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Button set with Save, Refresh and Close, in that order; the help button added by the base
 * constructor is always removed afterwards.
 */
public final class CZFWSaveRefreshCloseButtonSet extends CZFWStandardButtonSet
{
	// Constructor
	public CZFWSaveRefreshCloseButtonSet()
	{
		// The implicit super() has already built the buttons and added Help, so removal must
		// follow construction.
		removeHelpButton(); // no help
	}

	public CZFWSaveRefreshCloseButtonSet(ActionListener al)
	{
		super(al);

		removeHelpButton(); // no help
	}

    /**
     * Constructs the button set using the given help key.
     * @param helpID the key of the help topic
     */
	public CZFWSaveRefreshCloseButtonSet(String helpID)
	{
		super(helpID);

		removeHelpButton(); // no help
	}

	public CZFWSaveRefreshCloseButtonSet(ActionListener al, String helpID)
	{
		super(al, helpID);

		removeHelpButton(); // no help
	}

	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Save);
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Refresh);
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Close);
	}
}
