/*
 * Identifies the physical side of a pseudo device by a group id and a physical id held in
 * inherited fields, and maps them to and from attribute tables keyed "PseudoDevPhy_Group" and
 * "PseudoDevPhy_Id". The getters wrap each field in a new typed attribute named by the matching
 * get...AttrName method. extractSelfFromAttrList reads those same names back, so overriding a name
 * method changes both directions together.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PseudoDevicePhysicalHandle extends PhysicalHandle {
  	    
	public PseudoDevicePhysicalHandle() {
		this(null, 0, 0);
	}
	
	public PseudoDevicePhysicalHandle(CardHandle invCardH, int physicalId, int operatingState) {
		// The superclass takes its arguments in a different order from this constructor: object
		// type, then physical id, operating state and card handle.
		super("PseudoDevice_Physical", physicalId, operatingState, invCardH);
    }

    protected PseudoDevicePhysicalHandle(String zmsObjType, CardHandle invCardH, int physicalId, int operatingState) {
        super(zmsObjType, physicalId, operatingState, invCardH);
    }

    public PseudoDevicePhysicalHandle(PseudoDevicePhysicalHandle handle) {
        super(handle);
    }
    
    @Override
    public Object clone() {
    	return new PseudoDevicePhysicalHandle(this);
    }
    
    @Override
    public String getSuperType() {
    	// Stays "PseudoDevice_Physical" even when the protected constructor set a different object
    	// type.
    	return "PseudoDevice_Physical";
    }
        
	@Override
	public ZString getType() {
		ZString type = new ZString("PseudoPhyType");
		type.setCurrentValue("Physical");
		return type;
	}
    
    public String getGroupAttrName() {
        return "PseudoDevPhy_Group";
    }
    
    public ZInteger getGroupId() {
        ZInteger intVal = new ZInteger(getGroupAttrName());
        intVal.setCurrentValue(groupId);
        return intVal;
    }
    
    public String getIdAttrName() {
        return "PseudoDevPhy_Id";
    }
    
    public ZInteger getPhysicalId() {
        ZInteger intVal = new ZInteger(getIdAttrName());
        // The physical id lives in the inherited interfaceId field, not in a field of its own.
        intVal.setCurrentValue(interfaceId);
        return intVal;
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger intVal;
        
        // A key that is missing from the table leaves the current field unchanged, so a partial
        // table updates only what it carries.
        intVal = (ZInteger) ht.get(getGroupAttrName());
        if(intVal != null) {
            groupId = intVal.getCurrentValue();
        }
        intVal = (ZInteger) ht.get(getIdAttrName());
        if(intVal != null) {
            interfaceId = intVal.getCurrentValue();
        }
    }
}
