package com.dorvovan.zms.cz.framework.components;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * CZFWDualModeButton is a subclass of JButton that stores two different states of enablement,
 * allowing actions and user input to control the object and global and local policies to
 * re-enable the object.
 *
 * @see     javax.swing.JButton
 */
public class CZFWDualModeButton extends JButton
{
    /**
     * Constructs an <CODE>JButton</CODE> with no set text or icon.
     */
    public CZFWDualModeButton()
    {
        super();
    }

    /**
     * Constructs an <CODE>JButton</CODE> with an icon.
     * 
     * @param icon The Icon image to display on the button
     */
    public CZFWDualModeButton(Icon icon)
    {
        super(icon);
    }

    /**
     * Constructs an <CODE>JButton</CODE> with text.
     * 
     * @param text The text of the button
     */
    public CZFWDualModeButton(String text)
    {
        super(text);
    }

    /**
     * Constructs an <CODE>JButton</CODE> with the specified Action used to
     * set the text, Icon, enabled state etc. The button will also
     * have property change listener added to the Action so that the button's
     * appearance can be changed as the Action changes.
     * 
     * @param a The action used to specify the new button
     */
    public CZFWDualModeButton(Action a)
    {
        super(a);
        // super(a) recorded the action's state through setEnabled, but the field initialiser
        // below then reset it to true; take it again from the button.
        enabled = isEnabled();
    }

    /**
     * Constructs an <CODE>JButton</CODE> with initial text and an icon.
     *
     * @param text The text of the button
     * @param icon The Icon image to display on the button
     */
    public CZFWDualModeButton(String text, Icon icon)
    {
        super(text, icon);
    }

    /**
     * Sets the enabled state of the button. The button may not necessarily
     * be enabled if temporary disablement has been set - the actual tracked state
     * of <CODE>enabled</CODE> will be updated however.
     * 
     * @param   flag true or false state
     */
    public void setEnabled(boolean flag)
    {
        // The requested state is always recorded, so clearing temporary disablement later restores
        // it.
        enabled = flag;

        // While temporarily disabled, the button stays disabled on screen whatever is requested.
        if (isTemporarilyDisabled() == false)
            super.setEnabled(flag);
    }

    /**
     * Sets temporary disablement of a button.
     * 
     * @param   flag Whether the button is temporarily disabled.
     */
    public void setTemporarilyDisabled(boolean flag)
    {
        // Temporary disablement overrides the recorded state; clearing it re-applies the last
        // value passed to setEnabled.
        tempDisabled = flag;
        if (flag)
            super.setEnabled(false);
        else
            super.setEnabled(enabled);
    }

    /**
     * Queries the temporary disablement state of this button.
     * 
     * @return Whether the button is temporarily disabled.
     */
    public boolean isTemporarilyDisabled()
    {
        return tempDisabled;
    }

    // -------------------------------------------------
    // ~ Private attributes
    // -------------------------------------------------
    /** Tracked enablement status */
    private boolean enabled = true;

    /** Temporary disablement status */
    private boolean tempDisabled = false;
}
