/*
 * Maps a cpeMgr member status record onto an existing CPE pseudo device instead of building new
 * data of its own. getData finds the IP logical host whose ifIndex is the first instance id, then
 * follows its lower interface index. That index leads either to a Physical parent by line group id
 * or, failing that, to a GPON port whose ONU becomes the parent. The pseudo device under that
 * parent is then looked up in the file. delete removes nothing: it blanks the cpeMgr attributes on
 * that CPE and passes the same data to add.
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

public class CSSCpeMgrMemberStatusTR extends CSSTROper {

	protected CSSCpeMgrMemberStatusTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// Always null: this translation never creates data itself.
		return null;		
	}
	
	protected void delete(BaseData data) throws CSSException {
		if (data != null) {
			// delete means to reset the CPE cpeMgr instanceId attributes			
			CSPseudoDeviceData cpe = (CSPseudoDeviceData)data;
			// these are copied from the CpeMgr mib
			cpe.setAttrValue("cpeSpecificCfgFile", "");
			cpe.setAttrValue("cpeSpecificDnldPath", "");
			// these are copied from the CpeMgrCfgMgr mib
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
			// these are copied from the IpNode instance
			cpe.setCpeMgrCfgMgrUsed("0");
			cpe.setCpeMgrGroup(0);
			cpe.setCpeMgrInstanceId(0);
			cpe.setCpeMgrTrapsEnabled(2);
			// The reset values are written back through the inherited add path with the same CPE
			// data.
			add(data);
		}
	}
	
	protected BaseData getData() throws CSSException {
		BaseHandle parentHandle = null;		
		// if the CPE is configured as a CpeMgr member device,
		// then the instanceId attribute will be set.
		BaseFilter filter = new BaseFilter("Ip_Logical");
		// The first instance id element is the ifIndex of the IP logical host.
		filter.setQueryElement("ifIndex", String.valueOf(instanceId.get(0)));
		addDeviceQueryElements(filter);		
		CSIpLogicalData cpeMgrHost = (CSIpLogicalData)findInFile(filter);
		if (cpeMgrHost != null) {
			// try to find the phys parent first
			filter = new BaseFilter("Physical");
			// The host's lower interface index is used as the Physical lineGroupId.
			filter.setQueryElement("lineGroupId", cpeMgrHost.getLowerIfIndex().getCurrentValue());
			addDeviceQueryElements(filter);
			parentHandle = submitParentListRequest(filter);
			// No Physical parent matched, so the same lower index is tried as a GPON port ifIndex.
			if (parentHandle == null) {
				// check if hosted over a gpon port
				filter = new BaseFilter("GponPort_Physical");
				filter.setQueryElement("ifIndex", cpeMgrHost.getLowerIfIndex().getCurrentValue());
				addDeviceQueryElements(filter);
				CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData)findInFile(filter);
				if (gponPort != null) {
					// find the onu
					GponPortPhysicalHandle gponPortH = (GponPortPhysicalHandle)gponPort.getHandle();
					// The ONU handle is built from the port's OLT parent, its group and its onuId.
					// For example, a port with onuId 4 under OLT handle H gives ONU 4 under H.
					parentHandle = new GponOnuPhysicalHandle((GponOltPhysicalHandle)gponPortH.getParentHandle(), 
															gponPortH.getGroup(), 
															gponPort.getOnuId().getCurrentValue());
				}
			} 
			if (parentHandle != null) {
				// Both paths must yield a PhysicalHandle for this cast.
				PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle(
						(PhysicalHandle)parentHandle, "Pseudo_Device");
				CSPseudoDeviceData cpe = cpeH.createData();
				filter = new BaseFilter("Pseudo_Device");
				// The freshly created CPE acts as the search template. The result is null if no
				// matching pseudo device is in the file.
				cpe = (CSPseudoDeviceData)this.findInFile(filter, cpe);
				return cpe;
			}
		}	
		
		// Reached when there is no IP logical host or no parent for it.
		return null;
	}
}
