/*
 * Shows ADSL port performance statistics and turns the octet counters into a bandwidth utilization
 * percentage. The device type and card software version set both the dialog height and which
 * choice containers feed the tree. A private notify listener is created in createTablePane and
 * registered and removed with the table view listeners. It reads each update's attributes, keeps
 * the octet deltas, line rates and cell positions in the dialog's fields, and writes percentages
 * into the table. modelChanged clears those fields so the next update captures them again, error
 * responses restart polling, and clear requests go only to card types and versions that accept
 * them.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigDataModel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphView;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLCurrDayFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLCurrDayNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLIntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLNearEndResetChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLPrevDayFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLPrevDayNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.graphs.CZSADSLGraphView;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSPerfADSLDialog extends CZSPerfReportsDialog
{

  public CZSPerfADSLDialog(CZFWContext context, JFrame parentFrame, int dialogNumber)
  {
    super(context, parentFrame, "properties.adslPort", dialogNumber);
    // The selection's parent "Device" decides the layout; the same MALC and version 1.9 test in
    // getTreeContainers adds a second container, and the extra 220 pixels of height make room for
    // it.
    CZFWBaseObject intfObj = getContext().getSelection(0).getParentInstance("Device");
    if (TypeUtils.isMALC(intfObj.getType())
        && !CZFWVersion.isCardSwVersion_LessThan_1_9(getSwVersion()))
    {
      setSize((int) getPreferredSize().getWidth(), (int) getPreferredSize().getHeight() + 220);
    }
  }

  /**
   * Returning false from these three switches the interval, current-day and previous-day views
   * off, even though container lists for interval, current-day and previous-day stats are still
   * defined below.
   */
  public boolean supportsIntervalStats()
  {
    return false;
  }

  public boolean supportsCurrentDayStats()
  {
    return false;
  }

  public boolean supportsPreviousDayStats()
  {
    return false;
  }

  protected Vector getTreeContainers()
  {
    Vector containers = new Vector();
    CZFWBaseObject intfObj = getContext().getSelection(0).getParentInstance("Device");

    // A MALC device on card software 1.9 or later gets separate near-end and far-end containers;
    // any other device or older version gets the single near-end reset container.
    if (!CZFWVersion.isCardSwVersion_LessThan_1_9(getSwVersion())
        && TypeUtils.isMALC(intfObj.getType()))
      {
        containers.add(new CZSPerfADSLNearEndChoiceContainer(this, createHandle(),
            getResBundlePath(), getResBundleName()));
        containers.add(new CZSPerfADSLFarEndChoiceContainer(this, createHandle(),
            getResBundlePath(), getResBundleName()));
      }
    else
    {
      containers.add(new CZSPerfADSLNearEndResetChoiceContainer(this, createHandle(),
          getResBundlePath(), getResBundleName()));

    }
    return containers;
  }

  protected Vector getIntervalTreeContainers()
  {
    Vector containers = new Vector(1);
    containers.add(new CZSPerfADSLIntervalNearEndChoiceContainer(this, createHandle(),
        getResBundlePath(), getResBundleName()));
    return containers;
  }

  protected Vector getCurrentDayTreeContainers()
  {
    Vector containers = new Vector(1);
    containers.add(new CZSPerfADSLCurrDayNearEndChoiceContainer(this, createHandle(),
        getResBundlePath(), getResBundleName()));
    containers.add(new CZSPerfADSLCurrDayFarEndChoiceContainer(this, createHandle(),
        getResBundlePath(), getResBundleName()));
    return containers;
  }

  protected Vector getPreviousDayTreeContainers()
  {
    Vector containers = new Vector(1);
    containers.add(new CZSPerfADSLPrevDayNearEndChoiceContainer(this, createHandle(),
        getResBundlePath(), getResBundleName()));
    containers.add(new CZSPerfADSLPrevDayFarEndChoiceContainer(this, createHandle(),
        getResBundlePath(), getResBundleName()));
    return containers;
  }

  /**
   * Polling uses real server responses, so the method keeps the required hook empty.
   */
  public void fakeServerRequest()
  {
    // nothing needed here since we are sending and listening to real server
    // events without any fakes in this dialog
    ;
  }

  protected BaseHandle getFakeHandle()
  {
    return new AdslPhysicalHandle();

  }

  protected String getTitleString()
  {
    // The card type string of a new handle serves as a resource key, so a type with no entry in
    // the framework bundle shows whatever the lookup returns for a missing key.
    BaseHandle h = createHandle();
    String cardType = h.getTypeAsString();
    // The title is four parts joined by single spaces: the prefix, the dialog type text, the card
    // type text, then the dialog title display string.
    return new StringBuffer().append(
        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
            "Dialog_Title_Prefix")).append(" ").append(
          CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
              getDialogTypeKey())).append(" ").append(
          CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType))
        .append(" ").append(getDisplayString(getDialogTitleKey())).toString();
  }

  protected CZSPerfGraphView getGraphView()
  {
    // Created once and reused, so the graph keeps the choices that were selected on its first
    // call.
    if (graphView == null)
    {
      graphView = new CZSADSLGraphView(this, getSelectedChoices());
    }
    return (graphView);

  }

  public void modelChanged(CZSBasePerfConfigDataModel oldConfigDataModel,
      CZSBasePerfConfigDataModel newConfigDataModel)
  {
    super.modelChanged(oldConfigDataModel, newConfigDataModel);
    // Setting the rows and columns back to -1 lets the listener capture the line-rate cells and
    // speeds again from the next update. Zeroed deltas and speeds stop a new model from showing
    // utilization left over from the old one.
    inUtilRow = -1;
    outUtilRow = -1;
    inUtilCol = -1;
    outUtilCol = -1;
    inOctetDelta = 0.0;
    outOctetDelta = 0.0;
    inSpeed = 0L;
    outSpeed = 0L;
    // just set the speed in the table to zero
    getTableView().updateAttribute("upLineRate", new Long(0));
    getTableView().updateAttribute("downLineRate", new Long(0));

  }

  // Listener for updating bandwidth utilization in the table
  private class TableUpdateListener implements CZFWNotifyListener
  {
    /**
     * Each update is a Hashtable of ZAnyType attributes. Octet attributes refresh their cells and,
     * after the first response, record the delta since the last poll. Line-rate attributes are
     * read only while their row is still -1, so the speed and cell position are taken once per
     * model. The utilization is then written into the line-rate cell itself.
     */
    public void notify(Object obj)
    {
      CZFWLog.level3Trace("CZSPerfADSLDialog.TableUpdateListener.notify()");
      Hashtable attrList = (Hashtable) obj;
      ZAnyType attr = null;
      CZFWTableCellAttribute tableAttr = null;

      Double inUtil = null;
      Double outUtil = null;
      Iterator i = attrList.values().iterator();
      while (i.hasNext())
      {
        attr = (ZAnyType) i.next();
        tableAttr = getAttribute(attr.getAttrName());
        if (tableAttr == null)
        {
          // If any attribute in the update has no table cell, the whole update is dropped,
          // including the utilization cells.
          return;
        }

        if (attr.getAttrName().equals("ifHCInOctets"))
        {
          ((CZFWDoubleTableCellAttribute) tableAttr).setValue(new Double(
              ((ZDouble) attr).getCurrentValue()));
          // On the first response there is no earlier value, so the delta from the previous poll
          // or from modelChanged is kept.
          if (!isFirstResponse())
            inOctetDelta = ((Double) ((CZFWDoubleTableCellAttribute) tableAttr).getDeltaValue())
                .doubleValue();
        }
        if (attr.getAttrName().equals("ifHCOutOctets"))
        {
          ((CZFWDoubleTableCellAttribute) tableAttr).setValue(new Double(
              ((ZDouble) attr).getCurrentValue()));
          if (!isFirstResponse())
            outOctetDelta = ((Double) ((CZFWDoubleTableCellAttribute) tableAttr).getDeltaValue())
                .doubleValue();
        }
        if (attr.getAttrName().equals("upLineRate") && inUtilRow < 0)
        {
          inSpeed = ((Long) attr.getCurrentVal()).longValue();
          inUtilRow = tableAttr.getRow();
          inUtilCol = tableAttr.getColumn();
        }
        if (attr.getAttrName().equals("downLineRate") && outUtilRow < 0)
        {
          outSpeed = ((Long) attr.getCurrentVal()).longValue();
          outUtilRow = tableAttr.getRow();
          outUtilCol = tableAttr.getColumn();
        }
      }
      // Utilization is delta × 8 / (polling interval × line rate) × 100. With a delta of
      // 1,250,000, an interval of 10 and a rate of 2,000,000, this gives 10,000,000 / 20,000,000 ×
      // 100 = 50. A zero delta or zero rate leaves the value null, and a value over 100 is clamped
      // to 100.
      if (inOctetDelta > 0 && inSpeed > 0)
        inUtil = new Double(inOctetDelta * 8
            / (getConfigDataModel().getPollingInterval() * inSpeed) * 100.0);
      if (inUtilRow >= 0)
      {
        if (inUtil != null)
        {
          if (inUtil.intValue() > 100)
            inUtil = new Double(100.0);
          // intValue truncates, so 49.9 shows as 49.
          getTableView().getTable().getModel().setValueAt(new Integer(inUtil.intValue()),
              inUtilRow, inUtilCol);
        }
        else
        {
          // With the cell known but no usable delta or speed, the cell shows 0 rather than keeping
          // its earlier value.
          getTableView().getTable().getModel().setValueAt(new Integer(0), inUtilRow, inUtilCol);
        }
      }
      if (outOctetDelta > 0 && outSpeed > 0)
        outUtil = new Double(outOctetDelta * 8
            / (getConfigDataModel().getPollingInterval() * outSpeed) * 100.0);
      if (outUtilRow >= 0)
      {
        if (outUtil != null)
        {
          if (outUtil.intValue() > 100)
            outUtil = new Double(100.0);
          getTableView().getTable().getModel().setValueAt(new Integer(outUtil.intValue()),
              outUtilRow, outUtilCol);
        }
        else
        {
          getTableView().getTable().getModel().setValueAt(new Integer(0), outUtilRow, outUtilCol);
        }
      }
      // Columns 2 and 3 of the line-rate rows hold other statistic views that do not apply to a
      // utilization figure, so they are overwritten on every update.
      if (inUtilRow >= 0)
      {
        getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), inUtilRow, 2);
        getTableView().getTable().getModel().setValueAt(new String("Not Applicable"), inUtilRow, 3);
      }
      if (outUtilRow >= 0)
      {
        getTableView().getTable().getModel()
            .setValueAt(new String("Not Applicable"), outUtilRow, 2);
        getTableView().getTable().getModel()
            .setValueAt(new String("Not Applicable"), outUtilRow, 3);
      }

    }
  }

  protected Vector getDataObjects()
  {
    Vector v = super.getDataObjects();
    // ATM interface data objects are appended to the superclass list, so their values also reach
    // this dialog's updates.
    addATMIfDataObjects(v);
    return v;
  }

  // on an error response, restart polling instead of handling the response
  public void onEvent(Object rsp)
  {
    CommonResponse response = (CommonResponse) rsp;
    // A null response is passed to the superclass like a successful one; only a non-null response
    // whose overall status is not SUCCESS triggers the restart.
    if ((response != null) && !(response.getOverallStatus().getStatus() == OperationStatus.SUCCESS))
    {
      CZFWLog.level2Trace("CZSPerfADSLDialog - onEvent(): Errors were seen."
          + " Stopping and Starting poll. ");
      state.restart(this);
    }
    else
    {
      super.onEvent(rsp);
    }
  }

  protected JComponent createTablePane()
  {
    // create the Table Update listener
    tableUpdateListener = new TableUpdateListener();
    return super.createTablePane();
  }

  protected void addTableViewListeners()
  {
    super.addTableViewListeners();
    getNotifyManager().addNotifyListener(tableUpdateListener);
  }

  protected void removeTableViewListeners()
  {
    super.removeTableViewListeners();
    getNotifyManager().removeNotifyListener(tableUpdateListener);
  }

  public void dispose()
  {
    super.dispose();
    // Cleared after the superclass dispose, which runs first and can still use the listener while
    // it tears down.
    tableUpdateListener = null;

  }

  public static void main(String[] args)
  {
    // Passing a null context means getContext().getSelection(0) in the constructor has no context
    // to read from.
    new CZSPerfADSLDialog(null, new JFrame(), 2);
  }

  public void makeClearRequest()
  {
    BaseData baseData = getContext().getParentObject().getData();
    boolean sendClearStatsRequest = false;

    // Clear stats is sent for an isMalcRaptorXP parent on software 1.16 or later, or for a
    // CSCardData whose interface type allows clearing on software 1.15 or later. Any other parent
    // sends no request.
    if (TypeUtils.isMalcRaptorXP(baseData.getTypeAsString())
        && !CZFWVersion.isCardSwVersion_LessThan_1_16(getSwVersion()))
    {
      sendClearStatsRequest = true;
    }
    else if (baseData instanceof CSCardData)
    {
      CSCardData csCardData = (CSCardData) baseData;
      int cardInterfaceType = csCardData.getCardInterfaceType().getCurrentValue();
      if (TypeUtils.isClearStatsApplicable(cardInterfaceType)
          && !CZFWVersion.isCardSwVersion_LessThan_1_15(getSwVersion()))
      {
        sendClearStatsRequest = true;
      }
    }

    if (sendClearStatsRequest)
    {
      makeServerRequest(ZMSRequestTypes.PS_CLEAR_STATS, this);
    }
  }

  /**
   * These fields are shared between the notify listener, which fills them, and modelChanged, which
   * resets them; -1 means the cell position has not been captured yet.
   */
  private int inUtilRow = -1;
  private int outUtilRow = -1;
  private int inUtilCol = -1;
  private int outUtilCol = -1;
  private double inOctetDelta = 0.0;
  private double outOctetDelta = 0.0;
  private long inSpeed = 0L;
  private long outSpeed = 0L;

  private TableUpdateListener tableUpdateListener;

}
