/*
 * Adds request settings to the keyed element container: a request type, an offline flag, a
 * session, an overwrite value, the requesting service name and a BitSet of option flags. Elements
 * are added through wrappers that stamp this request's requesting service type onto each element,
 * so that value must be set before the elements are added. Both option flags start set. The copy
 * constructor clones the session and copies the flags into a new BitSet, so each copy can change
 * them on its own. toString formats elements differently for modify and delete request types.
 */
package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.ads.AdsData.SessionData;

import java.util.BitSet;
import java.util.Iterator;

public abstract class BaseRequest extends BaseMessage
{
    protected BaseRequest()
    {
        super(5);
        
        this.session = null;
        this.reqType = 0;
        this.offline = false;
        // Both option flags start on; callers clear them with the setters.
        initRequestFlags();
    }
    
    protected BaseRequest(byte reqType, boolean offline, SessionData session, 
            int size)
    {
        super(size);
        
        this.reqType = reqType;
        this.session = session;
        this.offline = offline;
        initRequestFlags();
    }       
         
    protected BaseRequest(BaseRequest req)
    {
        super(req);
        // The session is cloned rather than shared; a null session stays null.
        SessionData sdata = req.getSession();
        
        if(sdata != null)
        {
            this.session   = (SessionData)sdata.clone();
        }
        else
        {
            this.session   = null;
        }
        this.reqType        = req.getReqType();
        this.offline        = req.getOffline();
        this.overwrite      = req.getOverwrite();
        this.requestingServiceType = req.getRequestingServiceType();
        // OR-ing into a fresh BitSet copies the source flags without sharing the BitSet, so flag
        // changes on either request stay separate.
        this.requestFlags   = new BitSet(16);
        this.requestFlags.or(req.getRequestFlags());
    }    
    
    /**
     * Overwrites the element's own requesting service type; elements added before a later
     * setRequestingServiceType call keep the old value.
     */
    protected Integer addRequestElement(BaseRequestElement element)
    {
        // Populate the element's requesting service type from this request.
        element.setRequestingServiceType(this.requestingServiceType);
        return addMessageElement(element);
    }
    
    protected Integer addRequestElement(Integer key, BaseRequestElement element)
    {
        // Populate the element's requesting service type from this request.
        element.setRequestingServiceType(this.requestingServiceType);
        return addMessageElement(key, element);
    }    
    
    protected BaseRequestElement getRequestElement(Integer key)
    {
        return (BaseRequestElement)getMessageElement(key);
    }
    
    /**
     * Casts whatever the positional lookup returns; the null result for an out-of-range index
     * passes through.
     */
    protected BaseRequestElement getRequestElement(int keyIndex)
    {
        return (BaseRequestElement)getMessageElement(keyIndex);
    }    
    
    public void removeRequestElement(Integer key)
    {
        removeElement(key);
    }    
    
    public void removeRequestElement(int keyIndex)
    {
        // The index is a position in ascending key order; an index outside 0..size-1 makes the
        // array access throw.
        removeElement(keyIndex);
    }
    public final boolean getOffline()
    {
        return offline;
    }    

    public final boolean getCheckChildrenExistDuringDeleteFlag()
    {
        // Reads through getRequestFlag, which reports false instead of throwing on a bad position.
        return getRequestFlag(CHECK_CHILDREN_EXIST_DURING_DELETE);
    }    
    
    public final void setCheckChildrenExistDuringDeleteFlag(boolean value)
    {
        setRequestFlag(CHECK_CHILDREN_EXIST_DURING_DELETE, value);
    }    

    public final boolean getBulkOperationAsyncModeFlag()
    {
        return getRequestFlag(PERFORM_BULK_OPERATION_IN_ASYNC_MODE);
    }    
    
    public final void setBulkOperationAsyncModeFlag(boolean value)
    {
        setRequestFlag(PERFORM_BULK_OPERATION_IN_ASYNC_MODE, value);
    }        

    public final void setOffline(boolean offline)
    {
        this.offline = offline;
    }

    public final void setSession(SessionData session)
    {
        this.session = session;
    }    

    public final SessionData getSession()
    {
        return this.session;
    }

