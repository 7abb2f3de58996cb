/*
 * Builds a titled Swing panel with two traffic-descriptor tree-selection fields, transmit and
 * receive, for a cross-connect configuration dialog. The constructor takes the device from the
 * context's parent object, then lays out both fields as attributes. The panel listens to the
 * transmit attribute, so choosing a transmit descriptor copies it into the receive field.
 * validateAttrs reports any enabled field still showing the clear text, and
 * setSpecialAttributeValues writes both selected values into one of two command data types. notify
 * disables both fields and their labels for an "Ether_Physical" object and enables them for any
 * other type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSXConnTdUpdateCmdData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWTrafficDescTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSCrossConnTDPanel extends CZConfigPanel implements PropertyChangeListener, CZFWNotifyListener{
	private CZFWBaseDevice device;
	private CZFWTreeSelectionTextAttribute txTdAttr;
	private CZFWTreeSelectionTextAttribute rxTdAttr;
	private CZFWTrafficDescTreeSelectionTextField txTd;
	private CZFWTrafficDescTreeSelectionTextField rcvTd;
	private JLabel rcvTdLabel;
	private JLabel txTdLabel;
	private static final String PANEL_NAME_KEY = "SelectTrafficDesc";
	
	
	public CZSCrossConnTDPanel(Map applicability, int op,
		     CZFWContext context, CZFWPanelContainer container) {
		// Note that the two constructors take container and context in opposite order.
		this(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container, context);
	}	
	
	public CZSCrossConnTDPanel(String panelNameKey, String resources, Map applicability, int op,
	      CZFWPanelContainer container, CZFWContext context) {
		super(panelNameKey, resources, applicability, op, container, context);
	    
	    // The device must be set before addAttrs runs, because both fields are built with it.
	    if(device == null){
	    	device = (CZFWBaseDevice)context.getParentObject();
	    }
	    TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("TransmitandReceiveTDs"));
	    setBorder(titleBorder);
	    addAttrs();
	}

	protected boolean initializeSize(){
		return false;
	}
	/**
	 * Left empty; the fields are added by addAttrs from the constructor, after the device has been
	 * taken from the context.
	 */
	protected void addAttributes(){
	}
	  
	protected void computeSize(CZFWBaseAttribute attr) {
	
	}
	
	protected void addAttrs() {
		// The cast assumes the superclass installed a CZFWAttributeLayout; any other layout throws
		// ClassCastException.
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
		
		txTd = new  CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), device);
		txTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("transmitTD"), txTd, getPanelName(), "");
		txTdLabel = new JLabel(getString("TransmitTD") + ":");
		layout.addAttribute(txTdLabel, txTd);
		addToAttributeList(txTdAttr);
	   
		rcvTd = new  CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), device);
		rxTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("receiveTD"), rcvTd, getPanelName(), "");
		rcvTdLabel = new JLabel(getString("ReceiveTD") + ":");
		layout.addAttribute(rcvTdLabel, rcvTd);
		addToAttributeList(rxTdAttr);

		// Only the transmit attribute is observed, so a change to the receive field is never
		// copied back to transmit.
		txTdAttr.addPropertyChangeListener(this);
	}
  
	
	public void setSpecialAttributeValues(BaseData dataObject){
		// Both values are cast to Integer, so a current value of another type throws
		// ClassCastException. Data objects of neither type below are left unchanged.
		Integer txValue = (Integer)txTdAttr.getType().getCurrentVal();
		Integer rxValue = (Integer)rxTdAttr.getType().getCurrentVal();
		
		if (dataObject instanceof CSXConnTdUpdateCmdData) {
			CSXConnTdUpdateCmdData data = (CSXConnTdUpdateCmdData) dataObject;
			data.setTxTdIndex(txValue);
			data.setRxTdIndex(rxValue);
		} else if (dataObject instanceof CSMulticastMapData) {
			CSMulticastMapData data = (CSMulticastMapData) dataObject;
			data.setTxTrafficDescIndex(txValue);
			data.setRxTrafficDescIndex(rxValue);
		}

	}
	
	public void propertyChange(PropertyChangeEvent e){
		// The receive TD follows the selected transmit TD
		CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
		// Compares by identity, so events whose property name resolves to any other attribute are
		// ignored.
		if(changedAttr  == txTdAttr){
    		CZFWTrafficDescTreeSelectionTextField changedTD = (CZFWTrafficDescTreeSelectionTextField) txTdAttr.getPanelComponent();
    		CZFWTrafficDescTreeSelectionTextField updateTD = (CZFWTrafficDescTreeSelectionTextField) rxTdAttr.getPanelComponent();
    		// Both the stored text and the display text are copied, so the receive field holds and
    		// shows the same descriptor as transmit.
    		updateTD.setText(changedTD.getText());
    		updateTD.setDisplayText(changedTD.getDisplayTextField().getText() );
		}
	}
	
	
	public boolean validateAttrs(){
      boolean valid = true;
      
      String txTdValue = txTd.getText();
      // Disabled fields skip the check, so an "Ether_Physical" selection passes with no
      // descriptors chosen. Both checks always run, so both errors can be listed together.
      if(txTd.isEnabled() && txTdValue.equals(CZFWCommonConstants.CLEAR_TEXT)){
         valid = false;
         addErrorToList(getString("TransmitTD") + " is not selected.");
      } 
      
      String rxTdValue = rcvTd.getText();
      if(rcvTd.isEnabled() && rxTdValue.equals(CZFWCommonConstants.CLEAR_TEXT)){
         valid = false;
         addErrorToList(getString("ReceiveTD") + " is not selected.");
      } 
      
      return valid;
	}
	
	
	
	public void notify(Object obj){
		// Assumes every notification carries a CZFWBaseObject; any other object throws
		// ClassCastException.
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		
		if(baseObj.getType().equals("Ether_Physical")){
			txTdLabel.setEnabled(false);
			txTd.setEnabled(false);
			rcvTdLabel.setEnabled(false);
			rcvTd.setEnabled(false);
		}else{
			txTdLabel.setEnabled(true);
			txTd.setEnabled(true);
			rcvTdLabel.setEnabled(true);
			rcvTd.setEnabled(true);
		}
	}
}
