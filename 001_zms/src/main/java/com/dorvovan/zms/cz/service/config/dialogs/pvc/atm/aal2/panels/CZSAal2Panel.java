/*
 * Edits the AAL2 attributes of an ATM VCL end point: application id, SSCS default type, VCCI,
 * signalling VCCI and trunk type. The application id combo box is built with this panel, and
 * notify reacts to an application id. It narrows the trunk-type and SSCS choices and sets which
 * combo boxes are read-only. It then passes the same value to every registered listener.
 * processServerResponse runs the same path with the application id the server returns. The combo
 * box fields are assigned only in addAttributes, so notify must not run before it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2AppIdComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2TrunkTypeComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWSscsDefaultTypeRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPIsdnVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPPotsVoiceConfigDialog;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Panel with the AAL2 attributes of an ATM VCL end point.
 */
public class CZSAal2Panel extends CZConfigPanel implements CZFWNotifyListener
{

	/**
	 * Listeners are held in the order they were added; they are not checked for duplicates, so one
	 * added twice is notified twice.
	 */
	private Vector listeners = new Vector();

	private final static String PANEL_NAME_KEY = "AAL2";

	private final static String APP_ID_KEY = "Application_ID";

	private final static String VCCI_KEY = "VCCI";

	private final static String SIG_VCCI_KEY = "Signalling_VCCI";

	private final static String VCL_TRUNKTYPE_KEY = "VCL_TrunkType";

	protected final static String SSCS_DEF_TYPE_KEY = "SSCS_Default_Type";

