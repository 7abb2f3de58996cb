package com.dorvovan.zms.cz.framework.dialog.components;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** Base panel held by a component container.
 * 
 */
public abstract class CZFWPanel extends JPanel implements CZFWDisposeIfc {
	public CZFWPanel(final CZFWComponentContainer container) {
		this.container = container;
	}

	public CZFWPanel(final CZFWComponentContainer container, final String name) {
		this(container);

		// The display string is resolved through the container, so the container must be non-null
		// before this runs.
		setPanelName(this.getDisplayString(name));

		addBorder(name);
	}

	public CZFWPanel(CZFWComponentContainer container, final String name, final boolean border) {
		this(container);

		setPanelName(this.getDisplayString(name));

		if (border) {
			addBorder(name);
		}
	}

	/** This method adds a border to the panel with the name passed in.
	 * Useful if the name was set without a border.
	 * 
	 * @param name of the border
	 */
	public void addBorder(final String name) {
		this.setBorder(BorderFactory.createTitledBorder(getDisplayString(name)));
	}

	/** Method to set if the panel should be drawn in read mode only.
	 *
	 * @param viewOnly 
	 */
	public void setViewOnly(final boolean viewOnly) {
		this.isViewOnly = viewOnly;
	}

	/** Method to query whether the panel should be drawn in read-only mode.
	 * 
	 * @return <code>true</code> if this panel is to be drawn read-only
	 */
	public boolean isViewOnly() {
		return this.isViewOnly;
	}

	/**
	 * Abstract method which initializes the panel.
	 */
	abstract public void initialize();

	/**
	 * Removes all child components and releases the container.
	 */
	public void dispose() {
		this.removeAll();

		// After dispose, getContainer returns null and validation or display-string lookups fail.
		this.container = null;
	}

	public boolean validatePanel() {
		// Errors are always sent to the container, even when empty, so an earlier error list for
		// this grouping can be replaced.
		final boolean valid = performValidation();

		if (!valid) {
			displayErrors();
		}

		return valid;
	}

	/** Method called by the container when validating user input.
	 * This routine will call doValidation and send the error list
	 * to the container in a "named" grouping identified by getValidationErrorGrouping().
	 *  
	 * @return true if no errors
	 */
	public boolean performValidation() {
		final Vector errors = this.doValidation();

		//	We report all errors collectively.
		getContainer().errorNotify(errors, getValidationErrorGrouping());

		// A null result from doValidation counts as valid, as does an empty vector.
		return (errors == null || errors.isEmpty());
	}

	/** Method to force display of any validation errors. 
	 */
	public void displayErrors() {
		getContainer().popupValidationErrors();
	}

	/** Sets the name of the panel.
	 * 
	 * @param name of the panel
	 */
	public void setPanelName(final String name) {
		this.panelName = name;
	}

	/** Gets the name of the panel.
	 *
	 * @return name
	 */
	public String getPanelName() {
		return this.panelName;
	}

	/** Subclasses override this method.
	 * 
	 * @return vector of validation messages.
	 */
	protected Vector doValidation() {
		// Null means no errors; performValidation treats it like an empty vector.
		return null;
	}

	/** Subclasses override this method to form the grouping under which
	 * any errors are listed. Default is simply the panel name.
	 * 
	 * @return the grouping name of the errors
	 */
	protected String getValidationErrorGrouping() {
		return getPanelName();
	}

	/**
	 * @return the container
	 */
	public CZFWComponentContainer getContainer() {
		return this.container;
	}

	protected String getDisplayString(final String string) {
		return getContainer().getDisplayString(string);
	}

	/** The parent container, not necessarily the top container.
	 * 
	 */
	private CZFWComponentContainer container;
	private boolean isViewOnly;
	private String panelName = "";
}
