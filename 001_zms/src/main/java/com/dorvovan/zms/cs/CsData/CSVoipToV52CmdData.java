/*
 * Holds a VoIP command's list of user port addresses, one V5.2 user port entry and three hunt
 * group indexes on top of the shared VoIP command data. The address list comes from a raw Vector
 * or from a table's values and is read back as a Vector or an Integer array. Every constructor
 * calls init after super, which sets the connection type and zeroes the indexes.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoipToV52CmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

/**
 * V5.2 Integrated model
 */
public final class CSVoipToV52CmdData extends CSVoipCmdData {
    private Vector         userPortAddrList;
    private CSV52UserPortData  v52UserPort;
    private CSV52IgData   v52Ig;

    private int            huntGroupIndex1;

    private int            huntGroupIndex2;

    private int            huntGroupIndex3;

    public CSVoipToV52CmdData() {
        super(new VoipToV52CmdHandle(), 1);
        init();
    }

    public CSVoipToV52CmdData(VoipToV52CmdHandle assignedHandle) {
        super(assignedHandle, 1);
        init();
    }

    public CSVoipToV52CmdData(VoipToV52CmdHandle assignedHandle, int mode) {
        super(assignedHandle, mode);
        init();
    }

    public CSVoipToV52CmdData(CSVoipToV52CmdData copyMe) {
        super(copyMe);
        // Because init runs after super(copyMe), the copy's hunt group indexes are reset to zero;
        // this class does not copy the address list or the user port.
        init();
    }

    protected void init() {
        super.init();
        connType = 10;
        huntGroupIndex1 = 0;
        huntGroupIndex2 = 0;
        huntGroupIndex3 = 0;

    }

    public void setComponents(Vector arg) {
        userPortAddrList = arg;
    }

    public Vector getComponents() {
        // When no list is set, a new empty Vector is returned each time, so changes to it are
        // lost.
        return (userPortAddrList == null) ? new Vector() : userPortAddrList;
    }

    public void setV52UserPort(CSV52UserPortData arg) {
        v52UserPort = arg;
    }

    public CSV52UserPortData getV52UserPort() {
        return v52UserPort;
    }

    /**
     * Yields null for a missing or empty list rather than an empty array; a non-Integer element
     * makes toArray throw ArrayStoreException.
     */
    public Integer[] getUserPortAddrList() {
        Integer[] resultArray = null;
        if (userPortAddrList != null && userPortAddrList.size() > 0)
            resultArray = (Integer[]) userPortAddrList
                    .toArray(new Integer[userPortAddrList.size()]);
        return resultArray;
    }

    public void setUserPortAddrList(Hashtable addrTable) {
        // The old list is replaced. Only the table's values are kept, in the Hashtable's iteration
        // order, not sorted by key.
        userPortAddrList = new Vector();
        userPortAddrList.addAll(addrTable.values());
    }

    protected CSBLOper createBL() {
        return new CSVoipCmdBL();
    }

    public Object clone() {
        return new CSVoipToV52CmdData(this);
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
