/*
 * Builds a configuration panel for a port whose two combo boxes choose the port type (Mux or
 * Demux) and an operation mode (fixed attenuation or fixed power), followed by a set of power,
 * tolerance and loss text fields. Each text field accepts only digits, minus and dot characters.
 * validateAttrs first defers to the superclass, then parses the type, the mode and six numeric
 * fields and applies range checks; some ranges depend on the selected mode or type. Every range
 * failure is collected into one message list, and that list is reported through
 * fireValidationError before false is returned.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CZSVoadmPortConfigPanel extends CZConfigPanel{
	

	/**
	 * Passed to the superclass as the panel name key, together with the "properties.gigaMux"
	 * bundle name.
	 */
	private static final String PANEL_NAME_KEY = "VoadmPortConnection";
	
	public CZSVoadmPortConfigPanel(
			Map applicability, 
			int op, 
			CZFWPanelContainer container){
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes(){
		// Codes 1 and 2 (Mux, Demux) become the ifTypePortId value that validateAttrs reads as
		// type to pick the output power ranges.
		HashMap hmap = new HashMap();
	    hmap.put(new Integer(1), getString("Mux"));
	    hmap.put(new Integer(2), getString("Demux"));
	    
	    CZFWComboBox cb = new CZFWComboBox(hmap);
	    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifTypePortId"), cb, this.getPanelName(),
	    														getString("PortId"), 1);
	    this.addAttribute(cba);
	    
	    // The same map object is cleared and refilled for the mode combo; validateAttrs treats
	    // code 1 as fixed attenuation and code 2 as fixed power.
	    hmap.clear();
	    hmap.put(new Integer(1), getString("fixedAttentuation"));
	    hmap.put(new Integer(2), getString("fixedPower"));
	    
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(new ZInteger("portMode"), cb, this.getPanelName(),
	    		                                               getString("voadmPortMode"));
	    this.addAttribute(cba);
	    
	    CZFWTextField tf = new CZFWTextField(4,5);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("portSetPoint"), tf, this.getPanelName(),
				getString("voadmPortSetPoint"));
		this.addAttribute(ta);
		// Restricting input to digits, '-' and '.' still lets malformed strings such as "1-2"
		// through; those are caught later when validateAttrs parses them.
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("minChanInputPower"), tf, this.getPanelName(),
				getString("minChanInputPower"));
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("minChanOutputPower"), tf, this.getPanelName(),
				getString("minChanOutputPower"));
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("maxChanOutputPower"), tf, this.getPanelName(),
				getString("maxChanOutputPower"));
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("tolerUpperBound"), tf, this.getPanelName(),
				getString("tolerUpperBound"));
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("tolerLowerBound"), tf, this.getPanelName(),
				getString("tolerLowerBound"));
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		// The total, attenuation and average-loss attributes take the trailing argument 2 and are
		// not parsed or range-checked in validateAttrs.
		ta = new CZFWTextAttribute(new ZString("totalInputPower"), tf, this.getPanelName(),
				getString("totalInputPower"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("totalOutputPower"), tf, this.getPanelName(),
				getString("totalOutputPower"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("totalPerfChanInputPower"), tf, this.getPanelName(),
				getString("totalPerfChanInputPower"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("totalPerfChanOutputPower"), tf, this.getPanelName(),
				getString("totalPerfChanOutputPower"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("attennuation"), tf, this.getPanelName(),
				getString("attennuation"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("avgInsertLoss"), tf, this.getPanelName(),
				getString("avgInsertLoss"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
		
		tf = new CZFWTextField(4,5);
		ta = new CZFWTextAttribute(new ZString("avgExpressLoss"), tf, this.getPanelName(),
				getString("avgExpressLoss"), 2);
		this.addAttribute(ta);
		tf.setValidCharString("0123456789-.");
	}
	@Override
	public boolean validateAttrs(){
		boolean valid = super.validateAttrs();
		// The panel's own checks run only when the superclass validation passed, so its errors are
		// never mixed with the superclass's.
		if(valid){
			CZFWBaseAttribute typeAttr = this.getAttribute("ifTypePortId");
			CZFWBaseAttribute modeAttr = this.getAttribute("portMode");
			CZFWBaseAttribute setPointAttr = this.getAttribute("portSetPoint");
			CZFWBaseAttribute minChanInputAttr = this.getAttribute("minChanInputPower");
			CZFWBaseAttribute minChanOutputAttr = this.getAttribute("minChanOutputPower");
			CZFWBaseAttribute maxChanOutputAttr = this.getAttribute("maxChanOutputPower");
			CZFWBaseAttribute toleranceUpperBoundAttr = this.getAttribute("tolerUpperBound");
			CZFWBaseAttribute toleranceLowerBoundAttr = this.getAttribute("tolerLowerBound");
			
			// Every checked field is parsed before any range check; an empty or malformed value
			// is reported as an invalid value.
			int type, mode;
			float setPoint, minChanInput, minChanOutput, maxChanOutput, toleranceUpperBound, toleranceLowerBound;
			try {
				type = Integer.parseInt(typeAttr.getType().getCurrentValueAsString());
				mode = Integer.parseInt(modeAttr.getType().getCurrentValueAsString());
				setPoint = Float.parseFloat(setPointAttr.getType().getCurrentValueAsString());
				minChanInput = Float.parseFloat(minChanInputAttr.getType().getCurrentValueAsString());
				minChanOutput = Float.parseFloat(minChanOutputAttr.getType().getCurrentValueAsString());
				maxChanOutput = Float.parseFloat(maxChanOutputAttr.getType().getCurrentValueAsString());
				toleranceUpperBound = Float.parseFloat(toleranceUpperBoundAttr.getType().getCurrentValueAsString());
				toleranceLowerBound = Float.parseFloat(toleranceLowerBoundAttr.getType().getCurrentValueAsString());
			} catch (NumberFormatException e) {
				Vector err = new Vector();
				err.add("Invalid Values Error:");
				err.add("All values should be valid numbers");
				this.fireValidationError(err);
				return false;
			}
			
			// The header string is the first entry; range failures are appended after it, and the
			// list is reported only when at least one check set valid to false.
			Vector v = new Vector();
			v.add("Invalid Values Error:");
			
			// The set point range depends on mode: for example, with mode 2 a set point of -35.0
			// is below -30.0 and adds the fixed power message, while the same value with mode 1
			// fails the 0.0 to 20.0 range instead. Any other mode value skips the set point check.
			if(mode == 1){
				if ((setPoint < 0.0f) || (setPoint > 20.0f)){
					valid = false;
					v.add("Per Channel Power should be in between 0.0 to 20.0 when Operation Mode is set to Fixed Attentuation");
				}
			}
			else if(mode == 2){
				if ((setPoint < -30.0f) || (setPoint > 15.0f)){
					valid = false;
					v.add("Per Channel Power should be in between -30.0 to 15.0 when Operation Mode is set to Fixed Power");
				}
			}
			// Min channel input power is checked against -30.0 to 15.0 whatever the type or mode.
			if ((minChanInput < -30.0f) || (minChanInput > 15.0f)){
				valid = false;
				v.add("Min Chan Input Power should be in between -30.0 to 15.0");
			}
			// Output power limits depend on the port type: type 1 (Mux) allows -20.0 to 15.0, type
			// 2 (Demux) allows -30.0 to -8.0, so an output of 0.0 passes for Mux but fails both
			// output checks for Demux.
			if(type == 1){
				if ((minChanOutput < -20.0f) || (minChanOutput > 15.0f)){
					valid = false;
					v.add("Min Chan Output Power should be in between -20.0 to 15.0");
				}
				if ((maxChanOutput < -20.0f) || (maxChanOutput > 15.0f)){
					valid = false;
					v.add("Max Chan Output Power should be in between -20.0 to 15.0");
				}
			}
			else if(type == 2){
				if ((minChanOutput < -30.0f) || (minChanOutput > -8.0f)){
					valid = false;
					v.add("Min Chan Output Power should be in between -30.0 to -8.0");
				}
				if ((maxChanOutput < -30.0f) || (maxChanOutput > -8.0f)){
					valid = false;
					v.add("Max Chan Output Power should be in between -30.0 to -8.0");
				}
			}
			// Both tolerance bounds are each checked only against the fixed 0.5 to 10.0 range; the
			// two values are not compared with each other here.
			if ((toleranceUpperBound < 0.5) || (toleranceUpperBound > 10.0f)){
				valid = false;
				v.add("Tolerance Upper Bound should be in between 0.5 to 10.0 and greater than or equal to tolerance lower bound");
			}
			if ((toleranceLowerBound < 0.5) || (toleranceLowerBound > 10.0f)){
				valid = false;
				v.add("Tolerance Lower Bound should be in between 0.5 to 10.0 and less than or equal to tolerance upper bound");
			}
			// With no failures, the only entry in the list is the header, so nothing is fired and
			// true is returned.
			if(!valid){
				this.fireValidationError(v);
			}
		}
		return valid;
	}
}
