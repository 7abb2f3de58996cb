/*
 * Validates and carries out the add, modify and delete of a Gr303 IG, both in the data store and
 * on the device, and adds the IG's line maps in a fixed order. Each validation method collects
 * messages in a StringBuffer. An empty result passes; otherwise the text is traced and a
 * ZMSException "CS_INVALID_DATA" is thrown. The crvs field holds the IG's CRV children and is
 * shared by deleteValidate, deleteFromDB and deleteFromDevice, so deleteFreeUserPorts needs one of
 * the first two to have filled it. add, delete and modify pass this object to the matching method
 * of the given Action.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.Vector;

/**
 * Subclasses decide how DS1 physical resources are freed and which Gr303LineMap subtype is built
 * for an IG.
 */
public abstract class Gr303Ig extends IgProvEntity {

    /**
     * CRV children of this IG, filled by deleteValidate or deleteFromDB and read by
     * deleteFreeUserPorts; null until one of those runs.
     */
    protected Vector crvs;
    /**
     * Line maps supplied through setEntity; processChildList rewrites this same Vector in place,
     * and getLineMaps returns this reference.
     */
    protected Vector lines;

    public Gr303Ig () {
        super(null);
        crvs = null;
        lines = null;
    }

    /**
     * The entity is kept as both data and ig, so IG-typed calls and generic data calls act on the
     * same object.
     */
    public Gr303Ig (CSGr303IgData entity) {
        super(entity);
        ig = entity;
        crvs = null;
        lines = null;
    }

    /**
     * Returns an empty string unless the admin status value is 1, which the messages call
     * inService. Only the current value is read, not whether it changed.
     */
    public static String checkAdminStatusForAdd (CSGr303IgData ig) {
        StringBuffer stBuf = new StringBuffer(200);
        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("IG can only be added at outOfService");
        }

