package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.NextIndexPseudoHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
* This class wraps configuration data around the NextIndexPseudoHandle.
*/
public class CSNextIndexPseudoData extends CSEntityData {

	static final long serialVersionUID = 7080100816012189161L;

	/** Total number of attributes in this class. */
	private static final transient int NUM_ATTRIBUTES = 24;

	/** Traffic Descriptor parameter index attribute name. */
	public static final transient String TRAFFIC_DESCR_PARAM_INDEX_NEXT =
			"trafficDescrParamIndexNext";

	/** Traffic Container parameter index attribute name. */
	public static final transient String TRAFFIC_CONTAINER_PARAM_INDEX_NEXT =
		"trafficContainerParamIndexNext";

	/** Next CID attribute name. */
	public static final transient String NEXT_CID =
		"nextCid";

	/** Next SUB ID attribute name. */
	public static final transient String NEXT_SUB_ID =
		"nextSubId";

	/** Next INTERGROUPLINE ID attribute name. */
	public static final transient String NEXT_LINE_GROUP_ID =
		"nextLineGroupId";

	/** IF index attribute name. */
	public static final transient String IF_INDEX_NEXT =
		"ifIndexNext";

	/**
	* The next admin access group index attribute name.
	*/
	public final static transient String NEXT_ADMIN_ACCESS_INDEX =
		"nextAdminAccessIndex";

	/**
	* The next netEndPoint group index attribute represented by 
	* invisible, a dorvovan group index attribute name.
	*/
	public final static transient String NEXT_END_POINT_INDEX =
		"nextEndPointIndex";
		
	/**
	* The next dorvovan group index attribute represented by
	* invisible, a dorvovan group index attribute name.
	*/
	public final static transient String GROUP_INDEX=
		"nextGroupIndex";
		
	/**
	* The next dorvovan subnet index attribute represented by
	* invisible, a dorvovan group index attribute name.
	*/
	public final static transient String SUBNET_INDEX=
		"nextSubnetIndex";
		
	/**
	* The next host index attribute represented by
	* invisible, a dorvovan group index attribute name.
	*/
	public final static transient String HOST_INDEX = 
		"nextHostIndex";

	/**
	* The VC CrossConn index attribute name.
	*/
	public final static transient String VC_CROSSCONN_INDEX =
		"vcCrossConnIndexNext";

	/**
	* The VP CrossConn index attribute name.
	*/
	public final static transient String VP_CROSSCONN_INDEX =
		"vpCrossConnIndexNext";

    /**
     * The next ip filter spec attribute name.
     */
    public static final transient String NEXT_IP_FILTER_SPEC_ATTR =
        "nextIpFilterSpec";

    /**
     * The next card group id attribute name.
     */
    public static final transient String NEXT_CARD_GROUP_ID_ATTR =
        "nextCardGroupId";

    /**
     * The next collection id attribute name.
     */
    public static final transient String NEXT_COLLECTION_ID_ATTR =
        "nextCollectionId";

    /**
     * The PAT bind index attribute name.
     */
    public static final transient String PAT_BIND_NEXT_INDEX_ATTR =
        "patBindNextIndex";

    /**
     * Next ip unnumbered index
     */
    public static final transient String IP_UNNUM_NEXT_INDEX_ATTR =
    	"ipUnnumberedNextIndex";
    
    /**
     * The stored attribute name does not follow the "next" pattern of the constant name. The
     * string value is the key used in attrList, so keep it unchanged.
     */
    public static final transient String NEXT_PING_INDEX = 
    	"dorvovanPingCtlIndex";
    
    public static final transient String NEXT_TRACEROUTE_INDEX = 
    	"dorvovanTraceRouteCtlIndex";
    public static final transient String NEXT_MULTICAST_MAP_INDEX_ATTR =
    	"multicastMapIndexNext";
    
