package com.dorvovan.zms.cz.service.utils;

import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Vector;

/**
 * This class has one hierarchy model instance that stores the following list:
 * <UL>
 *     <LI>the original list
 *     <LI>a list modified by the user
 *     <LI>a list added by a user
 *     <LI>a list deleted by a user
 * </UL>
 * We will support the following:
 * <UL>  
 *     <LI>Add object(s) to a list
 *     <LI>Get object(s) from a list
 *     <LI>Clear all lists
 * </UL>
 * 
 */
public class CZSAddModDeleteList
{
    /**
     * The "ADD" value differs in case from the others, and keys are compared with equals, so
     * callers must use these constants.
     */
    public final static String ADD = "ADD";
    public final static String MODIFY = "Modify";
    public final static String DELETE = "Delete";
    public final static String ORIGINAL = "Original";
 
    /**
     * Constructor.
     */    
    public CZSAddModDeleteList()
    { 
    }    

    /**
     * Add an object to the given list determined by the actionKey provided
     * @param actionKey  The list that the object should be added to
     * @param obj  The object that is to be added
     */
    public void addObject(String actionKey, Object obj)
    {
        // Duplicates are kept as given; the derived lists are filtered on read by getItems.
        model.addChild(actionKey, obj);
    }
    
    /**
     * Get a list of objects for the provided actionKey
     * @param actionKey  The list from which to get the objects from
     * @return  The list of items based on the actionKey
     */
    public Vector getItems(String actionKey)
    {
        Vector vec = new Vector();
        
        // An unknown key returns an empty Vector, while ORIGINAL returns what the model gives
        // back, which may be null if nothing was added.
        if (actionKey.equals(ORIGINAL))
        {
            vec = getList(actionKey);
        }
        else if (actionKey.equals(MODIFY))
        {
            vec = getReallyModified();
        }
        else if (actionKey.equals(ADD))
        {
            vec = getReallyAdded();
        }
        else if (actionKey.equals(DELETE))
        {
            vec = getReallyDeleted();
        }
        
        return vec;
    }
    
    /**
     * Clear out all of the items that have been added by calling addObject()
     */
    public void clearItems()
    {
        // The ORIGINAL list is removed too, so items that are re-added later are all treated as
        // new.
        model.remove(ORIGINAL);
        model.remove(MODIFY);
        model.remove(ADD);
        model.remove(DELETE);
    }
    
    /////////////////////////////// PRIVATE METHODS /////////////////////////////////////
    
    /**
     * Construct the list that has all items that really are modified.  That is, an item
     * that has been deleted would not come out as modified.  Thus, the 
     * list is constructed by a list of (modified objects E original objects) - 
     * (deleted items) <br>
     *       Note that E is the set intersection operator
     * @return  See above
     * @see CZSAddModDeleteList#getReallyAdded
     * @see CZSAddModDeleteList#getReallyDeleted
     */
    private Vector getReallyModified()
    {   
        Vector reallyModifiedList = new Vector();
        Vector modifiedList = getList(MODIFY);  

        if (modifiedList == null)
        {
            return reallyModifiedList;
        }

        for (int i = 0; i < modifiedList.size(); i++)
        {
            Object o = modifiedList.get(i);

            // An item is modified only if it was in the original list and has not been deleted.
            if (!inList(ORIGINAL, o) || inList(DELETE, o))
            {
                continue;
            }

            reallyModifiedList.add(o);
        }
        
        return reallyModifiedList;
    }
    
    /**
     * Construct the list that has all items are really added.  That is, items that have
     * been deleted or were in the original list are not really added.  Thus, the list is
     * constructed by a list of (added items) - (deleted items) - (original items)
     * @return  See above
     * @see CZSAddModDeleteList#getReallyModified
     * @see CZSAddModDeleteList#getReallyDeleted
     */
    private Vector getReallyAdded()
    {
        Vector reallyAddedList = new Vector();
        Vector addedList = getList(ADD);


        if (addedList == null)
        {
            return reallyAddedList;
        }

        for (int i = 0; i < addedList.size(); i++)
        {
            Object o = addedList.get(i);

            // Deleting an added item cancels the add, and adding an item that was in the original
            // list is not counted as an add.
            if (inList(DELETE, o) || inList(ORIGINAL, o))
            {
                continue;
            }

            reallyAddedList.add(o);
        }
        
        return reallyAddedList;
    }

    /**
     * This method checks if the given objet is in the list pointed by the actionKey.
     * Note that it checks by the Object equals(), which compares by address, so it 
     *  is incumbent on the user to implement an equals method in the appropriate
     *  objects for this to work properly.
     * @param actionKey: The list to check in  
     * @param obj  The object to check for if it is in the list
     * @return  True if obj is in the list, false otherwise
     */
    private boolean inList(String actionKey, Object obj)
    {
        boolean found = false;
        
        if (getList(actionKey) != null)
        {
            // Membership uses contains, which relies on equals; with the default equals, only the
            // very same instance matches.
            if (getList(actionKey).contains(obj))
            {
                found = true;
            }
        }
        return found;
    }
    
    /**
     * Construct the list that has all items are really deleted.  That is only those
     * items that were part of the original list are added to the list.  Newly added
     * items that are deleted are simply thrown out and are not added to the list.
     * Thus, the list is constructed
     * by a list of deleted items E original items
     * @return  See above
     * @see CZSAddModDeleteList#getReallyModified
     * @see CZSAddModDeleteList#getReallyAdded
     */
    private Vector getReallyDeleted()
    {
        Vector reallyDeletedList = new Vector();
        Vector deletedList = getList(DELETE);

        if (deletedList == null)
        {
            return reallyDeletedList;
        }

        for (int i = 0; i < deletedList.size(); i++)
        {
            Object o = deletedList.get(i);

            // Deleting an item that exists only in the added list is dropped, because it never
            // existed originally.
            if(!inList(ORIGINAL, o))
            {
                continue;
            }
            
            reallyDeletedList.add(o);
        }
        
        return reallyDeletedList;
    }
    
    /**
     * Method convenience for getting items out of the list
     * @param key  The list into which to retrieve the items.
     * @return  The list of objects
     */
    private Vector getList(String key)
    {
        return model.getChildren(key);
    }
    
    private CZFWHierarchy model=new CZFWHierarchy();
}
