/*
 * Holds the settings of one CPE VoIP features entry in the inherited attribute list: a profile
 * name, an announcement type, four feature fields kept as ZBitSet values, and a features index. A
 * static table maps each key to the simple name of its Z type, and the create and extract methods
 * pass it to the base class helpers after the base class has run. Bit-set setters take a String
 * and hand it to updateBitSetAttr.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipFeaturesHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVoipFeaturesBL;

import java.util.Hashtable;

/**
 * As in the other dynOmci data classes, values live in attrList under the string keys declared
 * here.
 */
public class CSDynOmciCpeVoipFeaturesData extends CSEntityData{

	// Number of Attributes
	public static final transient int NUM_ATTRIBUTES = 7;
	
	//VoIP Features Profile Attributes
	public static final transient String PROFILE_NAME = "profileName";
	/**
	 * Each literal serves as the key in both attrList and attrTypeHash.
	 */
	public static final transient String ANNOUNCE_TYPE = "announceType";
	public static final transient String CID_FEATURES = "cidFeatures";
	public static final transient String CW_FEATURES = "callWaitingFeatures";
	public static final transient String CPOT_FEATURES = "cpotFeatures";
	public static final transient String CALL_PRES_FEATURES = "callPresentationFeatures";
	
	// VoIP Features Index Attribute
	public static final transient String FEATURES_INDEX = "featuresIndex";
	
	/**
	 * Built once when the class loads; for example CID_FEATURES maps to "ZBitSet" and
	 * FEATURES_INDEX to "ZInteger".
	 */
	private static Hashtable attrTypeHash = null;
	
	static{
		//Initialize hash table and store types for each attribute
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
		//VoIP Features Profile Data
		attrTypeHash.put(PROFILE_NAME, ZString.class.getSimpleName());
		attrTypeHash.put(ANNOUNCE_TYPE, ZInteger.class.getSimpleName());
		// The four feature keys are typed ZBitSet, so their getters cast to ZBitSet and their
		// setters go through updateBitSetAttr.
		attrTypeHash.put(CID_FEATURES, ZBitSet.class.getSimpleName());
		attrTypeHash.put(CW_FEATURES, ZBitSet.class.getSimpleName());
		attrTypeHash.put(CPOT_FEATURES, ZBitSet.class.getSimpleName());
		attrTypeHash.put(CALL_PRES_FEATURES, ZBitSet.class.getSimpleName());
		
		//VoIP Features Index Data
		attrTypeHash.put(FEATURES_INDEX, ZInteger.class.getSimpleName());
	}
	
	public CSDynOmciCpeVoipFeaturesData()
	{
		// Starts from a fresh handle and passes NUM_ATTRIBUTES to the base constructor.
		super(new DynOmciCpeVoipFeaturesHandle(), NUM_ATTRIBUTES);	
	}
	
	public CSDynOmciCpeVoipFeaturesData(DynOmciCpeVoipFeaturesHandle voipFeatHandle)
	{		
		super(voipFeatHandle, NUM_ATTRIBUTES);	
	}
	
	public CSDynOmciCpeVoipFeaturesData(CSDynOmciCpeVoipFeaturesData voipFeatData)
	{
		// Used by clone; copying is done by CSEntityData.
		super(voipFeatData);
	}
	
	protected void init()
	{
		super.init();
	}
	
	public ZString getProfileName()
	{
		return (ZString)attrList.get(PROFILE_NAME);
	}
	
	public void setProfileName(String profileName)
	{
		updateStringAttr(PROFILE_NAME, profileName);
	}
	
	public ZInteger getAnnounceType()
	{
		return (ZInteger)attrList.get(ANNOUNCE_TYPE);
	}
	
	public void setAnnounceType(int announceType)
	{
		updateIntegerAttr(ANNOUNCE_TYPE, announceType);
	}
	
	public ZBitSet getCidFeatures()
	{
		// The cast relies on attrTypeHash typing CID_FEATURES as ZBitSet.
		return (ZBitSet)attrList.get(CID_FEATURES);
	}
	
	public void setCidFeatures(String cidFeatures)
	{
		// The bit set arrives as a String; turning it into the stored value is left to
		// updateBitSetAttr.
		updateBitSetAttr(CID_FEATURES, cidFeatures);
	}
	
	public ZBitSet getCwFeatures()
	{
		return (ZBitSet)attrList.get(CW_FEATURES);
	}
	
	public void setCwFeatures(String cwFeatures)
	{
		updateBitSetAttr(CW_FEATURES, cwFeatures);
	}
	
	public ZBitSet getCpotFeatures()
	{
		return (ZBitSet)attrList.get(CPOT_FEATURES);
	}
	
	/**
	 * This overload takes a String and writes CPOT_FEATURES through updateBitSetAttr; it is the
	 * only method in this class that writes that key.
	 */
	public void getCpotFeatures(String cpotFeatures)
	{
		updateBitSetAttr(CPOT_FEATURES, cpotFeatures);
	}
	
	public ZBitSet getCallPresFeatures()
	{
		return (ZBitSet)attrList.get(CALL_PRES_FEATURES);
	}
	
	public void setCallPresFeatures(String callPresFeatures)
	{
		updateBitSetAttr(CALL_PRES_FEATURES, callPresFeatures);
	}
	
	public ZInteger getFeaturesIndex()
	{
		return (ZInteger)attrList.get(FEATURES_INDEX);
	}
	
	public void setFeaturesIndex(int value)
	{
		updateIntegerAttr(FEATURES_INDEX, value);
	}

	public void createAllAttributes()
    {
		// init only delegates to the base class; the table is already filled by the static block.
		if(attrTypeHash == null) init();

		// Base attributes are created first, then the ones listed in attrTypeHash.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
    }
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) init();
		
		super.extractFromAttrList(valueHash, clearAttrList);
		
		// The caller's clearAttrList flag goes only to the base call; this pass always uses false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	public Object clone()
	{
		return new CSDynOmciCpeVoipFeaturesData(this);
	}
	
	/*
	 * Method to create the specified BL object
	 */
	protected CSBLOper createBL()
	{
		// Supplies the BL operation object that matches this data class.
		return new CSDynOmciCpeVoipFeaturesBL();
	}
}