    public static final transient String NEXT_VIDEO_SYSTEM_CONFIG_INDEX_ATTR =
    	"videoSystemConfigIndexNext";
    public static final transient String NEXT_VIDEO_MULTICAST_SOURCE_INDEX_ATTR =
    	"videoMulticastSourceIndexNext";

    /**
     * Next dial plan Id
     */
    public static final transient String NEXT_SIP_DIAL_PLAN_ID_ATTR =
    	"nextSipDialPlanId";

    public static final transient String NEXT_MALICIOUS_CALLER_ID_ATTR = "nextMaliciousCallerId";
    
    /**
     * Bridge config group index value.
     */
    public static transient final String NEXT_BRIDGE_CONFIG_GROUP_INDEX_ATTR = "bridgeConfigGroupIndexNext";

    /** Next ISDN sig get index */
    public static final transient String NEXT_ISDN_SIG_INDEX_ATTR =
    	"isdnSignalingGetIndex";
    
    /** Next RemoteSwUpgrade Index */
    public static final transient String NEXT_REMOTE_SW_UPGRADE_ID_ATTR = "dorvovanRemoteSwUpgradeIndexNext";
    
	/**
	* Hashtable mapping attribute names to attribute field types.
	*/
	private static Hashtable attrTypeHash = null;

	/** Initializes static field(s). */
	static {
		// Runs once when the class loads. It fills the name-to-type table that
		// createAllAttributes, extractFromAttrList, set and get all read.
		if( attrTypeHash == null) {
			// A load factor of 1 means the table rehashes only when its entry count grows past its
			// current capacity.
			attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1);
			// Every entry maps to the type name "ZInteger", so every index attribute is created
			// and extracted as a ZInteger. A new index constant must be added here, or set() and
			// get() will ignore it and the std helpers will not create or extract it.
			attrTypeHash.put( TRAFFIC_DESCR_PARAM_INDEX_NEXT, "ZInteger");
			attrTypeHash.put( TRAFFIC_CONTAINER_PARAM_INDEX_NEXT, "ZInteger");
			attrTypeHash.put( NEXT_CID, "ZInteger");
			attrTypeHash.put( NEXT_SUB_ID, "ZInteger");
			attrTypeHash.put( NEXT_LINE_GROUP_ID, "ZInteger");
			attrTypeHash.put( IF_INDEX_NEXT, "ZInteger");
			attrTypeHash.put( NEXT_ADMIN_ACCESS_INDEX,"ZInteger");
			attrTypeHash.put( NEXT_END_POINT_INDEX,	"ZInteger");
			attrTypeHash.put( GROUP_INDEX, "ZInteger");
			attrTypeHash.put( SUBNET_INDEX,	"ZInteger");
			attrTypeHash.put( HOST_INDEX, "ZInteger");
			attrTypeHash.put( VC_CROSSCONN_INDEX, "ZInteger");
			attrTypeHash.put( VP_CROSSCONN_INDEX, "ZInteger");
            attrTypeHash.put( NEXT_IP_FILTER_SPEC_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_CARD_GROUP_ID_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_COLLECTION_ID_ATTR, "ZInteger");
            attrTypeHash.put( PAT_BIND_NEXT_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( IP_UNNUM_NEXT_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_PING_INDEX, "ZInteger");
            attrTypeHash.put( NEXT_TRACEROUTE_INDEX, "ZInteger");
            attrTypeHash.put( NEXT_MULTICAST_MAP_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_VIDEO_SYSTEM_CONFIG_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_VIDEO_MULTICAST_SOURCE_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_SIP_DIAL_PLAN_ID_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_MALICIOUS_CALLER_ID_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_BRIDGE_CONFIG_GROUP_INDEX_ATTR, "ZInteger");
            attrTypeHash.put(NEXT_ISDN_SIG_INDEX_ATTR, "ZInteger");
            attrTypeHash.put( NEXT_REMOTE_SW_UPGRADE_ID_ATTR, "ZInteger");
		}
	}


