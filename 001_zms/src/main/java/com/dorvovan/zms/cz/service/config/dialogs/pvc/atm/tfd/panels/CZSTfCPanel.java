/*
 * Builds the traffic container panel's attributes and checks the bandwidth pair. The attributes
 * are a name, an index, two CBR check boxes, and guaranteed and maximum bandwidth fields.
 * getAttributes returns only the attributes that are currently visible, in their original order.
 * The two bandwidth fields are kept as members because validateAttrs reads their integers
 * directly, so validateAttrs depends on addAttributes having run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

public class CZSTfCPanel extends CZConfigPanel
{

   public CZSTfCPanel(java.util.Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.atmTfC", applicability, op, container);
   }


   public java.util.Vector getAttributes()
   {
      // Filters the parent's list into a new Vector and does not modify the parent's list.
      java.util.Vector attrs = super.getAttributes();
      java.util.Vector newAttrList = new java.util.Vector();
      for (int i = 0; i < attrs.size(); i++)
      {
         CZFWBaseAttribute attr = (CZFWBaseAttribute) attrs.get(i);
         // Hidden attributes are dropped on every call, so the result reflects visibility at the
         // moment of the call.
         if (attr.isVisible())
            newAttrList.add(attr);
      }
      return newAttrList;
   }


   protected void addAttributes()
   {
      // The device may be absent, and both uses below check for null.
      CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParentInstance("Device");

      String version = null;

      if (device != null)
         version = device.getSwRunningVersion();

      if (device != null )
         deviceHandle = device.getHandle();

      // 'entity name' attribute
      CZFWTextField tf = new CZFWTextField(18, 32);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("EntityName"));
      addAttribute(ta);

      // 'index' attribute
      tf = new CZFWNumericTextField(6, 10);
      ta = new CZFWTextAttribute(new ZInteger("oltTrafficContainerIndex"), tf, getPanelName(), INDEX_KEY, 1);
      addAttribute(ta);

      // The two check boxes map to integer attributes, and their labels come from getDisplayString
      // rather than getString.
      addAttribute(new CZFWCheckBoxAttribute(new ZInteger("oltTrafficContainerCBR"), new CZFWCheckBox(),
                                          getPanelName(), getDisplayString("CBR")));

      addAttribute(new CZFWCheckBoxAttribute(new ZInteger("oltTrafficContainerCbrCompensate"), new CZFWCheckBox(),
                                          getPanelName(), getDisplayString("CBR_COMPENSATE")));

      //"Guaranteed Bandwidth" entry box
      guarandeedBWTf = new CZFWNumericTextField(10, 10);
      addAttribute( new CZFWTextAttribute(
                      new ZString("oltTrafficContainerGuaranteedBW"),
                      guarandeedBWTf,
                      getPanelName(),
                      getString("GUARENTEED_BANDWIDTH")));

      //"Maximum Bandwidth" entry box
      maximumBWTf = new CZFWNumericTextField(10, 10);
      addAttribute( new CZFWTextAttribute(
                      new ZString("oltTrafficContainerMaximumBW"),
                      maximumBWTf,
                      getPanelName(),
                      getString("MAXIMUM_BANDWIDTH")));
   }

  //
  // Both the guaranteed bandwidth and the maximum bandwidth must be
  // non-negative multiples of 63, and the guaranteed bandwidth must be
  // <= the maximum bandwidth.
  //
  public boolean validateAttrs()
  {
    int guarandeedBwValue = guarandeedBWTf.getInteger();
    int maximumBwValue = maximumBWTf.getInteger();

    // Errors from an earlier run are cleared first. Each check below records one message and
    // returns, so at most one error is reported per call.
    clearErrorList();

    // The sign checks come first because Java gives -63 % 63 == 0, so a negative multiple would
    // otherwise pass the multiple-of-63 test.
    if (guarandeedBwValue < 0)
    {
      addErrorToList(getString("invalidguaranteedbw"));
      return false;
    }

    if (maximumBwValue < 0)
    {
      addErrorToList( getString("invalidmaximumbw") );
      return false;
    }

    // Example: 126 passes (126 = 2 x 63), while 100 fails with remainder 37.
    if (guarandeedBwValue % 63 != 0)
    {
      addErrorToList(getString("guaranteedbwError"));
      return false;
    }

    if (maximumBwValue % 63 != 0)
    {
      addErrorToList( getString("maximumbwError") );
      return false;
    }

    // Example: guaranteed 189 with maximum 126 fails here, while 126 with 189 passes, as do equal
    // values.
    if (guarandeedBwValue > maximumBwValue)
    {
      addErrorToList( getString("bwtoolargeError") );
      return false;
    }

    // validation passed
    return true;
  }

  private static final String PANEL_NAME_KEY = "Descriptor";
  private static final String INDEX_KEY = "Index";

  private BaseHandle deviceHandle;
  private CZFWHashtable       vclRateTable;
  /**
   * This field is package-visible and is assigned only in addAttributes.
   */
  CZFWNumericTextField guarandeedBWTf;
  CZFWNumericTextField maximumBWTf;
}
