/*
 * Holds data for the 160 card model as a thin subclass of the integral card data. It binds an
 * Mx1u160CardHandle and the generic card business logic, and adds no attributes. Attribute
 * creation and extraction run the superclass pass first, then a pass over this class's own empty
 * type table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u160CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSMx1u160CardData
	extends CSIntegralCardData
{
	static final long serialVersionUID = -7971734433382061666L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Capacity comes from NUM_ATTRIBUTES, which is 0, so the shared table starts empty.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */
	public CSMx1u160CardData()
	{
		super(new Mx1u160CardHandle(), NUM_ATTRIBUTES);
	}


	public CSMx1u160CardData(Mx1u160CardHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u160CardData(final CSMx1u160CardData other)
	{
		super(other);
	}


	protected void init() {
		super.init();

	}


	/*	 Attributes methods
	 ========================================================*/
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(
			Hashtable				valueHash,
			boolean					clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// The caller's clearAttrList reaches only the superclass call; this pass always gets
		// false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	protected CSBLOper createBL()
	{
		return new CSCardBL();
	}


	public Object clone()
	{
		return new CSMx1u160CardData(this);
	}
}
