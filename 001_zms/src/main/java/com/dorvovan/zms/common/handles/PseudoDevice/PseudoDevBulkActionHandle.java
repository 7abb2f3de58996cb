/*
 * Handle for an action applied in bulk, identified by a type string such as "PDevBulkBackupDb". It
 * writes and reads the same three type-keyed attributes (_Type, _Group, _Id) as the single-device
 * action handles. It has no data class of its own: createData asks the parent pseudo device for
 * the matching single-device action handle, takes that handle's data and rebinds it to this bulk
 * handle. The parent is set at construction or through setParentHandle and must be a
 * PseudoDeviceHandle by the time createData runs.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;

public class PseudoDevBulkActionHandle extends EntityHandle
{    
    public PseudoDevBulkActionHandle(String zmsObjType, EntityHandle parent)
    {
        // The parent may be any EntityHandle, and a null parent gives group 0.
        super(zmsObjType, (parent != null) ? parent.getGroup() : 0, parent);
    }
    
    public PseudoDevBulkActionHandle(PseudoDevBulkActionHandle handle)
    {
        super(handle);
        // Copying the id means a clone writes the same _Id attribute as its source.
        this.handleId = handle.handleId;
    }
    
    @Override
	protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; otherwise entries go into the caller's table,
        // which is also returned.
        if (ht == null) ht = new Hashtable();
        
        ZAnyType zType = getType();
        ht.put(zType.getAttrName(), zType);

        zType = getGroupId();
        ht.put(zType.getAttrName(), zType);

        zType = getId();
        ht.put(zType.getAttrName(), zType);

        return ht;
    }
    
    @Override
	public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i;
        
        // A missing _Group entry keeps the current group.
        i = (ZInteger) ht.get(type+"_Group");
        if (i != null) groupId = i.getCurrentValue();          
        
        // The id is read back here; only the copy constructor sets it, and it starts at 0.
        i = (ZInteger) ht.get(type+"_Id");
        if (i != null) handleId = i.getCurrentValue();       
    }
    
    @Override
	public ZString getType()
    {
        ZString z = new ZString(type+"_Type");
        z.setCurrentValue(type);
        return z;
    }
    
    @Override
	public ZInteger getGroupId()
    {
        ZInteger z = new ZInteger(type+"_Group");
        z.setCurrentValue(this.groupId);
        return z;
    }
    
    public ZAnyType getId()
    {
        ZInteger z = new ZInteger(type+"_Id");
        z.setCurrentValue(handleId);
        return z;
    }
    
    public int getHandleId()
    {
        return handleId;
    }
    
    public void setHandleId(int id)
    {
        this.handleId = id;
    }
    
    public void setParentHandle(PseudoDeviceHandle handle)
    {
        this.parent = handle;
    }
    
	public CSEntityData createData()
    {
    	CSEntityData actionData = null;
    	// The parent is cast to PseudoDeviceHandle, and the factories in that base class return
    	// null. So this relies on a parent of a device subclass that overrides the factory
    	// matching this type.
    	PseudoDeviceHandle pDevH = (PseudoDeviceHandle) getParentHandle();
    	

    	// The type string picks the factory: e.g. "PDevBulkBackupDb" calls createBackupDbHandle,
    	// and the data of that single-device handle becomes this action's data.
    	if(type.equals("PDevBulkActSw")){
    		actionData = pDevH.createActivateSwHandle().createData(); 
    	}else if(type.equals("PDevBulkBackupDb")){
    		actionData = pDevH.createBackupDbHandle().createData(); 	
    	}else if(type.equals("PDevBulkExecCfgScript")){
    		actionData = pDevH.createExecCfgScriptHandle().createData(); 
    	}else if(type.equals("PDevBulkFileDnld")){
    		actionData = pDevH.createFileDnldHandle().createData();
    	}else if(type.equals("PDevBulkRestoreDb")){
    		actionData = pDevH.createRestoreDbHandle().createData(); 
    	}else if(type.equals("PDevBulkSwDnld")){
    		actionData = pDevH.createSwDnldHandle().createData(); 
    	}else if(type.equals("PDevBulkFileDnld")){
    		actionData = pDevH.createUpgradeHandle().createData();
    	}
    	// Rebinding the data to this bulk handle makes it refer to the bulk action, not the
    	// temporary single-device handle that built it.
    	actionData.setHandle(this);
    	return actionData;
    }
    
    @Override
	public Object clone()
    {
        return new PseudoDevBulkActionHandle(this);
    }

    protected int handleId = 0;
}
