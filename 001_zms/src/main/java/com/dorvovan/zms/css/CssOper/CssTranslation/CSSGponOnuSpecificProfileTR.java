/*
 * Translates GPON ONU specific profile records into profile objects that hang under a physical
 * interface. createParentHandle must run before createDataToAdd, because it resolves the parent
 * and sets isOmciProfile, which createDataToAdd reads. The parent is looked up by the profile's
 * ifIndex, first as an ONU physical interface. If that fails, it goes through an Ip_Logical host,
 * then a Physical with the matching line group, then a GponPort_Physical. The new profile gets a
 * slash-separated name built from the parent's handle ids.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class is used to add GponOnuXxxProfile objects to the internal database.
 */
public class CSSGponOnuSpecificProfileTR extends CSSTROper {

    public static final String CLASSNAME = "CSSGponOnuSpecificProfileTR";

    /**
     * Set only by createParentHandle, and false until it runs. True means the parent was found
     * directly as a GponOnu_Physical with the profile's ifIndex.
     */
    boolean isOmciProfile;
    
    public CSSGponOnuSpecificProfileTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
		Debug.trace("ConfigSyncService", 3, CLASSNAME + " " + "CSSGponOnuSpecificProfileTR" + "() constructor ");
    }
    
	protected BaseData createDataToAdd(BaseHandle baseH) throws CSSException {
		
		PhysicalHandle phyHandle = (PhysicalHandle) baseH;
		String profileIndex = (String) instanceId.get(0);
		GponOnuSpecProfileHandle specH = new GponOnuSpecProfileHandle(phyHandle,Integer.parseInt(profileIndex));
		CSGponOnuSpecProfileData specData = new CSGponOnuSpecProfileData(specH);
		initData(specData);
		
		// An ONU parent gives card/OLT/ONU ids, so card 2, OLT 4, ONU 7 gives "2/4/7". Any other
		// parent type gives card/handle/0, so card 2, handle 5 gives "2/5/0".
		if(phyHandle.getTypeAsString().equals("GponOnu_Physical")) {
        	specData.setName(phyHandle.getHandle("Card").getHandleId() + "/" + phyHandle.getParentHandle().getHandleId() + "/" + phyHandle.getHandleId());
        }else {
        	//handle 1U
        	specData.setName(phyHandle.getHandle("Card").getHandleId() + "/" + phyHandle.getHandleId() + "/0");
        }
		
		//set parent ME and parent generic profile for OMCI profiles
		if(isOmciProfile) {
	        // The file record of the ONU with the same ifIndex supplies the current parent ME and
	        // parent generic values, which are copied onto the new profile.
	        BaseFilter filter = new BaseFilter("GponOnu_Physical");
	        filter.setQueryElement("ifIndex", profileIndex);
	        addDeviceQueryElements(filter);
	        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) findInFile(filter);
			specData.setParentMe(onuData.getParentMe().getCurrentValue());
			specData.setParentGeneric(onuData.getParentGeneric().getCurrentValue());
		}
		return specData;
	}
	
	protected BaseHandle createParentHandle() throws CSSException {

        // The profile's first instance id is used as the ifIndex to find an ONU physical parent. A
        // hit marks the profile as OMCI.
        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        filter.setQueryElement("ifIndex", String.valueOf(instanceId.get(0)));
        addDeviceQueryElements(filter);
        BaseHandle parentHandle = submitParentListRequest(filter);
        
        if (parentHandle == null) {
        	//not an OMCI profile; resolve the parent through the CPE manager host
        	isOmciProfile = false;
        	
        	// Fallback path. An Ip_Logical record in the file with the same ifIndex gives a lower
        	// ifIndex. If no such record exists, the parent stays null.
        	filter = new BaseFilter("Ip_Logical");
        	filter.setQueryElement("ifIndex", String.valueOf(instanceId.get(0)));
	        addDeviceQueryElements(filter);
                CSIpLogicalData cpeMgrHost = (CSIpLogicalData) findInFile(filter);
                if(cpeMgrHost != null) {
                	// The host's lower ifIndex is matched as a lineGroupId against Physical
                	// objects to find the parent.
                	filter = new BaseFilter("Physical");
                	filter.setQueryElement("lineGroupId", cpeMgrHost.getLowerIfIndex().getCurrentValue());
                	addDeviceQueryElements(filter);
                	parentHandle = submitParentListRequest(filter);
                	
                	if(parentHandle == null) {
                		//handle 1U
                		filter = new BaseFilter("GponPort_Physical");
                        filter.setQueryElement("ifIndex", cpeMgrHost.getLowerIfIndex().getCurrentValue());
            	        addDeviceQueryElements(filter);
            	        CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData)findInFile(filter);
            	        if(gponPort != null) {
            	        	GponPortPhysicalHandle gponPortH = (GponPortPhysicalHandle)gponPort.getHandle();
            	        	parentHandle = new GponOnuPhysicalHandle(
                        			(GponOltPhysicalHandle)(gponPortH.getParentHandle()), 
                        			gponPortH.getGroup(),
                        			gponPort.getOnuId().getCurrentValue());
                		}
                	}
                }
        } else {
        	isOmciProfile = true;
        }
    
        return parentHandle;
    }
}
