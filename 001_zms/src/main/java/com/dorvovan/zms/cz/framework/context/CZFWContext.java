package com.dorvovan.zms.cz.framework.context;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The context object that contains the current selections.
 */
public class CZFWContext
{
    /**
     * Constructor for the context object.
     */
    public CZFWContext()
    {            
    }

    /**
     * Constructor for the object.
     * @param firstItem
     */
    public CZFWContext(CZFWBaseObject firstItem)
    {
        // A null item is stored as a selection, and later type checks will then throw.
        addSelection(firstItem);
    }
    
    /**
     * Returns the first object in the list of selections.
     * @return CZFWBaseObject
     */
    public CZFWBaseObject getFirst()
    {
        // Throws IndexOutOfBoundsException when there are no selections.
        return getSelection(0);
    }

    /**
     * Adds a selection to the context
     * @param selection
     */
    public void addSelection(CZFWBaseObject selection)
    {
        // Duplicates are allowed, so the same object can count more than once.
        selections.add(selection);        
    }
    
    /**
     * Removes a selection from the context
     * @param selection
     */
    public void removeSelection(CZFWBaseObject selection)
    {
        // Removes only the first equal entry when duplicates exist.
        selections.remove(selection);        
    }

    /**
     * Clears the list of selections.
     */
    public void clearSelections()
    {
        selections.clear();        
    }

    /**
     * Returns the particular selection at the given index.
     * @param index       Index of the selection to return
     * @return CZFWBaseObject
     */
    public CZFWBaseObject getSelection(int index)
    {
        return (CZFWBaseObject)selections.get(index);
    }
    
    /**
     * Returns the list of selections that are in the context object.
     */
    public List getSelections()
    {
        // Returns the live list, so callers' changes alter this context directly.
        return selections;
    }
    
    /**
     * Method to set the action handler.
     * Client calls this to initialize. 
     * @param handler  The handler for this context
     */
    public void setActionHandler(CZFWActionHandler handler)
    {
        actionHandler = handler;    
    }
    
    /**
     * Returns the action handler.
     * @return CZFWActionHandler
     */
    public CZFWActionHandler getActionHandler()
    {
        return actionHandler;
    }

    /**
     * Returns whether this selection list is empty.
     * @return boolean   True if this selection list is empty, and false otherwise
     */
    public boolean isEmpty()
    {
        return getSelections().size() == 0; 
    }
    
    /**
     * Only one item is in the context.
     * @return true if there is only one item.
     */
    public boolean isSingleItem()
    {
    	return (getItemCount() == 1);
    }

    /**
     * Returns the count of items in the context.
     * @return int
     */
    public int getItemCount()
    {
        return getSelections().size();
    }
   
