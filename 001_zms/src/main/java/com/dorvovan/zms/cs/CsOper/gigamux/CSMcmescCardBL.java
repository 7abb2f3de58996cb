/*
 * Builds the list of changed MCMESC card attributes to send to NWS and stores it on the card data.
 * After removing the instance attributes listed by the Instance_Attr metadata entry, it walks the
 * changed set and bypasses the test sequence and tx/rx connection attributes. It drops attributes
 * without metadata and keeps those marked SNMP or multi service, limited to writable ones when
 * checkrw is set. Missing metadata is reported as a major error and thrown.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescCardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CSMcmescCardBL extends CSGigaMuxCardBL {

    /**
     * Returns null, and stores null on the data, when no attribute qualifies, because the vector
     * is created only for the first qualifying attribute. changedHT is edited in place by removing
     * instance attributes and attributes without metadata.
     */
    protected Vector createNwsAttrList(Hashtable changedHT, 
                                   CSEntityData data,
                                   boolean checkrw) 
                                   throws ZMSException {
        CSMcmescCardData mcmData = (CSMcmescCardData)data;
        
        Debug.trace("ConfigService", 3, "CSMcmescCardBL.createNwsAttrList() begin");
        Vector nwsAttrList = null;
        DSMetaData instanceData = null;
        String instanceAttrs = null;
        Hashtable mdHT = getMetaDataTable(data);
        if (mdHT != null) {
            Debug.trace("ConfigService", 3, "metaData HT created and is not null");
            // The default value of this entry is a comma-separated list of instance attribute
            // names, e.g. "a,b" removes a and b. A missing entry is a metadata error, while a null
            // default value removes nothing.
            instanceData = (DSMetaData)mdHT.get("Instance_Attr");
            if (instanceData != null)
                instanceAttrs = instanceData.getDefaultValue();
            else {
                Debug.trace("ConfigService", 1, "instanceData = null");
                formulateMajorError("CS_METADATA_ERROR",
                                    "Could not retrieve Instance_Attr from Hashtable for: " +
                                    data.getHandle().getObjectName());
                Debug.trace("ConfigService", 3, "CSBLOper.createNwsAttrList() end");
                throw new ZMSException(response.getOverallStatus());
            }
            if (instanceAttrs != null) {
                StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
                while (st.hasMoreTokens())
                    changedHT.remove(st.nextToken());
            }

            Enumeration e = changedHT.keys();
            String attrName = null;
            while (e.hasMoreElements()) {
                attrName = (String)e.nextElement();
                
                // These seven attributes are skipped before the metadata lookup. They never reach
                // NWS and, unlike attributes without metadata, they stay in changedHT.
                if ((attrName.equals("testSequence")) ||
                	(attrName.equals("txConnShelf")) ||
                	(attrName.equals("txConnSlot")) ||
                	(attrName.equals("txConnPort")) ||
                	(attrName.equals("rxConnShelf")) ||
                	(attrName.equals("rxConnSlot")) ||
                	(attrName.equals("rxConnPort")))
                	continue ; // bypass these attributes

                DSMetaData md = (DSMetaData)mdHT.get(attrName);
                Debug.trace("ConfigService", 3, "Checking attr: " + attrName +
                            " " + md);
                if (md != null) {
                    boolean valid = true;
                    // With checkrw only READ_WRITE and READ_CREATE attributes qualify. Without it,
                    // every attribute that has metadata passes.
                    if (checkrw) {
                        if ((md.getAccessType() == DSMetaData.READ_WRITE) ||
                            (md.getAccessType() == DSMetaData.READ_CREATE))
                            valid = true;
                        else
                            valid = false;
                    }
                    if (((md.isSnmpService()) ||
                         (md.isMultiService())) && (valid == true)) {
                        Debug.trace("ConfigService", 3, " attribute=" +
                                    attrName + " is NWS significant");
                        if (nwsAttrList == null)
                            nwsAttrList = new Vector(mdHT.size());

                        ZAnyType zany = (ZAnyType)changedHT.get(attrName);

                        // setState values below 2 are left out, e.g. 0 and 1 are skipped and 2 is
                        // sent. A non-numeric value makes parseInt throw NumberFormatException.
                        if ((attrName.equals("setState")) &&
                            (zany != null) &&
                            (Integer.parseInt(zany.getCurrentValueAsString()) < 2)) {
                            continue;
                        }

                        nwsAttrList.addElement(attrName);
                        if (Debug.getLevel("ConfigService") >= 3) {
                            StringBuffer buf = new StringBuffer();
                            buf.append("Added ").append(attrName).append(" (");
                            if (zany != null)
                                buf.append(zany.getCurrentValueAsString());
                            else
                                buf.append("null");
                            buf.append(") to nwsAttrList");
                            Debug.trace("ConfigService", 3, buf.toString());
                        } // if
                    } else
                        Debug.trace("ConfigService", 3, " attribute=" +
                                    attrName + " is NOT NWS significant");
                } else {
                    Debug.trace("ConfigService", 3, " ** Attribute " + attrName +
                                " not found in MD");
                    // Attributes without metadata are removed from changedHT, so callers holding
                    // the table no longer see them.
                    changedHT.remove(attrName);
                }
            } // while

            // Stored on the data even when it is null because nothing qualified.
            data.setNwsAttrList(nwsAttrList);

        } else {
            Debug.trace("ConfigService", 1,
                        "metaData HT is null");
            formulateMajorError("CS_METADATA_ERROR",
                                "Could not retrieve metadata for data: " +
                                data.getHandle().getObjectName());
            Debug.trace("ConfigService", 3, "CSBLOper.createNwsAttrList() end");
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSBLOper.createNwsAttrList() end");
        return nwsAttrList;
    } // createNwsAttrList
 
} // class
