package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * Used to delegate to the CardGroupEntry class for deletes.
 */
public class CSCardGroupBL extends CSBLOper {

    /**
     * for add operation we have to send the data to device service
     */
    protected void defaultAddOper() throws ZMSException {
    	// Request type 90 is sent to the device service for the add.
    	sendToDs(ZMSRequestTypes.ADD);
    }
    
    
    /**
     * This method over-rides the preDeleteOper implementation in CSBLOper.
     * The only relationship it has with children is with the CardGroupEntry and hence 
     * only the deleteChildren(CardGroupEntry) bit is done here.
     * 
     */
    protected void preDeleteOper() throws ZMSException {
    	// Deletes come in through the CardGroupEntry children, so no other child types are deleted
    	// here.
    	Debug.trace("ConfigService", 3, "CSCardGroupBL.preDeleteOper() begin");

    	CommonRequestElement reqElem = null;
    	CSEntityData data = null;
    	Hashtable attrs = null;
    	Integer next = null;

    	try {
    		Iterator iter = request.getKeys();
    		while(iter.hasNext()) {
    			next = (Integer)(iter.next());
    			reqElem = request.getCommonRequestElement(next);
    			data = (CSEntityData)(reqElem.getData());
    			attrs = data.makeDataAttrList();
    			// An element that carries only a handle, with no attributes, is filled in from the
    			// device service before the child delete. Offline requests skip this because the
    			// device cannot be reached.
    			if( (attrs.size() == 0) && !offline ) {
    				data = getCSEntityFromDs((EntityHandle) (data.getHandle()));
    				reqElem.setData(data);
    			}
    	
    			//call the card group entry bl to probably delete the card group itself.
    			deleteChildren(data, "CardGroupEntry");
    		}
    	}
    	/*
    	 * Deal with any exceptional errors by forming an error response
    	 */
    	catch(ZMSException zmsExp) {
    		// ZMSExceptions are passed on unchanged after the error is recorded for the element;
    		// any other exception is mapped to CS_DS_DELETE_FAILURE.
    		expHandler(next, zmsExp);
    		throw zmsExp;
    	}
    	catch(Exception e) {
    		OperationStatus os =
    			expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
    		throw new ZMSException(os);
    	}
    	Debug.trace("ConfigService", 3, "CSCardGroupBL.preDeleteOper() end");
    }

}//end of class
