/*
 * Instance node for a DSL alarm profile record that is served by the Config service type and
 * builds no graphics; its display name is a fixed string, not a value taken from the record.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDslAlarmProfileData;

public class CZFWDSLAlarm  extends CZFWInstance {

	public CZFWDSLAlarm(){
		super();
	}
	
	public CZFWDSLAlarm(BaseData data, CZFWBaseObject parent){
		super(data, parent);
	}
	
	public String createName() {
		CSDslAlarmProfileData data = (CSDslAlarmProfileData) getData();		
		return "DSL ALarm - I don't know what to name this";
	}	
	
	public String getServiceType(){
		return "Config";
	}
	
   /**
    * Empty override, so no graphics are set up for these nodes.
    */
   protected void initGraphics(){
   }	
}
