/*
 * Describes a voice-over-IP command whose components are ISDN BRI physical ports, held in a Vector
 * that starts null. Construction runs init, which sets connType to 20 and zeroes three hunt group
 * indexes. The copy constructor then overwrites those fields from the source and copies the port
 * list into a new Vector. Ports can be added one by one, or replaced by a Vector or by the values
 * of a Hashtable. They are read back as a Vector or as an array.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnToVoipCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

public final class CSIsdnToVoipCmdData extends CSVoipCmdData {

	private static final long serialVersionUID = 1l;

	private int numOfVoiceConns = 1;

	/**
	 * Stays null until set or added to; the copy constructor copies it into a new Vector.
	 */
	private Vector isdnList = null;

	private int huntGroupIndex1;

	private int huntGroupIndex2;

	private int huntGroupIndex3;

	/** Creates new CSIsdnToVoipCmdData */
	public CSIsdnToVoipCmdData() {
		super(new IsdnToVoipCmdHandle(), 1);
		init();
	}

	public CSIsdnToVoipCmdData(IsdnToVoipCmdHandle handle) {
		super(handle, 1);
		init();
	}

	public CSIsdnToVoipCmdData(IsdnToVoipCmdHandle handle, int attrs) {
		super(handle, attrs);
		init();
	}

	public CSIsdnToVoipCmdData(CSIsdnToVoipCmdData data) {
		super(data);
		// init() sets connType to 20; the remaining fields are then copied from data.
		init();
		numOfVoiceConns = data.numOfVoiceConns;
		// Only the Vector is new; its elements are shared, so a clone and its source refer to the
		// same port objects.
		isdnList = (data.isdnList == null) ? null : new Vector(data.isdnList);
		huntGroupIndex1 = data.huntGroupIndex1;
		huntGroupIndex2 = data.huntGroupIndex2;
		huntGroupIndex3 = data.huntGroupIndex3;
	}

	protected void init() {
		super.init();
		connType = 20;
		huntGroupIndex1 = 0;
		huntGroupIndex2 = 0;
		huntGroupIndex3 = 0;
	}

	public void setComponents(Vector list) {

		// The caller's Vector is stored as is, so later changes the caller makes to it show up
		// here.
		isdnList = list;
	}

	public Vector getComponents() {
		// Returns a new empty Vector when no list exists, but otherwise the live list, so a
		// caller's changes affect this object.
		return (isdnList == null) ? new Vector() : isdnList;
	}

	public int getNumOfVoiceConns() {
		return numOfVoiceConns;
	}

	public void setNumOfVoiceConns(int num) {
		// Values below 1 are refused; for example, 0 throws and leaves the current count
		// unchanged.
		if (num < 1)
			throw new IllegalArgumentException(
					"num of voice connection can not be less than 1");

		numOfVoiceConns = num;
	}

	public void addIsdnPhysical(CSIsdnBriPhysicalData isdn) {
		if(isdnList == null) {
			isdnList = new Vector();			
		}
		isdnList.add(isdn);
	}
	
	public CSIsdnBriPhysicalData[] getIsdnList() {
		CSIsdnBriPhysicalData[] isdn = null;
		// Returns null rather than an empty array when the list is null or empty. toArray throws
		// ArrayStoreException if setComponents stored an element that is not a
		// CSIsdnBriPhysicalData.
		if(isdnList != null && isdnList.size() > 0) {
			isdn = (CSIsdnBriPhysicalData[])isdnList.toArray(new CSIsdnBriPhysicalData[isdnList.size()]);
		}
		return isdn;
	}

	public void setIsdnPortList(Hashtable list) {
		// Replaces any earlier list and drops the Hashtable's keys; the order follows the
		// enumeration of its values.
		isdnList = new Vector();
		isdnList.addAll(list.values());
	}

	/**
	 * create a business layer object
	 * 
	 * @return a new business layer object
	 */
	protected CSBLOper createBL() {
		return new CSVoipCmdBL();
	}

	/**
	 * create a deep copy of this object
	 */
	public Object clone() {
		return new CSIsdnToVoipCmdData(this);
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
