/*
 * Base handle for a pseudo device, a CPE addressed by an IP string and a port id, and the parent
 * class of the device-specific handles. It stores the address, port and community string, takes
 * its group from the parent physical handle, and fixes its id at 1. appendAttrList writes type,
 * group, id and an empty Physical_Type_1 entry; extractSelfFromAttrList reads back only the group,
 * under "PseudoDevice_Group". The single-action factory methods return null in this class, while
 * createBulkActionHandle always builds a handle. getCpeIdString and getDisplayType turn the type
 * string into a readable label.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Hashtable;

public class PseudoDeviceHandle extends EntityHandle
{    
    public PseudoDeviceHandle()
    { 
        this("Pseudo_Device", null, 0, null, null);
    }

    /**
     * The groupId argument is not used; the group comes out 0 because no parent is passed.
     */
    protected PseudoDeviceHandle(String type, int groupId)
    {
        this(type, null, 0, null, null);
    }
    
    public PseudoDeviceHandle(String type, String deviceIp, int patPortId, String communityString, PhysicalHandle parent)
    {
        // The group is the parent's group, or 0 when there is no parent.
        super(type, (parent == null ? 0 : parent.getGroup()), parent);
        this.deviceIp = deviceIp;
        this.patBindPortId = patPortId;
        this.communityString = communityString;
    }

    protected PseudoDeviceHandle(PseudoDeviceHandle handle)
    {
        super(handle);
        this.deviceIp = handle.getDeviceIp();
        this.patBindPortId = handle.getPatBindPortId();
        // Reads the raw field, not getCommunityString, so an unset community string stays null in
        // the copy instead of turning into the default.
        this.communityString = handle.communityString;
    }

    @Override
	protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; otherwise entries go into the caller's table,
        // which is also returned.
        if (ht == null) ht = new Hashtable();
        
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        ZAnyType any = getId();
        ht.put(any.getAttrName(), any);

        // Added on every call with an empty value, next to type, group and id.
        s = new ZString("Physical_Type_1");
        s.setCurrentValue("");
        ht.put(s.getAttrName(), s);

        return ht;
    }

    @Override
	public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i;
        
        // Only the group is restored. The id is fixed, and the address, port and community string
        // are not part of the attribute list.
        i = (ZInteger) ht.get(this.getGroupAttrName());
        if (i != null) groupId = i.getCurrentValue();          
    }

    public ZInteger getGroupId()
    {
        ZInteger z = new ZInteger(this.getGroupAttrName());
        z.setCurrentValue(this.groupId);
        return z;
    }
    
    public ZAnyType getId()
    {
        ZInteger z = new ZInteger(this.getIdAttrName());
        z.setCurrentValue(1); // handle id is always "1"
        return z;
    }
    
    public int getHandleId()
    {
    	return 1;
    }
    
    /**
     * The argument is ignored, so getHandleId and getId keep returning 1 after a call.
     */
    public void setHandleId(int id)
    {
    	
    }
       
    public String getDeviceIp()
    {
        // Never returns null: an unset address reads as an empty string.
        if (this.deviceIp != null)
        {
            return this.deviceIp;
        }
        else
        {
            return "";
        }
    }
    
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public String getCommunityString()
    {
        // A null or empty stored value falls back to NWSUtils.getDefaultCpeCommunityString(), so
        // setting "" has the same effect as setting null.
        if (communityString != null && communityString.length() > 0)
        {
            return communityString;
        }

        return NWSUtils.getDefaultCpeCommunityString();
    }
    
    public void setCommunityString(String communityString)
    {
        this.communityString = communityString;
    }
    
    public void setPatBindPortId(int patBindPortId)
    {
        this.patBindPortId = patBindPortId;
    }

    public int getPatBindPortId()
    {
        return this.patBindPortId;
    }
    
    public CSPseudoDeviceData createData()
    {
        return new CSPseudoDeviceData(this);
    }
    
    /**
     * Like the other single-action factories in this class, this returns null; a caller gets a
     * handle only from a device subclass that overrides it.
     */
    public PDevSysOperationsHandle createActDbHandle()
    {
        return null;
    }
    
    public PDevSysOperationsHandle createBackupDbHandle()
    {
        return null;
    }
    
    public PDevSysOperationsHandle createActivateSwHandle()
    {
        return null;
    }
    
    /**
     * Builds a handle directly. The parent argument, not this device, becomes the bulk handle's
     * parent and supplies its group.
     */
    public PseudoDevBulkActionHandle createBulkActionHandle(String bulkObjType, EntityHandle parent)
    {
    	return new PseudoDevBulkActionHandle(bulkObjType,parent);
    }
    
    public PDevSysOperationsHandle createExecCfgScriptHandle()
    {
        return null;
    }
    
    public PDevSysOperationsHandle createFileDnldHandle()
    {
        return null;
    }
    
    public PDevSysOperationsHandle createRestoreDbHandle()
    {
        return null;
    }
    
    public PDevSysOperationsHandle createSwDnldHandle()
    {
        return null;
    }
    public PDevSysOperationsHandle createUpgradeHandle()
    {
        return null;
    }
    
    @Override
	public String getSuperType()
    {
        return "Pseudo_Device";
    }

    public String getCpeIdString()
    {
        StringBuffer buf = new StringBuffer(32);
        
        // Example: type "EtherXtend3200_Device", address A and port 47010 give "EtherXtend3200
        // A:47010".
        buf.append(getDisplayType()).append(' ');
        
        // A null address prints as the text "null" here, whereas getDeviceIp would give an empty
        // string.
        if (this.deviceIp != null)
        {
            buf.append(getDeviceIp());
        }
        else
        {
            buf.append("null");
        }
        // The port is shown only from 47001 upward: 47010 adds ":47010", while 0 or 47000 adds
        // nothing.
        if (this.patBindPortId >= 47001)
        {
            buf.append(":").append(this.patBindPortId);   
        }
        
        return buf.toString();
    }
       
    public String getDisplayType()
    {
        // Null, empty or the base type "Pseudo_Device" all display as "Generic CPE".
        if ((type == null) || (type.length() == 0) || (type.equals("Pseudo_Device")))
        {
            return "Generic CPE";
        }
              
        // The last seven characters are cut, e.g. "EtherXtend3484_Device" becomes
        // "EtherXtend3484".
        if (type.indexOf("_Device") >= 0) {
            return type.substring(0, type.length() - "_Device".length());
        }
        
        return type;
    }

    @Override
	public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append(super.toString()).append("(");
        
        if (this.deviceIp != null)
        {
            buf.append(getDeviceIp());
        }
        else
        {
            buf.append("null");
        }
        // Unlike getCpeIdString, any non-zero port is shown here, including values below 47001.
        if (this.patBindPortId != 0)
        {
            buf.append(":").append(this.patBindPortId);   
        }
        
        buf.append(")");
        
        return buf.toString();
    }
    
    @Override
	public Object clone()
    {
        return new PseudoDeviceHandle(this);
    }
    
    public String getIdAttrName()
    {
        return "PseudoDevice_Id";
    }
    
    public String getGroupAttrName()
    {
        return "PseudoDevice_Group";
    }
    
      
    /**
     * Null until set; getDeviceIp maps null to "", while getCpeIdString and toString print "null".
     */
    private String deviceIp = null;
    
    /**
     * 0 when unset, as the default constructors pass 0. It decides whether a ":port" suffix is
     * printed.
     */
    private int patBindPortId = 0;
    
    /**
     * Kept raw so copies preserve null; reading through getCommunityString applies the default.
     */
    private String communityString = null;
}
