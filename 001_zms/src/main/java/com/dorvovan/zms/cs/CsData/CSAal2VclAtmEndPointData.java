package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAal2VclAtmEndPointBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is the data entity representation of the ZMS CS
 * AAL2 atm VCL EndPoint object.
 * The CSAal2VclAtmEndPointData object is used to communicate with an
 * CSAal2VclAtmEndPointBL object or some other client.
 * The CSAal2VclAtmEndPointData inherits from the CSVclAtmEndPointData class and its
 * purpose is to represent static attributes associated to an AAL2 atm VCL
 * 
 * @see com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle
 * @see CSVclAtmEndPointData
 * @see com.dorvovan.zms.cs.CsOper.CSAal2VclAtmEndPointBL
 */
public class CSAal2VclAtmEndPointData extends CSVclAtmEndPointData
{
	/**
	 * Serialized instances depend on this value. Changing it breaks deserialization of stored
	 * objects.
	 */
	static final long serialVersionUID = 335201417314666519L;

	/**
	 * 21 attributes of the data entity, in addition to those inherited from
	 * CSVclAtmEndPointData
	 * 
	 * @see CSVclAtmEndPointData
	 */
	public final static transient int NUM_ATTRIBUTES = 21;
	
	/**
	 * The atmVccAal2AppId
	 */
	public final static transient String ATMVCCAAL2APPID_ATTR = "atmVccAal2AppId";
	
	/**
	 * The atmVccAal2VccI
	 */
	public final static transient String ATMVCCAAL2VCCI_ATTR = "atmVccAal2VccI";
	
	/**
	 * The atmVccAal2SigVccI
	 */
	public final static transient String ATMVCCAAL2SIGVCCI_ATTR = "atmVccAal2SigVccI";
	
	/**
	 * The Aal2VclAudioProfileIdentifier
	 */
	public final static transient String AAL2VCLAUDIOPROFILEIDENTIFIER_ATTR = "aal2VclAudioProfileIdentifier";
	
	/**
	 * The Aal2VclSscsDefaultType
	 */
	public final static transient String AAL2VCLSSCSDEFAULTTYPE_ATTR = "aal2VclSscsDefaultType";
	
	/**
	 * The Aal2VclMaxCpsSduSize
	 */
	public final static transient String AAL2VCLMAXCPSSDUSIZE_ATTR = "aal2VclMaxCpsSduSize";
	
	/**
	 * The Aal2VclMaxNumberMultiplexChannels
	 */
	public final static transient String AAL2VCLMAXNUMBERMULTIPLEXCHANNELS_ATTR = "aal2VclMaxNumberMultiplexChannels";
	
	/**
	 * The minCid
	 */
	public final static transient String MINCID_ATTR = "minCid";
	
	/**
	 * The maxCid
	 */
	public final static transient String MAXCID_ATTR = "maxCid";

	/**
	 * The aal2VclNextCid
	 */
	public final static transient String AAL2VCLNEXTCID_ATTR = "aal2VclNextCid";

	/**
	 * The timerCU
	 */
	public final static transient String TIMERCU_ATTR = "timerCU";

	/**
	 * The audioService
	 */
	public final static transient String AUDIOSERVICE_ATTR = "audioService";

	/**
	 * The frameMode
	 */
	public final static transient String FRAMEMODE_ATTR = "frameMode";

	/**
	 * The channel associated signalling
	 */
	public final static transient String CAS_ATTR = "cas";

	/**
	 * The trunkType
	 */
	public final static transient String AAL2VCLTRUNKTYPE_ATTR = "aal2VclTrunkType";

	/**
	 * The PCMEncoding
	 */
	public final static transient String AAL2VCLPCMENCODING_ATTR = "aal2VclPCMEncoding";

	/**
	 * The MaxLengthFrame
	 */
	public final static transient String AAL2VCLMAXLENGTHFRAME_ATTR = "aal2VclMaxLengthFrame";

