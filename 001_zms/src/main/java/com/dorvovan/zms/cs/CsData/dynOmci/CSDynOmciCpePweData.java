/*
 * Holds one pseudowire profile's 42 settings as typed attribute objects in the inherited attrList,
 * keyed by the string constants declared below. The static attrTypeHash maps each key to the name
 * of its attribute class. createAllAttributes and extractFromAttrList let the base class handle
 * its own attributes first, then pass that map to base-class helpers. Each getter casts the stored
 * object to the class listed for its key, and each setter passes a raw int or String to the
 * matching base update method. clone copies through the copy constructor, and createBL pairs this
 * data with CSDynOmciCpePweBL.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpePweBL;

import java.util.Hashtable;

/**
 * Entity data for one profile; every setting lives in the inherited attrList rather than in fields
 * of its own.
 */
public class CSDynOmciCpePweData extends CSEntityData
{

	  /**
	   * Matches the number of entries put into attrTypeHash (42, one per key constant). It sizes
	   * the base attribute list and the map, so keep it in step when a key is added or removed.
	   */
	  public transient static final int NUM_ATTRIBUTES = 42; 
	  
	  /**
	   * Each constant is the key under which its attribute is stored in attrList and typed in
	   * attrTypeHash. Changing a string value renames the attribute for every lookup that uses the
	   * constant.
	   */
	  public static final transient String PROFILE_NAME = "profileName";
	  public static final transient String LINE_TYPE = "lineType";
	  public static final transient String ENCODING = "encoding";
	  public static final transient String DS1_MODE = "ds1Mode";
	  public static final transient String DS1_FRAMING = "ds1Framing";
	  public static final transient String TRANSPORT = "transport";
	  public static final transient String SERVICE_TYPE = "serviceType";
	  public static final transient String SIGNALLING = "signalling";
	  public static final transient String PAYLOAD_SIZE = "payloadSize";
	  public static final transient String PAYLOAD_ENCAPS_DELAY = "payloadEncapsDelay";
	  public static final transient String TIMING_MODE = "timingMode";
	  public static final transient String CHANNEL_ASSIGN = "channelAssign";
	  public static final transient String CLOCK_REF = "clockReference";
	  public static final transient String RTP_TIMESTAMP_MODE = "rtpTimeStampMode";
	  public static final transient String PTYPE_PAYLOAD = "ptypePayload";
	  public static final transient String PTYPE_SIGNALLING = "ptypeSignalling";
	  public static final transient String SSRC_PAYLOAD = "ssrcPayload";
	  public static final transient String SSRC_SIGNALLING = "ssrcSignalling";
	  public static final transient String EXPECTED_TYPE_PAYLOAD = "expectedPTypePayload";
	  public static final transient String EXPECTED_TYPE_SIGNALLING = "expectedPTypeSignalling";
	  public static final transient String EXPECTED_SSRC_PAYLOAD = "expectedSsrcPayload";
	  public static final transient String EXPECTED_SSRC_SIGNALLING = "expectedSsrcSignalling";
	  public static final transient String JITTER_BUF_MAX = "jitterBufMax";
	  public static final transient String JITTER_BUF_DESIRED = "jitterBufDesired";
	  public static final transient String FILL_POLICY = "fillPolicy";
	  public static final transient String MISCONNECT_DECLARE_POLICY = "misconnDeclarePolicy";
	  public static final transient String MISCONNECT_CLEAR_POLICY = "misconnClearPolicy";
	  public static final transient String LOSS_PKT_DECLARE_POLICY = "lossPktDeclarePolicy";
	  public static final transient String LOSS_PKT_CLEAR_POLICY = "lossPktClearPolicy";
	  public static final transient String OU_DECLARE_POLICY = "ouDeclarePolicy";
	  public static final transient String OU_CLEAR_POLICY = "ouClearPolicy";
	  public static final transient String MALFORM_DECLARE_POLICY = "malformDeclarePolicy";
	  public static final transient String MALFORM_CLEAR_POLICY = "malformClearPolicy";
	  public static final transient String RBIT_TX_SET_POLICY = "rbitTxSetPolicy";
	  public static final transient String RBIT_TX_CLEAR_POLICY = "rbitTxClearPolicy";
	  public static final transient String RBIT_RX_POLICY = "rbitRxPolicy";
	  public static final transient String LBIT_RX_POLICY = "lbitRxPolicy";
	  public static final transient String SES_THRESHOLD = "sesThreshold";
	  public static final transient String CDV_TOLERANCE = "cdvTolerance";
	  public static final transient String CA_SIGNALLING = "caSignalling";
	  public static final transient String MPLS_TP_TYPE = "mplsTpType";
	  public static final transient String PWE_INDEX = "pweIndex";


