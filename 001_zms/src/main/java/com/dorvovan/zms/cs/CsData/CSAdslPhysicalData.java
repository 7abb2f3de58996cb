package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAdslPhysicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Implements BondedPhysicalData through the bond group getters and setters and isBondingSupported
 * below.
 */
public class CSAdslPhysicalData extends CSXdslPhysicalData implements
        BondedPhysicalData {
    static final long serialVersionUID = 8018492390481779027L;

    /**
     * Passed as the attribute count, but the static block registers eighteen attributes.
     */
    public static final transient int NUM_ATTRIBUTES = 15;

    // attribute names
    public static final transient String CHANNEL_MODE_ATTR = "channelMode";
    public static final transient String NTR_MODE_ENABLED_ATTR = "ntrModeEnabled";
    public static final transient String TRANSMISSION_MODE_ATTR = "transmissionMode";
    public static final transient String TRELLIS_MODE_ENABLED_ATTR = "trellisModeEnabled";
    public static final transient String MAX_DWNS_TONE_ATTR = "maxDownstreamToneIndex";
    public static final transient String MIN_DWNS_TONE_ATTR = "minDownstreamToneIndex";
    public static final transient String MAX_UPS_TONE_ATTR = "maxUpstreamToneIndex";
    public static final transient String MIN_UPS_TONE_ATTR = "minUpstreamToneIndex";
    public static final transient String RELAY_MAX_DURATION_ATTR = "byPassRelayMaxDuration";
    public static final transient String RELAY_STATUS_ATTR = "potsLbfRelayStatus";
    public static final transient String DMT_CONFIG_MODE_ATTR = "dmtConfigMode";
    public static final transient String ANNEXM_MODE_ENABLED_ATTR = "annexMModeEnabled";
    public static final transient String ANNEXM_MPSD_MASK_ATTR = "annexMPsdMask";
    public static final transient String SELT_CMD = "seltCmd";
    public static final transient String SELT_DURATION = "seltDuration";
    public static final transient String DELT_CMD = "deltCmd";
    public static final transient String SELT_GAUGE_EXPECTED = "seltGaugeExpected";
    public static final transient String SELT_CABLE = "seltCable";

    // static hash table containing the types of each attribute.
    private static Hashtable attrTypeHash = null;

    static {
        // Every attribute here is an integer code. A new attribute needs a constant, an entry in
        // this table, and accessors.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(CHANNEL_MODE_ATTR, "ZInteger");
        attrTypeHash.put(NTR_MODE_ENABLED_ATTR, "ZInteger");
        attrTypeHash.put(TRANSMISSION_MODE_ATTR, "ZInteger");
        attrTypeHash.put(TRELLIS_MODE_ENABLED_ATTR, "ZInteger");
        attrTypeHash.put(MAX_DWNS_TONE_ATTR, "ZInteger");
        attrTypeHash.put(MIN_DWNS_TONE_ATTR, "ZInteger");
        attrTypeHash.put(MAX_UPS_TONE_ATTR, "ZInteger");
        attrTypeHash.put(MIN_UPS_TONE_ATTR, "ZInteger");
        attrTypeHash.put(RELAY_MAX_DURATION_ATTR, "ZInteger");
        attrTypeHash.put(RELAY_STATUS_ATTR, "ZInteger");
        attrTypeHash.put(DMT_CONFIG_MODE_ATTR, "ZInteger");
        attrTypeHash.put(ANNEXM_MODE_ENABLED_ATTR, "ZInteger");
        attrTypeHash.put(ANNEXM_MPSD_MASK_ATTR, "ZInteger");
        attrTypeHash.put(SELT_CMD, "ZInteger");
        attrTypeHash.put(SELT_DURATION, "ZInteger");
        attrTypeHash.put(DELT_CMD, "ZInteger");
        attrTypeHash.put(SELT_GAUGE_EXPECTED, "ZInteger");
        attrTypeHash.put(SELT_CABLE, "ZInteger");
    }

    public CSAdslPhysicalData()
    {
        super(new AdslPhysicalHandle(), NUM_ATTRIBUTES);
    }

    public CSAdslPhysicalData( AdslPhysicalHandle handle )
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAdslPhysicalData(CSAdslPhysicalData data)
    {
        super(data);
    }     
    
    protected void init()
    {
    	super.init();
    }
    
    /**
     * returns the selt command
     * @return the selt command
     */
    public ZInteger getSeltCmd() {
        // Returns null until the attribute is created or set.
        return (ZInteger) attrList.get(SELT_CMD);
    }

    /**
     * returns the selt command duration
     * @return the selt command duration
     */
    public ZInteger getSeltDuration() {
        return (ZInteger) attrList.get(SELT_DURATION);
    }

    /**
     * returns the delt command
     * @return the delt command
     */
    public ZInteger getDeltCmd() {
        return (ZInteger) attrList.get(DELT_CMD);
    }

    /**
     * returns the selt gauge number expected
     * @return the selt gauge number expected
     */
    public ZInteger getSeltGaugeExpected() {
        return (ZInteger) attrList.get(SELT_GAUGE_EXPECTED);
    }

    /**
     * returns the selt cable number expected
     * @return the selt cable number expected
     */
    public ZInteger getSeltCable() {
        return (ZInteger) attrList.get(SELT_CABLE);
    }

    /**
     * returns the channelMode
     * 
     * @return the channelMode
     */
    public ZInteger getChannelMode() {
        return (ZInteger) attrList.get(CHANNEL_MODE_ATTR);
    }

    /**
     * returns the ntr Mode Enabled flag
     * 
     * @return the ntr Mode Enabled flag
     */
    public ZInteger getNtpModeEnabled() {
        // The method name says "Ntp" but it reads the ntrModeEnabled attribute.
        return (ZInteger) attrList.get(NTR_MODE_ENABLED_ATTR);
    }

    /**
     * returns the transmission Mode
     * 
     * @return the transmission Mode
     */
    public ZInteger getTransmissionMode() {
        return (ZInteger) attrList.get(TRANSMISSION_MODE_ATTR);
    }

    /**
     * returns the trellis Mode Enabled
     * 
     * @return the trellis Mode Enabled
     */
    public ZInteger getTrellisModeEnabled() {
        return (ZInteger) attrList.get(TRELLIS_MODE_ENABLED_ATTR);
    }

    /**
     * returns the minimum downstream tone index
     * 
     * @return the minimum downstream tone index
     */
    public ZInteger getMinDownstreamToneIndex() {
        return (ZInteger) attrList.get(MIN_DWNS_TONE_ATTR);
    }

    /**
     * returns the maximum downstream tone index
     * 
     * @return the maximum downstream tone index
     */
    public ZInteger getMaxDownstreamToneIndex() {
        return (ZInteger) attrList.get(MAX_DWNS_TONE_ATTR);
    }

    /**
     * returns the maximum upstream tone index
     * 
     * @return the maximum upstream tone index
     */
    public ZInteger getMaxUpstreamToneIndex() {
        return (ZInteger) attrList.get(MAX_UPS_TONE_ATTR);
    }

    /**
     * returns the minimum upstream tone index
     * 
     * @return the minimum upstream tone index
     */
    public ZInteger getMinUpstreamToneIndex() {
        return (ZInteger) attrList.get(MIN_UPS_TONE_ATTR);
    }

    /**
     * returns the maximum bypass relay duration
     * 
     * @return the maximum bypass relay duration
     */
    public ZInteger getRelayMaxDuration() {
        return (ZInteger) attrList.get(RELAY_MAX_DURATION_ATTR);
    }

    /**
     * returns the bypass relay status
     * 
     * @return the bypass relay status
     */
    public ZInteger getRelayStatus() {
        return (ZInteger) attrList.get(RELAY_STATUS_ATTR);
    }

    /**
     * returns the DMT configuration mode
     * 
     * @return the DMT configuration mode
     */
    public ZInteger getDMTConfigMode() {
        return (ZInteger) attrList.get(DMT_CONFIG_MODE_ATTR);
    }

    /**
     * returns the flag indicating if this interface is configured to run Annex
     * M
     * 
     * @return the flag indicating if this interface is configured to run Annex
     *         M
     */
    public ZInteger getAnnexMModeEnabled() {
        return (ZInteger) attrList.get(ANNEXM_MODE_ENABLED_ATTR);
    }

    /**
     * returns the flag indicating which PSD mask is configured to run Annex M
     * 
     * @return the flag indicating which PSD mask is configured to run Annex M
     */
    public ZInteger getAnnexMpsdMask() {
        return (ZInteger) attrList.get(ANNEXM_MPSD_MASK_ATTR);
    }

    /**
     * This will set the channelMode for this dslPhysical
     * 
     * @param channelMode the channelMode
     */
    public void setChannelMode(int channelMode) {
        updateIntegerAttr(CHANNEL_MODE_ATTR, channelMode);
    }

    /**
     * This will set the Selt command for this dslPhysical
     * 
     * @param cmd the Selt command
     */
    public void setSeltCmd(int cmd) {
        updateIntegerAttr(SELT_CMD, cmd);
    }

    /**
     * This will set the Selt command duration for this dslPhysical
     * 
     * @param seconds the Selt command duration
     */
    public void setSeltDuration(int seconds) {
        updateIntegerAttr(SELT_DURATION, seconds);
    }

    /**
     * This will set the Delt command for this dslPhysical
     * 
     * @param cmd the Delt command
     */
    public void setDeltCmd(int cmd) {
        updateIntegerAttr(DELT_CMD, cmd);
    }

    /**
     * This will set the Selt gauge number expected
     * 
     * @param gaugeExpected the Selt gauge number expected
     */
    public void setSeltGaugeExpected(int gaugeExpected) {
        updateIntegerAttr(SELT_GAUGE_EXPECTED, gaugeExpected);
    }

    /**
     * This will set the Selt cable number expected
     * 
     * @param cable the Selt cable number expected
     */
    public void setSeltCable(int cable) {
        updateIntegerAttr(SELT_CABLE, cable);
    }

    /**
     * This will set the ntrModeEnabled flag for this dslPhysical
     * 
     * @param ntrModeEnabled the ntrModeEnabled flag
     */
    public void setNtpModeEnabled(int ntrModeEnabled) {
        // Writes ntrModeEnabled despite the "Ntp" in the method name.
        updateIntegerAttr(NTR_MODE_ENABLED_ATTR, ntrModeEnabled);
    }

    /**
     * This will set the transmissionMode for this dslPhysical
     * 
     * @param transmissionMode the transmissionMode
     */
    public void setTransmissionMode(int transmissionMode) {
        updateIntegerAttr(TRANSMISSION_MODE_ATTR, transmissionMode);
    }

    /**
     * This will set the trellisModeEnabled for this dslPhysical
     * 
     * @param trellisModeEnabled the trellisModeEnabled
     */
    public void setTrellisModeEnabled(int trellisModeEnabled) {
        updateIntegerAttr(TRELLIS_MODE_ENABLED_ATTR, trellisModeEnabled);
    }

    /**
     * This will set the minimum downstream tone index for this dslPhysical
     * 
     * @param index the minimum downstream tone index
     */
    public void setMinDownstreamToneIndex(int index) {
        updateIntegerAttr(MIN_DWNS_TONE_ATTR, index);
    }

    /**
     * This will set the maximum downstream tone index for this dslPhysical
     * 
     * @param index the maximum downstream tone index
     */
    public void setMaxDownstreamToneIndex(int index) {
        updateIntegerAttr(MAX_DWNS_TONE_ATTR, index);
    }

    /**
     * This will set the minimum upstream tone index for this dslPhysical
     * 
     * @param index the minimum upstream tone index
     */
    public void setMinUpstreamToneIndex(int index) {
        updateIntegerAttr(MIN_UPS_TONE_ATTR, index);
    }

    /**
     * This will set the maximum upstream tone index for this dslPhysical
     * 
     * @param index the maximum upstream tone index
     */
    public void setMaxUpstreamToneIndex(int index) {
        updateIntegerAttr(MAX_UPS_TONE_ATTR, index);
    }

    /**
     * This will set the maximum bypass relay duration for this dslPhysical
     * 
     * @param duration the maximum bypass relay duration
     */
    public void setRelayMaxDuration(int duration) {
        updateIntegerAttr(RELAY_MAX_DURATION_ATTR, duration);
    }

    /**
     * This will set the status of the POTS relay for this dslPhysical
     * 
     * @param status the status of the POTS relay
     */
    public void setRelayStatus(int status) {
        updateIntegerAttr(RELAY_STATUS_ATTR, status);
    }

    /**
     * This will set the DMT configuration mode for this dslPhysical
     * 
     * @param mode the DMT configuration mode
     */
    public void setDMTConfigMode(int mode) {
        updateIntegerAttr(DMT_CONFIG_MODE_ATTR, mode);
    }

    /**
     * This will set the flag indicating whether this interface is configured to
     * run Annex M
     * 
     * @param mode the Annex M mode flag
     */
    public void setAnnexMModeEnabled(int mode) {
        updateIntegerAttr(ANNEXM_MODE_ENABLED_ATTR, mode);
    }

    /**
     * This will set the flag indicating which PSD mask is configured to run
     * Annex M
     * 
     * @param mode the PSD mask
     */
    public void setAnnexMpsdMask(int mode) {
        updateIntegerAttr(ANNEXM_MPSD_MASK_ATTR, mode);
    }

    public void createAllAttributes()
    {           
    	if(attrTypeHash == null)
    		init();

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

    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }  
    
    /**
     * Creates the business logic operator for this data.
     */
    protected CSBLOper createBL() {
        return new CSAdslPhysicalBL();
    }

    public Object clone()
    {
        return new CSAdslPhysicalData(this);
    }    
    
    /**
     * Plain instance flag kept outside attrList, so createAllAttributes and extractFromAttrList
     * never carry it.
     */
    private boolean isActionAssignLink = false;

    public boolean isActionAssignLinks() {
        return isActionAssignLink;
    }

    public void setActionIsAssignLinks(boolean value) {
        isActionAssignLink = value;
    }

    public int getBondGroupIdx() {
        // bondGroupIdx is not in this class's type table, so it may exist only after
        // setBondGroupIdx has been called.
        ZInteger zInt = (ZInteger) attrList.get("bondGroupIdx");
        // Returns 0 when the attribute is absent, so an unset value and a stored 0 look the same.
        int value = 0;
        if (zInt != null) {
            value = zInt.getCurrentValue();
        }
        return value;
    }

    public int getBondGroupLgIdx() {
        // Same rule as getBondGroupIdx: an absent attribute gives 0.
        ZInteger zInt = (ZInteger) attrList.get("bondGroupLgIdx");
        int value = 0;
        if (zInt != null) {
            value = zInt.getCurrentValue();
        }
        return value;
    }

    public void setBondGroupIdx(int ifIndex) {
        // The parameter is named ifIndex, but it is stored under "bondGroupIdx".
        updateIntegerAttr("bondGroupIdx", ifIndex);
    }

    public void setBondGroupLgIdx(int lgIdx) {
        updateIntegerAttr("bondGroupLgIdx", lgIdx);
    }

    public boolean isBondingSupported() {
        EntityHandle handle = this.getEntityHandle();
        // If the handle has no Card ancestor, this is null and the method returns false.
        EntityHandle cardH = handle.getHandle("Card");
        if (cardH != null) {
            // The card type name must match one of these strings exactly, case included; a new
            // bonded card type has to be added here.
            if (cardH.getTypeAsString().equals("BondedAdsl_Card")
                    || cardH.getTypeAsString().equals("BondedAdslPots_Card")
                    || cardH.getTypeAsString().equals("MxBondedAdsl_Card")
                    || cardH.getTypeAsString().equals("MxBondedAdsl72_Card")
                    || cardH.getTypeAsString().equals("MxBondedAdslPots_Card")
                    || cardH.getTypeAsString().equals("MxBondedAdsl72B_Card")) {
                return true;
            }
        }
        return false;
    }
}
