package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSChangeBondTypeData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CSZChangeBondGroupTypePanel;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Dialog for changing the type of the selected bond group through a CSChangeBondTypeData request.
 * It is non-modal and closes after the modify.
 */
public class CZSChangeBondGroupTypeDialog
    extends CZSimpleConfigDialog {

  public CZSChangeBondGroupTypeDialog(CZFWContext context,
                                      JFrame parent
                                      ) {
    // The values 0 and "properties.bondGroup" are passed to the superclass constructor as given.
    super(context, parent, CZFWBaseDialog.MOD, "properties.bondGroup");
    // The width and height of this simple dialog get set in here
    String objSuperType = context.getFirst().getSuperType();
    // Selections whose super type is not Physical get a taller dialog.
    if (!objSuperType.equals("Physical")) {
      setSize(350, 250);
    }
    else {
      setSize(350, 200);
    }

    setModal(false);
    setCloseAfterModify(true);
    setVisible(true);
  }

  /************************************************************************
   * Creates the panel used to change the bond group type.
   ***********************************************************************/
  protected CZFWBasePanel createPanel(Map attrList) {
    return new CSZChangeBondGroupTypePanel(attrList,
                                    getDialogType(),
                                    this,
                                    getContext());

  }


  /**
   * Returns the same handle-only data object that a real modify would use.
   */
  public BaseData createFakeData() {
    return createDataObject();
  }

  protected CZFWStandardButtonSet createModifyButtonSet() {
    CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
    buttonSet.removeButton("CZFWStdBtn-Help");
    return buttonSet;
  }

  /** Returns a change bond type data object for the selected bond group */
  protected BaseData createDataObject() {
    return new CSChangeBondTypeData( (EntityHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    return context.getSelection(0).getHandle();
  }

  /**
   * Used to set the parent dialog's title according to the properties file. Child
   * classes must provide this based on locale key name
   */
  protected String getDialogTypeKey() {
    return "Dialog_Title_Empty";
  }

  /**
   * Does nothing, so no get request is sent when the dialog opens.
   */
  public void makeGetRequest() {}

  public void actionPerformed(ActionEvent e) {
    // Ok and Cancel are handled here; any other command goes to the superclass.
    String command = e.getActionCommand();

    if (command.equals("CZFWStdBtn-Ok")) {
      modifyWasChosen();
    }
    else if (command.equals("CZFWStdBtn-Cancel")) {
      closeWasChosen();
    }
    else {
      super.actionPerformed(e);
    }
  }

} // CZSChangeBondGroupTypeDialog
