package com.dorvovan.zms.cz.framework.console;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.console.menus.CZRClearAction;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.resources.menus.CZRHelpAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class CZFWConsoleMenuBar extends CZFWMenuBar
{
    /** 
     * The label of the edit menu.
     */
    public static final String EDIT =  
        CZRResBundle.getString("properties.framework", "Edit");

    /**
     * The toolbar associated with the menu bar.
     */
    private CZFWToolBar toolBar;    
    
    /**
     * The console the menu bar is added to.
     */
    private CZFWConsoleItf console;
    
    /**
     * Constructor for the console menu bar.
     * @param owner
     */
    public CZFWConsoleMenuBar(CZFWConsoleItf owner)
    {
        super();
      
        console = owner;
    }
   
    /**
     * Initialize the menu bar.
     * @param toolBar the controller tool bar this menu bar is added to.
     */
    public void initialize(CZFWToolBar toolBar)
    {
        this.toolBar = toolBar;
        
        // add the file menu.
        initializeFileMenus(toolBar);

        // add the help menu.
        initializeHelpMenus(toolBar);
    }
    
    /**
     * Method for creating the file menu and the menu items.
     * @param toolbar
     */    
    public void initializeFileMenus (CZFWToolBar toolbar)
    {
        // add the edit menu.
        JMenu edit = new JMenu(EDIT);
        // The edit menu is placed via the FILE key, which addMenus creates; it must have run
        // before this call.
        addMenu(FILE, edit);

        // setup the properties for the file menu items
        ImageIcon icon   = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "clear-screen.gif");
        String name      = CZRResBundle.getString("properties.framework", "Clear");
        String tooltip   = CZRResBundle.getString("properties.framework", "ClearConsoleTooltip");            
   

        // The same action backs both the menu item and the tool bar button.
        CZFWAction clearMenu = new CZRClearAction(name, icon, tooltip);
        addAction(edit, clearMenu);
        toolbar.add(clearMenu.getToolbarButton());
        
        // The separator goes after the clear button on the tool bar and before the close item in
        // the menu.
        toolbar.addSeparator();
        addSeparator(FILE);

        // Close is added last so it sits below the separator in the file menu.
        addCloseMenu();
    }
    
    /**
     * Method for creating the help menu and the menu items.
     * @param toolbar the tool bar the menu bar is added to.
     */    
    public void initializeHelpMenus (CZFWToolBar toolbar)
    {
        // setup the properties for the help menu items
        ImageIcon icon    = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "help.gif");
        String name       = CZRResBundle.getString("properties.framework", "Topics");
        String tooltip    = CZRResBundle.getString("properties.framework", "TopicsTooltip");

        // create the help action.
    	CZFWAction helpAction = new CZRHelpAction(name, icon, tooltip, "Console"); 
           
        // The help action is shared by the help menu and the tool bar button.
        addAction(HELP, helpAction);    
        toolbar.add(helpAction.getToolbarButton());    
    }         
    
    /**
     * Adds the File and Help menus
     */
    protected void addMenus()
    {
        // add the file and help menus
        add(new JMenu(FILE));
        // Menus are created empty; initialize fills them, so addMenus must run before initialize.
        add(new JMenu(HELP));
    }

    /**
     * Called when Close is chosen; forwards to the console.
     */
    protected void closeWasChosen()
    {
        // Forwards to the owner passed to the constructor; a null owner throws here.
        console.closeWasChosen();
    }

    /**
     * Implements the method from the CZFWMenuBar for when an action is added.
     * No functionality needed here. 
     * @param menuAction
     */
    protected void actionAdded(CZFWAction menuAction)
    {
    }
    
    /**
     * Method for adding the Close Menu.
     */
    private void addCloseMenu()
	{
		// Close is a plain menu item with no tool bar button, unlike Clear and Help.
		String CLOSE =  
			CZRResBundle.getString("properties.framework", "Close");

		JMenuItem close = new JMenuItem(CLOSE);
		getMenu(FILE).add(close);
	
		// listener
		close.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					closeWasChosen(); 
				}
			}
		);
	}

}
