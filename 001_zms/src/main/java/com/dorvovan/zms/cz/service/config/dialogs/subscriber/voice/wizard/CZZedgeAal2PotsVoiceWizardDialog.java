package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVCLAmongCardsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZZedgeVCLPerCardPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

/**
 * Zedge variant of the AAL2 POTS wizard in which one shared VCL panel covers every voice card.
 */
public class CZZedgeAal2PotsVoiceWizardDialog extends CZAal2PotsVoiceWizardDialog 
{
	
	CZZedgeVCLPerCardPanel vclPerCardPanel;
	
	 /**
	  * Constructor.
	  * 
	  * @param context -
	  *            Context
	  * @param parent -
	  *            Parent dialog
	  */
	 public CZZedgeAal2PotsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
	 
		 // The superclass constructor builds vclPerCardPanel through createOneVCLPerCardPanel; the
		 // field must not be given an initializer, or it would be reset to null after super()
		 // returns.
		 super(context, parent, voiceCardMapData, advancedMode);
		 
		 // Registers every voice card with the single shared panel. This is only done for JDialog
		 // parents; the JFrame constructors skip it.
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
	 public CZZedgeAal2PotsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData) {
	 
		 this(context, parent, voiceCardMapData, false);
	 }	 	
	 
	 /**
	  * Constructor.
	  * 
        * @param context - Context
        * @param parent - Parent frame
	  */
	 public CZZedgeAal2PotsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) 
	 {	    
		 super(context, parent, voiceCardMapData, advancedMode);

	 }
	 
	 /**
	  * Constructor.
	  * 
        * @param context - Context
        * @param parent - Parent frame
	  */
	 public CZZedgeAal2PotsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData) 
	 {	 
		 this(context, parent, voiceCardMapData, false);
	 }

	 protected Boolean getDefaultIncludedInVCState()
	 {
	 	return new Boolean(true);
	 }

	/**
	 * Method called when a node is selected in one of the trees.
	 *
	 * @param name
	 *            String name of the tree in which node was selected
	 * @param data
	 *            data object associated with the node
	 */
      public void nodeSelected(String name, Object data) 
      {
        // In advanced mode, tree selection changes are ignored and do not reach the superclass
        // handler.
        if (advancedMode)
        {
            return;
        }
        else
        {
        	super.nodeSelected(name, data);
        }
      }
      
      /**
	  * Method called when a node is unselected in one of the trees.
	  *
	  * @param name
	  *            String name of the tree in which node was unselected
	  * @param data
	  *            data object associated with the node
	  */
      public void nodeUnselected(String name, Object data) 
      {
        if (advancedMode)
        {
            return;
        }
        else
        {
    	    super.nodeUnselected(name, data);
        }
      }
	  		 
	 /**
	  * Adds other panels into the window in advanced mode.
	  */
	protected void processAdvancedMode()
	{

		// Uses c and panel from the superclass advanced layout, so this must run after that layout
		// is built.
		addPanelToDialog(vclPerCardPanel);
		
		c.fill = GridBagConstraints.BOTH;
		c.insets = getCardComboBoxPanelInsets();
		panel.add(vclPerCardPanel, c);
		vclPerCardPanel.setBorder(new TitledBorder(getResourceString("AAL2Info")));
		// Fetched after the VCL panel is added, so the template also fills it.
		retrieveDefaultTemplate();
		
		setSize(925, 574);
	}

	 /**
	  * Left empty on purpose: the shared VCL panel takes the place of the per-card combo box.
	  */
	 protected void createCardComboBox(Dimension dim)
	 {
		// do nothing
	 }

	public void processTemplateObject(BaseData data, String templateName) 
	{
		if (advancedMode)
		{
			// In advanced mode the template becomes the working data object and the add button is
			// enabled before the panels update.
			setDataObject(data);
			advancedAddButton.setEnabled(true);	
			super.updatePanels(data);
		}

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
      	
      	// Refreshes the shared panel after the superclass has handled the new ATM port map.
      	vclPerCardPanel.retrievePort();
      }
    
      /**
	   * Creates and return an AAL2 panel for each card.
	   *
	   * @param card  -  pots card
	   * @param endPointPanel     -  end point panel
	   * @return CZVCLAmongCardsPanel
	   */
	protected CZVCLAmongCardsPanel createOneVCLPerCardPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel)
	{
		// Every card gets the same panel instance.
		return createOneVCLForAllCardsPanel(card, endPointPanel);
	}

	
    protected CZVCLAmongCardsPanel createOneVCLForAllCardsPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel)
    {
    	// Created only once, with the first card passed in; later cards are added through addCard.
    	if (vclPerCardPanel == null)
    	{
	    	CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getParent();
	    	
	        vclPerCardPanel = (new CZZedgeVCLPerCardPanel(
	                attrList, getDialogType(), this, device, card, endPointPanel));
    	}
	        
    	return vclPerCardPanel;
    }

    
    /**
     * Gets the proper dialog title key. This can be overriden by sub-classes.
     *
     * @return the title key
     */
    protected String getDialogTitleKey()
    {
    	return "zedgePotsVoiceWizard";
    }

    /**
     * Gets the proper dialog type key. This can be overriden by sub-classes.
     *
     * @return the type key
     */
    protected String getDialogTypeKey()
    {
    	return "Dialog_Title_Empty";
    }    
    
    protected String getHelpID()
    {
        return "zedgeAAL2toPOTSVCWizard";
    }
    
}
