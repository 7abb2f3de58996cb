package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAdslConfigProfileBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Data holder for one ADSL configuration profile. Each attribute is stored in the inherited
 * attrList under the name constants below, and its wrapper type is fixed by attrTypeHash. The
 * profile name is held separately, through the inherited name.
 */
public class CSAdslConfigProfileData extends CSEntityData {

    /**
     * Serialized instances carry this value; changing it stops previously serialized profiles from
     * deserializing into this class.
     */
    static final long serialVersionUID = 190535130439973083L;

    /**
     * Passed to the superclass constructors and used as the initial capacity of attrTypeHash. A
     * Hashtable grows as entries are added, so more entries than this still fit.
     */
    public static final transient int NUM_ATTRIBUTES = 32;

    /** Attribute name of ATUC Channel Fast Maximum Transmit Rate. */
    public static final transient String ATUC_CHAN_FAST_MAX_TX_RATE_ATTR = "atucChanFastMaxTxRate";

    /** Attribute name of ATUC Channel Fast Minimum Transmit Rate. */
    public static final transient String ATUC_CHAN_FAST_MIN_TX_RATE_ATTR = "atucChanFastMinTxRate";

    /** Attribute name of ATUC Channel Interleaved Maximum Transmit Rate. */
    public static final transient String ATUC_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR = "atucChanInterleaveMaxTxRate";

    /** Attribute name of ATUC Channel Interleaved Minimum Transmit Rate. */
    public static final transient String ATUC_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR = "atucChanInterleaveMinTxRate";

    /** Attribute name of ATUC Channel Maximum Interleave Delay. */
    public static final transient String ATUC_CHAN_MAX_INTERLEAVE_DELAY_ATTR = "atucChanMaxInterleaveDelay";

    /** Attribute name of ATUC Downshift SNR Margin. */
    public static final transient String ATUC_DOWNSHIFT_SNR_MGN_ATTR = "atucDownshiftSnrMgn";

    /** Attribute name of ATUC Maximum SNR Margin. */
    public static final transient String ATUC_MAX_SNR_MGN_ATTR = "atucMaxSnrMgn";

    /** Attribute name of ATUC Minimum Time between Downshifts. */
    public static final transient String ATUC_MIN_DOWNSHIFT_TIME_ATTR = "atucMinDownshiftTime";

    /** Attribute name of ATUC Minimum SNR Margin. */
    public static final transient String ATUC_MIN_SNR_MGN_ATTR = "atucMinSnrMgn";

    /** Attribute name of ATUC Minimum Time between Upshifts. */
    public static final transient String ATUC_MIN_UPSHIFT_TIME_ATTR = "atucMinUpshiftTime";

    /** Attribute name of ATUC Percentage Rate Fast/Interleaved. */
    public static final transient String ATUC_RATE_CHAN_RATIO_ATTR = "atucRateChanRatio";

    /** Attribute name of ATUC Rate Mode. */
    public static final transient String ATUC_RATE_MODE_ATTR = "atucRateMode";

    /** Attribute name of ATUC Target SNR Margin. */
    public static final transient String ATUC_TARGET_SNR_MGN_ATTR = "atucTargetSnrMgn";

    /** Attribute name of ATUC Upshift SNR Margin. */
    public static final transient String ATUC_UPSHIFT_SNR_MGN_ATTR = "atucUpshiftSnrMgn";

    /** Attribute name of ATUR Channel Fast Maximum Transmit Rate. */
    public static final transient String ATUR_CHAN_FAST_MAX_TX_RATE_ATTR = "aturChanFastMaxTxRate";

    /** Attribute name of ATUR Channel Fast Minimum Transmit Rate. */
    public static final transient String ATUR_CHAN_FAST_MIN_TX_RATE_ATTR = "aturChanFastMinTxRate";

    /** Attribute name of ATUR Channel Interleaved Maximum Transmit Rate. */
    public static final transient String ATUR_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR = "aturChanInterleaveMaxTxRate";

    /** Attribute name of ATUR Channel Interleaved Minimum Transmit Rate. */
    public static final transient String ATUR_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR = "aturChanInterleaveMinTxRate";

    /** Attribute name of ATUR Channel Maximum Interleave Delay. */
    public static final transient String ATUR_CHAN_MAX_INTERLEAVE_DELAY_ATTR = "aturChanMaxInterleaveDelay";

    /** Attribute name of ATUR Downshift SNR Margin. */
    public static final transient String ATUR_DOWNSHIFT_SNR_MGN_ATTR = "aturDownshiftSnrMgn";

    /** Attribute name of ATUR Maximum SNR Margin. */
    public static final transient String ATUR_MAX_SNR_MGN_ATTR = "aturMaxSnrMgn";

    /** Attribute name of ATUR Minimum Time between Downshifts. */
    public static final transient String ATUR_MIN_DOWNSHIFT_TIME_ATTR = "aturMinDownshiftTime";

