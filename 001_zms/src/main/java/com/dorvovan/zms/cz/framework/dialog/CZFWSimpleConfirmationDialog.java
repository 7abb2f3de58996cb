package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A simple dialog that confirms some action that was performed. The dialog is
 * a nonmodal dialog by default.
 * 
 */
public class CZFWSimpleConfirmationDialog extends CZFWSimpleDlg implements
		ActionListener {

	/**
	 * The confirmation string.
	 */
	private String confirmationString;

	/**
	 * A multi line label to hold the confirmation string
	 */
	private CZFWMultiLineLabel multiLineLabel;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent component of this dialog.
	 * @param confirmationString
	 *            the string to display.
	 */
	public CZFWSimpleConfirmationDialog(JDialog parent,
			String confirmationString) {
		this(parent, confirmationString, false);

	}

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent component of this dialog.
	 * @param confirmationString
	 *            the string to display.
	 */
	public CZFWSimpleConfirmationDialog(JFrame parent, String confirmationString) {
		this(parent, confirmationString, false);

	}

	/**
	 * Constructs a new confirmation dialog
	 * 
	 * @param parent
	 *            the parent component of this dialog
	 * @param confirmationString
	 *            the string to display
	 * @param modality
	 *            the modal state
	 */
	public CZFWSimpleConfirmationDialog(JDialog parent,
			String confirmationString, boolean modality) {
		super(parent,
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                        "Error"), modality, null, false);
		setConfirmationString(confirmationString);
		initialize();
		// Subclasses can override this to build the dialog hidden.
		setDefaultVisibility();
	}

	public CZFWSimpleConfirmationDialog(JFrame parent,
			String confirmationString, boolean modality) {
		super(parent,
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                        "Error"), modality, null, false);
		setConfirmationString(confirmationString);
		initialize();
		setDefaultVisibility();
	}

	/**
	 * This can be overriden if the dialog manager is being used.
	 */
	protected void setDefaultVisibility() {
		setVisible(true);
	}

	/**
	 * Creates the button set with OK only.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet buttons = new CZFWOkButtonSet(this);

		// never want the help button to dsiplay
		buttons.removeHelpButton();

		return (buttons);
	}

	/**
	 * Creates the context panel holding the confirmation string.
	 * 
	 * @return the created panel
	 */
	protected JPanel createContextPanel() {
		JPanel panel = new JPanel();
		// Reads confirmationString, so setConfirmationString has to run before initialize. That is
		// why these constructors pass doInit=false to the superclass.
		multiLineLabel = new CZFWMultiLineLabel(confirmationString);
		panel.add(multiLineLabel);
		return panel;

	}

	/**
	 * Updates the context panel with the passed in string.
	 */
	public void updateConfirmationString(String str) {
		multiLineLabel.update(str);
		// Resizes the dialog so that longer or shorter text fits.
		setSize(getPreferredSize());
	}

	/**
	 * InheritDoc
	 */
	public void actionPerformed(ActionEvent e) {
		// process the action event
		JButton source = (JButton) e.getSource();

		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		}
	}

	/**
	 * ok has been selected
	 */
	protected void okWasChosen() {
		// Disposes the dialog, so by default it is single-use.
		dispose();
	}

	/**
	 * Disposes and cleans up itself and its subcomponents.
	 */
	public void dispose() {
		// release our variables
		confirmationString = null;

		// dispose of the super class
		super.dispose();
	}

	/**
	 * Sets the confirmation string.
	 */
	protected void setConfirmationString(String confirmationString) {
		this.confirmationString = confirmationString;
	}

	/**
	 * Gets the confirmation string.
	 * 
	 * @return the confirmation string
	 */
	protected String getConfirmationString() {
		return confirmationString;
	}

	/**
	 * A main that can be used for testing
	 */
	public final static void main(String[] args) {
		// The parent JDialog is only a placeholder owner here.
		JDialog jd = new JDialog();
		CZFWSimpleConfirmationDialog nd = new CZFWSimpleConfirmationDialog(jd,
				"This is a sample error message!\nWhat do you think?", false);
		nd.setVisible(true);
	}

} // end of CZFWSimpleConfirmationDialog
