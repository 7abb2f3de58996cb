/*
 * Identifies one trap configuration under a pseudo device by a group id held by the superclass and
 * a trapConfigId held here. The two ids are written to an attribute table and read back from one.
 * getId, getHandleId and setHandleId all work on trapConfigId, so generic handle code sees the
 * trap config id as this handle's id.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ZLPTrapConfigHandle extends EntityHandle {
    
    /**
     * An explicit serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    static final long serialVersionUID = 9087759432386165323L;

    public ZLPTrapConfigHandle() {
        this(null, 0, 0);
    }
    
    public ZLPTrapConfigHandle(PseudoDeviceHandle pDevHandle, int groupId, int trapConfigId) {
        super("ZLPTrapConfig", groupId, pDevHandle);
        this.trapConfigId = trapConfigId;
    }
    
    protected ZLPTrapConfigHandle(ZLPTrapConfigHandle handle) {
        super(handle);
        // getHandleId returns the source's trapConfigId, so this copies the id field across.
        this.trapConfigId = handle.getHandleId();
    }
    
    @Override
    protected Hashtable appendAttrList(Hashtable ht) {
        // A null table is replaced by a new one; otherwise entries are added to the given table,
        // which is then returned.
        if(ht == null) { ht = new Hashtable(); }
        ZString sVal = getType();
        ht.put(sVal.getAttrName(), sVal);
        ZInteger iVal = getGroupId();
        ht.put(iVal.getAttrName(), iVal);
        iVal = getZLPTrapConfigId();
        ht.put(iVal.getAttrName(), iVal);
        return ht;
    }
    
    @Override
    public void extractSelfFromAttrList(Hashtable ht) {
        // Missing keys leave fields unchanged, and a value under either key that is not a ZInteger
        // throws ClassCastException.
        ZInteger intVal = (ZInteger) ht.get("ZLPTrapConfig_Group");
        if(intVal != null) {
            groupId = intVal.getCurrentValue();
        }
        intVal = (ZInteger) ht.get("ZLPTrapConfig_Id");
        if(intVal != null) {
            trapConfigId = intVal.getCurrentValue();
        }
    }
        
    public void setZLPTrapConfigId(int ndxCfgId) {
        this.trapConfigId = ndxCfgId;
    }
    
    public ZInteger getZLPTrapConfigId() {
        ZInteger intVal = new ZInteger("ZLPTrapConfig_Id");
        intVal.setCurrentValue(this.trapConfigId);
        return intVal;
    }
			
	@Override
	public ZAnyType getId() {
        return getZLPTrapConfigId();
    }
    
    @Override
	public int getHandleId() {
    	return trapConfigId;
    }
    
    @Override
    public void setHandleId(int id) {
    	setZLPTrapConfigId(id);
    }
	
    @Override
    public Object clone() {
    	return new ZLPTrapConfigHandle(this);
    }
	
	private int trapConfigId = 0;
    
}
