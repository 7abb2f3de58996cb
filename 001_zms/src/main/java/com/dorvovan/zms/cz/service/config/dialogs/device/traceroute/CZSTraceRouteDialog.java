/*
 * Configures a single trace-route entry as a CZConfigDialog using the "properties.traceRoute"
 * resource group and the shared TRACEROUTE_PREFERENCES. createHandle chooses the handle according
 * to the dialog type, and both createDataObject and createFakeData wrap that handle in a
 * CSTraceRouteData. getHierarchy places one CZSTraceRoutePanel at the root. Both the handle choice
 * and the panel depend on getDialogType, and in add mode the handle also depends on the current
 * selection being a trace-route container.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.traceroute;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TraceRouteHandle;
import com.dorvovan.zms.cs.CsData.CSTraceRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWTraceRouteContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.panels.CZSTraceRoutePanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSTraceRouteDialog extends CZConfigDialog
{
  public CZSTraceRouteDialog( CZFWContext context, JFrame parent, int dialogType )
  {
    // The two constructors differ only in the type of parent window they accept.
    super( context, parent, dialogType, "properties.traceRoute", TRACEROUTE_PREFERENCES );
  }
  
  public CZSTraceRouteDialog( CZFWContext context, JDialog parent, int dialogType )
  {
    super( context, parent, dialogType, "properties.traceRoute", TRACEROUTE_PREFERENCES );
  }

  public BaseData createFakeData()
  {
     // Fills a new record for the current handle with fixed sample values instead of server data.
     CSTraceRouteData traceRoute = new CSTraceRouteData( (TraceRouteHandle)createHandle() );
     traceRoute.setTargetAddress( "203.0.113.4" );
     traceRoute.setDataSize( 1 );
     traceRoute.setProbesPerHop( 1 );
     traceRoute.setTimeOut( 3 );
     traceRoute.setPort( 33434 );
     traceRoute.setInitialTtl( 1 );
     traceRoute.setMaxTtl( 1 );
     traceRoute.setAdminStatus( 1 );
     
     return traceRoute;
  }

  protected CZFWHierarchy getHierarchy( Map attrList )
  {
    CZFWHierarchy hierarchy = new CZFWHierarchy();
    // The hierarchy has a single panel under the root, built with the attribute map, the dialog
    // type and this dialog.
    hierarchy.addChild( CZFWHierarchy.root, new CZSTraceRoutePanel( attrList,
                                                                  getDialogType(),
                                                                  this) );
    return hierarchy;
  }

  protected BaseData createDataObject()
  {
    return new CSTraceRouteData( (TraceRouteHandle)createHandle() );
  }

  protected BaseHandle createHandle()
  {
    TraceRouteHandle handle;
    // In add mode no trace route exists yet, so a new handle is built under the device that owns
    // the selected container.
    if ( getDialogType() == CZFWBaseDialog.ADD )
    {
      // Selection 0 must be a CZFWTraceRouteContainer, or this cast throws ClassCastException.
      CZFWTraceRouteContainer obj = (CZFWTraceRouteContainer)(context.getSelection( 0 ));
      int groupId = CZUser.instance.getCurrentGroup();
      // The handle uses the user's current group, an id of 0 and, as its parent, the handle of the
      // container's parent cast to DeviceHandle.
      handle = new TraceRouteHandle( groupId, 0, (DeviceHandle)obj.getParent().getHandle() );
    }
    else
    {
      // In every other mode the selected object must already be a trace route, and its handle is
      // reused.
      handle = (TraceRouteHandle)getContext().getSelection( 0 ).getHandle();
    }
    return handle;
  }

  public static void main( String[] args )
  {
    new CZSTraceRouteDialog( null, new JFrame(), CZFWBaseDialog.ADD );
  }

  /**
   * Shared by both constructors; the six boolean flags are passed straight to
   * CZBaseConfigDialog.Preferences.
   */
  protected static CZBaseConfigDialog.Preferences TRACEROUTE_PREFERENCES = 
      new CZBaseConfigDialog.Preferences( true, true, true, false, true, true );
  private TraceRouteHandle handle;
}
