/*
 * Lets the user choose the secondary (downstream) side of a quick VP cross connect on one of two
 * cards: a physical port tree with a VPI field, or an embedded VPL selection panel. The
 * constructor builds the VPL panel before addAttrs so it can be placed as the second card. VPLs
 * picked there arrive in notify, which passes them to the parent dialog and keeps the latest one.
 * autoGeneratePVCs flips between the cards and keeps the dialog's downstream VPL in step with the
 * visible card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSCQuickVpCrossConnectDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSQuickVpCrossConnDownstreamPVCPanel extends CZConfigPanel implements
      CZFWNotifyListener
{

   public CZSQuickVpCrossConnDownstreamPVCPanel(String panelNameKey, String resources,
			Map applicability, int op,
			CZFWPanelContainer container,CZFWContext context)
   {
      super(panelNameKey, resources, applicability, op, container, context);
      // The context must be non-null and its parent object must be a CZFWBaseDevice, or this line
      // throws before any component exists.
      if (device == null) {
			device = (CZFWBaseDevice) context.getParentObject();
		}

      // The container passed in must itself be the quick cross connect dialog; any other container
      // fails this cast with a ClassCastException.
      dlg=(CZSCQuickVpCrossConnectDialog)container;
      titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
				getString("SelectSecondaryPhysical"));
		this.setBorder(titleBorder);
      // Passing this as the listener routes every VPL chosen in the embedded panel into notify
      // below; the panel must exist before addAttrs adds it as the "VPL" card.
      selectPVCPanel=new CZSQuickVpCrossConnSelectPVCPanel(panelNameKey,resources,applicability,op,container,context,this);
      addAttrs();
   }

   /* (non-Javadoc)
    * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#addAttributes()
    */
   @Override
   protected void addAttributes()
   {
   }
   
   /**
    * Fill the port selection panel with fields.
    */
   private JPanel createSelectPhysicalPanel()
   {
      JPanel panel = new JPanel();
      CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
      port = new CZSCrossConnPhysicalTree(getContainer(), device,
				CZSCrossConnPhysicalTree.ALL_BUT_CES);
      // The attributes are bound to "downstreamPort" and "downstreamVpi" and registered with
      // addToAttributeList, while the components are laid out in the card's own
      // CZFWAttributeLayout rather than this panel's layout.
      CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(
				new ZInteger("downstreamPort"), port, getPanelName(),
				getString("Physical"));
      layout.addAttribute(getString("Physical"), port);
      addToAttributeList(treeAttr);
      CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("downstreamVpi"),
          ntf,getPanelName(),getString("vpi"));
       layout.addAttribute(getString("vpi"),ntf);
       addToAttributeList(ta);
       return panel;
   }
   
   protected void addAttrs() {
		// using the CardLayout
		this.setLayout(new BorderLayout());
		cardPanel=new JPanel();
		add(cardPanel,BorderLayout.CENTER);
		layout=new CardLayout();
		cardPanel.setLayout(layout);
		// physical port selection card
		cardPanel.add(createSelectPhysicalPanel(),"Physical");
		
		// VPL selection card for the other style of secondary side selection
      cardPanel.add(selectPVCPanel,"VPL");
		// The physical card is shown first, which matches the initial title
		// "SelectSecondaryPhysical" set in the constructor.
		layout.first(cardPanel);
      add(cardPanel, BorderLayout.CENTER);
	}
   /* (non-Javadoc)
    * @see com.dorvovan.zms.cz.framework.dialog.CZFWPanelImpl#validateAttrs()
    */
   public boolean validateAttrs()
   {
      return true;
   }
   public void notify(Object obj)
   {
   	// when the secondary PVC panel is changed, this function is called
      dlg.setDownstreamVplData((CSVplAtmEndPointData)obj);
      // The last VPL is kept so that switching back to the VPL card can hand it to the dialog
      // again.
      vplData=(CSVplAtmEndPointData)obj;
   }

   /* (non-Javadoc)
    * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#initializeSize()
    */
   protected boolean initializeSize()
   {
      return false;
   }
   
   /**
    * With valid true the physical card is shown and the dialog's downstream VPL is cleared to
    * null. With valid false the VPL card is shown and the remembered vplData is restored, which is
    * null if nothing was picked yet.
    */
   public void autoGeneratePVCs(boolean valid)
   {
   	if(valid)
   	{
   		pickPhysical=true;
   		titleBorder.setTitle(getString("SelectSecondaryPhysical"));
  			layout.first(cardPanel);
				dlg.setDownstreamVplData(null);
   	}
   	else
   	{
   		pickPhysical=false;
   		titleBorder.setTitle(getString("SelectSecondaryVpl"));
			layout.last(cardPanel);
			dlg.setDownstreamVplData(vplData);
   	}
   	// The repaint is needed so the changed border title is redrawn.
   	repaint();
   }

   // instance vars
   /** The tree for selecting the physical port */
   private CZSCrossConnPhysicalTree port;
   /** The parent device object */
   private CZFWBaseDevice device;
   private TitledBorder titleBorder;
   private CardLayout layout;
   private JPanel cardPanel;
   private boolean pickPhysical=true;
   private CZSCQuickVpCrossConnectDialog dlg;
   private CZSQuickVpCrossConnSelectPVCPanel selectPVCPanel;
   private CSVplAtmEndPointData vplData;
   
   /** registry key to find the configurable panel name */
	private static final String PANEL_NAME_KEY = "SecondaryPvc";
	
}
