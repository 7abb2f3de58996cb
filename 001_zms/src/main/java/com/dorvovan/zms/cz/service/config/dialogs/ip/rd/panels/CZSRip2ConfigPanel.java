/*
 * Edits the RIP 2 settings of one entry: send, receive, default metric, static route advertisement
 * and send poison reverse. Unlike the peer panels, it takes its applicability map from the caller
 * at construction. It also returns the filtered list unchanged from applyPlatformFilter.
 * isMainDataObjectPanel returns false for this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWDisabledEnabledRBGroup;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpReceive;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpSend;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpStaticRouteAdvert;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 *	This panel will handle the IP RIP 2 configuration associated with the 
 * current IP routing domain.
 */
public class CZSRip2ConfigPanel extends CZConfigPanel {

	// Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "Config";
   /**
    * Label keys, resolved by getDisplayString for the field labels.
    */
   private static final String SEND_KEY       = "Send";
   private static final String RECEIVE_KEY    = "Receive";
   private static final String DEFAULT_METRIC_KEY = "Default_Metric";
   private static final String SRC_ADDR_KEY = "Source_Address";
   private static final String STATIC_RT_ADVERT_KEY = "Static_Route_Advertisement";
   private static final String SEND_POISON_KEY = "Send_Reverse_Poison";

	// Class Variables
   private static Hashtable APPLICABILITY = null;


   /**
    * attrApp comes from the caller rather than from getApplicability, so the caller decides which
    * attributes apply.
    */
   public CZSRip2ConfigPanel(Map attrApp, int opType, CZFWPanelContainer container) {
      super(PANEL_NAME_KEY, "properties.ipRip2", attrApp, opType, container);
   }

	/**
	 * Returning false marks this panel as not holding the main data object of its container.
	 */
	public boolean isMainDataObjectPanel() {
		return false;
	}

	/**
	 * Add attributes to the configuration panel
	 */
	protected void addAttributes() {
   
      // send
      CZFWComboBox cb = new CZSIpSend();
      // Send and receive each use their own combo box subclass. cb and cba are reassigned, but
      // each instance is handed to addAttribute before the variable is reused.
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("send"), cb,
            getPanelName(), getDisplayString(SEND_KEY));
      addAttribute(cba);

      // receive
      cb = new CZSIpReceive();
      cba = new CZFWComboBoxAttribute(new ZInteger("receive"), cb,
            getPanelName(), getDisplayString(RECEIVE_KEY));
      addAttribute(cba);
      
      // default metric
      CZFWTextField tf = new CZFWNumericTextField(2, 2);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("defaultMetric"), tf,
            getPanelName(), getDisplayString(DEFAULT_METRIC_KEY));
      addAttribute(ta);
		
      // static route advertisement
      cb = new CZSIpStaticRouteAdvert();
      // advertiseStaticRoutes is the data field name, while the label key is
      // Static_Route_Advertisement; the two are independent strings, so renaming one does not
      // rename the other.
      cba = new CZFWComboBoxAttribute(new ZInteger("advertiseStaticRoutes"), cb,
            getPanelName(), getDisplayString(STATIC_RT_ADVERT_KEY));
      addAttribute(cba);

      // send poison reverse
      CZFWRadioButtonGroup rb = new CZFWDisabledEnabledRBGroup();
      // Send poison reverse uses the shared disabled/enabled radio group instead of a combo box,
      // with its value still held as a ZInteger.
      CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
            new ZInteger("sendPoisonReverse"), rb,
            getPanelName(), getDisplayString(SEND_POISON_KEY));
      addAttribute(rba);
      
      // let the super know we are complete with adding the attributes
		addingComplete();
	}

   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         CSIpRip2ConfigData d = new CSIpRip2ConfigData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }

      return APPLICABILITY;
   }

	/**
	 * Returns the list it was given, so every attribute in attrHtList stays applicable whatever
	 * the peer handle's platform; peerHandle is not consulted.
	 */
	protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle peerHandle) {
		// Don't need to apply any filtering to the original list of applicability
		return attrHtList;
   }
}
