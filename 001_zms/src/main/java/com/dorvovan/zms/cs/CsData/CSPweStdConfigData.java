/*
 * Keeps the configuration values of the entity named by a PweStdConfigHandle as named, typed
 * attributes in the inherited attrList. Each public key constant is registered in the static
 * attrTypeHash with a type name. Each getter casts the attrList value for its key to that type,
 * and each setter passes a plain value to the matching parent update helper. createAllAttributes
 * and extractFromAttrList both run the parent version first and then a pass driven by
 * attrTypeHash. Adding an attribute therefore needs a key, a table entry and accessors that agree
 * on the type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPweStdConfigBL;

import java.util.Hashtable;

public class CSPweStdConfigData extends CSEntityData {

	/**
	 * Passed to the parent constructors together with the handle, and also used as the initial
	 * capacity of attrTypeHash.
	 */
	public static final transient int NUM_ATTRIBUTES = 13;

	
	public static final transient String CONNECTION_TYPE = "connectionType";

	public static final transient String PEER_IP_ADDRESS = "stdPeerIPAddress";

	public static final transient String OUTBOUND_LABEL = "stdOutboundLabel";

	public static final transient String INBOUND_LABEL = "stdInboundLabel";

	public static final transient String DESCRIPTION = "stdDescription";

	public static final transient String ADMIN_STATUS = "stdAdminStatus";

	public static final transient String TDM_PAYLOAD_SIZE = "tdmPayloadSize";

	public static final transient String TDM_PKT_REORDER = "tdmPktReorder";

	public static final transient String TDM_JITTER_BUFFER_DEPTH = "tdmJitterBufferDepth";

	/**
	 * The stored key is packetDelayVariation rather than a tdm-prefixed name, so lookups must go
	 * through this constant, not a guessed string.
	 */
	public static final transient String TDM_PDV = "packetDelayVariation";

	public static final transient String TDM_PKT_REPLACE_POLICY = "tdmPktReplacePolicy";

	public static final transient String TDM_PKT_FILL_PATTERN = "tdmPktFillPattern";

	public static final transient String BUNDLE_LOCAL_IP_ADDR = "bundleLocalIpAddr";

	public static final transient String BUNDLE_DS0_BUNDLE = "bundleDs0Bundle";
	
	public static final transient String BUNDLE_TOS = "bundleTos";
	
	public static final transient String BUNDLE_ISDN_MODE = "bundleIsdnMode";

	/**
	 * Same key text as the ifIndex used by other entities in this package; BUNDLE_IF_INDEX below
	 * is a separate attribute.
	 */
	public static final transient String IF_INDEX = "ifIndex";

	public static final transient String BUNDLE_IF_INDEX = "bundleIfIndex";
	
	/**
	 * Maps attribute names to their type names.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Static initializer to assign type names to attributes
	 */
	static { // Begin static initializer
		// Create a Hashtable of the capacity that will handle all attributes
		// and an upper maximum load factor of 1.0
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

		// Each type name here must match the cast in the getter for the same key, because the
		// getters cast attrList values without checking them.
		attrTypeHash.put(CONNECTION_TYPE, "ZInteger");

		// ZIPAddress-typed like BUNDLE_LOCAL_IP_ADDR; the setters for both keys take the address
		// as a String.
		attrTypeHash.put(
				PEER_IP_ADDRESS, "ZIPAddress");

		attrTypeHash.put(OUTBOUND_LABEL, "ZInteger");

		attrTypeHash.put(INBOUND_LABEL, "ZInteger");

		attrTypeHash.put(DESCRIPTION, "ZString");

		attrTypeHash.put(ADMIN_STATUS, "ZInteger");

		attrTypeHash.put(TDM_PAYLOAD_SIZE, "ZInteger");

		attrTypeHash.put(TDM_PKT_REORDER, "ZInteger");

		attrTypeHash.put(TDM_JITTER_BUFFER_DEPTH, "ZInteger");

		attrTypeHash.put(TDM_PDV, "ZInteger");

		attrTypeHash.put(TDM_PKT_REPLACE_POLICY, "ZInteger");

		attrTypeHash.put(TDM_PKT_FILL_PATTERN, "ZInteger");

		// The only ZBitSet entry; setBundleDs0Bundle supplies its value as a String through
		// updateBitSetAttr.
		attrTypeHash.put(BUNDLE_DS0_BUNDLE, "ZBitSet");
		
		attrTypeHash.put(BUNDLE_TOS, "ZInteger");

		attrTypeHash.put(IF_INDEX, "ZInteger");

		attrTypeHash.put(
				BUNDLE_LOCAL_IP_ADDR, "ZIPAddress");

		attrTypeHash.put(BUNDLE_ISDN_MODE, "ZInteger");
		
		attrTypeHash.put(BUNDLE_IF_INDEX, "ZInteger");
	} // End static initializer

	/**
	 * Constructor.
	 */
	public CSPweStdConfigData() {
		// Starts from a newly created PweStdConfigHandle, whereas the next constructor uses the
		// handle the caller supplies.
		super(new PweStdConfigHandle(), NUM_ATTRIBUTES);
	}

	public CSPweStdConfigData(PweStdConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 */
	public CSPweStdConfigData(CSPweStdConfigData data) {
		// Copying is left entirely to the parent; clone relies on this constructor.
		super(data);
	}

	/**
	 * Builds from a handle and a Hashtable of values, passing both straight to the parent
	 * constructor.
	 */
	public CSPweStdConfigData(PweStdConfigHandle handle, Hashtable ht) {
		super(handle, ht);
	}

	/**
	 * Init: sets up the object by calling the parent init.
	 */
	protected void init() {
		super.init();
	} // End init

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		// The parent creates its own attributes first; the next call then creates the ones named
		// in attrTypeHash, using the type name mapped to each key.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public ZInteger getConnectionType(){
		// Returns the attribute object itself rather than an int, so callers read it through
		// methods such as getCurrentValue.
		return (ZInteger)attrList.get(CONNECTION_TYPE);
	}
	
	public void setConnectionType(int connType){
		updateIntegerAttr(CONNECTION_TYPE, connType);		
	}
	
	public ZIPAddress getPeerIpAddress(){
		return (ZIPAddress)attrList.get(PEER_IP_ADDRESS);
	}	
	
	/**
	 * The address arrives as text and is stored under a key typed ZIPAddress in attrTypeHash.
	 */
	public void setPeerIpAddress(String peerIpAddress){
		updateIPAddressAttr(PEER_IP_ADDRESS, peerIpAddress);	
	}
	
	public ZInteger getOutboundLabel(){
		return (ZInteger)attrList.get(OUTBOUND_LABEL);
	}
	
	
	public void setOutBoundLabel(int outboundLabel){
		updateIntegerAttr(OUTBOUND_LABEL, outboundLabel);		
	}
	
	public ZInteger getInboundLabel(){
		return (ZInteger)attrList.get(INBOUND_LABEL);
	}
	
	public void setInBoundLabel(int inboundLabel){
		updateIntegerAttr(INBOUND_LABEL, inboundLabel);
	}
	
	/**
	 * Cast to ZString to match the DESCRIPTION entry in attrTypeHash.
	 */
	public ZString getDescription(){
		return (ZString)attrList.get(DESCRIPTION);
	}
	public void setDescription(String description){
	
		updateStringAttr(DESCRIPTION, description);
		
		
	}
	public ZInteger getAdminStatus(){
		return (ZInteger)attrList.get(ADMIN_STATUS);
	}	
	
	public void setAdminStatus(int adminStatus){
		updateIntegerAttr(ADMIN_STATUS, adminStatus);		
	}
	
	public ZInteger getTdmPayloadSize(){
		return (ZInteger)attrList.get(TDM_PAYLOAD_SIZE);
	}
	
	public void setTdmPayloadSize(int tdmPayloadSize){
		updateIntegerAttr(TDM_PAYLOAD_SIZE, tdmPayloadSize);		
	}
	
	
	public ZInteger getTdmPktReorder(){
		return (ZInteger)attrList.get(TDM_PKT_REORDER);
	}
	
	public void setTdmPktReorder(int tdmPktReorder){
		updateIntegerAttr(TDM_PKT_REORDER, tdmPktReorder);		
	}
	
	public ZInteger getTdmJitterBufferDepth(){
		return (ZInteger)attrList.get(TDM_JITTER_BUFFER_DEPTH);
	}
	
	
	public void setTdmJitterBufferDepth(int tdmJitterBufferDepth){
		updateIntegerAttr(TDM_JITTER_BUFFER_DEPTH, tdmJitterBufferDepth);		
	}
	
	public ZInteger getTdmPdv(){
		return (ZInteger)attrList.get(TDM_PDV);
	}
	
	
	public void setTdmPdv(int tdmPdv){
		updateIntegerAttr(TDM_PDV, tdmPdv);		
	}
	
	public ZInteger getTdmPktReplacePolicy(){
		return (ZInteger)attrList.get( TDM_PKT_REPLACE_POLICY);
	}
	
	public void setTdmPktReplacePolicy(int tdmReplacePolicy){
		updateIntegerAttr(TDM_PKT_REPLACE_POLICY, tdmReplacePolicy);		
	}
	
	public ZInteger getTdmPktFillPattern(){
		return (ZInteger)attrList.get( TDM_PKT_FILL_PATTERN);
	}
	
	public void setTdmPktFillPattern(int tdmPktFillPattern){
		updateIntegerAttr(TDM_PKT_FILL_PATTERN, tdmPktFillPattern);		
	}	
	
	public ZIPAddress getBundleLocalIpAddr(){
		return (ZIPAddress)attrList.get( BUNDLE_LOCAL_IP_ADDR);
	}	
	
	public void setBundleLocalIpAddr(String bundleLocalIpAddr){
		updateIPAddressAttr(BUNDLE_LOCAL_IP_ADDR, bundleLocalIpAddr);		
	}
	
	/**
	 * Cast to ZBitSet to match the only bit-set entry in the type table.
	 */
	public ZBitSet getBundleDs0Bundle(){
		return (ZBitSet)attrList.get( BUNDLE_DS0_BUNDLE);
	}
	
	public void setBundleDs0Bundle(String bundleDs0Bundle){
		updateBitSetAttr(BUNDLE_DS0_BUNDLE, bundleDs0Bundle);		
	}
	
	public ZInteger getBundleTos(){
		return (ZInteger)attrList.get(BUNDLE_TOS);
	}
	
	public void setBundleTos(int bundleTos){
		updateIntegerAttr(BUNDLE_TOS, bundleTos);
	}
	
	public ZInteger getIfIndex(){
		return (ZInteger)attrList.get(IF_INDEX);
	}
	public void setIfIndex(int ifIndex){
		updateIntegerAttr(IF_INDEX, ifIndex);
	}
	
	public ZInteger getBundleIfIndex(){
		return (ZInteger)attrList.get(BUNDLE_IF_INDEX);
	}
	
	public void setBundleIfIndex(int bundleIfIndex){
		updateIntegerAttr( BUNDLE_IF_INDEX, bundleIfIndex);
	}
	
	public ZInteger getBundleIsdnMode(){
		return (ZInteger)attrList.get(BUNDLE_ISDN_MODE);
	}
	
	/**
	 * Reads the current ISDN mode on each call, so the result follows the latest
	 * setBundleIsdnMode: a mode of 2 gives true and a mode of 1 gives false. It dereferences the
	 * attribute object directly, so that attribute must already be present in attrList.
	 */
	public boolean isE1PRI(){
		// any ISDN mode other than 1 counts as E1 PRI
		return (this.getBundleIsdnMode().getCurrentValue() != 1);
	}
	
	public void setBundleIsdnMode(int bundleIsdnMode){
		updateIntegerAttr(BUNDLE_ISDN_MODE, bundleIsdnMode);
	}

	/**
	 * Takes in a Hashtable of attribute/values and sets the attributes of the
	 * entity to the specified values.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();
		// Only the parent call receives the caller's clearAttrList; the table-driven pass on the
		// next line is always given false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // End extractFromAttrList

	/**
	 * Returns a new CSPweStdConfigBL on every call, typed as CSBLOper.
	 */
	protected CSBLOper createBL() {
		return new CSPweStdConfigBL();
	}

	/**
	 * Goes through the copy constructor, so the clone is a CSPweStdConfigData and not a plain
	 * parent instance.
	 */
	public Object clone() {
		return new CSPweStdConfigData(this);
	}
}
