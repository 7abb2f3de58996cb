/*
 * Holds the thirteen integer settings of an SHDSL configuration profile as entries of the
 * inherited attrList, keyed by the *_ATTR name constants. A static table maps every one of those
 * names to the type name "ZInteger". createAllAttributes and extractFromAttrList first let the
 * base class handle its own attributes, then pass that table to the inherited std helpers so this
 * class's attributes are allocated or filled. Getters cast the stored values back to ZInteger,
 * setters store plain ints through updateIntegerAttr, and clone and createBL return a copy and a
 * new business-layer object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ShdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSShdslConfigProfileBL;

import java.util.Hashtable;

/**
 * Entity data for SHDSL Profiles
 * <p>Title: zMS</p>
 * <p>Description:zMS Core Services</p>
 */

public class CSShdslConfigProfileData extends CSEntityData {

	static final long serialVersionUID = 3781357501594933672L;

	/**
	 * Equals the number of entries put into attrTypeHash. It is also the table's initial capacity,
	 * so with load factor 1 all 13 fit without a rehash, and it is passed to the base constructor.
	 * Adding an attribute means raising this count as well.
	 */
	public static final transient int NUM_ATTRIBUTES = 13;

	public static final transient String CLOCK_OFFSET_ATTR = "clockOffset";
	public static final transient String DECODER_COEFF_A_ATTR = "decoderCoeffA";
	public static final transient String DECODER_COEFF_B_ATTR = "decoderCoeffB";
	public static final transient String FIX_BIT_RATE_ATTR = "fixBitRate";
	public static final transient String FRAME_SYNC_ATTR = "frameSync";
	public static final transient String LINE_RATE_ATTR = "lineRate";
	public static final transient String NTR_ATTR = "ntr";
	public static final transient String POWER_SCALE_ATTR = "powerScale";
	public static final transient String REPEATER_ID_ATTR = "repeaterId";
	public static final transient String STANDARD_ATTR = "standard";
	public static final transient String STARTUP_MARGIN_ATTR = "startupMargin";
	public static final transient String TRANSMIT_POWER_BACKOFF_MODE_ATTR = "transmitPowerBackoffMode";
	public static final transient String WIRE_MODE_ATTR = "wireMode";
	
	/**
	 * One table shared by every instance, filled once by the static initializer below. It maps
	 * each attribute name to the type name the base helpers use to create and extract that
	 * attribute.
	 */
	private static Hashtable attrTypeHash = null;
	static
	{
		// Make sure that the hash table is populated -- this will happen one
		// time only.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		// Every entry is registered as "ZInteger", which the getters rely on when they cast.
		// Changing a type here without changing the matching getter and setter would make that
		// getter's cast fail with a ClassCastException.
		attrTypeHash.put(CLOCK_OFFSET_ATTR, "ZInteger");
		attrTypeHash.put(DECODER_COEFF_A_ATTR, "ZInteger");
		attrTypeHash.put(DECODER_COEFF_B_ATTR, "ZInteger");
		attrTypeHash.put(FIX_BIT_RATE_ATTR,  "ZInteger");
		attrTypeHash.put(FRAME_SYNC_ATTR,  "ZInteger");
		attrTypeHash.put(LINE_RATE_ATTR, "ZInteger");
		attrTypeHash.put(NTR_ATTR, "ZInteger");
		attrTypeHash.put(POWER_SCALE_ATTR, "ZInteger");
		attrTypeHash.put(REPEATER_ID_ATTR, "ZInteger");
		attrTypeHash.put(STANDARD_ATTR, "ZInteger");
		attrTypeHash.put(STARTUP_MARGIN_ATTR, "ZInteger");
		attrTypeHash.put(TRANSMIT_POWER_BACKOFF_MODE_ATTR, "ZInteger");
		attrTypeHash.put(WIRE_MODE_ATTR, "ZInteger");
	} // static

	public CSShdslConfigProfileData()
	{
		// A new object gets a fresh ShdslConfigProfileHandle, and the base class is told to expect
		// NUM_ATTRIBUTES attributes.
		super(new ShdslConfigProfileHandle(), NUM_ATTRIBUTES);
	} // CSShdslConfigProfileData

	public CSShdslConfigProfileData(ShdslConfigProfileHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	} // CSShdslConfigProfileData

	/**
	 * Copy constructor
	 * @param data CSShdslConfigProfileData to be copied
	 */
	public CSShdslConfigProfileData(CSShdslConfigProfileData data)
	{
		// Copying is left entirely to the base class, since this class adds no instance fields of
		// its own; clone relies on this constructor.
		super(data);
	} // CSShdslConfigProfileData

	@Override
	protected void init()
	{
		super.init();
	}

	public ZInteger getClockOffset()
	{
		// Returns whatever attrList holds under the attribute name, cast to ZInteger. The cast
		// matches the type registered for that name in attrTypeHash.
		return (ZInteger) this.attrList.get(CLOCK_OFFSET_ATTR);
	}
	
	public ZInteger getDecoderCoeffA()
	{
		return (ZInteger) this.attrList.get(DECODER_COEFF_A_ATTR);
	}
	
