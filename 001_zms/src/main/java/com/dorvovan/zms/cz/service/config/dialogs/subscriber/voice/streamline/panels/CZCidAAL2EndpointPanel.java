/*
 * Concrete AAL2 endpoint panel whose range field holds CID values. Before the parent adds VPI and
 * VCI, it copies the parsed CIDs into the bulk AAL2 subscriber voice connection data. It registers
 * the ATMCid object type beside the endpoint type and fills the field from a server response's
 * "index" value. It also relabels the field to accept either a range or a single index.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.util.Hashtable;
import java.util.Map;

public class CZCidAAL2EndpointPanel extends CZAAL2EndpointPanel {
  public CZCidAAL2EndpointPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device) {
    super(applicability, op, container, device);
  }

  /***************************************************************************
   * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZAAL2EndpointPanel#setSpecialAttributeValues(com.dorvovan.zms.common.basics.BaseData)
   */
  public void setSpecialAttributeValues(BaseData dataObject) {
    // The cast is unconditional, so callers must pass bulk AAL2 subscriber voice connection data.
    // As a result, the parent's type check for that class always passes here.
    CSBulkAal2SubVoiceConnData data = (CSBulkAal2SubVoiceConnData) dataObject;
    data.setCidIdList(itf.getNumbersInRange());
    super.setSpecialAttributeValues(dataObject);
  }

  protected void addPanelObjectTypes() {
    super.addPanelObjectTypes();
    addToPanelObjectTypes("ATMCid");
  }

  /***************************************************************************
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#processServerResponse(java.util.Hashtable, java.lang.String)
   */
  public void processServerResponse(Hashtable requestData, String objType) {
    super.processServerResponse(requestData, objType);
    Object obj = requestData.get("index");

    if (obj != null) {
      String cid = ((ZInteger) requestData.get("index")).getCurrentValueAsString();
      // The returned index replaces whatever range the user had entered.
      itf.setText(cid);
    }
  }

  @Override
  protected String getIntegerRangeTextFieldString() {
    return getString("CIDRange");
  }  
  
  public void allowEndpointRange(boolean range) {
    // Only the label key changes between the two modes. Both labels end in a colon, unlike the
    // initial label from getIntegerRangeTextFieldString.
    itf.setAllowRange(range);
    if (range) {
      itfLabel.setText(getString("CIDRange") + ":");
    } else {
      itfLabel.setText(getString("CIDIndex") + ":");
    }
  }
}
