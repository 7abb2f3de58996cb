/*
 * Adds two service-type strings, requesting and requested, to a message element. Each constructor
 * sets both to "CS", except the copy constructor, which takes them from the source.
 */
package com.dorvovan.zms.common.basics;

public abstract class BaseRequestElement extends BaseMessageElement
{
    protected BaseRequestElement()
    {
        // The no-argument parent constructor leaves the child list null until a child or an object
        // is set.
        super();
        this.requestingServiceType = "CS";
        this.requestedServiceType = "CS";
    }
    
    protected BaseRequestElement(Object obj)
    {
        super(obj);
        this.requestingServiceType = "CS";
        this.requestedServiceType = "CS";
    }
    
    protected BaseRequestElement(BaseRequestElement obj)
    {
        // Goes through the Object constructor, so the copy refers to the same payload and starts
        // with an empty child list; the source's children are not carried over.
        super(obj.getObject());
        this.requestingServiceType = obj.getRequestingServiceType();
        this.requestedServiceType = obj.getRequestedServiceType();        
    }    
    
    protected BaseRequestElement(Object obj, int size)
    {
        super(obj, size);
        this.requestingServiceType = "CS";
        this.requestedServiceType = "CS";
    }    

    public String getRequestingServiceType()
    {
        return requestingServiceType;
    }
    
    public void setRequestingServiceType(String requestingServiceType)
    {
        this.requestingServiceType = requestingServiceType;
    }
    
    public String getRequestedServiceType()
    {
        return requestedServiceType;
    }
    
    public void setRequestedServiceType(String requestedServiceType)
    {
        this.requestedServiceType = requestedServiceType;
    }    
    
    public void finalize() throws Throwable
    {
        super.finalize();
        requestingServiceType = null;
        requestedServiceType = null;
    }        

    protected String requestingServiceType;
    protected String requestedServiceType;
    static final long serialVersionUID = 8444649286979952327L;
}
