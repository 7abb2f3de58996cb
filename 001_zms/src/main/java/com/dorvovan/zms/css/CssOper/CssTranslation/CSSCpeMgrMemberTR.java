/*
 * Clears the CPE manager membership held on a pseudo-device record. getData first finds the IP
 * logical entry whose ifIndex is the first instanceId element, then resolves its lower interface
 * to a physical parent, by line group id or else through a GPON port's ONU. It builds a
 * pseudo-device handle under that parent and looks the record up in the file. delete resets the
 * configured and reported CPE manager fields and stores the result through add.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Delete the CPE manager
 */
public class CSSCpeMgrMemberTR extends CSSTROper{

	protected CSSCpeMgrMemberTR (CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * No new record is built for this translation, so callers always get null.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		return null;
	}

	/**
	 * Deletes the CPE Manager
	 */
	protected void delete(BaseData data) throws CSSException {
		
		// This clears the data, which is effectively a delete
		if(data != null) {
			// data must be a CSPseudoDeviceData, or this cast throws ClassCastException; a null
			// argument skips the whole reset.
			CSPseudoDeviceData cpe = ((CSPseudoDeviceData)data);
			
			// Clear out the data set data
			cpe.setCpeMgrCfgMgrUsed("0");
			cpe.setCpeMgrGroup(0);
			cpe.setCpeMgrInstanceId(0);
			cpe.setCpeMgrTrapsEnabled(2);
			
			// Clear out the reported data
			cpe.setAttrValue("cpeSpecificCfgFile", "");
			cpe.setAttrValue("cpeSpecificDnldPath", "");
			// Member status goes back to the string "0", while the other reported attributes
			// become empty strings.
			cpe.setAttrValue("cpeMgrMemberStatus", "0");
			cpe.setAttrValue("reportedCfgBasePath", "");
			cpe.setAttrValue("reportedCfgFile", "");
			cpe.setAttrValue("reportedCfgSpecificPath", "");
			cpe.setAttrValue("fsan", "");
			cpe.setAttrValue("macAddress", "");
			cpe.setAttrValue("modelType", "");
			cpe.setAttrValue("serialNum", "");
			cpe.setAttrValue("swVersion", "");
			cpe.setAttrValue("webUIVersion", "");
			
			// Store the changes
			add(data);
		}
		
	}
	
	/**
	 * Returns the CPE Manager data
	 */
	protected BaseData getData() throws CSSException {
		
		// This stays null unless one of the lookups below finds a parent, and then getData returns
		// null.
		BaseHandle parentHandle = null;
		
		// Create a list filter
		BaseFilter filter = new BaseFilter("Ip_Logical");
		// Only element 0 of instanceId is used, as the IP logical ifIndex.
		filter.setQueryElement("ifIndex", String.valueOf(instanceId.get(0)));
		
		// Add the data identifier
		addDeviceQueryElements(filter);
		
		CSIpLogicalData cpeMgrHost = (CSIpLogicalData)findInFile(filter);
		if(cpeMgrHost!=null){
			filter = new BaseFilter("Physical");
			// The host's lower ifIndex is matched against the line group id of Physical entries.
			filter.setQueryElement("lineGroupId", cpeMgrHost.getLowerIfIndex().getCurrentValue());
			addDeviceQueryElements(filter);
			parentHandle = submitParentListRequest(filter);
			// When no physical parent matches, the same lower ifIndex is tried as a GPON port
			// ifIndex.
			if(parentHandle==null){
				filter = new BaseFilter("GponPort_Physical");
				filter.setQueryElement("ifIndex",		cpeMgrHost.getLowerIfIndex().getCurrentValue());
				addDeviceQueryElements(filter);
				CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData)findInFile(filter);
				if(gponPort!=null){
					GponPortPhysicalHandle gponPortH = (GponPortPhysicalHandle)gponPort.getHandle();
					// The ONU handle combines the port's OLT parent, the port group and the ONU id
					// stored on the port data.
					parentHandle = new GponOnuPhysicalHandle(
							(GponOltPhysicalHandle)gponPortH.getParentHandle(),
							gponPortH.getGroup(),
								gponPort.getOnuId().getCurrentValue());
				}
			}
		}
		
		if(parentHandle!=null){

			PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle( 
					(PhysicalHandle) parentHandle, "Pseudo_Device");
			CSPseudoDeviceData cpe = cpeH.createData();

			// This filter has no query elements; the cpe data built from cpeH is passed to
			// findInFile with it.
			filter = new BaseFilter("Pseudo_Device");
			cpe = (CSPseudoDeviceData)findInFile(filter, cpe);
			return cpe;
		}
		return null;
	}

}
