/*
 * Holds one bridge interface's settings as plain Java fields, not through the attribute list:
 * createAllAttributes, extractFromAttrList and setComponents do nothing, and getComponents returns
 * a new empty Vector. Values are read and written through getter and setter pairs. Copies go
 * through the copy constructor, which clone uses. The owning logical bridge is held by reference,
 * and the device is found from the entity handle's parent. toString inserts this class's fields
 * into the superclass's bracketed text.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BridgeInterfaceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBridgeInterfaceBL;

import java.util.Hashtable;
import java.util.Vector;

public class CSBridgeInterfaceData extends CSVclPhyData {

	public CSBridgeInterfaceData() {
		// Makes a fresh handle and sizes the attribute list with NUM_ATTRIBUTES.
		super(new BridgeInterfaceHandle(), NUM_ATTRIBUTES);
	}

	public CSBridgeInterfaceData(BridgeInterfaceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Lets a caller pass its own attribute count in place of NUM_ATTRIBUTES.
	 */
	public CSBridgeInterfaceData(BridgeInterfaceHandle handle, int numAttr) {
		super(handle, numAttr);
	}

	public CSBridgeInterfaceData(CSBridgeInterfaceData rhs) {
		// Every field declared in this class is copied here by plain assignment, so a field added
		// later must also be added here or clone will lose it.
		super(rhs);
		// The logical bridge and every String are shared with rhs, not duplicated; changing the
		// shared bridge object is seen through both copies.
		bridge = rhs.bridge;
		type = rhs.type;
		addrType = rhs.addrType;
		vlanId = rhs.vlanId;
		addr = rhs.addr;
		aging = rhs.aging;
		isTagged = rhs.isTagged;
		isSingleTagged = rhs.isSingleTagged;
		groupIndex = rhs.groupIndex;
		groupTemplate = rhs.groupTemplate;
		stagId = rhs.stagId;
		stagTpId = rhs.stagTpId;
		isPPPoA = rhs.isPPPoA;
		floodUnknown = rhs.floodUnknown;
		floodMulticast = rhs.floodMulticast;
		vlanIdCOS = rhs.vlanIdCOS;
		outgoingCOSOption = rhs.outgoingCOSOption;
		outgoingCOSValue = rhs.outgoingCOSValue;
		stagCOS = rhs.stagCOS;
		stagOutgoingCOSOption = rhs.stagOutgoingCOSOption;
		stagOutgoingCOSValue = rhs.stagOutgoingCOSValue;
		egressGroupIdx = rhs.egressGroupIdx;
		egressGroupTemplate = rhs.egressGroupTemplate;
		tableFilter = rhs.tableFilter;
		dhcpLearn = rhs.dhcpLearn;
		rstpEnable = rhs.rstpEnable;
		ssp = rhs.ssp;
		mvrVlanId = rhs.mvrVlanId;
		vlanXlateId = rhs.vlanXlateId;
		slanXlateId = rhs.slanXlateId;
		mcastControlLists = rhs.mcastControlLists;
		maxVideoStreams = rhs.maxVideoStreams;
	}

	public void setBridge(CSBridgeLogicalData bridge) {
		this.bridge = bridge;
	}

	public CSBridgeLogicalData getBridge() {
		return bridge;
	}

	public String getMcastControlLists() {
		return mcastControlLists;
	}

	public int getMaxVideoStreams() {
		return maxVideoStreams;
	}

	public void setMcastControlLists(String arg) {
		mcastControlLists = arg;
	}

	public void setMaxVideoStreams(int arg) {
		maxVideoStreams = arg;
	}

	/**
	 * No attributes are made here because the values live in the fields below.
	 */
	public void createAllAttributes() {
	}

	/**
	 * Nothing in valueHash is read, so the fields keep whatever the setters last stored.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
	}

	public void setComponents(Vector list) {
	}

	public Vector getComponents() {
		// A new empty Vector is returned on each call, so anything a caller adds to it is not
		// kept.
		return new Vector();
	}

	protected CSBLOper createBL() {
		return new CSBridgeInterfaceBL();
	}

	/**
	 * Clone goes through the copy constructor, which passes rhs to the superclass and copies the
	 * fields declared here.
	 */
	public Object clone() {
		return new CSBridgeInterfaceData(this);
	}

	public DeviceHandle getDeviceHandle() {
		// A parent handle that is not a DeviceHandle throws ClassCastException, and a null parent
		// is returned as null.
		return (DeviceHandle) getEntityHandle().getParentHandle();
	}

	public int getType() {
		return type;
	}

	public int getVlanId() {
		return vlanId;
	}

	public int getMvrVlanId() {
		return mvrVlanId;
	}

    public int getVlanXlateId() {
        return vlanXlateId;
    }

    public int getSlanXlateId() {
        return slanXlateId;
    }

	/**
	 * Returns the MAC text stored by setMacAddr, or the converted form stored by setIpAddr,
	 * whichever ran last.
	 */
	public String getIpOrMacAddr() {
		return addr;
	}

	public int getMulticastAging() {
		return aging;
	}

	public int getAddrType() {
		return addrType;
	}

	public int getStagId() {
		return stagId;
	}

	public int getStagTpId() {
		return stagTpId;
	}

	public int getVlanIdCOS() {
		return vlanIdCOS;
	}

	public int getOutgoingCOSOption() {
		return outgoingCOSOption;
	}

	public int getOutgoingCOSValue() {
		return outgoingCOSValue;
	}

	public int getStagCOS() {
		return stagCOS;
	}

	public int getStagOutgoingCOSOption() {
		return stagOutgoingCOSOption;
	}

	public int getStagOutgoingCOSValue() {
		return stagOutgoingCOSValue;
	}

	public int getEgressGroupIdx() {
		return egressGroupIdx;
	}

	public String getEgressGroupTemplate() {
		return egressGroupTemplate;
	}

	public String getTableBasedFilter() {
		return tableFilter;
	}

	public String getDhcpLearn() {
		return dhcpLearn;
	}

	public int getRstpEnable() {
		return rstpEnable;
	}

	/**
	 * toString prints this flag under the label isDoubleTagged.
	 */
	public boolean isTagged() {
		return isTagged;
	}

	public boolean isSingleTagged() {
		return isSingleTagged;
	}

	public int getGroupIndex() {
		return groupIndex;
	}

	public String getGroupTemplate() {
		return groupTemplate;
	}

	public void setGroupIndex(int arg) {
		groupIndex = arg;
	}

	public void setGroupTemplate(String BridgeCfgGroupTemplateName) {
		groupTemplate = BridgeCfgGroupTemplateName;
	}

	public void setType(int arg) {
		type = arg;
	}

	public void setVlanId(int arg) {
		vlanId = arg;
	}

	public void setMvrVlanId(int arg) {
		mvrVlanId = arg;
	}
	
	public void setVlanXlateId(int arg) {
	    vlanXlateId = arg;
	}

	public void setSlanXlateId(int arg) {
	    slanXlateId = arg;
	}

	/**
	 * Stored exactly as given; it shares the addr field with setIpAddr.
	 */
	public void setMacAddr(String arg) {
		addr = arg;
	}

	public void setIpAddr(String arg) {
		// The IP text is converted by ZBinaryString.convertOctToHexFormat and then gets ":0:0"
		// appended, which matches how CSBridgePathData.setIpOrMacAddr builds its address from
		// dotted input.
		addr = ZBinaryString.convertOctToHexFormat(arg) + ":0:0";

	}

	public void setStagId(int arg) {
		stagId = arg;
	}

	public void setStagTpId(int arg) {
		stagTpId = arg;
	}

	public void setVlanIdCOS(int arg) {
		vlanIdCOS = arg;
	}

	public void setOutgoingCOSOption(int arg) {
		outgoingCOSOption = arg;
	}

	public void setOutgoingCOSValue(int arg) {
		outgoingCOSValue = arg;
	}

	public void setStagCOS(int arg) {
		stagCOS = arg;
	}

	public void setStagOutgoingCOSOption(int arg) {
		stagOutgoingCOSOption = arg;
	}

	public void setStagOutgoingCOSValue(int arg) {
		stagOutgoingCOSValue = arg;
	}

	public void setEgressGroupIdx(int arg) {
		egressGroupIdx = arg;
	}

	public void setEgressGroupTemplate(String BridgeCfgGroupTemplateName) {
		egressGroupTemplate = BridgeCfgGroupTemplateName;
	}

	public void setTableBasedFilter(String arg) {
		tableFilter = arg;
	}

	public void setDhcpLearn(String arg) {
		dhcpLearn = arg;
	}

	public void setRstpEnable(int arg) {
		rstpEnable = arg;
	}

	public void setTagged(boolean arg) {
		isTagged = arg;
	}

	public void setSingleTagged(boolean arg) {
		isSingleTagged = arg;
	}

	public void setMulticastAging(int arg) {
		aging = arg;
	}

	public void setAddrType(int arg) {
		addrType = arg;
	}

	public int getIsPPPoA() {
		return isPPPoA;
	}

	public void setIsPPPoA(int isPPPoA) {
		this.isPPPoA = isPPPoA;
	}

	public int getFloodUnknown() {
		return floodUnknown;
	}

	public void setFloodUnknown(int floodUnknown) {
		this.floodUnknown = floodUnknown;
	}

	public int getFloodMulticast() {
		return floodMulticast;
	}

	public void setFloodMulticast(int floodMulticast) {
		this.floodMulticast = floodMulticast;
	}

	public String getSSP() {
		return ssp;
	}
	
	public void setSSP(String shelfSlotPort) {
		this.ssp = shelfSlotPort;
	}

    public String getBridgeName() {
        // Both branches overwrite this value, so the result is "" only when there is no name, or
        // else whatever the name's current value holds.
        String name = "";
        if(getName()==null) {
            name = "";
        } else {
            name = getName().getCurrentValue();
        }
        return name;
    }

	public String toString() {
		String eol = System.getProperty("line.separator");
		// Falls back to "\n" when the line.separator property is not set.
		if (eol == null)
			eol = "\n";

		StringBuffer buf = new StringBuffer(super.toString());
		// Cuts the last two characters, which the superclass text is expected to end with as
		// "]\n", so these fields can be written inside its bracket before the bracket is closed
		// again at the end.
		buf.setLength(buf.length() - "]\n".length());

		buf.append("    Bridge Interface Variables: ");
		buf.append('{');
		buf.append("type=" + type);
		buf.append(",vlanId=" + vlanId);
		buf.append(",mvrVlanId=" + mvrVlanId);
		buf.append(",addrType=" + addrType);
		// Only the fields listed here are printed. addr, the group templates, rstpEnable, ssp and
		// the two translate ids are left out.
		buf.append(",mcastControlLists=" + mcastControlLists);
		buf.append(",maxVideoStreams=" + maxVideoStreams);
		buf.append(",aging=" + aging);
		buf.append(",isDoubleTagged=" + isTagged);
		buf.append(",isSingleTagged=" + isSingleTagged);
		buf.append(",groupIndex=" + groupIndex);
		buf.append(",stagId=" + stagId);
		buf.append(",stagTpId=" + stagTpId);
		buf.append(",isPPPoA=" + isPPPoA);
		buf.append(",floodUnknown=" + floodUnknown);
		buf.append(",floodMulticast=" + floodMulticast);
		buf.append(",vlanIdCOS=" + vlanIdCOS);
		buf.append(",outgoingCOSOption=" + outgoingCOSOption);
		buf.append(",outgoingCOSValue=" + outgoingCOSValue);
		buf.append(",stagCOS=" + stagCOS);
		buf.append(",stagOutgoingCOSOption=" + stagOutgoingCOSOption);
		buf.append(",stagOutgoingCOSValue=" + stagOutgoingCOSValue);
		buf.append(",egressGroupIdx=" + egressGroupIdx);
		buf.append(",tableFilter=" + tableFilter);
		buf.append(",dhcpLearn=" + dhcpLearn);

		buf.append('}');
		
		if (bridge != null){
			// The bridge's own toString follows on a new line, inside the outer bracket.
			buf.append(eol + "bridgeLogicalData: " + bridge);
            // Trims one trailing character from the appended bridge text before the closing
            // bracket is added.
            buf.setLength(buf.length() - 1);
		}
		
		// Puts back the "]\n" that was cut off at the start.
		buf.append("]\n");

		return buf.toString();
	}

	/**
	 * Being static, this constant is never serialized, whether or not it is marked transient.
	 */
	public static final transient int NUM_ATTRIBUTES = 1;
	/**
	 * May be null; toString prints the bridge only when it is set.
	 */
	private CSBridgeLogicalData bridge;
    private int type ;
    private int addrType;
    private int vlanId;
    private String addr;
    private int aging;
    private boolean isTagged;
    private boolean isSingleTagged;
    private int groupIndex;
    private String groupTemplate;
    private int stagId;
    private int stagTpId;
    /**
     * Starts at 2 rather than 0, as do floodUnknown and floodMulticast, and the copy constructor
     * carries over the current value.
     */
    private int isPPPoA = 2;
    private int floodUnknown = 2;
    private int floodMulticast = 2;
    private int vlanIdCOS;
    private int outgoingCOSOption;
    private int outgoingCOSValue;
    private int stagCOS;
    private int stagOutgoingCOSOption;
    private int stagOutgoingCOSValue;
    private int egressGroupIdx;
    private String egressGroupTemplate;
    private String tableFilter;
    private String dhcpLearn;
    private int rstpEnable;
    private String ssp;
    private int mvrVlanId;
    private int vlanXlateId;
    private int slanXlateId;
    private String mcastControlLists;
    private int maxVideoStreams;
}
