package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Replaces the parent's buttons with AdvancedAdd, WizardAdd, Modify, View and Delete; Help is
 * appended after them by the base constructor.
 */
public class CZFWWizardAddModDeleteButtonSet extends CZFWAddModDeleteButtonSet
{
	public CZFWWizardAddModDeleteButtonSet()
	{
		super();
	}

	public CZFWWizardAddModDeleteButtonSet(ActionListener al)
	{
		super(al);
	}
    


    /**
     * Constructs the button set using the given help key.
     * @param helpID the key of the help topic
     */
	public CZFWWizardAddModDeleteButtonSet(String helpID)
	{
		super(helpID);
	}

	public CZFWWizardAddModDeleteButtonSet(ActionListener al, String helpID)
	{
		super(al, helpID);
	}

	/**
	 * Removal by action command; callers hide a button after construction, since addButtons has
	 * already run.
	 */
	public void removeModifyButton()
	{
		removeButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Modify);
	}

	public void removeViewButton()
	{
		removeButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_View);
	}

	public void removeDeleteButton()
	{
		removeButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Delete);
	}

	// Implementation of CZFWStandardButtonSet
	protected void addButtons()
	{
		// Add Advanced Add Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_AdvancedAdd);

		// Add Wizard Add Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_WizardAdd);

		// Add Modify Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Modify);

		// Add View Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_View);

		// Add Delete Button
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Delete);
	}
}
