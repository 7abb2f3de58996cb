package com.dorvovan.zms.cz.service.config.dialogs.shelf;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.shelf.panels.CZFansListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.shelf.panels.CZShelfDataPanel;
import com.dorvovan.zms.cz.service.config.dialogs.shelf.panels.CZShelfStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.shelf.panels.CZTemperatureListPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for a shelf of the device in selection 0, made of an asset panel, a status
 * panel and fan and temperature list panels.
 */
public class CZShelfDialog extends CZConfigDialog
{

  // Public Methods ----------------------------------------------------------

  public CZShelfDialog(CZFWContext contextObj, JFrame parentDlg)
  {
    // The key "properties.shelf" is shared with every shelf panel.
    super(contextObj, parentDlg, CZFWBaseDialog.VIEW, "properties.shelf", DEF_PREFERENCES);
  }

  public BaseData createFakeData()
  {
    return new CSShelfData();
  }

  // This is how we get our hierarchy of UI Components and where any
  // related attributes can be added
  protected CZFWHierarchy getHierarchy(Map attrList)
  {
    CZFWHierarchy hier = new CZFWHierarchy();

    // Panels are added under the root in this order, so the asset panel comes first and the
    // temperature list last.
    hier.addChild(CZFWHierarchy.root, new CZShelfDataPanel(getDialogType(), attrList, this));

    hier.addChild(CZFWHierarchy.root, new CZShelfStatusPanel(getDialogType(), attrList, this));
    
    // The list panels take the context rather than the attribute map, since their rows are fetched
    // as a list and not as single attributes.
    hier.addChild(CZFWHierarchy.root, new CZFansListPanel(getContext(), this));
    
    hier.addChild(CZFWHierarchy.root, new CZTemperatureListPanel(getContext(), this));

    return hier;
  }

  /**
   * Needs a selection at index 0 whose handle is a DeviceHandle, because createHandle casts it.
   */
  protected BaseData createDataObject()
  {
    // The dialog's data object is built on a new Shelf handle so that the
    // handle matches the type of the data object.
    return new CSShelfData((ShelfHandle) createHandle());
  }

  // Returns the base handle for this type
  protected BaseHandle createHandle()
  {
    // A fixed shelf number of 1 is used for the handle.
    return new ShelfHandle(getContext().getSelection(0).getHandle().getGroupId().getCurrentValue(), 1, (DeviceHandle) getContext().getSelection(0).getHandle());
  }

  // Protected Data --------------------------------------------------------

  protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(false
      , true
      , false
      , false
      , true
      , true
  );

}
