/*
 * Holds a VoIP command's list of CRV values, a single CRV entry and three hunt group indexes on
 * top of the shared VoIP command data. The list is set either as a raw Vector or from a table's
 * values, and is read back as a Vector or an Integer array. Every constructor runs init after its
 * super call, so the connection type is fixed and the indexes start at zero.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoipToGr303CmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

public final class CSVoipToGr303CmdData extends CSVoipCmdData {
    private Vector         crvList      = null;

    private CSGr303CRVData gr303Crv     = null;

    private CSGr303IgData  gr303Ig      = null;

    private int            huntGroupIndex1;

    private int            huntGroupIndex2;

    private int            huntGroupIndex3;

    public CSVoipToGr303CmdData() {
        super(new VoipToGr303CmdHandle(), 1);
        init();
    }

    public CSVoipToGr303CmdData(VoipToGr303CmdHandle assignedHandle) {
        super(assignedHandle, 1);
        init();
    }

    public CSVoipToGr303CmdData(VoipToGr303CmdHandle assignedHandle, int mode) {
        super(assignedHandle, mode);
        init();
    }

    public CSVoipToGr303CmdData(CSVoipToGr303CmdData copyMe) {
        super(copyMe);
        // The crvList initializer and init run after super(copyMe), so the copy starts with no CRV
        // list, no CRV entry and all hunt group indexes at zero.
        init();
    }

    protected void init() {
        super.init();
        connType = 3;
        huntGroupIndex1 = 0;
        huntGroupIndex2 = 0;
        huntGroupIndex3 = 0;
    }

    public void setComponents(Vector arg) {
        crvList = arg;
    }

    public Vector getComponents() {
        // A null list yields a fresh empty Vector on each call, and additions to that result are
        // not stored.
        return (crvList == null) ? new Vector() : crvList;
    }

    public void setGr303Crv(CSGr303CRVData arg) {
        gr303Crv = arg;
    }

    public CSGr303CRVData getGr303Crv() {
        return gr303Crv;
    }

    /**
     * Returns null, not an empty array, when the list is null or empty; any element that is not an
     * Integer makes toArray throw ArrayStoreException.
     */
    public Integer[] getCrvList() {
        Integer[] resultArray = null;
        if (crvList != null && crvList.size() > 0)
            resultArray = (Integer[]) crvList
                    .toArray(new Integer[crvList.size()]);
        return resultArray;
    }

    public void setCrvList(Hashtable crvTable) {
        // Discards the earlier list and keeps only the table's values, in Hashtable iteration
        // order; the keys are dropped.
        crvList = new Vector();
        crvList.addAll(crvTable.values());
    }

    protected CSBLOper createBL() {
        return new CSVoipCmdBL();
    }

    public Object clone() {
        return new CSVoipToGr303CmdData(this);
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
