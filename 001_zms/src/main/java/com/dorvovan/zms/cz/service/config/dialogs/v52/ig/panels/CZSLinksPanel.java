package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52AutoConfigOption;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components.CZSE1PortSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils.CZSLinkRetriever;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public class CZSLinksPanel extends CZConfigPanel implements PropertyChangeListener {
	private static final String PANEL_NAME_KEY = "Links";
	private static final String AUTO_CONFIG_OPTION_KEY = "Auto_Config_Option";
	private static final String LOG_CHAN_ID_KEY = "Primary_Logical_Channel_Id";
	private static final String PRIM_LINK_KEY = "Primary_Link";
	private static final String SEC_LINK_KEY = "Secondary_Link";
	private static final String PRIM_LINK_ID = "Primary_Link_Id";
	private static final String SEC_LINK_ID = "Secondary_Link_Id";

	private CZSLinkRetriever linkRetriever;
	private CZFWTreeSelectionTextAttribute primaryLinkAttr;
	private CZFWTreeSelectionTextAttribute secLinkAttr;
	private CSE1PhysicalData primaryPortData;
	private CSE1PhysicalData secPortData;
	private CZFWTextAttribute primaryLinkIdAttr;
	private CZFWTextAttribute secLinkIdAttr;
	private boolean primaryLinkIdRequired = true;
	private boolean secLinkIdRequired = true;

	/**
	 * Constructor
	 *
	 * @param applicability applicability map
	 * @param op One of super.ADD, super.MODIFY, super.AUTO_CREATE
	 * @param container container that the panel is placed in
	 * @param context context used to retrieve any objects needed
	 */
	public CZSLinksPanel(Map applicability, int op,
						 CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.v52Ig",applicability,
			  op, container, context, false);
		
		//Add in Links to the applicability map
		Map map = getApplicabilityMapForAttr(getHandle().getTypeAsString());
		
		// These entries are added before addAttributes runs, so the link attributes it creates are
		// already present in the map.
		map.put("Primary_Link", new ZInteger("Primary_Link"));
		map.put("Secondary_Link", new ZInteger("Secondary_Link"));
		map.put("Primary_Link_Id", new ZInteger("Primary_Link_Id"));
		map.put("Secondary_Link_Id", new ZInteger("Secondary_Link_Id"));
		//Now add Attributes
		addAttributes();
	}

	/**
	 * Returns the IG of this dialog.
	 *
	 * @return the IG of this dialog
	 */
	public CSV52IgData getIg() {
		return (CSV52IgData)((CZBaseConfigDialog)getContainer()).getDialogData();
	}

	/**
	 * The following method will enable this panel's controls based on the selected
	 * Auto Config option
	 *
	 * @param e PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent e) {
		/* Since the Auto Config control is a JComboBox, the data type return from 
		   the "getNewValue" method will be a string, so we need to convert that 
		   string to an integer so that we can use a switch statement to enable/
		   disable controls accordingly. */
		int autoConfig;
		try {
			// A null new value makes the cast yield null, and parseInt then throws
			// NumberFormatException, so the panel state is left unchanged.
			autoConfig = Integer.parseInt((String)e.getNewValue());
		} catch (NumberFormatException nfe) {
			//something went wrong - forget about it
			return;
		}
		primaryLinkIdRequired = autoConfig != 0;
		secLinkIdRequired = autoConfig != 0 && autoConfig != 1;

		// Any value other than 0 or 1 falls through to the default case and enables both links; a
		// previously chosen port is kept, not cleared.
		switch (autoConfig) {
			case 0:
				//Auto Config is set to none
				primaryLinkAttr.setEnabled(false);
				primaryLinkIdAttr.setEnabled(false);
				secLinkAttr.setEnabled(false);
				secLinkIdAttr.setEnabled(false);
				// Clearing the chosen ports here keeps prepareCompositeData from creating links
				// that the current option no longer allows.
				primaryPortData = null;
				secPortData = null;
				break;
			case 1:
				//Auto Config is set to primary only
				primaryLinkAttr.setEnabled(true);
				primaryLinkIdAttr.setEnabled(true);
				secLinkAttr.setEnabled(false);
				secLinkIdAttr.setEnabled(false);
				secPortData = null;
				break;
			default:
				//Auto Config is prim and sec
				primaryLinkAttr.setEnabled(true);
				primaryLinkIdAttr.setEnabled(true);
				secLinkAttr.setEnabled(true);
				secLinkIdAttr.setEnabled(true);
				break;
		}
	}

	public void prepareCompositeData(CZFWPositionalList compositeData,
									 byte requestType) {
		
		// Links are only built when the dialog is adding; modify and other operations contribute
		// nothing from this panel.
		if (isAdd()) {
			if (primaryPortData != null) {
				// Role 3 is used for the primary link and role 2 for the secondary; swapping them
				// changes the role sent for each link.
				compositeData.add(createLink(primaryPortData, 
					3, primaryLinkIdAttr.getValue()));
			}
			
			//Now process the secondary if it exists!
			if (secPortData != null) {
				compositeData.add(createLink(secPortData,
					2, secLinkIdAttr.getValue()));
			}
		}
	}

	/**
	 * Builds a new link under the IG's group with a 0 in the handle's second slot, filled with
	 * fixed admin status, block and check id, plus the channel and line group of the chosen port.
	 */
	private CSV52LinkData createLink(CSE1PhysicalData portData, int role, String id) {
		V52IgHandle parentHandle = (V52IgHandle)getIg().getHandle();
		V52LinkHandle linkHandle = new V52LinkHandle(
			parentHandle.getGroupId().getCurrentValue(), 0, parentHandle
		);
		CSV52LinkData link = new CSV52LinkData(linkHandle);
		link.createAllAttributes();
		//Now let's populate the newly created link
		link.setAdminStatus(1);
		link.setBlock(4);
		link.setCheckId(2);
		link.setDs1ChannelNumber(portData.getChannelNumber().getCurrentValue());
		//An id that is not a number leaves the link id unset
		try {
			link.setId(Integer.parseInt(id));
		} catch (Exception e) {
		}
		link.setDs1Role(role);
		link.setDsnLgId(portData.getLineGroupId().getCurrentValue());
		link.setIgName(getIg().getName().getCurrentValue());

		return link;
	}
	/**
	 * Adds attributes to this panel.
	 */
	protected void addAttributes() {
		//Now let's construct the drop down for the "Auto Config option"
		//Construct a combo box with the possible values of that box
		CZFWComboBoxAttribute aco = new CZFWComboBoxAttribute(new ZString("autoConfig"),
			new CZSv52AutoConfigOption(), getPanelName(),
			getDisplayString(AUTO_CONFIG_OPTION_KEY));
		//Need to add a property change listener so that when the "auto config" changes the other
		//fields will have to react accordingly
		aco.addPropertyChangeListener(this);
		addAttribute(aco);

		//Add the Primary Logical Channel Id
		CZFWNumericTextField tf = new CZFWNumericTextField(8,8);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZString("priLogicalChanId"), tf, getPanelName(),
				getDisplayString(LOG_CHAN_ID_KEY));
		addAttribute(ta);
		
		//Create tree selector for ports
		CZSE1PortSelectionField tf2 = new CZSE1PortSelectionField(
			getContainer().getParentDialog(), (CZFWBaseDevice)
			context.getSelection(0).getParent(), new CZFWNotifyListener() {
				public void notify(Object obj) {
					// The picked port is only remembered here; the link itself is not built until
					// prepareCompositeData runs.
					primaryPortData = (CSE1PhysicalData)((CZFWInstance)obj).getData();
				}
			});
		
		
		//Add the Primary Link
		primaryLinkAttr = new CZFWTreeSelectionTextAttribute(
			new ZInteger("Primary_Link"), tf2, getPanelName(), 
				getDisplayString(PRIM_LINK_KEY));
		addAttribute(primaryLinkAttr);

		//Add the Primary Link ID
		primaryLinkIdAttr = new CZFWTextAttribute(new ZInteger("Primary_Link_Id"),
									  			  new CZFWNumericTextField(5, 3),
									  			  getPanelName(), PRIM_LINK_ID);
		// Starts the id field empty, so validateAttrs rejects the panel until the user types an
		// id.
		primaryLinkIdAttr.clearComponentValue();
		addAttribute(primaryLinkIdAttr);

		//Add the Secondary Link
		tf2 = new CZSE1PortSelectionField(
			getContainer().getParentDialog(), (CZFWBaseDevice)
			context.getSelection(0).getParent(), new CZFWNotifyListener() {
				public void notify(Object obj) {
					secPortData = (CSE1PhysicalData)((CZFWInstance)obj).getData();
				}
			});
		secLinkAttr = new CZFWTreeSelectionTextAttribute(
			new ZInteger("Secondary_Link"), tf2, getPanelName(), 
				getDisplayString(SEC_LINK_KEY));
		addAttribute(secLinkAttr);

		//Add the Secondary Link ID
		secLinkIdAttr = new CZFWTextAttribute(new ZInteger("Secondary_Link_Id"),
									  		  new CZFWNumericTextField(5,3),
									  		  getPanelName(), SEC_LINK_ID);
		secLinkIdAttr.clearComponentValue();
		addAttribute(secLinkIdAttr);
	}

	/**
	 * Validates data on this panel.
	 *
	 * @return true if all data on this panel is valid.
	 */
	public boolean validateAttrs() {
		boolean valid = true;
		this.clearErrorList();

		// Framework validation runs first; the link id check only happens when that passes, so
		// only one kind of error is listed at a time.
		if (!super.validateAttrs()) {
			valid = false;
		} else if ((primaryLinkIdRequired && primaryLinkIdAttr.getComponentText().equals("")) ||
				 (secLinkIdRequired && secLinkIdAttr.getComponentText().equals(""))) {
			this.addErrorToList(getString("LinkIdEmpty"));
			valid = false;
		}
		return valid;
	}

}