    /**
     * Returns whether every element of this selection list is an instance
     * @return boolean     True iff every element of this selection list is an instance
     */
    public boolean containsOnlyInstances()
    {
        // An empty selection returns true here, unlike the containsOnly type checks, which return
        // false.
        for (int i = 0; i < selections.size(); i++)
        {
            if(getSelection(i).isInstance() == false)
            {        
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns whether every element of this selection list is of the given type
     * @param classType the type to check for
     * @return boolean Whether every element of this selection list is of the given type
     */
    public boolean containsOnlyTypes(String classType)
    {
        String[] types = { classType };
        
        return containsOnlyTypes(types);
    }
    
    /**
     * Returns whether every element of this selection list is of the given superType
     * @param classType the super type to check for
     * @return boolean Whether every element of this selection list is of the given type
     */
    public boolean containsOnlySuperTypes(String classType)
    {
        String[] types = { classType };
        
        return containsOnlySuperTypes(types);
    }
    
    /**
     * Checks if the context contains only items of the given graphics 
     * type.
     * @param classType  The classType to check for
     * @return boolean
    */
    public boolean containsOnlyGraphicsTypes(String classType)
    {
        // A null type returns false here; the single-type ordinary and super type variants wrap
        // null in an array instead.
        if(classType == null)
        {
            return false;
        }
        
        String[] types = { classType };        
        return containsOnlyGraphicsTypes(types);
    }
    
    /**
     * Returns true when the items in the context are the same
     * as the passed in types. If the context has different types
     * of objects, then false is returned.
     * @param classType   An array of root types
     * @return boolean
    */
    public boolean containsOnlyTypes(String[] classType)
    {   
        // Null or empty type lists and an empty selection give false, so "only" means at least one
        // item and all match.
        if(classType == null || classType.length == 0)
        {
            return false;
        }
        
        if(isEmpty())
        {
            return false;
        }
        
        for (int i = 0; i < selections.size(); i++)
        {
            CZFWBaseObject item = getSelection(i);
            boolean match = false;
            
            for(int ii = 0; ii < classType.length; ii++)
            {                                            
                // Every item must match one of the types; for items A and B and types {A}, the
                // result is false.
                if(item.getObjectType().equals(classType[ii]))
                {
                    match = true;
                    break;
                }
            }
            
            if(match == false)
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns true when the items in the context are the same
     * as the passed in types. If the context has different types
     * of objects, then false is returned.
     * @param classType The graphics types to check
     * @return boolean
    */
    public boolean containsOnlyGraphicsTypes(String[] classType)
    {        
        // A null array throws NullPointerException here, since only emptiness of the selection is
        // checked.
        if(isEmpty())
        {
            return false;
        }
        
        for (int i = 0; i < selections.size(); i++)
        {
            CZFWBaseObject item = getSelection(i);
            boolean match = false;
            
            for(int ii = 0; ii < classType.length; ii++)
            {                            
                // An item with a null graphics type throws here.
                if(item.getGraphicsType().equals(classType[ii]))
                {
                    match = true;
                    break;
                }
            }
            
            if(match == false)
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns true when the items in the context are the same
     * as the passed in superTypes. If the context has different superTypes
     * of objects, then false is returned.
     * @param classType
     * @return boolean
    */ 
    public boolean containsOnlySuperTypes(String[] classType)
    {
        if(isEmpty())
        {
            return false;
        }
        
        for (int i = 0; i < selections.size(); i++)
        {
            CZFWBaseObject item = getSelection(i);
            boolean match = false;
            
            for(int ii = 0; ii < classType.length; ii++)
            {                            
                // Compared by the item's super type; an item with a null super type throws.
                if(item.getSuperType().equals(classType[ii]))
                {
                    match = true;
                    break;
                }
            }
            
            if(match == false)
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
    * A method that returns true if the contents contain 
    * all the same objectType class. If the selection is empty
    * a true value is returned.
    */
    public boolean containsSameType()
    {
        // Empty counts as same type, the opposite of the containsOnly checks.
        if(isEmpty())
        {
            return true;
        }
        
        // Compares against getType of the first item, while containsOnlyTypes matches
        // getObjectType, so the two must agree for this to hold.
        return containsOnlyTypes(getFirst().getType());
    }
    
    /**
    * A method that returns true if the contents contain 
    * all the same objectType super classes. If the selection is empty
    * a true value is returned.
    */
    public boolean containsSameSuperType()
    {
        if(isEmpty())
        {
            return true;
        }
        
        return containsOnlySuperTypes(getFirst().getSuperType());
    }

    /**
     * Returns true if all the selection shares the same parent.
     */
    public boolean isParentCommon()
    {
        // Empty counts as no common parent.
        if(isEmpty())
        {
            return false;
        }
        
        CZFWBaseObject item  = getSelection(0);                        
        // The first selection must have a parent instance with a non-null type and subtype, or
        // this throws.
        String   type        = item.getParentInstance().getObjectType();
        String   subtype     = item.getParentInstance().getSubtype();
        int      id          = item.getParentInstance().getId();
        
        // Parents match when object type, subtype and id are all equal, not by reference.
        for(int i = 1; i < selections.size(); i++)
        {
            item = getSelection(i);
            
            if((type.equals(item.getParentInstance().getObjectType()) == false) || 
               (subtype.equals(item.getParentInstance().getSubtype()) == false) ||
               (id != item.getParentInstance().getId()))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns the parent object of the first selection, or null if the selection list is empty
     */
    public CZFWBaseObject getParentObject()
    {
        if(isEmpty())
        {
            return null;
        }
        
        return getSelection(0).getParentInstance();
    }
    
    /**
     * Returns the container of the first selection, or null if the selection list is empty
     */
    public CZFWBaseObject getContainer()
    {
        if(isEmpty())
        {
            return null;
        }
        
        return getSelection(0).getNonInstance();
    }
    
    /**
     * Set the viewport. This is used in the context so the 
     * context menu may access the viewport
     * @param viewport
     */
    public void setViewport(CZAViewport viewport)
    {
        this.viewport = viewport;
    }
    
    /**
     * Returns the viewport for this app.
     * @return CZAViewport
     */
    public CZAViewport getViewport()
    {
        return viewport;
    }
    
    /**
     * Sets the location of the context.
     * @param popupLocation
     */
    public void setPopupLocation(CZFWLocation popupLocation)
    {
        this.popupLocation = popupLocation;
    }
    
    /**
     * Returns the location of the context.
     * @return CZFWLocation
     */
    public CZFWLocation getPopupLocation()
    {
        return popupLocation;
    }
    
    private List                   selections    = new ArrayList();
    private CZFWActionHandler      actionHandler;
    private CZAViewport            viewport      ;
    
    /**
     * The popup location of the context.
     */
    private CZFWLocation           popupLocation = null;
    
}
