/*
 * Translates fault-service event data into client model rows: createAlarm fills a CZFSAlarm from
 * FSAlarmEventData, and createTrap fills a CZFSTrap after working out the bay, shelf, slot, port,
 * subport and port-type text. createTrap picks where the location comes from by the type of the
 * trap handle's parent. GM6400 devices use varbind attributes, pseudo devices use the physical
 * handle chain, and other devices use varbind ids. For IPD-family devices the interface index then
 * overrides these values. Resource bundles supply the localized severity and interface-type texts.
 */
package com.dorvovan.zms.cz.service.fault.components.receivers;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSTrap;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

import java.util.Enumeration;
import java.util.Hashtable;

public class CZFSTranslatorUtil {
    

    public static CZFSAlarm createAlarm(FSAlarmEventData data) {
        // Severity is localized through the base receipt dialog bundle. The event type is CPE for
        // pseudo-device entities and the handle's subtype otherwise.
        Object[] alarmData = { getString(data.getSeverityAsString()), data.getDeviceNameAsString(),
                data.getTimeOfEventAsString(), data.getDescAsString(), new Boolean(data.hasNotes()),
                data.getAssignToAsString(), data.getAlarmStateAsString(), getEventType(data)};
        String ip = data.getDeviceIpAsString();
        CZFSAlarm czalarm = new CZFSAlarm(alarmData, data, ip);
        // Only an alarm state of 3 sets the acknowledged flag; any other state leaves it unset.
        if ( data.getAlarmStateAsInt() == 3 ) {
            czalarm.setAcknowledged(true);
        }
        return czalarm;
    }