	/**
	* Constructor that creates wrapper object for a new CSNextIndexPseudoData
	* entity.
	*/
	public CSNextIndexPseudoData() {
		// A fresh handle makes this a wrapper for a new entity. NUM_ATTRIBUTES is passed up so the
		// base class can size its storage.
		super( new NextIndexPseudoHandle(), NUM_ATTRIBUTES);
	}


	/**
	* Constructor that creates a wrapper for a CSNextIndexPseudoData entity
	* with the given handle.
	*
	* @param handle handle for the next index pseudo data
	*/
	public CSNextIndexPseudoData( NextIndexPseudoHandle handle) {
		// The given handle identifies an existing entity, and the same attribute count is used as
		// for a new one.
		super( handle, NUM_ATTRIBUTES);
	}


	/**
	* Constructor that creates a copy of the given data object.
	* @param nextIndexPseudoData  data to initialize the instance attributes.
	*/
	public CSNextIndexPseudoData( CSNextIndexPseudoData nextIndexPseudoData) {
		// Copying is done entirely by the base class, because this class keeps no instance fields
		// of its own.
		super( nextIndexPseudoData);
	}


	/**
	* Method that calls base class' init() method.
	*/
	protected void init() {
		super.init();
	}


	/**
	* Method that creates ZAttributes for all the fields in the
	* CSNextIndexPseudoData that contribute towards its configuration.
	*/
	public void createAllAttributes() {
		// The static block has already set the table by the time an instance exists, so init()
		// normally does not run here.
		if ( attrTypeHash == null) {
			init();
		}
		// Base class attributes are created before this class's index attributes, so any base
		// attribute is already in attrList when they are added.
		super.createAllAttributes();

		// Create data attributes in this class
		stdCreateAllAttributes( attrTypeHash);
	}


	/**
	* Method that extracts values from the given attribute list into
	* the instance variables of this CSNextIndexPseudoData.
	*/
	public void extractFromAttrList( Hashtable valueHash,
		boolean create) {
		if ( attrTypeHash == null) {
			init();
		}

		// The base class extracts its own attributes first, honouring the caller's create flag.
		// This class's index attributes are then always extracted with false.
		super.extractFromAttrList( valueHash, create);
		stdExtractFromAttrList( valueHash, attrTypeHash, false);
	}


	/**
	 * Returns the attribute object held in attrList, not a copy of its value.
	 */
	public ZInteger getBridgeConfigGroupIndexNext() {
        return (ZInteger) attrList.get(NEXT_BRIDGE_CONFIG_GROUP_INDEX_ATTR);
    }
    
	/** The next traffic descriptor param index **/
	public ZInteger getTrafficDescrParamIndexNext() {
		return (ZInteger)
			attrList.get( TRAFFIC_DESCR_PARAM_INDEX_NEXT);
	}


	/** The next traffic container param index **/
	public ZInteger getTrafficContainerParamIndexNext() {
		return (ZInteger)
			attrList.get( TRAFFIC_CONTAINER_PARAM_INDEX_NEXT);
	}


	/** The next CID param index **/
	public ZInteger getNextCid() {
		return (ZInteger)
			attrList.get( NEXT_CID);
	}

	/** The next SUB ID param index **/
	public ZInteger getNextSubId() {
		return (ZInteger)
			attrList.get( NEXT_SUB_ID);
	}

	/** The next LINE IDparam index **/
	public ZInteger getNextLineGroupId() {
		return (ZInteger)
			attrList.get( NEXT_LINE_GROUP_ID);
	}

	/** The next CARD ID param index **/
	public ZInteger getNextCardGroupId(){
	    return (ZInteger)
	    	attrList.get(NEXT_CARD_GROUP_ID_ATTR);
	}

	/** The next IF INDEX **/
	public ZInteger getIfIndexNext() {
		return (ZInteger)
			attrList.get( IF_INDEX_NEXT);
	}