	/**
	 * The MaxSDUlength
	 */
	public final static transient String AAL2VCLMAXSDULENGTH_ATTR = "aal2VclMaxSDULength";

	/**
	 * The RasTimer
	 */
	public final static transient String RASTIMER_ATTR = "rasTimer";
	
	/**
	 * The Cell Loss Threshold attr
	 */
	public final static transient String THRESH_CELLLOSS_ATTR = "cellloss";
	
	/**
	 * The Congestion Threshold attr
	 */
	public final static transient String THRESH_CONGESTION_ATTR = "congestion"; 
   

	/**
	 * This lists only the attributes added by this class. Inherited ones such as logicalIfIndex,
	 * vpi and vci are not included, and separateAugData depends on that.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * The Symbolic string names as keys and ZType as values
	 */
	static
	{
		// The capacity of 21 with a load factor of 1.0 matches the 21 entries below, so the table
		// does not rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		attrTypeHash.put(ATMVCCAAL2APPID_ATTR,"ZInteger");
		attrTypeHash.put(ATMVCCAAL2VCCI_ATTR,"ZInteger");
		attrTypeHash.put(ATMVCCAAL2SIGVCCI_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLAUDIOPROFILEIDENTIFIER_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLSSCSDEFAULTTYPE_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLMAXCPSSDUSIZE_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLMAXNUMBERMULTIPLEXCHANNELS_ATTR,"ZInteger");
		attrTypeHash.put(MINCID_ATTR,"ZInteger");
		attrTypeHash.put(MAXCID_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLNEXTCID_ATTR,"ZInteger");
		attrTypeHash.put(TIMERCU_ATTR,"ZInteger");
		attrTypeHash.put(AUDIOSERVICE_ATTR,"ZInteger");
		attrTypeHash.put(FRAMEMODE_ATTR,"ZInteger");
		attrTypeHash.put(CAS_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLTRUNKTYPE_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLPCMENCODING_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLMAXLENGTHFRAME_ATTR,"ZInteger");
		attrTypeHash.put(AAL2VCLMAXSDULENGTH_ATTR,"ZInteger");
		attrTypeHash.put(RASTIMER_ATTR,"ZInteger");
        // The threshold keys are "cellloss" and "congestion". Unlike the other keys, they do not
        // follow their constant names.
        attrTypeHash.put(THRESH_CELLLOSS_ATTR, "ZInteger");
        attrTypeHash.put(THRESH_CONGESTION_ATTR, "ZInteger");        
	}

	/**
	 * Constructs an CSAal2VclAtmEndPointData object.
	 */
	public CSAal2VclAtmEndPointData()
	{
		// The superclass sets up the common VCL attributes, and the AAL type is then forced to 6
		// so every new instance starts as AAL2.
		super(new Aal2VclAtmEndPointHandle(), NUM_ATTRIBUTES);
		// AAL type 6 denotes AAL2
		setVccAalType(6);
	}
	
	/**
	 * Constructs an CSAal2VclAtmEndPointData object with a given handle.
	 * @param handle the entity handle to be used
	 */
	public CSAal2VclAtmEndPointData(Aal2VclAtmEndPointHandle handle)
	{
		// A supplied handle also gets the AAL type of 6.
		super(handle, NUM_ATTRIBUTES);
		// AAL type 6 denotes AAL2
		setVccAalType(6);
	}

	/**
	 * Constructs an CSAal2VclAtmEndPointData object as a copy of 
	 * an existing CSAal2VclAtmEndPointData object.
	 */
	public CSAal2VclAtmEndPointData(CSAal2VclAtmEndPointData data)
	{
		// The copy constructor does not call setVccAalType. It keeps whatever AAL type the source
		// object holds.
		super(data);
	}

