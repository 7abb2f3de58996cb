/*
 * Gives a MALC100 device a single physical container that filters its child physical objects and
 * builds the notification handle for the one card under the device. getNotificationHandle reads
 * the device subtype from the parent's data and the group id from the parent's handle, then picks
 * the card handle class by subtype. validate first takes the superclass verdict, then rejects
 * bonded entries and a fixed set of physical types.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GshdslCardHandle;
import com.dorvovan.zms.common.handles.MALC100IpCardHandle;
import com.dorvovan.zms.common.handles.MALC100T1ImaCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CZFWMALC100PhysicalContainer extends CZFWPhysicalContainer{

    public CZFWMALC100PhysicalContainer(CZFWBaseObject parent) {
        super(parent);
    }

    public CZFWMALC100PhysicalContainer(String type, CZFWBaseObject parent) {
        super(type, parent);
    }

    /**
     * Every branch builds a ShelfHandle from the group id, the value 1 and this container's
     * handle, then a card handle from that shelf, the group id and 1. Only the handle class
     * changes between branches. The parent's data must be CSDeviceData and this container's handle
     * must be a DeviceHandle, or the casts throw.
     */
    public BaseHandle getNotificationHandle() {
        /* This will allow clients to receive notification about any events on card object.*/
        CSDeviceData deviceData = (CSDeviceData) getParent().getData();
        String parentObjType = deviceData.getDeviceSubType().getCurrentValue();
        
        int groupId = getParentHandle().getGroupId().getCurrentValue();
        
        if(parentObjType.equals("Raptor100lpGshdsl_Device") ||
           parentObjType.equals("Raptor100lpSpltGshdsl_Device") ||
           parentObjType.equals("Raptor100lp48VGshdsl_Device") ||
           parentObjType.equals("Raptor100lpSplt48VGshdsl_Device")) {
            return new MALC100GshdslCardHandle( 
                    new ShelfHandle(groupId, 1, (DeviceHandle)getHandle() ), 
                    groupId, 1);              
        } else if(parentObjType.equals("Raptor100Ip_Device") ||
                parentObjType.equals("Raptor100IpSplt_Device")) {
            return new MALC100IpCardHandle( 
                    new ShelfHandle(groupId, 1, (DeviceHandle)getHandle() ), 
                    groupId, 1);
        } else if(parentObjType.equals("Raptor100Gige_Device")) {
            return new MALC100GigeCardHandle(
                    new ShelfHandle(groupId, 1,(DeviceHandle) getHandle()), 
                    groupId, 1);
        } else if(parentObjType.equals("M100Adsl2PGige_Device")) {
            return new MALC100Adsl2PGigeCardHandle(
                    new ShelfHandle(groupId, 1,(DeviceHandle) getHandle()), 
                    groupId, 1);
        } else if(parentObjType.equals("M100Adsl2PAnnexB_Device")) {
            return new MALC100Adsl2PAnnexBCardHandle(
                    new ShelfHandle(groupId, 1,(DeviceHandle) getHandle()), 
                    groupId, 1);
        } else {
            return new MALC100T1ImaCardHandle(
                    new ShelfHandle(groupId, 1,(DeviceHandle) getHandle()), 
                    groupId, 1);        
        }
    }
    
    public String getModelFactoryType() {
        return "malc100Physical";
    }
    
	public boolean validate(BaseData data) {
        
        boolean isValid = super.validate(data);
        
        // A non-null bond group index other than 0 rejects the data at once, even if the
        // superclass accepted it. For example, an index of 3 returns false, while 0 goes on to the
        // type checks.
        if(((CSPhysicalData)data).getBondGroupIdxAttr() != null && ((CSPhysicalData)data).getBondGroupIdxAttr()
        		.getCurrentValue() != 0) {
        	return false;
        }
        
        // Both the superclass result and the type must pass: any of these six handle types is
        // rejected even when it is valid otherwise.
        return isValid && 
        	!data.getHandle().getTypeAsString().equals("AdslFast_Physical") &&
            !data.getHandle().getTypeAsString().equals("AdslInterleaved_Physical") &&
            !data.getHandle().getTypeAsString().equals("Adsl_Physical") &&
            !data.getHandle().getTypeAsString().equals("Vdsl_Physical") &&
            !data.getHandle().getTypeAsString().equals("Ima_PhysicalGroup") &&
            !data.getHandle().getTypeAsString().equals("Pots_Physical");
    }

}
