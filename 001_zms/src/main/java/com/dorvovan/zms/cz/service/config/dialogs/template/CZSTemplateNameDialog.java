/*
 * Small dialog that asks for a template name and description and hands them to the parent
 * CZBaseConfigDialog. OK rejects an empty name with an error. Otherwise it calls the parent's
 * addTemplate with this dialog as the listener, and the dialog closes only when that listener's
 * notify is called. Cancel records that OK was not chosen and closes at once.
 */
package com.dorvovan.zms.cz.service.config.dialogs.template;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
  * This class provides the functionality of defining Name and
  * description for Templates.
  *
  */

public class CZSTemplateNameDialog extends CZFWSimpleDlg
	implements ActionListener, CZFWNotifyListener
{

	// Data attributes
	//
	private static int MAX_VISIBLE_ROWS = 25;

	/**
	 * The Name of the template.
	 */
	private CZFWTextField nameTf;

	/**
	 * The Description of the template.
	 */
	private CZFWTextField descrTf;

	private boolean wasOkChosen;
	private String name, descr;

    /**
     * The constructor.
     */
    public CZSTemplateNameDialog(CZBaseConfigDialog parent)
    {
        // The parent must be a CZBaseConfigDialog, because okWasChosen later casts getParent() to
        // that type. The title comes from the TemplateInfoTitle key.
        super(parent, getString("TemplateInfoTitle"), true, null);
    }

    public void notify(Object obj)
    {
		// This is the callback passed to addTemplate, so a successful OK closes the dialog here
		// rather than in okWasChosen.
		closeTheDialog();
    }


	public void actionPerformed(ActionEvent e)
	{
	    String command = e.getActionCommand();

        if( command.compareTo("CZFWStdBtn-Ok") == 0)
		{
			okWasChosen();
        }
		else if( command.compareTo("CZFWStdBtn-Cancel") == 0)
		{
			cancelWasChosen();
		}
	}



	// RESPOND TO OK BUTTON.
	public void okWasChosen()
	{
		// wasOkChosen is set before validation, so it stays true even when the empty-name error
		// keeps the dialog open. Only null or an empty string is rejected; a name of spaces
		// passes.
		wasOkChosen= true;
		String name = nameTf.getText();
		if (name == null || name.equals(""))
		{
			CZFWOptionDialog.showSimpleError(this,
				getString("Enter_TemplateName"));
		}
		else
		{
		((CZBaseConfigDialog)getParent()).addTemplate(getTemplateName(), getTemplateDescr(), this);
		}
	}

	// RESPOND TO CANCEL BUTTON.
	public void cancelWasChosen()
	{
		wasOkChosen= false;
	    closeDialog();
	}

	/**
	 * Left empty, so closing the window runs none of the OK or Cancel handling and wasOkChosen
	 * keeps its last value.
	 */
	public void catchWindowClosing(WindowEvent e)	{}

	public String getTemplateName() {
		return nameTf.getText();
	}

	public String getTemplateDescr() {
		return descrTf.getText();
	}

	public boolean WasOkChosen() {
		return wasOkChosen;
	}


	protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWStandardButtonSet btnSet = new CZFWOkCancelButtonSet(this);
		btnSet.removeHelpButton();
		return btnSet;
	}

	protected JPanel createContextPanel()
	{
		JPanel contextPanel = new JPanel();

		CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(contextPanel);
		contextPanel.setLayout(attrLayout);
		
		// The text fields are created here, so getTemplateName, getTemplateDescr and okWasChosen
		// depend on createContextPanel having run.
		nameTf = new CZFWTextField(20, 50);
		descrTf = new CZFWTextField(20, 255);
		attrLayout.addAttribute(new JLabel(getString("EnterTemplateName")), nameTf);
		attrLayout.addAttribute(new JLabel(getString("EnterTemplateDescr")), descrTf);

		return contextPanel;
	}

	private static String getString(String key)
	{
		// Supplies the title, the error text and both field labels from one bundle.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			"properties.baseconfigdialog", key);
	}




}