	  /**
	   * Shared by all instances and filled once when the class loads. Values are class names, not
	   * classes, so each must agree with the cast in the matching getter.
	   */
	  private static Hashtable attrTypeHash = null;

	  static
	  {
			// With capacity 42 and load factor 1, the rehash threshold is 42, so the 42 puts below
			// fit without the table growing.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
			// profileName is the only string-typed attribute here; every other key except
			// channelAssign is a ZInteger.
			attrTypeHash.put(PROFILE_NAME, "ZString"); 
			attrTypeHash.put(LINE_TYPE, "ZInteger"); 
			attrTypeHash.put(ENCODING, "ZInteger"); 
			attrTypeHash.put(DS1_MODE, "ZInteger"); 
			attrTypeHash.put(DS1_FRAMING, "ZInteger"); 
			attrTypeHash.put(TRANSPORT, "ZInteger"); 
			attrTypeHash.put(SERVICE_TYPE, "ZInteger"); 
			attrTypeHash.put(SIGNALLING, "ZInteger"); 
			attrTypeHash.put(PAYLOAD_SIZE, "ZInteger"); 
			attrTypeHash.put(PAYLOAD_ENCAPS_DELAY, "ZInteger"); 
			attrTypeHash.put(TIMING_MODE, "ZInteger"); 
			// channelAssign is the single bit-set attribute, which is why its getter returns
			// ZBitSet and its setter accepts a String rather than an int.
			attrTypeHash.put(CHANNEL_ASSIGN, "ZBitSet"); 
			attrTypeHash.put(CLOCK_REF, "ZInteger"); 
			attrTypeHash.put(RTP_TIMESTAMP_MODE, "ZInteger"); 
			attrTypeHash.put(PTYPE_PAYLOAD, "ZInteger"); 
			attrTypeHash.put(PTYPE_SIGNALLING, "ZInteger"); 
			attrTypeHash.put(SSRC_PAYLOAD, "ZInteger"); 
			attrTypeHash.put(SSRC_SIGNALLING, "ZInteger"); 
			attrTypeHash.put(EXPECTED_TYPE_PAYLOAD, "ZInteger"); 
			attrTypeHash.put(EXPECTED_TYPE_SIGNALLING, "ZInteger"); 
			attrTypeHash.put(EXPECTED_SSRC_PAYLOAD, "ZInteger"); 
			attrTypeHash.put(EXPECTED_SSRC_SIGNALLING, "ZInteger"); 
			attrTypeHash.put(JITTER_BUF_MAX, "ZInteger"); 
			attrTypeHash.put(JITTER_BUF_DESIRED, "ZInteger"); 
			attrTypeHash.put(FILL_POLICY, "ZInteger"); 
			attrTypeHash.put(MISCONNECT_DECLARE_POLICY, "ZInteger"); 
			attrTypeHash.put(MISCONNECT_CLEAR_POLICY, "ZInteger"); 
			attrTypeHash.put(LOSS_PKT_DECLARE_POLICY, "ZInteger"); 
			attrTypeHash.put(LOSS_PKT_CLEAR_POLICY, "ZInteger"); 
			attrTypeHash.put(OU_DECLARE_POLICY, "ZInteger"); 
			attrTypeHash.put(OU_CLEAR_POLICY, "ZInteger"); 
			attrTypeHash.put(MALFORM_DECLARE_POLICY, "ZInteger"); 
			attrTypeHash.put(MALFORM_CLEAR_POLICY, "ZInteger"); 
			attrTypeHash.put(RBIT_TX_SET_POLICY, "ZInteger"); 
			attrTypeHash.put(RBIT_TX_CLEAR_POLICY, "ZInteger"); 
			attrTypeHash.put(RBIT_RX_POLICY, "ZInteger"); 
			attrTypeHash.put(LBIT_RX_POLICY, "ZInteger"); 
			attrTypeHash.put(SES_THRESHOLD, "ZInteger"); 
			attrTypeHash.put(CDV_TOLERANCE, "ZInteger"); 
			attrTypeHash.put(CA_SIGNALLING, "ZInteger"); 
			attrTypeHash.put(MPLS_TP_TYPE, "ZInteger"); 
			attrTypeHash.put(PWE_INDEX, "ZInteger"); 
			
	  }

