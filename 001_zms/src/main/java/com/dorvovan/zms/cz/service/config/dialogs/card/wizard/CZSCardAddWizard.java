/*
 * Runs a multi-step dialog that adds one card to the slot selected in the context and builds the
 * data and handle the base wizard sends. createSteps runs first: it stores the attribute map and
 * puts only the template panel at the root. When a template is picked, processTemplateObject
 * removes any configuration panels added for an earlier pick. It then adds a step-1 panel chosen
 * by the parent device's kind and, for card type names it recognises, a step-2 panel. createHandle
 * and setCardsParentHandle tie the card's handle to its shelf and slot. The fields cardData,
 * attrList and insertedOnly carry state from the earlier steps to processServerResponse, the title
 * and the result message.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAnyCardData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWLocation;
import com.dorvovan.zms.cz.framework.model.CZFWShelf;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSDmmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSFadmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSFc8gCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400FpmtCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gm10ge10gCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gm4ge2g5CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmad100CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmadCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmbpCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcr10gCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcr10glCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcr2g5CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcrf10gCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcrf10glCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmdcmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmdpmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gme1cCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmebCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmei80CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmerCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmftiCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmmd100CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmmdCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmmr2g5CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmmr4CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmoat4CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmoat5CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmoat6CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmosc100CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmoscCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmrbCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmroadmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmsmx2g5CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmvgaCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmvoa40CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400ScfCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGigaMuxCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMcmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMcmescCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMuxCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcm10gfCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcm2CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcm4gCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOetCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOsamCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOscCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSRsmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSTapCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSUobCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSUpsmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSVoadmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class is the wizard for adding cards.
 */
public class CZSCardAddWizard extends CZBaseWizardDialog {
  /**
   * Single configuration step used when the parent device passes neither TypeUtils.isGigaMuxDevice
   * nor TypeUtils.isGM6400Device; processServerResponse also marks it QoS read-only for a slot
   * pair.
   */
  private CZSCardAddPanel configPanel;
  
  /**
   * Step-1 panel for devices that pass TypeUtils.isGigaMuxDevice; one of the type-specific panels
   * declared below goes after it as step 2.
   */
  private CZSGigaMuxCardConfigurationPanel gigamuxCardConfigPanel;
  /**
   * Each field from here to fc8gCardConfigPanel holds the step-2 panel for one card type name on
   * the TypeUtils.isGigaMuxDevice path. At most one is created per call to processTemplateObject,
   * but earlier ones stay referenced so the next call can remove them.
   */
  private CZSFadmCardConfigurationPanel fadmCardConfigPanel;
  private CZSDmmCardConfigurationPanel dmmCardConfigPanel;
  private CZSMcmCardConfigurationPanel mcmCardConfigPanel;
  private CZSMcmescCardConfigurationPanel mcmescCardConfigPanel;
  private CZSMuxCardConfigurationPanel muxCardConfigPanel;  
  /**
   * Built taller than the others (500x400) and with autoscroll turned on.
   */
  private CZSOcmCardConfigurationPanel ocmCardConfigPanel;
  private CZSOsamCardConfigurationPanel osamCardConfigPanel;
  private CZSRsmCardConfigurationPanel rsmCardConfigPanel;
  private CZSTapCardConfigurationPanel tapCardConfigPanel;
  private CZSUpsmCardConfigurationPanel upsmCardConfigPanel;
  private CZSVoadmCardConfigurationPanel voadmCardConfigPanel;
  private CZSOscCardConfigurationPanel oscCardConfigPanel;
  private CZSOcm2CardConfigurationPanel ocm2CardConfigPanel;
  private CZSOcm4gCardConfigurationPanel ocm4gCardConfigPanel;
  private CZSOcm10gfCardConfigurationPanel ocm10gfCardConfigPanel;
  private CZSOetCardConfigurationPanel oetCardConfigPanel;
  private CZSUobCardConfigurationPanel uobCardConfigPanel;
  private CZSFc8gCardConfigurationPanel fc8gCardConfigPanel;
  
  /* Panels for GM6400 Cards */
  private CZSGM6400CardConfigurationPanel gm6400CardConfigPanel;
  /**
   * Each field from here to gmvoa40CardConfigPanel holds the step-2 panel for one card type name
   * on the TypeUtils.isGM6400Device path, following gm6400CardConfigPanel as step 1.
   */
  private CZSGM6400Gmcr10gCardConfigurationPanel gmcr10gCardConfigPanel;
  private CZSGM6400Gmcrf10gCardConfigurationPanel gmcrf10gCardConfigPanel;
  private CZSGM6400GmdcmCardConfigurationPanel gmdcmCardConfigPanel;
  private CZSGM6400GmftiCardConfigurationPanel gmftiCardConfigPanel;
  private CZSGM6400Gmmr2g5CardConfigurationPanel gmmr2g5CardConfigPanel;
  private CZSGM6400GmbpCardConfigurationPanel gmbpCardConfigPanel;
  private CZSGM6400Gmmd100CardConfigurationPanel gmmd100CardConfigPanel;
  private CZSGM6400GmrbCardConfigurationPanel gmrbCardConfigPanel;  
  private CZSGM6400GmebCardConfigurationPanel gmebCardConfigPanel;
  private CZSGM6400GmerCardConfigurationPanel gmerCardConfigPanel;  
  private CZSGM6400GmadCardConfigurationPanel gmadCardConfigPanel;
  private CZSGM6400Gmad100CardConfigurationPanel gmad100CardConfigPanel;  
  private CZSGM6400GmmdCardConfigurationPanel gmmdCardConfigPanel; 
  private CZSGM6400Gmcr2g5CardConfigurationPanel gmcr2g5CardConfigPanel;
  /**
   * Built 500x450 with autoscroll turned on; the other GM6400 step-2 panels are 500x300.
   */
  private CZSGM6400Gmoat4CardConfigurationPanel gmoat4CardConfigPanel; 
  private CZSGM6400Gmoat5CardConfigurationPanel gmoat5CardConfigPanel;  
  private CZSGM6400Gmoat6CardConfigurationPanel gmoat6CardConfigPanel;
  private CZSGM6400Gmcr10glCardConfigurationPanel gmcr10glCardConfigPanel;
  private CZSGM6400Gmcrf10glCardConfigurationPanel gmcrf10glCardConfigPanel; 
  private CZSGM6400FpmtCardConfigurationPanel fpmtCardConfigPanel;
  private CZSGM6400Gme1cCardConfigurationPanel gme1cCardConfigPanel;
  private CZSGM6400ScfCardConfigurationPanel scfCardConfigPanel;
  private CZSGM6400Gmsmx2g5CardConfigurationPanel gmsmx2g5CardConfigPanel;
  private CZSGM6400Gmmr4CardConfigurationPanel gmmr4CardConfigPanel;  
  private CZSGM6400GmoscCardConfigurationPanel gmoscCardConfigPanel;
  private CZSGM6400Gmosc100CardConfigurationPanel gmosc100CardConfigPanel;
  private CZSGM6400GmvgaCardConfigurationPanel gmvgaCardConfigPanel;
  private CZSGM6400GmroadmCardConfigurationPanel gmroadmCardConfigPanel;
  private CZSGM6400GmdpmCardConfigurationPanel gmdpmCardConfigPanel;
  private CZSGM6400Gm10ge10gCardConfigurationPanel gm10ge10gCardConfigPanel;
  private CZSGM6400Gm4ge2g5CardConfigurationPanel gm4ge2g5CardConfigPanel;
  private CZSGM6400Gmei80CardConfigurationPanel gmei80CardConfigPanel;
  private CZSGM6400Gmvoa40CardConfigurationPanel gmvoa40CardConfigPanel;
  /**
   * Template data for the card being added. processTemplateObject replaces it and createFakeData
   * fills it with a CSAnyCardData. createHandle, createDataObject and getCardData all read it, and
   * processTemplateObject uses its handle to tell a repeated pick from a new one.
   */
  private BaseData cardData;
  /**
   * Attribute map given to createSteps; every configuration panel constructor receives it, so
   * panels built before createSteps runs would get null.
   */
  private Map attrList;

