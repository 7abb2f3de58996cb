/*
 * Configuration dialog for an existing E1 TDM port that reuses the DS1 port dialog and binds it to
 * E1 physical data and an E1 configuration panel. The handle comes from the first selected object.
 * In ADD mode it prints a message and leaves the handle null. The panel tree is the parent's tree,
 * with a PWE standard config list panel appended at the root when the port's parent entity reports
 * a T1/E1 PWE 24 card type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1PortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPweStdConfigListPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSE1TDMPortConfigDialog
    extends com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog
{
  /**
   * Created lazily by getPweStdConfigPanel and reused after that. Stays null when the card check
   * in getHierarchy fails, and getPweStdConfigListPanel then returns null.
   */
  private CZSPweStdConfigListPanel pweConfigListPanel;

  public CZSE1TDMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.e1TdmPort");
  }

  public BaseData createFakeData()
  {
    return new CSE1PhysicalData();
  }
  
  protected BaseData createDataObject()
  {
      return new CSE1PhysicalData((E1PhysicalHandle) createHandle());
  }

  protected BaseHandle createHandle()
  {
    E1PhysicalHandle handle = null;

    if (dialogType == CZFWBaseDialog.ADD)
    {
        System.out.println("Add is not supported for physical Ports");
    }
    else
    {
        // The cast throws ClassCastException if the first selected object's handle is not an E1
        // physical handle.
        handle = 
          (E1PhysicalHandle)  context.getSelection(0).getHandle();
    }

    return handle;
  }
  
  
  protected CZConfigPanel getConfigurationPanel(Map attrList)
  {
    return new CZSE1PortConfigurationPanel(attrList, getDialogType(),this);
  }
  
  protected CZSPweStdConfigListPanel getPweStdConfigPanel(Map attrList)
  {
    // attrList is ignored here: the first call creates the panel and every later call returns that
    // same instance.
    if (pweConfigListPanel == null )
    {
      pweConfigListPanel = new CZSPweStdConfigListPanel(getDialogType(), getContext(), this);
    }
    
    return pweConfigListPanel;
  }
  
  public CZSPweStdConfigListPanel getPweStdConfigListPanel()
  {
    return pweConfigListPanel;
  }
  
  protected CZFWHierarchy getHierarchy(Map attrList)
  {
        CZFWHierarchy h = super.getHierarchy(attrList);
     
        // Reads the data of the parent of the context's first object; null data simply leaves the
        // PWE panel out.
        CSEntityData entityData = (CSEntityData)
          getContext().getFirst().getParent().getData();
    
          if ((entityData != null) && (TypeUtils.isT1E1Pwe24Card(entityData.getTypeAsString())))
          {
                      h.addChild(CZFWHierarchy.root, getPweStdConfigPanel(attrList));

          }

        return h;
  }
  
  public static void main(String[] args)
  {
    new CZSE1TDMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  }

}
