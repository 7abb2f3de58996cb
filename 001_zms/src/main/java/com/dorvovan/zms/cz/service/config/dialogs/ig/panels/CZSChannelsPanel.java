/*
 * Wraps a CZSChannelChooserPanel as the only content of an IG configuration panel and forwards the
 * panel lifecycle to it. The constructor builds the chooser immediately. initChannelChoices must
 * then be called with the device and IG data to give the chooser a handle and initialize it. After
 * that, validation, composite data and modify requests all go through the chooser. For op 0,
 * server responses turn C-channel selection on or off according to the IG's admin status.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components.CZSChannelChooserPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components.CZSIgNameProvider;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.BorderLayout;
import java.util.Map;

public class CZSChannelsPanel extends CZConfigPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
	public CZSChannelsPanel(Map applicability, int op,CZFWPanelContainer container, boolean showLMapTable) {
		super("Channels", "properties.ig", applicability, op, container,null, false);
		this.showLMapTable = showLMapTable;
        // The panel has no framework attributes yet must still be displayed, since the chooser is
        // its content. addAttributes is called explicitly after showLMapTable is stored so the
        // chooser receives the right flag.
        setEmptyPanel(true);
        setDisplayIfNoAttributes(true);
        addAttributes();
	}
 
	public void initChannelChoices(DeviceHandle handle, CSGr303IgData ig) {
		// Later calls are no-ops, so the handle and chooser setup come only from the first call's
		// arguments.
		if (initialized) return;
		initialized = true;
			
		// The handle is set before initialize(). In add mode it is a fresh handle and the IG
		// data's name is blanked, as getIgHandle shows.
		channelChooser.setIgHandle(getIgHandle(handle, ig));
		channelChooser.initialize();
		
		/*
		 * Depending on the admin status of the IG, the C-channel
		 * selection is enabled or disabled
		 */
		int status = ig.getAdminStatus().getCurrentValue();		
		// Only admin status 2 enables C-channel selection here; any other value leaves the
		// chooser's setting as it was.
		if(status==2)
		{
			channelChooser.setCChannelSelectable(true);
		}
		
		// For op 2 the chooser is made view only.
		if (getOp() == 2) {
			setReadOnly(true);
		}
	}
	
	public void setReadOnly(boolean readOnly) {
		channelChooser.setViewOnly(readOnly);
	}
	
	public void setIgNameProvider(CZSIgNameProvider provider) {
		channelChooser.setIgNameProvider(provider);
	}
	
    public void prepareCompositeData(CZFWPositionalList compositeData, byte requestType) {
    	if (isAdd()) {
    		// Only in add mode are the chooser's additions appended to the composite data;
    		// otherwise nothing is added.
    		compositeData.addAll(channelChooser.getAdditions());
    	}
    }
    
    //channel choices are only processed for request type 91
    public void makeServerRequest(byte requestType) {
    	// Any request type other than ZMSRequestTypes.MODIFY returns without touching the chooser.
    	if(requestType != ZMSRequestTypes.MODIFY)
    		return;
    	channelChooser.processChoices();
    }
    
    public void processServerResponse(BaseData requestData) {
    	// Applies only for op 0 and IG data: status 2 makes C-channel selection available, and any
    	// other status disables it. The superclass handles the response in every case.
    	if(getOp() == 0 && (requestData instanceof CSGr303IgData)) {
    		CSGr303IgData dataObj = (CSGr303IgData)requestData;
    		int status = dataObj.getAdminStatus().getCurrentValue();
    		if(status != 2)
    			channelChooser.setCChannelSelectable(false);
    		else
    			channelChooser.setCChannelSelectable(true);
    	}
    		
    	super.processServerResponse(requestData);
    }
    
    public boolean validateAttrs() {
    	// Earlier errors are cleared, so the result comes solely from the chooser's own
    	// validation.
    	clearErrorList();
    	return channelChooser.performValidation();
    }
    
    //**************************************************************************
    // Protected Methods 
    //**************************************************************************

    protected void createLayout() {
        this.setLayout(new BorderLayout());
    }
  
    protected void addAttributes() {
    	// Called from the constructor. It creates the chooser with this panel's container and
    	// places it in the centre of the BorderLayout.
    	channelChooser = new CZSChannelChooserPanel(getContainer());
    	channelChooser.showLMapTable(showLMapTable);
    	this.add(channelChooser, BorderLayout.CENTER);
	}
    
	private Gr303IgHandle getIgHandle(DeviceHandle device, CSGr303IgData ig) {
		// For an existing IG, the handle stored in its data is reused. In add mode, the data's
		// name is set to empty and a new handle is built for the current user's group, with 0 and
		// the given device.
		if (!isAdd()) {
			return (Gr303IgHandle)ig.getHandle();
		} else {
			ig.setName("");
			return new Gr303IgHandle(CZUser.instance.getCurrentGroup(), 0, device);
		}
	}

    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    private boolean showLMapTable = false;
    
    private boolean initialized = false;
    private CZSChannelChooserPanel channelChooser;
}
