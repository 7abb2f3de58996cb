package com.dorvovan.zms.cz.service.config.dialogs.delete;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * A delete dialog that shows a status panel with the delete progress messages.
 */
public class CZStatusDeleteDialog extends CZDeleteDialog {

	/** The panel to display the status messages*/
	private JTextArea text;
	
	/** The panel containing the stuff that appears on this dialog*/
	private JPanel panel;
	
	/** The panel containing the components that display the status messages*/
	private JPanel statusPanel;
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent frame
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 */
	public CZStatusDeleteDialog(JFrame parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) 
	{
		super(parent, modal, context, listener);
	}
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent frame
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 * @param message the message to display
	 */
	public CZStatusDeleteDialog(JFrame parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) 
	{
		super(parent, modal, context, listener, message);
	}
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent dialog
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 */
	public CZStatusDeleteDialog(JDialog parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) 
	{
		super(parent, modal, context, listener);
	}
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent dialog
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 * @param message the message to display
	 */
	public CZStatusDeleteDialog(JDialog parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) 
	{
		super(parent, modal, context, listener, message);
	}
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent viewport
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 */
	public CZStatusDeleteDialog(CZAViewport parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) 
	{
		super(parent, modal, context, listener);
	}
	
	/**
	 * Constructor for the CZStatusDeleteDialog
	 * 
	 * @param parent the parent viewport
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 * @param message the message to display
	 */
	public CZStatusDeleteDialog(CZAViewport parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) 
	{
		super(parent, modal, context, listener, message);
	}
	
	/**
	 * Creates the panel containing all the components necessary to display the status messages
	 *
	 * @return The panel
	 */
	public JPanel createStatusPanel()
	{   
		//-- Create the status panel
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(10,10,10,10));
		
		//-- create the text panel
		text = new JTextArea();
		
		// Only the second text area created below is placed in the scroll pane and kept in the
		// field.
		JScrollPane sp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		text = new JTextArea();
		text.setEditable(false);
		text.setLineWrap(true);
		text.setAutoscrolls(true);

		sp.getViewport().add(text);
		sp.setEnabled(false);
		// 450 by 350 is the preferred size of the status area once it is shown.
		sp.setPreferredSize(new Dimension(450,350));
		
		panel.add(sp,BorderLayout.CENTER);
		
		return panel;	
	}
	
	/**
	 * Initialize the state of this object.
	 * 
	 */
	protected void initialize() {

		panel = new JPanel();
		
		panel.setBorder(new EmptyBorder(0,10,0,10));
		
		panel.setLayout(new BorderLayout());
	
		//-- Create the context panel with the delete message
		panel.add(createContextPanel(), BorderLayout.NORTH);
		
		//-- Create the status panel
		//-- This will appear after the user chooses the okButton
		//-- Initially this panel is hidden.
		statusPanel = createStatusPanel();
		// Hidden until OK is chosen; okWasChosen shows it and repacks the dialog.
		statusPanel.setVisible(false);
		
		panel.add(statusPanel, BorderLayout.CENTER);
		
		//-- Create the button panel
		JPanel buttons = createButtonPanel();
		buttons.setMinimumSize(buttons.getPreferredSize());
		panel.add(buttons, BorderLayout.SOUTH);
		
		// Minimum sizes are fixed to preferred sizes so the layout does not shrink the message or
		// buttons.
		panel.setMinimumSize(panel.getPreferredSize());
		
		getContentPane().add(panel);
		
		positionDialog();
	}
	
	/**
	 * Method that is invoked when the OK button is chosen.
	 * 
	 */ 
	public void okWasChosen() 
	{
		//-- change the message in the text area
		setMessageText(getString("deleteStatus"));
		
		//-- Make the status message appear in the panel
		statusPanel.setVisible(true);
		
		//-- Hide the OK button
		OKButton.setVisible(false);
		
		//-- Change the title of the cancel button to Close
		cancelButton.setText(getString("Close"));
			
		// Repacked so the dialog grows to fit the now visible status panel before the request is
		// sent.
		pack();
		
		//-- this dialog is not closed here; it stays open until the user closes it
		super.okWasChosen();
	}
	
	/**
	 * Does nothing, so the dialog stays open to show the status messages.
	 */
	protected void closeDialog(){
    }
	
	/**
	 * Cancel here hides the dialog through cancel instead of the base cancelWasChosen, so the
	 * listener is not notified with an empty vector.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		JButton source = (JButton)e.getSource();
		String str = e.getActionCommand();
		if (str.compareTo("CZFWStdBtn-Ok") == 0){
			okWasChosen();
		} else if(str.compareTo("CZFWStdBtn-Cancel") == 0){
			cancel();
		}
		else
			super.actionPerformed(e);
	}

	protected void cancel() 
	{
		closeTheDialog();
		setVisible(false);
	}

	protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWStandardButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		// The OK and cancel buttons are kept so okWasChosen can hide OK and relabel cancel as
		// Close; this runs while the button panel is built, before okWasChosen can use them.
		OKButton = buttonSet.getButton("CZFWStdBtn-Ok");
		buttonSet.removeHelpButton();
		cancelButton = buttonSet.getButton("CZFWStdBtn-Cancel");
		return buttonSet;
	}
	
	/**
	 * Sets the delete status message
	 * @param message the message
	 */
	public void setDeleteStatusMessage(String message){
		
		// Each message is numbered from the counter, starting at 1, for example "1. text" and then
		// "2. text".
		text.append("\n");
		text.append((counter) + ". " + message);
		text.append("\n");
		counter++;
	}
	
	/** Status counter used to number the status messages*/
	private int counter = 1;

	/** The OK and cancel and close buttons*/
	private JButton OKButton, cancelButton, closeButton;
}
