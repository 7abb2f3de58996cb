/*
 * Abstract dialog for configuring a single card. It builds either an add panel for templates or a
 * fixed set of information, configuration, status, runtime and software panels. After each server
 * response it adds or removes the card-redundancy and service-redundancy panels to match the card
 * data. It also hides or locks fields according to software version and admin status. In add mode
 * it copies the ATM configuration from the paired card. Before a modify it asks for confirmation
 * when the QoS or VPI/VCI range attribute has changed. Before sending, it fills in the slot index
 * from the selected card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigRuntimePanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigSoftwarePanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardRedundancyListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardServicesRedundancyPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSConfigUtils;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZSCardConfigDialog
  extends CZConfigDialog
{
  // Constructor
  public CZSCardConfigDialog( CZFWContext context, JFrame parent,
                              int dialogType,
                              String resBundleName)
  {
    super( context, parent, dialogType, resBundleName);
    // Both full constructors enable close-after-add, and the shorter constructors delegate to
    // them, so every card dialog gets this setting.
    setCloseAfterAdd( true);
  }  
  // Constructor
  public CZSCardConfigDialog( CZFWContext context, JDialog parent,
                              int dialogType,
                              String resBundleName,
                              Object data)
  {
    super( context, parent, dialogType, resBundleName, data);
    setCloseAfterAdd( true);
  }  

  public CZSCardConfigDialog( CZFWContext context, JFrame parent,
                              int dialogType)
  {
    // Convenience constructors default the resource bundle to "properties.card".
    this( context, parent, dialogType, "properties.card");
  }
  public CZSCardConfigDialog( CZFWContext context, JDialog parent,
                              int dialogType, Object data)
  {
    this( context, parent, dialogType, "properties.card", data);
  }
  /**
   * The card type isn't known until runtime, although the handle knows.
   */
  public String getCardType()
  {
    // Recomputed from a fresh handle on each call rather than cached.
    return createHandle().getTypeAsString();
  }
  /**
   * Over-ridden from parent, since title has card type in it
   */
  protected String getTitleString()
  {
    // The title joins four space-separated parts: the framework prefix, the dialog-type word, the
    // card type looked up by the handle's type string, and the card dialog's common title.
    return (new StringBuffer()
      .append( CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
                                       "properties.framework",
                                       "Dialog_Title_Prefix"))
      .append( " ")
      .append( CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
                                       "properties.framework",
                                       getDialogTypeKey()))
      .append( " ")
      .append( CZRResBundle.getString( "properties.framework",
                                       getHandle().getTypeAsString()))
      .append( " ")
      .append( getString( "CommonDialogTitle"))
      .toString());
  }
  /**
   * Since there may be multiple panels, need to override
   */
  protected CZFWHierarchy getHierarchy( Map attrList)
  {
    CZFWHierarchy h =
      new CZFWHierarchy();

    // Templates get only the add panel. Otherwise five panels are added in order, and the
    // configuration, status and runtime panels are kept in fields for later use.
    if ( isTemplate())
    {
      h.addChild( CZFWHierarchy.root,
                new CZSCardAddPanel( attrList, dialogType, this, getContext()));
    }
    else
    {      
      h.addChild( CZFWHierarchy.root,
        new CZSCardConfigInfoPanel( attrList, dialogType, this, getContext()));

      // qosPanel is used by processServerResponse in both of its branches, so it is only set when
      // the dialog is not a template.
      qosPanel = new CZSCardConfigurationPanel( attrList, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, qosPanel);    
      
      statusPanel = new CZSCardConfigStatusPanel( attrList, dialogType, this, getContext());
      h.addChild( CZFWHierarchy.root,statusPanel);  
      
      runtimePanel = new CZSCardConfigRuntimePanel( attrList, dialogType, this, getContext());
      h.addChild( CZFWHierarchy.root,runtimePanel);  
      
      h.addChild( CZFWHierarchy.root,new CZSCardConfigSoftwarePanel( attrList, dialogType, this, getContext()));  
     
    }  
    return h;
  }
  protected void addToDataModel()
  {
      // nothing to add
  }
  /**
   * Special attributes are those not in the data store
   */
 protected void setSpecialAttributeValues( BaseData dataObject)
  {
    // the slot index comes from the selected card
      CSCardData cardData =
    	      (CSCardData)dataObject;
    	    // The first selection must be a CZFWCard, and its slot becomes the slot index of the
    	    // outgoing data.
    	    CZFWCard card =
    	      (CZFWCard) context.getSelection( 0);
    	    int slotId =
    	      card.getSlotId();
    	    cardData.setSlotIndex( slotId);
    	    
    	    // When admin status has just been changed to 2, card software enable is also set to 2
    	    // in the same request.
    	    if((cardData.getAdminStatus().hasChanged()) && (cardData.getAdminStatus().getCurrentValue() == 2))
    	    {
    	    	cardData.setCardSwEnable(2);
    	    }
  }
 public void processServerResponse( BaseData responseData)
 {
	 // Reads the dialog's own data field rather than the responseData argument.
	 CSCardData cardData = (CSCardData)data;
    // Non-add dialogs re-sync the optional panels on every response, so they follow changes in the
    // card data.
    if ( dialogType != CZFWBaseDialog.ADD)
    {      
      // add card redundancy panel if needed
      boolean isRedundant =
        (cardData.getIsRedundant().getCurrentValue() == 1);
      // Each has-flag makes sure its panel is added only once and removed only while present. For
      // example, isRedundant going 1, then 0, then 1 across responses adds, removes, then adds
      // again.
      if (isRedundant && !hasRedundantCardListPanel)
      {
        cardRedundancyListPanel =
          new CZSCardRedundancyListPanel( dialogType, getContext(),
                                          this,cardData);
        addPanelToDialog( cardRedundancyListPanel);
        hasRedundantCardListPanel = true; 
      }
      else if (!isRedundant && hasRedundantCardListPanel)
      {
        removePanelFromDialog( cardRedundancyListPanel);
        cardRedundancyListPanel = null;
        hasRedundantCardListPanel = false;
      }
      // is the card service-redundant
      boolean isServiceRedundant =
        CZSConfigUtils.isServiceRedundant( cardData);
      if (isServiceRedundant && !hasCardServicesRedundancyPanel)
      {
        cardServicesRedundancyPanel =
          new CZSCardServicesRedundancyPanel( dialogType, this);
        // assume shelf 1
        cardServicesRedundancyPanel.setShelfId( 1);
        cardServicesRedundancyPanel.
          setSlotId( cardData.getSlotIndex().getCurrentValue());
        addPanelToDialog( cardServicesRedundancyPanel);
        // The panel's own get request is sent only after it has been added to the dialog.
        cardServicesRedundancyPanel.makeGetRequest();
        hasCardServicesRedundancyPanel = true;
      }
      else if (!isServiceRedundant && hasCardServicesRedundancyPanel)
      {
        removePanelFromDialog( cardServicesRedundancyPanel);
        cardServicesRedundancyPanel = null;
        hasCardServicesRedundancyPanel = false;
      }
      
      
      // Cards running software older than 1.5 have their QoS attributes hidden.
      if(CZFWVersion.isCardSwVersion_LessThan_1_5(cardData.getSwRunningVersion().getCurrentValue()))
	  {
    	  qosPanel.showQosAttr(false);
      }
     // In modify mode with admin status 2, refresh is disabled and admin status and software
     // enable become read-only.
     if((dialogType == CZFWBaseDialog.MOD) && cardData.getAdminStatus().getCurrentValue() == 2)
    	  {
    	  	setRefreshButtonEnabled(false);
    	  	statusPanel.setAdminStatusReadOnly(true);
    	  	qosPanel.setSwEnableReadOnly(true);
    	  }
    	  
    }
    else // we need to determine if the modules are paired
    {
    	// In add mode, pairing is checked only when the card is configured on a MALC.
    	if(CZFWModelUtils.isConfiguredOnMALC(createHandle()))
    	{
    		CZFWCard card = (CZFWCard)context.getFirst();
    		CSCardData redundantPairData = null;
    		// slots 1 and 2 form the redundant pair
    		int redSlotId = 0;
    		// Slots 1 and 2 pair with each other; any other slot leaves redSlotId at 0, so nothing
    		// is copied.
    		if(card.getSlotId() == 1)
    			redSlotId = 2;
    		else if (card.getSlotId() == 2)
    			redSlotId = 1;
    		if( redSlotId > 0 )
    		{	
    			CZFWCardContainer parent = (CZFWCardContainer)card.getParent();
    			// When the paired slot's card has no data, the QoS panel stays editable and
    			// nothing is copied.
    			redundantPairData = (CSCardData)parent.getCardInSlot(redSlotId).getData();
    			if(redundantPairData != null)
    			{	
    		      // The ATM configuration is copied from the paired card and the QoS panel is
    		      // locked, so both cards keep the same setting.
    		      qosPanel.setQosReadOnly(true);//take the QoS setting from the paired card
    			  cardData.setAtmConfiguration(redundantPairData.getAtmConfiguration().getCurrentValue());
    			}
    		}
    	}
    	
    }
    
    // The superclass runs only after the panels have been adjusted to the response.
    super.processServerResponse( responseData);
  }  
  /**
   * Returns the yes/no answer for the first changed attribute, checking atmConfiguration before
   * cardVpiVciRange. Only one warning is shown even if both changed, and true is returned when
   * neither is present or changed.
   */
  protected boolean showModifyWarnings()
  {
    CZFWBaseAttribute qosAttr =
      getAttribute( "atmConfiguration");
    if (qosAttr != null)
    {
      ZInteger qosValue = (ZInteger) qosAttr.getType();
      if (qosValue.hasChanged())
      {
        return CZFWOptionDialog.showYesNo( this,
                                           getString( "QosChange_Warning"));        
      }      
    }
    
    CZFWBaseAttribute vpiVciRangeAttr =
        getAttribute( "cardVpiVciRange");
    if (vpiVciRangeAttr != null)
    {
      ZInteger vpiVciRange = (ZInteger) vpiVciRangeAttr.getType();
      if (vpiVciRange.hasChanged())
      {
        return CZFWOptionDialog.showYesNo( this,
                                           getString( "Vpi_Vci_Range_Warning"));        
      }      
    }
    
    return true;
  }
  /**
   * Over ride from parent: good practice is to 
   * have extended classes clean up references
   */
  public void dispose()
  {
    // Drops panel references before the superclass disposes the dialog.
    cardRedundancyListPanel = null;
    cardServicesRedundancyPanel = null;
    qosPanel = null;
    statusPanel = null;
    runtimePanel = null;
    super.dispose();
  }
 // Utility methods --------------------------------------------------
 private String getString( String key)
 {
   // Looks up keys in the card bundle under the service config prefix, unlike the framework keys
   // used in the title.
   return CZRResBundle.getString( 
       "com.dorvovan.zms.cz.service.config.", "properties.card",               
       key);
 }
 // Data Fields ---------------------------------------------------
 // The panels that are added/removed at runtime go below
 private boolean hasRedundantCardListPanel =
   false;
 /**
  * Non-null only while hasRedundantCardListPanel is true.
  */
 private CZSCardRedundancyListPanel cardRedundancyListPanel;
 /**
  * Tracks whether cardServicesRedundancyPanel is currently added to the dialog.
  */
 private boolean hasCardServicesRedundancyPanel =
   false;
 private CZSCardServicesRedundancyPanel cardServicesRedundancyPanel;
 /**
  * Set in getHierarchy for non-template dialogs and read by processServerResponse.
  */
 private CZSCardConfigurationPanel qosPanel;
 private CZSCardConfigStatusPanel statusPanel;
 private CZSCardConfigRuntimePanel runtimePanel;
}
