package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssParser.common.FileParser;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.RecordSet;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * This class implements the functionalities for ACTION package.
 * <p>
 *
 */
public final class ActionOper {
    Hashtable mdRecords;

    // the unique transaction id to identify this process
    long transId;
    // commreq to send to the DS
    CommonRequest req;
    // commreq to send to the NWS
    NWSRequest nwsReq;
    // the data service reference
    DataService ds;

    Timer timer;
    // cache unused records
    public ArrayList droppedRecds;

    // cache unused nodes
    public ArrayList droppedNodes;

    // represent a record or node which crashes the CSS
    public Record poisonRecord;

    public TreeNode poisonNode;

    // an instance of CSSBaseOper for logging purpose
    CSSBaseOper oper = null;

    private UpdateInfo update;

    /**
     *
     * @param oper
     *            the CSSBaseOper driving this action
     */
    public ActionOper(CSSBaseOper oper) throws CSSException {
        this.oper = oper;

        init();
    }

    /**
     * Builds every per-run field. It runs once from the constructor, so `oper` must already be set
     * because the transaction id is read from its update.
     */
    private void init() throws CSSException {
        // create a hashtable to store metadata
        mdRecords = new Hashtable(100);

        // All data-service calls below pass this id, so every add, modify, delete and list in one
        // sync run shares one transaction.
        transId = oper.getUpdate().getTransactionId();
        // One request object is reused by every DS call in this class. Each call clears it and
        // sets its own request type first, so calls must not overlap on the same instance.
        req = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
        req.setRequestingServiceType("CSS");
        ds = CSSStartup.ds;
        nwsReq = null;

        timer = new Timer();
        droppedNodes = new ArrayList();
        droppedRecds = new ArrayList();
        update = new UpdateInfo();
        poisonNode = null;
        poisonRecord = null;
    }

