/*
 * Holds data for the 161 card model: it extends the integral card data, defaults to a new
 * Mx1u161CardHandle, and pairs with the generic CSCardBL rather than a model-specific class. With
 * zero attributes of its own, its attribute methods call the superclass version first and then the
 * standard helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u161CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSMx1u161CardData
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
	public CSMx1u161CardData()
    {
        super(new Mx1u161CardHandle(), NUM_ATTRIBUTES);
    }



	public CSMx1u161CardData(Mx1u161CardHandle csmhandle)
    {
        super(csmhandle, NUM_ATTRIBUTES);
    }


	/**
	 * Copying is left entirely to the superclass copy constructor, which clone below relies on.
	 */
	public CSMx1u161CardData(final CSMx1u161CardData other)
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
		// Builds the copy through the copy constructor, so no Object.clone call is made.
		return new CSMx1u161CardData(this);
	}
}
