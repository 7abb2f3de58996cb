/*
 * Builds a button set holding Reset then Set, and strips the Help button that the base constructor
 * always appends.
 */
package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

public class CZFWSetResetButtonSet extends CZFWStandardButtonSet
{
	// Constructor
	public CZFWSetResetButtonSet()
	{
		// Must run after the base constructor, which adds Help after calling addButtons.
		removeHelpButton(); // no help
	}

	public CZFWSetResetButtonSet(ActionListener al)
	{
		super(al);

		removeHelpButton(); // no help
	}

	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		// Called from the base constructor, so Reset is placed before Set.
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Reset);
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Set);
	}
}