	  /**
	   * Starts from a fresh handle and reserves room for all 42 attributes.
	   */
	  public CSDynOmciCpePweData()
	  {
			super(new DynOmciCpePweHandle(), NUM_ATTRIBUTES);
	  }

	  /**
	   * Wraps an existing handle, so the new data object refers to the same entity the handle
	   * identifies.
	   */
	  public CSDynOmciCpePweData(DynOmciCpePweHandle h)
	  {
			super(h, NUM_ATTRIBUTES);
	  }

	  
	  /**
	   * Copying is done entirely by the base copy constructor; this class adds no state of its own
	   * to copy.
	   */
	  public CSDynOmciCpePweData(CSDynOmciCpePweData d)
	  {
			super(d);

	  }

	  /**
	   * Only delegates to the base init; it is reached from the guards in createAllAttributes and
	   * extractFromAttrList when attrTypeHash is null.
	   */
	  protected void init()
	  {
			super.init();

	  } 
	  
	/**
	 * Every getter follows this pattern: it looks up its key in attrList and casts the result. If
	 * the object stored under the key is of another class, the cast throws ClassCastException.
	 */
	public ZString getProfileName()
	{
		return (ZString)this.attrList.get(PROFILE_NAME);
	} 
	  
	/**
	 * Every setter follows this pattern: it hands the raw value to the base update method for the
	 * attribute's type, and that method works out how the stored attribute changes.
	 */
	public void setProfileName (String value)
	{
	    this.updateStringAttr(PROFILE_NAME, value);
	} 
	
	public ZInteger getLineType()
	{
		return (ZInteger)this.attrList.get(LINE_TYPE);
	} 
	  
	public void setLineType (int value)
	{
	    this.updateIntegerAttr(LINE_TYPE, value);
	} 
	
	public ZInteger getEncoding()
	{
		return (ZInteger)this.attrList.get(ENCODING);
	} 
	  
	public void setEncoding (int value)
	{
	    this.updateIntegerAttr(ENCODING, value);
	} 
	
	public ZInteger getDs1Mode()
	{
		return (ZInteger)this.attrList.get(DS1_MODE);
	} 
	  
	public void setDs1Mode (int value)
	{
	    this.updateIntegerAttr(DS1_MODE, value);
	}
	
	public ZInteger getDs1Framing()
	{
		return (ZInteger)this.attrList.get(DS1_FRAMING);
	} 
	  
	public void setDs1Framing (int value)
	{
	    this.updateIntegerAttr(DS1_FRAMING, value);
	}
	public ZInteger getTransport()
	{
		return (ZInteger)this.attrList.get(TRANSPORT);
	} 
	  
	public void setTransport (int value)
	{
	    this.updateIntegerAttr(TRANSPORT, value);
	} 
	public ZInteger getServiceType()
	{
		return (ZInteger)this.attrList.get(SERVICE_TYPE);
	} 
	  
	public void setServiceType (int value)
	{
	    this.updateIntegerAttr(SERVICE_TYPE, value);
	} 
	public ZInteger getSignalling()
	{
		return (ZInteger)this.attrList.get(SIGNALLING);
	} 
	  
	/**
	 * Despite its name, this one-argument overload writes the signalling attribute; Java picks it
	 * over the no-argument getter above because of the int argument.
	 */
	public void getSignalling (int value)
	{
	    this.updateIntegerAttr(SIGNALLING, value);
	} 
	public ZInteger getPayloadSize()
	{
		return (ZInteger)this.attrList.get(PAYLOAD_SIZE);
	} 
	  
