/*
 * Holds the CES settings of one port as sixteen typed attributes in the inherited attrList. These
 * cover ATM indexes, service options, a DS0 bundle kept as a ZBitSet, IP endpoints and ports, and
 * a line group id and key. Alongside them it carries plain fields that the attribute handling does
 * not touch: trunk and line port lists, upstream and downstream PVC data, two traffic-descriptor
 * numbers with a template setting, and a CES-over-IP flag. The separate methods split groups of
 * attributes into new objects on this object's handle. Moved attributes are removed from this
 * object, so a second call for the same group finds them gone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCesConfigBL;

import java.util.BitSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: CSCesConfigData</p>
 * <p>Description: The CESConfigData holds the CES attributes of a port
 * together with its trunk and line port lists and upstream and
 * downstream PVCs.</p>
 */
public class CSCesConfigData extends CSInterfaceData 
{
    public CSCesConfigData()
    {
        super(new CesConfigHandle(), NUM_ATTRIBUTES);
    }

    public CSCesConfigData(CesConfigHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
        
    public CSCesConfigData(CSCesConfigData data)
    {
        super(data);
    }
    
    protected void init()
    {
       	super.init();
    }
    
    /*-------------------------------------------------*/
    /*
     * Following are attribute get methods
     */
    /*-------------------------------------------------*/
    public ZInteger getAtmIndex()
    {
        // Getters return the stored attribute objects, cast to the type registered for each name
        // in attrTypeHash, so a type change there must be matched here.
        return (ZInteger)attrList.get(ATM_INDEX_ATTR);
    }

    public ZInteger getVpi()
    {
        return (ZInteger)attrList.get(VPI_ATTR);
    }

    public ZInteger getVci()
    {
        return (ZInteger)attrList.get(VCI_ATTR);
    }

    public ZInteger getService()
    {
        return (ZInteger)attrList.get(SERVICE_ATTR);
    } 

    public ZInteger getCas()
    {
        return (ZInteger)attrList.get(CAS_ATTR);
    }
    
    public ZInteger getPartialFill()
    {
        return (ZInteger)attrList.get(PARTIAL_FILL_ATTR);
    }
    
    public ZInteger getBufMaxSize()
    {
        return (ZInteger)attrList.get(BUF_MAX_SIZE_ATTR);
    } 

    public ZInteger getCellLossIntegrationPeriod()
    {
        return (ZInteger)attrList.get(CELL_LOSS_INTEG_PERIOD_ATTR);
    }
    
    public ZInteger getConnType()
    {
        return (ZInteger)attrList.get(CONN_TYPE_ATTR);
    }

    public ZBitSet getDs0Bundle()
    {
        return (ZBitSet)attrList.get(DS0_BUNDLE_ATTR);
    }

    /**
     * Requires the ds0Bundle attribute to be present. Collects the indexes of set bits in
     * ascending order and hands them to StringRangeParser.createRange; with bits 1, 2, 3 and 8
     * set, the list passed on is 1, 2, 3, 8.
     */
    public String getDs0BundleAsRange()
    {
    	ZBitSet bs = (ZBitSet) attrList.get(DS0_BUNDLE_ATTR);
    	BitSet bits  = bs.getCurrentValue();
    	Vector bitVector = new Vector();
    	// BitSet.size() counts allocated bits, which is at least one past the highest set bit, so
    	// no set bit is missed.
    	for (int i = 0; i<bits.size(); i++)
    	{
    		if (bits.get(i))
    		{
    			bitVector.add(new Integer(i));
    		}
    	}
    	return StringRangeParser.createRange(bitVector);
    }

    public ZIPAddress getSrcIp()
    {
        return (ZIPAddress)attrList.get(SRC_IP_ATTR);
    }

    public ZIPAddress getDstIp()
    {
        return (ZIPAddress)attrList.get(DST_IP_ATTR);
    }

    public ZInteger getSrcPort()
    {
        return (ZInteger)attrList.get(SRC_PORT_ATTR);
    }

    public ZInteger getDstPort()
    {
        return (ZInteger)attrList.get(DST_PORT_ATTR);
    }
    
    public ZInteger getLineGroupId()
    {
        return (ZInteger)attrList.get(LINEGROUPID_ATTR);
    }
    
    public ZLong getLineGroupKey()
    {
        return (ZLong)attrList.get(LINEGROUP_KEY_ATTR);
    }
    
    /*-------------------------------------------------*/
    /*
     * Following are attribute set methods
     */
    /*-------------------------------------------------*/
    public void setAtmIndex(int atmIndex)
    {
        updateIntegerAttr(ATM_INDEX_ATTR, atmIndex);
    }

    public void setVpi(int vpi)
    {
        updateIntegerAttr(VPI_ATTR, vpi);
    }

    public void setVci(int vci)
    {
        updateIntegerAttr(VCI_ATTR, vci);
    }

    public void setService(int service)
    {
        updateIntegerAttr(SERVICE_ATTR, service);
    } 

    public void setCas(int cas)
    {
        updateIntegerAttr(CAS_ATTR, cas);
    }
    
    public void setPartialFill(int partialFill)
    {
        updateIntegerAttr(PARTIAL_FILL_ATTR, partialFill);
    }
    
    public void setBufMaxSize(int bufMaxSize)
    {
        updateIntegerAttr(BUF_MAX_SIZE_ATTR, bufMaxSize);
    } 

    public void setCellLossIntegrationPeriod(int period)
    {
        updateIntegerAttr(CELL_LOSS_INTEG_PERIOD_ATTR, period);
    }
    
    public void setConnType(int connType)
    {
        updateIntegerAttr(CONN_TYPE_ATTR, connType);
    }
    
    /**
     * Passes the string unchanged to the String form of updateBitSetAttr; no range parsing happens
     * here, unlike in setDs0BundleWithRange.
     */
    public void setDs0BundleAsRange(String ds0BundleBinaryStr)
    {
        updateBitSetAttr(DS0_BUNDLE_ATTR, ds0BundleBinaryStr);
    }
    
    public void setDs0BundleWithRange(String ds0BundleRange)
    {
        // parseRange returns Integer values, and each one sets the bit at that index, so values 0,
        // 5 and 6 set bits 0, 5 and 6. The BitSet starts with room for 32 bits and grows for
        // larger values, while a negative value makes BitSet.set throw.
        Vector bits = StringRangeParser.parseRange(ds0BundleRange);
        BitSet bs = new BitSet(32);
        for (int i = 0; i<bits.size(); i++)
        {
            bs.set(((Integer)bits.get(i)).intValue());
        }
        updateBitSetAttr(DS0_BUNDLE_ATTR, bs);
    }
   
    public void setSrcIp(String ipAddr)
    {
        updateIPAddressAttr(SRC_IP_ATTR, ipAddr);
    }
    
    public void setDstIp(String ipAddr)
    {
        updateIPAddressAttr(DST_IP_ATTR, ipAddr);
    }

    public void setSrcPort(int port)
    {
        updateIntegerAttr(SRC_PORT_ATTR, port);
    }

    public void setDstPort(int port)
    {
        updateIntegerAttr(DST_PORT_ATTR, port);
    }
    
    public void setLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }
    