    /** Attribute name of ATUR Minimum SNR Margin. */
    public static final transient String ATUR_MIN_SNR_MGN_ATTR = "aturMinSnrMgn";

    /** Attribute name of ATUR Minimum Time between Upshifts. */
    public static final transient String ATUR_MIN_UPSHIFT_TIME_ATTR = "aturMinUpshiftTime";

    /** Attribute name of ATUR Percentage Rate Fast/Interleaved. */
    public static final transient String ATUR_RATE_CHAN_RATIO_ATTR = "aturRateChanRatio";

    /** Attribute name of ATUR Rate Mode. */
    public static final transient String ATUR_RATE_MODE_ATTR = "aturRateMode";

    /** Attribute name of ATUR Target SNR Margin. */
    public static final transient String ATUR_TARGET_SNR_MGN_ATTR = "aturTargetSnrMgn";

    /** Attribute name of ATUR Upshift SNR Margin. */
    public static final transient String ATUR_UPSHIFT_SNR_MGN_ATTR = "aturUpshiftSnrMgn";

    /** Attribute name of ATUC Reach Extended ADSL2. */
    public static final transient String ATUC_REACH_EXTENDED_ADSL2_ATTR = "atucReachExtendedAdsl2";

    /** Attribute name of ATUC Min Tx Thresh Alarm. */
    public static final transient String ATUC_MIN_TX_THRESHOLD_ATTR = "atucMinTxThreshAlarm";
    
    /** Attribute name of ATUR Min Tx Thresh Alarm. */
    public static final transient String ATUR_MIN_TX_THRESHOLD_ATTR = "aturMinTxThreshAlarm";

    /** Attribute name of ATUC Minimum INP. */
    public static final transient String ATUC_MIN_INP_ATTR = "atucMinINP";

    /** Attribute name of ATUC PHY R Support. */
    public static final transient String ATUC_PHY_R_SUPPORT_ATTR = "atucPhyRSupport";

    /** Attribute name of ATUC PHY R Max INP. */
    public static final transient String ATUC_PHY_R_MAX_INP_ATTR = "atucPhyRmaxINP";

    /** Attribute name of ATUC PHY R Min RS Overhead. */
    public static final transient String ATUC_PHY_R_MIN_R_SOVERHEAD_ATTR = "atucPhyRminRSoverhead";

    /** Attribute name of ATUC PHY R RTX Ratio. */
    public static final transient String ATUC_PHY_R_RTX_RATIO_ATTR = "atucPhyRRtxRatio";

    /** Attribute name of ATUC PHY R Tx Power Attenuation. */
    public static final transient String ATUC_PHY_R_TX_POWER_ATTN = "atucPhyRTxPowerAttn";

    /** Attribute name of ATUR Minimum INP. */
    public static final transient String ATUR_MIN_INP_ATTR = "aturMinINP";

    /** Attribute name of ATUR PHY R Support. */
    public static final transient String ATUR_PHY_R_SUPPORT_ATTR = "aturPhyRSupport";

    /** Attribute name of ATUR PHY R Max INP. */
    public static final transient String ATUR_PHY_R_MAX_INP_ATTR = "aturPhyRmaxINP";

    /** Attribute name of ATUR PHY R Min RS Overhead. */
    public static final transient String ATUR_PHY_R_MIN_R_SOVERHEAD_ATTR = "aturPhyRminRSoverhead";

    /** Attribute name of ATUR PHY R RTX Ratio. */
    public static final transient String ATUR_PHY_R_RTX_RATIO_ATTR = "aturPhyRRtxRatio";
    /** Attribute name of ATUC Cabinet mode. */
    public static final transient String ATUC_CAB_MODE = "atucCabMode";    
    
    //   Static attribute type definitions
    private static Hashtable attrTypeHash = null;

