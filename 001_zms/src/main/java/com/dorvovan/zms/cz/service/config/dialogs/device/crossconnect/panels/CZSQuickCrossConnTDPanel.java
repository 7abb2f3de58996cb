/*
 * Builds a panel with two traffic-descriptor selection fields, transmit and receive, each wrapped
 * in an attribute that is registered with the panel and laid out beside its own label. The
 * constructor takes the device from the context's parent object and then builds both fields for
 * that device. In add mode, a listener on the transmit attribute copies each new selection into
 * the receive field. autoGeneratePVCs enables or disables both fields and both labels together.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.components.CZFWTrafficDescTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Panel with the transmit and receive traffic descriptors of a quick cross connect.
 */
public class CZSQuickCrossConnTDPanel extends CZConfigPanel implements PropertyChangeListener {
	
	@SuppressWarnings("unchecked")
	public CZSQuickCrossConnTDPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {		
		this(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container, context);
	}

	
	
	@SuppressWarnings("unchecked")
	public CZSQuickCrossConnTDPanel(String panelNameKey, String resources, Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {		
		super(panelNameKey, resources, applicability, op, container, context);
		
		if( device == null ) {
			device = (CZFWBaseDevice)context.getParentObject();
		}

		// Must run after the device is resolved, because both traffic-descriptor fields are built
		// for that device.
		addAttrs();
	}	
	
	
	
	protected boolean initializeSize() {
		return false;
	}
	/**
	 * Left empty; the attributes are built in addAttrs, which the constructor calls once the
	 * device is known.
	 */
	protected void addAttributes(){

	}    
    protected void computeSize(CZFWBaseAttribute attr) {
    	
    }    
	
	protected void addAttrs() {
		
		CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();
	
	   txTd = new CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), 
				   device);
	   // The transmit attribute gets an empty label text, while the receive attribute gets the
	   // UpRcvTd text; the visible labels are the separate JLabels added to the layout.
	   txTdAttr = new CZFWTreeSelectionTextAttribute( new ZInteger("transmitTD"), txTd, getPanelName(), "");
	   txTdLabel = new JLabel(getString("UpTxTd") + ":");
	   layout.addAttribute(txTdLabel, txTd);
       addToAttributeList(txTdAttr);
	   
       rcvTd = new CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), 
    		   device);
 	   rxTdAttr = new CZFWTreeSelectionTextAttribute( new ZInteger("receiveTD"), rcvTd, getPanelName(), getString("UpRcvTd") );
       rcvTdLabel = new JLabel(getString("UpRcvTd") + ":");
       layout.addAttribute(rcvTdLabel, rcvTd);
       addToAttributeList(rxTdAttr);

	   // when adding, a change of the transmit td is copied to the receive td
       if( isAdd() ) {
    	   // Registered only in add mode; propertyChange checks isAdd again, so events do nothing
    	   // in any other mode.
    	   txTdAttr.addPropertyChangeListener(this);
       }
		   		
	}



	public void propertyChange( PropertyChangeEvent e ) {

		if( !isAdd() ) {
			return;
		}

		// The event's property name is used to look up the attribute, and only events from the
		// transmit attribute are acted on.
		CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
		if( changedAttr == txTdAttr ) {
			CZFWTrafficDescTreeSelectionTextField changedTD = 
				(CZFWTrafficDescTreeSelectionTextField)txTdAttr.getPanelComponent();

			CZFWTrafficDescTreeSelectionTextField updateTD = 
				(CZFWTrafficDescTreeSelectionTextField)rxTdAttr.getPanelComponent();

			// our transmit TD overrides the receive TD
			updateTD.setText(changedTD.getText());
			// Both the stored text and the displayed text are copied, so the receive field holds
			// and shows the same descriptor as the transmit field.
			updateTD.setDisplayText(changedTD.getDisplayTextField().getText());
		}
	}



	/**
	 * The same flag sets both fields and both labels, so they are always enabled or disabled
	 * together.
	 */
	public void autoGeneratePVCs(boolean valid) {
		txTd.setEnabled(valid);
		txTdLabel.setEnabled(valid);
		rcvTd.setEnabled(valid);
		rcvTdLabel.setEnabled(valid);
	}


		
	private CZFWBaseDevice device;
	private CZFWTreeSelectionTextAttribute txTdAttr;
    private CZFWTreeSelectionTextAttribute rxTdAttr;
    private CZFWTrafficDescTreeSelectionTextField txTd;
    private CZFWTrafficDescTreeSelectionTextField rcvTd;
	private JLabel rcvTdLabel;
	private JLabel txTdLabel;
	

	private static final String PANEL_NAME_KEY = "ATMVcCrossConn";
	
}
