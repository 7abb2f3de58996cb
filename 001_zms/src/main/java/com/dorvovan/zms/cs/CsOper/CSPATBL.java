/*
 * Assigns PAT bind indexes: for each request element, the next free index is read from the device
 * and stored on that element's CSPATData.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSPATData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSPATBL extends CSBLOper {

    protected void getNextIndex() throws ZMSException {
        CommonRequestElement reqElem = null;
        CSPATData data = null;
        OperationStatus os = null;
        Hashtable changedHT = null;

        for (Iterator iter = request.getKeys(); iter.hasNext();) {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            // An element whose data is not CSPATData fails the whole request with COMMON_FAILURE.
            try {
                data = (CSPATData) reqElem.getData();
            } catch (Exception e) {
                os = new OperationStatus(OperationStatus.FAILURE,
                        "COMMON_FAILURE");
                throw new ZMSException(os);
            }

            // Builds a pseudo entity whose attribute list names only patBindNextIndex, so the
            // device read below fetches just that value; the value starts at -1.
            CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
            Vector nwsAttrList = new Vector();
            pseudoData.setPatBindNextIndex(-1);
            nwsAttrList.add("patBindNextIndex");
            pseudoData.setNwsAttrList(nwsAttrList);

            reqElem = new CommonRequestElement(pseudoData);
            // The device address is looked up again for each element; a null address aborts with
            // whatever overall status the response holds.
            ZIPAddress addr = getIPAddress();
            if (addr == null) {
                throw new ZMSException(response.getOverallStatus());
            }

            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr,
                    reqElem);
            if (pseudoData == null) {
                Debug.trace("ConfigService", 3,
                        "failure to get patBindNextIndex from nws");
                formulateNextIndexRequestError("patBindNextIndex", next);
                throw new ZMSException(response.getOverallStatus());
            }

            int index = pseudoData.getPatBindNextIndex().getCurrentValue();

            // Values below 1 mean no usable index: 0 or -1 ends the request with a next-index
            // error, while a value such as 5 is stored as the element's patBindIndex.
            if (index < 1) {
                /*
                 * No index available for this PAT object! Log a trace and send
                 * response.
                 */
                formulateNextIndexRequestError("patBindNextIndex", next);
                throw new ZMSException(response.getOverallStatus());
            }
            data.setPatBindIndex(index);
        }
    }
}
