package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSIsdnEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVCLAmongCardsForIsdnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZZedgeVCLPerCardForIsdnPanel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Zedge ISDN AAL2 wizard in which one shared VCL panel covers every ISDN voice card.
 */
public class CZZedgeIsdnAal2VoiceWizardDialog extends CZIsdnAal2VoiceWizardDialog 
{
	
	CZZedgeVCLPerCardForIsdnPanel vclPerCardPanel;
	
	 /**
	  * Constructor.
	  * 
	  * @param context -
	  *            Context
	  * @param parent -
	  *            Parent dialog
	  */
	 public CZZedgeIsdnAal2VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
	 
		 // vclPerCardPanel is set while super() runs, through createOneVCLPerCardPanel, so it must
		 // stay without an initializer.
		 super(context, parent, voiceCardMapData, advancedMode);
		 
		 // Adds each voice card to the shared panel; the JFrame constructors do not do this.
		 Vector vec = getVoiceCards();
			
		for (int i = 0; i < vec.size(); i++)
		{
			VoiceCardInfo ci = (VoiceCardInfo)vec.get(i);
			CSCardData card = ci.getCard();
			vclPerCardPanel.addCard(card);
		}
	 }
	 

	 
	 /**
	  * Constructor.
	  * 
	  * @param context -
	  *            Context
	  * @param parent -
	  *            Parent dialog
	  */
	 public CZZedgeIsdnAal2VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData) {
	 
		 this(context, parent, voiceCardMapData, false);
	 }	 	
	 
	 /**
	  * Constructor.
	  * 
        * @param context - Context
        * @param parent - Parent frame
	  */
	 public CZZedgeIsdnAal2VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) 
	 {	    
		 super(context, parent, voiceCardMapData, advancedMode);

	 }
	 
	 /**
	  * Constructor.
	  * 
        * @param context - Context
        * @param parent - Parent frame
	  */
	 public CZZedgeIsdnAal2VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData) 
	 {	 
		 this(context, parent, voiceCardMapData, false);
	 }
	    
	 protected Boolean getDefaultIncludedInVCState()
	 {
	 	return new Boolean(true);
	 }
	 
	 /**
	  * Left empty on purpose: no per-card combo box is used with the shared panel.
	  */
	 protected void createCardComboBox(Dimension dim)
	 {
		// do nothing
	 }

	public void processTemplateObject(BaseData data, String templateName) 
	{
		super.processTemplateObject(data, templateName);
		
		// get the port info and hook it up to the necessary panels
		vclPerCardPanel.updateWithPortData();
	}
	 
	   /**
     * Retrieve the ATMPortMap.
     *
     * @param portMap
     */
	  protected void processATMPortMap(CSAtmPortMapData portMap)
      {
      	super.processATMPortMap(portMap);
      	
      	vclPerCardPanel.retrievePort();
      }
    
      /**
	   * Creates and returns the AAL2 panel shared by all cards.
	   *
	   * @param card  -  isdn card
	   * @param endPointPanel     -  end point panel
	   * @return CZVCLAmongCardsForIsdnPanel
	   */
	protected CZVCLAmongCardsForIsdnPanel createOneVCLPerCardPanel(CSCardData card, CZSIsdnEndPointsPanel endPointPanel)
	{
		// Built once, from the first card; every later call returns the same instance.
		if (vclPerCardPanel == null)
    	{
	    	CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getParent();
	    	
	        vclPerCardPanel = (new CZZedgeVCLPerCardForIsdnPanel(
	                attrList, getDialogType(), this, device, card, endPointPanel));
    	}
	        
    	return vclPerCardPanel;
	}


	
  
}
