/*
 * Holds a VoIP command's list of pots physical entries and three hunt group indexes on top of the
 * shared VoIP command data. The list is filled one entry at a time, replaced from a table's
 * values, and read back as a Vector or a typed array. Every constructor runs init after its super
 * call, which fixes the connection type and zeroes the indexes.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoipToEbsCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

public final class CSVoipToEbsCmdData extends CSVoipCmdData {
    private Vector potsList     = null;

    private int    huntGroupIndex1;

    private int    huntGroupIndex2;

    private int    huntGroupIndex3;

    public CSVoipToEbsCmdData() {
        super(new VoipToEbsCmdHandle(), 1);
        init();
    }

    public CSVoipToEbsCmdData(VoipToEbsCmdHandle assignedHandle) {
        super(assignedHandle, 1);
        init();
    }

    public CSVoipToEbsCmdData(VoipToEbsCmdHandle assignedHandle, int mode) {
        super(assignedHandle, mode);
        init();
    }

    public CSVoipToEbsCmdData(CSVoipToEbsCmdData copyMe) {
        super(copyMe);
        // The potsList initializer and init both run after super(copyMe), so the copy starts with
        // no pots list and all three hunt group indexes at zero.
        init();
    }

    protected void init() {
        super.init();
        connType = 19;
        huntGroupIndex1 = 0;
        huntGroupIndex2 = 0;
        huntGroupIndex3 = 0;
    }

    public void setComponents(Vector arg) {
        potsList = arg;
    }

    public Vector getComponents() {
        // A null list yields a new empty Vector on each call, so anything added to that result is
        // not kept.
        return (potsList == null) ? new Vector() : potsList;
    }

    public void addPotsPhysical(CSPotsPhysicalData potsPhys) {
        // The list is created lazily on first add, so callers need not call setComponents first.
        if (potsList == null)
            potsList = new Vector();
        potsList.add(potsPhys);
    }

    /**
     * Returns null, not an empty array, when the list is null or empty; an element that is not a
     * CSPotsPhysicalData makes toArray throw ArrayStoreException.
     */
    public CSPotsPhysicalData[] getPotsList() {
        CSPotsPhysicalData[] resultArray = null;
        if (potsList != null && potsList.size() > 0)
            resultArray = (CSPotsPhysicalData[]) potsList
                    .toArray(new CSPotsPhysicalData[potsList.size()]);
        return resultArray;
    }

    public void setPotsPortList(Hashtable portTable) {
        // Replaces any earlier list. The entry order follows the Hashtable's iteration, not its
        // keys.
        potsList = new Vector();
        potsList.addAll(portTable.values());
    }

    protected CSBLOper createBL() {
        return new CSVoipCmdBL();
    }

    public Object clone() {
        return new CSVoipToEbsCmdData(this);
    }

    public int getHuntGroupIndex1() {
        return huntGroupIndex1;
    }

    public void setHuntGroupIndex1(int arg) {
        huntGroupIndex1 = arg;
    }

    public int getHuntGroupIndex2() {
        return huntGroupIndex2;
    }

    public void setHuntGroupIndex2(int arg) {
        huntGroupIndex2 = arg;
    }

    public int getHuntGroupIndex3() {
        return huntGroupIndex3;
    }

    public void setHuntGroupIndex3(int arg) {
        huntGroupIndex3 = arg;
    }

}
