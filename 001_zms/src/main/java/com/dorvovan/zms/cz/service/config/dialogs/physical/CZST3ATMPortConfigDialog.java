/*
 * Configuration dialog for an existing T3 ATM port whose data is a CST3UnchannelizedPhysicalData
 * bound to the first selected item's handle. getConfigurationPanel creates the line length panel
 * and keeps it in a field. hasDataChanged later reads that field, so the panel must be built
 * before any change check. Before handing off to the superclass's change test, a modify request
 * may bump the stored meter line length so it agrees with the feet value shown. When nothing has
 * changed, the panel is refreshed from the data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CST3UnchannelizedPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS3ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST3ATMPortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZST3ATMPortConfigDialog extends CZSDS3ATMPortConfigDialog {
  /**
   * Set by getConfigurationPanel and read by hasDataChanged, which needs it already built.
   */
  private CZST3ATMPortConfigurationPanel lineLengthPanel;
  
  public CZST3ATMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) 
  {
    super(context, parent, dialogType, "properties.t3AtmPort");
  }

  public BaseData createFakeData() 
  {
    return new CST3UnchannelizedPhysicalData();
  }
  
  protected BaseData createDataObject()
  {
    return (new CST3UnchannelizedPhysicalData((T3UnchannelizedPhysicalHandle) createHandle()));
  }

  protected BaseHandle createHandle()
  {
    T3UnchannelizedPhysicalHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) 
    {
      System.out.println("Add is not supported for physical Ports");
    }else 
    {
      handle = (T3UnchannelizedPhysicalHandle) context.getSelection(0).getHandle();    
    }
    return handle;
  }
  
  protected CZConfigPanel getConfigurationPanel(Map attrList) 
  {
    lineLengthPanel = new CZST3ATMPortConfigurationPanel(attrList, getDialogType(), this);
    return lineLengthPanel;
  }

  
  protected boolean hasDataChanged()
  {
    if (isCurrentRequestMod()) 
    {
      CST3UnchannelizedPhysicalData d = (CST3UnchannelizedPhysicalData) data;
      Integer value = (Integer) d.getLineLength().getCurrentVal();
      // The stored length is in meters; converting it to feet makes it comparable with the panel's
      // displayed figure.
      Integer convertedValue = (Integer) CZFWUnitConversion.convert(CZFWUnitConversion.METER, CZFWUnitConversion.FOOT, value);
      int displayValue = lineLengthPanel.getDisplayedLineLength();
      // If the shown feet exceed the converted stored value, the data is raised by one meter
      // before the superclass compares it. For example, a stored 100 meters with a displayed feet
      // figure above the converted one becomes 101.
      if (displayValue > convertedValue.intValue()) 
        d.setLineLength(value.intValue() + 1);
    }
    boolean hasChange = super.hasDataChanged();
    if (hasChange == false) 
    {
      //if the current data does not have any changes, reset the details in lineLengthPanel here
      lineLengthPanel.processServerResponse(data.makeAttrList(), null);
    }
    return hasChange;
  }

  public static void main(String[] args) 
  {
    new CZST3ATMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  
  }
}
