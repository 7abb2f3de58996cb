/*
 * Holds one IMA group entity as fourteen integer attributes in the inherited attrList, each with a
 * typed getter and an int setter. A static table maps every attribute name to ZInteger's simple
 * name. Creation and extraction run the parent's steps first and then hand this table to the
 * standard helpers, so the parent's attributes are handled before these. The no-argument
 * constructor makes a fresh ImaGroupHandle, while the other constructors take an existing handle
 * or copy another instance, which clone uses. createBL supplies a CSImaGroupBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSImaGroupBL;

import java.util.Hashtable;

public class CSImaGroupData extends CSEntityData
{
    static final long serialVersionUID = -7208212157657666868L;
    /**
     * Matches the fourteen entries put into attrTypeHash below and is passed to the parent
     * constructor as the attribute count.
     */
    public static final transient int NUM_ATTRIBUTES=14;

    public static final transient String ALPHA_VALUE_ATTR = "alphaValue";
    public static final transient String BETA_VALUE_ATTR = "betaValue";
    public static final transient String DIFF_DELAY_MAX_ATTR = "diffDelayMax";
    public static final transient String GAMMA_VALUE_ATTR = "gammaValue";
    public static final transient String IMA_GROUP_INDEX_ATTR = "imaGroupIndex";
    public static final transient String MIN_NUM_RX_LINKS_ATTR = "minNumRxLinks";
    public static final transient String MIN_NUM_TX_LINKS_ATTR = "minNumTxLinks";
    public static final transient String NE_TX_CLK_MODE_ATTR = "neTxClkMode";
    public static final transient String SYMMETRY_ATTR = "symmetry";
    public static final transient String TEST_LINK_IF_INDEX_ATTR = "testLinkIfIndex";
    public static final transient String TEST_PATTERN_ATTR = "testPattern";
    public static final transient String TEST_PROC_STATUS_ATTR = "testProcStatus";
    public static final transient String TX_FRAME_LENGTH_ATTR = "txFrameLength";
    public static final transient String TX_IMA_ID_ATTR = "txImaId";
    
    private static Hashtable attrTypeHash = null;
    static
    {
	// With capacity 14 and load factor 1.0, the fourteen entries fit without the table growing.
	attrTypeHash = new Hashtable(14, 1.0f);
	// Every attribute here is registered as ZInteger, so each getter below casts to ZInteger and
	// each setter goes through updateIntegerAttr.
	attrTypeHash.put(ALPHA_VALUE_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(BETA_VALUE_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(DIFF_DELAY_MAX_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(GAMMA_VALUE_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(IMA_GROUP_INDEX_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(MIN_NUM_RX_LINKS_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(MIN_NUM_TX_LINKS_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(NE_TX_CLK_MODE_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(SYMMETRY_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(TEST_LINK_IF_INDEX_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(TEST_PATTERN_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(TEST_PROC_STATUS_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(TX_FRAME_LENGTH_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(TX_IMA_ID_ATTR, ZInteger.class.getSimpleName());
    }

    public CSImaGroupData() {
	// Each object built this way gets its own fresh ImaGroupHandle.
	super(new ImaGroupHandle(),NUM_ATTRIBUTES);
    }

    public CSImaGroupData(ImaGroupHandle hand) {
	super(hand,NUM_ATTRIBUTES);
    }

    /**
     * clone relies on this copy constructor, so how deep a copy goes is decided by the parent's
     * copy constructor.
     */
    public CSImaGroupData(CSImaGroupData right) {
	super(right);
    }

    /**
     * Only defers to the parent; the create and extract methods call it only when attrTypeHash is
     * null, which the static block rules out.
     */
    protected void init() {
	super.init();
    }
    
    /**
     * Returns the object held in attrList, and no copy is made at this level. The cast fails with
     * ClassCastException if another type was stored under this name.
     */
    public ZInteger getAlphaValue() {
	return (ZInteger)attrList.get(ALPHA_VALUE_ATTR);
    }
    
    public ZInteger getBetaValue() {
	return (ZInteger)attrList.get(BETA_VALUE_ATTR);
    }
    
    public ZInteger getDiffDelayMax() {
	return (ZInteger)attrList.get(DIFF_DELAY_MAX_ATTR);
    }
    
    public ZInteger getGammaValue() {
	return (ZInteger)attrList.get(GAMMA_VALUE_ATTR);
    }
    
    public ZInteger getImaGroupIndex() {
	return (ZInteger)attrList.get(IMA_GROUP_INDEX_ATTR);
    }
    
    public ZInteger getMinNumRxLinks() {
	return (ZInteger)attrList.get(MIN_NUM_RX_LINKS_ATTR);
    }
    
    public ZInteger getMinNumTxLinks() {
	return (ZInteger)attrList.get(MIN_NUM_TX_LINKS_ATTR);
    }
    
    public ZInteger getNeTxClkMode() {
	return (ZInteger)attrList.get(NE_TX_CLK_MODE_ATTR);
    }
    
    public ZInteger getSymmetry() {
	return (ZInteger)attrList.get(SYMMETRY_ATTR);
    }
    
    public ZInteger getTestLinkIfIndex() {
	return (ZInteger)attrList.get(TEST_LINK_IF_INDEX_ATTR);
    }
    
    public ZInteger getTestPattern() {
	return (ZInteger)attrList.get(TEST_PATTERN_ATTR);
    }
    
    public ZInteger getTestProcStatus() {
	return (ZInteger)attrList.get(TEST_PROC_STATUS_ATTR);
    }
    
    public ZInteger getTxFrameLength() {
	return (ZInteger)attrList.get(TX_FRAME_LENGTH_ATTR);
    }
    
    public ZInteger getTxImaId() {
	return (ZInteger)attrList.get(TX_IMA_ID_ATTR);
    }

    /**
     * Hands the plain int to updateIntegerAttr under the matching name, with no range check at
     * this level.
     */
    public void setAlphaValue(int val) {
	updateIntegerAttr(ALPHA_VALUE_ATTR, val);
    }

    public void setBetaValue(int val) {
	updateIntegerAttr(BETA_VALUE_ATTR, val);
    }

    public void setDiffDelayMax(int val) {
	updateIntegerAttr(DIFF_DELAY_MAX_ATTR, val);
    }

    public void setGammaValue(int val) {
	updateIntegerAttr(GAMMA_VALUE_ATTR, val);
    }

    public void setImaGroupIndex(int val) {
	updateIntegerAttr(IMA_GROUP_INDEX_ATTR, val);
    }

    public void setMinNumRxLinks(int val) {
	updateIntegerAttr(MIN_NUM_RX_LINKS_ATTR, val);
    }

    public void setMinNumTxLinks(int val) {
	updateIntegerAttr(MIN_NUM_TX_LINKS_ATTR, val);
    }

    public void setNeTxClkMode(int val) {
	updateIntegerAttr(NE_TX_CLK_MODE_ATTR, val);
    }

    public void setSymmetry(int val) {
	updateIntegerAttr(SYMMETRY_ATTR, val);
    }

    public void setTestLinkIfIndex(int val) {
	updateIntegerAttr(TEST_LINK_IF_INDEX_ATTR, val);
    }

    public void setTestPattern(int val) {
	updateIntegerAttr(TEST_PATTERN_ATTR, val);
    }

    public void setTestProcStatus(int val) {
	updateIntegerAttr(TEST_PROC_STATUS_ATTR, val);
    }

    public void setTxFrameLength(int val) {
	updateIntegerAttr(TX_FRAME_LENGTH_ATTR, val);
    }

    public void setTxImaId(int val) {
	updateIntegerAttr(TX_IMA_ID_ATTR, val);
    }

    public void createAllAttributes() {
	if(attrTypeHash == null) init();
	// The parent's attributes are created first, then the fourteen listed here.
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	// Only the parent receives the caller's async flag, and this class's attributes are always
	// extracted with false.
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()   
    {                               
        // Each call builds a new CSImaGroupBL rather than reusing one.
        return new CSImaGroupBL();  
    }                               
    
    public Object clone()           
    {                               
        return new CSImaGroupData(this);    
    }         

}
