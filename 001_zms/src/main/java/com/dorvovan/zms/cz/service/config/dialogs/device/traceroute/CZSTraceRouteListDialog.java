package com.dorvovan.zms.cz.service.config.dialogs.device.traceroute;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.panels.CZSTraceRouteListPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This class implements the trace route list dialog.
 */
public class CZSTraceRouteListDialog extends CZFWBaseListPanelDialog
{
  /**
   * A list dialog over the trace routes of the first selected object, using the TraceRoutePrefs
   * flags.
   */
  public CZSTraceRouteListDialog( CZFWContext context,
                                  JFrame parent,
                                  int dialogType )
  {
    super( context,
           parent,
           "properties.traceRoute",
           dialogType,
           TraceRoutePrefs );
  }

  /**
   * Set the height of this dialog.
   */
  protected int getDialogHeight()
  {
    return 650;
  }


  /**
   * Indicates what kind of panel we will use in this dialog.
   */
  protected CZListConfigPanel getListConfigPanel()
  {
    // Returns null because this dialog builds its own panel in createPanel.
    return null;
  }


  /**
   * Create the list panel for this dialog.
   */
  protected CZFWBasePanel createPanel( Map attrList )
  {
    // attrList is not used. The panel is built from the dialog type and the context.
    panel = new CZSTraceRouteListPanel( getDialogType(),
                                      getContext(),
                                      this );
    return panel;
  }


  /**
   * Returns the first selected object as the parent.
   */
  protected CZFWBaseObject getActualParent()
  {
    // Assumes at least one object is selected.
    return getContext().getSelection( 0 );
  }


  /**
   * Get the title for the dialog.
   */
  protected String getTitleString()
  {
    return getResourceString( "ConfigureTraceRoutes" );
  }

  /**
   * Return the help ID associated with this dialog.
   *
   * @return The help ID for the dialog.
   */
  protected String getHelpID()
  {
    return "ConfigTraceRoute";
  }


  public static void main( String[] args )
  {
    new CZSTraceRouteListDialog( null, new JFrame(), CZFWBaseDialog.ADD );
  }


  private CZSTraceRouteListPanel panel;

  /**
   * Differs from TRACEROUTE_PREFERENCES in the first and third flags.
   */
  protected static final CZBaseConfigDialog.Preferences TraceRoutePrefs = 
    new CZBaseConfigDialog.Preferences( false, true, false, false, true, true );
}
