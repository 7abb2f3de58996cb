/*
 * Configuration dialog for an existing unchannelized E3 ATM port, built on the DS3 ATM port dialog
 * with its own resource prefix, data type and configuration panel. createDataObject wraps the
 * handle of the first selected object in E3 unchannelized physical data. In ADD mode no selection
 * is read and a null handle is passed on, after a console message that adding physical ports is
 * not supported.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.E3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSE3UnchannelizedPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS3ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE3ATMPortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSE3ATMPortConfigDialog 
  extends CZSDS3ATMPortConfigDialog
{
  public CZSE3ATMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.e3AtmPort");
  }

  public BaseData createFakeData()
  {
    return new CSE3UnchannelizedPhysicalData();
  }
  
  protected BaseData createDataObject()
  {
      return new CSE3UnchannelizedPhysicalData((E3UnchannelizedPhysicalHandle) createHandle());
  }

  protected BaseHandle createHandle()
  {
    E3UnchannelizedPhysicalHandle handle = null;

    if (dialogType == CZFWBaseDialog.ADD)
    {
        System.out.println("Add is not supported for physical Ports");
    }
    else
    {
        // Throws ClassCastException if the first selected object's handle is not an E3
        // unchannelized physical handle.
        handle = 
          (E3UnchannelizedPhysicalHandle)  context.getSelection(0).getHandle();
    }

    return handle;
  }
  
  
  protected CZConfigPanel getConfigurationPanel(Map attrList)
  {
    return new CZSE3ATMPortConfigurationPanel(attrList, getDialogType(),this);
  }
  
  public static void main(String[] args)
  {
     // Builds the dialog in modify mode with no context.
     new CZSE3ATMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  }
  
 
}
