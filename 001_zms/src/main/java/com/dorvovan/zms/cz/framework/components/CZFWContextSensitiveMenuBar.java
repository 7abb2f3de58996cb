package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.actions.CZFWPopupMenuProvider;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWCacheListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRRefreshAction;
import com.dorvovan.zms.cz.resources.menus.CZRRefreshSubtreeAction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * Abstract menu bar implementation Adds action to the menu items Once the action has been added
 * has a Method for revalidating the status of the menu item based on the current context
 * 
 */

public abstract class CZFWContextSensitiveMenuBar extends CZFWMenuBar implements CZFWContextListener,
    CZFWPopupMenuProvider
{

    public CZFWContextSensitiveMenuBar()
    {
        // The refresh actions are created before the action manager, so the getters work even
        // before any action is added.
        initializeRefreshMenus();
        actionManager = new CZFWActionManager();

    }
    
    public void setFixedContext(String id, CZFWContext context)
    {
        // Unknown ids are ignored, so a fixed context for an action that is never added has no
        // effect.
        CZFWAction action = actionManager.findAction(id);
        if (action != null)
            action.setFixedContext(context);
    }
    
    /**
     * Validate the cumulative state of this menu bar based on the current selection data context.
     * 
     * @param context Selection to apply to this menu bar.
     */
    public void validate(CZFWContext context)
    {
    	// The context is kept, but nothing in this class reads it back.
    	currentContext = context;
        actionManager.validate(context);
  
    }
    
    public void revalidateActions()
    {
        actionManager.revalidateActions();
    }
    
    /**
     * Return the popup menu associated with this menu bar.
     * 
     * @return CZFWPopupMenu The popup menu for this menu bar. Controlled by the menu bar.
     */
    public CZFWPopupMenu getPopup()
    {
        return actionManager.getPopup();
    }
    
    public void setRefreshActionState(boolean state)
    {
        // While refreshing, global refresh is disabled; state true means a refresh is in progress.
        getRefreshGlobalAction().setEnabled(!state);
        getRefreshSubtreeAction().refreshing(state);
    }
    
    public void addCacheListener(CZFWCacheListener cacheListener)
    {
    	// Duplicates are not checked, so the same listener added twice is notified twice and needs
    	// two removals.
    	cacheListeners.add(cacheListener);
    }

    public void removeCacheListener(CZFWCacheListener cacheListener)
    {
    	cacheListeners.remove(cacheListener);
    }
    
    public void contextChanged(CZFWContextEvent event)
    {
        validate( event.getNewContext() );
    }
     
    // -------------------------------------------------
    // ~ Protected methods implementations
    // -------------------------------------------------
    
    protected void actionAdded(CZFWAction action)
    {
        actionManager.actionAdded(action);

    }
    
    protected CZRRefreshSubtreeAction getRefreshSubtreeAction()
    {
        return refreshSubtree;
    }

    protected CZRRefreshAction getRefreshGlobalAction() 
    { 
        return refreshGlobal; 
    }

    // -------------------------------------------------
    // ~ Private methods implementations
    // -------------------------------------------------

    private void initializeRefreshMenus()
    {
        CZRActionFactory factory = new CZRActionFactory();

        // These casts fail with ClassCastException if the factory returns another action type for
        // these ids.
        refreshGlobal = (CZRRefreshAction) factory.getAction("RefreshGlobal");

        refreshSubtree = (CZRRefreshSubtreeAction) factory.getAction("RefreshSubtree");
    }
    
    private void fireCacheEvent(boolean state)
    {
    	// Null entries in the list are skipped, not removed.
    	for (int i = 0; i < cacheListeners.size(); i++)
    	{
    		CZFWCacheListener cacheListener = (CZFWCacheListener)cacheListeners.get(i);
    		
    		if (cacheListener != null)
    			cacheListener.useCache(state);
    	}
    }
    
    public CZFWActionManager getActionManager() { return actionManager; }
    
   //  -------------------------------------------------
   //  ~ Data members
   //  -------------------------------------------------
   CZRRefreshAction refreshGlobal;

   CZRRefreshSubtreeAction refreshSubtree;

   /**
    * Localized labels are looked up once, when the class loads.
    */
   public static final String REFRESHGLOBAL = CZRResBundle.getString("properties.framework",
       "RefreshGlobal");

   public static final String REFRESHSUBTREE = CZRResBundle.getString("properties.framework",
       "RefreshSubtree");
   
   private ArrayList cacheListeners = new ArrayList();

   private HashMap actionList = new HashMap();

   protected CZFWActionManager actionManager;
   
   private CZFWContext currentContext = null;
   
}
