/*
 * Shows historical device statistics in a view-only dialog whose content is a
 * CZHistoricalStatsPanel with refresh and close buttons. The data hooks of the config dialog base
 * return null or fixed values here, so this class produces no handle, data object, applicability
 * table or server request. The panel receives the dialog itself through getThis.
 */
package com.dorvovan.zms.cz.service.perf.historicalStats;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.perf.historicalStats.panels.CZHistoricalStatsPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

public class CZHistoricalStatsDialog extends CZSimpleConfigDialog  implements CZSServiceResponseListener {

  public CZHistoricalStatsDialog(CZFWContext context, JFrame parent) {
    // PREFERENCES is static, so it is already built when it is passed to the superclass
    // constructor; the window is then sized to 925 by 800 pixels.
    super(context, parent, CZFWBaseDialog.VIEW, "",PREFERENCES);
    this.setSize(925,800);
  }

  protected String getTitleString() {
    // Only the prefix comes from the resource bundle; the rest of the title is fixed English text.
    return new StringBuffer().append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
      .append(" ")
      .append("Historical Statistics on the Device")
      .toString();   
  }

	public CZHistoricalStatsDialog getThis(){
		return this;
	}

  public BaseData  createFakeData(){
    return null;
  }
  
  protected CZFWBasePanel createPanel(Map attrList) {
    return new CZHistoricalStatsPanel(context,getThis());
  }

  protected BaseHandle createHandle() {
    return null;
  }
  
  protected CZSServiceRequest getServerRequest(byte requestType) {
    return null;
  }

  protected Hashtable getApplicability() {
    return null;
  }

  protected boolean isInitValid() {
    return true;
  }

  protected BaseData createDataObject() {
    return null;
  }
  
  protected CZFWStandardButtonSet getButtonSet() {
    return new CZFWRefreshCloseButtonSet(this,getHelpID());
  }
  
  protected String getHelpID() {
    return "HistoricalStatsHelp";
  }
 
  /**
   * All six preference flags are false.
   */
  protected static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, false, false, false, false,false);
}
