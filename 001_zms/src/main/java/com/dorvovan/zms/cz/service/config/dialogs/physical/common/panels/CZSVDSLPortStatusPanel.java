/*
 * Groups two per-side VDSL status panels: the line and channel status values, then the
 * current-status flags. Together they form one multi-panel, named for the dialog's phy side.
 * Refreshing asks each component panel to send its own operational status request rather than
 * returning data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLPortConfigDialog;

import java.util.Map;
import java.util.Vector;

public class CZSVDSLPortStatusPanel extends CZSBaseMultiConfigPanel {
  private static final String PANEL_NAME_KEY = "VdslStatus";
  /**
   * Constructor.  Uses context held by parent <code>CZSBaseMultiConfigPanel</code>s.
   * 
   * @param applicability
   * @param op
   * @param context
   * @param container
   */
  public CZSVDSLPortStatusPanel(Map applicability, 
                                int op, 
                                CZFWContext context, 
                                CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, "properties.vdslPort", applicability, op, context, container);
    // The display name is looked up from the phy side joined with the key, so each side gets its
    // own title. The container must be a CZSVDSLPortConfigDialog.
    setPanelName(getDisplayString(((CZSVDSLPortConfigDialog)container).getPhySide() + PANEL_NAME_KEY));
  }

  protected void createComponents(Vector components) {
    // The order of insertion sets the order of the component panels: status values first, then the
    // flags.
    components.add(new CZSVDSLStatusConfigPanel(applicability, op, container));
    components.add(new CZSVDSLPortCurrStatusPanel(applicability, op, container));
  }
  public Vector getStatusDataObjects(){
    // Each component is cast to CZAbstractObjectConfigPanel and starts its own request. This
    // method itself returns null instead of a vector of data objects.
    for(int i=0; i<componentPanels.size(); i++){
      ((CZAbstractObjectConfigPanel)componentPanels.get(i)).makeOperStatusRequest();
      
    }
    return null;
  }
}
