/*
 * Adds an overall OperationStatus to the keyed element container, summing up its response
 * elements. setStatus writes one element's status and raises the overall status the first time a
 * problem state arrives. rollupStatus recomputes the overall status from every element's state,
 * but only while the overall state is still 0 or 1. The status codes used here are 0 and 1 as
 * starting or good states, 2 for failure, 3 and 5 for partial and 4 for warning, matching the
 * error names set with them. The copy constructor clones both the elements and the overall status.
 */
package com.dorvovan.zms.common.basics;

import java.util.Iterator;

public abstract class BaseResponse extends BaseMessage
{
    protected BaseResponse()
    {
        super(5);
        
        overallStatus = new OperationStatus();
    }
         
    protected BaseResponse(OperationStatus status, int size)
    {
        super(size);
        
        // The given status object is kept as is and may be null; setStatus and rollupStatus create
        // one when it is.
        overallStatus = status;
    }       
    
    protected BaseResponse(BaseResponse rsp)
    {
        super(rsp);
        // Requires the source to have a non-null overall status, which is cloned rather than
        // shared.
        overallStatus = (OperationStatus)rsp.getOverallStatus().clone();
    }    
    
    public Integer addResponseElement(BaseResponseElement element)
    {
        return addMessageElement(element);
    }
    
    public Integer addResponseElement(Integer key, BaseResponseElement e)
    {
        return addMessageElement(key, e);
    }    
    
    public BaseResponseElement getResponseElement(int keyIndex)
    {
        return (BaseResponseElement)getMessageElement(keyIndex);
    }
    
    public BaseResponseElement getResponseElement(Integer key)
    {
        return (BaseResponseElement)getMessageElement(key);
    }    
    
    public void removeResponseElement(Integer key)
    {
        removeElement(key);
    }    
    
    public void removeResponseElement(int keyIndex)
    {
        removeElement(keyIndex);
    }    

    public void setOverallStatus(OperationStatus status)
    {
        this.overallStatus = status;
    }
    
    public OperationStatus getOverallStatus()
    {
        return this.overallStatus;
    }
    
    /**
     * Does nothing when either argument is null or when no element is stored under the key.
     */
    public void setStatus(OperationStatus status, Integer key)
    {
        if(status != null && key != null)
        {
            BaseResponseElement re = (BaseResponseElement) getMessageElement(key);
            if (re != null) 
            {
                re.setStatus(status); // set the status of the individual response element

                int state = status.getStatus();
                // now check the overall status, make sure we have set the default status
                if (this.overallStatus == null) 
                {
                    // With no overall status yet, the first element status becomes the overall one
                    // whatever its state, so a 4 here makes the overall state 4.
                    this.overallStatus = new OperationStatus(state,status.getErrorName());
                }
                else
                {
                    // check if we need to change the status of the overall status...
                    // logic here is basic
                    // if it goes from SUCCESS or INITIAL to FAILURE, it will set to FAILURE
                    // if it goes from SUCCESS or INITIAL to PARTIAL, or WARNING, it will
                    // be put to PARTIAL SUCCESS AND WARNING respectively
                    int ostate = this.overallStatus.getStatus();
                    // Only a 0 or 1 overall state can change, so the first problem wins: with the
                    // overall state at 1, an element set to 3 makes it 3 with COMMON_PARTIAL, and
                    // a later element set to 2 leaves it at 3. An incoming 0 or 1 never changes
                    // the overall state.
                    if (0 == ostate || 1 == ostate) 
                    {
                        //switch it from INITIAL or SUCCESS to a new problem one
                        if (2 == state) 
                        {
                            // set the overall status to a failure
                            this.overallStatus.setStatus(state);
                            this.overallStatus.setErrorName("COMMON_FAILURE");
                        }
                        else if (3 == state || 5 == state)
                        {
                            // set the overall status to a partial
                            this.overallStatus.setStatus(state);
                            this.overallStatus.setErrorName("COMMON_PARTIAL");                            
                        }
                        else if (4 == state) 
                        {
                            // set the overall status to a warning
                            this.overallStatus.setStatus(state);
                            this.overallStatus.setErrorName("COMMON_WARNING");                            
                        }
                    }
                }        
            }
        } 
    }
    
