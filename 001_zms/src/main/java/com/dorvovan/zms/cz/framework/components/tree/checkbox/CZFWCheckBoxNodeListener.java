package com.dorvovan.zms.cz.framework.components.tree.checkbox;

/*
 * This defines the methods which are called when a CZFWCheckBoxNode selection changes
 */
public interface CZFWCheckBoxNodeListener {

    /**
     * Called once each time a node goes from unselected to selected.
     */
    public void nodeSelected(String name, Object data);

    /**
     * Called once each time a node goes from selected to unselected.
     */
    public void nodeUnselected(String name, Object data);

}