	public void setPayloadSize (int value)
	{
	    this.updateIntegerAttr(PAYLOAD_SIZE, value);
	} 
	/**
	 * These accessors use the key PAYLOAD_ENCAPS_DELAY, stored as "payloadEncapsDelay", even
	 * though the method names drop the word "Payload".
	 */
	public ZInteger getEncapsDelay()
	{
		return (ZInteger)this.attrList.get(PAYLOAD_ENCAPS_DELAY);
	} 
	  
	public void setEncapsDelay (int value)
	{
	    this.updateIntegerAttr(PAYLOAD_ENCAPS_DELAY, value);
	} 
	public ZInteger getTimingMode()
	{
		return (ZInteger)this.attrList.get(TIMING_MODE);
	} 
	  
	public void setTimingMode (int value)
	{
	    this.updateIntegerAttr(TIMING_MODE, value);
	} 
	public ZBitSet getChannelAssign()
	{
		return (ZBitSet)this.attrList.get(CHANNEL_ASSIGN);
	} 
	  
	/**
	 * The String is handed unchanged to updateBitSetAttr, which turns it into the ZBitSet value
	 * that getChannelAssign returns.
	 */
	public void setChannelAssign (String value)
	{
	    this.updateBitSetAttr(CHANNEL_ASSIGN, value);
	} 
	public ZInteger getClockRef()
	{
		return (ZInteger)this.attrList.get(CLOCK_REF);
	} 
	  
	public void setClockRef (int value)
	{
	    this.updateIntegerAttr(CLOCK_REF, value);
	} 
	
	public ZInteger getRtpTimeStampMode()
	{
		return (ZInteger)this.attrList.get(RTP_TIMESTAMP_MODE);
	} 
	  
	public void setRtpTimeStampMode (int value)
	{
	    this.updateIntegerAttr(RTP_TIMESTAMP_MODE, value);
	} 
	public ZInteger getPtypePayload()
	{
		return (ZInteger)this.attrList.get(PTYPE_PAYLOAD);
	} 
	  
	public void setPtypePayload (int value)
	{
	    this.updateIntegerAttr(PTYPE_PAYLOAD, value);
	} 
	public ZInteger getPtypeSignalling()
	{
		return (ZInteger)this.attrList.get(PTYPE_SIGNALLING);
	} 
	  
	public void setPtypeSignalling (int value)
	{
	    this.updateIntegerAttr(PTYPE_SIGNALLING, value);
	} 
	public ZInteger getSsrcPayload()
	{
		return (ZInteger)this.attrList.get(SSRC_PAYLOAD);
	} 
	  
	/**
	 * Like the signalling overload, this one-argument method named as a getter updates
	 * SSRC_PAYLOAD; callers reach it by passing an int.
	 */
	public void getSsrcPayload (int value)
	{
	    this.updateIntegerAttr(SSRC_PAYLOAD, value);
	} 
	public ZInteger getSsrcSignalling()
	{
		return (ZInteger)this.attrList.get(SSRC_SIGNALLING);
	} 
	  
	public void setSsrcSignalling (int value)
	{
	    this.updateIntegerAttr(SSRC_SIGNALLING, value);
	} 
	
	/**
	 * The expected-type accessors appear in a different order from the key constants, which has no
	 * effect because each lookup is by key.
	 */
	public ZInteger getExpectedTypeSignalling()
	{
		return (ZInteger)this.attrList.get(EXPECTED_TYPE_SIGNALLING);
	} 
	  
	public void setExpectedTypeSignalling (int value)
	{
	    this.updateIntegerAttr(EXPECTED_TYPE_SIGNALLING, value);
	} 
	
	public ZInteger getExpectedTypePayload()
	{
		return (ZInteger)this.attrList.get(EXPECTED_TYPE_PAYLOAD);
	} 
	  
	public void setExpectedTypePayload (int value)
	{
	    this.updateIntegerAttr(EXPECTED_TYPE_PAYLOAD, value);
	} 
	
	public ZInteger getExpectedSsrcPayload()
	{
		return (ZInteger)this.attrList.get(EXPECTED_SSRC_PAYLOAD);
	} 
	  
	public void setExpectedSsrcPayload (int value)
	{
	    this.updateIntegerAttr(EXPECTED_SSRC_PAYLOAD, value);
	} 
	
