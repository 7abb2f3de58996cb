/*
 * Builds the device administration panel, choosing attributes from the selected device's type and,
 * when the dialog is not a template, its running software version. Every version-gated block needs
 * a non-null version, so templates get only the type-only attributes: ring source, the voice
 * bandwidth check and SELT-free MALC fields. The blocks run in sequence and add to the same panel,
 * so one device can collect attributes from several blocks.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.device.CZSRadiusAuthIndexSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZDeviceAdminPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Administration";

	/**
	 * Created only when the user-auth-mode block runs with a non-null context; otherwise it stays
	 * null.
	 */
	CZSRadiusAuthIndexSelector radiusAuthIndexSelector;

	public CZDeviceAdminPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context)
	{
		super(PANEL_NAME_KEY, "properties.device", applicability, op, container, context);
	}

	protected void addAttributes()
	{
		String swRunningVersion = null;

		CZFWHashtable uht = null;
		CZFWComboBox cb;
		CZFWComboBoxAttribute cba;

		// Every type test below uses the type of the first selected object.
		String contextType = context.getSelection(0).getType();
		boolean isMx1U = TypeUtils.isMx1U(contextType);
		boolean isMalcRaptorXP = TypeUtils.isMalcRaptorXP(contextType);
		boolean isMALC = TypeUtils.isMALC(contextType);
		boolean isRaptor100 = TypeUtils.isRaptor100(contextType);
		boolean isMxK = TypeUtils.isMxK(contextType);
		boolean isEtherXtend = TypeUtils.isEtherXtend(contextType);

		// Get the version only if the object is not a template.
		if (!((CZBaseConfigDialog) getContainer()).isTemplate())
		{
			CZFWBaseObject obj = ((CZBaseConfigDialog) getContainer())
					.getContext().getSelection(0);
			swRunningVersion = CZFWVersion.getDeviceVersion(obj);
		}
		// MX 1U and MALC types share this branch. A type that is also Raptor 100 skips ring source
		// and the voice check, but can still get SELT units.
		if (isMx1U || isMALC)
		{
			// Raptor 100 doesn't need these attributes
			if (!isRaptor100)
			{
				Hashtable ht = new Hashtable();
				// Ring source choices: 1 is Internal, 2 is External.
				ht.put(new Integer(1), getString("Internal"));
				ht.put(new Integer(2), getString("External"));
				
				CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
				CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
						new ZInteger("ringSource"), rb, getPanelName(),
						getString("RingSource"));
				rba.getDisplayMode().setOnlineAdd(false);
				addAttribute(rba);
	
				CZFWCheckBox chb = new CZFWCheckBox();
				CZFWCheckBoxAttribute vbwcheck = new CZFWCheckBoxAttribute(
						new ZInteger("voiceBandWidthCheck"), chb,
						getPanelName(), getString("VoiceBandWidthCheck"));
				addAttribute(vbwcheck);
			}

			// AdslSeltUnits
			if (swRunningVersion != null
					&& !CZFWVersion.isCardSwVersion_LessThan_1_13(
							swRunningVersion))
			{
				uht = new CZFWHashtable();
				uht.put(new Integer(1), getString("awg"));
				uht.put(new Integer(2), getString("metric"));
				uht.put(new Integer(3), getString("metricJapan"));
	
				cb = new CZFWComboBox(uht);
				cba = new CZFWComboBoxAttribute(new ZInteger("adslSeltUnits"), cb,
					getPanelName(), getString("AdslSeltUnits"));
				addAttribute(cba);
			}
		}
		else if (CZFWModelUtils.isBAN(contextType))
		{
			CZFWCheckBox chb = new CZFWCheckBox();
			CZFWCheckBoxAttribute vbwcheck = new CZFWCheckBoxAttribute(
					new ZInteger("voiceBandWidthCheck"), chb, 
					getPanelName(), getString("VoiceBandWidthCheck"));
			addAttribute(vbwcheck);
		}

		// Sechtor devices get the voice bandwidth check only when isCardSwVersion_LessThan_1_8 is
		// false.
		if (swRunningVersion != null && 
				!CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion)
				&& CZFWModelUtils.isSechtor(contextType))
		{
			CZFWCheckBox chb = new CZFWCheckBox();
			CZFWCheckBoxAttribute vbwcheck = new CZFWCheckBoxAttribute(
					new ZInteger("voiceBandWidthCheck"), chb,
					getPanelName(), getString("VoiceBandWidthCheck"));
			addAttribute(vbwcheck);
		}
		// This gate has no device-type condition: any device for which
		// isCardSwVersion_LessThan_1_13_3 is false gets the auth mode choice (1 local, 2 radius, 3
		// radius then local) and the RADIUS index selector.
		if (swRunningVersion != null &&
		    	!CZFWVersion.isCardSwVersion_LessThan_1_13_3(swRunningVersion)) 
		{
			uht = new CZFWHashtable();
			uht.put(new Integer(1), getString("local"));
			uht.put(new Integer(2), getString("radius"));
			uht.put(new Integer(3), getString("radiusThenLocal"));
	
			cb = new CZFWComboBox(uht);
			cba = new CZFWComboBoxAttribute(new ZInteger("userAuthMode"), cb,
					getPanelName(), getString("UserAuthMode"));
			addAttribute(cba);

			// Radius authentication Index Selection
			if (context != null)
			{
				DeviceHandle deviceHandle = (DeviceHandle) context
						.getSelection(0).getHandle();

				// Support both add and view/modify dialogs
				if (getContainer().getParentDialog() != null)
				{
					radiusAuthIndexSelector = new CZSRadiusAuthIndexSelector(
							deviceHandle, getContainer().getParentDialog(),
							new ZInteger("radiusAuthIndex"), getPanelName(),
							getDisplayString("RadiusAuthIndex"));
				}
				else
				{
					radiusAuthIndexSelector = new CZSRadiusAuthIndexSelector(
							deviceHandle, getContainer().getParentFrame(),
							new ZInteger("radiusAuthIndex"), getPanelName(),
							getDisplayString("RadiusAuthIndex"));
				}
				addAttribute(radiusAuthIndexSelector.getAttribute());
			}
		}
		
		// Secure FTP (1 Enabled, 2 Disabled) needs isCardSwVersion_LessThan_1_14_2 to be false and
		// one of the four listed types.
		if (swRunningVersion != null &&
    		!CZFWVersion.isCardSwVersion_LessThan_1_14_2(swRunningVersion) &&
    		(isMalcRaptorXP || isMALC || isMxK || isMx1U)) 
		{
			uht = new CZFWHashtable();
			uht.put(
					new Integer(1),
					getString("Enabled"));
			uht.put(
						new Integer(2),
						getString("Disabled"));
			
			cb = new CZFWComboBox(uht);
			cba = new CZFWComboBoxAttribute(new ZInteger("sysSecureFtp"), cb, getPanelName(), getDisplayString("SysSecureFtp"));
			addAttribute(cba);
		}
		
		// The web interface choice uses a wider type set than secure FTP, adding Raptor 100 and
		// EtherXtend, and requires isCardSwVersion_LessThan_1_16 to be false.
		if (swRunningVersion != null &&
    		!CZFWVersion.isCardSwVersion_LessThan_1_16(swRunningVersion) &&
    		(isMALC || isMxK || isMalcRaptorXP || isRaptor100 || isMx1U || isEtherXtend)) 
		{
			uht = new CZFWHashtable();
			uht.put( new Integer(1), getString("Enabled"));
			uht.put( new Integer(2), getString("Disabled"));
			
			cb = new CZFWComboBox(uht);
			cba = new CZFWComboBoxAttribute(new ZInteger("webInterface"), cb, getPanelName(), getDisplayString("WebInterface"));
			addAttribute(cba);
		}
	}
}
