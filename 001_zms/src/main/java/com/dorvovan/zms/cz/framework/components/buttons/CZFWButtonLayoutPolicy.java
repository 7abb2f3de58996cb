package com.dorvovan.zms.cz.framework.components.buttons;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/** Base class for classes implement button set positioning.
 * Subclasses should implement concrete topology-specific layouts.
 *
 */
public abstract class CZFWButtonLayoutPolicy {
    /**
     * The Layout Policy will arrange the CZFWStandardButtonSet and the CZFWCustomButtonSet an a JPanel.
     */
    public abstract void layoutButtons(JPanel panel, CZFWStandardButtonSet stdButtonSet,CZFWCustomButtonSet cstButtonSet);

    /**
     * This collection is used to store a panel returned by the layout policy.
     * The collection of the panels will be added to the panel returned by the layout policy.
     * @see CZFWButtonPanel
     * @see JPanel
     */
    protected Vector components;

    /**
     * This should retrieve to the user the collection of the components added in layout Buttons.
     * @param c The collection returned by this method.
     * @see JComponent
     */
    public void getViewComponents(Vector c) {
        // A null target is ignored rather than rejected.
        if (c == null) {
            return;
        }
        // Requires layoutButtons to have filled components first; elements are appended in their
        // stored order.
        Enumeration e = components.elements();
        while (e.hasMoreElements()) {
            c.addElement(e.nextElement());
        }
    }
}
