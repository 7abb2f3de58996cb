/*
 * Holds a voice gateway entity as eight typed attributes. Slot, TD index, interface index, line
 * group id, VPI and VCI are integers, and the gateway and unnumbered addresses are IP addresses. A
 * static name-to-type table drives attribute creation and extraction through the inherited std
 * helpers, after the superclass handles its own attributes. Setters go through the inherited
 * update helpers and getters cast attrList entries back to their type. The parent of the entity
 * handle is exposed as the gateway's device handle.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceGatewayHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoiceGatewayBL;

import java.util.Hashtable;

public class CSVoiceGatewayData extends CSEntityData
{

    /**
     * Must equal the number of entries put into attrTypeHash, and is passed to the superclass as
     * the attribute count.
     */
    public final static transient int NUM_ATTRIBUTES = 8;
    
    public final static transient String VG_SLOT_ATTR = "vgSlot";
    public final static transient String TD_INDEX_ATTR = "tdIndex";
    public final static transient String VG_ADDRESS_ATTR = "vgAddress";
    public final static transient String UNNUMBERED_IP_ATTR = "unnumberedIp";
    public final static transient String IF_INDEX_ATTR = "ifIndex";
    public final static transient String LINE_GROUP_ID_ATTR = "lineGroupId";
    public final static transient String VPI_ATTR = "vpi";
    public final static transient String VCI_ATTR = "vci";
    
    /**
     * Shared name-to-type table used by createAllAttributes and extractFromAttrList.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
       // Capacity equals the eight entries with load factor 1.0, so all of them fit without a
       // rehash.
       attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

       attrTypeHash.put(VG_SLOT_ATTR,"ZInteger");
       attrTypeHash.put(TD_INDEX_ATTR, "ZInteger");
       attrTypeHash.put(VG_ADDRESS_ATTR, "ZIPAddress");
       attrTypeHash.put(UNNUMBERED_IP_ATTR, "ZIPAddress");
       attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
       attrTypeHash.put(LINE_GROUP_ID_ATTR, "ZInteger");
       attrTypeHash.put(VPI_ATTR, "ZInteger");
       attrTypeHash.put(VCI_ATTR, "ZInteger");
    }

    
    public CSVoiceGatewayData()
    {
       super(new VoiceGatewayHandle(), NUM_ATTRIBUTES);
    }

    public CSVoiceGatewayData(VoiceGatewayHandle handle)
    {
       super(handle, NUM_ATTRIBUTES);
    }
    
    public CSVoiceGatewayData(CSVoiceGatewayData data)
    {
        super(data);
    }
   
    protected void init()
    {
       super.init();
    }
    
    public void setVGSlot(int slot) {
        updateIntegerAttr(VG_SLOT_ATTR, slot);
    }
    
    public ZInteger getVGSlot() {
        return (ZInteger) attrList.get(VG_SLOT_ATTR);
    }
    
    public void setTDIndex(int tdIndex) {
        updateIntegerAttr(TD_INDEX_ATTR, tdIndex);
    }
    
    public ZInteger getTDIndex() {
        return (ZInteger)attrList.get(TD_INDEX_ATTR);
    }
    
    /**
     * The address arrives as a string and is handed to the inherited IP address helper, as are the
     * unnumbered IP setter's values.
     */
    public void setVGAddress(String address) {
        updateIPAddressAttr(VG_ADDRESS_ATTR, address);
    }
    
    public ZIPAddress getVGAddress() {
        return (ZIPAddress)attrList.get(VG_ADDRESS_ATTR);
    }
    
    public void setUnnumberedIp(String address) {
        updateIPAddressAttr(UNNUMBERED_IP_ATTR, address);
    }
    
    public ZIPAddress getUnnumberedIp() {
        return (ZIPAddress)attrList.get(UNNUMBERED_IP_ATTR);
    }

    public void setIfIndex(int ifIndex) {
        updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
    }
    
    public ZInteger getIfIndex() {
        return (ZInteger)attrList.get(IF_INDEX_ATTR);
    }
    
    public void setLineGroupId(int lineGroupId) {
        updateIntegerAttr(LINE_GROUP_ID_ATTR, lineGroupId);
    }
    
    public ZInteger getLineGroupId() {
        return (ZInteger)attrList.get(LINE_GROUP_ID_ATTR);
    }
    
    public void setVpi(int vpi) {
        updateIntegerAttr(VPI_ATTR, vpi);
    }
    
    public ZInteger getVpi() {
        return (ZInteger)attrList.get(VPI_ATTR);
    }
    
    public void setVci(int vci) {
        updateIntegerAttr(VCI_ATTR, vci);
    }
    
    public ZInteger getVci() {
        return (ZInteger)attrList.get(VCI_ATTR);
    }
    
    public void createAllAttributes()
    {
	   if (attrTypeHash == null)
	   {
	      init();  
	   }

       // Superclass attributes are created first, then the eight in attrTypeHash.
       super.createAllAttributes();

       stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
       if (attrTypeHash == null)
       {
          init();  
       }

       super.extractFromAttrList(valueHash, clearAttrList);

       // Only the superclass sees clearAttrList; this class's attributes are always extracted with
       // false.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL()
    {
       return new CSVoiceGatewayBL();
    }
    
    /**
     * Copies through the copy constructor, so the result is a CSVoiceGatewayData.
     */
    public Object clone() {
        return new CSVoiceGatewayData(this);
    }
    
    /**
     * The entity handle's parent must be a DeviceHandle, otherwise the cast throws
     * ClassCastException.
     */
    public DeviceHandle getDeviceHandle() {
        return (DeviceHandle)getEntityHandle().getParentHandle();
    }
}
