/*
 * Shows DSL port statistics in a reports dialog with both current and total views. Each view has
 * its own single choice container, built on a new handle with the dialog's resource bundle
 * settings. The title is built from the handle's card type and the dialog's keys, as in the other
 * physical-port dialogs. Data comes from real server responses, so fakeServerRequest stays empty.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDsLChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDsLTotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfDsLDialog extends CZSPerfReportsDialog
{

  public CZSPerfDsLDialog(CZFWContext context, JFrame parentFrame, int dialogNumber)
  {
    super(context, parentFrame, "properties.dsLPort", dialogNumber);
  }

  /**
   * Returning true for both makes the base dialog offer the total view, whose containers come from
   * getTotalTreeContainers.
   */
  public boolean supportsTotalStats()
  {
    return true;
  }

  public boolean supportsCurrentStats()
  {
    return true;
  }

  protected Vector getTreeContainers()
  {
    Vector containers = new Vector(1);

    containers
        .add(new CZSPerfDsLChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }

  protected Vector getTotalTreeContainers()
  {
    Vector containers = new Vector(1);

    containers.add(new CZSPerfDsLTotalChoiceContainer(this, createHandle(), getResBundlePath(),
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
    // Each call writes a trace line to standard output before returning a new DSL physical handle.
    System.out.println("CZSPerfDsLDialog.getFakeHandle()");
    return new DSLPhysicalHandle();

  }

  protected String getTitleString()
  {
    BaseHandle h = createHandle();
    String cardType = h.getTypeAsString();
    // The title is four parts joined by single spaces: prefix, dialog type, card type looked up by
    // the handle's type string, and dialog title.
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
    new CZSPerfDsLDialog(null, new JFrame(), 2);
  }
}
