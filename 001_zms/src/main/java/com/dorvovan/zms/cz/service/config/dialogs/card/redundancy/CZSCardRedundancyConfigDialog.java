package com.dorvovan.zms.cz.service.config.dialogs.card.redundancy;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.CardServicesHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardGrpEntry;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.redundancy.panels.CZSCardRedundancyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Configuration dialog for card redundancy group entries (Cards in a group)
 * 
 */
public class CZSCardRedundancyConfigDialog extends CZSimpleConfigDialog implements CZSListRetrieverListener {
	// the panel for managing redundancy config stuff
	private CZFWBasePanel redundancyPanel;
	private CardHandle cardHandle;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSCardRedundancyConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		// The card lookup starts during construction, so the selection must already hold a
		// CZFWCardGrpEntry whose parents include a Device.
		super(context, parent, dialogType, "properties.card", DEF_PREFERENCES);
		// start the lookup of the selected entry's card; the result arrives in
		// listReceived(String,List)
		getCardHandle();
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#makeGetRequest()
	 * 
	 */
	public void makeGetRequest() {
		// The group entry cannot be fetched until the card handle is known; until then this issues
		// the card search request instead, and listReceived calls back here once the handle is
		// stored.
		if (cardHandleRetrieved) {
			// we've already done the card search
			super.makeGetRequest();
		} else {
			// now we are doing the card search
			makeServerRequest(ZMSRequestTypes.GET, this);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#createFakeData()
	 * 
	 */
	public BaseData createFakeData() {
		CSCardGroupEntryData cg = new CSCardGroupEntryData(new CardGroupEntryHandle());
		cg.createAllAttributes();
		return cg;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#createPanel(java.util.Map)
	 * 
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSCardRedundancyConfigPanel(attrList, getDialogType(), this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getDialogTitleKey()
	 * 
	 */
	protected String getDialogTitleKey() {
		return "CardRedundancyConfigDialogTitle";
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#createDataObject()
	 * 
	 */
	protected BaseData createDataObject() {
		return new CSCardGroupEntryData((CardGroupEntryHandle) createHandle());
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#createHandle()
	 * 
	 */
	protected BaseHandle createHandle() {
		CardGroupEntryHandle handle = null;
		// Dialog type 1 (add) is not supported, so a null handle is returned and callers get no
		// data object handle.
		if (getDialogType() == CZFWBaseDialog.ADD) {
			System.out.println("Add not supported");
		} else {
			// tell what card group entry we are using
			handle = (CardGroupEntryHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected BaseHandle createPSHandle() {
		CZFWCardGrpEntry cardGroupEntry = (CZFWCardGrpEntry) getContext().getSelection(0);

		// the CardHandle type tells whether it is an InfoServ card:
		// InfoServ cards use CardServiceId 14, all other cards CardServiceId 18.
		int cardGroupId = 0;
		int cardServiceId = 18;
		// cardHandle is only set by listReceived, so this must not run before the card search has
		// returned exactly one card.
		boolean isInfoServCard = cardHandle.getTypeAsString().equals("InfoServ_Card");

		if (isInfoServCard) {
			cardServiceId = 14; // it is a infoserv card
			// InfoServ cards ignore the entry's group id and always use group 0.
			cardGroupId = 0; // hardcoded to 0 CardGroupId
		} else {
			cardServiceId = 18; // any other card
			// Other cards take the group id from the selected entry's current data.
			cardGroupId = ((CSCardGroupEntryData) cardGroupEntry.getData()).getCGId().getCurrentValue();
		}

		CardServicesHandle cardServicesHandle =
			new CardServicesHandle(CZUser.instance.getCurrentGroup(), cardServiceId, cardGroupId,
								   cardHandle);
		return cardServicesHandle;
	}

	protected void getCardHandle() {
		CZFWBaseObject obj = getContext().getSelection(0);
		CSCardGroupEntryData csCardGroupEntry =
				(CSCardGroupEntryData) ((CZFWCardGrpEntry) obj).getData();
		CZSListRetriever listRetriever = new CZSListRetriever(this, this);

		// The search is scoped to the device that owns the selected group entry and filtered by
		// the entry's slot index.
		BaseHandle deviceHandle = obj.getParentInstance("Device").getHandle();

		BaseFilter filter = new BaseFilter();
		filter.setType("Card");
		filter.setQueryElement("slotIndex",
							   csCardGroupEntry.getSlotIndex().getCurrentValueAsString());
		listRetriever.list(deviceHandle, "Card", filter);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener#listReceived(java.lang.String, java.util.List)
	 * 
	 */
	public void listReceived(String objectType, List list) {
		// A null list is dropped silently, so the dialog keeps waiting and never fetches the
		// entry.
		if (list == null) {
			return;
		}
		if (objectType.equals("Card")) {
			// Zero or several cards in the slot is an error; the handle stays unset and no get
			// request is made.
			if (list.size() != 1) {
				CZFWOptionDialog.showError(new JFrame(),
										   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
																  "properties.error", "cardNotFound"));
				return;
			}

			// save the handle
			cardHandle = (CardHandle) ((CSCardData) list.get(0)).getHandle();
			cardHandleRetrieved = true;

			// now we want to get values for the card group entry object
			makeGetRequest();
		}
	}

	/**
	 * Declared here but initialised before the constructor body runs, so the flag is false when
	 * getCardHandle starts.
	 */
	private boolean cardHandleRetrieved = false;

	/**
	 * Test entry point
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// With a null context the constructor fails on getSelection, so this entry point cannot
		// open the dialog.
		JDialog d = new CZSCardRedundancyConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD);
		d.setVisible(true);
	}

	/** Default Preferences */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
			new CZBaseConfigDialog.Preferences(true,
											   false,
											   false,
											   false,
											   true,
											   true);

}
