package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSActionData;
import com.dorvovan.zms.common.basics.ZDump;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Maps String object ids to ADSActionData holding the actions allowed on that object.
 */
public class ActionTable implements Serializable 
{
    public ActionTable()
    {
        actionTable = new Hashtable();
    }
    
    /**
     *Constructor with a Hashtable.  This Hashtable is the raw data with
     *the object ids as keys and ADSActionData as values.
     */
    public ActionTable(Hashtable actionTable) 
    {
        // Keeps the caller's table itself, so the caller and this ActionTable share it.
        this.actionTable = actionTable;
    }
    
    /**
     *Constructor with an ActionTable.  Used when cloning.
     */
    public ActionTable(ActionTable data)
    {
        //need to check for null
        Hashtable ht = data.getActionTable();
        if(ht != null)
        {
            // Values are cloned, so editing the copy's entries leaves the source untouched. A null
            // source table leaves actionTable null.
            actionTable = new Hashtable(ht.size() + 1, 1);
            String key = null;
            ADSActionData action = null;
            
            for (Enumeration en = ht.keys(); en.hasMoreElements(); )
            {
                key = (String)en.nextElement();
                action = (ADSActionData)ht.get(key);
                actionTable.put(key, action.clone());
            }
        }
    }
    
    /**
     *Adds a new entry to the ActionTable
     */
    public void addActionForObj(String objId, ADSActionData allowedActions)
    {
        // put replaces any existing entry, so addActionForObj and modifyActionForObj behave the
        // same.
        actionTable.put(objId, allowedActions);
    }
    
    /**
     *Gets the raw data of the ActionTable
     */
    public Hashtable getActionTable()
    {
        return actionTable;
    }
    
    /**
     *Modifies the entry in the action table for given object.
     */
    public void modifyActionForObj(String objId, ADSActionData allowedActions)
    {
        actionTable.put(objId, allowedActions);
    }
    
    /**
     *Deletes the entry in the action table for given object.
     */
    public void deleteActionForObj(String objId)
    {
        actionTable.remove(objId);
    }
    
    /**
     *Gets the action for given object.
     *@param objId The object who's ADSActionData object to be returned.
     *@return The ADSActionData for given object.  If there is no entry for given object, returns null.
     */
    public ADSActionData getActionForObj(String objId)
    {
        return (ADSActionData)actionTable.get(objId);
    }
    
    /**
     *Returns a new ActionTable consisting of the merge of this ActionTable and
     *parameter ActionTable
     */
    public ActionTable merge(ActionTable at)
    {
        String objKey = null;
        ADSActionData action = null;
        ADSActionData thisAction = null;
        ADSActionData newAction = null;
        ActionTable newActionTable = null;
        
        
        if (at != null)
        {
            // Object ids present in either table appear in the result.
            newActionTable = new ActionTable();
            
            //We want to go through the objects that the first Action table has
            for (Enumeration en = actionTable.keys(); en.hasMoreElements(); )
            {
                objKey = (String)en.nextElement();
                
                //Get the action of the parameter Action Table for current
                //object.
                action = at.getActionForObj(objKey);
                
                //If there is an entry for this object in the parameter
                //Action table, merge the two entries (actions) and use that
                //value in the new ActionTable.  Otherwise just use this
                //action.
                if(action != null)
                {
                    thisAction = (ADSActionData)actionTable.get(objKey);
                    newAction = thisAction.merge(action);
                    newActionTable.addActionForObj(objKey, newAction);
                }
                else //just use action of this ActionTable in new ActionTable
                {
                    // An unmatched entry is shared with this table, not cloned.
                    newActionTable.addActionForObj(objKey, (ADSActionData)actionTable.get(objKey));
                }
            }
            
            //Add the objects that only the parameter Action table has
            for (Enumeration en = at.getActionTable().keys(); en.hasMoreElements(); )
            {
                objKey = (String)en.nextElement();
                if (!actionTable.containsKey(objKey))
                {
                    newActionTable.addActionForObj(objKey, at.getActionForObj(objKey));
                }
            }
        }
        else //just use the data of this one
        {
            // With a null parameter, the result shares this table's Hashtable.
            newActionTable = new ActionTable(actionTable);
        }
        
        return newActionTable;
    }
    
    
    /**
     *Makes a default ActionTable:
     *not yet implemented
     */
    public void makeDefaultActionTable()
    {
        
    }
    
    /**
     *Returns the ActionTable as a String using ZDump.
     */
    public String toString()
    {
        return ZDump.toString(this);
    }
    
    public Object clone()
    {
        return new ActionTable(this);
    }
    
    public void finalize() throws Throwable
    {
        actionTable = null;
    }
    
    private Hashtable actionTable;
    
    static final long serialVersionUID = -7370810408039715087L;
}