    /*
     * init the request that will be submitted to the NWS
     */
    private void initNWS() throws CSSException {
        // Only the online path calls this, before `FullUpdate` runs. `getCardVersionFromDevice`
        // uses `nwsReq`, so it needs this to have run first. The preferred community name is
        // passed for both community arguments.
        CSDeviceData dev = oper.getUpdate().getDeviceData();
        nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, null, new NWSDeviceInfo(dev.getDeviceIP(),
            dev.getPrefCommName(), dev.getPrefCommName()));

    }
    /**
     * Get meta data for a certain object from DS if no metadata table was
     * cached in CSS.
     *
     * @param objName:
     *            The name of the object like "Subscriber".
     * @return Hashtable which is the meta data of a certain object.
     */
    public Hashtable getMetaData(String objName) {
        // Metadata is cached per object name for the life of the run and dropped by
        // `clearMetaRecords` at the end of `execute`. For example, "Subscriber" is looked up once
        // in the meta service as "CSSubscriberMD"; later calls read the cache.
        Hashtable mdHT = null;
        mdHT = (Hashtable) mdRecords.get(objName);
        if (mdHT == null) {
            // get the metadata for this object
            String htName = "CS" + objName + "MD";

            mdHT = DSMetaOper.getMetaData(htName);

            // cache this metadata
            mdRecords.put(objName, mdHT);
        }

        return mdHT;
    }

    /**
     * Create a CSData from a device node, which contains its corresponding
     * entity data and attributes
     *
     * @param node
     * @return
     */
    public CSEntityData createData(TreeNode node) throws SyntaxException {
        // Order matters: the data and its full attribute set must exist before `updateData` can
        // fill them. Passing true applies metadata defaults wherever the file gave no value.
        node.createData();
        node.data.createAllAttributes();

        updateData(node.data, node.attrs, true);

        return node.data;
    }

    /**
     * Update a CSData object with the attributes in a tree node. Return true if
     * update is successful. Return false otherwise.
     *
     * @param node
     * @return
     */
    public boolean updateData(TreeNode node) throws SyntaxException {
        // Walks the object's metadata rather than its attribute list. An attribute with no
        // initialised value can therefore still be created from the node's OID table. The method
        // returns false only when the node has no data or no attributes; otherwise the result is
        // always true because `isUpdated` starts true.
        CSEntityData data = node.data;
        Hashtable oidAttrs = node.attrs;
        if ((node.data != null) && (node.attrs != null)) {

            boolean isUpdated = true;
            String attrName = null, attrValue = null, attrOid = null;
            ZAnyType attr = null;
            DSMetaData md = null;

            // get the metadata for this object
            String objName = data.getHandle().getObjectName();
            Hashtable mdHT = getMetaData(objName);

            // get the attrList of the object
            Hashtable attrList = data.makeDataAttrList();

            Enumeration keys = mdHT.keys();
            while (keys.hasMoreElements()) {
                // get the current attribute name
                attrName = (String) keys.nextElement();
                md = (DSMetaData) mdHT.get(attrName);

                // Only attributes served over multi or SNMP service carry an OID that can match a
                // key in the node's attribute table. All other attributes are left as they are.
                if (md != null && (md.isMultiService() || md.isSnmpService())) {
                    attrOid = md.getAttributeOID();

                    if (attrOid != null) {
                        // attributes cached in the tree node have string typed
                        // key.
                        attrValue = (String) oidAttrs.get(attrOid);
                    } else {
                        continue;
                    }

                    // An OID that is absent from the parsed node leaves the attribute unchanged;
                    // it is not cleared.
                    if (attrValue == null) {
                        continue;
                    }

                    // cannot make attribute value, if the entity value is
                    // null.
                    attr = (ZAnyType) attrList.get(attrName);
                    if (attr != null) {
                        // the entity has initialized Ztype
                        try {
                            // A value the type cannot parse aborts the whole node with a
                            // SyntaxException reading "oid=value", for example "1.3.6.1.x=abc".
                            // Attributes set before the failure stay changed on the data object.
                            attr.setValueForCSS(attrValue);

                            if (!isUpdated) {
                                isUpdated = true;
                            }
                        } catch (NumberFormatException exp) {
                            throw new SyntaxException(new StringBuffer().append(attrOid).append("=").append(
                                                                                                            attrValue)
                                    .toString());
                        }
                    } else {
                        // the entity does not have initialized zType value.
                        try {
                            // The attribute had no value object yet, so one is built from the
                            // metadata and added to the list. `extractFromAttrList` then copies it
                            // back into the data.
                            attr = ZTypeFactory.getZType(attrName, mdHT);
                            attr.setValueForCSS(attrValue);

                            // update the attribute list
                            attrList.put(attrName, attr);

                            if (!isUpdated) {
                                isUpdated = true;
                            }
                        } catch (Exception e) {
                            throw new SyntaxException(new StringBuffer().append(attrOid).append("=").append(attrValue)
                                    .toString());
                        }
                    }
                }

            }

            // Changes made on the attribute list only reach the entity through this call, so it
            // must follow the loop.
            data.extractFromAttrList(attrList);

            return isUpdated;
        } else {
            return false;
        }
    }

    /**
     * This function takes in the CSEntityData object for the node in the device
     * tree and the hastable containing the attribute oid and values and applies
     * the values to the CSEntityData object.
     *
     * @param data
     *            CSEntityData
     * @param oidAttrs
     *            Hashtable
     * @return always true
     * @throws SyntaxException
     */
    public boolean updateData(CSEntityData data, Hashtable oidAttrs, boolean setDefault) throws SyntaxException {

        // Walks the entity's own attributes, so an attribute the entity does not already list is
        // never touched here. The method always returns true.
        boolean isUpdated = true;
        String attrName = null, attrValue = null, attrOid = null;
        ZAnyType attr = null;
        DSMetaData md = null;

        // get the metadata for this object
        String objName = data.getHandle().getObjectName();
        Hashtable mdHT = getMetaData(objName);

        // get the attrList of the object
        Hashtable attrList = data.makeDataAttrList();

        // iterate through the attribute list of the data
        Enumeration attrs = attrList.elements();
        while (attrs.hasMoreElements()) {
            attr = (ZAnyType) attrs.nextElement();
            attrName = attr.getAttrName();

            md = (DSMetaData) mdHT.get(attrName);
            if (md != null) {

                // Attributes not served over multi or SNMP service get a null value. In add mode
                // they then fall back to the metadata default; in modify mode they are skipped.
                if (md.isMultiService() || md.isSnmpService()) {
                    attrOid = md.getAttributeOID();
                    if (attrOid != null && oidAttrs != null) {
                        attrValue = (String) oidAttrs.get(attrOid);
                    } else {
                        // there is a problem. log error and move on.
                        Debug.trace("ConfigSyncService", 1, new StringBuffer().append("no oid defined in metadata for").append(attrName).toString());
                        attrValue = null;
                    }
                } else {
                    attrValue = null;
                }

                // `setDefault` is true for creation (see `createData`): every attribute with
                // metadata is written, taking the parsed value if present and the default
                // otherwise. A value that fails to apply is logged and skipped; it does not abort
                // the object.
                if (setDefault) {
                    // For add operation, the logic is to
                    // a). always apply something
                    // b). If oid is available and present, use it.
                    // c). if it was not present or available assign default
                    // value.
                    if (attrValue == null) {
                        attrValue = md.getDefaultValue();
                    }
                    try {
                        attr.setValueForCSS(attrValue);
                    } catch (Exception exp) {
                        Debug.trace("ConfigSyncService", 1, new StringBuffer().append(attr.getAttrName()).append("=").append(attrValue).toString());
                        Debug.katch("ConfigSyncService", exp);
                    }

                    if (!isUpdated) {
                        isUpdated = true;
                    }
                } else {
                    // For modify operation, the logic is to
                    // a). apply only when the value has changed.

                    if (attrValue != null && !attr.getCurrentValueAsString().equals(attrValue)) {
                        // value has changed. Apply new value.
                        try {
                            attr.setValueForCSS(attrValue);
                        } catch (Exception exp) {
                            Debug.trace("ConfigSyncService", 1, new StringBuffer().append(attr.getAttrName()).append("=").append(attrValue).toString());
                            Debug.katch("ConfigSyncService", exp);
                        }
                        if (!isUpdated) {
                            isUpdated = true;
                        }
                    } // if
                } // if( setDefault )
            } // if( md != null )
        } // while (attrs.hasMoreElements()) {

        return isUpdated;
    }

    /**
     * Update the CSData to the db. The CSS releases this object as soon as it
     * performs an update to the db.
     *
     * @param data
     *            -- The object to update
     * @param reqType
     *            - REQ_CREATE or REQ_MODIFY or REQ_DELETE
     * @return The CSData representation of the updated object as saved in the
     *         database
     * @throws UpdateException
     *             -- A problem with the DB
     */
    public CSEntityData updateToDB(CSEntityData data, byte reqType) throws UpdateException {
        CommonResponse rsp = null;

        // The shared request is cleared so that elements from an earlier call are not resent.
        req.clear();
        req.setReqType(reqType);
        req.addCommonRequestElement(new CommonRequestElement(data));

        try {
            // 90, 91 and 92 select add, modify and delete, matching the request type already set
            // on the request.
            switch (reqType) {
                case ZMSRequestTypes.ADD:
                    rsp = (CommonResponse) ds.add(req, transId);
                    break;
                case ZMSRequestTypes.MODIFY:
                    rsp = (CommonResponse) ds.modify(req, transId);
                    break;
                case ZMSRequestTypes.DELETE:
                    rsp = (CommonResponse) ds.delete(req, transId);
                    break;
            }
        } catch (RemoteException rExp) {
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append(rExp).append(" was received while trying to ").append(ZMSRequestTypes.getRequestName(reqType)).append(" ").append(data).toString());
            Debug.katch("ConfigSyncService", rExp);
            throw new UpdateException(new StringBuffer().append("Fail to update ").append(data.getObjectName()).toString());
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append(rsp).append(" was received while trying to \n").append(ZMSRequestTypes.getRequestName(reqType)).append(" ").append(data).toString());
            Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
            UpdateException uExp = new UpdateException(new StringBuffer().append("Fail to update ").append(data.getObjectName()).toString());

            // Only the first response element is attached to the exception, and only when that
            // element itself reports a failure. Callers can inspect it for the per-object status.
            CommonResponseElement firstElem = rsp.getCommonResponseElement(0);
            if (firstElem != null && !CSBLOperUtil.isOk(firstElem)) {
                uExp.addResponseElement(firstElem);
            }
            throw uExp;
        }
        // return the first Dataobject inside the commonResponseElem
        return (CSEntityData) rsp.getCommonResponseElement(0).getData();
    }

    /**
     * Execute add/modify/delete operation onto a list of CSData objects.
     *
     * @param dataList,
     *            the CSData list under the same parent node in the DB
     * @param reqType
     * @return
     * @throws UpdateException
     */
    public ArrayList updateToDB(ArrayList dataList, byte reqType) throws UpdateException {
        // Null entries in the list stand for invalid nodes and are skipped. Sent entries are set
        // to null in the caller's list, so after this call the caller's list holds no data.
        CommonResponse rsp = null;
        CSEntityData data = null;
        // first data sent, kept for error reporting since the list entries are cleared
        CSEntityData firstData = null;
        req.clear();
        req.setReqType(reqType);
        for (int i = 0; i < dataList.size(); i++) {
            data = (CSEntityData) dataList.get(i);
            //data null values are filled for the invalid nodes and ignoring that.
            if(data != null) {
                // Kept because the list entries are cleared as they are sent; only this reference
                // can name the object in an error message.
                if (firstData == null) {
                    firstData = data;
                }
                req.addCommonRequestElement(new CommonRequestElement(data));
                dataList.set(i, null);
            }
        }
        try {
            switch (reqType) {
                case ZMSRequestTypes.ADD:
                    rsp = (CommonResponse) ds.add(req, transId);
                    break;
                case ZMSRequestTypes.MODIFY:
                    rsp = (CommonResponse) ds.modify(req, transId);
                    break;
                case ZMSRequestTypes.DELETE:
                    rsp = (CommonResponse) ds.delete(req, transId);
                    break;
            }
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new UpdateException(new StringBuffer().append("Fail to update ").append(firstData.getObjectName()).toString());
        }
        if (!CSBLOperUtil.isOk(rsp))
            throw new UpdateException(rsp.getOverallStatus().getDescription());

        // extract data objects from response message
        if (rsp.size() > 0)
            dataList = new ArrayList(rsp.size());
        else
            dataList = null;

        for (int i = 0; i < rsp.size(); i++) {
            dataList.add(rsp.getCommonResponseElement(i).getData());
        } // for
        return dataList;
    } // updateToDb

    /**
     * Execute add/modify/delete operation onto a list of CSData objects.
     *
     * @param dataList,
     *            the CSData list under the same parent node in the DB
     * @param reqType
     * @return
     * @throws UpdateException
     */
    public CSEntityData[] updateToDB(CSEntityData[] dataList, byte reqType) throws UpdateException {
        // Null slots are skipped when building the request, but the caller's array is not
        // modified. The returned array is a new one built from the response, or null when the
        // response is empty.
        CommonResponse rsp = null;

        req.clear();
        req.setReqType(reqType);
        for (int i = 0; i < dataList.length; i++) {
            if(dataList[i] != null) {
                req.addCommonRequestElement(new CommonRequestElement(dataList[i]));
            }
        }
        try {
            switch (reqType) {
                case ZMSRequestTypes.ADD:
                    rsp = (CommonResponse) ds.add(req, transId);
                    break;
                case ZMSRequestTypes.MODIFY:
                    rsp = (CommonResponse) ds.modify(req, transId);
                    break;
                case ZMSRequestTypes.DELETE:
                    rsp = (CommonResponse) ds.delete(req, transId);
                    break;
            }
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new UpdateException(new StringBuffer().append("Fail to update ").append(dataList[0].getObjectName()).toString());
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new UpdateException(rsp.getOverallStatus().getDescription());
        }

        // extract data objects from response message
        if (rsp.size() > 0)
            dataList = new CSEntityData[rsp.size()];
        else
            dataList = null;

        for (int i = 0; i < rsp.size(); i++) {
            dataList[i] = (CSEntityData) rsp.getCommonResponseElement(i).getData();
        } // for
        return dataList;
    } // updateToDb

    /**
     * Execute list operation onto a list of CSData objects.
     *
     * @param data
     *            The CSData to which children are to be listed
     * @param filter
     *            The BaseFilter for the child data objects
     * @return The list of children, if any. null if no such children.
     */
    public CSEntityData[] listChildren(CSEntityData data, BaseFilter filter) throws UpdateException {
        // Uses list request type 94 with a filter under `data`. A null response is logged and
        // returns null instead of throwing. A failed status becomes an UpdateException naming the
        // filter type.
        CommonResponse rsp = null;
        CSEntityData[] retValue = null;
        req.clear();
        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));

        try {
            rsp = (CommonResponse) ds.list(req, transId);
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new UpdateException(new StringBuffer().append("Fail to update ").append(data.getObjectName()).toString());
        }
        try {
            if (rsp == null) {
                Debug.trace("ConfigSyncService", 1, new StringBuffer().append("Could not retrieve record of ").append(filter.getType()).append(" from the config sync file.").toString());
                return null;
            }

            if (!CSBLOperUtil.isOk(rsp)) {
                throw new UpdateException(rsp.getOverallStatus().getDescription());
            }
        } catch (ZMSException ex) {
            throw new UpdateException(new StringBuffer().append("Could not retrieve record of ").append(filter.getType()).append(" from the config sync file. Hence stopping the config sync.").toString());
        }

        // retValue stays null when no child matches, so callers see null and never an empty array.
        if (rsp.size() > 0) {
            retValue = new CSEntityData[rsp.size()];
            // transfer the common responses to Array.
            for (int i = 0; i < rsp.size(); i++) {
                retValue[i] = (CSEntityData) rsp.getCommonResponseElement(i).getData();
            } // for
        }

        return retValue;
    }

    /**
     * Execute getChild operation onto CSData objects using filter.
     *
     * @param filter
     *            -- The filter to identify the child
     * @return The child data object
     * @throws CSSException
     */
    public CSEntityData getChild(CSEntityData parent, BaseFilter filter) throws CSSException {
        // Returns a child only when exactly one matches. Zero or several matches both give null,
        // so an ambiguous filter is treated as not found.
        CommonResponse rsp = null;
        CSEntityData data = null;
        req.clear();
        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(parent, filter));
        try {
            rsp = (CommonResponse) ds.list(req, transId);
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new CSSException("CSS_DS_QUERY");
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus());
            throw new CSSException("CSS_DS_QUERY");
        }

        if (rsp.size() == 1) {
            data = (CSEntityData) rsp.getCommonResponseElement(0).getData();
        }

        return data;
    }

    /**
     * Execute getChild operation onto CSData objects using filter
     *
     * @param filter
     *            -- The filter to identify the child
     * @return The child data object
     */
    public BaseData getFirstChild(CSEntityData parent, BaseFilter filter) throws CSSException {
        // Takes whichever element the response holds at index 0, with no check of how many
        // matched.
        CommonResponse rsp = null;
        BaseData data = null;
        req.clear();
        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(parent, filter));
        try {
            rsp = (CommonResponse) ds.list(req, transId);
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new CSSException("CSS_DS_QUERY");
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus());
            throw new CSSException("CSS_DS_QUERY");
        }

        if (rsp.size() > 0) {
            data = rsp.getCommonResponseElement(0).getData();
        }

        return data;
    }

    /**
     * Get children for a parent object
     *
     * @param parent
     *            -- The parent data object of the children.
     * @param filter
     *            -- The filter to be applied in DB query.
     */
    public CSEntityData[] getChildren(CSEntityData parent, BaseFilter filter) throws CSSException {
        // Unlike `listChildren`, an empty result gives a zero-length array, never null. The order
        // follows the response's key iteration.
        CommonResponse rsp = null;
        req.clear();
        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(parent, filter));
        try {
            rsp = (CommonResponse) ds.list(req, transId);
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            throw new CSSException("CSS_DS_QUERY");
        }
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus());
            throw new CSSException("CSS_DS_QUERY");
        }

        List dataList = new ArrayList(rsp.size());

        Iterator it = rsp.getKeys();

        Integer key;

        while (it.hasNext()) {
            key = (Integer) it.next();

            CommonResponseElement rspElem = rsp.getCommonResponseElement(key);

            dataList.add(rspElem.getData());
        }

        return (CSEntityData[]) dataList.toArray(new CSEntityData[0]);
    }

    /**
     * This function gets the card version running on the card the user is
     * trying to edit.
     *
     * @param card
     * @return String containing version information.
     */
    public String getCardVersionFromDevice(CSCardData card) {
        // Any failure, including a non-OK response, yields null, so callers must treat null as an
        // unknown version. `nwsReq` is shared and cleared here, and it is only set on the online
        // path.
        CommonResponse response;
        String ver = null;
        nwsReq.clear();
        nwsReq.addCommonRequestElement(new CommonRequestElement(card));

        try {
            response = CSSStartup.nws.sendRequest(nwsReq);

            if (CSBLOperUtil.isOk(response)) {
                CSCardData cValue = (CSCardData) response.getCommonResponseElement(0).getData();
                ver = cValue.getSwRunningVersion().getCurrentValue();
            }
        } catch (Exception exp) {
            Debug.katch("ConfigSyncService", exp);
        }
        return ver;
    }

    public void clearMetaRecords() {
        mdRecords.clear();
    }

    /**
     * start up the config sync process
     */
    public void execute() throws CSSException {
        // Runs a sync in three ordered steps: parse the file, build the device tree from the
        // records, then apply the tree to the device or the database. Each step consumes the
        // previous step's output.
        PrintStream recordPrinter = null;
        PrintStream nodePrinter = null;
        FileParser fp = null;
        RecordSet result = null;
        DeviceNode device = null;

        CreateTreeAction treeAction = null;
        FullUpdate updateAction = null;
        String location;

        location = CSSBaseOper.getResource("updateFileLocation");

        update.setCssDirectory(location);

        // open file for debugging purpose
        try {
            // These debug logs are optional. If either cannot be opened, the sync still runs
            // without it.
            recordPrinter = new PrintStream(new FileOutputStream(new StringBuffer().append(location).append("/record.log").toString()));

            nodePrinter = new PrintStream(new FileOutputStream(new StringBuffer().append(location).append("/node.log").toString()));

        } catch (FileNotFoundException fExp) {
            Debug.katch("ConfigService", fExp);
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append("could not open ").append("record.log or node.log").toString());
        }

        OfflineFullUpdate action = null;
        try {

            // first, parse the config file
            if (oper.getUpdateFile() == null) {
                // With no explicit update file, "fullupdate.txt" is read from the configured
                // update directory.
                fp = new FileParser(new StringBuffer().append(location).append("/fullupdate.txt").toString());
            } else {
                fp = new FileParser(oper.getUpdateFile());

            }
            result = fp.parse();

            // The total counts every parsed record, including ones dropped later.
            update.setTotalNumUpdated(result.getRecords().size());

            if (recordPrinter != null) {
                result.print(recordPrinter, 3);
            }

            // second, create the device tree
            treeAction = new CreateTreeAction(this);
            treeAction.buildTree(result);
            device = treeAction.getRootNode();

            // last, update the device
            if (oper.offline) {
                action = new OfflineFullUpdate(this);
            } else {
                initNWS();
                action = new FullUpdate(this);
            }
            device.execute(action);

            // print dropped records
            if (droppedRecds.size() > 0) {
                printDroppedRecord(location);
                update.setTotalRecordsDropped(droppedRecds.size());

                // print message
                sendProgressEvent(new StringBuffer().append("Please check '").append(location).append("/record-drop.log' for dropped invalid records").toString());
            } else {
                // When nothing is dropped, a record-drop.log left over from an earlier run is
                // deleted so that it cannot be mistaken for this run's output.
                File file = new File(new StringBuffer().append(location).append("/record-drop.log").toString());
                if (file.exists()) {
                    file.delete();
                }
            }

            update.setTotalRecordsDropped(droppedRecds.size());

            // update the status
            updateStatus(device);

        } catch (CSSException exp) {
            // Writes css-error.log from `poisonRecord` or `poisonNode`, set elsewhere during the
            // run. Checked exceptions are rethrown unchanged; any other exception is reported as
            // CSS_SYSTEM.
            printErrorMessage(location);
            throw exp;
        } catch (Exception e) {
            Debug.katch("CommonService", e);
            printErrorMessage(location);
            throw new CSSException("CSS_SYSTEM");
        } finally {
            // Runs on success or failure, so nodes dropped before a crash are still written out.
            // It is skipped only when the update step was never reached.
            if (action != null) {
                printDroppedNodes(location, action.getDroppedNodes());
            }

            if (recordPrinter != null) {
                recordPrinter.close();
                recordPrinter = null;
            }
            if (nodePrinter != null) {
                nodePrinter.close();
                nodePrinter = null;
            }
            // The tree and the metadata cache are released even on failure. A later `execute` then
            // refetches metadata instead of reusing it from this run.
            if (device != null) {
                device.clear();
            }
            // clear the cache
            clearMetaRecords();
        }
    }

    // a small class for record current time in millis for performance testing
    class Timer {
        /**
         * `start` is the beginning of the current interval; `begin` is fixed by `start()` for
         * cumulative timing. The stack saves outer interval starts so that intervals can nest.
         */
        long start;

        long begin;

        Stack st = null;

        public Timer() {
            st = new Stack();
        }

        void start() {
            start = System.currentTimeMillis();
            begin = start;
            st.push(new Long(begin));
        }

        void printCumulative(String msg) {
            long end = System.currentTimeMillis();
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append(msg).append(" time in millis: ").append(
                                                                                                                               end - begin).toString());

        }

        public void printInterval(String msg) {
            long end = System.currentTimeMillis();
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append(msg).append(" time in millis: ").append(
                                                                                                                               end - start).toString());

            // Each `printInterval` must follow a `startInterval` or the initial `start()`. An
            // extra pop throws EmptyStackException.
            start = ((Long) st.pop()).longValue();
        }

        public void startInterval() {
            // Saves the enclosing interval's start so that `printInterval` can restore it after
            // reporting this one.
            st.push(new Long(start));
            start = System.currentTimeMillis();
        }
    }

    /*
     * send a progress (background) event so that the client can display the
     * most recent process message
     */
    public void sendProgressEvent(String msg) {
        try {
            // Status type 2 is used for progress messages and 4 for errors. A failed send is only
            // logged, so reporting never stops the sync.
            oper.sendStatusEvent(CSSUpdateStatusData.PROGRESS, msg);
        } catch (CSSException exp) {
            Debug.katch("ConfigSyncService", exp);
            Debug.trace("ConfigSyncService", 1, "Fail to send a progress event");
        }
    }

    public void sendErrorEvent(String msg) {
        try {
            oper.sendStatusEvent(CSSUpdateStatusData.CSS_ERROR, msg);
        } catch (CSSException exp) {
            Debug.katch("ConfigSyncService", exp);
            Debug.trace("ConfigSyncService", 1, "Fail to send a progress event");
        }
    }

    /**
     * get the base CSSBaseOper of the ActionOper instance
     *
     * @return
     */
    public CSSBaseOper getBaseOper() {
        return oper;
    }

    public void printDroppedRecord(String loc) {
        PrintStream out = null;

        // open a debug file
        try {
            out = new PrintStream(new FileOutputStream(new StringBuffer().append(loc).append("/record-drop.log").toString()));
        } catch (FileNotFoundException fExp) {
            Debug.katch("ConfigService", fExp);
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append("could not open ").append(loc).append("/record-drop.log").toString());
        }

        Record record = null;
        if (out != null) {
            // print dropped records and attrs into a separate file for
            // debugging.
            for (int i = 0; i < droppedRecds.size(); i++) {
                record = (Record) droppedRecds.get(i);

                // Entries are numbered from 1 in the order they were dropped, for example "(1)"
                // for the first entry in `droppedRecds`.
                out.println(new StringBuffer().append("(").append(i + 1).append(")").append(record.headToString()).toString());
                out.println(new StringBuffer().append("\t").append(record.instanceAttrsToString()).toString());
                RecordSet.printAttrs(out, record.getAttrs());
            }

            // close the file
            out.close();
        }
    }

    private void printDroppedNodes(String loc, ArrayList nodes) {
        PrintStream out = null;

        // remove a stale log when there is nothing to report
        File file = new File(new StringBuffer().append(loc).append("/node-drop.log").toString());
        // An empty list deletes any stale node-drop.log and sends no event. The error event is
        // sent before the file is written, even if the file then fails to open.
        if (nodes.size() <= 0) {
            if (file.exists()) {
                file.delete();
            }
            return;
        } else {
            sendErrorEvent(new StringBuffer().append("Please check '").append(loc).append("/node-drop.log' for dropped invalid nodes").toString());
        }

        // open a debug file
        try {
            out = new PrintStream(new FileOutputStream(file));
        } catch (FileNotFoundException fExp) {
            Debug.katch("ConfigService", fExp);
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append("could not open ").append(loc).append("/node-drop.log").toString());
        }

        // print dropped nodes and attrs into a separate file for debugging.
        TreeNode node = null;
        if (out != null) {
            for (int i = 0; i < nodes.size(); i++) {
                node = (TreeNode) nodes.get(i);
                out.println(node.getNodeName());
                out.println("------------------------------------");
                out.println(attrToString(node.attrs));
                out.println("");
            }

            // close the file
            out.close();
        }
    }

    private void printErrorMessage(String loc) {
        PrintStream out = null;

        // remove a stale log when there is nothing to report
        File file = new File(new StringBuffer().append(loc).append("/css-error.log").toString());
        // With nothing recorded as the cause, there is no error log and the old one is removed.
        // When both are set, only the record is written, because the record takes precedence over
        // the node.
        if (poisonNode == null && poisonRecord == null) {
            if (file.exists()) {
                file.delete();
            }
            return;
        } else {
            sendErrorEvent("Please check /weblogic/<date>_debug.log for details.");
        }

        // open a debug file
        try {
            out = new PrintStream(new FileOutputStream(file));
        } catch (FileNotFoundException fExp) {
            Debug.katch("ConfigService", fExp);
            Debug.trace("ConfigSyncService", 1, new StringBuffer().append("could not open ").append(loc).append("/css-error.log").toString());
        }

        if (out != null) {
            if (poisonRecord != null) {
                out.println(poisonRecord.headToString());
                out.println(new StringBuffer().append("\t").append(poisonRecord.instanceAttrsToString()).toString());
                RecordSet.printAttrs(out, poisonRecord.getAttrs());
            } else if (poisonNode != null) {
                out.println(poisonNode.getNodeName());
                out.println("------------------------------------");
                out.println(attrToString(poisonNode.attrs));
            }

            // close the file
            out.close();
        }

    }

    /**
     * One "name = value" line per entry, in hashtable order. A null table throws, so callers must
     * pass a node's non-null attrs.
     */
    private static String attrToString(Hashtable ht) {
        StringBuffer stBuf = new StringBuffer();
        Enumeration keys = ht.keys();
        String name = null;

        while (keys.hasMoreElements()) {
            name = (String) keys.nextElement();
            stBuf.append(name).append(" = ");
            stBuf.append(ht.get(name)).append("\n");
        }

        return stBuf.toString();
    }

    public UpdateInfo getUpdateInfo() {
        return update;
    }

    /**
     * Null slots are skipped. Action 90 counts as added, 91 as changed, and anything else,
     * including delete, as unchanged. Example: actions {90, 91, 0, null} give 1 added, 1 changed,
     * 1 unchanged.
     */
    public void setUpdateInfo(String name, Object[] nodes) {
        TreeNode node = null;
        int numAdded = 0;
        int numChanged = 0;
        int numUnchanged = 0;

        for (int i = 0; i < nodes.length; i++) {
            node = (TreeNode) nodes[i];

            if (node != null) {
                if (node.action == ZMSRequestTypes.ADD) {
                    numAdded++;
                } else if (node.action == ZMSRequestTypes.MODIFY) {
                    numChanged++;
                } else {
                    numUnchanged++;
                }
            } // if
        } // for i

        update.updateNumAdded(name, numAdded);
        update.updateNumChanged(name, numChanged);
        update.updateNumUnchanged(name, numUnchanged);
    }

    public void setUpdateInfo(String name, Collection nodes) {
        setUpdateInfo(name, nodes.toArray());
    }

    private void updateStatus(DeviceNode device) {
        // get output for updated atm vp/vc cross connect
        setUpdateInfo("VP Cross Conn", device.atmVpCCs.values());

        setUpdateInfo("VC Cross Conn", device.atmVcCCs.values());

        // get output for atm traffic desc
        setUpdateInfo("Traffic Desc", device.atmTrafDescs.values());

        // get output for atm traffic container
        setUpdateInfo("Tra Container", device.atmTrafContainers.values());

        Iterator iter = device.subscribers.values().iterator();

        // Voice connections are reported per subscriber under the same "Voice Conn" name, one call
        // per subscriber.
        while (iter.hasNext()) {
            SubscriberNode sub = (SubscriberNode) iter.next();
            setUpdateInfo("Voice Conn", sub.voiceConns.values());
        }

    }

    /**
     * Raise a csAdd notification
     * @param newData The new data that was added.
     */
    public void sendCSAddEvent(CSEntityData newData) {
    	// Builds a response with an OK overall status around the new data and sends it as an add
    	// (90) notification on the same session as the DS request.
    	CommonResponse response = new CommonResponse();
    	OperationStatus status = response.getOverallStatus();
    	status.setStatus(OperationStatus.SUCCESS);
        response.addCommonResponseElement(new CommonResponseElement(newData));

        CSBaseOper.notifyEvent(req.getSession(), response, ZMSRequestTypes.ADD);
    }
}
