package com.dorvovan.zms.cz.framework.components;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Used to validate menus and their contained actions.  Removes
 * menu items if they are invalid.
 *
 */
public class CZFWMenuValidator {

    /**
     * Validates a menu, removing actions that are invalid.
     * If there are no actions in the menu, the menu is invisible.
     * Some empty separators may remain if some but not all submenus
     * became empty.
     *
     * @param menu JMenu to validate.
     */
    public static void validateMenu(JMenu menu) {
		
		// Takes a snapshot of the components and count before the loop, so removals inside the
		// loop do not shift the indices.
		Component[] components = menu.getPopupMenu().getComponents();
		int size = menu.getPopupMenu().getComponentCount();
		JMenu pullright;
		CZFWAction action;
		Component comp;
		for (int i = 0; i < size; i++) {
			comp = components[i];
			// If we have a NON-leaf menu default to visibility.
			// Need to make sure that the menu has components in it.
			if (comp instanceof JMenu) {
				pullright = (JMenu) comp;
				// Validates submenus first, so a submenu emptied by validation is itself removed
				// here.
				validateMenu(pullright);
				// If the pullright contains anything, still keep it otherwise remove it.
				if (pullright.getItemCount() == 0) {
		    		menu.remove(pullright);
		    		} // end isEmpty
			} else if (comp instanceof AbstractButton) {
				// Any action on a menu button is assumed to be a CZFWAction; any other type throws
				// ClassCastException.
				action = (CZFWAction) ((AbstractButton) comp).getAction();
				if (action != null && action.needsUserValidation()) {
		    		boolean valid = action.validateForUser();
		    		if (!valid) {
						menu.getPopupMenu().remove(comp);
		    		}
				}
			}
		}

		// Remove any extra separators
		removeExtraSeparators(menu);

		// A menu left with nothing in it is hidden rather than shown empty.
		if (menu.getPopupMenu().getComponentCount() == 0) {
			menu.setVisible(false);
		}
    } // end validateMenu method

    /**
     * This is for any type of menu/popup menu used in the application
     *
     * @param menu JPopupMenu requiring separators to be removed
     */
    public static void removeExtraSeparators(JPopupMenu menu) {

	boolean alreadySeparator = false;

	Component[] components = menu.getComponents();
	int size = menu.getComponentCount();

	// Remove a separator from the first position if there is one
	if (size > 0 && components[0] instanceof JPopupMenu.Separator) {
	    menu.remove(components[0]);
	}

	Component comp=null;
	size = menu.getComponentCount();
	// Snapshots the components again after the removal above, so the indices match the current
	// menu.
	Component[] comps = menu.getComponents();

	for (int i = 0; i < size; i++) {
	    comp = comps[i];
	    if (comp instanceof JPopupMenu.Separator) {
		// Keeps the first separator of a run and removes the rest; for example, item, sep, sep,
		// item leaves one separator.
		if (alreadySeparator) {
		    menu.remove(comp);
		}
		alreadySeparator = true;
	    }
	    else {
		alreadySeparator = false;
	    }
	}
	// A separator in last place is removed, so the menu never ends with one.
	if (alreadySeparator) {
	    menu.remove(comp);
	}
    } // end removeExtraSeparators method

    /**
     * Removes extra separators from the menu.  Will remove a separator
     * as the first item in the menu, separators directly following
     * another separator, and a separator as the last item.
     *
     * @param menu JMenu whose separators are to be cleaned up.
     */
    public static void removeExtraSeparators(JMenu menu) {

		removeExtraSeparators(menu.getPopupMenu());
    } // end removeExtraSeparators method

} // end CZFWMenuValidator class
