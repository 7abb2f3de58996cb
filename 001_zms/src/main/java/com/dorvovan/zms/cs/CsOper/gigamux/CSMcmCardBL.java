/*
 * Builds the list of changed MCM card attributes that must be sent to NWS and stores it on the
 * card data. It first joins the six individual timing priorities into one comma-separated value
 * and puts timingPriority into the changed set. It then drops the instance attributes named by the
 * Instance_Attr metadata entry, removes attributes that have no metadata, and keeps those marked
 * SNMP or multi service, limited to writable ones when checkrw is set. Missing metadata is
 * reported as a major error and thrown.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmCardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CSMcmCardBL extends CSGigaMuxCardBL {

    /**
     * Returns null, and stores null on the data, when no attribute qualifies, because the vector
     * is created only for the first qualifying attribute. changedHT is edited in place: instance
     * attributes and attributes without metadata are removed from it.
     */
    protected Vector createNwsAttrList(Hashtable changedHT, 
                                   CSEntityData data,
                                   boolean checkrw) 
                                   throws ZMSException {
        CSMcmCardData mcmData = (CSMcmCardData)data;
        // Joins priorities 1 through 6 in order, e.g. individual values 3,1,2,4,5,6 give
        // "3,1,2,4,5,6". This string later replaces the current value of timingPriority.
        String tp = mcmData.getIndividualTimingPriority(1).getCurrentValue();
        for(int i = 2;i <= 6;i++) {
            tp += ("," + mcmData.getIndividualTimingPriority(i).getCurrentValue());
        }
        // timingPriority is added whether or not it changed, so it is sent to NWS whenever its
        // metadata qualifies, unless Instance_Attr lists it.
        changedHT.put("timingPriority", mcmData.getTimingPriority());
        Debug.trace("ConfigService", 3, "CSMcmCardBL.createNwsAttrList() begin");
        Vector nwsAttrList = null;
        DSMetaData instanceData = null;
        String instanceAttrs = null;
        Hashtable mdHT = getMetaDataTable(data);
        if (mdHT != null) {
            Debug.trace("ConfigService", 3, "metaData HT created and is not null");
            // The default value of the Instance_Attr entry holds a comma-separated list of
            // attribute names, e.g. "a,b" removes a and b from changedHT. A missing entry is a
            // metadata error, while a null default value removes nothing.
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

                DSMetaData md = (DSMetaData)mdHT.get(attrName);
                Debug.trace("ConfigService", 3, "Checking attr: " + attrName +
                            " " + md);
                if (md != null) {
                    boolean valid = true;
                    // With checkrw only READ_WRITE and READ_CREATE attributes qualify. Without it,
                    // every attribute that has metadata passes this test.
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

                        if (zany != null) {
                            // The value object taken from getTimingPriority is overwritten with
                            // the joined string, so NWS receives all six priorities in one value.
                            if(attrName.equals("timingPriority")) {
                                zany.setCurrentVal(tp);
                            }
                        }
                        // setState values below 2 are left out, e.g. 1 is skipped and 2 is sent.
                        // parseInt throws NumberFormatException on a non-numeric value.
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
                    // Attributes unknown to the metadata are removed from changedHT, so callers
                    // holding the table no longer see them.
                    changedHT.remove(attrName);
                }
            } // while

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
