package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Abstract JMenuBar to provide most of the functionality to construct the Menubar.
 * It also maintains a list of the actions created.
 *
 */
public abstract class CZFWMenuBar extends JMenuBar {

    /**
     * Menu constants for the default case of File, Edit, etc.
     */
    public static final String FILE = CZRResBundle.getString(
											"properties.framework", "File");

    /** Menu constant for Edit */
    public static final String EDIT = CZRResBundle.getString(
										   "properties.framework", "Edit");

    /** Menu constant for View */
    public static final String VIEW = CZRResBundle.getString(
										   "properties.framework","View");

    /** Menu constant for Manage */
    public static final String MANAGE = CZRResBundle.getString(
										   "properties.framework","Manage");

    /** Menu constant for Map */
    public static final String MAP = CZRResBundle.getString(
							"properties.framework","Map");

    /** Menu constant for Tools */
    public static final String TOOLS = CZRResBundle.getString(
									    "properties.framework","Tools");

    /** Menu constant for Help */
    public static final String HELP = CZRResBundle.getString(
										   "properties.framework", "Help");

    /** Map of the menu objects. */
    protected HashMap menus = new HashMap();

    /** List of all actions in the menubar. */
    private ArrayList actionList = new ArrayList();

    /**
     * Constructor for MenuBar which sets up the menu's via calling the
     * abstract method addMenus()
     */
    public CZFWMenuBar() {

		// Runs before subclass field initialisers, so addMenus must not rely on fields that the
		// subclass initialises.
		addMenus();
    } // end constructor

	/**
	 * Initializes the MenuBar component.
	 *
	 * @param toolBar CZFWToolBar ready to be initialized.
	 */
    public abstract void initialize(CZFWToolBar toolBar);

    // Override the add method to let us access our menus
    // in other JMenuBar methods.
    public JMenu add(JMenu menu) {

		// Menus are keyed by their display text, which is localised; lookups must use the same
		// resource strings, such as FILE.
		menus.put(menu.getText(), menu);

		return super.add(menu);
    } // end add JMenu method

    /**
     * Retrieves the action manager for this user environment.
     *
     * @return CZFWActionManager for this user environment.
     */
    protected CZFWActionManager getActionManager() {

		// This returns null; subclasses that need a manager override it.
		return null;
    } // end getActionManager method

    /**
     * Adds the <code>CZFWAction</code> to the menu named
     * <code>menuName</code>.  Does nothing if there is no such menu.
     * The actionList maintains the list of all actions in the menubar.
     *
     * @param menuName          Name of the menu to add the <code>CZFWAction</code> to.
     * @param action            Action to add to the menu.
     */
    public void addAction(String menuName, CZFWAction action) {

		JMenu menu = getMenu(menuName);
		
		// A name that matches no menu drops the action silently, without recording it in
		// actionList.
		if(menu == null) return;

		menu.add(action);
		actionList.add(action);
		actionAdded(action);
    } // end addAction method

    /**
     * Invokes the add method of JMenu.
     */
    public void addMenu(String menuName, JMenu action) {

		JMenu menu = getMenu(menuName);

		if(menu == null) return;

		menu.add(action);
    } // end addMenu method

    /**
     * Invokes the JMenu add method
     *
     * @param parentMenu main
     * @param menu
     */
    public void addMenu(JMenu parentMenu, JMenu menu) {

		parentMenu.add(menu);
    } // end addMenu method

    /**
     * Invokes the add method of JMenu
     *
     * @param menu
     * @param action
     */
    public void addAction(JMenu menu, CZFWAction action) {

		menu.add(action);
		actionList.add(action);
		actionAdded(action);
    } // end addAction method
    
    /**
     * Get an <code>CZFWAction</code> For the specified type.
     * If no action matches, null is returned.
     *
     * @param actionFactoryType type of action to get.
     * @return CZFWAction from the action list.
     */
    public CZFWAction getAction(String actionFactoryType) {

		CZFWAction action = null;

		for (int i = 0; i < actionList.size(); i++) {
			action = (CZFWAction)actionList.get(i);

			if(action.getActionFactoryType().equals(actionFactoryType)) {
				return action;
			}
		}

		return null;
    } // end getAction method

    /**
     * Adds an existing action to the menubar's action list, but does not
     * add it into the menubar.
     *
     * @param menuName name of the menu for the action.
     * @param action instance of <code>CZFWAction</code>.
     */
    public void addToActionList(String menuName, CZFWAction action) {

		// menuName is ignored; the action is only recorded and announced.
		actionList.add(action);
		actionAdded(action);
    } // end addToActionList method

    /**
     * Adds menus to the menu bar, populates the menus or submenus
     * with their appropriate actions.  Abstract to be overridden
     * by child classes.
     */
    protected abstract void addMenus();

    /**
     * Adds a separator to the given menu.
     *
     * @param menuName Name of the menu from which to add a separator.
     */
    public void addSeparator(String menuName) {

		JMenu menu = getMenu(menuName);

		if(menu == null) return;

		menu.addSeparator();
    } // end addSeparator method

    /**
     * Called after an action is added to the action list.
     *
     * @param CZMAction action added to the menubar.
     */
    protected abstract void actionAdded(CZFWAction CZMAction);
  
    /**
     * Gets the internal JMenu.
     *
     * @param menuName Name of menu to get.
     * @return JMenu to retrieve.
     */
    protected JMenu getMenu(String menuName) {

		return (JMenu)menus.get(menuName);
    } // end getMenu method

} // end CZFWMenuBar class
