package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnSigToVoipCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Vector;

public final class CSIsdnSigToVoipCmdData extends CSVoipCmdData {
	/**
	 * Starts at 1 because setNumOfVoiceConns rejects anything lower.
	 */
	private int numOfVoiceConns = 1;
	/**
	 * Set through setIsdnSig; the copy constructor carries the reference over to a clone.
	 */
	CSIsdnSigData isdnSig = null;
	private int huntGroupIndex1;
	private int huntGroupIndex2;
	private int huntGroupIndex3;

	/** Creates new CSIsdnSigToVoipCmdData */
	public CSIsdnSigToVoipCmdData() {
		super(new IsdnSigToVoipCmdHandle(), 1);
		// init() runs after the parent constructor and overrides connType to 15.
		init();
	}

	public CSIsdnSigToVoipCmdData(IsdnSigToVoipCmdHandle handle) {
		super(handle, 1);
		init();
	}

	public CSIsdnSigToVoipCmdData(IsdnSigToVoipCmdHandle handle, int attrs) {
		super(handle, attrs);
		init();
	}

	public CSIsdnSigToVoipCmdData(CSIsdnSigToVoipCmdData data) {
		super(data);
		// init() resets the hunt group indexes to 0, so the source's values are copied afterwards.
		init();
		numOfVoiceConns = data.numOfVoiceConns;
		isdnSig = data.isdnSig;
		huntGroupIndex1 = data.huntGroupIndex1;
		huntGroupIndex2 = data.huntGroupIndex2;
		huntGroupIndex3 = data.huntGroupIndex3;
	}

	protected void init() {
		super.init();
		connType = 15;
		huntGroupIndex1 = 0;
		huntGroupIndex2 = 0;
		huntGroupIndex3 = 0;
	}

	public void setComponents(Vector list) {
	}

	public Vector getComponents() {
		return new Vector();
	}

	public void setIsdnSig(CSIsdnSigData arg) {
		isdnSig = arg;
	}

	public CSIsdnSigData getIsdnSig() {
		return isdnSig;
	}

	public int getNumOfVoiceConns() {
		return numOfVoiceConns;
	}

	public void setNumOfVoiceConns(int num) {
		// Zero and negative counts throw; the stored value is left unchanged.
		if (num < 1)
			throw new IllegalArgumentException(
				"num of voice connection can not be less than 1");

		numOfVoiceConns = num;
	}

	/**
   * create a business layer object
   *
   * @return        a new business layer object
   */
	protected CSBLOper createBL() {
		return new CSVoipCmdBL();
	}

	/**
   * create a deep copy of this object
   */
	public Object clone() {
		return new CSIsdnSigToVoipCmdData(this);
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
