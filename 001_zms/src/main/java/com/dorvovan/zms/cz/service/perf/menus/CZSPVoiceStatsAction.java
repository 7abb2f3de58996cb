package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

	/**
	 * Popup action that opens voice or performance stats for a single reachable selected object.
	 */
	public class CZSPVoiceStatsAction extends CZFWAction {
	
	    /**
	     * 
	     * Constructor for an action.
	     * 
	     * @param _name The name of the action.
	     * @param _service The service related to just this action.
	     */
	    public CZSPVoiceStatsAction (String _name , CZSService _service) {
	    
	        // Chains to the full constructor with no icon or tool tip.
	        this(_name, null, null, _service);
	    }
	
	    /**
	     * 
	     * Constructor for an action.
	     * 
	     * @param _name The name of the action.
	     * @param _icon The button icon.
	     * @param _toolTip The button tool tip.
	     * @param _service The service related to just this action.
	     */
	    public CZSPVoiceStatsAction (String _name , 
	                                Icon _icon , 
	                                String _toolTip , 
	                                CZSService _service) {
	    
	        super(_name, _icon, _toolTip , _service);
	        
	        setActionFactoryType("VoiceStats");
	        setNeedsValidation(true);
	        setIncludeInPopup(true);
	        // The action starts disabled. validate() decides when it becomes enabled, since it is
	        // marked as needing validation.
	        setEnabled(false);
	    }
	
		/* (non-Javadoc)
		 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#validate()
		 */
		protected void validate () {
		 
			CZFWBaseObject obj;
		        
			// Only the first selected object is checked. The single-item test below keeps
			// multi-selection disabled.
			obj = getContext().getSelection(0);
			
			// GigaMux, GM6400 and MX 1U objects are always disabled and return before the gray-out
			// and name updates.
			if(TypeUtils.isGigaMuxDevice(obj.getType()) 
					|| TypeUtils.isGigaMuxCard(obj.getType())
					|| TypeUtils.isGM6400Device(obj.getType())
					|| TypeUtils.isGM6400Card(obj.getType()) 
					|| TypeUtils.isMx1uObject(obj.getType())){
				
				setEnabled(false);
				return;
			}
			
	        // The gray-out flag is reset on every validation so a previous unreachable state does
	        // not carry over.
	        setGrayOutPopup(false);
	        
	        setEnabled(obj.areVoiceStatsApplicable() && 
	                   getContext().isSingleItem() &&
	                   getContext().containsOnlyInstances() &&
	                   (!obj.isUnreachable()));
	        
	   
			if (obj instanceof CZFWCard) {
				
				// Cards get the voice card stats label. All other objects get the name the action
				// was built with.
				setName(CZRResBundle.getString(
				        "com.dorvovan.zms.cz.service.perf.", 
				        "properties.voice", 
				        "voiceCardStats"));
			} else {
				
				setName(getInitialName());
			}
	        
	        // An applicable but unreachable object stays in the popup grayed out, while the action
	        // itself is disabled above.
	        if ((obj.areVoiceStatsApplicable()) && (obj.isUnreachable())) {
	            
	            // gray out
	            setGrayOutPopup(true);
	        }
		}
		
	    /**
	     * 
	     * Handles when an action is performed.  Traces the selected
	     * object and opens the matching stats dialog.
	     * 
	     * @param _e The action event.
	     */
	    protected void handleAction (ActionEvent _e) {
	   
	        // These two calls discard their results. The object's type and handle are only traced,
	        // not used.
	        _e.getActionCommand();
	        CZFWBaseObject obj = getContext().getSelection(0);
	        obj.getObjectType();
	        
	        CZFWLog.level2Trace("CZSPStatsAction - handleAction()");
	        CZFWLog.level2Trace(new StringBuffer().append("- Object Type = ").append(obj.getType()).toString());
	        CZFWLog.level2Trace(new StringBuffer().append("- Sub Type = ").append(obj.getSubtype()).toString());
	        CZFWLog.level2Trace(new StringBuffer().append("- Handle = ").append(obj.getHandle().getClass().getName()).toString());
	        CZFWLog.level3Trace(new StringBuffer().append("- ").append(obj.getHandle()).toString());

	        // The returned dialog is ignored, so showing it relies on the handler's own setVisible
	        // calls.
	        CZSPStatsActionHandler.popupDialog(getContext());
	    }
}
