/*
 * Holds the settings of one CPE VoIP media entry in the attribute list inherited from
 * CSEntityData: a profile name, echo-cancel and fax-mode values, four ranked groups each made of a
 * codec, a period and a suppression value, and a media index. A static table maps each key to the
 * simple name of its Z type; only the profile name is a ZString and every other key is a ZInteger.
 * createAllAttributes and extractFromAttrList pass that table to the base class helpers after the
 * base class has handled its own attributes. Getters cast the stored object under each key, and
 * setters route plain values through the base update helpers.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipMediaHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVoipMediaBL;

import java.util.Hashtable;

/**
 * Values live in the inherited attrList under the string keys below; getters, setters and the type
 * table agree only through those shared literals.
 */
public class CSDynOmciCpeVoipMediaData extends CSEntityData{
	
	// Number of Attributes
	public static final transient int NUM_ATTRIBUTES = 16;
	
	//VoIP Media Profile Attributes
	public static final transient String PROFILE_NAME = "profileName";
	/**
	 * Each literal is the key in both attrList and attrTypeHash, so renaming one renames the
	 * attribute everywhere in this class.
	 */
	public static final transient String ECHO_CANCEL = "echoCancel";
	public static final transient String FAX_MODE = "faxMode";
	/**
	 * The twelve keys from here on form four groups named First through Fourth, each with the same
	 * three fields: codec, period and suppression.
	 */
	public static final transient String CODEC_FIRST_ORDER = "codecFirstOrder";
	public static final transient String PERIOD_FIRST_ORDER = "periodFirstOrder";
	public static final transient String SUPPRESSION_FIRST_ORDER = "suppressionFirstOrder";
	public static final transient String CODEC_SECOND_ORDER = "codecSecondOrder";
	public static final transient String PERIOD_SECOND_ORDER = "periodSecondOrder";
	public static final transient String SUPPRESSION_SECOND_ORDER = "suppressionSecondOrder";
	public static final transient String CODEC_THIRD_ORDER = "codecThirdOrder";
	public static final transient String PERIOD_THIRD_ORDER = "periodThirdOrder";
	public static final transient String SUPPRESSION_THIRD_ORDER = "suppressionThirdOrder";
	public static final transient String CODEC_FOURTH_ORDER = "codecFourthOrder";
	public static final transient String PERIOD_FOURTH_ORDER = "periodFourthOrder";
	public static final transient String SUPPRESSION_FOURTH_ORDER = "suppressionFourthOrder";
	
	// VoIP Media Index Attribute
	public static final transient String MEDIA_INDEX = "mediaIndex";
	
	/**
	 * Filled once by the static block at class load and shared by all instances; for example
	 * CODEC_FIRST_ORDER maps to "ZInteger".
	 */
	private static Hashtable attrTypeHash = null;
	
