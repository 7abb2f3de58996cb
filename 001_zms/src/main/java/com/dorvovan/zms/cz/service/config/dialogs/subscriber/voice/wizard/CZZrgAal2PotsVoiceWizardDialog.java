/*
 * Wizard dialog for ZRG platforms, built on CZAal2PotsVoiceWizardDialog. Instead of a card combo
 * box, it uses one shared CZZrgVCLPerCardPanel, created lazily by createOneVCLForAllCardsPanel;
 * the per-card factory delegates to that method. When the dialog is opened from a JDialog, every
 * voice card is added to the panel. In advanced mode the panel is laid out and a default template
 * is retrieved. Template and ATM port map data go to the base class first, and then the panel is
 * refreshed or reads the port. Node selection events reach the base class only in simple mode.
 */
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
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZZrgVCLPerCardPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

/**
 * This is subclass of super class <code>CZAal2PotsVoiceWizardDialog</code> and its implementation
 * applies to ZRG capable platforms.
 *
 */
public class CZZrgAal2PotsVoiceWizardDialog extends CZAal2PotsVoiceWizardDialog
{
	/**
	 * Embeds vcl for all cards related parameters and table of vcl for per card related information.
	 */
	CZZrgVCLPerCardPanel vclPerCardPanel;
	
	public CZZrgAal2PotsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) 
	{
		super(context, parent, voiceCardMapData, advancedMode);
		
		// The super call must already have set vclPerCardPanel, for instance through
		// createOneVCLForAllCardsPanel. The field has no initializer, so that value survives after
		// super returns. Adding an explicit '= null' would wipe it and make addCard throw.
		Vector vec = getVoiceCards();
		for (int i = 0; i < vec.size(); i++)  {
			VoiceCardInfo ci = (VoiceCardInfo)vec.get(i);
			CSCardData card = ci.getCard();
			// Each card is added in the order getVoiceCards returns it.
			vclPerCardPanel.addCard(card);
		}
	}	
	
	public CZZrgAal2PotsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData)
	{
		this(context, parent, voiceCardMapData, false);
	}	
	
	public CZZrgAal2PotsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) 
	{
		// Unlike the JDialog constructor, this one adds no voice cards to vclPerCardPanel.
		super(context, parent, voiceCardMapData, advancedMode);
	}
	
	public CZZrgAal2PotsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData)
	{
		this(context, parent, voiceCardMapData, false);
	}

	/**
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2PotsVoiceWizardDialog#getDefaultIncludedInVCState()
     */
    protected Boolean getDefaultIncludedInVCState() {
        // Returns a new Boolean true on every call, so the included-in-VC default is on for this
        // dialog.
        return new Boolean(true);
    }
    
    /*
     * For Simple Mode
     */
	/**
	 * Forwards the node selection to the base class only in simple mode.
	 */    
    public void nodeSelected(String name, Object data) {
		if(!advancedMode){
		    super.nodeSelected(name, data);
		}
    }
	/**
	 * Forwards the node unselection to the base class only in simple mode.
	 */    
    public void nodeUnselected(String name, Object data)  {
		if(!advancedMode){
		    super.nodeUnselected(name, data);	
		}		
    }
	
	/*
	 * For advanced Mode
	 */
	
	protected void processAdvancedMode() {
		// The shared helper adds the panel first. It is then added again to panel with the shared
		// GridBagConstraints c changed to fill BOTH and use the card combo box insets. c is not
		// restored here, so later adds through c inherit these values.
		addPanelToDialog(vclPerCardPanel);
		// modify the constraints for vclPerCardPanel
		c.fill = GridBagConstraints.BOTH;
		c.insets = getCardComboBoxPanelInsets();		
		panel.add(vclPerCardPanel, c);
		vclPerCardPanel.setBorder(new TitledBorder(getResourceString("AAL2Info")));
		// The default template is requested once the panel is laid out, and then the size is fixed
		// at 925 by 574 pixels.
		retrieveDefaultTemplate();        
        setSize(925, 574);
	}
	/**
	 * No card combo box is created for this dialog.
	 */
	protected void createCardComboBox(Dimension dim) {}     

	public void processTemplateObject(BaseData data, String templateName) {
		// In advanced mode the data becomes the dialog's data object, the add button is enabled
		// and the base panels are updated before the common template handling. In both modes,
		// vclPerCardPanel reloads from port data only after the base class has processed the
		// template.
		if(advancedMode){
			setDataObject(data);
			advancedAddButton.setEnabled(true);
	        super.updatePanels(data); 
		}
		super.processTemplateObject(data, templateName);
		/*
		 * Retrieve the data to the panel from the Card object
		 */
		vclPerCardPanel.updateWithPortData();
	}
	
	protected void processATMPortMap(CSAtmPortMapData portMap) 
	{
		// The base class processes the port map first, then the panel retrieves the port from it.
		super.processATMPortMap(portMap);
		vclPerCardPanel.retrievePort();
	}
	
	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2PotsVoiceWizardDialog#createOneVCLPerCardPanel(CSCardData, CZSPotsEndPointsPanel)
	 */
	protected CZVCLAmongCardsPanel createOneVCLPerCardPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel)
	{
		// The per-card and for-all-cards factories both return the same single panel.
		return createOneVCLForAllCardsPanel(card, endPointPanel);
	}	
	
	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2PotsVoiceWizardDialog#createOneVCLForAllCardsPanel(CSCardData, CZSPotsEndPointsPanel)
	 */
	protected CZVCLAmongCardsPanel createOneVCLForAllCardsPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel)
	{
		// The panel is created only on the first call, from that call's card, its endpoint panel
		// and the device that is the parent of the context's first object. Later calls return the
		// same instance and ignore their arguments.
		if (vclPerCardPanel == null) {
			CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getParent();
			vclPerCardPanel = new CZZrgVCLPerCardPanel(attrList, getDialogType(), this, device, card, endPointPanel);
		}
		return vclPerCardPanel;
	}	
	
	protected String getDialogTitleKey() 
	{
		return "zrgPotsVoiceWizard";
	}
	
	protected String getDialogTypeKey() 
	{
		return "Dialog_Title_Empty";
	}
	
	protected String getHelpID() 
	{
		return "zrgAAL2toPOTSVCWizard";
	}	 	
}
