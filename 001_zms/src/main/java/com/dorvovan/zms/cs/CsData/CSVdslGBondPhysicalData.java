/*
 * Physical bond-group entity built on CSBondGroupPhysicalData with a VdslGBondPhysicalHandle. Both
 * handle constructors pass 1 as the second base argument, createBL supplies a
 * CSVdslGBondPhysicalBL, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VdslGBondPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslGBondPhysicalBL;

public class CSVdslGBondPhysicalData extends CSBondGroupPhysicalData
{
	static final long serialVersionUID = 2781883082605713645L;

	public CSVdslGBondPhysicalData()
	{
		super(new VdslGBondPhysicalHandle(), 1);
	}

	public CSVdslGBondPhysicalData(VdslGBondPhysicalHandle handle)
	{
		super(handle, 1);
	}

	public CSVdslGBondPhysicalData(CSVdslGBondPhysicalData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSVdslGBondPhysicalBL();
	}

	public Object clone()
	{
		return new CSVdslGBondPhysicalData(this);
	}
}
