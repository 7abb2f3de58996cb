/*
 * Peer config panel for a device's NAT settings: TCP and UDP timeouts as attributes, plus a
 * clear-bindings check box. The NAT config handle is built lazily from the peer device handle,
 * which is itself taken from the container's created handle. setPeerHandle must therefore have run
 * before createHandle casts the peer. The check box is not an attribute, and its state reaches the
 * data object only through setHiddenAttributes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.NatConfigHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSNatConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBoxPanel;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

import javax.swing.JLabel;

public class CZSNatPanel extends CZPeerConfigPanel {

    public CZSNatPanel(int op, CZConfigPanelContainer container) {
	      
        // getApplicability has to be static because it is evaluated as an argument to the super
        // constructor.
        super(PANEL_NAME_KEY, "properties.zedgeDevice", getApplicability(), op, container);
    }

    protected void setPeerHandle() {
	    	
        // Only the first call reads the container; later calls keep that handle.
        if (peerHandle == null) {
        	peerHandle = ((CZConfigPanelContainer)getContainer()).getCreatedHandle();
        }
    }
    
    protected BaseHandle createHandle() {

        // Cached, so repeated calls return the same handle. It is built from the current group and
        // the device id read from the peer device handle.
        if (handle == null) {
        	DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
            handle = new NatConfigHandle(CZUser.instance.getCurrentGroup(),
                    deviceHandle.getDeviceId().getCurrentValue(), deviceHandle);
        }
        return handle;
    }
    
    protected BaseData createTestData() {
  
    	// Sample data with clearBindings 1 and both timeouts set to 50.
    	CSNatConfigData d = new CSNatConfigData();
    
    	d.setClearBindings(1);
    	d.setTcpTimeout(50L);
    	d.setUdpTimeout(50L);
    	
    	return d;
    }
    
    protected void addAttributes() {
    	
    	CZFWLongNumericTextField tf = new CZFWLongNumericTextField(10, 6);
    	// Each timeout is a long-valued attribute with its own text field.
    	CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong("tcpTimeout"), tf, getPanelName(), getDisplayString(TCP_TIMEOUT_KEY));
        addAttribute(ta);
        
        tf = new CZFWLongNumericTextField(10, 6);
    	ta = new CZFWTextAttribute(new ZLong("udpTimeout"), tf, getPanelName(), getDisplayString(UDP_TIMEOUT_KEY));
        addAttribute(ta);
        
		// Added straight to the layout with an empty label instead of through addAttribute, so it
		// is not read or written along with the typed attributes.
		checkBoxPanel = new CZFWCheckBoxPanel(getString(CLEAR_BINDINGS_KEY), true, false);
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
		layout.addAttribute(new JLabel(), checkBoxPanel);
    
        addingComplete();
    }
  
	public void setHiddenAttributes(BaseData dataObject) {
		
		// Set clearBindings
		if (getOp() == 0) {
			
			CSNatConfigData natData = (CSNatConfigData)getDataObject();
			if (natData != null) {
				if (isClearBindings())
					natData.setClearBindings(1);
				else
					natData.setClearBindings(0);
			}
		}
	}
	
	public boolean isClearBindings() {
		// Returns false until addAttributes has built the check box.
		if (checkBoxPanel != null)
			return checkBoxPanel.isSelected();
		else
			return false;
	}
    
 	private static Hashtable getApplicability() {
 		
 		// Built once and shared by every instance; the attribute list comes from a data object
 		// with all its attributes created.
 		if (APPLICABILITY == null) {
 			CSNatConfigData d = new CSNatConfigData();
 			d.createAllAttributes();
 			APPLICABILITY = d.makeAttrList();
 		}
 		return APPLICABILITY;
 	}
    
    private static Hashtable APPLICABILITY;
    
    private static final String PANEL_NAME_KEY = "Nat_Config";
    private static final String CLEAR_BINDINGS_KEY = "Clear_Bindings";
    
    private static final String TCP_TIMEOUT_KEY = "Tcp_Timeout";
    private static final String UDP_TIMEOUT_KEY = "Udp_Timeout";
    
    /**
     * Instance cache filled by createHandle.
     */
    private NatConfigHandle handle;
    
    private CZFWCheckBoxPanel checkBoxPanel;
}
