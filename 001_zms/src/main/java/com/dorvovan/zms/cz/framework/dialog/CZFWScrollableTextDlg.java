/*
 * Shows read-only, line-wrapped text in a scroll pane, with an optional icon in the top panel and
 * a single OK button that hides the dialog and empties the text. Callers fill it through addText
 * or getTextArea and can show the same window again. The text area exists only after initialize
 * has run, either from the superclass constructor when doInit is true or later through initDialog.
 * setWaitCursor passes requests to a request manager built on this dialog's own dialog manager.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

public class CZFWScrollableTextDlg extends CZFWSimpleDlg implements ActionListener,CZFWDisposeIfc, CZFWRequestProcessingItf { 

	private static final long serialVersionUID = 15L;

	JTextArea text;

	ImageIcon icon;

	Dimension prefSize;

	CZFWDialogManager dialogManager;

	CZFWRequestManager requestManager;

	public CZFWScrollableTextDlg(JDialog parent, String title, boolean modal,
			String helpID, ImageIcon ii, boolean doInit) {
		// With doInit true the superclass builds the layout here, before icon is assigned below,
		// so createTopPanel sees a null icon and shows none; pass false and call initDialog to get
		// the icon or a custom size.
		super(parent, title, modal, helpID, doInit);
		icon = ii;
		dialogManager = new CZFWDialogManager(this);
		requestManager = new CZFWRequestManager(dialogManager);
	}

	public CZFWScrollableTextDlg(JFrame parent, String title, boolean modal,
			String helpID, ImageIcon ii, boolean doInit) {
		super(parent, title, modal, helpID, doInit);
		icon = ii;
		dialogManager = new CZFWDialogManager(this);
		requestManager = new CZFWRequestManager(dialogManager);

	}

	/**
	 * Builds the layout for dialogs made with doInit false; call setIcon and setContentPrefSize
	 * first, since both are read only while the panels are created, and new managers replace those
	 * made in the constructor.
	 */
	public void initDialog() {
		initialize();
		dialogManager = new CZFWDialogManager(this);
		requestManager = new CZFWRequestManager(dialogManager);

	}

	/**
	 * True reports a request sent by this dialog and false its response, both through the request
	 * manager, which is null after dispose.
	 */
	public void setWaitCursor(boolean flag) {
		if (flag) {
			requestManager.sentRequest(this);
		} else {
			requestManager.receivedResponse(this);
		}
	}

	protected JPanel createTopPanel() {
		JPanel tPanel = new JPanel(new BorderLayout());
		if (icon != null) {
			tPanel.add(new JLabel(icon), BorderLayout.WEST);
			tPanel.add(new JLabel(" "), BorderLayout.EAST);
		} else
			tPanel.add(new JLabel(" "), BorderLayout.WEST);
		return tPanel;
	}

	protected JPanel createContextPanel() {
		JPanel cPanel;

		cPanel = new JPanel(new BorderLayout());
		// create the text that needs to be displayed
		JScrollPane sp = new JScrollPane(20, 30);
		text = new JTextArea();
		text.setEditable(false);
		text.setLineWrap(true);
		text.setAutoscrolls(true);
		sp.getViewport().add(text);
		sp.setEnabled(false);
		// Falls back to 600 by 200 only when setContentPrefSize was not called before the layout
		// was built; the same size goes on both the scroll pane and the panel.
		if (null == (this.prefSize)) {
			prefSize = new Dimension(600, 200);
		}
		sp.setPreferredSize(prefSize);

		sp.setBorder(BorderFactory.createLoweredBevelBorder());
		cPanel.add(sp, BorderLayout.CENTER);
		cPanel.setPreferredSize(prefSize);
		
		cPanel.setBorder(new EtchedBorder());
		return cPanel;
	}

	public void requestProcessingComplete() {
	}

	public void clear() {
		// Selecting all and replacing it with an empty string empties the area; text is null, so
		// this throws, until the layout exists.
		text.selectAll();
		text.replaceSelection("");
	}

	/**
	 * Creates the button panel.
	 */
	protected JPanel createButtonPanel() {
		// Unlike the superclass version this sets no help ID, since getButtonSet removes the help
		// button.
		CZFWStandardButtonSet buttons = getButtonSet();

		if (isModal())
			buttons.setModalDialog(this);

		buttonPanel = new CZFWButtonPanel(buttons);
		return buttonPanel;
	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet buttons = new CZFWOkButtonSet(this);
		
		// never want to show the help button
		buttons.removeHelpButton();

		return (buttons);
	}

	/**
	 * Returns the text area.
	 */
	public JTextArea getTextArea() {
		return text;
	}

	public void addText(String s) {
		text.append(s);

	}

	public ImageIcon getIcon() {
		return icon;
	}

	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	/**
	 * Sets the size of scrollable area.
	 * 
	 * @param dim
	 */
	public void setContentPrefSize(Dimension dim) {
		prefSize = dim;

	}

	/**
	 * Processes events on this window.
	 */
	public void actionPerformed(ActionEvent e) {

		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			// Hides first, then clears, so the next showing starts with an empty text area.
			setVisible(false);
			clear();
		}

	}

	/**
	 * Disposes and cleans up itself and its subcomponents.
	 */
	public void dispose() {

		ControlDorvovan.instance().getWindowManager().unregisterComponent(this);

		if (dialogManager != null) {
			dialogManager.dispose();
			dialogManager = null;
		}

		if (requestManager != null) {
			requestManager.dispose();
			requestManager = null;
		}
	}



}
