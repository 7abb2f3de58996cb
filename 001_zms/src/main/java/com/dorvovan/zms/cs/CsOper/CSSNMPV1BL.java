/*
 * Adjusts every element of the inherited request before the network-service step of add and delete
 * operations. For adds, each element's row status is set to 2, and its network-service attribute
 * list is then rebuilt from the changed attributes. For deletes, an entity whose metadata defines
 * entryStatus gets entryStatus set to 0 and a network-service list holding only that attribute;
 * other entities are left as they are. On failure, both methods record a major error on the
 * inherited response and then throw.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSSNMPV1BL extends CSBLOper {
   
    protected void nwsPreprocessAddOper() throws ZMSException {

        Debug.trace("ConfigService",3,"CSSNMPV1BL.nwsPreprocessAddOper() begin");

        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Hashtable changedHT = null;

        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer)iter.next();
                reqElem =
                        request.getCommonRequestElement(next);
                data = (CSEntityData)reqElem.getData();
                
                // The row status is set before makeDataAttrList runs, so the attribute list is
                // built from the element after this change.
                data.setRowStatus(2);
                changedHT = data.makeDataAttrList();

                createNwsAttrList(changedHT, data, true);
            }
        }
        catch (ZMSException zms) {
            // ZMSExceptions pass through unchanged. Any other exception becomes
            // CS_NWS_ADD_FAILURE, and the thrown exception carries the response status read after
            // formulateMajorError.
            throw zms;
        }
        catch (Exception e) {
            // others are fatal
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }

        Debug.trace("ConfigService",3,"CSSNMPV1BL.nwsPreprocessAddOper() end");
    }

    protected void nwsPreprocessDeleteOper() throws ZMSException {

        Debug.trace("ConfigService",3,"CSSNMPV1BL.nwsPreprocessDeleteOper() begin");

        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Hashtable changedHT = null;

        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer)iter.next();
                reqElem =
                        request.getCommonRequestElement(next);
                data = (CSEntityData)reqElem.getData();

                // check for attribute 'entryStatus' in meta data, then decide
                // if we need to honour "delete"
                Hashtable mdHT = getMetaDataTable(data);
                DSMetaData md = (DSMetaData) mdHT.get
                        ("entryStatus");
                if (md != null ) {
                    data.setEntryStatus(0);
                    // make network service attribute list
                    Vector nwsList = new Vector(1);
                    nwsList.addElement("entryStatus");
                    data.setNwsAttrList(nwsList);
                } // else, no problem delete the row
            }
        }
        catch (Exception e) {
            // others are fatal
            Debug.katch("ConfigService", e);
            // This catch also takes ZMSExceptions and a null metadata table, so every failure in
            // this method is reported as CS_METADATA_ERROR.
            formulateMajorError("CS_METADATA_ERROR", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }

        Debug.trace("ConfigService",3,"CSSNMPV1BL.nwsPreprocessDeleteOper() end");
    }

}
