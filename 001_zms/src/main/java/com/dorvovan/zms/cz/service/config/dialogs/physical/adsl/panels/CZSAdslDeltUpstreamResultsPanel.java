/*
 * Shows the same five summary DELT values as the downstream summary panel, but for the upstream
 * direction, passing 1 to AdslDeltHandle. The port's ifIndex is copied from the first context
 * entry into the request data before the GET. processServerResponse matches response values to
 * attributes by name, keeps the attainable rate as received and stores the other four divided by
 * 10.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAdslDeltData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * Shows the summary DELT results for the upstream direction.
 */

public class CZSAdslDeltUpstreamResultsPanel extends CZPeerConfigPanel {
   private static final String PANEL_NAME = "DELT_Upstream_Results";

   /**
    * Created on the first createHandle call and reused afterwards.
    */
   private AdslDeltHandle handle;

public CZSAdslDeltUpstreamResultsPanel(Map attrList, int op, CZFWPanelContainer container) {
   super(PANEL_NAME, "properties.adslPort", attrList, op, container);
}

protected BaseHandle createHandle() {
   if (handle == null) {
      // The peer handle must be a PhysicalHandle, or the cast throws ClassCastException.
      PhysicalHandle phyHandle = (PhysicalHandle)getPeerHandle();
   
      // 1 selects the upstream direction
      handle = new AdslDeltHandle(CZUser.instance.getCurrentGroup(), 1, phyHandle);
   }
   return handle;
}

protected void addAttributes() {

   CZFWNumericTextField ntf;
   CZFWTextField tf;
   CZFWTextAttribute ta;
   // The attainable rate gets a numeric field; each of the other four values gets a fresh plain
   // text field.
   ntf = new CZFWNumericTextField(10, 10);

   tf = new CZFWTextField(10, 10);

   // Each attribute name here is the key processServerResponse uses to find its value in
   // requestData.
   ta = new CZFWTextAttribute(new ZInteger("attainableRate"), ntf, getPanelName(), getString("AttanBitRate"), 1);
   addAttribute(ta);

   tf = new CZFWTextField(10, 10);

   ta = new CZFWTextAttribute(new ZDouble("lnAtten"), tf, getPanelName(), getString("LoopAttenuation"), 1);
   addAttribute(ta);

   tf = new CZFWTextField(10, 10);

   ta = new CZFWTextAttribute(new ZDouble("sigAtten"), tf, getPanelName(), getString("SignalAttenuation"), 1);
   addAttribute(ta);

   tf = new CZFWTextField(10, 10);

   ta = new CZFWTextAttribute(new ZDouble("snrMargin"), tf, getPanelName(), getString("SNRMargin"), 1);
   addAttribute(ta);

   tf = new CZFWTextField(10, 10);

   ta = new CZFWTextAttribute(new ZDouble("actAtp"), tf, getPanelName(), getString("ActualTransmitPower"), 1);
   addAttribute(ta);
}

protected BaseData createTestData() {
   return new CSAdslDeltData();
}

/**
 * Make any necessary filtering before calling makeGetRequest.
 * @param filter com.dorvovan.zms.common.basics.BaseFilter
 */
protected void setFilterForGetRequest(BaseFilter filter) {

   super.setFilterForGetRequest(filter);
   // If the first context entry does not hold CSPhysicalData, this cast throws ClassCastException.
   CSPhysicalData phyData = (CSPhysicalData) context.getFirst().getData();
   CSAdslDeltData deltData = (CSAdslDeltData)data;
   // When either object is null, the DELT data keeps whatever ifIndex it already had.
   if (deltData != null && phyData != null) {
      deltData.setPhysicalIfIndex(phyData.getIfIndex().getCurrentValue());
   }
}

public void makeServerRequest(byte requestType) {

   // Only GET triggers a request; other types do nothing.
   if (requestType == ZMSRequestTypes.GET) {
      makeGetRequest();
   }
}

/**
 * Updates only attributes found in requestData whose object type matches objType, when both types
 * are set; others are left as they were.
 */
public void processServerResponse(Hashtable requestData, String objType) {

   CZFWBaseAttribute attr = null;
   ZAnyType type = null;

   CZFWLog.level2Trace("CZFWBasePanel - processServerResponse()");
   CZFWLog.level2Trace("- Panel Name = " + getPanelName());
   for (int i = 0; i < attributes.size(); i++) {
      attr = (CZFWBaseAttribute)attributes.elementAt(i);
      boolean isCorrectZMSType = true;

      if ((objType != null) && (attr.getZMSObjectType() != null)) {
         isCorrectZMSType = objType.equals(attr.getZMSObjectType());
      }

      // Pull the attribute value from the response table
      type = (ZAnyType)requestData.get(attr.getType().getAttrName());

      if (type != null && isCorrectZMSType) {

         CZFWLog.level3Trace("- Type = " + type);

         String attrName = type.getAttrName();

         CZFWLog.level2Trace("- Attribute = " + attrName + " - Original Value = " + type.getCurrentValueAsString());

         // All values except the attainable rate come in tenths
         if (!attrName.equals("attainableRate"))
         {
            // For example, a raw "63" is stored as a ZDouble with current value "6.3" and old
            // value "63".
            ZDouble doubleType = new ZDouble(attrName);

            // A non-numeric value makes parseDouble throw NumberFormatException, which ends the
            // loop before later attributes are set.
            doubleType.setCurrentValue(Double.toString(((Double.parseDouble(type.getCurrentValueAsString()))/10.0)));
            doubleType.setOldValue(type.getCurrentValueAsString());
            attr.setType(doubleType);
         }
         else
         {
            // The received type is stored unscaled, with its old value set equal to its current
            // value.
            type.setOldValue(type.getCurrentValueAsString());
            attr.setType(type);
         }
         
         // After loading, the attribute's table row, if any, is flagged as unchanged.
         if (attr.getTableRow() != null) {
            attr.getTableRow().setChanged(false);
         }
      }
   }
}
}
