package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponseElement;

import java.util.Vector;

/**
 * The CSSException holds debugging information (error name, stack trace, etc) 
 * about errors that occurred within the CSS.
 */
public class CSSException extends ZMSException
{
	/**
	 * Keep this fixed so serialized instances stay compatible when the class changes.
	 */
	private static final long serialVersionUID = -8063096406401050524L;
	
	/** Used to hold one or more CommonResponseElements in the event of an  
     *  exception being thrown by another service. */ 
    private Vector responseElements = new Vector();
    private String serviceErrorName;
    /**
     * Exceptions are fatal unless setNotFatal() is called.
     */
    private boolean isFatal = true;

    public CSSException(String errorName)
    {
        super(errorName);
    }
    
    public void addResponseElement(CommonResponseElement element)
    {
        responseElements.addElement(element);
    }
    
    public int numResponseElements()
    {
        return responseElements.size();
    }
    
    public CommonResponseElement getResponseElementAt(int index)
    {
        // An index past the end gives null rather than an exception; a negative index is not
        // checked and still throws from the Vector.
        if (responseElements == null || index >= responseElements.size())
        {
            return null;
        }
        return (CommonResponseElement) responseElements.elementAt(index);
    }
    
    /**
     * Records the error name reported by the other service, kept apart from this exception's own
     * error name.
     */
    public void setServiceErrorName(String errorName)
    {
        serviceErrorName = errorName;
    }
    
    public String getServiceErrorName()
    {
        return serviceErrorName;
    }

    public boolean isFatal()
    {
        return isFatal;
    }
    
    public void setFatal()
    {
        isFatal = true;
    }
    
    public void setNotFatal()
    {
        isFatal = false;
    }
}