	static{
		//Initialize hash table and store types for each attribute
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
		//VoIP Media Profile Data
		attrTypeHash.put(PROFILE_NAME, ZString.class.getSimpleName());
		// Everything after PROFILE_NAME is registered as ZInteger, so every getter below except
		// getProfileName casts to ZInteger.
		attrTypeHash.put(ECHO_CANCEL, ZInteger.class.getSimpleName());
		attrTypeHash.put(FAX_MODE, ZInteger.class.getSimpleName());
		// Each ordered group is registered in the same codec, period, suppression sequence as the
		// constants, which keeps the four groups easy to compare line by line.
		attrTypeHash.put(CODEC_FIRST_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(PERIOD_FIRST_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(SUPPRESSION_FIRST_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(CODEC_SECOND_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(PERIOD_SECOND_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(SUPPRESSION_SECOND_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(CODEC_THIRD_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(PERIOD_THIRD_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(SUPPRESSION_THIRD_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(CODEC_FOURTH_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(PERIOD_FOURTH_ORDER, ZInteger.class.getSimpleName());
		attrTypeHash.put(SUPPRESSION_FOURTH_ORDER, ZInteger.class.getSimpleName());
		
		
		//VoIP Media Index Data
		attrTypeHash.put(MEDIA_INDEX, ZInteger.class.getSimpleName());
	}
	
	public CSDynOmciCpeVoipMediaData()
	{
		// Starts from a fresh handle; NUM_ATTRIBUTES is passed as the base class's sizing
		// argument.
		super(new DynOmciCpeVoipMediaHandle(), NUM_ATTRIBUTES);	
	}
	
	public CSDynOmciCpeVoipMediaData(DynOmciCpeVoipMediaHandle voipMediaHandle)
	{		
		// Attaches the data to an existing handle instead of creating a new one.
		super(voipMediaHandle, NUM_ATTRIBUTES);	
	}
	
	public CSDynOmciCpeVoipMediaData(CSDynOmciCpeVoipMediaData voipMediaData)
	{
		// Used by clone; all copying is left to the CSEntityData copy constructor.
		super(voipMediaData);
	}
	
	protected void init()
	{
		// Only delegates to the base init; the type table is already built by the static block.
		super.init();
	}
	
	public ZString getProfileName()
	{
		// The cast relies on attrTypeHash typing PROFILE_NAME as ZString; a value of another type
		// under this key would throw ClassCastException.
		return (ZString)attrList.get(PROFILE_NAME);
	}
	
	public void setProfileName(String profileName)
	{
		// The plain String is stored under PROFILE_NAME by updateStringAttr.
		updateStringAttr(PROFILE_NAME, profileName);
	}
	
	public ZInteger getEchoCancel()
	{
		return (ZInteger)attrList.get(ECHO_CANCEL);
	}
	
	public void setEchoCancel(int echoCancel)
	{
		// Callers pass a primitive int; wrapping and storing it is left to updateIntegerAttr.
		updateIntegerAttr(ECHO_CANCEL, echoCancel);
	}
	
	public ZInteger getFaxMode()
	{
		return (ZInteger)attrList.get(FAX_MODE);
	}
	
	public void setFaxMode(int faxMode)
	{
		updateIntegerAttr(FAX_MODE, faxMode);
	}
	
	/**
	 * The First through Fourth accessors differ only in the key they use; a setter with the wrong
	 * key would silently write another group's slot.
	 */
	public ZInteger getCodecFirstOrder()
	{
		return (ZInteger)attrList.get(CODEC_FIRST_ORDER);
	}
	
	public void setCodecFirstOrder(int codecFirstOrder)
	{
		updateIntegerAttr(CODEC_FIRST_ORDER, codecFirstOrder);
	}
	
	public ZInteger getPeriodFirstOrder()
	{
		return (ZInteger)attrList.get(PERIOD_FIRST_ORDER);
	}
	
	public void setPeriodFirstOrder(int periodFirstOrder)
	{
		updateIntegerAttr(PERIOD_FIRST_ORDER, periodFirstOrder);
	}
	
	public ZInteger getSuppressionFirstOrder()
	{
		return (ZInteger)attrList.get(SUPPRESSION_FIRST_ORDER);
	}
	
	/**
	 * Writes only the first group's suppression slot; the other three groups have their own
	 * setters.
	 */
	public void setSuppressionFirstOrder(int suppFirstOrder)
	{
		updateIntegerAttr(SUPPRESSION_FIRST_ORDER, suppFirstOrder);
	}
	
	public ZInteger getCodecSecondOrder()
	{
		return (ZInteger)attrList.get(CODEC_SECOND_ORDER);
	}
	
	public void setCodecSecondOrder(int codecSecondOrder)
	{
		updateIntegerAttr(CODEC_SECOND_ORDER, codecSecondOrder);
	}
	
	public ZInteger getPeriodSecondOrder()
	{
		return (ZInteger)attrList.get(PERIOD_SECOND_ORDER);
	}
	
	public void setPeriodSecondOrder(int periodSecondOrder)
	{
		updateIntegerAttr(PERIOD_SECOND_ORDER, periodSecondOrder);
	}
	
	public ZInteger getSuppressionSecondOrder()
	{
		return (ZInteger)attrList.get(SUPPRESSION_SECOND_ORDER);
	}
	
	public void setSuppressionSecondOrder(int suppSecondOrder)
	{
		updateIntegerAttr(SUPPRESSION_SECOND_ORDER, suppSecondOrder);
	}
	
	public ZInteger getCodecThirdOrder()
	{
		return (ZInteger)attrList.get(CODEC_THIRD_ORDER);
	}
	
	public void setCodecThirdOrder(int codecThirdOrder)
	{
		updateIntegerAttr(CODEC_THIRD_ORDER, codecThirdOrder);
	}
	
	public ZInteger getPeriodThirdOrder()
	{
		return (ZInteger)attrList.get(PERIOD_THIRD_ORDER);
	}
	
	public void setPeriodThirdOrder(int periodThirdOrder)
	{
		updateIntegerAttr(PERIOD_THIRD_ORDER, periodThirdOrder);
	}
	
	public ZInteger getSuppressionThirdOrder()
	{
		return (ZInteger)attrList.get(SUPPRESSION_THIRD_ORDER);
	}
	
	public void setSuppressionThirdOrder(int suppThirdOrder)
	{
		updateIntegerAttr(SUPPRESSION_THIRD_ORDER, suppThirdOrder);
	}
	
	public ZInteger getCodecFourthOrder()
	{
		return (ZInteger)attrList.get(CODEC_FOURTH_ORDER);
	}
	
	public void setCodecFourthOrder(int codecFourthOrder)
	{
		updateIntegerAttr(CODEC_FOURTH_ORDER, codecFourthOrder);
	}
	
	public ZInteger getPeriodFourthOrder()
	{
		return (ZInteger)attrList.get(PERIOD_FOURTH_ORDER);
	}
	
	public void setPeriodFourthOrder(int periodFourthOrder)
	{
		updateIntegerAttr(PERIOD_FOURTH_ORDER, periodFourthOrder);
	}
	
	public ZInteger getSuppressionFourthOrder()
	{
		return (ZInteger)attrList.get(SUPPRESSION_FOURTH_ORDER);
	}
	
	public void setSuppressionFourthOrder(int suppFourthOrder)
	{
		// Writes the last of the twelve ordered slots.
		updateIntegerAttr(SUPPRESSION_FOURTH_ORDER, suppFourthOrder);
	}
	
	public ZInteger getMediaIndex()
	{
		return (ZInteger)attrList.get(MEDIA_INDEX);
	}
	
	public void setMediaIndex(int value)
	{
		// The index is stored like any other ZInteger attribute, in the same attrList as the
		// profile values.
		updateIntegerAttr(MEDIA_INDEX, value);
	}

	public void createAllAttributes()
    {
		// init does not build attrTypeHash; it only runs the base initialisation.
		if(attrTypeHash == null) init();

		// The base class creates its own attributes before this class adds the sixteen typed ones
		// from its table.
		super.createAllAttributes();

		// The whole table goes to the base helper at once, so a key added to the static block is
		// created here with no other change.
		stdCreateAllAttributes(attrTypeHash);
    }
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) init();
		
		// The caller's clearAttrList flag reaches only this base call.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		// This pass always uses false, so any clearing is left to the base call above.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	public Object clone()
	{
		// Returns a new object of this subclass, built through the copy constructor.
		return new CSDynOmciCpeVoipMediaData(this);
	}
	
	/*
	 * Method to create the specified BL object
	 */
	protected CSBLOper createBL()
	{
		// Supplies the BL operation object that matches this media data class.
		return new CSDynOmciCpeVoipMediaBL();
	}
}