    public final void setReqType(byte reqType)
    {
        this.reqType = reqType;
    }

    public final byte getReqType()
    {
        return reqType;
    }
    
    /**
     * This attribute indicates whether an overwrite should be performed.
     * 
     * @return short - indicates whether to overwrite or not
     */
    public final short getOverwrite()
    {
        return overwrite;
    }    
    
    public final void setOverwrite(short force)
    {
        overwrite = force;
    }

    public String getRequestingServiceType()
    {
        return this.requestingServiceType;
    }
    
    public void setRequestingServiceType(String service)
    {
        this.requestingServiceType = service;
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
        
        // ZMSRequestTypes turns the numeric type into a readable name for the header line.
        buf.append("BaseRequest[").append(" type: ").append(ZMSRequestTypes.getRequestName(reqType));
        buf.append(", offline: ").append(offline);
        buf.append(", overwrite: ").append(overwrite);
        if (session != null) 
        {
            buf.append(", ").append(session);            
        }
        buf.append(eol);
        
        Iterator iter = getKeys();
        
        while (iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            buf.append(" ").append(key).append("=");
            BaseRequestElement reqElem = getRequestElement(key);

            // MODIFY elements print their payload's modify string and DELETE elements print only
            // the payload handle; either falls back to the element's own text when the payload or
            // the handle is null.
            switch(reqType) 
            {
                // modify request
                case ZMSRequestTypes.MODIFY:
                        // Assumes each element's payload is BaseData or null, since it is cast
                        // before the null check.
                        BaseData data = (BaseData)reqElem.getObject();
                        if (data != null)
                        {
                            buf.append(data.toModifyString());
                        }
                        else
                        {
                            buf.append(reqElem);
                        }
                        break;

                // remove request
                case ZMSRequestTypes.DELETE:
                        data = (BaseData)reqElem.getObject();
                        if ((data != null) && (data.getHandle() != null))
                        {
                            buf.append(data.getHandle());
                        }
                        else
                        {
                            buf.append(reqElem);
                        }
                        break;

                default:            
                        buf.append(reqElem);
            }
            buf.append(eol);
        }
        buf.append("]").append(eol);
        
        return buf.toString();
    }
       
    protected void initRequestFlags()
    {
        // Sixteen is only an initial size hint; a BitSet grows if higher positions are set.
        this.requestFlags = new BitSet(16);
        this.requestFlags.set(CHECK_CHILDREN_EXIST_DURING_DELETE);
        this.requestFlags.set(PERFORM_BULK_OPERATION_IN_ASYNC_MODE);        
    }

    private final boolean getRequestFlag(int position)
    {
        boolean retBooVal = false;

        try
        {
            // BitSet.get throws IndexOutOfBoundsException only for a negative position; that case
            // is logged and false is returned.
            retBooVal = this.requestFlags.get(position);
        }
        catch(IndexOutOfBoundsException e)
        {
            Debug.katch("CommonService", e);
        }
        return retBooVal;
    }
    
    public BitSet getRequestFlags()
    {
        return requestFlags;
    }
    
    private final void setRequestFlag(int position, boolean booVal)
    {
        try
        {
            // true sets the bit and false clears it; a negative position is logged instead of
            // thrown.
            if(booVal == true)
            {
                this.requestFlags.set(position);
            }
            else
            {
                this.requestFlags.clear(position);
            }
        }
        catch(IndexOutOfBoundsException e)
        {
            Debug.katch("CommonService", e);
        }
    }    
    
    protected SessionData session = null;
    protected byte reqType = 0;
    protected boolean offline = false;

    /**
     * Defaults to 1 on each new request; the copy constructor carries the source value over.
     */
    protected short overwrite = 1;
    /**
     * Defaults to "CS"; addRequestElement copies this value onto each element it adds.
     */
    protected String requestingServiceType = "CS";
    protected BitSet requestFlags; 
    /**
     * Bit positions in requestFlags for the two option flags.
     */
    protected static final int CHECK_CHILDREN_EXIST_DURING_DELETE = 0;
    protected static final int PERFORM_BULK_OPERATION_IN_ASYNC_MODE = 1;                
    static final long serialVersionUID = 8537302769019330615L;
}