	/**
	 * Initializes the entity by delegating to the superclass.
	 */
	protected void init()
	{
		super.init();
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAtmVccAal2AppId()
	{
		// This returns null until the attribute is created or extracted. The cast assumes the
		// stored value is the ZInteger named in attrTypeHash.
		return (ZInteger)attrList.get(ATMVCCAAL2APPID_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAtmVccAal2VccI()
	{
		return (ZInteger)attrList.get(ATMVCCAAL2VCCI_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAtmVccAal2SigVccI()
	{
		return (ZInteger)attrList.get(ATMVCCAAL2SIGVCCI_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclAudioProfileIdentifier()
	{
		return (ZInteger)attrList.get(AAL2VCLAUDIOPROFILEIDENTIFIER_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclSscsDefaultType()
	{
		return (ZInteger)attrList.get(AAL2VCLSSCSDEFAULTTYPE_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclMaxCpsSduSize()
	{
		return (ZInteger)attrList.get(AAL2VCLMAXCPSSDUSIZE_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclMaxNumberMultiplexChannels()
	{
		return (ZInteger)attrList.get(AAL2VCLMAXNUMBERMULTIPLEXCHANNELS_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getMinCid()
	{
		return (ZInteger)attrList.get(MINCID_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getMaxCid()
	{
		return (ZInteger)attrList.get(MAXCID_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getTimerCU()
	{
		return (ZInteger)attrList.get(TIMERCU_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAudioService()
	{
		return (ZInteger)attrList.get(AUDIOSERVICE_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getFrameMode()
	{
		return (ZInteger)attrList.get(FRAMEMODE_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getCas()
	{
		return (ZInteger)attrList.get(CAS_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclTrunkType()
	{
		return (ZInteger)attrList.get(AAL2VCLTRUNKTYPE_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclPCMEncoding()
	{
		return (ZInteger)attrList.get(AAL2VCLPCMENCODING_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclMaxLengthFrame()
	{
		return (ZInteger)attrList.get(AAL2VCLMAXLENGTHFRAME_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getAal2VclMaxSDULength()
	{
		return (ZInteger)attrList.get(AAL2VCLMAXSDULENGTH_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getRasTimer()
	{
		return (ZInteger)attrList.get(RASTIMER_ATTR);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getThreshCellLoss()
	{
		return (ZInteger)attrList.get(THRESH_CELLLOSS_ATTR);
	}

	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getThreshCongestion()
	{
		return (ZInteger)attrList.get(THRESH_CONGESTION_ATTR);
	}

	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param atmVccAal2AppId - The new atmVccAal2AppId
	 */
	public void setAtmVccAal2AppId(int atmVccAal2AppId)
	{
		updateIntegerAttr(ATMVCCAAL2APPID_ATTR, atmVccAal2AppId);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param atmVccAal2VccI - The new atmVccAal2VccI value
	 */
	public void setAtmVccAal2VccI(int atmVccAal2VccI)
	{
		updateIntegerAttr(ATMVCCAAL2VCCI_ATTR, atmVccAal2VccI);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param atmVccAal2SigVccI - The new atmVccAal2SigVccI value
	 */
	public void setAtmVccAal2SigVccI(int atmVccAal2SigVccI)
	{
		updateIntegerAttr(ATMVCCAAL2SIGVCCI_ATTR, atmVccAal2SigVccI);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclAudioProfileIdentifier - The new Aal2VclAudioProfileIdentifier value
	 */
	public void setAal2VclAudioProfileIdentifier(int aal2VclAudioProfileIdentifier)
	{
		updateIntegerAttr(AAL2VCLAUDIOPROFILEIDENTIFIER_ATTR, aal2VclAudioProfileIdentifier);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclSscsDefaultType - The new Aal2VclSscsDefaultType value
	 */
	public void setAal2VclSscsDefaultType(int aal2VclSscsDefaultType)
	{
		updateIntegerAttr(AAL2VCLSSCSDEFAULTTYPE_ATTR, aal2VclSscsDefaultType);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclMaxCpsSduSize - The new Aal2VclMaxCpsSduSize value
	 */
	public void setAal2VclMaxCpsSduSize(int aal2VclMaxCpsSduSize)
	{
		updateIntegerAttr(AAL2VCLMAXCPSSDUSIZE_ATTR, aal2VclMaxCpsSduSize);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclMaxLengthFrame - The new Aal2VclMaxLengthFrame value
	 */
	public void setAal2VclMaxLengthFrame(int aal2VclMaxLengthFrame)
	{
		updateIntegerAttr(AAL2VCLMAXLENGTHFRAME_ATTR, aal2VclMaxLengthFrame);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclMaxNumberMultiplexChannels - The new Aal2VclMaxNumberMultiplexChannels value
	 */
	public void setAal2VclMaxNumberMultiplexChannels(int aal2VclMaxNumberMultiplexChannels)
	{
		updateIntegerAttr(AAL2VCLMAXNUMBERMULTIPLEXCHANNELS_ATTR, aal2VclMaxNumberMultiplexChannels);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param minCid - The new minCid
	 */
	public void setMinCid(int minCid)
	{
		updateIntegerAttr(MINCID_ATTR, minCid);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param maxCid - The new maxCid
	 */
	public void setMaxCid(int maxCid)
	{
		updateIntegerAttr(MAXCID_ATTR, maxCid);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param timerCU - The new timerCU
	 */
	public void setTimerCU(int timerCU)
	{
		updateIntegerAttr(TIMERCU_ATTR, timerCU);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param audioService - The new audioService
	 */
	public void setAudioService(int audioService)
	{
		updateIntegerAttr(AUDIOSERVICE_ATTR, audioService);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param frameMode - The new frameMode
	 */
	public void setFrameMode(int frameMode)
	{
		updateIntegerAttr(FRAMEMODE_ATTR, frameMode);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param cas - The new cas
	 */
	public void setCas(int cas)
	{
		updateIntegerAttr(CAS_ATTR, cas);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclTrunkType - The new aal2VclTrunkType
	 */
	public void setAal2VclTrunkType(int aal2VclTrunkType)
	{
		updateIntegerAttr(AAL2VCLTRUNKTYPE_ATTR, aal2VclTrunkType);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclPCMEncoding - The new aal2VclPCMEncoding
	 */
	public void setAal2VclPCMEncoding(int aal2VclPCMEncoding)
	{
		updateIntegerAttr(AAL2VCLPCMENCODING_ATTR, aal2VclPCMEncoding);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param aal2VclMaxSDULength - The new aal2VclMaxSDULength
	 */
	public void setAal2VclMaxSDULength(int aal2VclMaxSDULength)
	{
		updateIntegerAttr(AAL2VCLMAXSDULENGTH_ATTR, aal2VclMaxSDULength);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param rasTimer - The new rasTimer
	 */
	public void setRasTimer(int rasTimer)
	{
		updateIntegerAttr(RASTIMER_ATTR, rasTimer);
	}
	
	/**
	 * Sets the given attribute to the indicated Integer value
	 * @param nextCid - The next cid
	 */
	public void setNextCid(int nextCid)
	{
		// The key is AAL2VCLNEXTCID_ATTR, even though the setter is named setNextCid.
		updateIntegerAttr(AAL2VCLNEXTCID_ATTR, nextCid);
	}
	
	/**
	 * Returns the ZInteger value of a single attribute where
	 * the attribute is specified by an attribute identifer.
	 * @return the Integer attribute value
	 */
	public ZInteger getNextCid()
	{
		return (ZInteger)attrList.get(AAL2VCLNEXTCID_ATTR);
	}
	
    /**
     * Sets the given attribute to the indicated Integer value
     * @param loss The new Cell Loss Threshold
     */
    public void setThreshCellLoss(int loss)
    {
    	updateIntegerAttr(THRESH_CELLLOSS_ATTR, loss); 
    }
    
    /**
     * Sets the given attribute to the indicated Integer value
     * @param con The new Congestion Threshold
     */
    public void setThreshCongestion(int con)
    {
    	updateIntegerAttr(THRESH_CONGESTION_ATTR, con); 
    }    

	/**
	 * Returns a name built from the vpi and vci, or the entity name
	 * if either is missing.
	 */
	public ZString getDefaultName()
	{
		// If building the name fails in any way, the result falls back to getName(), and it is
		// null only when getName() returns null.
		ZString strName = null;
		try {
			ZInteger zvci = getVci();
			ZInteger zvpi = getVpi();
			// If either index is missing, the VPI/VCI form cannot be built, so the entity name is
			// used.
			if (zvci == null || zvpi == null){
				strName = getName();
			} else {
				// For vpi 1 and vci 32, this produces the name "AAL2 1 / 32".
				strName = new ZString("name");
				StringBuffer buf = new StringBuffer(32);
				buf.append("AAL2 ").append(zvpi.getCurrentValueAsString());
				buf.append(" / ").append(zvci.getCurrentValueAsString());
				strName.setCurrentValue(buf.toString());
			}

		} catch (Exception e){
			strName = getName();
		}
			
		return strName;
	}

	
	/**
	 * Creates and initializes all attributes for the CSAal2VclAtmEndPointData
	 * element. This method should be called only once and then all attribute
	 * values should be changed by setting their data values.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
    
		stdCreateAllAttributes(attrTypeHash);
	}
	
	
	/**
	 * Assigns values in the attrList hashtable to the underlying
	 * class attributes. This allows its internal variables to be
	 * set via a simple HashTable of name/value pairs. 
	 */
	public void extractFromAttrList(Hashtable valueHash,
		boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}
	
	/**
	 * Moves this class's own attributes out of this object into a new
	 * CSAal2VclAtmEndPointData with the same handle.
	 */
	public CSAal2VclAtmEndPointData separateAugData()
	{
		// This initializes lazily, the same as createAllAttributes.
		if (attrTypeHash == null)
			init();
		
		// The separated data shares this object's handle, so both objects refer to the same
		// entity.
		CSAal2VclAtmEndPointData data = 
		    new CSAal2VclAtmEndPointData((Aal2VclAtmEndPointHandle) handle);
		
		// The 3 extra slots are for the index attributes that are copied in after the loop.
		Hashtable ht = new Hashtable(NUM_ATTRIBUTES + 3, (float) 1.0);
		
		Enumeration e = attrTypeHash.keys();
		while (e.hasMoreElements())
		{
			String attr = (String)e.nextElement();
			// remove, not get, so afterwards this object keeps only the inherited attributes. An
			// attribute that is absent is skipped.
			ZAnyType zattr = (ZAnyType)attrList.remove(attr);
			if (zattr != null)
				ht.put(attr, zattr);
		}
		
		// the index attributes are copied into the separated data as well
		ZAnyType zattr = (ZAnyType)attrList.get(LOGICALIFINDEX_ATTR);
		if (zattr != null)
			ht.put(LOGICALIFINDEX_ATTR, zattr);
		
		zattr = (ZAnyType)attrList.get(VPI_ATTR);
		if (zattr != null)
			ht.put(VPI_ATTR, zattr);
		
		zattr = (ZAnyType)attrList.get(VCI_ATTR);
		if (zattr != null)
			ht.put(VCI_ATTR, zattr);

		// The separated object is filled from the collected table. The result can have fewer than
		// 21 attributes if some were absent here.
		data.extractFromAttrList(ht);
		
		return data;
	}
	
	/**
	 * Returns a Aal2VclAtmEndPointBL operations object.
	 */
	protected CSBLOper createBL()
	{
		// Each call returns a new business-logic object.
		return (new CSAal2VclAtmEndPointBL());
	}
	
	/**
	 * Returns a clone of this CSAal2VclAtmEndPointData object.
	 * @return the cloned CSAal2VclAtmEndPointData object.
	 */
	public Object clone()
	{
		// The copy constructor keeps the concrete type of the clone and the AAL type of the
		// source.
		return(new CSAal2VclAtmEndPointData(this));
	}
	
}
