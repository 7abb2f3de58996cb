/*
 * Card entity with no attributes of its own: NUM_ATTRIBUTES is 0, so the handle constructors pass
 * only the handle and 0 to CSCardData. createAllAttributes and extractFromAttrList run the
 * CSCardData step first and then call the shared helpers with this class's static table. createBL
 * supplies a CSVdslCardBL, and clone uses the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslCardBL;

import java.util.Hashtable;

/**
 * Vdsl Card.
 */
public class CSVdslCardData extends CSCardData
{
	static final long serialVersionUID = 3235330494729930716L;

	public static final transient int NUM_ATTRIBUTES = 0;
	
	private static Hashtable attrTypeHash = null;

	public CSVdslCardData()
	{
		super(new VdslCardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSVdslCardData(VdslCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSVdslCardData(CSVdslCardData data)
	{
		super(data);
	}

	/**
	 * Only delegates to CSCardData's init.
	 */
	protected void init()
	{
		super.init();
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}
		
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
		return new CSVdslCardBL();
	}
	public Object clone()
	{
		return new CSVdslCardData(this);
	}	
}
