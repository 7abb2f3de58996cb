package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAdslDeltBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Client side data class for an ADSL delt node. Provides the methods to get and set
 * its attributes.
 */
public class CSAdslDeltData extends CSEntityData 
{    
    /**
     * Instances are serialized, so this id has to stay fixed while the serialized form stays
     * compatible.
     */
    static final long serialVersionUID = -8521530810680503226L;
    /**
     * Passed to the superclass as the attribute count, but the type table below registers nine
     * attributes, not twelve.
     */
    public static final transient int NUM_ATTRIBUTES = 12;
    
    // attribute names
    public static final transient String SNR = "snr";
    public static final transient String SNR_MARGIN = "snrMargin";
    public static final transient String LOG = "log";
    public static final transient String QLN = "qln";
    public static final transient String LN_ATTEN = "lnAtten";
    public static final transient String SIG_ATTEN = "sigAtten";
    public static final transient String ATTAINABLE_RATE = "attainableRate";
    public static final transient String ACT_ATP = "actAtp";
    public static final transient String PHYSICAL_IF_INDEX = "ifIndex";

   // static hash table containing the types of each attribute.
    private static Hashtable attrTypeHash = null;  
 
    static {
    	// Load factor 1 means the table resizes only once the entry count goes past its capacity.
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);    
    	// Each value is a type name string; the std* helpers use it to build or read the
    	// attribute, so a name here has to match a real attribute type class.
    	attrTypeHash.put(SNR, "ZAsciiStream");
    	// Stored as ZInteger even though setSnrMargin takes a double; the conversion happens in
    	// updateDoubleAttr.
    	attrTypeHash.put(SNR_MARGIN, "ZInteger");
    	attrTypeHash.put(LOG, "ZAsciiStream");
    	attrTypeHash.put(QLN, "ZAsciiStream");
    	attrTypeHash.put(LN_ATTEN, "ZInteger");
    	attrTypeHash.put(SIG_ATTEN, "ZInteger");
    	attrTypeHash.put(ATTAINABLE_RATE, "ZInteger");
    	attrTypeHash.put(ACT_ATP, "ZInteger");
    	attrTypeHash.put(PHYSICAL_IF_INDEX, "ZInteger");
    }    
    
    /**
     * Starts with a new, empty handle; attributes appear only once createAllAttributes is called
     * or the setters run.
     */
    public CSAdslDeltData()
    {
    	super(new AdslDeltHandle(), NUM_ATTRIBUTES);
    }

    public CSAdslDeltData( AdslDeltHandle handle )
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor; clone relies on it.
     */
    public CSAdslDeltData(CSAdslDeltData data)
    {
        super(data);
    }
    
    protected void init()
    {
    	super.init();
    }
    
    /**
     * returns the Signal to Noise Ratio
     * @return the Signal to Noise Ratio
     */
    public ZAsciiStream getSnr()
    {
    	// Returns null if the attribute has not been created or set yet; the cast fails if the
    	// stored value is not a ZAsciiStream.
    	return (ZAsciiStream) attrList.get(SNR);
    }
    
    /**
     * returns the Signal to Noise Ratio Margin
     * @return the Signal to Noise Ratio Margin
     */
    public ZInteger getSnrMargin()
    {
    	return (ZInteger) attrList.get(SNR_MARGIN);
    }
    
    /**
     * returns a log of messages exchanged between this unit and the
     * remote end
     * @return a log of messages exchanged between this unit and the remote end
     */
    public ZAsciiStream getLog()
    {
    	return (ZAsciiStream) attrList.get(LOG);
    }
    
    /**
     * returns the Quiet Line Noise parameter which was measured on the
     * near end of the line
     * @return the Quiet Line Noise parameter
     */
    public ZAsciiStream getQln()
    {
    	return (ZAsciiStream) attrList.get(QLN);
    }
    
    /**
     * returns the line attenuation in units of dB
     * @return the line attenuation in units of dB
     */
    public ZInteger getLnAtten()
    {
    	return (ZInteger) attrList.get(LN_ATTEN);
    }
    
    /**
     * returns the Actual signal attenuation, in dB
     * @return the Actual signal attenuation, in dB
     */
    public ZInteger getSigAtten()
    {
    	return (ZInteger) attrList.get(SIG_ATTEN);
    }
    
    /**
     * returns the attainable rate at which this unit can
     * communicate with a remote unit
     * @return the attainable rate
     */
    public ZInteger getAttainableRate()
    {
    	return (ZInteger) attrList.get(ATTAINABLE_RATE);
    }
    
    /**
     * returns the actual transmit power
     * @return the actual transmit power
     */
    public ZInteger getActAtp()
    {
    	return (ZInteger) attrList.get(ACT_ATP);
    }

    /**
     * returns the IfIndex of the physical layer for this delt
     * @return the IfIndex of the physical layer for this delt
     */
    public ZInteger getPhysicalIfIndex()
    {
        return (ZInteger) attrList.get(PHYSICAL_IF_INDEX);
    }
    
    /**
     * this will set the signal to noise ratio for this delt
     * @param snr the signal to noise ratio for this delt passed in as a string
     */
    public void setSnr(String snr)
    {
    	this.updateStringAttr(SNR, snr);
    }
    
    /**
     * this will set the signal to noise ratio margin for this delt
     * @param snrMargin the signal to noise ratio margin for this delt passed in as a double
     */
    public void setSnrMargin(double snrMargin)
    {
    	// A double value is written into an attribute registered as ZInteger, so how fractional
    	// values are stored depends on updateDoubleAttr.
    	this.updateDoubleAttr(SNR_MARGIN, snrMargin);
    }
    
    /**
     * this will set a log of messages exchanged between this unit and the
     * remote end
     * @param log a log of messages exchanged between this unit and the
     * remote end passed in as a string
     */
    public void setLog(String log)
    {
    	this.updateStringAttr(LOG, log);
    }
    
    /**
     * this will set the Quiet Line Noise parameter which was measured on the
     * near end of the line
     * @param qln the Quiet Line Noise parameter which was measured on the
     * near end of the line passed in as a string
     */
    public void setQln(String qln)
    {
    	this.updateStringAttr(QLN, qln);
    }
    
    /**
     * this will set the line attenuation in units of dB
     * @param lnAtten the line attenuation in units of dB passed in as a double
     */
    public void setLnAtten(double lnAtten)
    {
    	this.updateDoubleAttr(LN_ATTEN, lnAtten);
    }
    
    /**
     * this will set the Actual signal attenuation, in dB
     * @param sigAtten Actual signal attenuation, in dB passed as a double
     */
    public void setSigAtten(double sigAtten)
    {
    	this.updateDoubleAttr(SIG_ATTEN, sigAtten);
    }
    
    /**
     * this will set the attainable rate at which this unit can
     * communicate with a remote unit
     * @param attainableRate the attainable rate at which this unit can
     * communicate with a remote unit passed in as a int
     */
    public void setAttainableRate(int attainableRate)
    {
    	this.updateIntegerAttr(ATTAINABLE_RATE, attainableRate);
    }
    
    /**
     * this will set the actual transmit power
     * @param actAtp the actual transmit power passed as a double
     */
    public void setActAtp(double actAtp)
    {
    	this.updateDoubleAttr(ACT_ATP, actAtp);
    }

    /**
     * This will set the ifIndex of the physical layer for this delt
     * @param ifIndex the ifIndex of the physical layer for this delt
     */
    public void setPhysicalIfIndex(int ifIndex)
    {
    	this.updateIntegerAttr(PHYSICAL_IF_INDEX, ifIndex);
    }

    public void createAllAttributes()
    {           
    	// The type table is filled by the static initializer, so this check only calls init if the
    	// table has somehow been left null.
    	if(attrTypeHash == null)
    		init();

    	// The superclass attributes are created first, and then this class's attributes are added
    	// from the type table.
    	super.createAllAttributes();
    	stdCreateAllAttributes(attrTypeHash);                        
    }

    /**
     * Extracts the values of this class's attributes from the attrList into
     * valueHash; clearAttrList is passed on to the superclass.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {    
    	if(attrTypeHash == null)
    		init();

    	// The superclass extraction runs first and receives the caller's clear flag. This class's
    	// own extraction always passes false.
    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }  

    /**
     * Creates the business logic operator for this data.
     */
    protected CSBLOper createBL() {
        return new CSAdslDeltBL();
    }

    /**
     * Goes through the copy constructor rather than Object.clone, so the result is a
     * CSAdslDeltData built by super(data).
     */
    public Object clone()
    {
        return new CSAdslDeltData(this);
    }   
}
