/*
 * Pairs one attribute value with its device representation string. The two methods translate that
 * value to and from an NWSHandler. Both build the handler key the same way: deviceRep, a dot and
 * the instance, plus a Phy-R suffix for some counters. A set and a later get therefore address the
 * same entry. errName holds a per-attribute error, taken from the handler or set on a parse
 * failure.
 */
package com.dorvovan.zms.nws.NwsData.NwsAttr;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstance;

import java.io.Serializable;
import java.util.Hashtable;

public class NWSAttr implements NWSAttrNWSHandlerItf, Serializable {

	protected ZAnyType value;
	protected String deviceRep;


	public NWSAttr(){		
	}
	/**
	 * The copy rebuilds the value with ZSimpleType.makeZAnyType from the simple class name (for
	 * example "a.b.Foo" becomes "Foo") and the attribute name, then copies the current value as a
	 * string. A null attr or null value leaves both fields null, and errName is never copied.
	 */
	public NWSAttr(NWSAttr attr){
		if(attr != null  && attr.value!=null) {
			String clName = attr.value.getClass().getName();
			int index = clName.lastIndexOf('.');
			clName= clName.substring(index + 1);
			value = ZSimpleType.makeZAnyType(clName, attr.getAttrName());
			value.setCurrentValue(attr.value.getCurrentValueAsString());
			deviceRep = attr.deviceRep;
		}
	}
	
	public NWSAttr(ZAnyType val, String dRep){
		value = val;
		deviceRep = dRep;
	}
	
	public void setDeviceRep(String oidName){
		deviceRep = oidName;
	}

	// For Get
	public void extractMeFromDeviceRep(NWSHandler handler,
									   NWSInstance instance
									  ){
		Debug.trace("NetworkService", 3, "NWSAttr.extractMeFromDeviceRep " +
					value.getAttrName() + " with instance " +
					instance.getInstance(deviceRep));
		String val = null;
		// For example, deviceRep "x" with instance "3" gives "x.3". A VTUC Phy-R counter then
		// becomes "x.3.1".
		String name = deviceRep+"."+instance.getInstance(deviceRep);
		 name = createInstanceForVdslPhyR( value.getAttrName(), name);
		 
		// Without a handler or a deviceRep, nothing is read and errName is left as it was.
		if(handler != null && deviceRep != null){
		  val = handler.extractFromDeviceRep(name);
		  this.errName = handler.extractErrStatusFromDeviceRep(name);
		}
		// A literal "NULL" from the device counts as no value, so the current value is kept.
		if(val != null && !val.equals("NULL") && value != null){
			try {
				value.setValueForNWS(val);
			} catch (Exception e) {
				// A parse failure is recorded only when the device reported no error, so the
				// device's error name wins.
				if (errName == null) {
					errName = "NWS_PARSE_ERROR";
				}				
			}
		} 			
	}
	
		/**
		 * The key is built exactly as in extractMeFromDeviceRep. If value is null, a null val is
		 * still handed to the handler.
		 */
		public void addMeToDeviceRep(NWSHandler handle, 
									 NWSInstance instance){
		Debug.trace("NetworkService", 3, "NWSAttr.addMeToDeviceRep " + 
					value.getAttrName()			 
		            + " with deviceRep " + deviceRep + "." + 
		            instance.getInstance(deviceRep));
		String val = null;
		if(value != null){
			val =  value.getValueForNWS();
		}
		String name = deviceRep+ "." + instance.getInstance(deviceRep);			

		 name = createInstanceForVdslPhyR( value.getAttrName(), name);
		
		if(handle != null && deviceRep != null){
			handle.addToDeviceRep(name,val);
		}
	}
	
	/**
	 * If the attribute is one of the VDSL Phy-R retransmission
	 * counters, append .1 for the VTUC counters and .2 for the
	 * VTUR counters.
	 */
	private String  createInstanceForVdslPhyR(String attrName , String name){
		
		  // Matching uses exact name equality. Any other attribute name is returned unchanged.
		  if (	attrName.equals("dorvovanVdslPhyrVtucRetransmittedCodewords")
		  		|| attrName.equals("dorvovanVdslPhyrVtucCorrectedRetransmittedCodewords")
		  		|| attrName.equals("dorvovanVdslPhyrVtucUncorrectableRetransmittedCodewords"))
		  	{
		  	 name = name+"." + PHYR_VTUC;
		  	}else if (attrName.equals("dorvovanVdslPhyrVturRetransmittedCodewords")
		  			|| attrName.equals("dorvovanVdslPhyrVturCorrectedRetransmittedCodewords")		  			
		  			|| attrName.equals("dorvovanVdslPhyrVturUncorrectableRetransmittedCodewords"))
		  	{

		  	 name = name+"." + PHYR_VTUR;  		
   		  	
		  	}
		  return name;
		}
	
	public String getAttrName(){
		String name = null;
		if(value != null){
			name = value.getAttrName();
		}
		return name;
	}
	
	public void printMeToStandardOut(){
		if(value != null){
			System.out.println(value.getAttrName() + "  Value: " 
							+ value.getValueForNWS());
		}
	}

	/**
	 * Keyed by attribute name, so a later attribute with the same name replaces the earlier entry.
	 * A null value adds nothing.
	 */
	public void addToAttrList(Hashtable ht) {
		if (value != null) {
			ht.put(this.getAttrName(),value);
		}

	}
	
	
	
	public String getError(){
		return errName;
	}
	
	protected void setError(String errorName){
		errName = errorName;
	}
	
	/**
	 * A null errName means no error has been recorded for this attribute.
	 */
	protected String errName = null;
	
	static final long serialVersionUID = 3215681873922447344L;
	
	private final String PHYR_VTUC = "1";

	private final String PHYR_VTUR = "2";
}
