/*
 * Adds an OperationStatus and a map from attribute name to OperationStatus to a message element.
 * setStatus copies another status's fields into the held status object instead of replacing it, so
 * anything else holding that object sees the change. The int overload maps a code to its standard
 * error name. The copy constructor deep-copies the status and every non-null per-attribute status.
 */
package com.dorvovan.zms.common.basics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class BaseResponseElement extends BaseMessageElement
{
    /**
     * Leaves the status null; both setStatus overloads need a status object to be present first.
     */
    protected BaseResponseElement()
    {
        super();
    }
    
    protected BaseResponseElement(Object obj, HashMap errAttrList, 
            OperationStatus status)
    {
        super(obj);
        this.errAttrList = errAttrList;
        this.operStatus = status;
    }    
    
    protected BaseResponseElement(Object obj, int size, 
            HashMap errAttrList, OperationStatus status)
    {
        super(obj, size);
        this.errAttrList = errAttrList;
        this.operStatus = status;
    }
    
    protected BaseResponseElement(BaseResponseElement rsp)
    {
        super(rsp);
        // Requires a non-null source status; the parent copy constructor deep-copies the payload
        // and the children.
        this.operStatus = (OperationStatus)rsp.getStatus().clone();
        HashMap map = rsp.getErrAttrList();
        
        // A null source map leaves the copy's map null, and entries whose status is null are not
        // copied.
        if(map != null)
        {
            // default load factor is 0.75 - this means elements will never be as
            // full as expected, so set it to 1.0 instead.
            this.errAttrList = new HashMap(map.size(), 1);
            Iterator iter = map.keySet().iterator();
            String key;
            OperationStatus os;
            
            while(iter.hasNext())
            {
                key = (String)iter.next();
                os = (OperationStatus)map.get(key);
                
                if(os != null)
                {
                    errAttrList.put(key, (OperationStatus)os.clone());                   
                }
            }
        }
    }    
    
    public HashMap getErrAttrList()
    {
        return errAttrList;
    }
    
    public void setErrAttrList(HashMap errs)
    {
        errAttrList = errs;
    }
    
    public void addErrAttr(String attrName, OperationStatus error)
    {
        if (this.errAttrList == null)
        {
            // Created lazily on the first error; a repeated attribute name replaces its earlier
            // status.
            this.errAttrList = new HashMap();
        }
        this.errAttrList.put(attrName,error);
    }

    public OperationStatus getStatus()
    {
        return operStatus;
    }
    
    public void setStatus(OperationStatus status)
    {
        operStatus.setStatus(status.getStatus());
        operStatus.setErrorName(status.getErrorName());
        String str = status.getDetails();

        // A null details string keeps the previous details rather than clearing them.
        if (str != null)
        {
            operStatus.setDetails(str);
        }

        Vector tagList = status.getTagList();
        
        if (tagList != null)
        {
            // Each tag of the incoming status is passed to addDescriptionTag; the held status's
            // existing tags are not cleared first.
            for (int i=0; i < tagList.size(); i++)
            {
                operStatus.addDescriptionTag(tagList.elementAt(i));
            }
        }
    }
    
    public void setStatus(int status)
    {
        switch (status)
        {
            case 0 :
                operStatus.setErrorName("COMMON_INITIAL");
                break;
            case 1  :
                operStatus.setErrorName("COMMON_SUCCESS");
                break;
            case 2  :
                operStatus.setErrorName("COMMON_FAILURE");
                break;
            case 3   :
                operStatus.setErrorName("COMMON_PARTIAL");
                break;
            case 4  :
                operStatus.setErrorName("COMMON_WARNING");
                break;
            case 5  :
                operStatus.setErrorName("COMMON_PARTIAL");
                break;
            // An unknown code keeps the previous error name but still sets the status code, so 9
            // stores 9 with the old name.
            default:
                break;
        }
        operStatus.setStatus(status);
    }    
    
    public String toString()
    {
        // default to \n if line.separator property is null.
        String eol = System.getProperty("line.separator");
        if (eol == null)
        {
            eol = "\n";
        }
        
        StringBuffer buf = new StringBuffer();
        buf.append("BaseResponseElement - ");
        
        if(operStatus != null)
        {
            buf.append(operStatus);            
        }
        
        // The error map is printed only when it has entries, and the payload goes on its own line.
        if(errAttrList != null && errAttrList.size() > 0)
        {
            buf.append(", errAttrList: ").append(errAttrList);            
        }
        
        if(obj != null)
        {
            buf.append(eol).append("   obj: ").append(obj);            
        }
        
        return buf.toString();
    }
    
    public Object clone()
    {
        return new BaseResponseElement(this);
    }
    
    public void finalize() throws Throwable
    {
        super.finalize();
        operStatus = null;
        
        if(errAttrList != null)
        {
            errAttrList = null;
        }        
    }    
    
    protected OperationStatus operStatus = null;
    /**
     * Maps attribute name to the OperationStatus for that attribute; it may stay null until
     * addErrAttr or a constructor sets it.
     */
    protected HashMap errAttrList = null;
    static final long serialVersionUID = 3355929868941565172L;
}
