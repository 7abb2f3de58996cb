package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base wizard for subscriber voice connections; it shares the resource group, the role rule and
 * the add and delete messages.
 */
public abstract class CZVoiceBaseWizardDialog  extends CZBaseWizardDialog{

	protected CSVoiceCardMapData voiceCardMap;
	 
	 /**
	  * Constructor.
	  * 
	  * @param context -
	  *            Context
	  * @param parent -
	  *            Parent dialog
	  */
	 public CZVoiceBaseWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
	 
		 // Runs the superclass setup, which may call subclass overrides such as createSteps,
		 // before voiceCardMap is assigned.
		 super(context, parent, "properties.streamlineVoice", advancedMode);
		 voiceCardMap = voiceCardMapData;
		 // With a null map, processVoiceCardMap is skipped entirely, including any subclass tree
		 // initialization.
		 if (voiceCardMapData!=null)
			 processVoiceCardMap();
	 }
	 
	 /**
	  * Constructor.
	  * 
	  * @param context -
	  *            Context
	  * @param parent -
	  *            Parent frame
	  */
	 public CZVoiceBaseWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) 
	 {
		 super(context, parent, "properties.streamlineVoice", advancedMode);
		 voiceCardMap = voiceCardMapData;
		 if (voiceCardMapData!=null)
			 processVoiceCardMap();
	 }

	 /**
	  * Process the voice card map, which can be used for filtering
	  * components in the dialog.
	  */
	 protected void processVoiceCardMap() {
		 // Publishes the map under the "VoiceCardMap" key so panels can filter by the cards it
		 // lists.
		 setDataWithKey("VoiceCardMap", voiceCardMap);
	 }

	 /**
	  * Gets the model factory type.
	  * 
	  * @return -
	  *         model factory type
	  */
	 protected String getModelFactoryType() 
	 {
	    	return "SubscriberVoiceConnections";
	 }


	    /**
	     * Gets String to be displayed in initial progress panel. Should be
	     * overridden by subclasses, if necessary.
	     * 
	     * @return String
	     */
	    protected String getInitialProgressPanelString() 
	    {
	        return getDisplayString("CreatingVoiceConnections");
	    }

	    /**
	     * Determines whether or not to display an Identity Name field in the Name
	     * panel if present.
	     * 
	     * @return boolean - <CODE>true</CODE> if it should be displayed;
	     *         <CODE>false</CODE> otherwise.
	     */
	    protected boolean showIdentityNameField() 
	    {
	    	return false;
	    }

	    /**
		 * Gets the role of the connection to be created, depending on whether
		 * the device is a BAN.
		 * 
		 * @return int - role
		 */
		protected int getRole() {
			// BAN devices get role 12 and all others get role 8. Subclasses may override this.
			if (CZFWModelUtils.isBAN(getContext().getFirst().getParent().getData()))
			{
				return 12;
			}
	                return 8;
		}
		
		protected CZFWStandardButtonSet createAddButtonSet()
		{
			return new CZFWAddCloseButtonSet(this, getHelpID());
		}
		   
	    protected abstract String getHelpID();
		
	 /**
	  * Gets proper message when a entity has been added to a network
	  * 
	  * 
	  * @param data
	  * 		- this is only used if you want some text from the entitydata object 
	  * @return
	  */
	 public String getFormattedAddMessage(CSEntityData data)
	 {
		return getFormattedMessage(data, hasBeenAdded);
	 }

	 /**
	  * Gets proper message when a entity has been deleted from a network
	  * 
	  * 
	  * @param data
	  * 		- this is only used if you want some text from the entitydata object 
	  * @return
	  */
	 public String getFormattedDeleteMessage(CSEntityData data)
	 {
		return getFormattedMessage(data, hasBeenDeleted);
	 }
	 
	 /**
	  * Builds text such as "<VoiceConn> <name> <operation>". If data is not a CSSubVoiceConnData
	  * or has no name, the handle's object name is used instead.
	  */
	 public static String getFormattedMessage(CSEntityData data, String operationString)
	 {
		StringBuffer buf = new StringBuffer(64);
		try
		{
			CSSubVoiceConnData voice = (CSSubVoiceConnData)data;
			
			buf.append(voiceConn + " ");
			buf.append(voice.getName().getCurrentValueAsString());
			buf.append(" " + operationString);
		}
		catch(Exception e)
		{
			// Any exception, including a null name, falls back to the handle name; a null data
			// still throws.
			buf.append(data.getHandle().getObjectName());
		}
		
		return buf.toString();
	 }
	 
	 protected void setSpecialAttributeValues(BaseData data)
	 {
		 // Callers must pass bulk connection data, or the cast throws.
		 CSBulkSubVoiceConnData voice = (CSBulkSubVoiceConnData) data;
		 
		 voice.getSubscriberPort().setDeviceRole(getRole());
	 }
		
	 /**
	  * These static strings are resolved once, when the class loads.
	  */
	 private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			 			"properties.streamlineVoice", "VoiceConn");
	    private static String descrip = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			 			"properties.streamlineVoice", "description");
	    private static String cxnType = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			 			"properties.streamlineVoice", "cxnType");
	    private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
	    						"properties.baseconfigdialog", "hasBeenAdded");
	    private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
	    						"properties.baseconfigdialog", "hasBeenDeleted");
}
