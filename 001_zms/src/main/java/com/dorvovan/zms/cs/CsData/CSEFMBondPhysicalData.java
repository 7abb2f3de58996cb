/*
 * Holds client-side data for an EFM bond group physical port, reusing everything from
 * CSBondGroupPhysicalData and adding only its own handle type, its business-logic object and a
 * clone that keeps this class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEFMBondGroupPhysicalBL;

public class CSEFMBondPhysicalData extends CSBondGroupPhysicalData {
	/**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 2781883082606713645L;
	
	/** Constructor 
     */
	public CSEFMBondPhysicalData() { super(new EFMBondPhysicalHandle(), 1); }


	/** Constructor 
     */
	public CSEFMBondPhysicalData(EFMBondPhysicalHandle h) { super(h, 1); }


	/** Copy Constructor 
     */
	public CSEFMBondPhysicalData(CSBondGroupPhysicalData source) {  super(source); }
	
	
	
	/**
	 * Pairs this data with CSEFMBondGroupPhysicalBL, overriding the base createBL.
	 */
	protected CSBLOper createBL() {
		return new CSEFMBondGroupPhysicalBL();
	}// end of createBL()
	
	
	/**
	 * The copy constructor accepts any CSBondGroupPhysicalData, and this passes itself, so the
	 * clone is always a CSEFMBondPhysicalData.
	 */
	public Object clone() {
		return new CSEFMBondPhysicalData(this);
	}// end of clone()

}
