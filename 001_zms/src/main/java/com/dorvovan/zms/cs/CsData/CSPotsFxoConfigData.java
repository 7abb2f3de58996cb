package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PotsFxoConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPotsFxoConfigBL;

import java.util.Hashtable;

/**
 * Data object for POTS FXO configuration, with nine integer attributes that all have getters and
 * setters.
 */
public class CSPotsFxoConfigData extends CSEntityData 
{

	static final long serialVersionUID = 5412736864138856528L;

	/** The number of attributes for this class. */
	public static final transient int NUM_ATTRIBUTES = 9;
	
	/** Dial type attribute. */
	public static final transient String DIAL_TYPE_ATTR = "dialType";
	/** Digit duration attribute. */
	public static final transient String DIGIT_DURATION_ATTR = "digitDuration";
	/** Interface Index attribute. */
	public static final transient String IF_INDEX_ATTR = "ifIndex";
	/** Inter Digit duration attribute. */
	public static final transient String INTER_DIGIT_DURATION_ATTR = "interDigitDuration";
    /** Number of rings to answer attribute. */
	public static final transient String NUMBER_RINGS_ATTR = "numberRings";
	/** Pulse inter Digit duration attribute. */
	public static final transient String PULSE_INTER_DIGIT_DURATION_ATTR = "pulseInterDigitDuration";
	/** Pulse rate attribute. */
	public static final transient String PULSE_RATE_ATTR = "pulseRate";
	/** Signal Type attribute. */
	public static final transient String SIGNAL_TYPE_ATTR = "signalType";
	/** Supervisory Disconnect attribute. */
	public static final transient String SUPERVISORY_DISCONNECT_ATTR = "supervisoryDisconnect";

	/** The attribute type Hashtable. */
	private static Hashtable attrTypeHash = null;

