package com.dorvovan.zms.nws.NwsData.NwsAttr;

import com.adventnet.snmp.mibs.MibOperations;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Hashtable;

/**
 * Builds NWSAttr objects from attribute metadata; the metadata table name is the object name with
 * "MD" appended.
 */
public class NWSAttrFactory {


public static NWSAttr getAttrObj(String objName, ZAnyType value){
	String htName =null;
		htName = new String (objName+"MD");
	DSMetaOper metaOper = new DSMetaOper();
	Hashtable mdHT = null;
	mdHT= metaOper.getMetaData(htName);
	return getAttrObj(mdHT, value);
}

	// In this case, we pass the MetaData Hashtable in, so we dont have to make
	// another call to the metaData Layer, every time we make a get call
	public static NWSAttr getAttrObj(Hashtable mdHT, ZAnyType value){
		return getAttrObj(mdHT,value,false);
	}
	
	// Returns an NWSNextAttr when getNext is set
	public static NWSAttr getAttrObj(Hashtable mdHT, ZAnyType value, boolean getNext){
		// value.getAttrName() is called before the null check, so a null value throws here instead
		// of reaching the null branch.
		Debug.trace("NetworkService", 3,
				"In NWSAttrFactory.getAttrObj creating " + value.getAttrName());
		NWSAttr attr = null;
		String devRep = null;
		DSMetaData md = null;
		if(value != null){
			if(mdHT != null){
				md = (DSMetaData) mdHT.get(value.getAttrName());
			} else {
				Debug.trace("NetworkService", 1, 
					"In NWSAttrFactory.getAttrObj - Error retrieving MetaData hashtable");
				// This may not be the desired behaviour, but a NWSAttr
				// will be returned
				attr = new NWSAttr(value,null);
				attr.setError("NWS_NO_METADATA_HT");
			}
			if(md != null)
			{
				devRep = md.getAttributeOID();
			} else {
				Debug.trace("NetworkService", 1,
					"In NWSAttrFactory.getAttrObj - Error retrieving MetaData");
				// This may not be the desired behaviour, but a NWSAttr 
				// will be returned
				attr = new NWSAttr(value, null);
				attr.setError("NWS_NO_METADATA");
			} 
			
			// A missing table or missing metadata also leaves devRep null, so that earlier error
			// is replaced with NWS_NULL_OID.
			if(devRep == null){
				Debug.trace("NetworkService", 1,
							"No DeviceRep for:  "
							+ value.getAttrName());
			    attr = new NWSAttr(value, null);
			    //if the metadata does not have the device representation
			    //  set the error code.
			    attr.setError("NWS_NULL_OID");
		   } else {	   	
		   	if(getNext)
		   	   attr = new NWSNextAttr(value, devRep);
		   	else
		   	  attr = new NWSAttr(value, devRep);
		   } 
			
	   } else {
			Debug.trace("NetworkService", 1,
						"In NWSAttrFactory.getAttrObj() NULL value");
   	   }
	  return attr;
	}
	
	private static MibOperations getLoadedMibs() {

	    MibOperations mibs = null;
		try {
			mibs = MibCache.getMibs();		
		} catch (Exception e) {
			Debug.katch("NetworkService", e);
		}	

		return mibs;
	}
	
		  protected static final String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";
		  protected static final String url = "t3://localhost:7001";
	
	/**
	 * Read once, when the class loads; MIBs set in the cache later are not picked up here.
	 */
	private static MibOperations mibOperations = getLoadedMibs();
	
}