  /**
   * Both constructors pass "properties.card" to the base wizard and differ only in the kind of
   * owner window.
   */
  public CZSCardAddWizard(CZFWContext context, JDialog parent) {
    super(context, parent, "properties.card");
  }
  
  /**
   * Same as the JDialog constructor, for a wizard owned by a frame.
   */
  public CZSCardAddWizard(CZFWContext context, JFrame parent) {
    super(context, parent, "properties.card");
  }

  /**
   * Finds the "Device" ancestor of the first selected object. Every device-kind test in this class
   * (panel choice, title, template type, result message) goes through this lookup, so all of them
   * agree on the device.
   */
  protected CZFWBaseObject getParentForConfigNotification() {
    return context.getSelection(0).getParentInstance("Device");
  }

  /**
   * Called when the user picks a template. The method clears the step panels from any earlier
   * pick, builds the panels for this card type and then hands the data to the base wizard. A
   * second pick with an equal handle returns at once, so the panels and what was typed in them
   * stay.
   */
  public void processTemplateObject(BaseData data, String templateName) {
    
    // On the first call cardData is null and the check is skipped. After that, picking the same
    // template again is a no-op. Comparison uses the handles' equals, not object identity.
    if((cardData != null )  && (cardData.getHandle().equals(data.getHandle()))) {
      return;
    }
    
    // The new data is stored before the handle setup below, because createHandle and
    // createDataObject later read this field rather than the argument.
    cardData = data;
    // Set the real Handle Parent
    setCardsParentHandle(data.getHandle());
    
    setHandle(data.getHandle());

    // Remove the configuration panel, if there is any
    if(configPanel != null) {
      // Panels are removed but the fields are not set to null. On a later call the same panel can
      // be passed to removePanelFromDialog again, so this relies on that method tolerating a panel
      // it has already removed.
      removePanelFromDialog(configPanel);
    }
    
    // Remove the Giga Mux configuration panel, if there is any
    if(gigamuxCardConfigPanel != null) {
      // Removes the step-1 panel built for a TypeUtils.isGigaMuxDevice parent on an earlier pick.
      removePanelFromDialog(gigamuxCardConfigPanel);
    }
    
    // The following checks each remove one type-specific step-2 panel from an earlier pick; a new
    // pick may be of a different card type, so every one is checked.
    if(dmmCardConfigPanel != null) {
      removePanelFromDialog(dmmCardConfigPanel);
    }
    
    if(fadmCardConfigPanel != null) {
      removePanelFromDialog(fadmCardConfigPanel);
    }
    
    if(mcmCardConfigPanel != null) {
      removePanelFromDialog(mcmCardConfigPanel);
    }
    
    if(mcmescCardConfigPanel != null) {
      removePanelFromDialog(mcmescCardConfigPanel);
    }
    
    
    if(muxCardConfigPanel != null) {
      removePanelFromDialog(muxCardConfigPanel);
    }
    
    if(ocmCardConfigPanel != null) {
      removePanelFromDialog(ocmCardConfigPanel);
    }
    
    if(osamCardConfigPanel != null) {
      removePanelFromDialog(osamCardConfigPanel);
    }

    if(rsmCardConfigPanel != null) {
      removePanelFromDialog(rsmCardConfigPanel);
    }
    
    if(tapCardConfigPanel != null) {
      removePanelFromDialog(tapCardConfigPanel);
    }
    
    if(upsmCardConfigPanel != null) {
      removePanelFromDialog(upsmCardConfigPanel);
    }
    
    if(voadmCardConfigPanel != null) {
      removePanelFromDialog(voadmCardConfigPanel);
    }
    
    if(oscCardConfigPanel != null) {
      removePanelFromDialog(oscCardConfigPanel);
    }
    
    if(ocm2CardConfigPanel != null) {
      removePanelFromDialog(ocm2CardConfigPanel);
    }
    
    if(ocm10gfCardConfigPanel != null) {
      removePanelFromDialog(ocm10gfCardConfigPanel);
    }
    
    if(ocm4gCardConfigPanel != null) {
      removePanelFromDialog(ocm4gCardConfigPanel);
    }
    
    if(oetCardConfigPanel != null) {
      removePanelFromDialog(oetCardConfigPanel);
    }
    
    if(uobCardConfigPanel != null) {
      removePanelFromDialog(uobCardConfigPanel);
    }
    
    if(fc8gCardConfigPanel != null) {
      removePanelFromDialog(fc8gCardConfigPanel);
    }
    
    /*--------- Panels for GM6400 ---------*/
    
    if(gm6400CardConfigPanel != null) {
      // Same clearing for the GM6400 step-1 panel and for each GM6400 step-2 panel below.
      removePanelFromDialog(gm6400CardConfigPanel);
    }
    
    if(gmcr10gCardConfigPanel != null) {
      removePanelFromDialog(gmcr10gCardConfigPanel);
    }
    
    if(gmcrf10gCardConfigPanel != null) {
      removePanelFromDialog(gmcrf10gCardConfigPanel);
    }
    
    if(gmdcmCardConfigPanel != null) {
      removePanelFromDialog(gmdcmCardConfigPanel);
    }
    
    if(gmftiCardConfigPanel != null) {
      removePanelFromDialog(gmftiCardConfigPanel);
    }
    
    if(gmmr2g5CardConfigPanel != null) {
      removePanelFromDialog(gmmr2g5CardConfigPanel);
    }
    
    if(gmbpCardConfigPanel != null) {
      removePanelFromDialog(gmbpCardConfigPanel);
    }
    
    if(gmmd100CardConfigPanel != null) {
      removePanelFromDialog(gmmd100CardConfigPanel);
    }
    
    if(gmrbCardConfigPanel != null) {
      removePanelFromDialog(gmrbCardConfigPanel);
    }
    
    if(gmebCardConfigPanel != null) {
      removePanelFromDialog(gmebCardConfigPanel);
    }

    if(gmerCardConfigPanel != null) {
      removePanelFromDialog(gmerCardConfigPanel);
    }
    
    if(gmadCardConfigPanel != null) {
      removePanelFromDialog(gmadCardConfigPanel);
    }
    
    if(gmad100CardConfigPanel != null) {
      removePanelFromDialog(gmad100CardConfigPanel);
    }
    
    if (fpmtCardConfigPanel != null) {
      removePanelFromDialog(fpmtCardConfigPanel);
    }
    
    if (gme1cCardConfigPanel != null) {
      removePanelFromDialog(gme1cCardConfigPanel);
    }
    
    if (scfCardConfigPanel != null) {
      removePanelFromDialog(scfCardConfigPanel);
    }
    
    if(gmmdCardConfigPanel != null) {
      removePanelFromDialog(gmmdCardConfigPanel);      
    }
    
    if(gmcr2g5CardConfigPanel != null) {
      removePanelFromDialog(gmcr2g5CardConfigPanel);
    }
    
    if(gmoat4CardConfigPanel != null) {
      removePanelFromDialog(gmoat4CardConfigPanel);
    }
    
    if(gmoat5CardConfigPanel != null) {
      removePanelFromDialog(gmoat5CardConfigPanel);
    }
    
    if(gmoat6CardConfigPanel != null) {
      removePanelFromDialog(gmoat6CardConfigPanel);
    }
    
    if(gmcr10glCardConfigPanel != null) {
      removePanelFromDialog(gmcr10glCardConfigPanel);
    }
    
    if(gmcrf10glCardConfigPanel != null) {
      removePanelFromDialog(gmcrf10glCardConfigPanel);
    }

    if(gmsmx2g5CardConfigPanel != null) {
      removePanelFromDialog(gmsmx2g5CardConfigPanel);
    }
    
    if(gmmr4CardConfigPanel != null) {
      removePanelFromDialog(gmmr4CardConfigPanel);
    }
    
    if(gmoscCardConfigPanel != null) {
      removePanelFromDialog(gmoscCardConfigPanel);
    }
    
    if(gmosc100CardConfigPanel != null) {
      removePanelFromDialog(gmosc100CardConfigPanel);
    }
    
    if(gmvgaCardConfigPanel != null) {
      removePanelFromDialog(gmvgaCardConfigPanel);
    }
    
    if(gmroadmCardConfigPanel != null) {
      removePanelFromDialog(gmroadmCardConfigPanel);
    }
   
    if(gmdpmCardConfigPanel != null) {
      removePanelFromDialog(gmdpmCardConfigPanel);
    }
    
    if(gm10ge10gCardConfigPanel != null) {
      removePanelFromDialog(gm10ge10gCardConfigPanel);
    }
    
    if(gm4ge2g5CardConfigPanel != null) {
      removePanelFromDialog(gm4ge2g5CardConfigPanel);
    }
    
    if(gmei80CardConfigPanel != null) {
      removePanelFromDialog(gmei80CardConfigPanel);
    }
    
    if(gmvoa40CardConfigPanel != null) {
      removePanelFromDialog(gmvoa40CardConfigPanel);
    }
    
    /* If this is a Giga Mux device */
    if(TypeUtils.isGigaMuxDevice(getParentForConfigNotification().getHandle()))    {
      // Create the giga mux configuration panel
      gigamuxCardConfigPanel = new CZSGigaMuxCardConfigurationPanel(attrList, 1, this, getContext());
      gigamuxCardConfigPanel.setSize(500,300);
      gigamuxCardConfigPanel.setPreferredSize(new Dimension(500,300));
      // The step-1 panel is not marked as the last step here. On this path only a step-2 panel is
      // passed to setLastStepPanel.
      addPanelToDialog(CZFWHierarchy.root,gigamuxCardConfigPanel,1);
      
      // Card type is matched by comparing the handle's type string with fixed names. A name not
      // listed leaves only the step-1 panel, and setLastStepPanel is not called on this path.
      if(data.getHandle().getTypeAsString().equals("Dmm_Card")) {
        dmmCardConfigPanel = new CZSDmmCardConfigurationPanel(attrList, 1, this, getContext());
        dmmCardConfigPanel.setSize(500,300);
        dmmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        // Index 2 places the type-specific panel after the step-1 panel added at index 1.
        addPanelToDialog(CZFWHierarchy.root,dmmCardConfigPanel,2);
        // Marks this panel as the final step of the wizard. Each step-2 branch below repeats this
        // call for its own panel.
        setLastStepPanel(dmmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Fadm_Card")) {
        fadmCardConfigPanel = new CZSFadmCardConfigurationPanel(attrList, 1, this, getContext());
        fadmCardConfigPanel.setSize(500,300);
        fadmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,fadmCardConfigPanel,2);
        setLastStepPanel(fadmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Mcm_Card")) {
        mcmCardConfigPanel = new CZSMcmCardConfigurationPanel(attrList, 1, this, getContext());
        mcmCardConfigPanel.setSize(500,300);
        mcmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,mcmCardConfigPanel,2);
        setLastStepPanel(mcmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Mcmesc_Card")) {
        mcmescCardConfigPanel = new CZSMcmescCardConfigurationPanel(attrList, 1, this, getContext());
        mcmescCardConfigPanel.setSize(500,300);
        mcmescCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,mcmescCardConfigPanel,2);
        setLastStepPanel(mcmescCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Mux_Card")) {
        muxCardConfigPanel = new CZSMuxCardConfigurationPanel(attrList, 1, this, getContext());
        muxCardConfigPanel.setSize(500,300);
        muxCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,muxCardConfigPanel,2);
        setLastStepPanel(muxCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Ocm_Card")) {
        ocmCardConfigPanel = new CZSOcmCardConfigurationPanel(attrList, 1, this, getContext());
        // This panel alone on this path gets autoscroll and 400 pixels of height instead of 300.
        ocmCardConfigPanel.setAutoscrolls(true);
        ocmCardConfigPanel.setSize(500,400);
        ocmCardConfigPanel.setPreferredSize(new Dimension(500,400));
        addPanelToDialog(CZFWHierarchy.root,ocmCardConfigPanel,2);
        setLastStepPanel(ocmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Osam_Card")) {
        osamCardConfigPanel = new CZSOsamCardConfigurationPanel(attrList, 1, this, getContext());
        osamCardConfigPanel.setSize(500,300);
        osamCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,osamCardConfigPanel,2);
        setLastStepPanel(osamCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Rsm_Card")) {
        rsmCardConfigPanel = new CZSRsmCardConfigurationPanel(attrList, 1, this, getContext());
        rsmCardConfigPanel.setSize(500,300);
        rsmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,rsmCardConfigPanel,2);
        setLastStepPanel(rsmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Tap_Card")) {
        tapCardConfigPanel = new CZSTapCardConfigurationPanel(attrList, 1, this, getContext());
        tapCardConfigPanel.setSize(500,300);
        tapCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,tapCardConfigPanel,2);
        setLastStepPanel(tapCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Upsm_Card")) {
        upsmCardConfigPanel = new CZSUpsmCardConfigurationPanel(attrList, 1, this, getContext());
        upsmCardConfigPanel.setSize(500,300);
        upsmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,upsmCardConfigPanel,2);
        setLastStepPanel(upsmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Voadm_Card")) {
        voadmCardConfigPanel = new CZSVoadmCardConfigurationPanel(attrList, 1, this, getContext());
        voadmCardConfigPanel.setSize(500,300);
        voadmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,voadmCardConfigPanel,2);
        setLastStepPanel(voadmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Osc_Card")){
    	// Built with the same arguments and size as the other step-2 panels on this path.
    	oscCardConfigPanel = new CZSOscCardConfigurationPanel(attrList, 1, this, getContext());
        oscCardConfigPanel.setSize(500, 300);
        oscCardConfigPanel.setPreferredSize(new Dimension(500, 300));
        addPanelToDialog(CZFWHierarchy.root,oscCardConfigPanel,2);
        setLastStepPanel(oscCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Ocm2_Card")){
         ocm2CardConfigPanel = new CZSOcm2CardConfigurationPanel(attrList, 1, this, getContext());
         ocm2CardConfigPanel.setSize(500, 300);
         ocm2CardConfigPanel.setPreferredSize(new Dimension(500, 300));
         addPanelToDialog(CZFWHierarchy.root,ocm2CardConfigPanel,2);
         setLastStepPanel(ocm2CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Ocm4g_Card")){
         ocm4gCardConfigPanel = new CZSOcm4gCardConfigurationPanel(attrList, 1, this, getContext());
         ocm4gCardConfigPanel.setSize(500,300);
         ocm4gCardConfigPanel.setPreferredSize(new Dimension(500,300));
         addPanelToDialog(CZFWHierarchy.root,ocm4gCardConfigPanel,2);
         setLastStepPanel(ocm4gCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("Ocm10gf_Card")){
          ocm10gfCardConfigPanel = new CZSOcm10gfCardConfigurationPanel(attrList, 1, this, getContext());
          ocm10gfCardConfigPanel.setSize(500,300);
          ocm10gfCardConfigPanel.setPreferredSize(new Dimension(500,300));
          addPanelToDialog(CZFWHierarchy.root,ocm10gfCardConfigPanel,2);
          setLastStepPanel(ocm10gfCardConfigPanel);
       } else if(data.getHandle().getTypeAsString().equals("Oet_Card")){
           oetCardConfigPanel = new CZSOetCardConfigurationPanel(attrList, 1, this, getContext());
           oetCardConfigPanel.setSize(500,300);
           oetCardConfigPanel.setPreferredSize(new Dimension(500,300));
           addPanelToDialog(CZFWHierarchy.root,oetCardConfigPanel,2);
           setLastStepPanel(oetCardConfigPanel);
       } else if(data.getHandle().getTypeAsString().equals("Uob_Card")){
           uobCardConfigPanel = new CZSUobCardConfigurationPanel(attrList, 1, this, getContext());
           uobCardConfigPanel.setSize(500,300);
           uobCardConfigPanel.setPreferredSize(new Dimension(500,300));
           addPanelToDialog(CZFWHierarchy.root,uobCardConfigPanel,2);
           setLastStepPanel(uobCardConfigPanel);
       } else if(data.getHandle().getTypeAsString().equals("Fc8g_Card")){
           fc8gCardConfigPanel = new CZSFc8gCardConfigurationPanel(attrList, 1, this, getContext());
           fc8gCardConfigPanel.setSize(500,300);
           fc8gCardConfigPanel.setPreferredSize(new Dimension(500,300));
           addPanelToDialog(CZFWHierarchy.root,fc8gCardConfigPanel,2);
           setLastStepPanel(fc8gCardConfigPanel);
       }

    }
    else if(TypeUtils.isGM6400Device(getParentForConfigNotification().getHandle())) {
      
      // Create the GM6400 configuration panel
      gm6400CardConfigPanel = new CZSGM6400CardConfigurationPanel(attrList, 1, this, getContext());
      gm6400CardConfigPanel.setSize(500,300);
      gm6400CardConfigPanel.setPreferredSize(new Dimension(500,300));
      addPanelToDialog(CZFWHierarchy.root,gm6400CardConfigPanel,1);
      
      // Same pattern as the other device path: a matching type name adds its panel at index 2 and
      // marks it as the last step. An unlisted name leaves only the GM6400 step-1 panel.
      if(data.getHandle().getTypeAsString().equals("GM6400Gmcr10g_Card")) {
        gmcr10gCardConfigPanel = new CZSGM6400Gmcr10gCardConfigurationPanel(attrList, 1, this, getContext());
        gmcr10gCardConfigPanel.setSize(500,300);
        gmcr10gCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmcr10gCardConfigPanel,2);
        setLastStepPanel(gmcr10gCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmcrf10g_Card")) {
        gmcrf10gCardConfigPanel = new CZSGM6400Gmcrf10gCardConfigurationPanel(attrList, 1, this, getContext());
        gmcrf10gCardConfigPanel.setSize(500,300);
        gmcrf10gCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmcrf10gCardConfigPanel,2);
        setLastStepPanel(gmcrf10gCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmdcm_Card")) {
        gmdcmCardConfigPanel = new CZSGM6400GmdcmCardConfigurationPanel(attrList, 1, this, getContext());
        gmdcmCardConfigPanel.setSize(500,300);    
        gmdcmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmdcmCardConfigPanel,2);
        setLastStepPanel(gmdcmCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmfti_Card")) {
        gmftiCardConfigPanel = new CZSGM6400GmftiCardConfigurationPanel(attrList, 1, this, getContext());
        gmftiCardConfigPanel.setSize(500,300);
        gmftiCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmftiCardConfigPanel,2);
        setLastStepPanel(gmftiCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmmr2g5_Card")) {
        gmmr2g5CardConfigPanel = new CZSGM6400Gmmr2g5CardConfigurationPanel(attrList, 1, this, getContext());
        gmmr2g5CardConfigPanel.setSize(500,300);
        gmmr2g5CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmmr2g5CardConfigPanel,2);
        setLastStepPanel(gmmr2g5CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmbp_Card")) {
        gmbpCardConfigPanel = new CZSGM6400GmbpCardConfigurationPanel(attrList, 1, this, getContext());
        gmbpCardConfigPanel.setSize(500,300);
        gmbpCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmbpCardConfigPanel,2);
        setLastStepPanel(gmbpCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmmd100_Card")) {
        gmmd100CardConfigPanel = new CZSGM6400Gmmd100CardConfigurationPanel(attrList, 1, this, getContext());
        gmmd100CardConfigPanel.setSize(500,300);
        gmmd100CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmmd100CardConfigPanel,2);
        setLastStepPanel(gmmd100CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmrb_Card")) {
        gmrbCardConfigPanel = new CZSGM6400GmrbCardConfigurationPanel(attrList, 1, this, getContext());
        gmrbCardConfigPanel.setSize(500,300);
        gmrbCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmrbCardConfigPanel,2);
        setLastStepPanel(gmrbCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmeb_Card")) {
        gmebCardConfigPanel = new CZSGM6400GmebCardConfigurationPanel(attrList, 1, this, getContext());
        gmebCardConfigPanel.setSize(500,300);
        gmebCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmebCardConfigPanel,2);
        setLastStepPanel(gmebCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmer_Card")) {
        gmerCardConfigPanel = new CZSGM6400GmerCardConfigurationPanel(attrList, 1, this, getContext());
        gmerCardConfigPanel.setSize(500,300);
        gmerCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmerCardConfigPanel,2);
        setLastStepPanel(gmerCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmad_Card")) {
        gmadCardConfigPanel = new CZSGM6400GmadCardConfigurationPanel(attrList, 1, this, getContext());
        gmadCardConfigPanel.setSize(500,300);
        gmadCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmadCardConfigPanel,2);
        setLastStepPanel(gmadCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmad100_Card")) {
        gmad100CardConfigPanel = new CZSGM6400Gmad100CardConfigurationPanel(attrList, 1, this, getContext());
        gmad100CardConfigPanel.setSize(500,300);
        gmad100CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmad100CardConfigPanel,2);
        setLastStepPanel(gmad100CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Fpmt_Card")) {
        fpmtCardConfigPanel = new CZSGM6400FpmtCardConfigurationPanel(attrList, 1, this, getContext());
        fpmtCardConfigPanel.setSize(500,300);
        fpmtCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,fpmtCardConfigPanel,2);
        setLastStepPanel(fpmtCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gme1c_Card")) {
        gme1cCardConfigPanel = new CZSGM6400Gme1cCardConfigurationPanel(attrList, 1, this, getContext());
        gme1cCardConfigPanel.setSize(500,300);
        gme1cCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gme1cCardConfigPanel,2);
        setLastStepPanel(gme1cCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Scf_Card")) {
        scfCardConfigPanel = new CZSGM6400ScfCardConfigurationPanel(attrList, 1, this, getContext());
        scfCardConfigPanel.setSize(500,300);    
        scfCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,scfCardConfigPanel,2);
        setLastStepPanel(scfCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmad100_Card")) {
        gmad100CardConfigPanel = new CZSGM6400Gmad100CardConfigurationPanel(attrList, 1, this, getContext());
        gmad100CardConfigPanel.setSize(500,300);
        gmad100CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmad100CardConfigPanel,2);
        setLastStepPanel(gmad100CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmmd_Card")) {
        gmmdCardConfigPanel = new CZSGM6400GmmdCardConfigurationPanel(attrList, 1, this, getContext());
        gmmdCardConfigPanel.setSize(500,300);
        gmmdCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmmdCardConfigPanel,2);
        setLastStepPanel(gmmdCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmcr2g5_Card")) {
        gmcr2g5CardConfigPanel = new CZSGM6400Gmcr2g5CardConfigurationPanel(attrList, 1, this, getContext());
        gmcr2g5CardConfigPanel.setSize(500,300);
        gmcr2g5CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmcr2g5CardConfigPanel,2);
        setLastStepPanel(gmcr2g5CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmoat4_Card")) {
        gmoat4CardConfigPanel = new CZSGM6400Gmoat4CardConfigurationPanel(attrList, 1, this, getContext());
        // The only GM6400 step-2 panel with autoscroll, sized 500x450.
        gmoat4CardConfigPanel.setAutoscrolls(true);
        gmoat4CardConfigPanel.setSize(500,450);
        gmoat4CardConfigPanel.setPreferredSize(new Dimension(500,450));
        addPanelToDialog(CZFWHierarchy.root,gmoat4CardConfigPanel,2);
        setLastStepPanel(gmoat4CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmoat5_Card")) {
        gmoat5CardConfigPanel = new CZSGM6400Gmoat5CardConfigurationPanel(attrList, 1, this, getContext());
        gmoat5CardConfigPanel.setSize(500,300);
        gmoat5CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmoat5CardConfigPanel,2);
        setLastStepPanel(gmoat5CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmoat6_Card")) {
        gmoat6CardConfigPanel = new CZSGM6400Gmoat6CardConfigurationPanel(attrList, 1, this, getContext());
        gmoat6CardConfigPanel.setSize(500,300);
        gmoat6CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmoat6CardConfigPanel,2);
        setLastStepPanel(gmoat6CardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmcr10gl_Card")) {
        gmcr10glCardConfigPanel = new CZSGM6400Gmcr10glCardConfigurationPanel(attrList, 1, this, getContext());
        gmcr10glCardConfigPanel.setSize(500,300);
        gmcr10glCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmcr10glCardConfigPanel,2);
        setLastStepPanel(gmcr10glCardConfigPanel);
      } else if(data.getHandle().getTypeAsString().equals("GM6400Gmcrf10gl_Card")) {
        gmcrf10glCardConfigPanel = new CZSGM6400Gmcrf10glCardConfigurationPanel(attrList, 1, this, getContext());
        gmcrf10glCardConfigPanel.setSize(500,300);
        gmcrf10glCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmcrf10glCardConfigPanel,2);
        setLastStepPanel(gmcrf10glCardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gmsmx2g5_Card")) {
        gmsmx2g5CardConfigPanel = new CZSGM6400Gmsmx2g5CardConfigurationPanel(attrList, 1, this, getContext());
        gmsmx2g5CardConfigPanel.setSize(500,300);
        gmsmx2g5CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmsmx2g5CardConfigPanel,2);
        setLastStepPanel(gmsmx2g5CardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gmmr4_Card")) {
        gmmr4CardConfigPanel = new CZSGM6400Gmmr4CardConfigurationPanel(attrList, 1, this, getContext());
        gmmr4CardConfigPanel.setSize(500,300);
        gmmr4CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmmr4CardConfigPanel,2);
        setLastStepPanel(gmmr4CardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gmosc_Card")) {
        gmoscCardConfigPanel= new CZSGM6400GmoscCardConfigurationPanel(attrList, 1, this, getContext());
        gmoscCardConfigPanel.setSize(500,300);
        gmoscCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmoscCardConfigPanel,2);
        setLastStepPanel(gmoscCardConfigPanel);
      }else if (data.getHandle().getTypeAsString().equals("GM6400Gmosc100_Card")) {
        gmosc100CardConfigPanel= new CZSGM6400Gmosc100CardConfigurationPanel(attrList, 1, this, getContext());
        gmosc100CardConfigPanel.setSize(500,300);
        gmosc100CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmosc100CardConfigPanel,2);
        setLastStepPanel(gmosc100CardConfigPanel);
      }else if (data.getHandle().getTypeAsString().equals("GM6400Gmvga_Card")) {
        gmvgaCardConfigPanel= new CZSGM6400GmvgaCardConfigurationPanel(attrList, 1, this, getContext());
        gmvgaCardConfigPanel.setSize(500,300);
        gmvgaCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmvgaCardConfigPanel,2);
        setLastStepPanel(gmvgaCardConfigPanel);
      }else if (data.getHandle().getTypeAsString().equals("GM6400Gmroadm_Card")) {
        gmroadmCardConfigPanel= new CZSGM6400GmroadmCardConfigurationPanel(attrList, 1, this, getContext());
        gmroadmCardConfigPanel.setSize(500,300);
        gmroadmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmroadmCardConfigPanel,2);
        setLastStepPanel(gmroadmCardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gmdpm_Card")) {
        gmdpmCardConfigPanel= new CZSGM6400GmdpmCardConfigurationPanel(attrList, 1, this, getContext());
        gmdpmCardConfigPanel.setSize(500,300);
        gmdpmCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmdpmCardConfigPanel,2);
        setLastStepPanel(gmdpmCardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gm10ge10g_Card")) {
        gm10ge10gCardConfigPanel = new CZSGM6400Gm10ge10gCardConfigurationPanel(attrList, 1, this, getContext());
        gm10ge10gCardConfigPanel.setSize(500,300);
        gm10ge10gCardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gm10ge10gCardConfigPanel,2);
        setLastStepPanel(gm10ge10gCardConfigPanel);
      }else if (data.getHandle().getTypeAsString().equals("GM6400Gm4ge2g5_Card")) {
        gm4ge2g5CardConfigPanel =new CZSGM6400Gm4ge2g5CardConfigurationPanel(attrList, 1, this, getContext());
        gm4ge2g5CardConfigPanel.setSize(500,300);
        gm4ge2g5CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gm4ge2g5CardConfigPanel,2);
        setLastStepPanel(gm4ge2g5CardConfigPanel);
      } else if (data.getHandle().getTypeAsString().equals("GM6400Gmei80_Card")) {
        gmei80CardConfigPanel =new CZSGM6400Gmei80CardConfigurationPanel(attrList, 1, this, getContext());
        gmei80CardConfigPanel.setSize(500,300);
        gmei80CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmei80CardConfigPanel,2);
        setLastStepPanel(gmei80CardConfigPanel);
      }else if (data.getHandle().getTypeAsString().equals("GM6400Gmvoa40_Card")) {
        gmvoa40CardConfigPanel =new CZSGM6400Gmvoa40CardConfigurationPanel(attrList, 1, this, getContext());
        gmvoa40CardConfigPanel.setSize(500,300);
        gmvoa40CardConfigPanel.setPreferredSize(new Dimension(500,300));
        addPanelToDialog(CZFWHierarchy.root,gmvoa40CardConfigPanel,2);
        setLastStepPanel(gmvoa40CardConfigPanel);
      }
    }
    else {
      // Create the configuration panel
      configPanel = new CZSCardAddPanel(attrList, 1, this, getContext());
      configPanel.setSize(500,300);
      configPanel.setPreferredSize(new Dimension(500,300));
      addPanelToDialog(CZFWHierarchy.root,configPanel,1);
      setLastStepPanel(configPanel);
    }
    
