/*
 * Builds the BERT results panel, which shows the test status as a label plus numeric fields for
 * elapsed time, errored seconds, out-of-sync seconds and the error count. addAttributes creates
 * each field with its attribute key and localized caption, then registers the fields in that
 * order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSBertTestResultsPanel extends CZConfigPanel
{
    protected static final String PANEL_NAME_KEY = "Results";

   /**
    * Constructor
    *
    */
   public CZSBertTestResultsPanel(Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.malcDevice", applicability, op, container);
   }

   /**
    * Same as the other constructor, but the caller chooses the resource bundle instead of
    * properties.malcDevice.
    */
   public CZSBertTestResultsPanel(String resBundleName, Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, resBundleName, applicability, op, container);
   }

   protected void addAttributes()
   {
      // The status codes and labels match the status map in CZSBERTConfigPanel, so both panels
      // show a given status code the same way.
      HashMap hmap = new HashMap();
		
		hmap.put(new Integer("1"),getString("InProgress"));//inprogress
		hmap.put(new Integer("2"),getString("AbortInProgress"));//abortInprogress
		hmap.put(new Integer("3"),getString("Complete"));//complete
		hmap.put(new Integer("4"),getString("NoResults"));//noresults
		hmap.put(new Integer("5"),getString("Aborted"));//aborted
		hmap.put(new Integer("6"),getString("UnSupported"));//notSupported
		hmap.put(new Integer("7"),getString("PortNotAdminTest"));//port not admin for test
		hmap.put(new Integer("8"),getString("Failed"));//Failed
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("bertStatus"),etf,getPanelName(),
			getString("Status"), 2);
		addAttribute(etfa);
   
      CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
      // Each field is bound through the ZInteger key name, here elaspsedTime as written.
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("elaspsedTime"),ntf,getPanelName(),
         getString("Bert_ElapsedTime"), 2);
      addAttribute(tfa);
      
        ntf = new CZFWNumericTextField(5,3);
        // Errored seconds and out-of-sync seconds are separate counters, each with its own new
        // field instance.
        tfa = new CZFWTextAttribute(new ZInteger("erroredSeconds"),ntf,getPanelName(),
        	getString("Bert_ErroredSeconds"), 2);
        addAttribute(tfa);
        
        ntf = new CZFWNumericTextField(5,3);
        tfa = new CZFWTextAttribute(new ZInteger("outOfSynchSeconds"),ntf,getPanelName(),
        	getString("Bert_OutofSyncSeconds"), 2);
        addAttribute(tfa);

        // The error count gets a wider numeric field, 10 and 10, than the three counters above,
        // which use 5 and 3.
        ntf = new CZFWNumericTextField(10,10);
        tfa = new CZFWTextAttribute(new ZInteger("bertErrors"),ntf,getPanelName(),
           getString("Bert_Errors"), 2);
        addAttribute(tfa);
        
   }
}
