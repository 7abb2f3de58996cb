/*
 * Modal-style warning shown from its constructor that offers Overwrite or Cancel. Overwrite calls
 * makeModifyActionRequest(true) on the supplied CZSModifyOverwriteItf and then disposes the
 * dialog. Cancel goes through closeDialog and never touches the interface. dispose clears the
 * interface reference before the superclass disposes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.actions;

import com.dorvovan.zms.cz.framework.components.CZFWHtmlLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOverwriteCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSModifyOverwriteItf;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Warns that an action is already in transition and lets the user overwrite it
 * through the given CZSModifyOverwriteItf or cancel.
 *
 */
public class CZSActionInTransitionErrorDialog extends CZFWSimpleDlg implements ActionListener
{
	
	//*************************
	//   Constructors
	//*************************

	public CZSActionInTransitionErrorDialog(JDialog parent, CZSModifyOverwriteItf itf)
	{
		super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Warning"), true, "UpdateActionNotify");

		// Assigned before setVisible so the Overwrite handler can reach the interface once the
		// dialog is showing.
		this.overwriteItf = itf;
		
		setVisible(true);
	}

	public CZSActionInTransitionErrorDialog(JFrame parent, CZSModifyOverwriteItf itf)
	{
		super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Warning"), true, "UpdateActionNotify");
		
		this.overwriteItf = itf;
		
		setVisible(true);
	}
	
	
	//**************************
	//   Protected Methods
	//**************************
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		// This button set produces the Overwrite and Cancel commands that actionPerformed checks
		// for.
		return new CZFWOverwriteCancelButtonSet(this);
	}
	
	
	protected JPanel createContextPanel()
	{
		JPanel panel = new JPanel();
		
		Font optionPaneFont = UIManager.getFont("OptionPane.font");
		Color color = UIManager.getColor("OptionPane.foreground");
		
		// The message comes from the framework-errors bundle under ActionInTransition and is shown
		// as an HTML label in option-pane font and colour.
		String text = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", 
				                       "ActionInTransition");
		
		CZFWHtmlLabel label = new CZFWHtmlLabel(text, optionPaneFont, color);
		
		panel.add(label);
		
		return panel;
	}
	
	
	//*************************
	//   ActionListener APIs
	//*************************
	
	public void actionPerformed(ActionEvent e)
	{
		JButton source = (JButton)e.getSource();
		String command = e.getActionCommand();

		// Only the Overwrite and Cancel commands are handled; any other command is ignored.
		if(command.compareTo("CZFWStdBtn-Overwrite") == 0)
		{
			overwriteWasChosen();
		}
		else if(command.compareTo("CZFWStdBtn-Cancel") == 0)
		{
			cancelWasChosen();
		}
	}
	
	
	private void overwriteWasChosen()
	{
		// The request is made before dispose, because dispose sets overwriteItf to null.
		overwriteItf.makeModifyActionRequest(true);
		
		dispose();
	}
	
	private void cancelWasChosen()
	{
		// Cancel makes no modify request; it only closes the dialog.
		closeDialog();
	}
	
	
	public void dispose()
	{
		// Dropped before the superclass dispose so the closed dialog keeps no reference to the
		// interface.
		overwriteItf = null;
		super.dispose();
	}
	
	
	//****************************
	//   Data Members
	//****************************
	private CZSModifyOverwriteItf overwriteItf;
		
}
