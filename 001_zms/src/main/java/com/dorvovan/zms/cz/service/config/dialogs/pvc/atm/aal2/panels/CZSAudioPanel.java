/*
 * Edits the audio profile id and audio service of an AAL2 VCL end point. notify receives an
 * application id; it sets or resets the profile, sets its read-only state and rebuilds the service
 * choices. Service choices depend on the card software version and on whether the PVC is used for
 * ISDN. propertyChange rebuilds the choices without reselecting a value. A card version that
 * cannot be read is ignored, and the last value read is kept.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAudioProfileIdComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWAudioServiceComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public class CZSAudioPanel extends CZConfigPanel implements CZFWNotifyListener, PropertyChangeListener
{

	private CZFWComboBoxAttribute audioProfileAttribute;

	private CZFWComboBoxAttribute audioServiceAttribute;

	private CZFWAudioProfileIdComboBox profileCb;

	private final static String PANEL_NAME_KEY = "Audio";

	private final static String PROFILE_ID_KEY = "Profile_ID";

	private final static String SERVICE_KEY = "Service";

	public CZSAudioPanel(Map applicability, int op, CZFWPanelContainer container, CSAal2VclAtmEndPointData pvcData)
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", applicability, op, container);
		// The constructor data is used only to build the audio service combo box; notify and
		// propertyChange use the panel's current data object instead.
		this.pvcData = pvcData;
	}

	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
	}

	/**
	 * This should only add attributes and then call addingComplete()
	 */
	protected void addAttributes()
	{
		// ProfileID
		CZFWAudioProfileIdComboBox cb = new CZFWAudioProfileIdComboBox();
		audioProfileAttribute = new CZFWComboBoxAttribute(new ZInteger("aal2VclAudioProfileIdentifier"), cb,
				getPanelName(), getDisplayString(PROFILE_ID_KEY));
		addAttribute(audioProfileAttribute);

		CZFWBaseObject obj = ((CZBaseConfigDialog) getContainer()).getContext().getSelection(0);

		// Any failure reading the card version leaves swRunningVersion null here, which later
		// makes every service choice visible.
		try
		{
			swRunningVersion = CZFWVersion.getCardVersion(obj);
		}
		catch (Exception e)
		{
			// ignore
		}

		// Audio Service combobox
		CZFWAudioServiceComboBox audioCB = new CZFWAudioServiceComboBox(swRunningVersion, pvcData);
		audioServiceAttribute = new CZFWComboBoxAttribute(new ZInteger("audioService"), audioCB, getPanelName(),
				getDisplayString(SERVICE_KEY));
		addAttribute(audioServiceAttribute);
		audioServiceAttribute.setQuickConfig(true);

		addingComplete();
	}

	public void setAudioProfileReadOnly(boolean b)
	{
		audioProfileAttribute.setReadOnly(b);
	}

	public void setAudioProfileValue(String s)
	{
		audioProfileAttribute.setTypeValue(s);
	}

	public void notify(Object obj)
	{
		boolean readOnly = false;
		Integer index = (Integer) obj;

		// Only op 2 locks the profile; op 3 does not, unlike the trunk type in the AAL2 panel.
		if ((getOp() == 2) || (index.intValue() == 255))
		{
			readOnly = true;
		}

		// With no data object the original id stays -1, so any real application id counts as
		// changed.
		int originalAppId = -1;
		CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData) getDataObject();

		if (pvcData != null)
		{
			originalAppId = pvcData.getAtmVccAal2AppId().getOldValue();
		}

		// A changed id of 255 forces profile "9". Another changed id keeps the current profile,
		// and an unchanged id restores the original one.
		if (originalAppId != index.intValue())
		{
			if (index.intValue() == 255)
			{
				setAudioProfileValue("9");
			}
		}
		else
		{
			// only if the Application Id is unchanged, reset this value to
			// the original value
			audioProfileAttribute.resetAttr();
		}
		// Read-only when modifying or for application id 255.
		setAudioProfileReadOnly(readOnly);

		// The service combo box is rebuilt and reselected only when a data object exists.
		if (pvcData != null)
		{
			updateAudioComboBox(pvcData);
		}
	}

	/**
	 * This will repopulate and select the audioServiceComboBox.
	 * 
	 * @param pvcData
	 */
	public void updateAudioComboBox(CSAal2VclAtmEndPointData pvcData)
	{
		// The rebuild must come first so the value being set is among the displayed items.
		rebuildAudioComboBox(pvcData);
		audioServiceAttribute.setTypeValue(CZFWAudioServiceComboBox.getTypeValue(pvcData));
	}

	/**
	 * Rebuild the combo box depending on the card software version and on if PVC is used by ISDN. This should be called right before setting the value.
	 */
	private void rebuildAudioComboBox(CSAal2VclAtmEndPointData pvcData)
	{
		// Choices 1 and 2 are always offered. Choice 3 needs version 1.8 or later, and choice 4
		// needs an ISDN PVC and version 1.9 or later. Both are offered when the version is
		// unknown.
		audioServiceAttribute.removeAllItemsFromDisplay();
		audioServiceAttribute.addItemToDisplay(Integer.toString(1));
		audioServiceAttribute.addItemToDisplay(Integer.toString(2));

		// Check the card software version of the selection
		CZFWBaseObject obj = ((CZBaseConfigDialog) getContainer()).getContext().getSelection(0);

		try
		{
			// If this read throws, the version from addAttributes or an earlier rebuild is used.
			swRunningVersion = CZFWVersion.getCardVersion(obj);
		}
		catch (Exception e)
		{
			// ignore
		}

		if (swRunningVersion != null)
		{
			// Version 1.8 or later
			if (!CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion))
			{
				audioServiceAttribute.addItemToDisplay(Integer.toString(3));
			}
		}
		else
		{
			// No known version, always show this option
			audioServiceAttribute.addItemToDisplay(Integer.toString(3));
		}

		// For example, a card below 1.8 on an ISDN PVC gets only 1 and 2; a card at 1.8 but below
		// 1.9 on an ISDN PVC gets 1, 2 and 3.
		if (CZFWAudioServiceComboBox.isForISDN(pvcData))
		{
			if (swRunningVersion != null)
			{
				// Version 1.9 or later
				if (!CZFWVersion.isCardSwVersion_LessThan_1_9(swRunningVersion))
				{
					audioServiceAttribute.addItemToDisplay(Integer.toString(4));
				}
			}
			else
			{
				// No known version, always show this option
				audioServiceAttribute.addItemToDisplay(Integer.toString(4));
			}
		}
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		if (evt == null)
		{
			return;
		}

		// The current data object is used, not the constructor data, so the choices follow edits
		// made in the dialog.
		CSAal2VclAtmEndPointData data = (CSAal2VclAtmEndPointData) getDataObject();
		// rebuild the audio combobox
		rebuildAudioComboBox(data);

	}

	private CSAal2VclAtmEndPointData pvcData = null;

	private String swRunningVersion = null;

}