    public static CZFSTrap createTrap(FSTrapEventData data) {
        FSTrapVarBindsData varBinds = data.getVarBindsAsData();
        // Defaults kept when no location can be derived are bay 1 and a single space for every
        // other field.
        String bayString = "1";
        String shelfString = " ";
        String slotString = " ";
        String portString = " ";
        String subPortString = " ";
        String portTypeKey = " ";
        String portTypeString = " ";
        
        EntityHandle entityHandle = ((EntityHandle) data.getHandle());
        EntityHandle trapParentHandle = entityHandle.getParentHandle();
        String devHandleType = TypeUtils.getDeviceType(trapParentHandle);
        if ( varBinds != null ) {
        	// For GM6400 devices, shelf, slot and port start at 0 and are read from varbind
        	// attributes whose value contains eqptBay, eqptShelf or eqptSlot. Port is never read
        	// from them, so it stays 0.
        	if(TypeUtils.isGM6400Device(devHandleType)) {
                 shelfString = "0";
                 slotString = "0";
                 portString = "0";
                 Hashtable trapAttrList = data.getAttrList();
                 Enumeration elems = trapAttrList.elements();
                 int bayShelfSlotSetCount = 0;
                 while(elems.hasMoreElements()) {
                	 ZSimpleType attrType = (ZSimpleType)elems.nextElement();
                	 String attrName = attrType.getAttrName();
                	 if (attrName != null && attrName.startsWith("varbind")) {
	                	 String attrValue = attrType.getCurrentValueAsString();
	                	 if (attrValue.indexOf("eqptBay") > -1) {
	                		 // The offset is the marker's length plus one, so a value made of
	                		 // eqptBay, one separator character and 2 yields bay 2; shelf uses 10
	                		 // and slot uses 9 by the same rule.
	                		 bayString = attrValue.substring(8);
	                		 bayShelfSlotSetCount++;
	                	 } else if (attrValue.indexOf("eqptShelf") > -1) {
	                		 shelfString = attrValue.substring(10);
	                		 bayShelfSlotSetCount++;
	                	 } else if (attrValue.indexOf("eqptSlot") > -1) {
	                		 slotString = attrValue.substring(9);
	                		 bayShelfSlotSetCount++;
	                	 }
	                	 // Stops scanning after three marker hits. A repeated marker also raises
	                	 // the count, so three hits of one kind end the loop too.
	                	 if(bayShelfSlotSetCount == 3)
	                		 break;
                	 }
                 }
        	} else if ( TypeUtils.isPseudoDeviceObject(trapParentHandle.getTypeAsString()) ) {
                // For pseudo devices, the location comes from the Physical handle. When that
                // handle is a subport, its id becomes the subport and its parent is used as the
                // port. Card and shelf ids are then read from that port handle.
                EntityHandle phyH = trapParentHandle.getHandle("Physical");
                if ( TypeUtils.isSubPort(phyH) ) {
                    subPortString = Integer.toString(phyH.getHandleId());
                    phyH = phyH.getParentHandle();
                }
                portString = Integer.toString(phyH.getHandleId());
                slotString = Integer.toString(phyH.getHandle("Card").getHandleId());
                shelfString = Integer.toString(phyH.getHandle("Shelf").getHandleId());
            } else {
                // Other devices take shelf, slot, port and port-type ids straight from the
                // varbinds. The subport id is used only when the Physical handle is a subport, and
                // the port-type id is translated through the iftype bundle.
                EntityHandle entityH = trapParentHandle.getHandle("Physical");
                if ( TypeUtils.isSubPort(entityH) ) {
                    subPortString = Integer.toString(varBinds.getSubPortId());
                } 
                shelfString = Integer.toString(varBinds.getShelfId());
                slotString = Integer.toString(varBinds.getSlotId());
                portString = Integer.toString(varBinds.getPortId());
                portTypeKey = Integer.toString(varBinds.getPortType());
                portTypeString = getIfIndexString(portTypeKey);
            }
        }
        
        // IPD-family devices force shelf to 1 and derive the rest from a non-zero ifIndex. With no
        // varbinds or an ifIndex of 0, all the earlier values except shelf stay.
        if ( TypeUtils.isIPDFamilyDevice(devHandleType) ) {
            shelfString = "1";
            int nIfIndex = varBinds != null ? varBinds.getIfIndex() : 0;
            if ( nIfIndex != 0 ) {
                String sIfIndex = Integer.toString(nIfIndex);
                if ( TypeUtils.isIPDDevice(devHandleType) ) {
                    // Plain IPD devices use ifIndex / 100 as the slot and ifIndex % 100 as the
                    // port, so 1205 gives slot 12 and port 5.
                    slotString = Integer.toString(nIfIndex / 100);
                    portString = Integer.toString(nIfIndex % 100);
                } else {
                    // Other family members read fixed positions of the zero-filled ifIndex: chars
                    // 2-3 are the shelf, 4-5 the slot, 7-9 the port, and char 6 is skipped.
                    // parseInt then drops leading zeros, so a filled 0001020005 gives shelf 1,
                    // slot 2, port 5. The filled string must be at least ten characters long.
                    String sCompleteIfIndex = ZString.leftFill(sIfIndex, '0', (10 - sIfIndex.length()));
                    shelfString = sCompleteIfIndex.substring(2, 4);
                    slotString = sCompleteIfIndex.substring(4, 6);
                    portString = sCompleteIfIndex.substring(7, 10);
                    shelfString = String.valueOf(Integer.parseInt(shelfString));
                    slotString = String.valueOf(Integer.parseInt(slotString));
                    portString = String.valueOf(Integer.parseInt(portString));
                }
            }
        }
        
        // Column order of the trap row as CZFSTrap receives it, with the location strings derived
        // above in the middle.
        Object[] trapData = { data.getSeverityAsString(), data.getDeviceNameAsString(),
                data.getTimeOfEventAsString(), data.getNameAsString(), bayString,
                shelfString, slotString, portString, subPortString, portTypeString, data
                        .getEventType() };
        // Any null entry becomes a single space, so every column holds text.
        for (int i = 0; i < trapData.length; i++) {
            if (trapData[i] == null) {
                trapData[i] = " ";
            }
        }
        return new CZFSTrap(trapData, data);
    }
    
    private static String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
        	"properties.basereceiptdialog",key);
    }
    
    private static String getEventType(FSAlarmEventData alarm) {
        if ( TypeUtils.isPseudoDeviceEntity(alarm.getEntityHandle()) )
            return CPE;
        return alarm.getHandle().getSubType();
    }
    
    private static String getIfIndexString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.iftype", key);
    }
    
    private static final String CPE = "CPE";
    
}