	/**
	* Gets the next admin access group index.
	*
	* @return	next admin access group index.
	*/
	public ZInteger getNextAdminAccessIndex() {
		return (ZInteger)
			attrList.get( NEXT_ADMIN_ACCESS_INDEX);
	}


	/**
	* Gets the next netEndPoint group index,
	* represented by invisible, is a dorvovan group index.
	*
	* @return	the netEndPoint group index.
	*/
	public ZInteger getNextEndPointIndex() {
		return (ZInteger)
			attrList.get( NEXT_END_POINT_INDEX);
	}


	/**
	* Gets the next dorvovan group index,
	* represented by invisible, is a dorvovan group index.
	*
	* @return	the dorvovan group index.
	*/
	public ZInteger getGroupIndex() {
		return (ZInteger)
			attrList.get( GROUP_INDEX);
	}


	/**
	* Gets the next dorvovan subnet index, represented by invisible, 
	* is a dorvovan group index.
	*
	* @return	the dorvovan group index.
	*/
	public ZInteger getSubnetIndex() {
		return (ZInteger)
			attrList.get( SUBNET_INDEX);
	}


	/**
	* Gets the next host index, represented by invisible, is a dorvovan group index.
	*
	* @return	the dorvovan group index.
	*/
	public ZInteger getHostIndex() {
		return (ZInteger)
			attrList.get( HOST_INDEX);
	}


	/**
	* Gets the vc cross connect index.
	*
	* @return	the vc cross connect index.
	*/
	public ZInteger getVcCrossConnIndex() {
		return (ZInteger)
			attrList.get( VC_CROSSCONN_INDEX);
	}


	/**
	* Gets the vp cross connect index.
	*
	* @return	the vp cross connect index.
	*/
	public ZInteger getVpCrossConnIndex() {
		return (ZInteger)
			attrList.get( VP_CROSSCONN_INDEX);
	}

	/**
     * Get the next ip filter object spec index.
     *
     * @return ip filter spec next
     */
	public ZInteger getNextIpFilterSpec(){
		return (ZInteger)attrList.get(NEXT_IP_FILTER_SPEC_ATTR);
	}

	public ZInteger getCollectionId(){
	    return (ZInteger) attrList.get(NEXT_COLLECTION_ID_ATTR);
	}

	public ZInteger getPatBindNextIndex(){
		return (ZInteger)attrList.get(PAT_BIND_NEXT_INDEX_ATTR);
	}

	public ZInteger getIpUnnumberedNextIndex(){
		return (ZInteger)attrList.get(IP_UNNUM_NEXT_INDEX_ATTR);
	}
	
	public ZInteger getNextPingIndex(){
		return (ZInteger)
			attrList.get( NEXT_PING_INDEX);
	}
	
	public ZInteger getNextTraceRouteIndex(){
		return (ZInteger)
			attrList.get( NEXT_TRACEROUTE_INDEX);
	}
	
	public ZInteger getNextMulticastMapIndex(){
		return (ZInteger)
			attrList.get( NEXT_MULTICAST_MAP_INDEX_ATTR);
	}
	
	public ZInteger getNextVideoSystemConfigIndex(){
		return (ZInteger)
			attrList.get( NEXT_VIDEO_SYSTEM_CONFIG_INDEX_ATTR);
	}
	
	public ZInteger getNextVideoMulticastSourceIndex(){
		return (ZInteger)
			attrList.get( NEXT_VIDEO_MULTICAST_SOURCE_INDEX_ATTR);
	}

	public ZInteger getNextMaliciousCallerId() {
        return (ZInteger)
            attrList.get(NEXT_MALICIOUS_CALLER_ID_ATTR);
    } 
	
	public ZInteger getNextSipDialPlanId() {
        return (ZInteger)
            attrList.get( NEXT_SIP_DIAL_PLAN_ID_ATTR );
    } 

	public ZInteger getNextIsdnSigIndex() {
		return (ZInteger)
			attrList.get(NEXT_ISDN_SIG_INDEX_ATTR);
	}
	
