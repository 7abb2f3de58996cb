package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeTrafficMgmtHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeTrafficMgmtBL;

import java.util.Hashtable;

/**
 * @Description This class implements CpeTraffic Mgmt
 *
 */
public class CSDynOmciCpeTrafficMgmtData extends CSEntityData
{

	/*
	 * **************************************** **** STATIC FINAL DATA
	 * MEMBERS **** ****************************************
	 */

	public static final transient int NUM_ATTRIBUTES = 10;
	/**
	 * Names are keys into attrList and attrTypeHash; all ten attributes are listed in the static
	 * block and NUM_ATTRIBUTES matches that count.
	 */
	public static final transient String PROFILE_NAME = "profileName";
	public static final transient String UPSTREAM_SIR = "upstreamSir";
	public static final transient String UPSTREAM_PIR = "upstreamPir";
	public static final transient String UPSTREAM_PRIORITY = "upstreamPriority";
	public static final transient String UPSTREAM_WEIGHT = "upstreamWeight";
	public static final transient String DOWNSTREAM_SIR = "downstreamSir";
	public static final transient String DOWNSTREAM_PIR = "downstreamPir";
	public static final transient String DOWNSTREAM_PRIORITY = "downstreamPriority";
	public static final transient String DOWNSTREAM_WEIGHT = "downstreamWeight";
	/**
	 * ctmIndex is kept as an integer attribute like the rate, priority and weight fields.
	 */
	public final static transient String CTM_INDEX = "ctmIndex";

	// type (class name) of each attribute
	private static Hashtable attrTypeHash = null;

	// map each attribute to its type name
	static
	{
		// Built once when the class loads and shared by all instances; profileName is the only
		// string, all other attributes are ZInteger.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(PROFILE_NAME, ZString.class.getSimpleName());
		attrTypeHash.put(UPSTREAM_SIR, ZInteger.class.getSimpleName());
		attrTypeHash.put(UPSTREAM_PIR, ZInteger.class.getSimpleName());
		attrTypeHash.put(UPSTREAM_PRIORITY, ZInteger.class.getSimpleName());
		attrTypeHash.put(UPSTREAM_WEIGHT, ZInteger.class.getSimpleName());
		attrTypeHash.put(DOWNSTREAM_SIR, ZInteger.class.getSimpleName());
		attrTypeHash.put(DOWNSTREAM_PIR, ZInteger.class.getSimpleName());
		attrTypeHash.put(DOWNSTREAM_PRIORITY, ZInteger.class.getSimpleName());
		attrTypeHash.put(DOWNSTREAM_WEIGHT, ZInteger.class.getSimpleName());
		attrTypeHash.put(CTM_INDEX, ZInteger.class.getSimpleName());
	}

	protected void init()
	{
		super.init();
	}

	// ***************************
	// Getters & Setters for attributes
	// ***************************

	/**
	 * Gets the ProfileName
	 * 
	 * @return ZString
	 */

	public ZString getProfileName()
	{
		// This getter returns null if the attribute has not been created or extracted.
		return (ZString) attrList.get(PROFILE_NAME);
	}

	/**
	 * Sets the ProfileName
	 * 
	 * @param profileName
	 */

	public void setProfileName(String profileName)
	{
		updateStringAttr(PROFILE_NAME, profileName);
	}

	/**
	 * Gets the UpstreamSir
	 * 
	 * @return ZInteger
	 */

	public ZInteger getUpstreamSir()
	{
		// The cast to ZInteger must agree with the type recorded for upstreamSir in attrTypeHash;
		// a change to one needs the other.
		return (ZInteger) attrList.get(UPSTREAM_SIR);
	}

	/**
	 * Sets the UpstreamSir
	 * 
	 * @param upstreamSir
	 */

	public void setUpstreamSir(int upstreamSir)
	{
		updateIntegerAttr(UPSTREAM_SIR, upstreamSir);
	}

	/**
	 * Gets the UpstreamPir
	 * 
	 * @return ZInteger
	 */

	public ZInteger getUpstreamPir()
	{
		return (ZInteger) attrList.get(UPSTREAM_PIR);
	}

	/**
	 * Sets the UpstreamPir
	 * 
	 * @param upstreamPir
	 */

	public void setUpstreamPir(int upstreamPir)
	{
		updateIntegerAttr(UPSTREAM_PIR, upstreamPir);
	}

	/**
	 * Gets the UpstreamPriority
	 * 
	 * @return ZInteger
	 */

	public ZInteger getUpstreamPriority()
	{
		return (ZInteger) attrList.get(UPSTREAM_PRIORITY);
	}

	/**
	 * Sets the UpstreamPriority
	 * 
	 * @param upstreamPir the upstream priority
	 */

	public void setUpstreamPriority(int upstreamPir)
	{
		// Despite the parameter name, the value is stored as the upstream priority.
		updateIntegerAttr(UPSTREAM_PRIORITY, upstreamPir);
	}

