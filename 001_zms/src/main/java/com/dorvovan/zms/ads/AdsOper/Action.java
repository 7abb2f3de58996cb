package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.common.basics.ZDump;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds per-request-type permissions: keys are Integer ZMS Request Type codes and values are
 * Boolean flags that say whether the type is allowed.
 */
public class Action implements Serializable
{
    /**
     *Constructor.  Allows every known ZMS Request Type.
     */
    public Action() 
    {
        actionList = new Hashtable();
        
        // Every type in the list starts as allowed, so a fresh Action permits everything until
        // entries are set to false.
        Vector types = ZMSRequestTypes.getTypeList();
        Integer i = null;
        Boolean allowed = new Boolean(true);
        
        for (Enumeration en = types.elements(); en.hasMoreElements(); )
        {
            i = (Integer)en.nextElement();
            actionList.put(i, allowed);
        }
    }
    
    /**
     *Constructor with an Action.  Used when cloning.
     */
    public Action(Action data)
    {
        //need to check for null
        Hashtable ht = data.getActionList();
        // If the source has no table, actionList stays null and every later lookup on the copy
        // throws NullPointerException.
        if(ht != null)
        {
            // Capacity of size+1 with load factor 1 lets the copy hold every entry without
            // rehashing. The Boolean values are immutable, so sharing them does not couple the two
            // Actions.
            actionList = new Hashtable(ht.size() + 1, 1);
            Integer key = null;
            Boolean action = null;
            
            for (Enumeration en = ht.keys(); en.hasMoreElements(); )
            {
                key = (Integer)en.nextElement();
                action = (Boolean)ht.get(key);
                actionList.put(key, action);
            }
        }
    }
    
    /**
     *Constructor with a Hashtable.  This Hashtable is the raw data with
     *the ZMS Request Types as keys and booleans as values.
     */
    public Action(Hashtable actionList) 
    {
        // Stores the given table itself, so changes made through either reference are seen by
        // both.
        this.actionList = actionList;
    }
    
    /**
     *Returns the Action's raw data -the Hashtable- which consists of a Integer
     *key for the values ZMS Request Type, which is found in the ZMSRequestTypes 
     *class, and a Boolean telling if this request is allowed or not.
     */
    public Hashtable getActionList() 
    {
        return actionList;
    }
    
    /**
     *This method provides a nicer interface to query the Action.  The int passed 
     *in is a value which corresponds to a ZMS_REQ_TYPE, and this method tells
     *true if this operator (the operator who this Action is specified for) 
     *is allowed to perform this action, which is essentially a ZMS_REQ_TYPE.
     *@param actionCode int representing a ZMS Request Type.
     */
    public boolean canDoAction(int actionCode) 
    {
        return canDoAction(new Integer(actionCode));
    }
    
    /**
     *This method provides a nicer interface to query the Action.  The Integer
     *passed in is a value which corresponds to a ZMS_REQ_TYPE, and this method
     *tells true if this operator (the operator who this Action is specified for)
     *is allowed to perform this action, which is essentially a ZMS_REQ_TYPE.
     *@param actionCode Integer representing a ZMS Request Type.
     */
    public boolean canDoAction(Integer actionCode) 
    {
        // A code with no entry gives null here, and the unboxing then throws NullPointerException.
        // Callers must only ask about codes that are in the table.
        Boolean b = (Boolean)actionList.get(actionCode);
        
        return b.booleanValue();
    }
    
    /**
     *Returns a Boolean for the ZMS Request Type
     *@param actionCode Integer representing a ZMS Request Type.
     */
    public Boolean getAction(Integer actionCode)
    {
        // Unlike canDoAction, this returns null for a code that has no entry.
        return (Boolean)actionList.get(actionCode);
    }
    
    /**
     *Allows setting of the Action, where the int actionCode is a ZMS Request 
     *Type (hence representing an action), and the boolean states whether 
     *the Operator who will have this Action will be able to perform it.
     */
    public void setAction(int actionCode, boolean value) 
    {
        setAction(new Integer(actionCode), value);
    }
    
    /**
     *Allows setting of the Action, where the Integer actionCode is a ZMS 
     *Request Type (hence representing an action), and the boolean states 
     *whether the Operator who will have this Action will be able to perform 
     *it.
     */
    public void setAction(Integer actionCode, boolean value) 
    {
        actionList.put(actionCode, new Boolean(value));
    }
    
    /**
     *Returns a new Action consisting of the merge of this Action and 
     *parameter Action.  A ZMS Request Type of this Action is allowed in the
     *result if either Action allows it.
     */
    public Action merge(Action action) 
    {
        Action newAction = null;
        
        if (action != null)
        {
            // The result starts from the default constructor, so types that are not keys of this
            // Action stay allowed in the merge.
            newAction = new Action();
            Integer i = null;
            boolean actionCode1 = false;
            boolean actionCode2 = false;
            
            for (Enumeration en = actionList.keys(); en.hasMoreElements(); )
            {
                i = (Integer)en.nextElement();
                // Every key of this Action must also exist in the parameter Action, or canDoAction
                // throws NullPointerException.
                actionCode1 = action.canDoAction(i);
                actionCode2 = canDoAction(i);
                newAction.setAction(i, (actionCode1 || actionCode2));
            }
        }
        else //just use the data of this one
        {
            // With a null parameter, the result shares this Action's table rather than copying it.
            newAction = new Action(actionList);
        }
        return newAction;
    }
    
    
    /**
     *Returns the Action as a String using ZDump.
     */
    public String toString() 
    {
        return ZDump.toString(this);
    }
    
    public Object clone()
    {
        return new Action(this);
    }
    
    public void finalize() throws Throwable
    {
        actionList = null;
    }
    
    private Hashtable actionList;
    
    static final long serialVersionUID = -1144750897622848100L;
}
