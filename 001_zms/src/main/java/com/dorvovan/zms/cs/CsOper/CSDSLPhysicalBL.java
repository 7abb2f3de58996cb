package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 *
 * DSL Physical business logic.
 */
public class CSDSLPhysicalBL extends CSXdslPhysicalBL
{
    /**
     * Adds lineType and configUnitMode to the parent's sync list; a null list is ignored.
     */
    protected void addAttrsToSync(Vector nwsAttrList) 
    {
        if(null != nwsAttrList)
        {
            super.addAttrsToSync(nwsAttrList);

            nwsAttrList.add("lineType");
            nwsAttrList.add("configUnitMode");
        }
    }

    protected void processAddRelatives() throws ZMSException
    {
        // empty for now
    }
    /**
     * Validate the incoming data for a modify operation.
     * 
     */
    protected void modifyValidate() throws ZMSException
    {
        
        //not validate the data if it is in CSS mode
        if(!request.getRequestingServiceType().equals("CSS")){
            // Requests from the CSS service type skip all validation.
            doValidation();
        }
    }
    
    protected void doValidation() throws ZMSException
    {    
        CommonRequestElement reqElem = null;
        CSDSLPhysicalData data = null; 
        //lineType may not be set at all
        ZInteger value = null;
        // A line type is read only when the element sets one. Elements without it are never
        // rejected.
        int lineType = 0;
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
        
              data = (CSDSLPhysicalData)reqElem.getData();
              value = data.getLineType();
              if(value!=null){
                  lineType = value.getCurrentValue();
                  // Line type 4 is rejected on modify for DSL ports. generateError throws, so the
                  // elements after it are not checked.
                  if(4 == lineType)
                  {
                    generateError("CS_INVALID_DSL_LINE_TYPE", next);
                  }
              }         
        }
    }
    
    /**
     * Generates the response for an error.
     * 
     * @param errorName the name of the error.
     * @param respElemNum the response element number.
     * @throws ZMSException
     */
    protected void generateError(String errorName, Integer respElemNum) throws ZMSException
    {
    	// Create operation status.
    	OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
    	
    	// Set the response status.
    	response.setStatus(os, respElemNum);
    	
    	// Throw the exception.
    	throw new ZMSException(os);
    }
}//end class CSDSLPhysicalBL
