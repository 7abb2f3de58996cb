package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class creates a very simple CZFWCloseButtonSet dialog.
 * Simply pass in a help ID and a panel to display to the dialog.
 * </p><p>This class will not perform OK/CANCEL actions, it only closes.
 *
 */
public class CZFSSimpleCloseDialog extends CZFWSimpleDlg implements ActionListener {
	
	private JPanel contextPanel;
	
	public CZFSSimpleCloseDialog(
			JFrame parent,
			String title,
			boolean modal,
			String helpID,
			JPanel contextPanel) {
				super(
						parent, 
						title, 
						modal, 
						helpID, 
						false);
				this.contextPanel = contextPanel;
				// contextPanel must be set before initialize(), which is expected to call
				// createContextPanel().
				initialize();
				// Positioning is done after initialize() so the dialog has been built before it is
				// placed.
				setLocationRelativeTo(getParent());
	}
	
	protected JPanel createContextPanel() {
		return contextPanel;
	}
	
	protected CZFWStandardButtonSet getButtonSet() {
		return new CZFWCloseButtonSet(this);
	}
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The cast assumes every event comes from a JButton; any other source throws
		// ClassCastException.
		JButton source = (JButton)e.getSource();
		String str = e.getActionCommand();

		// Only the Close command does anything; every other command is ignored.
		if (str.equals("CZFWStdBtn-Close") ){
			closeDialog();
		}
	}
}
