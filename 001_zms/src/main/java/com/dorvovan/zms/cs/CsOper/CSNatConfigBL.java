package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSNatConfigData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic for the NAT configuration. Adds and deletes are not allowed.
 */

public class CSNatConfigBL extends CSBLOper {

    /**
     * Overriding this method to prevent Adds of CS_NatConfig from being performed.
     */
    protected void validateAddRequest() throws ZMSException {
        // Status is set on the response first so the refusal reason survives after the exception
        // unwinds the add.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * Overriding this method to prevent Deletes of CS_NatConfig from being performed.
     */
    protected void validateDeleteRequest() throws ZMSException {
        // Same as the add refusal: record the status, then abort the delete.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
    
    /**
     * Prepares the Modify operation for NWS.
     * This method is overridden to remove Clear Bindings from the NWS attribute list when its
     * value is 2.
     * @throws ZMSException if an error occurs in a sub-call
     */
    protected void nwsPreprocessModifyOper() throws ZMSException {
        // Locals are declared outside the try so every request element reuses them; each loop pass
        // overwrites them.
        CommonRequestElement reqElem = null;
        CSNatConfigData data = null;
        Hashtable changedHT = null;
        Vector nwsAttrList = null;
        ZInteger binds = null;
        try {            
            // Every element in the request is processed; an empty request leaves the method
            // without doing anything.
            Iterator iter = request.getKeys();
            Integer next;
            while (iter.hasNext()) {
                next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSNatConfigData) reqElem.getData();
                // get the modified attributes list
                changedHT = data.makeModifiedAttrList();                
                // remove rowStatus from the list
                changedHT.remove("rowStatus");
                // process all elements for NWS
                nwsAttrList =
                        createNwsAttrList(changedHT,
                                data, true);                
                //If length is already 0, then modified attrs were not in NWS specification
                if (nwsAttrList != null && nwsAttrList.size() > 0) {
                    // Only checked when at least one changed attribute maps to NWS; otherwise
                    // there is nothing to strip.
                    binds = data.getClearBindings();
                    // remove clear bindings if value is 2
                    if (binds != null) {
                        // A null clearBindings value leaves the list untouched; only the exact
                        // value 2 removes the attribute, so any other value is still sent.
                        if (binds.getCurrentValue() == 2) {
                            nwsAttrList.remove("clearBindings");
                        }
                    }
                } //End if size > 0
            } // end while           
        } catch (ZMSException zms) {
            // ZMSExceptions pass through unchanged so their own status is kept; only other
            // exceptions are turned into CS_NWS_MODIFY_FAILURE.
            throw zms;
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
            // The new exception carries the status that formulateMajorError just placed on the
            // response.
            throw new ZMSException(response.getOverallStatus());
        } // end try & catch            
    }
}
