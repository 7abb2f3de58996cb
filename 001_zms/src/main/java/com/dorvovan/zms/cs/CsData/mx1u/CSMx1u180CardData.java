/*
 * Holds data for the 180 card model by extending the integral card data with an Mx1u180CardHandle
 * and the generic CSCardBL. It adds zero attributes, so createAllAttributes and
 * extractFromAttrList run the superclass pass and then the standard helper over an empty type
 * table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u180CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSMx1u180CardData
	extends CSIntegralCardData
{
	/**
	 * Serialization compares this value when reading a stream, so changing it rejects previously
	 * written instances.
	 */
	private static final long serialVersionUID = 7426907720103626643L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */
	public CSMx1u180CardData()
	{
		super(new Mx1u180CardHandle(), NUM_ATTRIBUTES);
	}


	public CSMx1u180CardData(Mx1u180CardHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u180CardData(final CSMx1u180CardData other)
	{
		// All copying is done by the superclass copy constructor.
		super(other);
	}


	protected void init()
	{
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
        Hashtable               valueHash,
        boolean                   clearAttrList)
    {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


	protected CSBLOper createBL()
	{
		return new CSCardBL();
	}


	public Object clone()
	{
		// Returns a new instance built by the copy constructor.
		return new CSMx1u180CardData(this);
	}
}
