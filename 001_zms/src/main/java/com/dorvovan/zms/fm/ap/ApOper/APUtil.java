package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;

/**
 * General utility support methods for APxxxx classes
 *
 */
public class APUtil {

	/**
	 * Builds a common alarm event type string given the entity handle
	 * @param handle
	 * @return
	 */
	public static String getAlarmEventType(EntityHandle handle) {
		return getAlarmSuperType(handle) + "_" + "AlarmEvent";		
	}

	/**
	 * Builds a common alarm state type string given the entity handle
	 * @param handle
	 * @return
	 */
	public static String getAlarmStateType(EntityHandle handle) {
		return getAlarmSuperType(handle) + "_" + "AlarmState";		
	}

	/**
	 * Builds a common alarm event name string given the entity handle
	 * @param handle
	 * @return
	 */
	public static String getAlarmEventName(EntityHandle handle) {
		return getAlarmSuperType(handle) + "AlarmEvent";		
	}

	/**
	 * Builds a common alarm state name string given the entity handle
	 * @param handle
	 * @return
	 */
	public static String getAlarmStateName(EntityHandle handle) {
		return getAlarmSuperType(handle) + "AlarmState";		
	}
	
	/**
	 * Returns the bitwise AND of the value and the mask
	 */
	public static int mask(int value, int maskWith){
		
		return maskWith & value;
	}
	
	/**
	 * Builds a common alarm super type string given the entity handle
	 * @param handle
	 * @return
	 */
	public static String getAlarmSuperType(EntityHandle handle) {
		// The pseudo-device check comes first and overrides every type rule below.
		if (TypeUtils.isPseudoDeviceEntity(handle)) {
			return "PseudoDevice";
		}
		String type = handle.getTypeAsString();
		String superType = handle.getSuperType();
		// The first matching rule wins. Example: type "Root" maps to "Region" and "SubRegion2" to
		// "SubRegion".
		if (superType.endsWith("AtmEndPoint")) {
			superType = "Pvc";
		}else if (type.equals("Ima_PhysicalGroup")) {
			superType = "Physical";
		}else if (type.equals("Root")) {
			superType = "Region";
		}else if (type.equals("CardExternalRelay")) {
			superType = "Card";
		}else if (type.startsWith("SubRegion")) {
			superType = "SubRegion";
		}else if (handle.getTypeAsString().equals("FmOnly_Card") ||
				handle.getTypeAsString().equals("FmOnly_Physical") ||
				handle.getTypeAsString().equals("IpSlaCosAction")) {
			superType = "Device";
		}
		//treat the Port super type as Physical
		if (superType.equals("Port"))
			superType = "Physical";
			
		//map links use their own super type
		if (type.equalsIgnoreCase("MapLink")){
			superType = "MapLink";
		}
		return superType;
	}

}
