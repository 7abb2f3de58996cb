/*
 * Carries a POTS-to-VoIP connection command: a CSVoipCmdData whose connType init fixes to 14, plus
 * a port list and three hunt group indices kept in plain fields. Ports arrive through
 * addPotsPhysical, setComponents or setPotsPortList and are read back through getComponents or
 * getPotsList.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PotsToVoipCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

public final class CSPotsToVoipCmdData extends CSVoipCmdData {
	/**
	 * Null until a port is added or a list is set; the readers below handle null.
	 */
	private Vector potsList = null;

	private int huntGroupIndex1;

	private int huntGroupIndex2;

	private int huntGroupIndex3;

	public CSPotsToVoipCmdData() {
		super(new PotsToVoipCmdHandle(), 1);
		init();
	}

	public CSPotsToVoipCmdData(PotsToVoipCmdHandle handle) {
		super(handle, 1);
		init();
	}

	public CSPotsToVoipCmdData(PotsToVoipCmdHandle handle, int attrs) {
		super(handle, attrs);
		init();
	}

	/**
	 * init() runs after copying, so the copy gets connType 14; the ports and the hunt group indices
	 * are then carried over from data.
	 */
	public CSPotsToVoipCmdData(CSPotsToVoipCmdData data) {
		super(data);
		init();
		if (data.potsList != null) {
			// A new Vector, so the copy's list can change on its own, though both objects share
			// the same port elements.
			this.potsList = new Vector(data.potsList);
		}
		this.huntGroupIndex1 = data.huntGroupIndex1;
		this.huntGroupIndex2 = data.huntGroupIndex2;
		this.huntGroupIndex3 = data.huntGroupIndex3;
	}

	protected void init() {
		super.init();
		// connection type code for POTS to VoIP
		this.connType = 14;
		this.huntGroupIndex1 = 0;
		this.huntGroupIndex2 = 0;
		this.huntGroupIndex3 = 0;
	}

	public void setComponents(Vector list) {
		// Stores the caller's Vector itself, so later changes made through either reference are
		// seen by both.
		potsList = list;
	}

	public Vector getComponents() {
		if (potsList == null) {
			// A fresh empty Vector, so adding to the result while no list is set does not change
			// this object.
			return new Vector();
		}
		return potsList;
	}

	public void addPotsPhysical(CSPotsPhysicalData pots) {
		if (potsList == null) {
			potsList = new Vector();
		}
		potsList.add(pots);
	}

	public CSPotsPhysicalData[] getPotsList() {
		CSPotsPhysicalData[] pots = null;
		// Returns null, not an empty array, when there are no ports; toArray throws
		// ArrayStoreException if any element is not a CSPotsPhysicalData.
		if (potsList != null && potsList.size() > 0) {
			pots = (CSPotsPhysicalData[]) potsList.toArray(new CSPotsPhysicalData[potsList.size()]);
		}
		return pots;
	}

	public void setPotsPortList(Hashtable list) {
		// Replaces any existing list; port order follows the Hashtable's value iteration, not
		// insertion order.
		potsList = new Vector();
		potsList.addAll(list.values());
	}

	/**
	 * Create business logic CSBLOper class
	 * 
	 * @return CSBLOper
	 */
	protected CSBLOper createBL() {
		return new CSVoipCmdBL();
	}

	/**
	 * Standard clone method for Java
	 * 
	 * @return Clone for this object
	 */
	public Object clone() {
		return new CSPotsToVoipCmdData(this);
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
