/*
 * Modify-only dialog for the GPON alloc-ID profile of a selected GPON port. A profile handle is
 * built from the selected port's handle, wrapped in profile data, and shown in a single alloc-ID
 * panel. Save behaviour comes from DIALOG_PREFERENCES, which is passed to the base constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponAllocIdProfileHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponAllocIdPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSGponAllocIdDialog
  extends CZSimpleConfigDialog
{
  public CZSGponAllocIdDialog(CZFWContext context, JFrame parent)
  {
    // DIALOG_PREFERENCES is static final, so it is initialised when the class loads, before this
    // constructor runs, even though it is declared at the end of the class.
    super(context, parent, CZFWBaseDialog.MOD,"properties.gponOnuPhysical",DIALOG_PREFERENCES);
  }
  
  public BaseData createFakeData()
  {
    return new CSGponAllocIdProfileData(new GponAllocIdProfileHandle());
  }

  protected CZFWBasePanel createPanel(Map attrList)
  {
    return new CZSGponAllocIdPanel(attrList,getDialogType(),this,getContext());
  }
  
  protected String getDialogTitleKey()
  {
    return "GponAllocId";
  }

  protected BaseData createDataObject()
  {
      return new CSGponAllocIdProfileData((GponAllocIdProfileHandle) createHandle());
  }
  
  /**
   * Takes the first selected object's handle as a GPON port physical handle and throws
   * ClassCastException for any other type. A new profile handle is built on every call.
   */
  protected BaseHandle createHandle()
  {
    // get handle from selection
    GponPortPhysicalHandle gponPortHandle = (GponPortPhysicalHandle) context.getSelection(0).getHandle();
    
    // The profile handle takes the port handle's group and handle ID and also keeps the port
    // handle itself.
    return new GponAllocIdProfileHandle (gponPortHandle.getGroup(), gponPortHandle.getHandleId(), gponPortHandle);
  }
  
  protected BaseData getDataObject()
  {
    // The cast only checks the type at runtime; the declared return type stays BaseData, and a
    // data object of another type raises ClassCastException.
    return (CSGponAllocIdProfileData) super.getDataObject();
  }

  public static void main(String[] args)
  {
    new CZSGponAllocIdDialog(null, null);
  }
  
  /**
   * Specifies the save requirements of this dialog. See base class for description of
   * the fields. 
   */
  protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES =
    new CZBaseConfigDialog.Preferences(false,false,false,false,true,true);
}
