/*
 * Builds the T1 port configuration panel on top of the DS1 panel. It replaces several attribute
 * builders with T1 choice lists and adds a CSU line length choice. The panel listens to its own
 * attributes: the mode check box switches between the CSU and DSX line length choices, and the
 * line type combo presets the line coding combo. The cb and cba fields link the builders to
 * propertyChange, which therefore depends on addLineCodingAttr and addLineTypeAttr having run.
 * Neither listener is attached during bulk modify, and the line type listener is also skipped for
 * templates.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

public class CZST1PortConfigurationPanel extends CZSDs1PortConfigurationPanel implements PropertyChangeListener {

   /**
    * Kept so propertyChange can show this choice only while the mode value is 3; it stays null
    * until addCsuLineLengthAttr runs, and the null checks in propertyChange cover that case.
    */
   CZFWComboBoxAttribute csuLineLengthAttr;
    
   /**
    * Set by addLineLengthAttr and shown only while the mode value is not 3, the opposite of
    * csuLineLengthAttr.
    */
   CZFWComboBoxAttribute dsxLineLengthAttr; 
    
   
    public CZST1PortConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(applicability, op, container);
        
    }

    public CZST1PortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(peerPanel);
    }

    // override
    protected void addModeAttr() {
        CZFWCheckBox chb = new CZFWCheckBox(3, 2, "True", "False");
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger(
                "mode"), chb, getPanelName(), getString("CSUPresent"));
        // In bulk modify no listener is attached, so changing the mode never toggles which line
        // length choice is visible.
        if(!((CZConfigDialog) this.getContainer().getParentDialog()).isBulkModify()){
            chba.addPropertyChangeListener(this);
        }
        addAttribute(chba);
    }

	/**
	 * Assigned in addLineTypeAttr, so it holds the lineType attribute; processServerResponse
	 * attaches this panel as its listener.
	 */
	CZFWComboBoxAttribute cba;

	/**
	 * Line coding combo, set only by addLineCodingAttr; propertyChange changes its selection when
	 * the line type changes.
	 */
	CZFWComboBox cb;
		    
	protected void addLineCodingAttr() {
		// Templates get no line coding attribute, which leaves cb null; processServerResponse
		// never attaches the lineType listener for templates, so propertyChange does not reach cb
		// then.
		if (this.isTemplate())
			return;
		Hashtable ht = new Hashtable();
		ht.put(new Integer(2), getString("zhB8ZS"));
		ht.put(new Integer(5), getString("zhAMI"));
		cb = new CZFWComboBox(ht);
		// This local shadows the cba field, which keeps the lineType attribute that
		// processServerResponse needs.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("lineCoding"), cb,
				getPanelName(), getString("LineCoding"));
		addAttribute(cba);
	}
    
    // override
    protected void addLineTypeAttr() {
        String selType = getSelectedObjectType();
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("zhESF"));
        ht.put(new Integer(10), getString("Ds1Unframed"));
        // The D4 entry (key 3) is left out only when the panel is not a template and the selected
        // type is exactly MalcDs1Atm32Port_Card; templates and an unknown type keep it.
        if (isTemplate()
                || (selType == null)) {
            ht.put(new Integer(3), getString("zhD4"));
        } else if (!selType.equals("MalcDs1Atm32Port_Card")) {
            ht.put(new Integer(3), getString("zhD4"));
        }
        CZFWComboBox cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("lineType"), cb,
                getPanelName(), getString("LineType"));
        addAttribute(cba);
    }
    
    // override
    protected void addSignalModeAttr() {
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("None"));
        ht.put(new Integer(2), getString("RobbedBit"));
        ht.put(new Integer(4), getString("MessageOriented"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
                "signalMode"), cb, getPanelName(), getString("SignalMode"));
        addAttribute(cba);
    }

    // override
    protected void addLineLengthAttr() {
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Dsx0"));
        ht.put(new Integer(2), getString("Dsx133"));
        ht.put(new Integer(3), getString("Dsx266"));
        ht.put(new Integer(4), getString("Dsx399"));
        ht.put(new Integer(5), getString("Dsx533"));
        ht.put(new Integer(6), getString("Dsx655"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        this.dsxLineLengthAttr = new CZFWComboBoxAttribute(new ZInteger(
                "lineLength"), cb, getPanelName(), getString("DsxLineLength"));
        addAttribute(this.dsxLineLengthAttr);
    }
    
    protected void addCsuLineLengthAttr() {
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Csu00"));
        ht.put(new Integer(2), getString("Csu75"));
        ht.put(new Integer(3), getString("Csu150"));
        ht.put(new Integer(4), getString("Csu225"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        this.csuLineLengthAttr = new CZFWComboBoxAttribute(new ZInteger(
                "csuLineLength"), cb, getPanelName(), getString("CsuLineLength"));
        addAttribute(this.csuLineLengthAttr);
    }

    public void processServerResponse(Hashtable requestData, String objType) {
        // Super runs first so the attributes are filled before the listener is attached, and the
        // fill does not trigger the line coding preset.
        super.processServerResponse(requestData, objType);
        
        // The contains check keeps the listener from being added twice when responses arrive more
        // than once; a null listener list counts as empty.
        if(!((CZConfigDialog) this.getContainer().getParentDialog()).isBulkModify() && !this.isTemplate() && this.cba!= null && (cba.getPropertyChangeListeners() == null  || !cba.getPropertyChangeListeners().contains(this))){
            cba.addPropertyChangeListener(this);
        }

    }

    public void propertyChange(PropertyChangeEvent e){
        if(e.getPropertyName().equals("mode")){
         // show CSU line length only when CSU is present
            boolean csu = false;
            try{
                // The value arrives as a string; a non-numeric value returns early and leaves both
                // line length choices as they were.
                int csuPresent = Integer.parseInt((String)e.getNewValue());
                // Example: a new value of "3" shows the CSU line length and hides the DSX one, and
                // "2" does the opposite.
                csu = (csuPresent == 3);
            }catch(NumberFormatException nfe){
                return;
            }
            
            if(this.csuLineLengthAttr != null){
                this.csuLineLengthAttr.setVisible(csu);
            }
            
            // show non csu only if not csu present
            if (this.dsxLineLengthAttr != null){
                this.dsxLineLengthAttr.setVisible(!csu);
            }
        }else if(e.getPropertyName().equals("lineType")){
            // select line coding based on line type
            int lineType = 0;
            try{
                // A non-numeric line type returns without touching the line coding selection.
                lineType = Integer.parseInt((String)e.getNewValue());
            }catch(NumberFormatException nfe){
                return;
            }
            // Example: line type 3 (the zhD4 entry) selects line coding 5 (zhAMI), and 2 (zhESF)
            // selects 2 (zhB8ZS); 10 (Ds1Unframed) leaves the coding as it was.
            if(lineType == 3){ 
                cb.setValueAsSelected(String.valueOf(5));
            }else if(lineType == 2){
                cb.setValueAsSelected(String.valueOf(2));
            }
            
        }
    }
}