	/** set the next BridgeConfigGroup index **/
	public void setBridgeConfigGroupIndexNext( int nextIndex) {
		// updateIntegerAttr stores the int under the attribute name. Every setter below follows
		// the same pattern with its own constant.
		this.updateIntegerAttr(NEXT_BRIDGE_CONFIG_GROUP_INDEX_ATTR, nextIndex);
	}

	/** set the next traffic descriptor param index **/
	public void setTrafficDescrParamIndexNext( int nextIndex) {
		this.updateIntegerAttr( TRAFFIC_DESCR_PARAM_INDEX_NEXT, nextIndex);
	}


	/** set the next traffic container param index **/
	public void setTrafficContainerParamIndexNext( int nextIndex) {
		this.updateIntegerAttr( TRAFFIC_CONTAINER_PARAM_INDEX_NEXT, nextIndex);
	}


	/** set the next CID param index **/
	public void setNextCid( int nextIndex) {
		this.updateIntegerAttr( NEXT_CID, nextIndex);
	}

	/** set the next SUBID param index **/
	public void setNextSubId( int nextIndex) {
		this.updateIntegerAttr( NEXT_SUB_ID, nextIndex);
	}

	/** set the next LINE ID param index **/
	public void setNextLineGroupId( int nextIndex) {
		this.updateIntegerAttr( NEXT_LINE_GROUP_ID, nextIndex);
	}

	/** set the next CARD ID param index **/
	public void setNextCardGroupId( int nextIndex) {
		this.updateIntegerAttr( NEXT_CARD_GROUP_ID_ATTR, nextIndex);
	}

	/** set the next IF index **/
	public void setIfIndexNext( int nextIndex) {
		this.updateIntegerAttr( IF_INDEX_NEXT, nextIndex);
	}


	/**
	* Sets the next admin access group index.
	* @param nextIndex the next admin access group index.
	*/
	public void setNextAdminAccessIndex( int nextIndex) {
		this.updateIntegerAttr( NEXT_ADMIN_ACCESS_INDEX, nextIndex);
	}


	/**
	* Sets the next netEndPoint group index,
	* represented by invisible, is a dorvovan group index.
	*
	* @param nextIndex 	the next netEndPoint group index.
	*/
	public void setNextEndPointIndex( int nextIndex) {
		this.updateIntegerAttr( NEXT_END_POINT_INDEX, nextIndex);
	}


	/**
	* Sets the next dorvovan group index,
	* represented by invisible, is a dorvovan group index.
	*
	* @param nextIndex 	the next dorvovan group index.
	*/
	public void setGroupIndex( int nextIndex) {
		this.updateIntegerAttr( GROUP_INDEX, nextIndex);
	}


	/**
	* Sets the next dorvovan subnet index, represented by invisible,
	* is a dorvovan group index.
	*
	* @param nextIndex 	the next dorvovan subnet index.
	*/
	public void setSubnetIndex( int nextIndex) {
		this.updateIntegerAttr( SUBNET_INDEX, nextIndex);
	}


	/**
	* Sets the next host index, represented by invisible, is a
	* dorvovan group index.
	*
	* @param nextIndex 	the next host index.
	*/
	public void setHostIndex( int nextIndex) {
		this.updateIntegerAttr( HOST_INDEX, nextIndex);
	}


	/**
	* Sets the vc cross connect index.
	*
	* @param nextIndex		the vc cross connect index.
	*/
	public void setVcCrossConnIndex( int nextIndex) {
		this.updateIntegerAttr( VC_CROSSCONN_INDEX, nextIndex);
	}


	/**
	* Sets the next vp cross connect index.
	*
	* @param nextIndex		the vp cross connect index.
	*/
	public void setVpCrossConnIndex( int nextIndex) {
		this.updateIntegerAttr( VP_CROSSCONN_INDEX, nextIndex);
	}

