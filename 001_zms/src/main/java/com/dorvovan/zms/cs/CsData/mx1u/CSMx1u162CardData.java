/*
 * Holds data for the 162 card model as an integral card subclass tied to an Mx1u162CardHandle and
 * the generic CSCardBL. It contributes no attributes, so its create and extract methods add only
 * an empty-table pass after the superclass pass.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u162CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSMx1u162CardData
	extends CSIntegralCardData
{
	static final long serialVersionUID = -7971734433382061666L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */
	public CSMx1u162CardData()
	{
		// A fresh handle is built for each default instance; the second constructor takes one from
		// the caller instead.
		super(new Mx1u162CardHandle(), NUM_ATTRIBUTES);
	}


	public CSMx1u162CardData(Mx1u162CardHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u162CardData(final CSMx1u162CardData other)
	{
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

		// Superclass attributes come first; the empty table then adds none of this class's own.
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
		// Uses the generic card logic rather than a model-specific class.
		return new CSCardBL();
	}


	public Object clone()
	{
		return new CSMx1u162CardData(this);
	}
}
