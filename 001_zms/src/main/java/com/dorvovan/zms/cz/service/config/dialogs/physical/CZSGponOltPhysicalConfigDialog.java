/*
 * Builds the properties dialog for a GPON OLT physical port: it wraps the selected object's handle
 * in a data object and assembles the tree of panels shown to the user. Identity, status,
 * configuration, loss/BER and drift-alloc panels are added in every case. Outside template mode,
 * more panels are added according to the parent device's type and its card software version. The
 * status panel is kept in a field so the modify-warning check can consult it before the inherited
 * check.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltAlarmStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltCACPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltDBAPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPhysicalBipConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPhysicalDriftAllocConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPhysicalLossBERConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPhysicalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPowerStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltPreambleConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOltRogueOnuConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalTableIdentityPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSGponOltPhysicalConfigDialog extends CZSPhysicalConfigDialog {
	
	/**
	 * Assigned only in getHierarchy, so getHierarchy has to run before showModifyWarnings reads
	 * it.
	 */
	protected CZSGponOltPhysicalStatusPanel statusPanel;

	public CZSGponOltPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.gponOltPhysical");
	}

	public BaseData createFakeData() {
		return new CSGponOltPhysicalData();
	}

	/**
	 * The data object wraps the handle from createHandle, so it follows the same ADD versus modify
	 * choice made there.
	 */
	protected BaseData createDataObject() {
		return new CSGponOltPhysicalData((GponOltPhysicalHandle) createHandle());
	}

	/**
	 * In ADD mode a blank handle is returned after a console note that adding is unsupported.
	 * Otherwise the first selected object's handle is cast to the OLT physical type, so the
	 * selection must hold an OLT physical port.
	 */
	protected BaseHandle createHandle() {
		GponOltPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GponOltPhysicalHandle();
		} else {
			handle = (GponOltPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Panels sit directly under the root in the order they are added: the five base panels first,
	 * then any version-dependent ones.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		// Identity panel
		h.addChild(CZFWHierarchy.root, new CZSPhysicalTableIdentityPanel(attrList, dialogType, this));
		statusPanel = new CZSGponOltPhysicalStatusPanel(attrList, dialogType, getContext(), this);
		h.addChild(CZFWHierarchy.root, statusPanel);
		h.addChild(CZFWHierarchy.root, new CZSGponOltPhysicalConfigurationPanel(attrList, dialogType, this));
		
		h.addChild(CZFWHierarchy.root, new CZSGponOltPhysicalLossBERConfigurationPanel(attrList, dialogType, this));
		
		h.addChild(CZFWHierarchy.root, new CZSGponOltPhysicalDriftAllocConfigurationPanel(attrList, dialogType, this));
		
		// A template gets only the five base panels; the device and version checks below run only
		// for a real selected port.
		if (!isTemplate()) {
        	CZFWBaseObject phyObj = getContext().getSelection(0);
        	CZFWBaseDevice device =  (CZFWBaseDevice) phyObj.getParentInstance("Device");
        	String devType = device.getType();
        	// Every check below negates a "less than" test, so each panel appears at the named
        	// card software version and above.
        	String vers = CZFWVersion.getCardVersion(device);
        	
        	boolean isMxk = TypeUtils.isMxK(devType);
        	boolean isMx1u = TypeUtils.isMx1U(devType);
        	 
        	//only newer mxk supports DBA alloc
        	if (device != null && isMxk && !CZFWVersion.isCardSwVersion_LessThan_1_16_2(vers)) {
        		if (!CZFWVersion.isCardSwVersion_LessThan_1_16_2_33(vers)) {
        			h.addChild(CZFWHierarchy.root, new CZSGponOltPowerStatusPanel(attrList, dialogType, this));
        			if (!CZFWVersion.isCardSwVersion_LessThan_1_16_2_113(vers)) {
        				h.addChild(CZFWHierarchy.root, new CZSGponOltCACPanel(attrList, dialogType, this));
        			}
        		}
        		h.addChild(CZFWHierarchy.root, new CZSGponOltDBAPanel(attrList, dialogType, this));
        	}
        	
        	// Unlike the DBA group, this check and the next two test only the card version, not
        	// the device type.
        	if (!CZFWVersion.isCardSwVersion_LessThan_2_0(vers)) {
        		h.addChild(CZFWHierarchy.root, new CZSGponOltAlarmStatusPanel(attrList, dialogType, this));
        	}
        	
        	if (!CZFWVersion.isCardSwVersion_LessThan_2_1_214(vers)) {
        		h.addChild(CZFWHierarchy.root, new CZSGponOltPhysicalBipConfigurationPanel(attrList, dialogType, this));
        	}
        	
        	if (!CZFWVersion.isCardSwVersion_LessThan_2_1_3(vers)) {
        		h.addChild(CZFWHierarchy.root, new CZSGponOltPreambleConfigurationPanel(attrList, dialogType, this));
        	}
        	
        	if ((isMxk && !CZFWVersion.isCardSwVersion_LessThan_2_2_1_310(vers)) ||
        		(isMx1u && !CZFWVersion.isCardSwVersion_LessThan_2_2_1_203(vers)) ) {
        		h.addChild(CZFWHierarchy.root, new CZSGponOltRogueOnuConfigurationPanel(attrList, dialogType, this));
        	}
        }
		return h;
	}
	
	/**
	 * The status panel is asked first. If it declines, the modify stops without running the
	 * parent's warnings; otherwise the parent's result decides.
	 */
	protected boolean showModifyWarnings() {
		if (!statusPanel.showModifyWarnings()) {
			return false;
		}
		return super.showModifyWarnings();
	}
}
