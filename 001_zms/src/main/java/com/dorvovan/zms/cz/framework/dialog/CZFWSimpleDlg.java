package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A simple abstract dialog class. Subclasses supply the context panel and
 * the button set.
 */
public abstract class CZFWSimpleDlg extends CZFWBaseJDialog {
	/**
	 * The id for the help function
	 */
	private String helpID;

	/**
	 * The button panel
	 */
	protected CZFWButtonPanel buttonPanel;

	/**
	 * Creates a new CZFWSimpleDlg.
	 * 
	 * @param parent
	 *            a JDialog that serves as the parent of the dialog
	 * @param title
	 *            the simple dialog title
	 * @param modality
	 *            a boolean to set the modal state of the dialog
	 * @param helpID
	 *            the id for the help
	 */
	public CZFWSimpleDlg(JDialog parent, String title, boolean modality,
			String helpID) {
		// The window title is the localized prefix, then a space, then the title. A null title
		// shows as "null".
		super(parent,
                        new StringBuffer()
                                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                                "Dialog_Title_Prefix"))
				.append(" ").append(title).toString(), modality);
		this.helpID = helpID;
		// initialize calls overridable create methods before the subclass constructor body runs,
		// so subclass fields are not yet assigned when they run.
		initialize();
	}

	/**
	 * Creates a new CZFWSimpleDlg.
	 * 
	 * @param parent
	 *            a JFrame that serves as the parent of the dialog
	 * @param title
	 *            the simple dialog title
	 * @param modality
	 *            a boolean to set the modal state of the dialog
	 * @param helpID
	 *            the id for the help
	 */
	public CZFWSimpleDlg(JFrame parent, String title, boolean modality,
			String helpID) {
		super(parent,
                        new StringBuffer()
                                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                                "Dialog_Title_Prefix"))
				.append(" ").append(title).toString(), modality);
		this.helpID = helpID;
		initialize();
	}

	public CZFWSimpleDlg(JFrame parent, String title, boolean modality,
			String helpID, boolean doInit) {
		super(parent,
                        new StringBuffer()
                                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                                "Dialog_Title_Prefix"))
				.append(" ").append(title).toString(), modality);
		this.helpID = helpID;
		// When doInit is false, the subclass must call initialize itself once its own state is
		// ready.
		if (doInit)
			initialize();

	}

	public CZFWSimpleDlg(JDialog parent, String title, boolean modality,
			String helpID, boolean doInit) {
		super(parent,
                        new StringBuffer()
                                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",
                                "Dialog_Title_Prefix"))
				.append(" ").append(title).toString(), modality);
		this.helpID = helpID;
		if (doInit)
			initialize();

	}

	/**
	 * Disposes and cleans up itself and its subcomponents.
	 */
	public void dispose() {
		// release our variables
		helpID = null;
		// The superclass dispose is still called after these fields are cleared.
		buttonPanel = null;

		// dispose of the super class
		super.dispose();
	}

	/**
	 * Creates the layout for the panel.
	 */
	protected void initialize() {
		// content panel holds the top, context and button panels
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());

		JPanel topPanel = createTopPanel();
		// A null top panel is skipped. Only the context and button panels are always added.
		if (topPanel != null)
			contentPanel.add(topPanel, BorderLayout.NORTH);
		contentPanel.add(createContextPanel(), BorderLayout.CENTER);
		// Adds 10 pixels of padding on the left and right only.
		contentPanel.setBorder(new EmptyBorder(0, 10, 0, 10));

		contentPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		getContentPane().add(contentPanel);

		// Placement runs after all panels have been added.
		positionDialog();
	}

	/**
	 * Creates the button panel.
	 */
	protected JPanel createButtonPanel() {
		CZFWStandardButtonSet buttons = getButtonSet();

		// isModal can be true while buttons is null, and then setModalDialog below throws, so
		// subclasses must return a button set.
		if (buttons != null)
			buttons.setHelpID(getHelpID());

		if (isModal())
			buttons.setModalDialog(this);

		buttonPanel = new CZFWButtonPanel(buttons);
		return buttonPanel;
	}

	/**
	 * Gets the insets for the data panel.
	 */
	protected Border getDataPanelBorder() {
		// We want at least a 10 pixel space around the data panel
		return BorderFactory.createEmptyBorder(10, 10, 20, 10);
	}

	/**
	 * Creates the panel at the top of the dialog.
	 * 
	 * @return the created panel
	 */
	protected JPanel createTopPanel() {
		return null;
	}

	/**
	 * Creates the context panel in the center of the dialog.
	 * 
	 * @return the created panel
	 */
	protected abstract JPanel createContextPanel();

	/**
	 * Creates the button set for the button panel.
	 */
	protected abstract CZFWStandardButtonSet getButtonSet();

	/**
	 * Pop up an error alert
	 */
	public void popupError(String error) {
		CZFWOptionDialog.showError(this, error);

	}

	/**
	 * Return the help ID
	 */
	protected String getHelpID() {
		return helpID;
	}
} // end of CZFWSimpleDlg
