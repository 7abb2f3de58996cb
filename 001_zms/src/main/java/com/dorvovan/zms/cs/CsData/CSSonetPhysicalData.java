package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SonetPhysicalHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSonetPhysicalBL;

import java.util.Hashtable;

/**
 * Configuration Data for the Sonet Physical Layer
 */
public abstract class CSSonetPhysicalData extends CSPhysicalData
{
	/**
	 * this is used to conform java serialization ensure 2 different versions of class serialized and de-serialized instance can be
	 * complianble note: 1) java will use this id as a part of serialized data, when unserialized an instance if this id not
	 * matched, error will occur 2) this id can be retrieved from jdk through following steps: enter jdk bin; enter command:
	 * serialver class.(like "zms.shelf.PhysicalData") in which folder you put your class file, you may see a number;then you can
	 * put this number here; which means in most case we shall put a constant number for this id; exception: if we change some in
	 * class like add some data fields which will change content for serialization, we shall put other whore number if this class
	 * never serialized elsewhere
	 */
	static final long serialVersionUID = 7680411543484686081L;

	// num of all attributes of this class will be added to this
	public static final transient int NUM_ATTRIBUTES = 10;

	// names of all attributes of this class
	public static final transient String CIRCUIT_IDENTIFIER_ATTR = "circuitIdentifier";

	public static final transient String CLOCK_EXTERNAL_RECOVERY_ATTR = "clockExternalRecovery";

	public static final transient String CLOCK_TRANSMIT_SOURCE_ATTR = "clockTransmitSource";

	public static final transient String LINE_CODING_ATTR = "lineCoding";

	public static final transient String LINE_TYPE_ATTR = "lineType";

	public static final transient String LOOPBACK_CONFIG_ATTR = "loopbackConfig";

	public static final transient String MEDIUM_TYPE_ATTR = "mediumType";

	public static final transient String PATH_WIDTH_ATTR = "pathWidth";

	public static final transient String MEDIUM_EXT_SCRAMBLE_ENABLED_ATTR = "mediumExtScrambleEnabled";

	public static final transient String MEDIUM_EXT_LINE_SCRM_ENABLED_ATTR = "mediumExtLineScrmEnabled";

