/*
 * Pairs a label with the control it describes; the constructor stores both and the two getters
 * return them unchanged.
 */
package com.dorvovan.zms.cz.framework.components;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Wraps a display field consisting of a label-field combination.
 */

public class CZFWDisplayComponent
{
	/**
	 * These fields are package-private, so other classes in this package can read or reassign them
	 * without going through the getters.
	 */
	JLabel label;
	JComponent control;

    public CZFWDisplayComponent(JLabel label, JComponent control)
    {
        this.label = label;
        this.control = control;
    }

    public JLabel getLabel()
    {
        return label;
    }

    public JComponent getControl()
    {
        return control;
    }
}
