/*
 * Builds the BERT test panel for a MALC device: a port chosen through a selection field bound to
 * the device, pattern type, test duration, loop mode and a status field. The device is looked up
 * once from the first selection's "Device" parent while the panel's fields are initialized. The
 * constructor then adds every attribute through addPanelAttrs, while the framework hook
 * addAttributes does nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.components.CZSBertPortSelectionField;

import java.util.HashMap;
import java.util.Map;

public class CZSBERTConfigPanel extends CZConfigPanel
{
	private static final String PANEL_NAME = "BERT";
	private static final String PORTSELECTIONTITLE = "PortSelectionTitle";
	/**
	 * Field initializers run after the superclass constructor returns, so deviceObj is already set
	 * when the constructor body calls addPanelAttrs.
	 */
	private CZFWBaseObject deviceObj = context.getSelection(0).getParentInstance("Device");
	public CZSBertPortSelectionField portField;
	private CZFWEnumValueTextField bertStatus;
	/**
	 * Public, so code outside the panel can reach the status attribute directly.
	 */
	public CZFWEnumValueTextAttribute bertStatusAttr;
	
	
	/**
	 * Constructor
	 * 
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSBERTConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME, "properties.malcDevice", applicability, op, container);
		// Attributes are added here rather than in addAttributes, after deviceObj has been
		// initialized.
		addPanelAttrs();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#addAttributes()
	 */
	protected void addAttributes()
	{
		return;
	}

	/**
	 * Adds attributes for the test dialog
	 */
	protected void addPanelAttrs()
	{
		// The port selection field is owned by the parent dialog when there is one, and otherwise
		// by the parent frame.
		if(getContainer().getParentDialog() != null)
		{
	            portField = new CZSBertPortSelectionField(getContainer().getParentDialog(),
	            		 deviceObj,
	                    getString(PORTSELECTIONTITLE));
		}
		else
		{
	            portField = new CZSBertPortSelectionField(getContainer().getParentFrame(),
	            		 deviceObj,
	                    getString(PORTSELECTIONTITLE));
		}
		
        // The chosen port is stored under the interfaceIndex attribute.
        CZFWTreeSelectionTextAttribute ta =
        	new CZFWTreeSelectionTextAttribute(new ZInteger("interfaceIndex"), portField,
        		getPanelName(),
        		getString("Port")
        		);
        
        
        addAttribute(ta);
        
        // One map is reused for all three option sets and is cleared before each set is filled.
        // Keys are the integer codes and values are the localized labels.
        HashMap hmap = new HashMap();
		//this is the bertType     
		hmap.clear();
		hmap.put(new Integer("1"),getString("qrss"));
		hmap.put(new Integer("2"),getString("prbs215"));
		hmap.put(new Integer("3"),getString("prbs220"));
		// Pattern codes 1 to 3 map to the qrss, prbs215 and prbs220 labels, stored under bertType.
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("bertType"),cb,getPanelName(),
			getString("BertType"), 3);
		addAttribute(cba);
		
		CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("bertTestDuration"),ntf,getPanelName(),
			getString("Bert_TestDuration"), 3);
		addAttribute(tfa);
        // Loop codes 1 to 3 map to the no-loop, line-loop and payload-loop labels, stored under
        // bertLoopup.
        hmap.clear();
		hmap.put(new Integer("1"),getString("Noloop"));
		hmap.put(new Integer("2"),getString("Lineloop"));
		hmap.put(new Integer("3"),getString("Payloadloop"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("bertLoopup"),cb,getPanelName(),
		getString("BertLoopup"), 3);	
		addAttribute(cba);     
        
    	hmap.clear();
		hmap.put(new Integer("1"),getString("InProgress"));//inprogress
		hmap.put(new Integer("2"),getString("AbortInProgress"));//abortInprogress
		hmap.put(new Integer("3"),getString("Complete"));//complete
		hmap.put(new Integer("4"),getString("NoResults"));//noresults
		hmap.put(new Integer("5"),getString("Aborted"));//aborted
		hmap.put(new Integer("6"),getString("UnSupported"));//notSupported
		hmap.put(new Integer("7"),getString("PortNotAdminTest"));//Port Not admind for test
		hmap.put(new Integer("8"),getString("Failed"));//Failed
		// Status codes 1 to 8 map to the progress, completion, abort, unsupported,
		// port-not-in-test and failure labels. The field is kept so it stays reachable after
		// setup.
		bertStatus = new CZFWEnumValueTextField(hmap);
		bertStatusAttr = new CZFWEnumValueTextAttribute(new ZInteger("bertStatus"),bertStatus,getPanelName(),
			getString("Status"), 2);
		addAttribute(bertStatusAttr);
      
   }
}
