package com.dorvovan.zms.cz.framework.context;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;

import java.util.ArrayList;

/**
 * This class implements all the operations needed to manage context events.
 */
public class CZFWContextMgr
{
    /**
     * Constructor.
     */
    public CZFWContextMgr()
    {
    }
    
    /**
     * Constructor.
     * @param viewport the viewport this context mgr is called on.
     */
    public CZFWContextMgr(CZAViewport viewport)
    {
        // This viewport is stamped onto every context fired through this manager.
        this.viewport = viewport;
    }
    
    /**
     * Method to set the action handler.  
     * Client calls this to intialize.
     * @param handler  Handler for this app.
     */
    public void setActionHandler(CZFWActionHandler handler)
    {
        actionHandler = handler;    
    }

    /**
     * Set the initial context. 
     * When a context change occurs, the current context is passed as the 
     * previous context of the event and the new context is sent as the 
     * new context.
     */
    public void setInitialContext(CZFWContext context)
    {
        // Replaces the current context without notifying listeners.
        currentContext = context;
    }

    /**
     * Accessor to the current context.
     * @return CZFWContext
     */
    public CZFWContext getContext()
    {
        return currentContext;
    }
    
    /**
     * Fire a context changed to all context listeners.
     */    
    public void fireContextChanged(CZFWContext newContext, CZFWContextListener originator)
    {
        // Event ids: 0 changed, 1 expanded, 2 pre-expanded, 3 right selected.
        fireContextEvent(0, newContext, originator);    
    }    

    /**
     * Fires a pre-expanded event to all listeners.
     * @param newContext  The context that was changed.
     */
    public void fireContextPreExpanded(CZFWContext newContext, CZFWContextListener originator)
    {
        fireContextEvent(2, newContext, originator);    
    }
    
    /**
     * Fires an expanded event to all listeners.
     * @param newContext  The context that was changed.
     */
    public void fireContextExpanded(CZFWContext newContext, CZFWContextListener originator)
    {
        fireContextEvent(1, newContext, originator);    
    }

    /**
     * Fires a right selection event to all listeners.
     * @param newContext  The context changed.
     */
    public void fireContextRightSelected(CZFWContext newContext, CZFWContextListener originator)
    {
        fireContextEvent(3, newContext, originator);    
    }
    
    /**
     * Add a context listener.
     * @param listener the listener to add.
     */
    public void addContextListener(CZFWContextListener listener)
    {
        listeners.add(listener);
    }
    
    /**
     * Remove a context listener.
     * @param listener to remove.
     */
    public void removeContextListener(CZFWContextListener listener)
    {
        listeners.remove(listener);
    }
    
    /**
     * Sends the context event out to all listeners.
     * @param id  Type event to send.
     * @param newContext  new context used in the event.
     */
    private void fireContextEvent(int id, CZFWContext newContext, CZFWContextListener originator)
    {
        CZFWContextListener l = null;
        // Viewport and action handler are written into the new context before listeners see it,
        // overwriting any values it had.
        newContext.setViewport(viewport);
        
        // The event carries the previous context, which is null until setInitialContext or a first
        // fire.
        CZFWContextEvent contextEvent = 
            new CZFWContextEvent(id, currentContext, newContext);
    
        newContext.setActionHandler(actionHandler);
        
        // notify every listener except the originator
        for (int i = 0; i < listeners.size(); i++)
        {
            l = (CZFWContextListener)listeners.get(i);
            
            // Skips the originator by identity so the sender is not notified of its own change; a
            // null originator notifies everyone.
            if (l != originator)
            {
                // Listeners are read by index during the loop, so adding or removing listeners
                // from a callback can skip or repeat one.
                l.contextChanged(contextEvent); 
            }           
        }
        
        // Set the current context.
        currentContext = newContext;  
    }
    
    /**
     * List of all the context listeners. 
     */   
    private ArrayList listeners = new ArrayList(3);
    
    /**
     * The current context. 
     */
    private CZFWContext       currentContext;
    
    /**
     * The action handler for this context mgr.
     */
    private CZFWActionHandler actionHandler;
    
    /**
     * The viewport of this context mgr.
     */
    private CZAViewport viewport;
}