	public ZInteger getExpectedSsrcSignalling()
	{
		return (ZInteger)this.attrList.get(EXPECTED_SSRC_SIGNALLING);
	} 
	  
	public void setExpectedSsrcSignalling (int value)
	{
	    this.updateIntegerAttr(EXPECTED_SSRC_SIGNALLING, value);
	} 
	
	public ZInteger getJitterBufMax()
	{
		return (ZInteger)this.attrList.get(JITTER_BUF_MAX);
	} 
	  
	public void setJitterBufMax (int value)
	{
	    this.updateIntegerAttr(JITTER_BUF_MAX, value);
	} 
	public ZInteger getJitterBufDesired()
	{
		return (ZInteger)this.attrList.get(JITTER_BUF_DESIRED);
	} 
	  
	public void setJitterBufDesired (int value)
	{
	    this.updateIntegerAttr(JITTER_BUF_DESIRED, value);
	} 
	public ZInteger getFillPolicy()
	{
		return (ZInteger)this.attrList.get(FILL_POLICY);
	} 
	  
	public void setFillPolicy (int value)
	{
	    this.updateIntegerAttr(FILL_POLICY, value);
	} 
	public ZInteger getMisconnectDeclarePolicy()
	{
		return (ZInteger)this.attrList.get(MISCONNECT_DECLARE_POLICY);
	} 
	  
	public void setMisconnectDeclarePolicy (int value)
	{
	    this.updateIntegerAttr(MISCONNECT_DECLARE_POLICY, value);
	} 
	
	public ZInteger getMisconnectClearPolicy()
	{
		return (ZInteger)this.attrList.get(MISCONNECT_CLEAR_POLICY);
	} 
	  
	public void setMisconnectClearPolicy (int value)
	{
	    this.updateIntegerAttr(MISCONNECT_CLEAR_POLICY, value);
	} 
	
	public ZInteger getLossPktDeclarePolicy()
	{
		return (ZInteger)this.attrList.get(LOSS_PKT_DECLARE_POLICY);
	} 
	  
	public void setLossPktDeclarePolicy (int value)
	{
	    this.updateIntegerAttr(LOSS_PKT_DECLARE_POLICY, value);
	} 
	
	public ZInteger getLossPktClearPolicy()
	{
		return (ZInteger)this.attrList.get(LOSS_PKT_CLEAR_POLICY);
	} 
	  
	public void setLossPktClearPolicy (int value)
	{
	    this.updateIntegerAttr(LOSS_PKT_CLEAR_POLICY, value);
	} 
	
	public ZInteger getOuDeclarePolicy()
	{
		return (ZInteger)this.attrList.get(OU_DECLARE_POLICY);
	} 
	  
	public void setOuDeclarePolicy (int value)
	{
	    this.updateIntegerAttr(OU_DECLARE_POLICY, value);
	} 
	
	public ZInteger getOuClearPolicy()
	{
		return (ZInteger)this.attrList.get(OU_CLEAR_POLICY);
	} 
	  
	public void setOuClearPolicy (int value)
	{
	    this.updateIntegerAttr(OU_CLEAR_POLICY, value);
	} 
	
	/**
	 * The Malfunction accessors read and write the MALFORM keys ("malformDeclarePolicy" here and
	 * "malformClearPolicy" below).
	 */
	public ZInteger getMalfunctionDeclarePolicy()
	{
		return (ZInteger)this.attrList.get(MALFORM_DECLARE_POLICY);
	} 
	  
	public void setMalfunctionDeclarePolicy (int value)
	{
	    this.updateIntegerAttr(MALFORM_DECLARE_POLICY, value);
	} 
	
	public ZInteger getMalfunctionClearPolicy()
	{
		return (ZInteger)this.attrList.get(MALFORM_CLEAR_POLICY);
	} 
	  
	public void setMalfunctionClearPolicy (int value)
	{
	    this.updateIntegerAttr(MALFORM_CLEAR_POLICY, value);
	} 
	
