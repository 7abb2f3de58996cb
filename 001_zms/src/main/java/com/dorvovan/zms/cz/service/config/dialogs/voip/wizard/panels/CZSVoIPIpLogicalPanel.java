package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZSIpLogicalListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIpLogicalTranslator;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Map;
import java.util.Vector;

/**
 * Wizard panel for choosing the IP logical interface. Its list is narrowed to line groups found on
 * uplink or voice gateway physical interfaces of the device.
 */
public class CZSVoIPIpLogicalPanel extends CZConfigPanel {

  /** Prompt key of the IP address selector */
  public static final String NAME_KEY = "IpAddr";

  /** Device to which this panel belongs. */
  private CZFWBaseDevice device;

  /** IP logical list selector */
  private CZSIpLogicalListSelector ipLogicalListSelector;

  private BaseFilter filter;

  /**
   * Create a new VoIP IP logical panel.
   * 
   * @param container
   *          CZFWPanelContainer container for this panel
   */
  public CZSVoIPIpLogicalPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device) {
    super("VoIPIpLogical", "properties.voIP", applicability, op, container);

    this.device = device;

    // The filter must exist before retrieveUplinkPhysicalLGId runs, since that method and its
    // listeners add line group ids to it.
    filter = new BaseFilter("Ip_Logical");
	  
    // For multi-card devices the line group ids arrive through list callbacks, so the filter may
    // still be growing after the selector below is given it.
    retrieveUplinkPhysicalLGId();
    
    addTheAttributes();
  }

  /**
   * Returns the title of this panel, by looking up the prompt name.
   * 
   * @return Name of this panel
   */
  protected String getPanelTitle() {
    return getString("VoIPIpLogical");
  }

  /**
   * Returns whether the config panel should be displayed when there are no
   * attributes for the specified type of device.
   * 
   * @return true always
   */
  public boolean displayIfNoAttributes() {
    return true;
  }

  /**
   * Override to suppress initialization.
   */
  protected boolean initializeSize() {
    // Do nothing here.
    return false;
  }

  /**
   * override addAttributes to suppress normal addition of attributes
   * 
   */
  protected void addAttributes() {
    //
    // This is a no-op, uses addTheAttributes instead.
    //
  }

  /**
   * Add our attributes/components to the panel.
   * 
   */
  protected void addTheAttributes() {

    ipLogicalListSelector = new CZSIpLogicalListSelector((DeviceHandle) device.getHandle(), getContainer()
        .getParentDialog(), new ZString("name"), getPanelName(), getString(NAME_KEY));

    // The selector keeps the same filter object that the listeners keep adding to.
    ipLogicalListSelector.setFilter(filter);
    
    addAttribute(ipLogicalListSelector.getAttribute(), 1, 0, 0);
  }

  /**
   * Override validateAttrs so we can disallow the name to be empty..
   * 
   * @return true if attributes in panel are all valid.
   */
  public boolean validateAttrs() {

    // If the super's validate fails, don't go on.
    boolean valid = super.validateAttrs();

    if (valid) {
      // If Address is empty, return false.
      if (ipLogicalListSelector.getAttribute().getComponentText().equals(CZFWCommonConstants.CLEAR_TEXT)) {
        addErrorToList(getString("SelectIpErr"));
        valid = false;
      }
    }
    return valid;
  }

  /**
   * Add the Panel Object types.
   * 
   */
  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("Ip_Logical");
  }

  /**
   * This method is overridden to set the selected IP logical interface.
   * 
   * @param dataObject
   *          Base data for the object display.
   */
  public void setSpecialAttributeValues(BaseData dataObject) {
	// update the ip logical
    CZSIpLogicalTranslator ipLogicalTranslator = (CZSIpLogicalTranslator) ipLogicalListSelector.getComponent()
        .getTranslator();
    
    // Bulk POTS GR-303 data takes only the interface index on its VoIP end point; every other data
    // object must be a VoIP command data and gets the whole IP logical data.
    if (dataObject instanceof CSBulkPotsGr303SubVoiceConnData) {
    	CSBulkPotsGr303SubVoiceConnData potsGr303EsaData = (CSBulkPotsGr303SubVoiceConnData) dataObject;
    	int ipIfIndex = ((CSIpLogicalData) ipLogicalTranslator.getSelectedData()).getIfIndex().getCurrentValue();    	    
    	potsGr303EsaData.getVoipEndPointData().setIpIfIndex(ipIfIndex);
    }
    else {
    	CSVoipCmdData data = (CSVoipCmdData) dataObject;
    	data.setIp((CSIpLogicalData) ipLogicalTranslator.getSelectedData());
    }
  }

  /**
   * Update the IPLogical components with the current handle.
   * 
   * @param handle
   */
  public void setParentHandle(BaseHandle handle) {
    ipLogicalListSelector.setParentHandle(handle);
  }
  
  /**
   * Adds the line group ids of the relevant physical interfaces to the
   * IP logical filter.
   */
  private void retrieveUplinkPhysicalLGId() {
	  
	  // device expanded?
	  if (device.getChildren() == null) {
		  // The device is expanded only when it has no children yet, so that its card and physical
		  // containers can be looked up below.
		  device.expand();
	  }	  
	  
	  CSDeviceData deviceData = (CSDeviceData) device.getData();
	  
	  // A single-card device has its physical interfaces directly under the device, so they are
	  // read here without any request.
	  if (TypeUtils.isSingleCardMalc(deviceData))  {
		  CZFWBaseObject physContainer = device.getChildOfType("Physical");		  
		  Vector physicals = physContainer.getChildren();
		  
		  if (physicals == null) {
			  return;
		  }
		  
		  for (int i = 0; i < physicals.size(); i++) {
			  CZFWPhysical physObj = (CZFWPhysical)physicals.get(i);
			  CSPhysicalData physData = (CSPhysicalData)physObj.getData();
			  int ifType = physData.getIfType().getCurrentValue();

			  // Each matching interface adds its line group id to lineGroupId, with a tab as
			  // separator, so the filter holds a list of ids.
			  if ((ifType == 6 && physData.getIfTypePortId().getCurrentValue() > 1)|| 
					  ifType == 225 || ifType == 161) { 
				  filter.setQueryElement("lineGroupId", physData.getLineGroupId().getCurrentValueAsString(), "\t");
			  }			 
		  }		  
		  // Single-card devices stop here and never reach the card loop.
		  return;
	  }
	  
	  // MALC case
	  CZFWBaseObject cardContainer = device.getChildOfType("Card");	  
	  // No card container, nothing to list
	  if (cardContainer == null) {
		  return;
	  }
	  Vector cards = cardContainer.getChildren();
	  
	  for (int i = 0; i < cards.size(); i++) {
		  CZFWCard card = (CZFWCard) cards.get(i);
		  // Only cards that are present and active are queried; uplink cards list Physical
		  // children and voice gateway cards list Aal5Proxy physicals.
		  if (!card.isEmpty()) {			  
			  if (TypeUtils.isMalcUplinkCard(card.getData())) { // uplink card
				  if (card.isActive()) {
					  BaseHandle parentHandle = card.getHandle();
					  BaseFilter filter = new BaseFilter("Physical");
					  CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
					  delegate.addNotificationListener(new PhysicalListListener());
					  delegate.setRequestContainer(getContainer());
					  delegate.list();
				  }
			  }
			  else if (TypeUtils.isMalcVoiceGatewayCard(card.getData())) { // vg card
				  if (card.isActive()) {
					  BaseHandle parentHandle = card.getHandle();
					  BaseFilter filter = new BaseFilter("Aal5Proxy_Physical");
					  CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
					  delegate.addNotificationListener(new VGAal5ProxyPhysicalListListener());
					  delegate.setRequestContainer(getContainer());
					  delegate.list();
				  } 
			  }
		  }
	  }
  }
  
  /**
   *  Listener for Physical list delegate
   */
  private class PhysicalListListener implements CZFWNotifyListener{
  	/**
  	 * Line group 0 is skipped. Of the rest, type 53 is kept only with extension 30, and all other
  	 * types are kept.
  	 */
  	public void notify(Object obj) {
    	Vector physicals = (Vector)obj;
    	for (int i=0; i<physicals.size(); i++) {
    		CSPhysicalData physData = (CSPhysicalData) physicals.elementAt(i);
    		if (physData.getLineGroupId().getCurrentValue() != 0 &&
    				(physData.getIfType().getCurrentValue() != 53 || physData.getIfTypeExtension().getCurrentValue() == 30)) { 
    			filter.setQueryElement("lineGroupId", physData.getLineGroupId().getCurrentValueAsString(), "\t");
    		}
    	}
    }
   }
  
  /**
   *  Listener for Aal5Proxy Physical list delegate
   */
  private class VGAal5ProxyPhysicalListListener implements CZFWNotifyListener{
  	public void notify(Object obj) {
    	Vector physicals = (Vector)obj;
    	for (int i=0; i<physicals.size(); i++) {
    		CSPhysicalData physData = (CSPhysicalData) physicals.elementAt(i);
    		// Every proxy physical with a nonzero line group id is added, with no check on its
    		// interface type.
    		if (physData.getLineGroupId().getCurrentValue() != 0) {
    			filter.setQueryElement("lineGroupId", physData.getLineGroupId().getCurrentValueAsString(), "\t");
    		}
    	}
    }
   }   
}