	public CZSAal2Panel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", applicability, op, container);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addPanelObjectTypes()
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
	}

	public void notify(Object obj)
	{
		// The argument must be an Integer holding an application id, or the cast fails.
		Integer index = (Integer) obj;

		// Application id 10 allows trunk types 2, 3 and 4 and hides 1. With op 1 the selection
		// defaults to 2; with op 2 or 3 the choice is locked.
		if (index.intValue() == 10)
		{
			trunkTypeCombo.addItemToDisplay(Integer.toString(2));
			trunkTypeCombo.addItemToDisplay(Integer.toString(3));
			trunkTypeCombo.addItemToDisplay(Integer.toString(4));
			trunkTypeCombo.remItemFromDisplay(Integer.toString(1));

			comboAttr.setVisible(false);
			trunkTypeCombo.setReadOnly(false);

			if (getOp() == 1)
			{
				// default the trunk type selection
				String key = Integer.toString(2);
				trunkTypeCombo.setValueAsSelected(key);
			}
			else if (getOp() == 2 || getOp() == 3)
			{
				trunkTypeCombo.setReadOnly(true);
			}

			comboAttr.setVisible(true);
		}
		else if (index.intValue() == 13)
		{
			trunkTypeCombo.addItemToDisplay(Integer.toString(1));
			trunkTypeCombo.remItemFromDisplay(Integer.toString(2));
			trunkTypeCombo.remItemFromDisplay(Integer.toString(3));
			trunkTypeCombo.remItemFromDisplay(Integer.toString(4));

			comboAttr.setVisible(false);
			trunkTypeCombo.setReadOnly(true);
			comboAttr.setVisible(true);

			String key = Integer.toString(1);
			trunkTypeCombo.setValueAsSelected(key);
		}
		// if we are modifying or bulk modifying, always set the trunktype read
		// only
		if (getOp() == 2 || getOp() == 3)
		{
			trunkTypeCombo.setReadOnly(true);
		}
		// The SSCS choices are updated before listeners run, so listeners see this panel already
		// adjusted.
		updateSccsAttr(index);
		for (int i = 0; i < listeners.size(); i++)
		{
			CZFWNotifyListener listener = (CZFWNotifyListener) listeners.get(i);
			listener.notify(obj);
		}
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse(requestData, objType);

		// The server reply can lack the application id; then nothing is propagated.
		ZInteger appId = (ZInteger) requestData.get("atmVccAal2AppId");

		// Propagate the received application id to this panel and its listeners.
		if (appId != null)
		{
			notify(appId.getCurrentVal());
		}
	}

	public void addNotifyListener(CZFWNotifyListener listener)
	{
		listeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
	 */
	protected void addAttributes()
	{
		// These three stay null/false unless filled below; null device type and version are what
		// the combo boxes receive for a template.
		String deviceType = null;
		String swRunningVersion = null;
		boolean isTemplate = false;

		// Outside a template, the device type comes from the first selection's parent Device, and
		// the software version from the card of the container context's first selection.
		if (!((CZBaseConfigDialog) getContainer()).isTemplate())
		{
			if (context.getSelection(0) != null)
			{
				CZFWBaseObject obj = context.getSelection(0)
						.getParentInstance("Device");

				if (obj != null)
				{
					deviceType = obj.getHandle().getTypeAsString();
				}
			}

			CZFWBaseObject obj = ((CZBaseConfigDialog) getContainer()).getContext().getSelection(0);
			swRunningVersion = CZFWVersion.getCardVersion(obj);
		}
		else
		{
			// Check if we are an ELCP isdn or pots voice template.
			if (((CZBaseConfigDialog) getContainer()) instanceof CZSCompositeELCPIsdnVoiceConfigDialog
					|| ((CZBaseConfigDialog) getContainer()) instanceof CZSCompositeELCPPotsVoiceConfigDialog)
			{
				isTemplate = true;
			}
		}

		// Application Id combobox
		CZFWComboBox cb = new CZFWAal2AppIdComboBox(deviceType, this, swRunningVersion, isTemplate);
		AppIdAttr = new CZFWComboBoxAttribute(new ZInteger("atmVccAal2AppId"), cb, getPanelName(),
				getDisplayString(APP_ID_KEY));
		AppIdAttr.getDisplayMode().setBulkModify(false);
		addAttribute(AppIdAttr);
		AppIdAttr.setQuickConfig(true);
		// In a template the application id cannot be edited.
		if (((CZBaseConfigDialog) getContainer()).isTemplate())
		{
			cb.setReadOnly(true);
		}

		// Add the SSCS Default Type comboBox to the panel.
		cb = new CZFWSscsDefaultTypeRBGroup();
		sccscba = new CZFWComboBoxAttribute(new ZInteger("aal2VclSscsDefaultType"), cb, getPanelName(),
				getDisplayString(SSCS_DEF_TYPE_KEY));
		sccscba.getDisplayMode().setBulkModify(false);
		addAttribute(sccscba);
		sccscba.setQuickConfig(true);
		if (((CZBaseConfigDialog) getContainer()).isTemplate())
		{
			cb.setReadOnly(true);
		}

		CZFWTextField tf = new CZFWNumericTextField(5, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("atmVccAal2VccI"), tf, getPanelName(),
				getDisplayString(VCCI_KEY));
		ta.getDisplayMode().setBulkModify(false);
		addAttribute(ta);
		ta.setQuickConfig(true);

		tf = new CZFWNumericTextField(5, 10);
		ta = new CZFWTextAttribute(new ZInteger("atmVccAal2SigVccI"), tf, getPanelName(),
				getDisplayString(SIG_VCCI_KEY));
		ta.getDisplayMode().setBulkModify(false);
		addAttribute(ta);

		// Trunk Type combobox
		trunkTypeCombo = new CZFWAal2TrunkTypeComboBox(deviceType, swRunningVersion);
		comboAttr = new CZFWComboBoxAttribute(new ZInteger("aal2VclTrunkType"), trunkTypeCombo,
				getPanelName(), getDisplayString(VCL_TRUNKTYPE_KEY));
		comboAttr.getDisplayMode().setBulkModify(false);
		addAttribute(comboAttr);

		addingComplete();
	}

	/*
	 * Restrict the SSCS default type choices to the given application id. The
	 * combo box is read-only for application id 255 and when modifying.
	 */
	private void updateSccsAttr(int appId)
	{

		// For example, application id 255 leaves only choice 3 and locks it. Application id 10
		// under op 2 shows choices 1 and 2, locked.
		if (appId == 255)
		{
			sccscba.addItemToDisplay(3);
			sccscba.remItemFromDisplay(2);
			sccscba.remItemFromDisplay(1);
			sccscba.setReadOnly(true);
		}
		else
		{
			sccscba.addItemToDisplay(1);
			sccscba.addItemToDisplay(2);
			sccscba.remItemFromDisplay(3);

			boolean readOnly = false;
			if (getOp() == 2 || getOp() == 3)
			{
				readOnly = true;
			}
			sccscba.setReadOnly(readOnly);
		}
	}

	/**
	 * Returns null until addAttributes has run.
	 */
	public CZFWComboBoxAttribute getAppIdAttr()
	{
		return AppIdAttr;
	}

	private CZFWAal2TrunkTypeComboBox trunkTypeCombo;

	private CZFWComboBoxAttribute sccscba;

	private CZFWComboBoxAttribute comboAttr;

	/** Application Id comboBoxAttr */
	private CZFWComboBoxAttribute AppIdAttr;

}