	/**
	 * define type of each attribute , all data type have been defined in this package; note: type here is a business type,
	 * not Java type.
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Filled once at class load, so attrTypeHash is never null in the shown code and the null
	 * checks below do not run init().
	 */
	static
	{
		// Capacity equals the attribute count with load factor 1.0, so the ten entries fit without
		// a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(CIRCUIT_IDENTIFIER_ATTR, "ZString");
		attrTypeHash.put(CLOCK_EXTERNAL_RECOVERY_ATTR, "ZInteger");
		attrTypeHash.put(CLOCK_TRANSMIT_SOURCE_ATTR, "ZInteger");
		attrTypeHash.put(LINE_CODING_ATTR, "ZInteger");
		attrTypeHash.put(LINE_TYPE_ATTR, "ZInteger");
		// Loopback config is the only bit-set attribute here; its setter takes a String, which
		// updateBitSetAttr turns into the bit set.
		attrTypeHash.put(LOOPBACK_CONFIG_ATTR, "ZBitSet");
		attrTypeHash.put(MEDIUM_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(PATH_WIDTH_ATTR, "ZInteger");
		attrTypeHash.put(MEDIUM_EXT_SCRAMBLE_ENABLED_ATTR, "ZInteger");
		attrTypeHash.put(MEDIUM_EXT_LINE_SCRM_ENABLED_ATTR, "ZInteger");
	}

	/**
	 * constructor with given handle
	 * 
	 * @param handle
	 *            handle of this data, which contains objId of this data
	 * @param attrNum
	 *            num of attributes of direct parent's class,sub class don't need to give true attr num,we shall sum up attribute
	 *            num of each level parent class
	 */
	public CSSonetPhysicalData(SonetPhysicalHandle handle, int attrNum)
	{
		// The count passed up is this class's ten attributes plus the subclass's own, so each
		// level adds its share; a subclass passing 0 still gets ten slots here.
		super(handle, NUM_ATTRIBUTES + attrNum);
	}

	/**
	 * copy constructor
	 * 
	 * @param other
	 *            data need to be cloned
	 */
	public CSSonetPhysicalData(CSSonetPhysicalData other)
	{
		super(other);
	}

	/**
	 * Only delegates; kept so subclasses have a hook at this level.
	 */
	protected void init()
	{
		super.init();
	}

	public ZInteger getMediumExtScrambleEnabled()
	{
		return (ZInteger) attrList.get(MEDIUM_EXT_SCRAMBLE_ENABLED_ATTR);
	}

	public ZInteger getMediumExtLineScramEnabled()
	{
		return (ZInteger) attrList.get(MEDIUM_EXT_LINE_SCRM_ENABLED_ATTR);
	}

	public ZString getCircuitIdentifier()
	{
		return (ZString) attrList.get(CIRCUIT_IDENTIFIER_ATTR);
	}

	public ZInteger getClockExternalRecovery()
	{
		return (ZInteger) attrList.get(CLOCK_EXTERNAL_RECOVERY_ATTR);
	}

	/**
	 * whether current clock source is valid primary clock source
	 */
	public boolean validPrimaryClockSource()
	{
		boolean tag = true;
		ZInteger theClock = (ZInteger) attrList.get(CLOCK_TRANSMIT_SOURCE_ATTR);
		// The admin status attribute is not in this class's type table; it comes from the parent's
		// attributes, so both must use the same name string.
		ZInteger theAdminStatus = (ZInteger) attrList.get("ifAdminStatus"); // read from parent class
		// A missing clock source or admin status counts as not valid rather than failing.
		if (theClock != null && theAdminStatus != null)
		{
			// admin status 2 never gives a valid primary clock source
			if (theAdminStatus.getCurrentValue() == 2)
			{
				tag = false;
			}
			else
			{
				// only clock transmit sources 1 and 3 are valid
				if (theClock.getCurrentValue() != 1
						&& theClock.getCurrentValue() != 3)
				{
					tag = false;
				}
			}
		}
		else
		{
			tag = false;
		}
		return tag;
	}

	public ZInteger getLineCoding()
	{
		return (ZInteger) attrList.get(LINE_CODING_ATTR);
	}

	public ZInteger getLineType()
	{
		return (ZInteger) attrList.get(LINE_TYPE_ATTR);
	}

	public ZBitSet getLoopbackConfig()
	{
		return (ZBitSet) attrList.get(LOOPBACK_CONFIG_ATTR);
	}

	public ZInteger getMediumType()
	{
		return (ZInteger) attrList.get(MEDIUM_TYPE_ATTR);
	}

	public ZInteger getPathWidth()
	{
		return (ZInteger) attrList.get(PATH_WIDTH_ATTR);
	}
	
	/**
	 * Reads the same attribute as the clock check above; there is no separate clock source
	 * attribute.
	 */
	public ZInteger getClockSource()
	{
	    return (ZInteger)attrList.get(CLOCK_TRANSMIT_SOURCE_ATTR);
	}

	public void setCircuitIdentifier(String circuitIdentifier)
	{
		updateStringAttr(CIRCUIT_IDENTIFIER_ATTR, circuitIdentifier);
	}

	public void setClockExternalRecovery(int clockExternalRecovery)
	{
		updateIntegerAttr(CLOCK_EXTERNAL_RECOVERY_ATTR, clockExternalRecovery);
	}

	public void setClockTransmitSource(int clockTransmitSource)
	{
		updateIntegerAttr(CLOCK_TRANSMIT_SOURCE_ATTR, clockTransmitSource);
	}

	public void setLineCoding(int lineCoding)
	{
		updateIntegerAttr(LINE_CODING_ATTR, lineCoding);
	}

	public void setLineType(int lineType)
	{
		updateIntegerAttr(LINE_TYPE_ATTR, lineType);
	}

	public void setLoopbackConfig(String loopbackConfig)
	{
		updateBitSetAttr(LOOPBACK_CONFIG_ATTR, loopbackConfig);
	}

	public void setMediumType(int mediumType)
	{
		updateIntegerAttr(MEDIUM_TYPE_ATTR, mediumType);
	}

	public void setPathWidth(int pathWidth)
	{
		updateIntegerAttr(PATH_WIDTH_ATTR, pathWidth);
	}

	/**
	 * create all the attributes and put them to the attribute list
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		// Parent attributes are created first, then this level's, so attrList holds the whole
		// chain.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void setMediumExtLineScramEnabled(int mediumExtLineScramEnabled)
	{
		updateIntegerAttr(MEDIUM_EXT_LINE_SCRM_ENABLED_ATTR, mediumExtLineScramEnabled);
	}

	public void setMediumExtScrambleEnabled(int mediumExtScrambleEnabled)
	{
		updateIntegerAttr(MEDIUM_EXT_SCRAMBLE_ENABLED_ATTR, mediumExtScrambleEnabled);
	}

	/**
	 * transfer attributes from the valueHash to the attribute list
	 * 
	 * @param valueHash
	 *            the hash table contains attributes values
	 * @param clearAttrList
	 *            shall we clear current value in previous attribute list set after this extract operation
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		// The parent reads its values first; this level then reads its own names from the same
		// valueHash without clearing again.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Each call builds a new business layer object.
	 */
	protected CSBLOper createBL()
	{
		return new CSSonetPhysicalBL();
	}

}
