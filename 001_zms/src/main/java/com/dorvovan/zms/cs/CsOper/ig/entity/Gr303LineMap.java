/*
 * Validates and stores a Gr303 line map, a child of an IG that carries a DS1 role and a logical
 * Id. Each line map is checked against the parent IG's admin status and the IG's other line maps.
 * loadIg fetches the parent IG and sets isIgOSS, which the checks read, so the three validate
 * methods call it first. addValidate keeps a running count of line maps in curTotLineMap across
 * calls on the same instance and recounts when the IG changes. Database writes go through the
 * parent class and then updateLine, and add, delete and modify pass this object to the given
 * Action.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cs.CsData.CSIgLinkData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.ArrayList;

public abstract class Gr303LineMap extends IgProvEntity {

    /**
     * ds1Role values for primary and secondary line maps; Gr303Ig.processChildList compares
     * against the same numbers.
     */
    final static int PRIMARY = 3;
    final static int SECONDARY = 2;

    /**
     * Count of line maps on the IG as tracked by addValidate; -1 means not yet counted.
     */
    protected int curTotLineMap;
    protected CSEntityData ds1;

    public Gr303LineMap () {
        super(null);
        curTotLineMap = -1;
        ds1 = null;
    }

    public Gr303LineMap (CSGr303LineMapData entity) {
        super(entity);
        curTotLineMap = -1;
        ds1 = null;
    }

    /**
     * With ig preset, loadIg skips the data-store fetch when the line's IG handle matches this
     * IG's handle.
     */
    public Gr303LineMap (CSGr303LineMapData entity, CSGr303IgData ig) {
        this(entity);
        this.ig = ig;
    }

    /**
     * The role is read from its current value, so a role just changed to 3 counts as primary.
     */
    public final static boolean isPrimary (CSIgLinkData link) {
        int role = link.getDs1Role().getCurrentValue();
        return role == PRIMARY;
    }

    public final static boolean isSecondary (CSIgLinkData link) {
        int role = link.getDs1Role().getCurrentValue();
        return role == SECONDARY;
    }

    /**
     * Takes the device handle from the IG's parent handle and delegates to the subclass overload.
     */
    public ArrayList getLineByLgIdAndChanNumber(CSBLOper oper, CSGr303IgData ig, int lgId, int chanNumber) throws ZMSException {
        DeviceHandle devHandle =
            (DeviceHandle) ig.getEntityHandle().getParentHandle();
        return getLineByLgIdAndChanNumber(oper, devHandle, lgId, chanNumber);
    }

    public abstract ArrayList getLineByLgIdAndChanNumber(CSBLOper oper, DeviceHandle devHandle, int lgId, int chanNumber)
        throws ZMSException;
    
    /**
     * A role of -1 or less adds no ds1Role filter, so all line maps of the IG are listed; callers
     * use the response size.
     */
    public static CommonResponse isLineMapExist (CSBLOper oper,
            CSGr303IgData ig,
            int role) throws ZMSException {
        BaseFilter filter = new BaseFilter("Gr303LineMap");
        if (role > -1) {
            filter.setQueryElement("ds1Role", Integer.toString(role));
        }

        return oper.listChildren(ig, filter);
    }
    /**
     * Counts by listing the children, while loadCurrentTotalLineMaps asks the data store for a
     * count.
     */
    public static int getTotalLineMap(CSBLOper oper, CSGr303IgData ig) throws ZMSException {
    	BaseFilter filter = new BaseFilter("Gr303LineMap");

        return oper.listChildren(ig, filter).size();
    }

    /**
     * Both checks run independently. An add to an IG with admin value 1 that already has a line
     * map of the same role gets both messages.
     */
    public static String checkPrimaryOrSecondaryForAdd (CSBLOper oper,
            CSGr303IgData ig,
            CSGr303LineMapData link) throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("Adding a primary or secondary link is disallowed ");
            stBuf.append("when igAdminStatus is inService\n");
        }

        if (isLineMapExist(oper, ig, link.getDs1Role().getCurrentValue()).
            size() > 0) {
            stBuf.append(
                    "Adding a second primary or secondary link is disallowed\n");
        }

        return stBuf.toString();
    }

    /**
     * On delete only the IG's admin status matters; value 1 refuses the delete.
     */
    public static String checkPrimaryOrSecondaryForDelete (CSBLOper oper,
            CSGr303IgData ig,
            CSGr303LineMapData link) throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("Deleting a primary or secondary link is disallowed ");
            stBuf.append("when igAdminStatus is inService\n");
        }

        return stBuf.toString();
    }

    public abstract String checkDs1Availability (CSBLOper oper,
            CSGr303IgData ig,
            CSGr303LineMapData line) throws
            ZMSException;

    /**
     * Adds a message only when the logical Id is present and has changed, isIgOSS is false, and
     * the line is primary or secondary; other lines may change it freely.
     */
    public String checkLogicIdForModify () {
        CSGr303LineMapData line = (CSGr303LineMapData) data;
        StringBuffer stBuf = new StringBuffer(200);

        ZInteger zId = line.getDS1LogicalId();
        if (zId != null && zId.hasChanged() && !isIgOSS) {
            if (isPrimary(line) || isSecondary(line)) {
                stBuf.append(
                        "DS1LogicalId cannot be modified for Primary or Secondary LineMap when Ig is InService");
            }
        }

        return stBuf.toString();
    }


    /**
     * A missing Id, or one outside 1..32 such as 0 or 33, is refused. Id 1 is refused unless the
     * line is primary. Ids 2 to 32 pass whatever the role, so a primary with Id 5 also passes.
     */
    public String checkLogicIdForAdd () {
        CSGr303LineMapData line = (CSGr303LineMapData) data;
        ZInteger zId = line.getDS1LogicalId();
        StringBuffer stBuf = new StringBuffer(200);
        if (zId != null) {
            int id = zId.getCurrentValue();
            if (id < 1 || id > 32) {
                stBuf.append("DS1 logical Id must be from 1 to 32");
            } else if (id == 1) {
                if (!isPrimary(line)) {
                       stBuf.append("DS1 logical Id for Primary should always be 1.");
                }
            }
        } else {
            stBuf.append("DS1 logical Id must be set");
        }

        return stBuf.toString();
    }

    public abstract int getMaxAllowedLineMap (CSGr303LineMapData line);

    /**
     * Because isPrimary reads the new value, a change to primary is refused as well as a change
     * from primary. Other role changes are refused only when the IG's admin value is 1.
     */
    public static String checkDs1RoleForModify (CSGr303IgData ig ,
            CSGr303LineMapData line) throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        ZInteger role = line.getDs1Role();
        if (isPrimary(line)) {
            stBuf.append("Modifying role of Primary is disallowed\n");
        } else {
            if (ig.getAdminStatus().getCurrentValue() == 1) {
                stBuf.append("Modifying role of lineMap is disallowed ");
            }
        }

        return stBuf.toString();
    }

    /**
     * Reloads the IG and resets the line map count only when ig is null or its handle differs from
     * the stored one; this drives when the cache shown in addValidate is refreshed.
     */
    public void loadIg (CSBLOper oper) throws ZMSException, Exception {
        EntityHandle igHandle = data.getEntityHandle().getHandle("Ig");
        if (ig == null || !igHandle.equals(ig.getEntityHandle())) {
            ig = (CSIgData)oper.getCSEntityFromDs(igHandle);
            // Value 2 is treated as out of service; the flag is recomputed only when the IG is
            // fetched again.
            isIgOSS = (ig.getAdminStatus().getCurrentValue() == 2);

            curTotLineMap = -1;
        }
    }

    /**
     * Needs ig loaded. The IG name is copied every time, but the line name is set only when it is
     * blank: dsnLgId 7 and channel 12 give "LineMap:7-12".
     */
    public void setIgName () {
        CSGr303LineMapData line = (CSGr303LineMapData)data;
        String igName = ig.getName().getCurrentValue();
        line.setIgName(igName);
        String name = new StringBuffer().append("LineMap:").
            append(line.getDsnLgId().getCurrentValue()).append("-").
            append(line.getDs1ChannelNumber().getCurrentValue()).toString();

        ZString lineName = line.getName();
        if (lineName == null || lineName.getCurrentValue() == null
                || lineName.getCurrentValue().trim().length() == 0) {
            line.setName(name);
        }
    }

    protected void loadCurrentTotalLineMaps (CSBLOper oper) throws
            ZMSException {
        BaseFilter filter = new BaseFilter("Gr303LineMap");
        // Counts the Gr303LineMap children of the loaded ig through the data store.
        curTotLineMap = oper.getCount(ig, filter);
    }

    public abstract void updateLine(byte doX, CSBLOper oper) throws ZMSException,
            Exception;

    /**
     * The count includes this line. With 3 stored and a maximum of 4, the increment gives 4 and
     * passes, leaving curTotLineMap at 4 for the next line on this instance; a fifth gives 5 and
     * fails.
     */
    public void addValidate (CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSGr303LineMapData line = (CSGr303LineMapData) data;

        loadIg(oper);
        if (curTotLineMap < 0) {
            loadCurrentTotalLineMaps(oper);
        }

        int maxLineMap = getMaxAllowedLineMap(line);
        ++curTotLineMap;
        if (curTotLineMap > maxLineMap) {
            stBuf.append("Maximum lines per Ig is ").append(maxLineMap);
        }

        // DS1 availability is left to the subclass and is checked for every line, whatever its
        // role.
        stBuf.append(checkDs1Availability(oper, (CSGr303IgData) ig, line));
        if (isPrimary(line) || isSecondary(line)) {
            stBuf.append(checkPrimaryOrSecondaryForAdd(oper,
                    (CSGr303IgData) ig, line));
        }

        stBuf.append(checkLogicIdForAdd());

        // On failure the increment is undone, so a rejected line does not use up a slot.
        if (stBuf.length() > 0) {
            --curTotLineMap; // keep curTotLineMap correct.
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void deleteValidate (CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSGr303LineMapData line = (CSGr303LineMapData) data;
        loadIg(oper);
        if (isPrimary(line) || isSecondary(line)) {
            stBuf.append(checkPrimaryOrSecondaryForDelete(oper,
                    (CSGr303IgData) ig, line));
        }

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void modifyValidate (CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSGr303LineMapData line = (CSGr303LineMapData) data;
        loadIg(oper);
        ZInteger role = line.getDs1Role();
        // The role check runs only when the role has changed; the logical Id check tests its own
        // conditions.
        if (role != null && role.hasChanged()) {
            stBuf.append(checkDs1RoleForModify((CSGr303IgData) ig,line));
        }
        stBuf.append(checkLogicIdForModify());

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * The row is written through the parent class first, and updateLine then runs with ADD on the
     * stored result.
     */
    public CSEntityData addToDB (CSBLOper oper) throws ZMSException, Exception {
        data = super.addToDB(oper);
        updateLine(ZMSRequestTypes.ADD, oper);
        return data;
    }

    /**
     * Delete follows the same order: the row is removed, then updateLine runs with DELETE.
     */
    public CSEntityData deleteFromDB (CSBLOper oper) throws ZMSException,
            Exception {
        data = super.deleteFromDB(oper);
        updateLine(ZMSRequestTypes.DELETE, oper);
        return data;
    }

    /**
     * add, delete and modify pass this object to the matching Action method.
     */
    public CSEntityData add (Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    public CSEntityData delete (Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    public CSEntityData modify (Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