	/**
	* Sets the next ip filter object spec index.
	*
	* @param nextIpFilterSpec the next ip filter object spec index .
	*/
	public void setNextIpFilterSpec(int nextIpFilterSpec){
		this.updateIntegerAttr( NEXT_IP_FILTER_SPEC_ATTR, nextIpFilterSpec);
	}

	public void setCollectionId(int id){
	    this.updateIntegerAttr(NEXT_COLLECTION_ID_ATTR, id);
	}

	public void setPatBindNextIndex(int nextIndex){
		this.updateIntegerAttr(PAT_BIND_NEXT_INDEX_ATTR, nextIndex);
	}

	public void setIpUnnumberedNextIndex(int nextIndex){
		this.updateIntegerAttr(IP_UNNUM_NEXT_INDEX_ATTR, nextIndex);
	}
	
	public void setNextPingIndex(int nextIndex){		
		this.updateIntegerAttr( NEXT_PING_INDEX, nextIndex);
	}
	
	public void setNextTraceRouteIndex(int nextIndex){		
		this.updateIntegerAttr( NEXT_TRACEROUTE_INDEX, nextIndex);
	}
	
	public void setNextMulticastMapIndex(int nextIndex){
		this.updateIntegerAttr(NEXT_MULTICAST_MAP_INDEX_ATTR, nextIndex);
	}

	public void setNextVideoSystemConfigIndex(int nextIndex){
		this.updateIntegerAttr(NEXT_VIDEO_SYSTEM_CONFIG_INDEX_ATTR, nextIndex);
	}
	
	public void setNextVideoMulticastSourceIndex(int nextIndex){
		this.updateIntegerAttr(NEXT_VIDEO_MULTICAST_SOURCE_INDEX_ATTR, nextIndex);
	}

	public void setNextMaliciousCallerId( int nextIndex ) {
        this.updateIntegerAttr( NEXT_MALICIOUS_CALLER_ID_ATTR, nextIndex );
    }
	
	public void setNextSipDialPlanId( int nextIndex ) {
        this.updateIntegerAttr( NEXT_SIP_DIAL_PLAN_ID_ATTR, nextIndex );
    }

	public void setNextIsdnSigIndex(int nextIndex){
		this.updateIntegerAttr(NEXT_ISDN_SIG_INDEX_ATTR, nextIndex);
	}

 


	/**
	* Sets index attribute for the given attribute name.  Checks to see if attributeName is in
	* attrTypeHash first.
	* @param attributeName is the name of the attribute
	* @param index is the new index value to set
	*/
	public void set(String attributeName, int index) {
		// Names that are not in attrTypeHash are ignored without any error, so a typo in
		// attributeName changes nothing.
		if(attrTypeHash.containsKey(attributeName)) {
			updateIntegerAttr(attributeName, index);
		}
	}
	
	
	/**
	* Gets index attribute for the given attribute name.  Checks to see if attributeName is in
	* attrTypeHash first.
	* @param attributeName is the name of the attribute
	* @return the index if found, -1 if not found. 
	*/
	public int get(String attributeName) {
		// -1 is what callers receive for any name not in attrTypeHash. It cannot be told apart
		// from a stored index that is really -1.
		int retValue = -1;
		if(attrTypeHash.containsKey(attributeName)) {
			ZInteger index;
			// For a known name, the attribute is read from attrList and cast to ZInteger, which
			// matches the type recorded in attrTypeHash.
			index = (ZInteger) attrList.get(attributeName);
			retValue = index.getCurrentValue();
		} 
		return retValue;
	}

	/**
	* Method that creates and returns the business layer object
	* associated with this data object. This data object has no
	* corresponding business object.
	*/
	protected CSBLOper createBL() {
		// No business layer object exists for this data, so callers of createBL() always get null
		// here.
		return null;
	}


	/**
	* Method to clone this object.
	*/
	public Object clone() {
		// The clone goes through the copy constructor, so the copy starts from this object's state
		// as copied by the base class.
		return new CSNextIndexPseudoData( this);
	}
}
