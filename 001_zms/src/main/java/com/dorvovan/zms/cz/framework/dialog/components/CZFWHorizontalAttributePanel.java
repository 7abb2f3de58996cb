package com.dorvovan.zms.cz.framework.dialog.components;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * <CODE>CZFWHorizontalAttributePanel</CODE> would be extended by a user to produce
 * a custom component that lists one or more attributes in a single row.
 */
public abstract class CZFWHorizontalAttributePanel extends CZFWAttributePanel {
	public CZFWHorizontalAttributePanel(final CZFWComponentContainer container) {
		super(container);

		setLayout();
	}

	public CZFWHorizontalAttributePanel(final CZFWComponentContainer container, final String name) {
		super(container, name);

		setLayout();
	}

	/**
	 * This method will add an attribute to the list of generated attributes
	 * and place its label and component in the panel.
	 * 
	 * @param attr
	 *            <CODE>CZFWBaseAttribute</CODE> and "add" it to the attribute list.
	 */
	protected void add(final CZFWBaseAttribute attr) {
		// Caps the component at its preferred size so the X-axis box layout does not stretch it to
		// fill the row.
		attr.getPanelComponent().setMaximumSize(attr.getPanelComponent().getPreferredSize());
		// Registers the attribute first so read-only and table settings apply before its component
		// is placed.
		super.add(attr); // Add Attribute to list...
		add(attr.getAttributeLabel());
		add(Box.createRigidArea(INTRA_ATTR_GAP));
		add(attr.getPanelComponent());
	}

	protected void addSpace(final int width) {
		add(Box.createRigidArea(new Dimension(width, 0)));
	}

	/**
	 * Call after the last attribute; trailing glue pushes the row to the left edge.
	 */
	protected void addingComplete() {
		add(Box.createHorizontalGlue());
	}

	/**
	 * Not used by add, which only places the smaller label-to-component gap.
	 */
	private static final Dimension INTER_ATTR_GAP = new Dimension(7, 0);
	private static final Dimension INTRA_ATTR_GAP = new Dimension(3, 0);

	protected void setLayout() {
		//
		//	Add the attributes in a horizontal box layout.
		//
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

}
