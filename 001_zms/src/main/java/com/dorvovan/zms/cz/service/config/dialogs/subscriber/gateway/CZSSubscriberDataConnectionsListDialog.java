/*
 * Shows the subscriber data connections list dialog. It builds the list through
 * CZFWBaseListPanelDialog and overrides that dialog's hooks to give a fixed height, a
 * CZSSubscriberDataPanel, the parent object of the first selection, and a title and help key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSSubscriberDataPanel;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Dialog for listing subscriber data connections.
 */

public class CZSSubscriberDataConnectionsListDialog extends CZFWBaseListPanelDialog {
   /**
    * Constructor for listing data connections
    */
   public CZSSubscriberDataConnectionsListDialog(CZFWContext context, JDialog parent, int dialogType) {
      // The static prefs field is initialised when the class loads, so it can be passed to super
      // here even though it is declared at the bottom of the class.
      super(context, parent, "properties.subscriber", dialogType, prefs);
   }

   public CZSSubscriberDataConnectionsListDialog(CZFWContext context, JDialog parent) {
      // The constructors without a dialog type default to CZFWBaseDialog.MOD. The JFrame pair
      // below does the same.
      this(context, parent, CZFWBaseDialog.MOD);
   }

   public CZSSubscriberDataConnectionsListDialog(CZFWContext context, JFrame parent, int dialogType) {
      super(context, parent, "properties.subscriber", dialogType, prefs);
   }

   public CZSSubscriberDataConnectionsListDialog(CZFWContext context, JFrame parent) {
      this(context, parent, CZFWBaseDialog.MOD);
   }

   protected int getDialogHeight() {
      return 650;
   }

   protected CZListConfigPanel getListConfigPanel() {
      // The panel gets this dialog as its component container, and shares the dialog's context and
      // dialog type.
      return new CZSSubscriberDataPanel(getDialogType(), getContext(), this);
   }

   protected CZFWBaseObject getActualParent() {
      // Reads selection 0 of the context, so the context must hold at least one selection when
      // this is called.
      return getContext().getSelection(0).getParent();
   }

   protected String getTitleString() {
      return getResourceString("ConfigSubscriberDataConnections");
   }

   protected String getHelpID() {
      return "ManageSubscriberDataConnections";
   }

   public static void main(String[] args) {
      new CZSSubscriberDataConnectionsListDialog(null, new JDialog());
   }

   /**
    * Six positional flags shared by every instance; their meaning is defined by
    * CZBaseConfigDialog.Preferences.
    */
   protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);
}
