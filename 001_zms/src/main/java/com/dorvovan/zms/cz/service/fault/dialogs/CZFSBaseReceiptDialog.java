/*
 * Abstract dialog base for fault receipts that keeps a fault model, offers Reset and Close buttons
 * and sends their action commands to close() and reset(). Subclasses supply the content through
 * createContextPanel and may override reset(), which does nothing here, and close(). After the
 * framework's initialization the dialog is centred on its parent.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWResetCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSFaultDisplayPanel;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class CZFSBaseReceiptDialog extends CZFWSimpleDlg implements ActionListener
{
	protected CZSFaultService faultService;
	protected CZFSFaultModel faultModel;
	protected CZFSFaultDisplayPanel displayPanel;
	
	public CZFSBaseReceiptDialog(JFrame parent,String title,boolean modal, String helpString,
										 CZFSFaultModel faultModel, boolean init)
	{
		super(parent,title,modal,helpString,init);
		this.faultModel = faultModel;
	}
	
	protected void initialize()
	{
		super.initialize();
		// Centring after super.initialize uses the dialog's size once initialization has built it.
		setLocationRelativeTo(getParent());
	}
	
	protected abstract JPanel createContextPanel();
	
	private static String getString(String key)
	{
		String base = "com.dorvovan.zms.cz.service.fault.";
		String subpack = "properties.basereceiptdialog";
		return CZRResBundle.getString(base,subpack,key);
	}
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		return new CZFWResetCloseButtonSet(this);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The event source must be a JButton; any other source makes this cast throw
		// ClassCastException.
		JButton source = (JButton)e.getSource();
		String str = e.getActionCommand();
		// The two commands are tested separately; a command matching neither is ignored.
		if (str.equals("CZFWStdBtn-Close"))
		{
			close();
		}
		if (str.equals("CZFWStdBtn-Reset"))
		{
			reset();
		}		
	}
	
	protected void close()
	{
		closeDialog();
	}
	
	protected void reset(){;}
}
