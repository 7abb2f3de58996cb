/*
 * Holds five integer settings as ZInteger attributes in the inherited attrList: a lease time,
 * minimum and maximum lease times, and a reserve start and end. A static table maps the five names
 * to their type. createAllAttributes and extractFromAttrList walk that table after the superclass
 * pass, getters read attrList directly, and setters route ints through the inherited integer
 * helper.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DHCPServDefaultHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDHCPServDefaultBL;

import java.util.Hashtable;

public class CSDHCPServDefaultData extends CSEntityData {

    /**
     * Fixed so that serialized instances stay readable when the class is recompiled.
     */
    static final long     serialVersionUID = -3757693331456262776L;

    
    /**
     * Matches the five table entries; used as the table's capacity and passed to the superclass
     * constructor.
     */
    public static final transient int     NUM_ATTRIBUTES = 5;

    public static final transient String LEASETIME_ATTR = "leaseTime";
    public static final transient String MINLEASETIME_ATTR = "minLeaseTime";
    public static final transient String MAXLEASETIME_ATTR = "maxLeaseTime";
    public static final transient String RESERVESTART_ATTR = "reserveStart";
    public static final transient String RESERVEEND_ATTR = "reserveEnd";

    /**
     * Every entry maps to ZInteger, so each getter casts to ZInteger and each setter uses the
     * integer helper.
     */
    static private Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put(LEASETIME_ATTR,"ZInteger");
        attrTypeHash.put(MINLEASETIME_ATTR,"ZInteger");
        attrTypeHash.put(MAXLEASETIME_ATTR,"ZInteger");
        attrTypeHash.put(RESERVESTART_ATTR,"ZInteger");
        attrTypeHash.put(RESERVEEND_ATTR,"ZInteger");
    }

    /** Creates new instance of CSDHCPServDefaultData 
     */
    public CSDHCPServDefaultData() {
        // A new entity gets a fresh handle; the handle-taking constructor binds to an existing
        // one.
        super(new DHCPServDefaultHandle(), NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPServDefaultData. 
    */
    public CSDHCPServDefaultData(DHCPServDefaultHandle inInstanceId) {
        super(inInstanceId, NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPServDefaultData 
     */
    public CSDHCPServDefaultData(CSDHCPServDefaultData inData) {
        super(inData);
    }

    protected void init() {
        super.init();
    }

    /**
     * A null from attrList for the key passes through the cast.
     */
    public ZInteger getLeaseTime()
    {
        return((ZInteger) attrList.get(LEASETIME_ATTR));
    }

    public ZInteger getMinLeaseTime()
    {
        return((ZInteger) attrList.get(MINLEASETIME_ATTR));
    }

    public ZInteger getMaxLeaseTime()
    {
        return((ZInteger) attrList.get(MAXLEASETIME_ATTR));
    }

    public ZInteger getReserveStart()
    {
        return((ZInteger) attrList.get(RESERVESTART_ATTR));
    }

    public ZInteger getReserveEnd()
    {
        return((ZInteger) attrList.get(RESERVEEND_ATTR));
    }

    /**
     * No relation among the lease bounds, or between reserve start and end, is checked in this
     * class.
     */
    public void setLeaseTime(int leaseTime)
    {
        updateIntegerAttr(LEASETIME_ATTR, leaseTime);
    }

    public void setMinLeaseTime(int minLeaseTime)
    {
        updateIntegerAttr(MINLEASETIME_ATTR, minLeaseTime);
    }

    public void setMaxLeaseTime(int maxLeaseTime)
    {
        updateIntegerAttr(MAXLEASETIME_ATTR, maxLeaseTime);
    }

    public void setReserveStart(int reserveStart)
    {
        updateIntegerAttr(RESERVESTART_ATTR, reserveStart);
    }

    public void setReserveEnd(int reserveEnd)
    {
        updateIntegerAttr(RESERVEEND_ATTR, reserveEnd);
    }

    /**
     * Superclass attributes are created first, then one per type-table entry.
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Only the superclass call gets the caller's clearAttrList; the table pass is given false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Supplies the CSBLOper implementation paired with this data class.
     */
    protected CSBLOper createBL() {
        return(new CSDHCPServDefaultBL());
    }

    /**
     * Copies through the copy constructor; copy depth follows the superclass.
     */
    public Object clone()
    {
        return(new CSDHCPServDefaultData(this));
    }
}