	static 
	{
		// Every attribute here is a ZInteger, which is the type each getter casts to.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		attrTypeHash.put(DIAL_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(DIGIT_DURATION_ATTR, "ZInteger");
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(INTER_DIGIT_DURATION_ATTR, "ZInteger");
		attrTypeHash.put(NUMBER_RINGS_ATTR, "ZInteger");
		attrTypeHash.put(PULSE_INTER_DIGIT_DURATION_ATTR, "ZInteger");
		attrTypeHash.put(PULSE_RATE_ATTR, "ZInteger");
		attrTypeHash.put(SIGNAL_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(SUPERVISORY_DISCONNECT_ATTR, "ZInteger");
	}

	/**
	 * 
	 * CSPotsFxoConfigData
	 * <BR>
	 * <BR>
	 * 
	 * Default Constructor
	 * 
	 *  
	 */
	public CSPotsFxoConfigData() 
	{
		super(new PotsFxoConfigHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * 
	 * CSPotsFxoConfigData
	 * <BR>
	 * <BR>
	 * 
	 * Constructor with Handle Object
	 * 
	 * @param handle
	 * 		Handle Object (PotsFxoConfigHandle) to be contained by
	 *         CSPotsFxoConfigData object.
	 *  
	 */
	public CSPotsFxoConfigData(PotsFxoConfigHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * 
	 * CSPotsFxoConfigData
	 * <BR>
	 * <BR>
	 * 
	 * Copy constructor for CSPotsFxoConfigData
	 * 
	 * @param data
	 * 		CSPotsFxoConfigData object to be copied.
	 *  
	 */
	public CSPotsFxoConfigData(CSPotsFxoConfigData data) 
	{
		super(data);
	}

	/**
	 * 
	 * init
	 * <BR>
	 * <BR>
	 * 
	 * Instance initialization method.
	 * 
	 *  
	 */
	protected void init() 
	{
		super.init();
	}

	/**
	 * Gets Dial Type attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Dial Type attribute. 
	 */
	public ZInteger getDialType() 
	{
		// Returns null if dialType has not been created or set.
		return ((ZInteger) attrList.get(DIAL_TYPE_ATTR));
	}

	/**
	 * Gets Digit Duration attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Digit Duration attribute. 
	 */
	public ZInteger getDigitDuration() 
	{
		return ((ZInteger) attrList.get(DIGIT_DURATION_ATTR));
	}
	
	/**
	 * Gets Interface Index attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Interface Index attribute. 
	 */
	public ZInteger getIfIndex() 
	{
		return ((ZInteger) attrList.get(IF_INDEX_ATTR));
	}
	
	/**
	 * Gets Inter Digit Duration attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Inter Digit Duration attribute. 
	 */
	public ZInteger getInterDigitDuration() 
	{
		return ((ZInteger) attrList.get(INTER_DIGIT_DURATION_ATTR));
	}
	
	/**
	 * Gets Number of Rings attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Number of Rings attribute. 
	 */
	public ZInteger getNumberRings() 
	{
		return ((ZInteger) attrList.get(NUMBER_RINGS_ATTR));
	}
	
	/**
	 * Gets Pulse Inter Digit Duration attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Pulse Inter Digit Duration attribute. 
	 */
	public ZInteger getPulseInterDigitDuration() 
	{
		return ((ZInteger) attrList.get(PULSE_INTER_DIGIT_DURATION_ATTR));
	}
	
	/**
	 * Gets Pulse Rate attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Pulse Rate attribute. 
	 */
	public ZInteger getPulseRate() 
	{
		return ((ZInteger) attrList.get(PULSE_RATE_ATTR));
	}
	
	/**
	 * Gets Signal Type attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Signal Type attribute. 
	 */
	public ZInteger getSignalType() 
	{
		return ((ZInteger) attrList.get(SIGNAL_TYPE_ATTR));
	}

	/**
	 * Gets Supervisory Disconnect attribute.
	 * 
	 * @return
	 * 		<code>ZInteger</code>, Supervisory Disconnect attribute. 
	 */
	public ZInteger getSupervisoryDisconnect() 
	{
		return ((ZInteger) attrList.get(SUPERVISORY_DISCONNECT_ATTR));
	}
	
	/**
	 * Sets Dial Type attribute.
	 * 
	 * @param dialType
	 * 		<code>int</code>, Dial Type attribute. 
	 */
	public void setDialType(int dialType) 
	{
		updateIntegerAttr(DIAL_TYPE_ATTR, dialType);
	}

	/**
	 * Sets Digit Duration attribute.
	 * 
	 * @param digitDuration
	 * 		<code>int</code>, Digit Duration attribute. 
	 */
	public void setDigitDuration(int digitDuration) 
	{
		updateIntegerAttr(DIGIT_DURATION_ATTR, digitDuration);
	}
	
	/**
	 * Sets Interface Index attribute.
	 * 
	 * @param ifIndex
	 * 		<code>int</code>, Interface Index attribute. 
	 */
	public void setIfIndex(int ifIndex) 
	{
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}
	
	/**
	 * Sets Inter Digit Duration attribute.
	 * 
	 * @param interDigitDuration
	 * 		<code>int</code>, Inter Digit Duration attribute. 
	 */
	public void setInterDigitDuration(int interDigitDuration) 
	{
		updateIntegerAttr(INTER_DIGIT_DURATION_ATTR, interDigitDuration);
	}
	
	/**
	 * Sets Number of Rings attribute.
	 * 
	 * @param numberRings
	 * 		<code>int</code>, Number of Rings attribute. 
	 */
	public void setNumberRings(int numberRings) 
	{
		updateIntegerAttr(NUMBER_RINGS_ATTR, numberRings);
	}
	
	/**
	 * Sets Pulse Inter Digit Duration attribute.
	 * 
	 * @param pulseInterDigitDuration
	 * 		<code>int</code>, Pulse Inter Digit Duration attribute. 
	 */
	public void setPulseInterDigitDuration(int pulseInterDigitDuration) 
	{
		updateIntegerAttr(PULSE_INTER_DIGIT_DURATION_ATTR, pulseInterDigitDuration);
	}
	
	/**
	 * Sets Pulse Rate attribute.
	 * 
	 * @param pulseRate
	 * 		<code>int</code>, Pulse Rate attribute. 
	 */
	public void setPulseRate(int pulseRate) 
	{
		updateIntegerAttr(PULSE_RATE_ATTR, pulseRate);
	}
	
	/**
	 * Sets Signal Type attribute.
	 * 
	 * @param signalType
	 * 		<code>int</code>, Signal Type attribute. 
	 */
	public void setSignalType(int signalType) 
	{
		updateIntegerAttr(SIGNAL_TYPE_ATTR, signalType);
	}
	
	/**
	 * Sets Supervisory Disconnect attribute.
	 * 
	 * @param supervisoryDisconnect
	 * 		<code>int</code>, Supervisory Disconnect attribute. 
	 */
	public void setSupervisoryDisconnect(int supervisoryDisconnect) 
	{
		updateIntegerAttr(SUPERVISORY_DISCONNECT_ATTR, supervisoryDisconnect);
	}

	/**
	 * createAllAttributes
	 * <BR>
	 * <BR>
	 * 
	 * Creates all attributes of this class and its superclasses.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// Superclass attributes are created first, then the nine typed attributes of this class.
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * extractFromAttrList
	 * <BR>
	 * <BR>
	 * 
	 * @param valueHash
	 * 		Hashtable of attribute-value pairs.
	 * @param clearAttrList
	 * 		boolean flag indicating whether to clear all extended attributes.
	 *  
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) 
	{
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		// Clearing applies only in the superclass call; this class's attributes are extracted with
		// clearing off.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * createBL
	 * <BR>
	 * 
	 * @return CSPotsFxoConfigBL object which corresponds to this PotsFxoConfigData object.
	 */
	protected CSBLOper createBL() 
	{
		return ((CSBLOper) new CSPotsFxoConfigBL());
	}

	public Object clone() 
	{
		// Copy built through the copy constructor.
		return (new CSPotsFxoConfigData(this));
	}

}