    public void rollupStatus()
    {
        if (this.overallStatus == null)
        {
            this.overallStatus = new OperationStatus();
        }

        int status = this.overallStatus.getStatus();
        // An overall state other than 0 or 1 is left untouched, so a failure already recorded
        // survives the rollup.
        if (0 == status || 1 == status)
        {
            int total=this.size();
            int success = 0;
            int partialSuccess = 0;
            
            Iterator iter = getKeys();
            
            while (iter.hasNext())
            {
                Integer next = (Integer)iter.next();
                BaseResponseElement re = (BaseResponseElement) getMessageElement(next);
                if (re != null) 
                {
                    int state = re.getStatus().getStatus();
                    // States 2 and 3 count as neither success nor partial, 5 counts as partial,
                    // and every other state, including 0 and 4, counts as success; an element
                    // stored as null counts only toward the total.
                    if (2 == state || 3 == state)
                    {   
                        // do nothing
                    }
                    else if (5 == state)
                    {
                        partialSuccess++;
                    }
                    else
                    {
                        success++;
                    }                                        
                } 
            }    
            
            // An empty response has total 0 and success 0, so it rolls up to SUCCESS.
            if (success == total)
            {
                this.overallStatus.setStatus(OperationStatus.SUCCESS);
                this.overallStatus.setErrorName("COMMON_SUCCESS");
            }
            else if(success == 0 && total > 0)
            {
                // Every element failed, was partial or was null: any partial makes the result
                // PARTIAL_SUCCESS, otherwise it is FAILURE, so states 2 and 3 give FAILURE.
                if (partialSuccess > 0)
                {
                    this.overallStatus.setStatus(OperationStatus.PARTIAL_SUCCESS);
                    this.overallStatus.setErrorName("COMMON_PARTIAL");
                }
                else
                {
                    this.overallStatus.setStatus(OperationStatus.FAILURE);
                    this.overallStatus.setErrorName("COMMON_FAILURE");
                }
            } 
            else if (success < total)
            {               
                // Example: states 1, 4, 2 and 5 give total 4, success 2 and partial 1, so the
                // result is PARTIAL_SUCCESS; states 1 and 2 give PARTIAL_FAILURE.
                if (partialSuccess > 0)
                {
                    this.overallStatus.setStatus(OperationStatus.PARTIAL_SUCCESS);
                    this.overallStatus.setErrorName("COMMON_PARTIAL");
                } 
                else
                {
                    this.overallStatus.setStatus(OperationStatus.PARTIAL_FAILURE);
                    this.overallStatus.setErrorName("COMMON_PARTIAL");
                }
            }
        }
    }
     
    /**
     * Uses the same counting as rollupStatus, but remembers the status object of the first element
     * in state 2, 3 or 5 in map iteration order, and sets error names only by adopting that
     * object.
     */
    public void oldRollupStatus()
    {
        int total=this.size();
        int success = 0;
        int partialSuccess = 0;
        
        OperationStatus os = null;
        
        Iterator iter = getKeys();
        
        while (iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            BaseResponseElement re = (BaseResponseElement) getMessageElement(next);
            if (re != null) 
            {
                int state = re.getStatus().getStatus();
                if (2 == state || 3 == state)
                {
                    if (os == null)
                    {
                       os = re.getStatus(); // keep the error if we havnt yet
                    }
                }
                else if (5 == state)
                {
                    partialSuccess++;
                    if (os == null)
                    {
                       os = re.getStatus(); // keep the warning if we havnt yet
                    }
                }
                else
                {
                    success++;
                }                                        
            } 
        }
        
        // now set the overallStatus to failure or success or partial
        if (this.overallStatus == null)
        {
            this.overallStatus = new OperationStatus();
        }

        int status = this.overallStatus.getStatus();
        if (success == total) 
        {
             // When all elements succeeded, the state becomes SUCCESS only if the overall state
             // was 0 or 1.
             if (0 == status || 1 == status)
             {
                 //that's great! everything's successful..
                 this.overallStatus.setStatus(OperationStatus.SUCCESS);
             }
        } 
        else if(success == 0 && total > 0)
        {
            if (partialSuccess > 0)
            {
                // A partial result overwrites any earlier overall state, including 2.
                this.overallStatus.setStatus(OperationStatus.PARTIAL_SUCCESS);
            }
            else if (2 != status)
            {                
                // The overall status becomes the remembered element's status object itself, not a
                // copy, so the setStatus call below also changes that element's status.
                if (os != null)
                {
                    this.overallStatus = os;
                }
                this.overallStatus.setStatus(OperationStatus.FAILURE);
            }
        } 
        else if (success < total)
        {               
                if (partialSuccess > 0)
                {
                    this.overallStatus.setStatus(OperationStatus.PARTIAL_SUCCESS);
                }
                else if (2 != status)
                {                
                    if (os != null)
                    {
                        this.overallStatus = os;
                    }
                    this.overallStatus.setStatus(OperationStatus.PARTIAL_FAILURE);
                }
        }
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
        
        buf.append("BaseResponse[");
        // Prints the overall status first, then each key and its element in map iteration order.
        buf.append(overallStatus).append(eol);

        Iterator iter = getKeys();
        
        while (iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            buf.append(" ").append(key).append("=");
            
            buf.append(getResponseElement(key)).append(eol);
        }
        buf.append("]");
        
        return buf.toString();
    }    
    
    public void finalize() throws Throwable
    {
        super.finalize();
        overallStatus = null;
    }

    /**
     * Null only when it is set that way or passed as null to the constructor; setStatus and both
     * rollups replace null with a new status.
     */
    protected OperationStatus overallStatus = null;
    static final long serialVersionUID = -3105930538542932280L;
}
