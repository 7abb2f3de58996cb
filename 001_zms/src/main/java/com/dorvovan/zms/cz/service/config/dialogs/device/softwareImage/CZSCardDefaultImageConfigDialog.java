package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetModifyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSDefaultImagePanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Edits the default software image filename for each card type of the selected device. dataList
 * caches the card defaults fetched from the server, and the card type combo box picks an entry
 * from it.
 */
public class CZSCardDefaultImageConfigDialog extends CZSimpleConfigDialog implements
		ActionListener {

	/*****************************************************************************************************
	 * Constructor for dialog
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSCardDefaultImageConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.defaultImage");
		setVisible(true);
	}

	/*****************************************************************************************************
	 * If we are in MODIFY mode, create a dummy object for passing to the panel
	 */
	public BaseData createFakeData() {
		return new CSCardDefaultData();
	}

	/*****************************************************************************************************
	 * Handle internal events
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		
		// A combo box change reloads the filename for the newly chosen card type. All other events
		// go to the base dialog.
		if (e.getSource() instanceof JComboBox) {
			setFileNameForCardType();
		} else {
			super.actionPerformed(e);
		}
	}

	/*****************************************************************************************************
	 * Create the list request for all card defaults for this device
	 */
	public void makeGetRequest() {
		getDefaultImageList();
	}

	/*****************************************************************************************************
	 * Get MODIFY button set - then remove the RESET button
	 * @return
	 */
	protected CZFWStandardButtonSet createModifyButtonSet() {
		
		CZFWRefreshResetModifyCloseButtonSet buttonset = (CZFWRefreshResetModifyCloseButtonSet) super
				.createModifyButtonSet();
		buttonset.removeResetButton();
		return buttonset;
	}

	/*****************************************************************************************************
	 * create and add panel to dialog
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		
		panel = new CZSDefaultImagePanel(attrList, getDialogType(), this);
		
		return panel;
	}

	/*****************************************************************************************************
	 * add card default data to the datalist, then add list
	 */
	protected void addToDataModel() {
		
		// The clone is stored, so later edits to data do not change the cached list.
		dataList.addElement(data.clone()); // add the data to the list we got from the server
		super.addToDataModel(); // do the real add/list
		
	}
	/*****************************************************************************************************
	* After datalist has been initialized, update the data for the current card type
	*/	
	protected void postModifyProcess(BaseData newData) {		
		super.postModifyProcess(newData);

		// Drops any cached entry for this card type and appends the new one, so each type keeps a
		// single entry.
		int cardType = ((CSCardDefaultData)newData).getSoftwareCardType().getCurrentValue();
		CSCardDefaultData cardData = null;
		
		if (dataList != null){

			// remove(i) shifts later elements down while i still advances, so an element directly
			// after a removed one is skipped. Only one entry per type is expected.
			for (int i = 0; i < dataList.size(); i++) {
				cardData = (CSCardDefaultData)dataList.elementAt(i);
				if (cardData.getSoftwareCardType().getCurrentValue() == cardType) {
					dataList.remove(i);
				}	
			}	
		}		
		// If dataList is null, this line throws even though the loop above checks for null.
		dataList.addElement(newData.clone());	
		
	}
	
	/*****************************************************************************************************
	 * Create and return a new instance of this handle type
	 */
	protected BaseData createDataObject() {
		return new CSCardDefaultData((CardDefaultHandle) createHandle());
	}

	/*****************************************************************************************************
	 * Retrieve the Data Object from the fetched card default list
	 * @return
	 */
	protected BaseData getDataObject(){
		
		int selectedCardType = panel.getSelectedCardType();
		// Sets data to the cached entry for the selected type. It is null when none exists, which
		// modifyWasChosen treats as an add.
		data = getCardDefaultDataForType(selectedCardType);
		return super.getDataObject();
		
	}
	
	/*****************************************************************************************************
	 * Create a Handle. If we're dealing with a modify handle, get the parent type
	 * elements from the currently selected item.  If we have the data object, get the handle
	 * from it, then get the correct access type required from the current state.
	 * @return
	 */
	protected BaseHandle createHandle() {
		
		CardDefaultHandle handle;
		
		// With no data, the device's own handle and group id build a new handle with trailing
		// argument 0.
		if (data == null) {
			
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getHandle();
			handle = new CardDefaultHandle(deviceHandle, deviceHandle.getGroupId().getCurrentValue(),
					0);
		} else if (panel != null) {			
			int selectedCardType = panel.getSelectedCardType();
			// If the selected type has no cached entry, cardData is null and getHandle throws.
			CSCardDefaultData cardData = getCardDefaultDataForType(selectedCardType);
			handle = (CardDefaultHandle) cardData.getHandle();
			
		} else {
			
			handle = new CardDefaultHandle();
		}
		return handle;
	}

	/*****************************************************************************************************
	 * Modify the card default images
	 */
	protected void modifyWasChosen() {
		
		int selectedCardType = panel.getSelectedCardType();
		CSCardDefaultData cardData = getCardDefaultDataForType(selectedCardType);			
		
		// Validation runs first; add is chosen over modify only when no cached entry exists for
		// the type.
		boolean attrIsValid = validateAttrs(); 
		
		if (attrIsValid) {						
			if (cardData == null) {					
				super.addWasChosen();					//  add the data if it's a new one
			} else {	
				super.modifyWasChosen();
			}								
						
		} else { 
			popupValidationErrors();	
		}
	}
	
	/*****************************************************************************************************
	 * getDialogTypeKey
	 */
	protected String getDialogTypeKey() {
		
		return "Dialog_Title_Empty";
	}

	/*****************************************************************************************************
	*setFileNameForCardType
	*/
	private void setFileNameForCardType() {
		
		int selectedCardType = panel.getSelectedCardType();
		CSCardDefaultData cardData = getCardDefaultDataForType(selectedCardType);
		// Sends the panel an empty filename when no entry exists for the type, which clears the
		// field.
		Hashtable ht = new Hashtable();
		ZString str = new ZString("cardSwFileName");
		if (cardData != null) {
			str.setCurrentValue(cardData.getCardSwFileName().getCurrentValue());
		}
		ht.put("cardSwFileName", str);	
		panel.processServerResponse(ht, null);		
		
	}
	
	
	/*****************************************************************************************************
 	*  getCardDefaultDataForType
 	*/
 	private CSCardDefaultData getCardDefaultDataForType(int cardType) {
		
 		CSCardDefaultData cardData = null;
 		CSCardDefaultData retData = null;
 		
 		if (dataList != null) {
 			for (int i = 0; i < dataList.size(); i++) {
				cardData = (CSCardDefaultData)dataList.elementAt(i);
				if (cardData.getSoftwareCardType().getCurrentValue() == cardType) {
					
					return cardData;
				}	
			}				
 		} else {
 			return null;
 		}
		
 		return null;
	}
	
	/*****************************************************************************************************
	 * get the list of card defaults for the parent device 
	 */
	private void getDefaultImageList() {
		
		// In simulation mode no server request is sent; two sample entries for card types 3 and 4
		// are cached instead.
		if (!CZAAppController.SIMULATING) {
			
			BaseFilter filter = new BaseFilter();
			filter.setType("CardDefault");
	
			BaseHandle parent = context.getSelection(0).getHandle();
			CZFWLog.level3Trace("- Handle of selected item = " + parent);
			CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, filter);
			// Asks for the response on the main thread, so update() can change dataList and the
			// panel without extra synchronization.
			listRequest.setReturnOnMainThread(true);
			CZSListService listService = CZSListService.instance();
	
			if (listListener == null)
				listListener = new ListResponseListener(this);
			listService.list(listRequest, listListener);
			
			// Paired with receivedPanelResponse in the listener, which marks the list request as
			// finished.
			sentPanelRequest();
			
		} else {
			
			dataList = new Vector();	
			
			
			CSCardDefaultData cardData = new CSCardDefaultData(new CardDefaultHandle());	
			cardData.createAllAttributes();
			cardData.setSoftwareCardType(3);
			cardData.setCardSwFileName("dummyFile");		
			dataList.addElement(cardData);
			
			cardData = new CSCardDefaultData(new CardDefaultHandle());
			cardData.createAllAttributes();
			cardData.setSoftwareCardType(4);
			cardData.setCardSwFileName("DefaultFile");
			dataList.addElement(cardData);
			
			setFileNameForCardType();
		}
		
	}

	/*****************************************************************************************************
	 * Main routine for testing
	 * @param args
	 */
	public static void main(String[] args) {
		
		JDialog d = new CZSCardDefaultImageConfigDialog(null, new JFrame(),
				CZFWBaseDialog.MOD);
		d.setVisible(true);
	}

	/*****************************************************************************************************
	 *  List Listener Class
	 */
	private class ListResponseListener implements CZSServiceResponseListener {
		

		private CZSCardDefaultImageConfigDialog parent;

		public ListResponseListener(CZSCardDefaultImageConfigDialog parent) {
			this.parent = parent;
		}		
		public void update(CZSServiceResponse response) {
			CZFWLog.level2Trace("CZSCardDefaultImageConfigDialog - update(..)");
			
			Vector cardDefaultData = new Vector();
			BaseResponse baseResp = response.getResponse();
			Vector responseList = response.getList();
			
			if (baseResp.size() > 0) {
			
				CommonResponseElement element = (CommonResponseElement) baseResp
						.getResponseElement(0);
				// A status of 1 is taken as success. In simulation mode the list is accepted
				// whatever the status.
				if (element.getStatus().getStatus() == OperationStatus.SUCCESS || 
					CZAAppController.SIMULATING) {
					
					// clear the current list	
					dataList.clear();
					for (int i = 0; i < responseList.size(); i++) {
						
						BaseData data = (CSCardDefaultData)responseList.get(i);	
						dataList.addElement(data);
						
					}	
																	
				} else {										 
					new CZFWOptionDialog();
					CZFWOptionDialog.showError(new JFrame(), element.getStatus().getDescription());					
				}
			}

			// Need to tell the context panel that the list request is over.
			parent.receivedPanelResponse();			
			// Refreshes the filename even after an error or an empty response, using whatever is
			// cached.
			setFileNameForCardType();			
		}
	}
	
	/**
	 * Initialized here, so it is non-null unless it is replaced. In simulation mode
	 * getDefaultImageList replaces it with a new Vector.
	 */
	private Vector dataList = new Vector(); // used for list.  if we are adding initially, or modifying, add data.
	private CZSDefaultImagePanel panel;
	private ListResponseListener listListener = null;	

}
