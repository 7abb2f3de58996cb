/*
 * Modal dialog that shows a wizard-preferences panel with only an OK button. When OK is pressed,
 * it copies the panel's "don't ask" and "use wizard" choices into the current user's preference
 * entry for the given wizard type, then closes.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.panels.CZUserWizardPreferencesPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSUserWizardPreferencesDialog extends CZFWSimpleDlg implements ActionListener
{

	/**
	 * Key used to look up the user's wizard preference; set once by the constructor and read only
	 * in okWasChosen.
	 */
	private String wizardType = null;
	private CZUserWizardPreferencesPanel panel;
	
	public CZSUserWizardPreferencesDialog(JDialog parent, String c_wizardType)
    {
		super(parent, "Cross Connect Wizard Mode", true, null);
		wizardType = c_wizardType;
		setSize(298, 150);
		setResizable(false);
	}

	protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWOkButtonSet set = new CZFWOkButtonSet(this);

		// Removing the help button leaves OK as the only button, so OK is the only way this dialog
		// saves anything.
		set.removeHelpButton();

		return set;
	}

	protected JPanel createContextPanel()
	{
		// Kept in a field because okWasChosen reads the user's choices from it. The framework must
		// build the panel before OK can be pressed, or panel would be null.
		panel = new CZUserWizardPreferencesPanel();
	    return panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		JButton source = (JButton) e.getSource();
		String str = e.getActionCommand();
		// Only the standard OK command saves; any other command reaching this listener is ignored.
		if (str.compareTo("CZFWStdBtn-Ok") == 0)
		{		
			okWasChosen();
		}
	}
	
	protected void okWasChosen()
	{
		//change his preferences
		if (CZUser.instance.getUserPreferences().getWizardPreference(wizardType) != null)
		{
			// The preference is fetched again for each setter. If no entry exists for wizardType,
			// nothing is saved, but the dialog still closes.
			CZUser.instance.getUserPreferences().getWizardPreference(wizardType).dontAsk(panel.dontAsk());
			CZUser.instance.getUserPreferences().getWizardPreference(wizardType).useWizard(panel.useWizard());
		}
		
		dispose();
	}

	public void dispose()
	{		
		super.dispose();
	}

}
