/*
 * Wraps one payload object together with a Vector of child values, creating that list lazily,
 * reading children by index and making deep copies. Constructors that take an Object unwrap a
 * BaseMessageElement argument to its payload, while the copy constructor clones the payload and
 * every child as BaseData.
 */
package com.dorvovan.zms.common.basics;

import java.io.Serializable;
import java.util.Vector;

public class BaseMessageElement implements Serializable
{
    // constructor that does not allocate data...
	protected BaseMessageElement()
    {
        
    }
	
    /**
     * Only one level is unwrapped, and the argument's children are dropped; Java picks the
     * constructor by static type, so a BaseMessageElement passed as Object lands here, not in the
     * copy constructor.
     */
    protected BaseMessageElement(Object val)
    {
        if(val instanceof BaseMessageElement)
        {
            this.obj = ((BaseMessageElement)val).getObject();
        }
        else
        {
            this.obj = val;
        }
        
        this.childList = new Vector(5);
    }
    
    protected BaseMessageElement(Object val, int size)
    {
        if(val instanceof BaseMessageElement)
        {
            this.obj = ((BaseMessageElement)val).getObject();
        }
        else
        {
            this.obj = val;
        }
        
        // Capacity is the requested size plus five spare slots, so size 10 gives 15.
        this.childList = new Vector(size+5);
    }
    
    protected BaseMessageElement(BaseMessageElement msg)
    {
        // Requires the source payload and every child to be BaseData, since each is cast and
        // cloned; a null child list in the source becomes an empty one.
        this.obj = ((BaseData)msg.getObject()).clone();
        Vector list = msg.getChildList();
        
        if(list != null)
        {
            int size = list.size(); 
            childList = new Vector(size);
            
            for(int i=0; i<size; ++i)
            {
                this.childList.addElement(((BaseData)list.elementAt(i)).clone());
            }
        }
        else
        {
            this.childList = new Vector(5);
        }
    }
    
    public void setObject(Object obj)
    {
        this.obj = obj;
        
        if(childList == null)
        {
            childList = new Vector(5);
        }
    }
    
    public Object getObject()
    {
        return this.obj;
    }
    
    public Vector getChildList()
    {
        return childList;
    }
    
    /**
     * Stores the caller's Vector itself, so later changes by either side are shared.
     */
    public void setChildList(Vector listOfChildren)
    {
        this.childList = listOfChildren;
    }
    
    protected void addChild(Object data)
    {
        if(childList == null)
        {
            childList = new Vector(5);            
        }
        childList.addElement(data);
    }
    
    protected Object getChildData(int i) throws ZMSException
    {
        Object data = null;
        
        // An index at or past the size, or a missing list, throws ZMSException instead of
        // returning null.
        if(childList != null && childList.size() > i) 
        {
            data = childList.get(i);            
        }
        else
        {
            throw new ZMSException("COMMON_FAILURE");
        }
        return data;
    }
    
    public int numberOfChild()
    {
        int retValue = 0;
        
        if(this.childList != null)
        {
            retValue = this.childList.size();
        }
        return retValue;
    }
    
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        if(obj != null)
        {
            buf.append("obj: ").append(obj.toString());
        }
        
        if(childList != null && childList.size() > 0)
        {
            buf.append(OperationStatus.LINESEP).append("Child List: ").append(childList);
        }
        
        return buf.toString();
    }
    
    public Object clone()
    {
        return new BaseMessageElement(this);
    }
    
    public void finalize() throws Throwable
    {
        obj = null;
        
        if(childList != null)
        {
            childList = null;
        }        
    }
            
    protected Object obj = null;
    /**
     * Null after the no-argument constructor until setObject or addChild allocates it;
     * numberOfChild then reports 0.
     */
    protected Vector childList = null;
    static final long serialVersionUID = 3458322747682337038L;
}
