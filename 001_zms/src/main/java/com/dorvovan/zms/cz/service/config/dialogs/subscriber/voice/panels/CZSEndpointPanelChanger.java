package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.cz.service.config.dialogs.common.CZCompositeConfigPanelFactoryListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 *  The panel that sets the connection type needs to be able to turn on or off the endpoint
	panels based on what is chosen.  
	An instance of this class will implement the listener on the modified field of the connection
	type dialog and adds or removes endPoint selection panels based on which connection type is
	selected.  In addition it ensures that the order in which they appear in the dialog and in
	the config record matches the order in which they should appear.  For the time being that is
	the order in which they are defined in the factory.
 */
 
public class CZSEndpointPanelChanger implements CZCompositeConfigPanelFactoryListener, PropertyChangeListener {
	
	/**
	 * Marks that no connection type has been set yet, so acceptPanels does not lay out panels
	 * before a type is known.
	 */
	private static final int UNKNOWN = -999;

	public CZSEndpointPanelChanger(CZConfigPanelContainer dlg) {
		this.container = dlg;
		this.currentPanels = new ArrayList(2);
	}
	
	public void
	setType(int connType) {
		this.connType = connType;
	}
	
	//Part of the CompositeConfigPanelFactoryListener interface
	public void
	acceptPanels(List panels) {
		this.allPanels = panels;
		if( this.connType != UNKNOWN ) {
			this.handleNewType(this.connType);
		}
	}

    /**
     *Invoked when the connection type on the panel has changed.
     */
    public void
	propertyChange(PropertyChangeEvent evt) {
        int newConnType = UNKNOWN;
        try {
        	// Values that do not parse as numbers are ignored and leave the current panels in
        	// place.
        	newConnType = Integer.parseInt((String)evt.getNewValue());
		}
		catch( NumberFormatException nfe ) {
			return;
		}
		// Panels are only rearranged after the factory has delivered them and when the type really
		// changes.
		if(this.allPanels != null && this.connType != newConnType ) {
			this.setType(newConnType);		
			this.handleNewType(newConnType);
		}
    }
    
	private void
    handleNewType(int newConnType) {
        // Types must be updated first because isApplicable below depends on them.
        this.updateType(newConnType);
        CZSAal2Panel aal2Panel = null;
        CZSV52Panel v52Panel = null;
        CZSIsdnPanel isdnPanel = null;
    	for( int ii = 0; ii < this.allPanels.size(); ++ii ) {
    		CZSEndpointPanel panel = (CZSEndpointPanel)this.allPanels.get(ii);
    		if( panel instanceof CZSAal2Panel ) {
    			aal2Panel = (CZSAal2Panel)panel;
    		}
    		if( panel instanceof CZSV52Panel ) {
    			v52Panel = (CZSV52Panel)panel;
    		}
    		if( panel instanceof CZSIsdnPanel ) {
    			isdnPanel = (CZSIsdnPanel)panel;
    		}
    		// Panels are visited in factory order, so applicable panels are added in that order.
    		if( panel.isApplicable() && !this.currentPanels.contains(panel) ) {
    		//add the panel
    			container.addPanelToDialog(panel);
    			this.currentPanels.add(panel);
    		}
    		
    		else if( !panel.isApplicable() && this.currentPanels.contains(panel) ) {
    		//remove the panel
    			container.removePanelFromDialog(panel);
    			this.currentPanels.remove(panel);
    		}
    	}
    	//let the AAL2 panel listen to the V5.2 and ISDN panels when both are shown
    	if( aal2Panel != null && v52Panel != null && 
    		this.currentPanels.contains(aal2Panel) && this.currentPanels.contains(v52Panel) ) {
    		// Listeners are added on each type change while both panels are shown, with no check
    		// for an earlier registration.
    		v52Panel.addNotificationListener(aal2Panel);
    	}
    	if( aal2Panel != null && isdnPanel != null &&
    		this.currentPanels.contains(aal2Panel) && this.currentPanels.contains(isdnPanel) ) {
    		isdnPanel.setListener(aal2Panel);
    	}
    	// Removing and re-adding the AAL2 panel moves it to the end, after the V5.2 or ISDN panel
    	// it listens to.
    	if( aal2Panel != null && this.currentPanels.contains(aal2Panel) ) {
			//move it to the right location
    		container.removePanelFromDialog(aal2Panel);
			container.addPanelToDialog(aal2Panel);
    	}
	}
	
	private void
	updateType(int newType) {
		for( int ii = 0; ii < this.allPanels.size(); ++ii ) {
			((CZSEndpointPanel)allPanels.get(ii)).setEndpointType(newType);
		}
	}

	private int connType = UNKNOWN;
	private List allPanels;
    private List currentPanels;
    private CZConfigPanelContainer container;
}