    // Called only after the new panels are in place, so the base wizard sees the final step layout
    // when it processes the template.
    super.processTemplateObject(data, templateName);
  }

  /**
   * Left empty, so this wizard adds nothing to the data model at this stage.
   */
  protected void addToDataModel() {
    // Do nothing
  }
  
  /**
   * Read through createHandle, which also sets the handle's shelf parent and card id and creates
   * placeholder data if cardData is still null.
   */
  public String getCardType() {
    return createHandle().getTypeAsString();
  }

  /**
   * Copies the slot of the selected card into the outgoing data. The slot is set both as the
   * data's slot index and as the handle's card id, so the two agree. The data must be a CSCardData
   * with a CardHandle, or the casts fail.
   */
  protected void setSpecialAttributeValues(BaseData dataObject) {
    CSCardData cardData = (CSCardData)dataObject;
    // Taken from context.getSelection(0), which must be a CZFWCard; createHandle reads the slot
    // from getContext().getFirst() instead.
    int slotId = ((CZFWCard)context.getSelection(0)).getSlotId();
    cardData.setSlotIndex(slotId);
    
    CardHandle handle = (CardHandle)cardData.getHandle();
    handle.setCardId(slotId);

    // Saved here so getFormattedAddMessage can choose between the inserted and the reserved
    // wording after the add.
    insertedOnly = ((CZFWCard)context.getSelection(0)).isInsertedOnly();
  }
  
  /**
   * If CZFWModelUtils.isConfiguredOnMALC holds for the card handle, slots 1 and 2 are treated as a
   * pair. When the partner slot already holds card data, this card takes over the partner's ATM
   * configuration before the base class handles the response. For example, a card in slot 2 is
   * matched with slot 1; a card in slot 5 leaves redSlotId at 0 and nothing is copied.
   */
  public void processServerResponse(BaseData responseData) {
    // Reads the inherited data field, not responseData. The cast needs that field to be a
    // CSCardData.
    CSCardData cardData = (CSCardData)data;
    
    if(CZFWModelUtils.isConfiguredOnMALC(createHandle())) {
      CZFWCard obj = (CZFWCard)context.getFirst();
      CSCardData redundantPairData = null;
      int redSlotId = 0;
      
      // Slot 1 and slot 2 map to each other; every other slot keeps redSlotId at 0.
      if(obj.getSlotId() == 1) {
        redSlotId = 2;
      } else if(obj.getSlotId() == 2) {
        redSlotId = 1;
      }
      
      if(redSlotId > 0) {
        // The selected card's parent must be a CZFWCardContainer so the partner slot can be looked
        // up in the same container.
        CZFWCardContainer parent = (CZFWCardContainer)obj.getParent();
        redundantPairData = (CSCardData)parent.getCardInSlot(redSlotId).getData();
        
        // An empty partner slot, with null data, skips the copy and the read-only change.
        if(redundantPairData != null) {
          // QoS fields become read-only because the settings come from the partner card.
          configPanel.setQosReadOnly(true);
          
          // Only the partner's current ATM configuration value is copied into this card's data.
          cardData.setAtmConfiguration(redundantPairData.getAtmConfiguration().getCurrentValue());
        }
      }
    }
    
    // Runs after the pair adjustment, so the base class sees the copied ATM configuration.
    super.processServerResponse(responseData);
  }

  /**
   * Tells the base wizard which model factory type to use for the new object.
   */
  protected String getModelFactoryType() {
    return "card";
  }

  /**
   * Builds the dialog title from a resource-bundle prefix and localized words. The location shown
   * depends on the device kind. On the GM6400 path, bay 1, shelf 2 and slot 3 give "<prefix>
   * <addingCardToBay> 1, shelf 2, slot 3 <on> <device name>".
   */
  protected String getTitleString() {
    CZFWCard card = (CZFWCard)getContext().getFirst();
    
    if(TypeUtils.isGigaMuxDevice(getParentForConfigNotification().getHandle())) {  
      // Needs a "Shelf" ancestor of the first selection. Its handle id is printed as the shelf
      // number.
      CZFWShelf shelf = (CZFWShelf)context.getSelection(0).getParentInstance("Shelf");
      int shelfId = ((ShelfHandle)shelf.getHandle()).getHandleId();

      return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix") + " " + 
             getDisplayString("addingCardToShelf") + " " + shelfId + ", slot " + card.getSlotIdToDisplay() + 
             " " + getDisplayString("on") + " " + card.getParentInstance("Device").getName();
    
    } else if(TypeUtils.isGM6400Device(getParentForConfigNotification().getHandle())) {
      // On this path the bay number is the handle id of the "Location" ancestor, and the shelf
      // number is looked up as on the other path.
      CZFWLocation location = (CZFWLocation)context.getSelection(0).getParentInstance("Location");
      int bayId = ((LocationHandle)location.getHandle()).getHandleId();
      CZFWShelf shelf = (CZFWShelf)context.getSelection(0).getParentInstance("Shelf");
      int shelfId = ((ShelfHandle)shelf.getHandle()).getHandleId();

      return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix") + " " + 
             getDisplayString("addingCardToBay") + " " + bayId + ", shelf " + shelfId + ", slot " + 
             card.getSlotIdToDisplay() + " " + getDisplayString("on") + " " + 
             card.getParentInstance("Device").getName();
    } else {
      // Devices of neither kind show only the slot and the device name, with no shelf or bay.
      return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix") + " " + 
             getDisplayString("addingCardToSlot") + " " + card.getSlotIdToDisplay() + " " + 
             getDisplayString("on") + " " + card.getParentInstance("Device").getName();
    }
  }

  /**
   * Uses the same device-kind test as processTemplateObject, so the template list matches the
   * panels built later.
   */
  protected String getTemplateTypeString() {
    if(TypeUtils.isGigaMuxDevice(getParentForConfigNotification().getHandle())) {
      return "GigaMuxCardTemplate";
      
    } else if(TypeUtils.isGM6400Device(getParentForConfigNotification().getHandle())) {
      return "GM6400CardTemplate";
      
    } else {
      return "CardTemplate";
    }
  }

  /**
   * Saves the attribute map for the configuration panels and starts the wizard with the template
   * panel alone at the root. The later steps are added by processTemplateObject once a template is
   * chosen.
   */
  protected CZFWHierarchy createSteps(Map attrList) {
    this.attrList = attrList;
    CZFWHierarchy h  = new CZFWHierarchy();
    CZFWBasePanel templatePanel = getWizardTemplatePanel();
    // The template panel is 500x500, taller than the 500x300 used by most configuration panels.
    templatePanel.setSize(500,500);
    templatePanel.setPreferredSize(new Dimension(500,500));
    h.addChild(CZFWHierarchy.root,templatePanel);
    return h;
  }

  /**
   * Localized text shown on the progress panel while cards are being added.
   */
  protected String getInitialProgressPanelString() {
    return getDisplayString("AddingCards");
  }

  /**
   * Returns true for any input, so this wizard adds no check of its own before the add.
   */
  protected boolean isDataValid(BaseData newData) {
    return true;
  }

  /**
   * Replaces cardData with a new CSAnyCardData. After this, a template pick compares against the
   * placeholder's handle in processTemplateObject.
   */
  public BaseData createFakeData() {
    cardData = new CSAnyCardData();
    return cardData;
  }

  /**
   * Returns the stored card data as it is. It is null if neither processTemplateObject nor
   * createFakeData has run yet.
   */
  protected BaseData createDataObject() {
    return cardData;
  }
  
  /**
   * Creates placeholder data on first use, then changes the data's own handle in place. It gets a
   * shelf parent and a card id equal to the selected card's slot, and that same handle object is
   * returned.
   */
  protected BaseHandle createHandle() {
    if (cardData == null)
      createFakeData();
    
    BaseHandle handle = cardData.getHandle();
    // Set handle's parent to the shelf
    setCardsParentHandle(handle);
    
    // getContext().getFirst() must be a CZFWCard, and the handle must be a CardHandle for the card
    // id to be set.
    int slotId = ((CZFWCard)getContext().getFirst()).getSlotId();
    ((CardHandle)handle).setCardId(slotId);
    
    return handle;
  }
   
  /**
   * Builds a ShelfHandle from the selected object's parent group id, a shelf id and the enclosing
   * device's handle, and sets it as the parent of the given handle. The shelf id defaults to 1
   * unless the parent's data is a CSShelfData. For example, group 3 with shelf data whose handle
   * id is 2 gives ShelfHandle(3, 2, device).
   */
  private void setCardsParentHandle(BaseHandle handle) {
    int groupId = getContext().getFirst().getParent().getGroupId();
    int shelfId = 1;
    // The instanceof test also fails for null, so the null check before it only repeats that
    // outcome.
    if ( (getContext().getFirst().getParent().getData() != null) && 
         (getContext().getFirst().getParent().getData() instanceof CSShelfData ) ) {
      shelfId = ((CSShelfData)getContext().getFirst().getParent().getData()).getHandle().getHandleId();
    }
    // The "Device" ancestor's handle must be a DeviceHandle, and the target handle must be an
    // EntityHandle, or the casts fail.
    ShelfHandle shHandle = new ShelfHandle( groupId, shelfId, (DeviceHandle) getContext().getFirst().getParentInstance("Device").getHandle() );
    ((EntityHandle)handle).setParentHandle( shHandle );
  }

  /**
   * Help topic id this wizard reports to the base class.
   */
  protected String getHelpID() {
    return "cardAddWizard";
  }

  /**
   * Stores the added data on the selected card first, then builds the success text from that
   * card's type text and slot. The wording depends on the device kind and either insertedOnly or,
   * on the GM6400 path, whether the card type counts as passive.
   */
  protected String getFormattedAddMessage(CSEntityData data) {
    CZFWCard card = (CZFWCard)getContext().getFirst();
    card.setData(data);
    String message = null;
    
    if(TypeUtils.isGigaMuxDevice(getParentForConfigNotification().getHandle())) { 
      CZFWShelf shelf = (CZFWShelf)context.getSelection(0).getParentInstance("Shelf");
      // As in getTitleString, the shelf number is the handle id of the selection's "Shelf"
      // ancestor.
      int shelfId = ((ShelfHandle)shelf.getHandle()).getHandleId();

      // Inserted cards get the insertedMessage texts; otherwise the reserved texts are used. This
      // branch returns directly instead of setting message.
      if(insertedOnly) {
        return getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
               getDisplayString("hasBeenAddedToShelf") + " " + shelfId + "," + "slot " + 
               card.getSlotIdToDisplay() + "." + "\n\n" + getDisplayString("insertedMessage1") + " " + 
               getDisplayString("insertedMessage2");
      } else {
        return getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
               getDisplayString("hasBeenAddedToShelf") + " " + shelfId + "," + "slot " + 
               card.getSlotIdToDisplay() + "." + "\n\n" + getDisplayString("reservedMessage1") + " " + 
               getDisplayString("reservedMessage2");
      }
    } else if(TypeUtils.isGM6400Device(getParentForConfigNotification().getHandle())) {
      // On this path insertedOnly is not used; the passive-card test on the type string picks the
      // follow-up text.
      String cardType = card.getHandle().getTypeAsString();

      if (TypeUtils.isGM6400PassiveCard(cardType)) {
        // Passive cards get reservedMessage3 alone instead of reservedMessage1 and
        // reservedMessage2.
        return getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
               getDisplayString("hasBeenAdded") + " " + card.getSlotIdToDisplay() + "." + "\n\n" + 
               getDisplayString("reservedMessage3");
      } else {
        return getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
               getDisplayString("hasBeenAdded") + " " + card.getSlotIdToDisplay() + "." + "\n\n" + 
               getDisplayString("reservedMessage1") + " " + getDisplayString("reservedMessage2");
      }
    } else {
      // Devices of neither kind use the same inserted or reserved choice as the first branch, but
      // without the shelf number.
      if(insertedOnly) {
        message = getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
                  getDisplayString("hasBeenAdded") + " " + card.getSlotIdToDisplay() + "." + "\n\n" + 
                  getDisplayString("insertedMessage1") + " " + getDisplayString("insertedMessage2");
      } else {
        message = getDisplayString("ACardOfType") + " " + card.getDisplayStringForCardType() + " " + 
                  getDisplayString("hasBeenAdded") + " " + card.getSlotIdToDisplay() + "." + "\n\n" + 
                  getDisplayString("reservedMessage1") + " " + getDisplayString("reservedMessage2");
      }
    }
        
    // Reached only from the last branch, where message is always assigned.
    return message;
  }

  /**
   * Returns a fixed literal, not a localized string.
   */
  protected String getFormattedDeleteMessage(CSEntityData data) {
    return "Deleted";
  }

  /**
   * Adds nothing to the base class's dispose.
   */
  public void dispose() {
    super.dispose();
  }
  
  // Once the card has been added, going back to a previous step is not allowed,
  // so the back button is disabled
  protected void postAddProcess() {
    // The back button stays enabled when the add did not succeed.
    if(wasAddSuccessful()) {
       disableBackButton();
    }
  }
  
  /**
   * Returns the same object createDataObject returns; it may be a CSAnyCardData placeholder or
   * null before any template is chosen.
   */
  public BaseData getCardData() {
	return cardData;
  }
  
  /**
   * False until setSpecialAttributeValues copies the selected card's isInsertedOnly flag.
   * getFormattedAddMessage reads it to choose between the inserted and the reserved message.
   */
  private boolean insertedOnly = false;
}
