package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Purpose: This class determines the index number to assign for the
 * CSVideoSystemConfigData instances in this request
 * <p>
 */

public class CSVideoSystemConfigBL extends CSBLOper {
    /**
     * Fetches a next free index from the network element for each request element and stores it as
     * the video system config index.
     */
    protected void getNextIndex() throws ZMSException {
        CommonRequestElement reqElem = null;
        CSVideoSystemConfigData data = null;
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
                // An element that is not video system config data fails the whole request with
                // COMMON_FAILURE.
                data = (CSVideoSystemConfigData)reqElem.getData();
            } catch (Exception ex) {
                OperationStatus os = new OperationStatus(
                        OperationStatus.FAILURE, "COMMON_FAILURE");
                throw new ZMSException(os);
            }

            nextIndexData = new CSNextIndexPseudoData();
            nwsAttrList = new Vector();

            // create request to get next available index on network element
            nextIndexData.setNextVideoSystemConfigIndex(-1);
            nwsAttrList
                    .add("videoSystemConfigIndexNext");
            nextIndexData.setNwsAttrList(nwsAttrList);

            reqElement = new CommonRequestElement(nextIndexData);

            // get ip address for this entity
            ZIPAddress ipAddr = getIPAddress();
            // With no IP address the request fails, so no element is left without an index.
            if (ipAddr != null) {
                // create CS common request
                // put nextIndexData into element

                nextIndexData = (CSNextIndexPseudoData)getCSEntityDataFromNws(
                        ipAddr, reqElement);
                // set next available index in entity data if it is returned,
                // if it is not, fail
                if (nextIndexData != null) {
                    int index = nextIndexData.getNextVideoSystemConfigIndex()
                            .getCurrentValue();
                    // Indexes below 1 are treated as invalid and the error is recorded against
                    // this key before throwing.
                    if (index < 1) {
                        formulateNextIndexRequestError(
                                "dorvovanVideoSystemConfigurationIndexNext",
                                key);
                        throw new ZMSException(response.getOverallStatus());
                    } else {
                        // set index for this video system config in entity
                        // data
                        data.setVideoSystemConfigIndex(index);
                    }
                } else {
                    Debug
                            .trace(
                                    "ConfigService",
                                    2,
                                    "failure to get dorvovanVideoSystemConfigurationIndexNext from nws");
                    formulateNextIndexRequestError(
                            "dorvovanVideoSystemConfigurationIndexNext",
                            key);
                    throw new ZMSException(response.getOverallStatus());
                }
            } else {
                throw new ZMSException(response.getOverallStatus());
            }
        }
    }
    
    /*
     * checks done in this method:
     *   - check for multicast maps to video domain of provided index
     */
    protected void deleteValidate() throws ZMSException {

        Iterator iter = request.getKeys();
        Integer key = null;
        CSVideoSystemConfigData data = null;
        BaseFilter filter = null;
        String index = null;
        int ct;
        CSRootData root = new CSRootData();

        while (iter.hasNext()) {
            key = (Integer)iter.next();
            data = (CSVideoSystemConfigData)request.getCommonRequestElement(
                    key).getData();
            index = data.getVideoSystemConfigIndex().getCurrentValueAsString();
            
            // check for existence of multicast maps on the given video domain
            // if found, reject the delete
            filter = new BaseFilter("MulticastMap");
            // The config index is matched against the map's videoDomain, so the config index and
            // the video domain number are the same value.
            filter.setQueryElement("videoDomain", index);
            // The shared root gets each element's parent handle, so each count is scoped to that
            // element's parent.
            root.setHandle(data.getEntityHandle().getParentHandle());
            
            ct = getCount(root, filter);
            // A negative count is a count failure and is reported separately from the maps-exist
            // error.
            if (ct < 0) {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_COUNT_ERROR");
                throw new ZMSException(os);
            } else if (ct > 0) {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MULTICAST_MAP_EXIST_ON_VIDEO_DOMAIN_ERROR");
                throw new ZMSException(os);
            }
        }
    }
}
