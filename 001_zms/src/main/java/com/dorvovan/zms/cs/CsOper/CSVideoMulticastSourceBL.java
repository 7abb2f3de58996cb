package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Purpose: This class determines the index number to assign for the
 * CSVideoMulticastSourceData instances in this request
 * <p>
 */

public class CSVideoMulticastSourceBL extends CSBLOper {
    /**
     * Fetches a next free index from the network element for each request element and stores it as
     * the multicast source index.
     */
    protected void getNextIndex() throws ZMSException {
        CommonRequestElement reqElem = null;
        CSVideoMulticastSourceData data = null;
        CSNextIndexPseudoData nextIndexData;
        CommonRequestElement reqElement;
        Vector nwsAttrList;
        Hashtable changedHT = null;
        Iterator iter = request.getKeys();
        Integer key = null;

        // while there are more keys, process data element
        while (iter.hasNext()) {
            key = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(key);
            try {
                // An element that is not multicast source data fails the whole request with
                // COMMON_FAILURE.
                data = (CSVideoMulticastSourceData)reqElem.getData();
            } catch (Exception ex) {
                OperationStatus os = new OperationStatus(
                        OperationStatus.FAILURE, "COMMON_FAILURE");
                throw new ZMSException(os);
            }

            nextIndexData = new CSNextIndexPseudoData();
            nwsAttrList = new Vector();

            // create request to get next available index on network element
            nextIndexData.setNextVideoMulticastSourceIndex(-1);
            nwsAttrList
                    .add("videoMulticastSourceIndexNext");
            nextIndexData.setNwsAttrList(nwsAttrList);

            reqElement = new CommonRequestElement(nextIndexData);

            // get ip address for this entity
            ZIPAddress ipAddr = getIPAddress();
            if (ipAddr != null) {
                // create CS common request
                // put nextIndexData into element

                nextIndexData = (CSNextIndexPseudoData)getCSEntityDataFromNws(
                        ipAddr, reqElement);
                // set next available index in entity data if it is returned,
                // if it is not, fail
                if (nextIndexData != null) {
                    int index = nextIndexData.getNextVideoMulticastSourceIndex()
                            .getCurrentValue();
                    // Indexes below 1 are treated as invalid and the error is recorded against
                    // this key before throwing.
                    if (index < 1) {
                        formulateNextIndexRequestError(
                                "dorvovanVideoMulticastSourceIndexNext",
                                key);
                        throw new ZMSException(response.getOverallStatus());
                    } else {
                        // set index for this multicast source in entity
                        // data
                        data.setMulticastSourceIndex(index);
                    }
                } else {
                    Debug
                            .trace(
                                    "ConfigService",
                                    2,
                                    "failure to get dorvovanVideoMulticastSourceIndexNext from nws");
                    formulateNextIndexRequestError(
                            "dorvovanVideoMulticastSourceIndexNext",
                            key);
                    throw new ZMSException(response.getOverallStatus());
                }
            } else {
                throw new ZMSException(response.getOverallStatus());
            }
        }
    }

}
