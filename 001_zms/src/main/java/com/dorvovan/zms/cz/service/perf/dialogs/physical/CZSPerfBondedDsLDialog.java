/*
 * Shows current statistics for a bonded DSL port or bond group through one choice container, with
 * total statistics turned off. A bond group and a single port are handled differently: a group has
 * no server-side clear, so resetDelta falls back to the superclass, while a single port asks the
 * card to clear its counters and then resets the table's deltas and time field itself.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfBondedDsLChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfBondedDsLDialog extends CZSPerfReportsDialog
{

  public CZSPerfBondedDsLDialog(CZFWContext context, JFrame parentFrame, int dialogType)
  {
    super(context, parentFrame, "properties.dsLPort", dialogType);
  }

  public boolean supportsTotalStats()
  {
    return false;
  }

  public boolean supportsCurrentStats()
  {
    return true;
  }

  protected Vector getTreeContainers()
  {
    Vector containers = new Vector(1);

    containers.add(new CZSPerfBondedDsLChoiceContainer(this, createHandle(), getResBundlePath(),
        getResBundleName()));
    return containers;
  }

  public void fakeServerRequest()
  {
    // nothing needed here since we are sending and listening to real server
    // events without any fakes in this dialog
    ;
  }

  protected BaseHandle getFakeHandle()
  {
    return new DSLPhysicalHandle();

  }

  protected String getTitleString()
  {
    // The handle's type string is a resource key, so the card type text depends on an entry for
    // that type in the framework bundle.
    BaseHandle h = createHandle();
    String cardType = h.getTypeAsString();
    return new StringBuffer().append(
        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
            "Dialog_Title_Prefix")).append(" ").append(
          CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
              getDialogTypeKey())).append(" ").append(
          CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType))
        .append(" ").append(getDisplayString(getDialogTitleKey())).toString();
  }

  public static void main(String[] args)
  {
    new CZSPerfBondedDsLDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
  }

  public void makeClearRequest()
  {
    // Means we are displaying stats for a group, just return since
    // there is no clear stats for group
    if (TypeUtils.isBondGroup(getContext().getSelection(0).getData()))
    {
      return;
    }
    // Single ports on card software older than 1.16 get no clear request and keep their counters
    // on the card.
    if (!CZFWVersion.isCardSwVersion_LessThan_1_16(getSwVersion()))
    {
      makeServerRequest(ZMSRequestTypes.PS_CLEAR_STATS, this);
    }

  }

  /**
   * For a single port the table deltas and time field are reset even when makeClearRequest sent
   * nothing because of an older software version.
   */
  public void resetDelta()
  {
    if (TypeUtils.isBondGroup(getContext().getSelection(0).getData()))
    {
      super.resetDelta();
    }
    else
    {
      makeClearRequest();
      // Done after the clear request, so the displayed deltas start from zero at once, before the
      // server's reply arrives.
      getTableView().resetDelta(true);
      updateTimeField(0);
    }
  }

}
