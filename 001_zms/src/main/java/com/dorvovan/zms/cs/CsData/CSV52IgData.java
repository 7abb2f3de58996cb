/*
 * Extends CSIgData with twenty settings, kept as named entries in the inherited attrList and all
 * typed as ZInteger. Getters cast what is stored under each name, and setters hand the int to the
 * parent's updateIntegerAttr. The static attrTypeHash gives the type of every name and is passed
 * to the parent's standard helpers when all attributes are built or when text values are
 * extracted, each time after the parent's own step. An overWriteFlag kept outside attrList is
 * reset to 0 by each constructor, and the *_ACT constants are single-bit masks.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52IgBL;

import java.util.Hashtable;

public class CSV52IgData extends CSIgData {

    static final long serialVersionUID = 8289671595379260763L;

    /**
     * Each *_ACT value is a distinct single bit, so they can be OR-ed into one int and tested with
     * &; ALL_ACT is 0x3F, the six low bits, meaning the five named here (0x02 to 0x20) plus 0x01,
     * so for example ALL_ACT & LINK_BLOCK_ACT gives 0x10, which is non-zero.
     */
    public static final int PROV_VARIANT_ACT = 0x02;
    public static final int PORT_ALIGNMENT_ACT = 0x04; 
    public static final int LINK_CHECKID_ACT = 0x08; 
    public static final int LINK_BLOCK_ACT = 0x10; 
    public static final int CHANNEL_ROLE_ACT = 0x20; 
    public static final int ALL_ACT = 0x3F; 


    /**
     * Matches the twenty entries put into attrTypeHash below and is passed to the parent as the
     * attribute count.
     */
    public static final transient int NUM_ATTRIBUTES = 20;

    public static final transient String ISDN_ENV_FUNC_START_ADDR_ATTR = "isdnEnvFuncStartAddr";
    public static final transient String LOCAL_INTERFACE_ID_ATTR = "localInterfaceId";
    public static final transient String LOCAL_PROV_VARIANT_ATTR = "localProvVariant";
    public static final transient String MAX_OUTSTANDING_FRAMES_ATTR = "maxOutstandingFrames";
    public static final transient String N_200_ATTR = "n200";
    public static final transient String N_201_ATTR = "n201";
    public static final transient String NATIONAL_PSTN_REGION_ATTR = "nationalPstnRegion";
    public static final transient String PORT_ALIGNMENT_REQ_ATTR = "portAlignmentReq";
    public static final transient String PROTOCOL_SPEC_ATTR = "protocolSpec";
    public static final transient String PROV_VARIANT_REQ_ATTR = "provVariantReq";
    public static final transient String PSTN_LAYER_3_START_ADDR_ATTR = "pstnLayer3StartAddr";
    public static final transient String SWITCH_VENDOR_ATTR = "switchVendor";
    public static final transient String T_200_ATTR = "t200";
    public static final transient String T_203_ATTR = "t203";
    public static final transient String AUTO_CONFIG = "autoConfig";
    public static final transient String PRI_LOGICAL_CHAN_ID = "priLogicalChanId";
    public static final transient String STARTUP_CHECK_LINK_ID = "startupCheckLinkId";
    public static final transient String STARTUP_UNBLOCK_USER_PORTS = "startupUnblockUserPorts";
    public static final transient String LINK_OSS_TIMER = "linkOutOfServiceTimer";
    public static final transient String LINK_IS_TIMER = "linkInServiceTimer";

    /**
     * Plain field kept outside attrList, so createAllAttributes and extractFromAttrList never
     * touch it.
     */
    private int overWriteFlag = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // A capacity of NUM_ATTRIBUTES with load factor 1 holds all twenty entries without a
        // resize; every value is ZInteger, so the parent's helpers treat each of these names as an
        // integer.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(ISDN_ENV_FUNC_START_ADDR_ATTR, "ZInteger");
        attrTypeHash.put(LOCAL_INTERFACE_ID_ATTR, "ZInteger");
        attrTypeHash.put(LOCAL_PROV_VARIANT_ATTR, "ZInteger");
        attrTypeHash.put(MAX_OUTSTANDING_FRAMES_ATTR, "ZInteger");	
        attrTypeHash.put(N_200_ATTR, "ZInteger");
        attrTypeHash.put(N_201_ATTR, "ZInteger");
        attrTypeHash.put(NATIONAL_PSTN_REGION_ATTR, "ZInteger");
        attrTypeHash.put(PORT_ALIGNMENT_REQ_ATTR, "ZInteger");
        attrTypeHash.put(PROTOCOL_SPEC_ATTR, "ZInteger");
        attrTypeHash.put(PROV_VARIANT_REQ_ATTR, "ZInteger");
        attrTypeHash.put(PSTN_LAYER_3_START_ADDR_ATTR, "ZInteger");
        attrTypeHash.put(SWITCH_VENDOR_ATTR, "ZInteger");
        attrTypeHash.put(T_200_ATTR, "ZInteger");
        attrTypeHash.put(T_203_ATTR, "ZInteger");
        attrTypeHash.put(AUTO_CONFIG, "ZInteger");
        attrTypeHash.put(PRI_LOGICAL_CHAN_ID, "ZInteger");
        attrTypeHash.put(STARTUP_CHECK_LINK_ID, "ZInteger");
        attrTypeHash.put(STARTUP_UNBLOCK_USER_PORTS, "ZInteger");
        attrTypeHash.put(LINK_OSS_TIMER, "ZInteger");	
        attrTypeHash.put(LINK_IS_TIMER, "ZInteger");   	
    }

    public CSV52IgData() {
        super(new V52IgHandle(), NUM_ATTRIBUTES);
        setOverWriteFlag(0);
    }

    public CSV52IgData(V52IgHandle handle) {
        super(handle, NUM_ATTRIBUTES);
        setOverWriteFlag(0);
    }

    public CSV52IgData(CSV52IgData data) {
        super(data);
        // The copy does not take the source's overWriteFlag; it is set to 0 here, so clone also
        // yields 0.
        setOverWriteFlag(0);
    }

    //--------------------------------------------------------------
    // Parent Method Overrides
    //--------------------------------------------------------------

    protected void init() {
        super.init();
    }

    public void addAttrList(Hashtable statusAttrList) {

        // Merges the given entries into attrList, replacing any name already present and keeping
        // the rest; nothing here checks the incoming values against attrTypeHash.
        attrList.putAll(statusAttrList);
    }

    //--------------------------------------------------------------
    // Attr list getters
    //--------------------------------------------------------------

    public ZInteger getIsdnEnvFuncStartAddr() {
        // Each getter casts whatever is stored under its name to ZInteger, or returns null if
        // nothing is stored there yet.
        return (ZInteger)attrList.get(ISDN_ENV_FUNC_START_ADDR_ATTR);
    }

    public ZInteger getLocalInterfaceId() {
        return (ZInteger)attrList.get(LOCAL_INTERFACE_ID_ATTR);
    }

    public ZInteger getLocalProvVariant() {
        return (ZInteger)attrList.get(LOCAL_PROV_VARIANT_ATTR);
    }	

    public ZInteger getMaxOutstandingFrames() {
        return (ZInteger)attrList.get(MAX_OUTSTANDING_FRAMES_ATTR);
    }

    public ZInteger getN200() {
        return (ZInteger)attrList.get(N_200_ATTR);
    }

    public ZInteger getN201() {
        return (ZInteger)attrList.get(N_201_ATTR);
    }

    public ZInteger getNationalPstnRegion() {
        return (ZInteger)attrList.get(NATIONAL_PSTN_REGION_ATTR);
    }

    public ZInteger getPortAlignmentReq() {
        return (ZInteger)attrList.get(PORT_ALIGNMENT_REQ_ATTR);
    }

    public ZInteger getProtocolSpec() {
        return (ZInteger)attrList.get(PROTOCOL_SPEC_ATTR);
    }

    public ZInteger getProvVariantReq() {
        return (ZInteger)attrList.get(PROV_VARIANT_REQ_ATTR);
    }

    public ZInteger getPstnLayer3StartAddr() {
        return (ZInteger)attrList.get(PSTN_LAYER_3_START_ADDR_ATTR);
    }

    public ZInteger getSwitchVendor() {
        return (ZInteger)attrList.get(SWITCH_VENDOR_ATTR);
    }

    public ZInteger getT200() {
        return (ZInteger)attrList.get(T_200_ATTR);
    }

    public ZInteger getT203() {
        return (ZInteger)attrList.get(T_203_ATTR);
    }

    public ZInteger getAutoConfig() {
        return (ZInteger)attrList.get(AUTO_CONFIG);
    }

    public ZInteger getPriLogicalChanId() {
        return (ZInteger)attrList.get(PRI_LOGICAL_CHAN_ID);
    }

    public ZInteger getStartupCheckLinkId() {
        return (ZInteger)attrList.get(STARTUP_CHECK_LINK_ID);
    }

    public ZInteger getStartupUnblockUserPorts() {
        return (ZInteger)attrList.get(STARTUP_UNBLOCK_USER_PORTS);
    }

    public ZInteger getLinkOutOfServiceTimer() {
        return (ZInteger)attrList.get(LINK_OSS_TIMER);
    }

    public ZInteger getLinkInServiceTimer() {
        return (ZInteger)attrList.get(LINK_IS_TIMER);
    }

    //--------------------------------------------------------------
    // Attr list setters
    //--------------------------------------------------------------

    public int getOverWriteFlag() {
        // The flag is read and written only through this pair and reset by the constructors.
        return overWriteFlag;
    }

    public void setAdminStatus(int adminStatus) {
        // Uses the literal name adminStatus rather than a constant of this class, and attrTypeHash
        // in this class has no entry for it.
        updateIntegerAttr("adminStatus", adminStatus);
    }

    public void setIsdnEnvFuncStartAddr(int isdnEnvFuncStartAddr) {
        // Each setter writes under the same constant that its getter reads, which is what makes a
        // set value visible through the getter.
        updateIntegerAttr(ISDN_ENV_FUNC_START_ADDR_ATTR, isdnEnvFuncStartAddr);
    }

    public void setLocalInterfaceId(int localInterfaceId) {
        updateIntegerAttr(LOCAL_INTERFACE_ID_ATTR, localInterfaceId);
    }

    public void setLocalProvVariant(int localProvVariant) {
        updateIntegerAttr(LOCAL_PROV_VARIANT_ATTR, localProvVariant);
    }

    public void setMaxOutstandingFrames(int maxOutstandingFrames) {
        updateIntegerAttr(MAX_OUTSTANDING_FRAMES_ATTR, maxOutstandingFrames);
    }

    public void setN200(int n200) {
        updateIntegerAttr(N_200_ATTR, n200);
    }

    public void setN201 (int n201) {
        updateIntegerAttr(N_201_ATTR, n201);
    }

    public void setNationalPstnRegion(int nationalPstnRegion) {
        updateIntegerAttr(NATIONAL_PSTN_REGION_ATTR, nationalPstnRegion);
    }

    public void setPortAlignmentReq(int portAlignmentReq) {
        updateIntegerAttr(PORT_ALIGNMENT_REQ_ATTR, portAlignmentReq);
    }

    public void setProtocolSpec(int protocolSpec) {
        updateIntegerAttr(PROTOCOL_SPEC_ATTR, protocolSpec);
    }

    public void setProvVariantReq(int provVariantReq) {
        updateIntegerAttr(PROV_VARIANT_REQ_ATTR, provVariantReq);
    }

    public void setPstnLayer3StartAddr(int pstnLayer3StartAddr) {
        updateIntegerAttr(PSTN_LAYER_3_START_ADDR_ATTR, pstnLayer3StartAddr);
    }

    public void setSwitchVendor(int switchVendor) {
        updateIntegerAttr(SWITCH_VENDOR_ATTR, switchVendor);
    }

    public void setT200(int t200) {
        updateIntegerAttr(T_200_ATTR, t200);
    }

    public void setT203(int t203) {
        updateIntegerAttr (T_203_ATTR, t203);
    }

    public void setAutoConfig(int autoConfig) {
        updateIntegerAttr (AUTO_CONFIG, autoConfig);
    }

    public void setPriLogicalChanId(int chanId) {
        updateIntegerAttr(PRI_LOGICAL_CHAN_ID, chanId);
    }

    public void setStartupCheckLinkId(int yesNo) {
        updateIntegerAttr(STARTUP_CHECK_LINK_ID, yesNo);
    }

    public void setStartupUnblockUserPorts(int yesNo) {
        updateIntegerAttr(STARTUP_UNBLOCK_USER_PORTS, yesNo);
    }

    public void setLinkOutOfServiceTimer(int time) {
    	updateIntegerAttr(LINK_OSS_TIMER, time);
    }

    public void setLinkInServiceTimer(int time) {
    	updateIntegerAttr(LINK_IS_TIMER, time);
    }

    /**
     * Any int is accepted and stored as is.
     */
    public void setOverWriteFlag(int overWrite) {
        this.overWriteFlag = overWrite;
    }

    //--------------------------------------------------------------
    // createAll extractFrom methods
    //--------------------------------------------------------------

    /**
     * Store all the individual attrs into the attribute list
     */
    public void createAllAttributes() {
        // The static block has already filled attrTypeHash, so this test normally falls through;
        // init only calls CSIgData's init.
        if(attrTypeHash == null) {
            init();
        }
        // CSIgData's attributes are built first, then the twenty names listed in attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extract all the attrList values recursively it.
     * @param valueHash The ascii values for the attr list
     * @param clearAttrList Clear out the attrlist before replacing the contents
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if(attrTypeHash == null) {
            init();
        }
        // The caller's clearAttrList is applied in the parent call only; the class-level step
        // always gets false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        // Returns a new CSV52IgBL on every call; each data class supplies its own business-logic
        // object this way.
        return new CSV52IgBL();
    }

    //--------------------------------------------------------------
    // Standard required methods
    //--------------------------------------------------------------

    public Object clone() {
        // The copy constructor delegates to CSIgData's copy and resets overWriteFlag to 0.
        return new CSV52IgData(this);
    }

}