	public ZInteger getDecoderCoeffB()
	{
		return (ZInteger) this.attrList.get(DECODER_COEFF_B_ATTR);
	}

	public ZInteger getFixBitRate()
	{
		return (ZInteger) this.attrList.get(FIX_BIT_RATE_ATTR);
	}
	
	public ZInteger getFrameSync()
	{
		return (ZInteger) this.attrList.get(FRAME_SYNC_ATTR);
	}
	
	public ZInteger getLineRate()
	{
		return (ZInteger) this.attrList.get(LINE_RATE_ATTR);
	}
	
	public ZInteger getNtr()
	{
		return (ZInteger) this.attrList.get(NTR_ATTR);
	}

	public ZInteger getPowerScale()
	{
		return (ZInteger) this.attrList.get(POWER_SCALE_ATTR);
	}

	public ZInteger getRepeaterId()
	{
		return (ZInteger) this.attrList.get(REPEATER_ID_ATTR);
	}
	
	public ZInteger getStandard()
	{
		return (ZInteger) this.attrList.get(STANDARD_ATTR);
	}
	
	public ZInteger getStartupMargin()
	{
		return (ZInteger) this.attrList.get(STARTUP_MARGIN_ATTR);
	}
	
	public ZInteger getTransmitPowerBackoffMode()
	{
		return (ZInteger) this.attrList.get(TRANSMIT_POWER_BACKOFF_MODE_ATTR);
	}

	public ZInteger getWireMode()
	{
		return (ZInteger) this.attrList.get(WIRE_MODE_ATTR);
	}
	
	public void setClockOffset(int clockOffset)
	{
		// Each setter takes a plain int and hands it, with its attribute name, to the inherited
		// updateIntegerAttr. That matches the "ZInteger" type registered for the name.
		updateIntegerAttr(CLOCK_OFFSET_ATTR, clockOffset);
	}
	
	public void setDecoderCoeffA(int decoderCoeffA)
	{
		updateIntegerAttr(DECODER_COEFF_A_ATTR, decoderCoeffA);
	}
	
	public void setDecoderCoeffB(int decoderCoeffB)
	{
		updateIntegerAttr(DECODER_COEFF_B_ATTR, decoderCoeffB);
	}
	
	public void setFixBitRate(int fixBitRate)
	{
		updateIntegerAttr(FIX_BIT_RATE_ATTR, fixBitRate);
	}
	
	public void setFrameSync(int frameSync)
	{
		updateIntegerAttr(FRAME_SYNC_ATTR, frameSync);
	}
	
	public void setLineRate(int lineRate)
	{
		updateIntegerAttr(LINE_RATE_ATTR, lineRate);
	}
	
	public void setNtr(int ntr)
	{
		updateIntegerAttr(NTR_ATTR, ntr);
	}

	public void setPowerScale(int powerScale)
	{
		updateIntegerAttr(POWER_SCALE_ATTR, powerScale);
	}

	public void setRepeaterId(int repeaterId)
	{
		updateIntegerAttr(REPEATER_ID_ATTR, repeaterId);
	}
	
	public void setStandard(int standard)
	{
		updateIntegerAttr(STANDARD_ATTR, standard);
	}
	
	public void setStartupMargin(int startupMargin)
	{
		updateIntegerAttr(STARTUP_MARGIN_ATTR, startupMargin);
	}
	
	public void setTransmitPowerBackoffMode(int transmitPowerBackoffMode)
	{
		updateIntegerAttr(TRANSMIT_POWER_BACKOFF_MODE_ATTR, transmitPowerBackoffMode);
	}

	public void setWireMode(int wireMode)
	{
		updateIntegerAttr(WIRE_MODE_ATTR, wireMode);
	}
	
	/**
	 * Create ZAttr objects for all attributes in attrList.
	 */
	@Override
	public void createAllAttributes()
	{
		// Make sure we initialize first!
		if (attrTypeHash == null)
		{
			// The guard runs init, which here only delegates to the base class, and then the base
			// attributes are allocated before this class's own attributes.
			init();
		}

		// allocate the base class attributes
		super.createAllAttributes();

		// allocate the attributes of this object.
		stdCreateAllAttributes(attrTypeHash);
	} // createAllAttributes

	/**
	 * Extract the information into the local variables.
	 * @param valueHash
	 * @param fExtractOnly
	 */
	@Override
	public void extractFromAttrList(Hashtable valueHash,
	boolean fExtractOnly)
	{
		// Make sure we initialize first!
		if (attrTypeHash == null)
		{
			init();
		}

		// Actually do the work
		super.extractFromAttrList(valueHash, fExtractOnly);
		// Base-class values are extracted first; then only the names in attrTypeHash are read from
		// valueHash using their registered types.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // extractFromAttrList

	protected CSBLOper createBL()
	{
		// Each call returns a new CSShdslConfigProfileBL, the business-layer object paired with
		// this data type.
		return new CSShdslConfigProfileBL();
	}

	/**
	 * Standard clone method for an object.
	 * @return a new cloned (deep-copy) object
	 */
   @Override
	public Object clone()
	{
		// Builds the clone through the copy constructor, so it is a CSShdslConfigProfileData
		// holding what the base class copies.
		return new CSShdslConfigProfileData(this);
	}
}
