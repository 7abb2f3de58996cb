package com.dorvovan.zms.cz.framework.components;

/**
 * A group of components of which one can be selected, each representing a
 * value with a text to show that which the user sees and a key for that
 * text.
 */
public interface CZFWSingleSelectionGroupIfc{
    /**
     * Returns the selected text.  If none are selected, a null is returned.
     *
     * @return String representing the text selected.
     */
    public String getSelectedText();

    /**
     * Returns the selected value.  If none are selected, a null is returned.
     *
     * @return String representing the value selected
     */
    public String getSelectedValue();

    /**
     * Sets the selection to that text that matches the one passed.
     *
     * @param text String of the description to find and set as selected.
     */
    public void setTextAsSelected(String text);

    /**
     * Sets the selection to the entry whose value matches the one passed.
     *
     * @param value String of the value to find description and set
     * as selected.
     */
    public void setValueAsSelected(String value);
}