	/**
	 * The Rbix accessors map to the RBIT_TX_SET_POLICY, RBIT_TX_CLEAR_POLICY and RBIT_RX_POLICY
	 * keys.
	 */
	public ZInteger getRbixTxSetPolicy()
	{
		return (ZInteger)this.attrList.get(RBIT_TX_SET_POLICY);
	} 
	  
	public void setRbixTxSetPolicy (int value)
	{
	    this.updateIntegerAttr(RBIT_TX_SET_POLICY, value);
	} 
	
	public ZInteger getRbixTxClearPolicy()
	{
		return (ZInteger)this.attrList.get(RBIT_TX_CLEAR_POLICY);
	} 
	  
	public void setRbixTxClearPolicy (int value)
	{
	    this.updateIntegerAttr(RBIT_TX_CLEAR_POLICY, value);
	} 
	
	public ZInteger getRbixRxPolicy()
	{
		return (ZInteger)this.attrList.get(RBIT_RX_POLICY);
	} 
	  
	public void setRbixRxPolicy (int value)
	{
	    this.updateIntegerAttr(RBIT_RX_POLICY, value);
	} 
	
	/**
	 * Maps to the LBIT_RX_POLICY key ("lbitRxPolicy").
	 */
	public ZInteger getLbixRxPolicy()
	{
		return (ZInteger)this.attrList.get(LBIT_RX_POLICY);
	} 
	  
	public void setLbixRxPolicy (int value)
	{
	    this.updateIntegerAttr(LBIT_RX_POLICY, value);
	} 
	
	public ZInteger getSesThreshold()
	{
		return (ZInteger)this.attrList.get(SES_THRESHOLD);
	} 
	  
	public void setSesThreshold (int value)
	{
	    this.updateIntegerAttr(SES_THRESHOLD, value);
	} 
	public ZInteger getCdvTolerance()
	{
		return (ZInteger)this.attrList.get(CDV_TOLERANCE);
	} 
	  
	public void setCdvTolerance (int value)
	{
	    this.updateIntegerAttr(CDV_TOLERANCE, value);
	} 
	public ZInteger getCaSignalling()
	{
		return (ZInteger)this.attrList.get(CA_SIGNALLING);
	} 
	  
	public void setCaSignalling (int value)
	{
	    this.updateIntegerAttr(CA_SIGNALLING, value);
	} 
	public ZInteger getMplsTpType()
	{
		return (ZInteger)this.attrList.get(MPLS_TP_TYPE);
	} 
	  
	public void setMplsTpType (int value)
	{
	    this.updateIntegerAttr(MPLS_TP_TYPE, value);
	} 
	/**
	 * The pweIndex is stored like the other integer attributes, so it is set and read through
	 * attrList like any other setting.
	 */
	public ZInteger getPweIndex()
	{
		return (ZInteger)this.attrList.get(PWE_INDEX);
	} 
	  
	public void setPweIndex (int value)
	{
	    this.updateIntegerAttr(PWE_INDEX, value);
	} 
	
	/**
	 * Order matters: the base class creates its own attributes first, then stdCreateAllAttributes
	 * receives this class's 42-entry name-to-type map so that each key has an object of its listed
	 * class for the getters to cast.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is assigned in the static block before any instance exists; this guard runs
		// init only if the map is null at call time.
		if (attrTypeHash == null)
		{
			init();
		}
        
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);

		  
	}

	/**
	 * Receives a table of update entries. The base class extracts its own attributes with the
	 * caller's doValidateFlags, and then this class's keys are extracted with the type map and a
	 * fixed false flag, so the caller's flag does not reach the second step.
	 */
	public void extractFromAttrList(Hashtable updateEntries,
			boolean doValidateFlags)
    {
		if (attrTypeHash == null)
		{
			init();
		}

		super.extractFromAttrList(updateEntries, doValidateFlags);

		stdExtractFromAttrList(updateEntries, attrTypeHash, false);


	}
	  
	/**
	 * Returns a new object built by the copy constructor, so the copy is of this exact class and
	 * comes from the base copy logic.
	 */
	public Object clone()
	{
		return new CSDynOmciCpePweData(this);
    } 

    /**
     * Supplies the business-logic operator that belongs to this data type; the base class decides
     * when to call it.
     */
    protected CSBLOper createBL() {
        return new CSDynOmciCpePweBL();
    }

}
