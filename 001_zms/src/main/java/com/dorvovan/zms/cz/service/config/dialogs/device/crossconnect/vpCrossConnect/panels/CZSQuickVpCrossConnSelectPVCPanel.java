package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The panel to display and select PVC connections in the ATM PVC connection
 * GUI. The selected VPL is passed on to the given listener.
 */
public class CZSQuickVpCrossConnSelectPVCPanel extends CZConfigPanel implements
      CZFWNotifyListener
{
	
	public CZSQuickVpCrossConnSelectPVCPanel(String panelNameKey,
			String resources,
			Map applicability, int op, CZFWPanelContainer container,
			CZFWContext context,CZFWNotifyListener listener)
	{
		// The super constructor runs before the field initialisers, so device is null here and is
		// taken from the context.
		super(panelNameKey, resources, applicability, op, container, context);
		this.listener=listener;
		if (device == null) {
			device = (CZFWBaseDevice) context.getParentObject();
		}
		addAttrs();
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#addAttributes()
	 */
   @Override
   protected void addAttributes()
   {
   }
   
   /**
    * Fill the PVC selection panel with fields: the VPL selection field and
    * the read-only VPI of the selected VPL.
    */
   protected void addAttrs()
   {
   	this.setLayout(new BorderLayout());
      JPanel panel = new JPanel();
      add(panel,BorderLayout.CENTER);
      CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
      pvc = new CZSVplSelectionField(getContainer().getParentDialog(),
			5, 10, 13, 100, device, "VPL",this);
		layout.addAttribute(getString("VPL"), pvc);
		vpi = new CZFWNumericTextField(5, 10);
		vpi.setReadOnly(true);
		// The attribute object is not kept or registered, so the VPI field is display only and is
		// not part of the panel's attribute list.
		new CZFWTextAttribute(new ZInteger("VPI"), 
		    vpi,getPanelName(),getString("vpi"), 1);	
		layout.addAttribute(getString("vpi"), vpi);
   }
   /**
    * Returns the data of the selected VPL.
    *
    */
   public CSVplAtmEndPointData getPVCData()
	{
		// Returns whatever the selection field holds, which may be null before any VPL is picked.
		return (CSVplAtmEndPointData) pvc.getSelectedData();
	}

	/**
	 * pull in the PVC info when it is changed
	 */
	public void notify(Object obj)
	{
		// The object must be a CZFWBaseObject wrapping CSVplAtmEndPointData; anything else fails
		// the cast.
		CSVplAtmEndPointData pvcData=(CSVplAtmEndPointData)((CZFWBaseObject)obj).getData();
		vpi.setText(pvcData.getVpi().getCurrentValueAsString());
		// The VPI field is updated first, then the outer listener receives the unwrapped endpoint
		// data.
		listener.notify(pvcData);
	}

   // instance vars
   /** The button for selecting PVCs */
   private CZSVplSelectionField pvc;
   
   private CZFWNotifyListener listener;
   /** The parent device object */
   private CZFWBaseDevice device;
   
   /** The vpi field to pop in as well */
   private CZFWNumericTextField vpi;
}