        return stBuf.toString();
    }

    /**
     * Checks run only when adminStatus is present, has changed, and its new value is 1. The IG
     * must then have exactly one child line map with role PRIMARY (3) and exactly one with
     * SECONDARY (2). For example, two primaries and no secondary yield both messages.
     */
    public static String checkAdminStatusForModify (CSBLOper oper,
            CSGr303IgData ig) throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        ZInteger admin = ig.getAdminStatus();
        if (admin != null && admin.hasChanged()) {
            if (admin.getCurrentValue() == 1) {
                if (Gr303LineMap.isLineMapExist(oper, ig, Gr303LineMap.PRIMARY).size() != 1) {
                    stBuf.append("IG can have one and only one Primary LineMap\n");
                }

                if (Gr303LineMap.isLineMapExist(oper, ig, Gr303LineMap.SECONDARY).size() != 1) {
                    stBuf.append("IG can have one and only one Secondary LineMap\n");
                }
            }
        }

        return stBuf.toString();
    }

    /**
     * When isIgOSS is false after loadIg, any change to workingMode or switchType adds a message;
     * when it is true, both may change. Messages are joined without separators.
     */
    public String checkWorkingModeAndSwitchType (CSBLOper oper) throws
                                                               ZMSException,
                                                               Exception {
        loadIg(oper);
        StringBuffer stBuf = new StringBuffer(200);
        ZInteger wMode = ((CSGr303IgData) data).getWorkingMode();
        ZInteger sType = ((CSGr303IgData) data).getSwitchType();

        if (!isIgOSS) {
            if (wMode.hasChanged()) {
                stBuf.append(
                        "WorkingMode can be changed only when AdminStatus is OutOfService");
            }

            if (sType.hasChanged()) {
                stBuf.append(
                        "SwitchType can be changed only when AdminStatus is OutOfService");
            }
        }

        return stBuf.toString();
    }

    /**
     * Lists this IG's children filtered to type Gr303CRV and unwraps each response element's data;
     * with no children the result is an empty Vector.
     */
    public Vector listAllUserPorts (CSBLOper oper) throws ZMSException,
            Exception {
        BaseFilter filter = new BaseFilter("Gr303CRV");
        CommonResponse rsp = oper.listChildren(data, filter);
        Vector ports = new Vector();
        for (int i = 0; i < rsp.size(); i++) {
            ports.add(rsp.getCommonResponseElement(i).getData());
        }

        return ports;
    }

    protected abstract void freeDs1Phys (CSBLOper oper) throws ZMSException;

    public abstract Gr303LineMap createLineMap (CSGr303IgData ig);

    /**
     * Attributes sent in the first device request of addToDevice; a new Vector is built on each
     * call.
     */
    protected Vector getAttrNamesForFirstPDU () {
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("adminStatus");
        nwsAttrList.add("switchType");
        nwsAttrList.add("workingMode");
        nwsAttrList.add("rowStatus");
        return nwsAttrList;
    }

    /**
     * Attributes sent in the second device request of addToDevice, after the first request has
     * carried rowStatus.
     */
    protected Vector getAttrNamesForSecondPDU () {
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("sapi0Frames");
        nwsAttrList.add("sapi0N200");
        nwsAttrList.add("sapi0PpsMode");
        nwsAttrList.add("sapi0T200");
        nwsAttrList.add("sapi0T203");
        nwsAttrList.add("sapi1PpsMode");
        nwsAttrList.add("sapi1T200");
        nwsAttrList.add("sapi1T203");
        nwsAttrList.add("t303");
        nwsAttrList.add("t396");
        return nwsAttrList;
    }

    // database action
    public void addValidate (CSBLOper oper) throws ZMSException, Exception {
        // Only the admin status is checked on add.
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(checkAdminStatusForAdd((CSGr303IgData) data));

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void deleteValidate (CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSGr303CRVData crv = null;
        loadIg(oper);

        crvs = listAllUserPorts(oper);

        // Each CRV is validated for deletion on its own. A ZMSException is caught so that every
        // busy CRV is named in one combined message; any other exception stops the loop.
        for (int i = 0; i < crvs.size(); i++) {
            try {
                crv = (CSGr303CRVData) crvs.get(i);
                Gr303Crv crvProv = new Gr303Crv(crv, (CSGr303IgData) data);

                crvProv.deleteValidate(oper);
            } catch (ZMSException zmsExp) {
                stBuf.append("CRV: ");
                stBuf.append(crv.getName().getCurrentValue());
                stBuf.append(" is not free.\n");
                stBuf.append(zmsExp.getErrorDetails());
            }
        }

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void modifyValidate (CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        // Both checks run, so one failure does not hide the other; their texts are concatenated.
        loadIg(oper);
        stBuf.append(checkAdminStatusForModify(oper, (CSGr303IgData) data));
        stBuf.append(checkWorkingModeAndSwitchType(oper));
        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public CSEntityData deleteFromDB (CSBLOper oper) throws ZMSException,
            Exception {
        // DS1 physical resources are freed before the IG row is removed.
        freeDs1Phys(oper);
        if (crvs == null) { // no child and lines, we need get them
            // Filled here when deleteValidate has not run, so that deleteFreeUserPorts has a list
            // to read.
            crvs = listAllUserPorts(oper);
        }

        // The data store's reply replaces data, and that reply is returned.
        data = (CSEntityData) oper.sendToDs(data, ZMSRequestTypes.DELETE).
               getData();
        return data;
    }

    // network action
    public CSEntityData addToDevice (CSBLOper oper) throws ZMSException,
            Exception {
        // add
        this.data.setRowStatus(4);
        // Row status 4 is set just before the first request, whose attribute list includes
        // rowStatus. The second request reuses the same data with the other attribute list.
        this.data.setNwsAttrList(getAttrNamesForFirstPDU());
        oper.sendToNws(this.data);

        // modify
        this.data.setNwsAttrList(getAttrNamesForSecondPDU());
        // Only the second request's reply is returned; the first reply is dropped.
        return oper.sendToNws(this.data);
    }

    public CSEntityData deleteFromDevice (CSBLOper oper) throws ZMSException,
            Exception {
        // Each CRV in crvs is removed from the device before the IG itself.
        deleteFreeUserPorts(oper);
        initForNwsAction(oper);
        data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.DELETE));
        return oper.sendToNws(data);
    }

    public void deleteFreeUserPorts (CSBLOper oper) throws ZMSException,
            Exception {
        // One Gr303Crv instance is reused, with its entity swapped for each CRV.
        Gr303Crv crvProv = new Gr303Crv();

        for (int i = 0; i < crvs.size(); i++) {
            crvProv.setEntity((CSGr303CRVData) crvs.get(i));
            crvProv.deleteFromDevice(oper);
        }
    }

    /**
     * Sets data and ig to the same entity and stores the caller's lines Vector without copying it.
     */
    public void setEntity (CSGr303IgData entity, Vector lines) {
        data = entity;
        ig = entity;
        this.lines = lines;
    }

    public Vector getLineMaps () {
        return lines;
    }

    /**
     * Adds each line map through the Action: primary first, then secondary, then the rest. Returns
     * the same lines Vector holding the results, after setting each line's parent handle to the
     * IG. Example: input [A, P(role 3), S(role 2)] adds P, S, A in that order and returns [A', P',
     * S']. If several lines share role 3, only the last one found is moved ahead; the others are
     * added with the rest.
     */
    public Vector processChildList (Action act) throws ZMSException,
            Exception {
        CSGr303LineMapData line = null;
        CSGr303LineMapData priLink = null;
        CSGr303LineMapData sndLink = null;
        String parentName = ig.getName().getCurrentValue();
        // find the primary and secondary line maps
        for (int i = 0; i < lines.size(); i++) {
            line = (CSGr303LineMapData) lines.get(i);
            line.getEntityHandle().setParentHandle(ig.getEntityHandle());
            if (line.getDs1Role().getCurrentValue() == 3) {
                priLink = line;
            } else if (line.getDs1Role().getCurrentValue() == 2) {
                sndLink = line;
            }
        }

        DeviceHandle lDevice = (DeviceHandle) ig.getEntityHandle().
                               getParentHandle();
        Gr303LineMap prov = null;
        // One line-map object from the subclass is reused for every line, with its entity swapped
        // by setEntity.
        prov = createLineMap((CSGr303IgData) ig);

        // primary and secondary are added before the other line maps
        if (priLink != null) {
            // Removing primary and secondary here keeps them out of the general loop, so each is
            // added once.
            lines.remove(priLink);
            prov.setEntity(priLink);
            priLink = (CSGr303LineMapData) prov.add(act);
        }

        if (sndLink != null) {
            lines.remove(sndLink);
            prov.setEntity(sndLink);
            sndLink = (CSGr303LineMapData) prov.add(act);
        }

        for (int i = 0; i < lines.size(); i++) {
            line = (CSGr303LineMapData) lines.get(i);
            prov.setEntity(line);
            line = (CSGr303LineMapData) prov.add(act);
            // The stored element is replaced by the Action's result.
            lines.set(i, line);
        }

        // Primary and secondary results are appended after the other lines.
        if (priLink != null) {
            lines.add(priLink);
        }

        if (sndLink != null) {
            lines.add(sndLink);
        }
        return lines;
    }

    public CSEntityData add (Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    public CSEntityData delete (Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    public CSEntityData modify (Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

    /**
     * When adminStatus has changed, sets actionInProgress to 1 and returns true; otherwise leaves
     * data untouched and returns false.
     */
    public boolean turnAdminStatusActionOn () {
        boolean changedAttr = false;
        CSGr303IgData gr303Ig = (CSGr303IgData)data;
        ZInteger admin = gr303Ig.getAdminStatus();
        if (admin.hasChanged()) {            
            gr303Ig.setActionInProgress(1);

            changedAttr = true;
        }

        return changedAttr;
    }
}