    /**
     * Builds the name-to-type table once, when the class loads, before any instance can call
     * createAllAttributes or extractFromAttrList.
     */
    static
    {
        // A load factor of 1.0 rehashes only when the entry count passes the capacity, not
        // earlier.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // The type string for each name must match the setter and getter for that attribute. Rates
        // and transmit thresholds are "ZLong", set through updateLongAttr and read as ZLong. A
        // mismatch makes the getter's cast throw ClassCastException.
        attrTypeHash.put(ATUC_CHAN_FAST_MAX_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUC_CHAN_FAST_MIN_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUC_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUC_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR, "ZLong");
        // From here on every "ZInteger" entry pairs with an int setter that calls
        // updateIntegerAttr and a getter that casts to ZInteger.
        attrTypeHash.put(ATUC_CHAN_MAX_INTERLEAVE_DELAY_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_DOWNSHIFT_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_MAX_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_MIN_DOWNSHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_MIN_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_MIN_UPSHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_RATE_CHAN_RATIO_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_RATE_MODE_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_TARGET_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUC_UPSHIFT_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_CHAN_FAST_MAX_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUR_CHAN_FAST_MIN_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUR_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUR_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR, "ZLong");
        attrTypeHash.put(ATUR_CHAN_MAX_INTERLEAVE_DELAY_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_DOWNSHIFT_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_MAX_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_MIN_DOWNSHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_MIN_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_MIN_UPSHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_RATE_CHAN_RATIO_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_RATE_MODE_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_TARGET_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(ATUR_UPSHIFT_SNR_MGN_ATTR, "ZInteger");
        // Later additions follow the same rule: each new name constant needs an entry here, or
        // stdCreateAllAttributes and stdExtractFromAttrList will not handle it.
        attrTypeHash.put(ATUC_REACH_EXTENDED_ADSL2_ATTR,"ZInteger");
        // The two transmit-threshold attributes are longs, unlike the other non-rate attributes.
        // Their setters take long and their getters return ZLong.
        attrTypeHash.put(ATUC_MIN_TX_THRESHOLD_ATTR,"ZLong");
        attrTypeHash.put(ATUR_MIN_TX_THRESHOLD_ATTR,"ZLong");
        attrTypeHash.put(ATUC_MIN_INP_ATTR,"ZInteger");
        attrTypeHash.put(ATUC_PHY_R_SUPPORT_ATTR,"ZInteger");
        attrTypeHash.put(ATUC_PHY_R_MAX_INP_ATTR,"ZInteger");
        attrTypeHash.put(ATUC_PHY_R_MIN_R_SOVERHEAD_ATTR,"ZInteger");
        attrTypeHash.put(ATUC_PHY_R_RTX_RATIO_ATTR,"ZInteger");
        attrTypeHash.put(ATUC_PHY_R_TX_POWER_ATTN,"ZInteger");
        attrTypeHash.put(ATUR_MIN_INP_ATTR,"ZInteger");
        attrTypeHash.put(ATUR_PHY_R_SUPPORT_ATTR,"ZInteger");
        attrTypeHash.put(ATUR_PHY_R_MAX_INP_ATTR,"ZInteger");
        attrTypeHash.put(ATUR_PHY_R_MIN_R_SOVERHEAD_ATTR,"ZInteger");
        attrTypeHash.put(ATUR_PHY_R_RTX_RATIO_ATTR,"ZInteger");
        // The cabinet-mode entry uses ATUC_CAB_MODE. Its accessors are named getAtucCabinetMode
        // and setAtucCabinetMode, not after the constant.
        attrTypeHash.put(ATUC_CAB_MODE,"ZInteger");
        
    }

    /**
     * Create a default "empty" profile data object.
     */
    public CSAdslConfigProfileData()
    {
        // Starts with a fresh handle, so the object is not tied to an existing profile until a
        // handle or attributes are supplied.
        super(new AdslConfigProfileHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor.
     * 
     * @param aHandle The unique identifier for this object.
     */
    public CSAdslConfigProfileData(AdslConfigProfileHandle aHandle)
    {
        // The caller's handle identifies the profile. No attributes are created here;
        // createAllAttributes or extractFromAttrList fills them.
        super(aHandle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor
     * 
     * @param other the CSAdslConfigProfileData object to copy
     */
    public CSAdslConfigProfileData(CSAdslConfigProfileData other)
    {
        // All copying is done by the superclass; this class adds no per-instance fields of its
        // own.
        super(other);
    }

    /**
     * Initializes this object.
     */
    protected void init()
    {
        // Adds nothing to the superclass init. It is reached from createAllAttributes and
        // extractFromAttrList only when attrTypeHash is null.
        super.init();
    }

    /**
     * Get ATUC Channel Fast Maximum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUC Channel Fast Maximum Transmit Rate attribute
     */
    public ZLong getAtucChanFastMaxTxRate()
    {
        // Each getter returns null when the attribute has not been created or extracted yet.
        // Callers must check for null before unwrapping.
        return (ZLong) attrList.get(ATUC_CHAN_FAST_MAX_TX_RATE_ATTR);
    }

    /**
     * Get ATUC Channel Fast Minimum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUC Channel Fast Minimum Transmit Rate attribute
     */
    public ZLong getAtucChanFastMinTxRate()
    {
        return (ZLong) attrList.get(ATUC_CHAN_FAST_MIN_TX_RATE_ATTR);
    }

    /**
     * Get ATUC Channel Interleaved Maximum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUC Channel Interleaved Maximum Transmit Rate attribute
     */
    public ZLong getAtucChanInterleaveMaxTxRate()
    {
        return (ZLong) attrList.get(ATUC_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR);
    }

    /**
     * Get ATUC Channel Interleaved Minimum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUC Channel Interleaved Minimum Transmit Rate attribute
     */
    public ZLong getAtucChanInterleaveMinTxRate()
    {
        return (ZLong) attrList.get(ATUC_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR);
    }

    /**
     * Get ATUC Channel Maximum Interleave Delay attribute from the attribute list hash table.
     * 
     * @return the ATUC Channel Maximum Interleave Delay attribute
     */
    public ZInteger getAtucChanMaxInterleaveDelay()
    {
        return (ZInteger) attrList.get(ATUC_CHAN_MAX_INTERLEAVE_DELAY_ATTR);
    }
    
    /**
     * Get ATUC Minimum Transmit Threshold attribute from the attribute list hash table.
     * 
     * @return the ATUC Minimum Transmit Threshold attribute
     */
    public ZLong getAtucMinTxThreshold()
    {
        // This threshold is stored as ZLong. It sits between the channel getters in this file, not
        // in the order of the type table.
        return (ZLong) attrList.get(ATUC_MIN_TX_THRESHOLD_ATTR);
    }

    /**
     * Get ATUC Downshift SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUC Downshift SNR Margin attribute
     */
    public ZInteger getAtucDownshiftSnrMgn()
    {
        return (ZInteger) attrList.get(ATUC_DOWNSHIFT_SNR_MGN_ATTR);
    }

    /**
     * Get ATUC Maximum SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUC Maximum SNR Margin attribute
     */
    public ZInteger getAtucMaxSnrMgn()
    {
        return (ZInteger) attrList.get(ATUC_MAX_SNR_MGN_ATTR);
    }

    /**
     * Get ATUC Minimum Time between Downshifts attribute from the attribute list hash table.
     * 
     * @return the ATUC Minimum Time between Downshifts attribute
     */
    public ZInteger getAtucMinDownshiftTime()
    {
        return (ZInteger) attrList.get(ATUC_MIN_DOWNSHIFT_TIME_ATTR);
    }

    /**
     * Get ATUC Minimum SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUC Minimum SNR Margin attribute
     */
    public ZInteger getAtucMinSnrMgn()
    {
        return (ZInteger) attrList.get(ATUC_MIN_SNR_MGN_ATTR);
    }

    /**
     * Get ATUC Minimum Time between Upshifts attribute from the attribute list hash table.
     * 
     * @return the ATUC Minimum Time between Upshifts attribute
     */
    public ZInteger getAtucMinUpshiftTime()
    {
        return (ZInteger) attrList.get(ATUC_MIN_UPSHIFT_TIME_ATTR);
    }

    /**
     * Get ATUC Percentage Rate Fast/Interleaved attribute from the attribute list hash table.
     * 
     * @return the ATUC Percentage Rate Fast/Interleaved attribute
     */
    public ZInteger getAtucRateChanRatio()
    {
        return (ZInteger) attrList.get(ATUC_RATE_CHAN_RATIO_ATTR);
    }

    /**
     * Get ATUC Rate Mode attribute from the attribute list hash table.
     * 
     * @return the ATUC Rate Mode attribute
     */
    public ZInteger getAtucRateMode()
    {
        return (ZInteger) attrList.get(ATUC_RATE_MODE_ATTR);
    }

    /**
     * Get ATUC Target SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUC Target SNR Margin attribute
     */
    public ZInteger getAtucTargetSnrMgn()
    {
        return (ZInteger) attrList.get(ATUC_TARGET_SNR_MGN_ATTR);
    }

    /**
     * Get ATUC Upshift SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUC Upshift SNR Margin attribute
     */
    public ZInteger getAtucUpshiftSnrMgn()
    {
        return (ZInteger) attrList.get(ATUC_UPSHIFT_SNR_MGN_ATTR);
    }

    /**
     * Get ATUR Channel Fast Maximum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUR Channel Fast Maximum Transmit Rate attribute
     */
    public ZLong getAturChanFastMaxTxRate()
    {
        return (ZLong) attrList.get(ATUR_CHAN_FAST_MAX_TX_RATE_ATTR);
    }

    /**
     * Get ATUR Channel Fast Minimum Transmit Rate attribute from the attribute list hash table.
     * 
     * @return the ATUR Channel Fast Minimum Transmit Rate attribute
     */
    public ZLong getAturChanFastMinTxRate()
    {
        return (ZLong) attrList.get(ATUR_CHAN_FAST_MIN_TX_RATE_ATTR);
    }

    /**
     * Get the ATUR Channel Interleaved Maximum Transmit Rate attribute from the attribute List hash table.
     * 
     * @return the ATUR Channel Interleaved Maximum Transmit Rate attribute
     */
    public ZLong getAturChanInterleaveMaxTxRate()
    {
        return (ZLong) attrList.get(ATUR_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR);
    }

    /**
     * Get the ATUR Channel Interleaved Minimum Transmit Rate attribute from the attribute List hash table.
     * 
     * @return the ATUR Channel Interleaved Minimum Transmit Rate attribute
     */
    public ZLong getAturChanInterleaveMinTxRate()
    {
        return (ZLong) attrList.get(ATUR_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR);
    }

    
    /**
     * Get ATUR Min Transmit Threshold attribute from the attribute List hash table.
     * 
     * @return the ATUR Min Transmit Threshold attribute
     */
    public ZLong getAturMinTxThreshold()
    {
        // This threshold is stored as ZLong, matching its entry in attrTypeHash.
        return (ZLong) attrList.get(ATUR_MIN_TX_THRESHOLD_ATTR);
    }
    
    
    /**
     * Get ATUR Channel Maximum Interleave Delay attribute from the attribute List hash table.
     * 
     * @return the ATUR Channel Maximum Interleave Delay attribute
     */
    public ZInteger getAturChanMaxInterleaveDelay()
    {
        return (ZInteger) attrList.get(ATUR_CHAN_MAX_INTERLEAVE_DELAY_ATTR);
    }

    /**
     * Get ATUR Downshift SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUR Downshift SNR Margin attribute
     */
    public ZInteger getAturDownshiftSnrMgn()
    {
        return (ZInteger) attrList.get(ATUR_DOWNSHIFT_SNR_MGN_ATTR);
    }

    /**
     * Get ATUR Maximum SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUR Maximum SNR Margin attribute
     */
    public ZInteger getAturMaxSnrMgn()
    {
        return (ZInteger) attrList.get(ATUR_MAX_SNR_MGN_ATTR);
    }

    /**
     * Get ATUR Minimum Time between Downshifts attribute from the attribute list hash table.
     * 
     * @return the ATUR Minimum Time between Downshifts attribute
     */
    public ZInteger getAturMinDownshiftTime()
    {
        return (ZInteger) attrList.get(ATUR_MIN_DOWNSHIFT_TIME_ATTR);
    }

    /**
     * Get ATUR Minimum SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUR Minimum SNR Margin attribute
     */
    public ZInteger getAturMinSnrMgn()
    {
        return (ZInteger) attrList.get(ATUR_MIN_SNR_MGN_ATTR);
    }

    /**
     * Get ATUR Minimum Time between Upshifts attribute from the attribute list hash table.
     * 
     * @return the ATUR Minimum Time between Upshifts attribute
     */
    public ZInteger getAturMinUpshiftTime()
    {
        return (ZInteger) attrList.get(ATUR_MIN_UPSHIFT_TIME_ATTR);
    }

    /**
     * Get ATUR Percentage Rate Fast/Interleaved attribute from the attribute list hash table.
     * 
     * @return the ATUR Percentage Rate Fast/Interleaved attribute
     */
    public ZInteger getAturRateChanRatio()
    {
        return (ZInteger) attrList.get(ATUR_RATE_CHAN_RATIO_ATTR);
    }

    /**
     * Get ATUR Rate Mode attribute from the attribute list hash table.
     * 
     * @return the ATUR Rate Mode attribute
     */
    public ZInteger getAturRateMode()
    {
        return (ZInteger) attrList.get(ATUR_RATE_MODE_ATTR);
    }

    /**
     * Get ATUR Target SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUR Target SNR Margin attribute
     */
    public ZInteger getAturTargetSnrMgn()
    {
        return (ZInteger) attrList.get(ATUR_TARGET_SNR_MGN_ATTR);
    }

    /**
     * Get ATUR Upshift SNR Margin attribute from the attribute list hash table.
     * 
     * @return the ATUR Upshift SNR Margin attribute
     */
    public ZInteger getAturUpshiftSnrMgn()
    {
        return (ZInteger) attrList.get(ATUR_UPSHIFT_SNR_MGN_ATTR);
    }

    /**
     * Get Profile Name attribute.
     * 
     * @return the Profile Name attribute
     */
    public ZString getProfileName()
    {
        // The profile name is not in attrList or attrTypeHash. It is read and written through the
        // inherited name instead.
        return this.getName();
    }

    /**
     * Get ATUC Reach Extended ADSL2 attribute from the attribute list hash table.
     * 
     * @return the ATUC Reach Extended ADSL2
     */
    public ZInteger getAtucReachExtendedAdsl2()
    {
        return (ZInteger) attrList.get(ATUC_REACH_EXTENDED_ADSL2_ATTR);
    }

    /**
     * Set ATUC Channel Fast Maximum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param atucChanFastMaxTxRate the ATUC Channel Fast Maximum Transmit Rate
     */
    public void setAtucChanFastMaxTxRate(long atucChanFastMaxTxRate)
    {
        // Setters take primitives and let updateLongAttr or updateIntegerAttr store them under the
        // constant name. A setter's parameter type has to match the type string in attrTypeHash.
        updateLongAttr(ATUC_CHAN_FAST_MAX_TX_RATE_ATTR, atucChanFastMaxTxRate);
    }

    /**
     * Set ATUC Channel Fast Minimum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param atucChanFastMinTxRate the ATUC Channel Fast Minimum Transmit Rate
     */
    public void setAtucChanFastMinTxRate(long atucChanFastMinTxRate)
    {
        updateLongAttr(ATUC_CHAN_FAST_MIN_TX_RATE_ATTR, atucChanFastMinTxRate);
    }

    /**
     * Set ATUC Channel Interleaved Maximum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param atucChanInterleaveMaxTxRate the ATUC Channel Interleaved Maximum Transmit Rate
     */
    public void setAtucChanInterleaveMaxTxRate(long atucChanInterleaveMaxTxRate)
    {
        updateLongAttr(ATUC_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR, atucChanInterleaveMaxTxRate);
    }

    /**
     * Set ATUC Channel Interleaved Minimum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param atucChanInterleaveMinTxRate the ATUC Channel Interleaved Minimum Transmit Rate
     */
    public void setAtucChanInterleaveMinTxRate(long atucChanInterleaveMinTxRate)
    {
        updateLongAttr(ATUC_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR, atucChanInterleaveMinTxRate);
    }

    /**
     * Set ATUC Channel Maximum Interleave Delay attribute in the attribute list hash table.
     * 
     * @param atucChanMaxInterleaveDelay the ATUC Channel Maximum Interleave Delay
     */
    public void setAtucChanMaxInterleaveDelay(int atucChanMaxInterleaveDelay)
    {
        updateIntegerAttr(ATUC_CHAN_MAX_INTERLEAVE_DELAY_ATTR, atucChanMaxInterleaveDelay);
    }

    
    /**
     * Set ATUC Minimum Transmit Threshold attribute in the attribute list hash table.
     * 
     * @param atucMinTxThresh the ATUC Minimum Transmit Threshold
     */
    public void setAtucMinTxThreshold(long atucMinTxThresh)
    {
        // A long setter, since this attribute is registered as "ZLong".
        updateLongAttr(ATUC_MIN_TX_THRESHOLD_ATTR, atucMinTxThresh);
    }
    
    /**
     * Set ATUC Downshift SNR Margin attribute in the attribute list hash table.
     * 
     * @param atucDownshiftSnrMgn the ATUC Downshift SNR Margin
     */
    public void setAtucDownshiftSnrMgn(int atucDownshiftSnrMgn)
    {
        updateIntegerAttr(ATUC_DOWNSHIFT_SNR_MGN_ATTR, atucDownshiftSnrMgn);
    }

    /**
     * Set ATUC Maximum SNR Margin attribute in the attribute list hash table.
     * 
     * @param atucMaxSnrMgn the ATUC Maximum SNR Margin
     */
    public void setAtucMaxSnrMgn(int atucMaxSnrMgn)
    {
        updateIntegerAttr(ATUC_MAX_SNR_MGN_ATTR, atucMaxSnrMgn);
    }

    /**
     * Set ATUC Minimum Time between Downshifts attribute in the attribute list hash table.
     * 
     * @param atucMinDownshiftTime the ATUC Minimum Time between Downshifts
     */
    public void setAtucMinDownshiftTime(int atucMinDownshiftTime)
    {
        updateIntegerAttr(ATUC_MIN_DOWNSHIFT_TIME_ATTR, atucMinDownshiftTime);
    }

    /**
     * Set ATUC Minimum SNR Margin attribute in the attribute list hash table.
     * 
     * @param atucMinSnrMgn the ATUC Minimum SNR Margin
     */
    public void setAtucMinSnrMgn(int atucMinSnrMgn)
    {
        updateIntegerAttr(ATUC_MIN_SNR_MGN_ATTR, atucMinSnrMgn);
    }

    /**
     * Set ATUC Minimum Time between Upshifts attribute in the attribute list hash table.
     * 
     * @param atucMinUpshiftTime the ATUC Minimum Time between Upshifts
     */
    public void setAtucMinUpshiftTime(int atucMinUpshiftTime)
    {
        updateIntegerAttr(ATUC_MIN_UPSHIFT_TIME_ATTR, atucMinUpshiftTime);
    }

    /**
     * Set ATUC Percentage Rate Fast/Interleaved attribute in the attribute list hash table.
     * 
     * @param atucRateChanRatio the ATUC Percentage Rate Fast/Interleaved
     */
    public void setAtucRateChanRatio(int atucRateChanRatio)
    {
        updateIntegerAttr(ATUC_RATE_CHAN_RATIO_ATTR, atucRateChanRatio);
    }

    /**
     * Set ATUC Rate Mode attribute in the attribute list hash table.
     * 
     * @param atucRateMode the ATUC Rate Mode
     */
    public void setAtucRateMode(int atucRateMode)
    {
        updateIntegerAttr(ATUC_RATE_MODE_ATTR, atucRateMode);
    }

    /**
     * Set ATUC Target SNR Margin attribute in the attribute list hash table.
     * 
     * @param atucTargetSnrMgn the ATUC Target SNR Margin
     */
    public void setAtucTargetSnrMgn(int atucTargetSnrMgn)
    {
        updateIntegerAttr(ATUC_TARGET_SNR_MGN_ATTR, atucTargetSnrMgn);
    }

    /**
     * Set ATUC Upshift SNR Margin attribute in the attribute list hash table.
     * 
     * @param atucUpshiftSnrMgn the ATUC Upshift SNR Margin
     */
    public void setAtucUpshiftSnrMgn(int atucUpshiftSnrMgn)
    {
        updateIntegerAttr(ATUC_UPSHIFT_SNR_MGN_ATTR, atucUpshiftSnrMgn);
    }

    /**
     * Set ATUR Channel Fast Maximum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param aturChanFastMaxTxRate the ATUR Channel Fast Maximum Transmit Rate
     */
    public void setAturChanFastMaxTxRate(long aturChanFastMaxTxRate)
    {
        updateLongAttr(ATUR_CHAN_FAST_MAX_TX_RATE_ATTR, aturChanFastMaxTxRate);
    }
    
    /**
     * Set ATUR Channel Fast Minimum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param aturChanFastMinTxRate the ATUR Channel Fast Minimum Transmit Rate
     */
    public void setAturChanFastMinTxRate(long aturChanFastMinTxRate)
    {
        updateLongAttr(ATUR_CHAN_FAST_MIN_TX_RATE_ATTR, aturChanFastMinTxRate);
    }

    /**
     * Set ATUR Channel Interleaved Maximum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param aturChanInterleaveMaxTxRate the ATUR Channel Interleaved Maximum Transmit Rate
     */
    public void setAturChanInterleaveMaxTxRate(long aturChanInterleaveMaxTxRate)
    {
        updateLongAttr(ATUR_CHAN_INTERLEAVE_MAX_TX_RATE_ATTR, aturChanInterleaveMaxTxRate);
    }

    /**
     * Set ATUR Channel Interleaved Minimum Transmit Rate attribute in the attribute list hash table.
     * 
     * @param aturChanInterleaveMinTxRate the ATUR Channel Interleaved Minimum Transmit Rate
     */
    public void setAturChanInterleaveMinTxRate(long aturChanInterleaveMinTxRate)
    {
        updateLongAttr(ATUR_CHAN_INTERLEAVE_MIN_TX_RATE_ATTR, aturChanInterleaveMinTxRate);
    }

    /**
     * Set ATUR Channel Maximum Interleave Delay attribute in the attribute list hash table.
     * 
     * @param aturChanMaxInterleaveDelay the ATUR Channel Maximum Interleave Delay
     */
    public void setAturChanMaxInterleaveDelay(int aturChanMaxInterleaveDelay)
    {
        updateIntegerAttr(ATUR_CHAN_MAX_INTERLEAVE_DELAY_ATTR, aturChanMaxInterleaveDelay);
    }

    /**
     * Set ATUR Minimum Transmit Threshold attribute in the attribute list hash table.
     * 
     * @param aturMinTxThresh the ATUR Minimum Transmit Threshold
     */
    public void setAturMinTxThreshold(long aturMinTxThresh)
    {
        // A long setter, since this attribute is registered as "ZLong".
        updateLongAttr(ATUR_MIN_TX_THRESHOLD_ATTR, aturMinTxThresh);
    }
    
    
    /**
     * Set ATUR Downshift SNR Margin attribute in the attribute list hash table.
     * 
     * @param aturDownshiftSnrMgn the ATUR Downshift SNR Margin
     */
    public void setAturDownshiftSnrMgn(int aturDownshiftSnrMgn)
    {
        updateIntegerAttr(ATUR_DOWNSHIFT_SNR_MGN_ATTR, aturDownshiftSnrMgn);
    }

    /**
     * Set ATUR Maximum SNR Margin attribute in the attribute list hash table.
     * 
     * @param aturMaxSnrMgn the ATUR Maximum SNR Margin
     */
    public void setAturMaxSnrMgn(int aturMaxSnrMgn)
    {
        updateIntegerAttr(ATUR_MAX_SNR_MGN_ATTR, aturMaxSnrMgn);
    }

    /**
     * Set ATUR Minimum Time between Downshifts attribute in the attribute list hash table.
     * 
     * @param aturMinDownshiftTime the ATUR Minimum Time between Downshifts
     */
    public void setAturMinDownshiftTime(int aturMinDownshiftTime)
    {
        updateIntegerAttr(ATUR_MIN_DOWNSHIFT_TIME_ATTR, aturMinDownshiftTime);
    }

    /**
     * Set ATUR Minimum SNR Margin attribute in the attribute list hash table.
     * 
     * @param aturMinSnrMgn the ATUR Minimum SNR Margin
     */
    public void setAturMinSnrMgn(int aturMinSnrMgn)
    {
        updateIntegerAttr(ATUR_MIN_SNR_MGN_ATTR, aturMinSnrMgn);
    }

    /**
     * Set ATUR Minimum Time between Upshifts attribute in the attribute list hash table.
     * 
     * @param aturMinUpshiftTime the ATUR Minimum Time between Upshifts
     */
    public void setAturMinUpshiftTime(int aturMinUpshiftTime)
    {
        updateIntegerAttr(ATUR_MIN_UPSHIFT_TIME_ATTR, aturMinUpshiftTime);
    }

    /**
     * Set ATUR Percentage Rate Fast/Interleaved attribute in the attribute list hash table.
     * 
     * @param aturRateChanRatio the ATUR Percentage Rate Fast/Interleaved
     */
    public void setAturRateChanRatio(int aturRateChanRatio)
    {
        updateIntegerAttr(ATUR_RATE_CHAN_RATIO_ATTR, aturRateChanRatio);
    }

    /**
     * Set ATUR Rate Mode attribute in the attribute list hash table.
     * 
     * @param aturRateMode the ATUR Rate Mode
     */
    public void setAturRateMode(int aturRateMode)
    {
        updateIntegerAttr(ATUR_RATE_MODE_ATTR, aturRateMode);
    }

    /**
     * Set ATUR Target SNR Margin attribute in the attribute list hash table.
     * 
     * @param aturTargetSnrMgn the ATUR Target SNR Margin
     */
    public void setAturTargetSnrMgn(int aturTargetSnrMgn)
    {
        updateIntegerAttr(ATUR_TARGET_SNR_MGN_ATTR, aturTargetSnrMgn);
    }

    /**
     * Set ATUR Upshift SNR Margin attribute in the attribute list hash table.
     * 
     * @param aturUpshiftSnrMgn the ATUR Upshift SNR Margin
     */
    public void setAturUpshiftSnrMgn(int aturUpshiftSnrMgn)
    {
        updateIntegerAttr(ATUR_UPSHIFT_SNR_MGN_ATTR, aturUpshiftSnrMgn);
    }

    /**
     * Set Profile Name.
     * 
     * @param profileName the Profile Name
     */
    public void setProfileName(String profileName)
    {
        // Writes the inherited name rather than an attrList entry, so stdCreateAllAttributes and
        // stdExtractFromAttrList do not touch it.
        this.setName(profileName);
    }

    /**
     * Set ATUC Reach Extended ADSL2.
     * 
     * @param readsl2 the ATUC Reach Extended ADSL2
     */
    public void setAtucReachExtendedAdsl2(int readsl2)
    {
        // Stored as ZInteger, matching the "ZInteger" entry for ATUC_REACH_EXTENDED_ADSL2_ATTR.
        updateIntegerAttr(ATUC_REACH_EXTENDED_ADSL2_ATTR, readsl2);
    }
    /**
     * Set ATUC Cabinet Mode.
     * 
     * @param cabMode the ATUC Cabinet Mode
     */
    public void setAtucCabinetMode(int cabMode)
    {
        // Stored under ATUC_CAB_MODE, which attrTypeHash registers as "ZInteger".
        updateIntegerAttr(ATUC_CAB_MODE, cabMode);
    }
    /**
     * Get ATUC Cabinet Mode attribute from the attribute list hash table.
     * 
     * @return the ATUC Cabinet Mode
     */
    public ZInteger getAtucCabinetMode()
    {
        // Returns null until the cabinet-mode attribute has been set, created or extracted.
        return (ZInteger) attrList.get(ATUC_CAB_MODE);
    }
    
    /**
     * Create all of the attributes defined in this class, using the attribute type hash table.
     */
    public void createAllAttributes()
    {
        // The static block sets attrTypeHash when the class loads. This branch calls init only if
        // the table is still null at this point.
        if (attrTypeHash == null)
        {
            init();
        }
        // Superclass attributes are created first. This class's attributes, named in attrTypeHash,
        // are created after them.
        super.createAllAttributes();
        // Only the names registered in attrTypeHash are created here. A name constant with no
        // table entry gets no attribute.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extracts the attribute values of this class, using the attribute type hash table.
     * 
     * @param valueHash contains entity attribute values indexed by attribute names
     * @param clearAttrList
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        // The same null guard as createAllAttributes, so extraction runs through init before using
        // the table if it is unset.
        if (attrTypeHash == null)
        {
            init();
        }

        // The caller's clearAttrList flag goes only to the superclass. The call below always
        // passes false, so this class never makes a second clearing request.
        super.extractFromAttrList(valueHash, clearAttrList);
        // Reads values from valueHash for each name in attrTypeHash, converted to the registered
        // wrapper type. This runs after the superclass has handled its own attributes.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Creates the business logic operator for ADSL config profiles.
     */
    protected CSBLOper createBL()
    {
        // Each call returns a new operator; none is cached here.
        return new CSAdslConfigProfileBL();
    }

    /**
     * Cloning goes through the copy constructor, so the copy gets whatever the superclass copy
     * carries over, including the handle and attribute list.
     */
    public Object clone()
    {
        return new CSAdslConfigProfileData(this);
    }
}
