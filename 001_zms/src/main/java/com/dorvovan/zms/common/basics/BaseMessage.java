/*
 * Keeps message elements in a map keyed by Integer, with a counter that supplies the next
 * automatic key. Adding with an explicit key pushes the counter past that key, so later automatic
 * keys do not collide with it. Positional reads and removals use the keys sorted ascending, with a
 * shortcut when the counter equals the size. The copy constructor clones each source element and
 * stores it under its own key.
 */
package com.dorvovan.zms.common.basics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class BaseMessage implements Serializable
{
    /**
     * Maps Integer keys to BaseMessageElement values; getKeys iterates in the map's order, not in
     * key order.
     */
    protected HashMap elementList;
    protected int nextKeyValue;
    static final long serialVersionUID = 8188481271206689244L;
    
    protected BaseMessage(int size)
    {
        // default load factor is 0.75 - this means elements will never be as
        // full as expected, so set it to 1.0 instead.
        elementList = new HashMap(size, 1);
        nextKeyValue = 0;
    }
    
    protected BaseMessage(BaseMessage msg)
    {
        // default load factor is 0.75 - this means elements will never be as
        // full as expected, so set it to 1.0 instead.
        elementList = new HashMap(msg.size(), 1);
        // Each element is re-added under its own key through the keyed add, so the counter ends
        // one past the largest non-negative key copied rather than being taken from the source.
        Iterator iter = msg.getKeys();
        Integer key = null;
        BaseMessageElement elem = null;
        
        while (iter.hasNext())
        {
            key = (Integer)iter.next();
            elem = msg.getMessageElement(key);
            addMessageElement(key, (BaseMessageElement)elem.clone());
        }
    }

    public int size()
    {
        return elementList.size();
    }    

    protected Integer addMessageElement(BaseMessageElement e)
    {
        Integer key = new Integer(nextKeyValue);
        elementList.put(key, e);
        ++nextKeyValue;
        return key;
    }
    
    protected Integer addMessageElement(Integer key, BaseMessageElement e)
    {
        elementList.put(key, e);
        
        // Example: with the counter at 3, explicit key 7 sets the counter to 8, while key 2 leaves
        // it at 3.
        if(nextKeyValue <= key.intValue())
        {
            nextKeyValue = key.intValue()+1;
        }
        return key;
    }
    
    protected BaseMessageElement getMessageElement(Integer key)
    {
        return (BaseMessageElement)elementList.get(key);
    }
    
    protected BaseMessageElement getMessageElement(int keyIndex)
    {
        BaseMessageElement retElem = null;

        if(keyIndex >= elementList.size())
        {
            // Index out of range: return null rather than throwing.
            retElem = null;  
        }
        else if(nextKeyValue == elementList.size())
        {
            // fast-path: keys are the integers: 0..(size-1) 
            retElem = (BaseMessageElement)elementList.get(new Integer(keyIndex));
        }
        else
        {
            // Otherwise the index is a position in ascending key order: with keys {0, 4, 9},
            // keyIndex 1 returns the element under key 4.
            Integer[] keys = getSortedKeys();
            retElem = getMessageElement(keys[keyIndex]);
        }
        return retElem;
    }    
    
    public Integer[] getSortedKeys()
    {
        Set    keySet    = elementList.keySet();
        Integer[] keyArray = new Integer[keySet.size()];
        keySet.toArray(keyArray);
        Arrays.sort(keyArray);

        return keyArray;
    }

    public Iterator getKeys()
    {
        return elementList.keySet().iterator();
    }

    protected int getNextKeyValue()
    {
        return nextKeyValue;
    }    

    protected void setNextKeyValue(int val)
    {
        nextKeyValue = val;
    }

    public void removeElement(Integer key)
    {
        elementList.remove(key);
    }

    public void removeElement(int keyIndex)
    {
        Integer[] keys = getSortedKeys();
        // Sorts all keys on each call and leaves the counter unchanged, so after a removal the
        // counter no longer equals the size and positional reads take the sorted path.
        elementList.remove(keys[keyIndex]);
    }

    public void clear()
    {
        elementList.clear();
        nextKeyValue = 0;
    }
        
    public abstract Object clone();
    
    public void finalize() throws Throwable
    {
        if(elementList != null)
        {
            elementList = null;
        }
    }
}
