/*
 * Client-side data for default VASP configuration settings. Type and mode selectors are stored as
 * ZInteger, the two thresholds and the jitter buffer size as ZLong, and a modification state as
 * ZShort, all in the inherited attribute list. Each setter takes the primitive type that matches
 * its attribute and calls the corresponding update helper. Each getter casts the stored entry back
 * to that Z type, so the type map, the setter and the getter for a name must agree. Creation and
 * extraction let the superclass go first and then apply this class's map.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VASPDefaultConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVASPDefaultConfigBL;

import java.util.Hashtable;

public class CSVASPDefaultConfigData extends CSEntityData
{

	static final long serialVersionUID = -2317598689533730115L;

	public static final transient int NUM_ATTRIBUTES            = 8;

	public static final transient String ECHO_CANCELLATION_TYPE_ATTR       = "echoCancellationType";
	public static final transient String INTER_ARRV_JIT_THRESHOLD_ATTR              = "interArrvJitThreshold";
	public static final transient String JITTER_BUFFER_SIZE_ATTR                  = "jitterBufferSize";
	public static final transient String JITTER_BUFFER_TYPE_ATTR                     = "jitterBufferType";
	public static final transient String PKTS_LOST_THRESHOLD_ATTR                   = "pktsLostThreshold";
	public static final transient String REDUNDANCY_OVER_SUBSCRIPTION_TYPE_ATTR               = "redundancyOverSubscriptionType";
	public static final transient String SILENCE_SUPPRESSION_TYPE_ATTR                 = "silenceSuppressionType";
	public static final transient String MODIFICATION_STATE_ATTR                 = "modificationState";

	private static Hashtable attrTypeHash = null;
	static
	{
		// Every attribute in this class maps to one of three different Z types, unlike the
		// integer-only data classes. The std helpers rely on this map to build or read the right
		// type for each name.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(ECHO_CANCELLATION_TYPE_ATTR,   "ZInteger");
		// The two thresholds and the buffer size are ZLong. Their setters therefore take long, and
		// their getters cast to ZLong.
		attrTypeHash.put(INTER_ARRV_JIT_THRESHOLD_ATTR,   "ZLong");
		attrTypeHash.put(JITTER_BUFFER_SIZE_ATTR,   "ZLong");
		attrTypeHash.put(JITTER_BUFFER_TYPE_ATTR,   "ZInteger");
		attrTypeHash.put(PKTS_LOST_THRESHOLD_ATTR,   "ZLong");
		attrTypeHash.put(REDUNDANCY_OVER_SUBSCRIPTION_TYPE_ATTR,   "ZInteger");
		attrTypeHash.put(SILENCE_SUPPRESSION_TYPE_ATTR,   "ZInteger");
		// modificationState is the only short-typed attribute, and it pairs with updateShortAttr
		// and getModificationState.
		attrTypeHash.put(MODIFICATION_STATE_ATTR,   "ZShort");
	}


	public CSVASPDefaultConfigData()
	{
		super(new VASPDefaultConfigHandle(), NUM_ATTRIBUTES);
	}

	public CSVASPDefaultConfigData(VASPDefaultConfigHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSVASPDefaultConfigData(CSVASPDefaultConfigData data)
	{
		super(data);
	}

	protected void init()
	{
		super.init();
	}


	public ZInteger getEchoCancellationType()
	{
		return (ZInteger)attrList.get(ECHO_CANCELLATION_TYPE_ATTR);
	}   

	public ZLong getInterArrvJitThreshold()
	{
		// Returns null when the entry is absent. The cast fails if the stored value is anything
		// other than a ZLong.
		return (ZLong)attrList.get(INTER_ARRV_JIT_THRESHOLD_ATTR);
	}

	public ZLong getJitterBufferSize()
	{
		return (ZLong)attrList.get(JITTER_BUFFER_SIZE_ATTR);
	}

	public ZInteger getJitterBufferType()
	{
		return (ZInteger)attrList.get(JITTER_BUFFER_TYPE_ATTR);
	}

	public ZLong getPktsLostThreshold()
	{
		return (ZLong)attrList.get(PKTS_LOST_THRESHOLD_ATTR);
	}

	public ZInteger getRedundancyOverSubscriptionType()
	{
		return (ZInteger)attrList.get(REDUNDANCY_OVER_SUBSCRIPTION_TYPE_ATTR);
	}

	public ZInteger getSilenceSuppressionType()
	{
		return (ZInteger)attrList.get(SILENCE_SUPPRESSION_TYPE_ATTR);
	}
	
	public ZShort getModificationState()
	{
		return (ZShort)attrList.get(MODIFICATION_STATE_ATTR);
	}

	public void setEchoCancellationType(int echoCancellationType)
	{
		updateIntegerAttr(ECHO_CANCELLATION_TYPE_ATTR,echoCancellationType);
	}

	/**
	 * Takes a long, so values beyond the int range are stored unchanged; for example, 3000000000
	 * is kept as given.
	 */
	public void setInterArrvJitThreshold( long interArrvJitThreshold)
	{
		updateLongAttr(INTER_ARRV_JIT_THRESHOLD_ATTR,interArrvJitThreshold);
	}

	public void setJitterBufferSize( long jitterBufferSize)
	{
		updateLongAttr(JITTER_BUFFER_SIZE_ATTR,jitterBufferSize);
	}

	public void setJitterBufferType( int jitterBufferType)
	{
		updateIntegerAttr(JITTER_BUFFER_TYPE_ATTR,jitterBufferType);
	}

	public void setPktsLostThreshold( long pktsLostThreshold)
	{
		updateLongAttr(PKTS_LOST_THRESHOLD_ATTR,pktsLostThreshold);
	}

	public void setRedundancyOverSubscriptionType( int redundancyOverSubscriptionType)
	{
		updateIntegerAttr(REDUNDANCY_OVER_SUBSCRIPTION_TYPE_ATTR,redundancyOverSubscriptionType);
	}
	

	public void setSilenceSuppressionType( int silenceSuppressionType)
	{
		updateIntegerAttr(SILENCE_SUPPRESSION_TYPE_ATTR,silenceSuppressionType);
	}
	
	/**
	 * Takes a short. A caller holding an int must narrow it explicitly, which keeps only the low
	 * 16 bits; for example, 65537 becomes 1.
	 */
	public void setModificationState(short modificationState)
	{
		updateShortAttr(MODIFICATION_STATE_ATTR,modificationState);
	}

	
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		// Runs after the superclass call, so the inherited attributes are created before these
		// eight.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// The clear flag goes only to the superclass extraction; this class's eight entries are
		// extracted with false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public Object clone()
	{
		return new CSVASPDefaultConfigData(this);
	}

	protected CSBLOper createBL()
	{
		// Each call builds a new business-logic object.
		return new CSVASPDefaultConfigBL();
	}
}