	/**
	 * Gets the UpstreamWeight
	 * 
	 * @return ZInteger
	 */

	public ZInteger getUpstreamWeight()
	{
		return (ZInteger) attrList.get(UPSTREAM_WEIGHT);
	}

	/**
	 * Sets the UpstreamWeight
	 * 
	 * @param upstreamWeight
	 */

	public void setUpstreamWeight(int upstreamWeight)
	{
		updateIntegerAttr(UPSTREAM_WEIGHT, upstreamWeight);
	}

	/**
	 * Gets the DownstreamSir
	 * 
	 * @return ZInteger
	 */

	public ZInteger getDownstreamSir()
	{
		return (ZInteger) attrList.get(DOWNSTREAM_SIR);
	}

	/**
	 * Sets the DownstreamSir
	 * 
	 * @param upstreamSir the downstream SIR
	 */

	public void setDownstreamSir(int upstreamSir)
	{
		// The parameter is named upstreamSir but the value goes to downstreamSir.
		updateIntegerAttr(DOWNSTREAM_SIR, upstreamSir);
	}

	/**
	 * Gets the DownstreamPir
	 * 
	 * @return ZInteger
	 */

	public ZInteger getDownstreamPir()
	{
		return (ZInteger) attrList.get(DOWNSTREAM_PIR);
	}

	/**
	 * Sets the DownstreamPir
	 * 
	 * @param upstreamPir the downstream PIR
	 */

	public void setDownstreamPir(int upstreamPir)
	{
		// The parameter is named upstreamPir but the value goes to downstreamPir.
		updateIntegerAttr(DOWNSTREAM_PIR, upstreamPir);
	}

	/**
	 * Gets the DownstreamPriority
	 * 
	 * @return ZInteger
	 */

	public ZInteger getDownstreamPriority()
	{
		return (ZInteger) attrList.get(DOWNSTREAM_PRIORITY);
	}

	/**
	 * Sets the DownstreamPriority
	 * 
	 * @param upstreamPir the downstream priority
	 */

	public void setDownstreamPriority(int upstreamPir)
	{
		// The parameter is named upstreamPir but the value goes to downstreamPriority.
		updateIntegerAttr(DOWNSTREAM_PRIORITY, upstreamPir);
	}

	/**
	 * Gets the DownstreamWeight
	 * 
	 * @return ZInteger
	 */

	public ZInteger getDownstreamWeight()
	{
		return (ZInteger) attrList.get(DOWNSTREAM_WEIGHT);
	}

	/**
	 * Sets the DownstreamWeight
	 * 
	 * @param upstreamWeight the downstream weight
	 */

	public void setDownstreamWeight(int upstreamWeight)
	{
		// The parameter is named upstreamWeight but the value goes to downstreamWeight.
		updateIntegerAttr(DOWNSTREAM_WEIGHT, upstreamWeight);
	}
	/**
	 * Gets the CtmIndex
	 * 
	 * @return ZInteger
	 */

	public ZInteger getCtmIndex()
	{
		return (ZInteger) attrList.get(CTM_INDEX);
	}

	/**
	 * Sets the CtmIndex
	 * 
	 * @param value
	 */

	public void setCtmIndex(int value)
	{
		updateIntegerAttr(CTM_INDEX, value);
	}

	/**
	 * Inherited attributes are created first, then the ten listed in attrTypeHash.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is set in the static block, so init() runs here only if the map were null.
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extracts the attributes from attribute list
	 * 
	 * @param valueHash
	 * @param enumDecodeOn
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean enumDecodeOn)
	{
		if (attrTypeHash == null)
			init();

		// enumDecodeOn reaches the superclass only; this class's fields are always read with
		// false.
		super.extractFromAttrList(valueHash, enumDecodeOn);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * constructors
	 */
	public CSDynOmciCpeTrafficMgmtData()
	{
		// Each default instance gets its own new handle, with NUM_ATTRIBUTES as the size hint.
		super(new DynOmciCpeTrafficMgmtHandle(), NUM_ATTRIBUTES);
	}

	public CSDynOmciCpeTrafficMgmtData(DynOmciCpeTrafficMgmtHandle aHandle)
	{
		super(aHandle, NUM_ATTRIBUTES);
	}

	/**
	 * Only the superclass copy is made; this class has no extra per-instance fields.
	 */
	public CSDynOmciCpeTrafficMgmtData(CSDynOmciCpeTrafficMgmtData copy)
	{
		super(copy);

	}

	public Object clone()
	{
		// Cloning goes through the copy constructor rather than Object.clone.
		return new CSDynOmciCpeTrafficMgmtData(this);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.CSEntityData#createBL()
	 */
	protected CSBLOper createBL()
	{
		return new CSDynOmciCpeTrafficMgmtBL();
	}

}
