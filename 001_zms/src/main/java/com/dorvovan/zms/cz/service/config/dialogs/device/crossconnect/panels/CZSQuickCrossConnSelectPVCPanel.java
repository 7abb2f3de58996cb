/*
 * Shows a PVC selection field for the device plus read-only VPI and VCI fields. The panel hands
 * itself to the selection field as its notify listener, so picking a PVC fills VPI and VCI from
 * the chosen endpoint. getPVCData returns that endpoint to the downstream panel, which treats null
 * as no PVC chosen.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.components.CZSPVCSelectionField;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Panel for selecting a PVC and showing its VPI/VCI.
 */
public class CZSQuickCrossConnSelectPVCPanel extends CZConfigPanel implements CZFWNotifyListener {

    private CZSPVCSelectionField pvc;
    private CZFWBaseDevice       device;
    private CZFWNumericTextField vpi;
    private CZFWNumericTextField vci;

/**
 CZSQuickCrossConnSelectPVCPanel constructor

 @param panelNameKey String specified in the properties file
 @param resources String
 @param applicability Map
 @param op int defined in CZConfigPanel
 @param container CZFWPanelContainer where panel is being used
 @param context CZFWContext
 **/
public CZSQuickCrossConnSelectPVCPanel(String panelNameKey, String resources,
	Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {

	super(panelNameKey, resources, applicability, op, container, context);

  	// Must be set before addAttrs, which passes it to the selection field; the cast requires the
  	// context's parent to be a device.
  	if (device == null) {
  	  device = (CZFWBaseDevice)context.getParentObject();
  	}
	addAttrs();
}

/**
	Add components to panel.
 **/
protected void addAttributes()
{
}


/**
 * Add attributes/components to the panel
 */
protected void addAttrs()
{
  setLayout(new BorderLayout());
  JPanel panel = new JPanel();
  add(panel, BorderLayout.CENTER);
  CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

  // Passing this registers the panel, so a picked PVC calls notify.
  pvc = new CZSPVCSelectionField(getContainer().getParentDialog(), 5, 10, 13, 100, device, "PVC", this);
  layout.addAttribute(getString("PVC"), pvc);

  vpi = new CZFWNumericTextField(5,10);
  // Read-only, because the values come only from the selected PVC through notify.
  vpi.setReadOnly(true);
  CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("VPI"), vpi,
												getPanelName(), getString("vpi"), 1);
  layout.addAttribute(getString("vpi"), vpi);

  vci = new CZFWNumericTextField(5,10);
  vci.setReadOnly(true);
  ta = new CZFWTextAttribute(new ZInteger("VCI"), vci,
										getPanelName(), getDisplayString("vci"), 1);
  layout.addAttribute(getString("vci"), vci);

}

public CSVclAtmEndPointData getPVCData()
{
  // The cast expects the field to hold CSVclAtmEndPointData.
  return (CSVclAtmEndPointData)pvc.getSelectedData();
}

public void notify(Object obj) {
	// The local pvc is the endpoint data and hides the field of the same name; obj must wrap a
	// CSVclAtmEndPointData.
	CSVclAtmEndPointData pvc = (CSVclAtmEndPointData)((CZFWBaseObject)obj).getData();
	vpi.setText(pvc.getVpi().getCurrentValueAsString());
	vci.setText(pvc.getVci().getCurrentValueAsString());
}

}