    public void setLineGroupKey(long lineGoupKey)
    {
        updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
    }
    
    public void createAllAttributes()
    {
        if(attrTypeHash == null) {
            init();
        }
        
        super.createAllAttributes();
        // Parent attributes come first, then the sixteen in attrTypeHash.
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash==null) {
            init();
        }
        
        super.extractFromAttrList(valueHash, clearAttrList);
        // The caller's clearAttrList reaches only the parent; this class's pass always uses false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);    
    }
    
    public CSCesConfigData separateIfCreateData()
    {
        // Builds an object on the same handle that holds only ifType, ifTypeExtension and ifIndex.
        // The first two are removed from this object, while ifIndex is shared by reference and
        // stays here too. Each of them must be present, since getAttrName is called without a null
        // check.
        CSCesConfigData data = new CSCesConfigData((CesConfigHandle)handle);
        Hashtable ht = new Hashtable(5, (float)1.0);
        ZAnyType zattr = (ZAnyType)attrList.remove("ifType");
        ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.remove("ifTypeExtension");
        ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.get("ifIndex");
        ht.put(zattr.getAttrName(), zattr);
        data.extractFromAttrList(ht);
        // Only this create split sets alias and row status on the new object, and it does so after
        // loading the attributes.
        data.setIfXTypeAlias(82);
        data.setIfXRowStatus(4);
        return data;
    }
    
    public CSCesConfigData separateIfAdminData()
    {
        // Moves ifAdminStatus into a new object on the same handle and shares ifIndex with it;
        // this object keeps ifIndex but loses ifAdminStatus.
        CSCesConfigData data = new CSCesConfigData((CesConfigHandle)handle);
        Hashtable ht = new Hashtable(3, (float)1.0);
        ZAnyType zattr = (ZAnyType)attrList.remove("ifAdminStatus");
        ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.get("ifIndex");
        ht.put(zattr.getAttrName(), zattr);
        data.extractFromAttrList(ht);
        return data;
    }

    public CSCesConfigData separateIfNameData()
    {
        // Same split for name: it is removed here and carried, with the shared ifIndex, in the new
        // object.
        CSCesConfigData data = new CSCesConfigData((CesConfigHandle)handle);
        Hashtable ht = new Hashtable(3, (float)1.0);
        ZAnyType zattr = (ZAnyType)attrList.remove("name");
        ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.get("ifIndex");
        ht.put(zattr.getAttrName(), zattr);
        data.extractFromAttrList(ht);
        return data;
    }

    public CSCesConfigData separateExtData()
    {
        CSCesConfigData data = new CSCesConfigData((CesConfigHandle)handle);
        Hashtable ht = new Hashtable(6, (float)1.0);
        ZAnyType zattr = (ZAnyType)attrList.remove(DS0_BUNDLE_ATTR);
        ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.remove(SRC_IP_ATTR);
        // The null test must come first so that equals is never called on a null string.
        if(zattr.getCurrentValueAsString() != null && !zattr.getCurrentValueAsString().equals("0.0.0.0"))
           ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.remove(DST_IP_ATTR);
        if(zattr.getCurrentValueAsString() != null && !zattr.getCurrentValueAsString().equals("0.0.0.0"))
             ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.remove(SRC_PORT_ATTR);
        if(zattr.getCurrentValueAsString()!= null && !zattr.getCurrentValueAsString().equals("0"))
           ht.put(zattr.getAttrName(), zattr);
        zattr = (ZAnyType)attrList.remove(DST_PORT_ATTR);
        if(zattr.getCurrentValueAsString() != null && !zattr.getCurrentValueAsString().equals("0"))
            ht.put(zattr.getAttrName(), zattr);

        // ifIndex is shared rather than removed, so this object still holds it after the split.
        zattr = (ZAnyType)attrList.get("ifIndex");
        ht.put(zattr.getAttrName(), zattr);
        data.extractFromAttrList(ht);
        return data;
    }    

    protected CSBLOper createBL()
    {
        // Returns a new CSCesConfigBL on each call.
        return new CSCesConfigBL();
    }

    public Object clone()
    {
        // The copy constructor only calls super(data), so the clone's plain fields below start at
        // null, 0 and false rather than at this object's values.
        return new CSCesConfigData(this);
    }

    public int getUseTdTmpl() {
    	return useTdTmpl;
    }

    public int getTXTD() {
    	return tx_td;
    }

    public int getRXTD() {
    	return rx_td;
    }

    public Vector getTrunkPortList() {
    	// Returns the stored Vector itself, so changes made by the caller show in this object; the
    	// setters likewise keep the caller's reference.
    	return trunkPortList;
    }
    
    public Vector getLinePortList() {
    	return linePortList;
    }
    
    public CSVclAtmEndPointData getUpstreamPvc() {
    	return uppvc;
    }
    
    public CSVclAtmEndPointData getDownstreamPvc() {
    	return downpvc;
    }

    public boolean isCesIp() {
    	return cesIp;
    }

    public void setUseTdTmpl(int use) {
    	useTdTmpl = use;
    }
    
    public void setTXTD(int txtd) {
    	tx_td = txtd;
    }
    
    public void setRXTD(int rxtd) {
    	rx_td = rxtd;
    }   

    public void setTrunkPortList(Vector list) {
    	trunkPortList = list;
    }
    
    public void setLinePortList(Vector list) {
    	linePortList = list;
    }
    
    public void setUpstreamPvc(CSVclAtmEndPointData data) {
    	uppvc = data;
    }
    
    public void setDownstreamPvc(CSVclAtmEndPointData data) {
    	downpvc = data;
    }

    public void setCesIp(boolean data) {
    	cesIp = data;
    }
	
	/**
	 * These fields sit outside attrList, so createAllAttributes, extractFromAttrList and the
	 * separate methods neither create nor carry them.
	 */
	private Vector trunkPortList = null;
    private Vector linePortList = null;
    private int useTdTmpl, tx_td, rx_td;
    private CSVclAtmEndPointData uppvc, downpvc;
    private boolean cesIp = false;
	
    /** Serialization runtime ID. 
     * 
     */  
    static final long serialVersionUID = 1220758422015846998L;

    /** Total number of attributes in this */
    public static final transient int NUM_ATTRIBUTES = 16;
 
    public static final transient String ATM_INDEX_ATTR = "atmIndex";
    public static final transient String VPI_ATTR = "vpi";
    public static final transient String VCI_ATTR = "vci";
    public static final transient String SERVICE_ATTR = "service";
    public static final transient String CAS_ATTR = "cas";
    public static final transient String PARTIAL_FILL_ATTR = "partialFill";
    public static final transient String BUF_MAX_SIZE_ATTR = "bufMaxSize";
    public static final transient String CELL_LOSS_INTEG_PERIOD_ATTR = "cellLossIntegrationPeriod";
    public static final transient String CONN_TYPE_ATTR = "connType";
    public static final transient String DS0_BUNDLE_ATTR = "ds0Bundle";
    public static final transient String SRC_IP_ATTR = "srcIpAddr";
    public static final transient String DST_IP_ATTR = "dstIpAddr";
    public static final transient String SRC_PORT_ATTR = "srcPort";
    public static final transient String DST_PORT_ATTR = "dstPort";
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";
    public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
    
    private static Hashtable attrTypeHash = null;

    static {
        // Sixteen entries, one per constant above, matching NUM_ATTRIBUTES: ds0Bundle is ZBitSet,
        // both addresses are ZIPAddress, lineGroupKey is ZLong and the rest are ZInteger.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        attrTypeHash.put(ATM_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(SERVICE_ATTR, "ZInteger");
        attrTypeHash.put(CAS_ATTR, "ZInteger");
        attrTypeHash.put(PARTIAL_FILL_ATTR, "ZInteger");
        attrTypeHash.put(BUF_MAX_SIZE_ATTR, "ZInteger");
        attrTypeHash.put(CELL_LOSS_INTEG_PERIOD_ATTR, "ZInteger");
        attrTypeHash.put(CONN_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(DS0_BUNDLE_ATTR, "ZBitSet");
        attrTypeHash.put(SRC_IP_ATTR, "ZIPAddress");
        attrTypeHash.put(DST_IP_ATTR, "ZIPAddress");
        attrTypeHash.put(SRC_PORT_ATTR, "ZInteger");
        attrTypeHash.put(DST_PORT_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");
    } 
}
