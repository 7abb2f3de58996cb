/*
 * Warning dialog that shows itself from its constructor and forwards the handler's stored response
 * when confirmed. OK and a window close both go through okWasChosen, which fetches the response
 * from the handler. update then passes each element's BaseData to the parent's
 * processServerNotificationResponse, hides the dialog and disposes it. The okWasChosen flag keeps
 * a later close from forwarding the same response a second time.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.actions;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.components.CZFWHtmlLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This dialog warns that related data objects may be affected by a change and, once confirmed,
 * forwards the notification responses to the parent dialog.
 *
 */
public class CZActionNotificationDialog extends CZFWSimpleDlg implements ActionListener
{
	
	//*************************
	//   Constructors
	//*************************

	public CZActionNotificationDialog(CZActionChangeHandler actionHandler, CZBaseConfigDialog parent)
	{
		// The handler and parent are assigned before setVisible because the button and window
		// handlers read them once the dialog is showing.
		super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Warning"), true, "UpdateActionNotify");
		
		this.handler = actionHandler;
		
		parentDlg = parent;
		
		setVisible(true);
	}

	public CZActionNotificationDialog(JFrame parent)
	{
		super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Warning"), true, "UpdateActionNotify");
		setVisible(true);
	}
	
	
	
	
	//**************************
	//   Protected Methods
	//**************************
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		return new CZFWOkButtonSet(this);
	}
	
	
	protected JPanel createContextPanel()
	{
		JPanel panel = new JPanel();
		
		// Font and colour come from the look-and-feel option-pane defaults, so the warning matches
		// standard message dialogs.
		Font optionPaneFont = UIManager.getFont("OptionPane.font");
		Color color = UIManager.getColor("OptionPane.foreground");
		
		String text = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", "ActionAttributeUpdateWarning");
		CZFWHtmlLabel label = new CZFWHtmlLabel(text, optionPaneFont, color);
		
		panel.add(label);
		
		return panel;
	}
	
	
	//*************************
	//   ActionListener API
	//*************************
	public void actionPerformed(ActionEvent e)
	{
		JButton source = (JButton)e.getSource();
		String command = e.getActionCommand();

		// Commands other than OK are ignored.
		if(command.compareTo("CZFWStdBtn-Ok") == 0)
		{
			okWasChosen();
		}
	}
	
	
	
	
	private void okWasChosen()
	{
		// Set before update runs, so catchWindowClosing will not call okWasChosen again.
		okWasChosen = true;
		
		update(handler.getResponse());
	}
	
	
	
	/**
	 * Passes each element of the response to the parent dialog and closes this dialog.
	 * @param response 
	 */
	public void update(CommonResponse response)
	{
		int i = 0;
		BaseResponseElement element = null;
		BaseData responseData = null;

		// Runs response.size() times; each element's object is cast to BaseData, and a different
		// type throws ClassCastException.
		for(i = 0; i < response.size(); i++)
		{
			element = response.getResponseElement(i);
			responseData = (BaseData)element.getObject();
			
			parentDlg.processServerNotificationResponse(responseData);
		}

		// Hides and disposes only after every element has been forwarded.
		setVisible(false);
		dispose();
	}
	
	
	public void dispose()
	{
		// Clears the references to the parent and handler so the disposed dialog no longer holds
		// them.
		parentDlg = null;
		handler = null;
		super.dispose();
	}
	
	protected void catchWindowClosing(WindowEvent e)
	{
		// Closing the window without pressing OK still forwards the response, just as OK would.
		if(!okWasChosen)
		{
			okWasChosen();
		}
		
		// Unregisters on every close, whether or not OK was pressed first.
		getWindowManager().unregisterComponent(this);
	}
	
	
	
	//****************************
	//   Data Members
	//****************************
	private CZBaseConfigDialog parentDlg;
	private CZActionChangeHandler handler;
	private boolean okWasChosen = false;
	

	
	/**
	* Main method for testing
	*/
	public static final void main(String args[])
	{
		JFrame jf = new JFrame();
		
		CZActionNotificationDialog nd = new CZActionNotificationDialog(jf);
		nd.setVisible(true);
					
	}
	
}
