/*
 * Lets the user choose which physical ports belong to the bond group selected in the context. A
 * constructor finds the group's parent card, or its device when there is no card, and asks the
 * list delegate for ports of a type chosen from the group's type. When the list arrives,
 * listReceived filters and sorts the ports, and createPortChoices builds a checkbox tree of
 * CZSPortChoice nodes, keyed by ifIndex in choices, and then shows the dialog. On Ok, GBond
 * selections are validated, then each choice's additions and deletions go out through two modify
 * delegates. Once both have finished, listPanel is told that processing is complete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSBondGroupLinkListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSPortChoice;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultTreeModel;

public class CZSBondGroupLinkSelectorDialog
    extends CZFWSimpleDlg implements ActionListener {

  /**
   * The port type to request comes from the bond group's own type. LinkAgg lists Ether, GBond
   * lists Adsl and VdslGBond lists Vdsl. Otherwise a T1/E1 bonded parent card lists BondedE1 or
   * BondedT1, and anything else lists BondedDsl. The first context selection must be a
   * CZFWBasePhysical with a Card or Device ancestor.
   */
  public CZSBondGroupLinkSelectorDialog(
      JDialog parent,
      CZFWComponentContainer container,
      CZFWContext context,
      CZSBondGroupLinkListPanel listPanel) {
    super(parent, title, true, null);
    this.container = container;
    this.listPanel = listPanel;
    // The delegates must exist before list() runs, because list() drives listDelegate.
    initDelegates(container.getParentDialog());
    bondGroup = (CZFWBasePhysical) context.getSelection(0);

    // first look for the parent card
    CZFWBaseObject obj = bondGroup.getParentInstance("Card");
    // if not found this must be a 1U device, so use the device instead
    if (obj == null) {
      obj = bondGroup.getParentInstance("Device");
    }

    if (bondGroup.getType().equals("LinkAgg_Physical")) {
      list(obj.getHandle(), "Ether_Physical");
    }
    else if (bondGroup.getType().equals("GBond_Physical")) {
      list(obj.getHandle(), "Adsl_Physical");
    }
    else if (bondGroup.getType().equals("VdslGBond_Physical")) {
      list(obj.getHandle(), "Vdsl_Physical");
    }
    else if (
        obj.getType().equals("MalcT1E1Bonded_Card")
            || obj.getType().equals("MxT1E1Bonded_Card")) {
      CSCardData card = (CSCardData) obj.getData();
      // The card's current line type picks E1 or T1 bonded ports.
      if (TypeUtils.isE1Mode(card.getCardLineType().getCurrentValue())) {
        list(obj.getHandle(), "BondedE1_Physical");
      }
      else {
        list(obj.getHandle(), "BondedT1_Physical");
      }
    }
    else {
      // list all bonded dsl physicals for atm bonding
      list(obj.getHandle(), "BondedDsl_Physical");
    }

  }

  /**
   * Unlike the JDialog constructor, this one always requests the generic "Physical" type.
   * listReceived still drops any port that is not bonded data.
   */
  public CZSBondGroupLinkSelectorDialog(
      JFrame parent,
      CZFWComponentContainer container,
      CZFWContext context,
      CZSBondGroupLinkListPanel listPanel) {
    super(parent, title, true, null);
    this.container = container;
    this.listPanel = listPanel;
    initDelegates(container.getParentDialog());
    bondGroup = (CZFWBasePhysical) context.getSelection(0);
    CZFWBaseObject obj = bondGroup.getParentInstance("Card");
    // if not found this must be a 1U device, so use the device instead
    if (obj == null) {
      obj = bondGroup.getParentInstance("Device");
    }
    list(obj.getHandle(), "Physical");
  }

  /* implements action listener (intercepts either Ok or Cancel) */

  public void actionPerformed(ActionEvent e) {
    // These command strings are the ones the Ok/Cancel button set sends to this listener; other
    // commands are ignored.
    String command = e.getActionCommand();
    if (command.compareTo("CZFWStdBtn-Ok") == 0) {
      okWasChosen();
    }
    else if (command.compareTo("CZFWStdBtn-Cancel")
        == 0) {
      cancelWasChosen();
    }
  }

  protected CZFWStandardButtonSet getButtonSet() {
    // Passing this makes actionPerformed receive the Ok and Cancel clicks.
    CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
    buttonSet.removeHelpButton();
    return buttonSet;
  }

  /***************************************************************************
   * Create the panel that holds the scroll pane for the port selection tree.
   ***************************************************************************/
  protected JPanel createContextPanel() {
    JPanel contextPanel = new JPanel();
    contextPanel.setLayout(new BorderLayout());
    Box contextPanelBox = Box.createHorizontalBox();
    contextPanel.add(contextPanelBox, BorderLayout.CENTER);

    // panel holding the tree's scroll pane
    JPanel treePanel = new JPanel();
    treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
    // Two 4-pixel struts leave an 8-pixel gap above the scroll pane.
    treePanel.add(Box.createVerticalStrut(4));
    treePanel.add(Box.createVerticalStrut(4));
    // The scroll pane starts empty; createPortChoices later puts the tree in its viewport, so this
    // panel must exist before the list reply arrives.
    scrollPane =
        new JScrollPane(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    treePanel.add(scrollPane);

    contextPanelBox.add(treePanel);

    return contextPanel;
  }

  private void list(BaseHandle parent, String objType) {
    // Marks a request as pending on the container; listReceived clears it with
    // receivedPanelResponse.
    container.sentPanelRequest();
    listDelegate.setParent(parent);
    listDelegate.setObjectType(objType);
    listDelegate.list();

  }

  protected void listReceived(String objectType, List list) {
    // The pending mark is cleared even for a null list. In that case the dialog is never filled or
    // shown.
    container.receivedPanelResponse();
    if (list == null) {
      return;
    }

    Iterator it = list.iterator();
    // remove all ports that are not bonded data and as well
    // ether ports that are not 1uTenHundred, gige or 10 gige ports
    while (it.hasNext()) {
      Object phy = it.next();
      // Removal goes through the iterator so the list can be changed while it is walked. Only
      // BondedPhysicalData survive. A bonded Ether port also needs to be a 1U ten-hundred, gige or
      // 10 gige port, or it is dropped.
      if (!(phy instanceof BondedPhysicalData)) {
        it.remove();
      }
      else {
        String objType = ((CSPhysicalData) phy).getHandle().getTypeAsString();
        if (objType.equals("Ether_Physical")) {
          if (!TypeUtils.is1UTenHundredEtherPort((CSPhysicalData) phy)
              && !TypeUtils.isGigePort((CSPhysicalData) phy)
              && !TypeUtils.is10GigePort((CSPhysicalData) phy)) {
            it.remove();
          }
        }
      }
    }

    // The list must really be a Vector for this cast to hold. The sorted result fixes the order of
    // the tree nodes.
    ports = new CZFWPhysicalDataObjectSorter().sort((Vector) list);

    // now create port choices
    createPortChoices();

  }

  private void createPortChoices() {

    // One root node, labelled with the PHYSICAL_KEY resource string, holds every port choice.
    CZFWCheckBoxNode root = new CZFWCheckBoxNode(PHYSICAL_KEY);
    CZFWHierarchy hierarchy = new CZFWHierarchy();
    hierarchy.addChild(CZFWHierarchy.root, root);

    // choices is rebuilt on each list reply. It is keyed by each port's current ifIndex, so
    // validation and link changes see only the ports shown now.
    choices = new Hashtable();
    CZSPortChoice choice = null;
    // The group's ifIndex and line group id are passed to every CZSPortChoice built below.
    int bondGroupIdx =
        ((CSPhysicalData) bondGroup.getData()).getIfIndex().getCurrentValue();
    int bondGroupLgIdx =
        ((CSPhysicalData) bondGroup.getData()).getLineGroupId()
            .getCurrentValue();

    for (int i = 0; i < ports.size(); i++) {
      BondedPhysicalData portData = (BondedPhysicalData) ports.get(i);

      // when a card is selected only display ports for that card
      int portSlotIndex = ((EntityHandle) portData.getHandle()).getParentHandle()
          .getHandleId();

      // Only a CZSBondGroupConfigDialog parent is checked. When its parent object is a card,
      // ports on other slots are skipped.
      if (getParent() instanceof CZSBondGroupConfigDialog
          && ((CZSBondGroupConfigDialog) getParent()).getParentObject() instanceof CZFWCard) {
        // For example, with a selected card in slot 3, a port whose parent handle id is 5 is
        // skipped and gets no choice.
        CZFWCard selectedCard = (CZFWCard) ( (CZSBondGroupConfigDialog) getParent())
            .getParentObject();

        int selectedSlotIndex = selectedCard.getSlotId();
        if (portSlotIndex != selectedSlotIndex) {
          continue;
        }
      }

      choice = new CZSPortChoice(portData, bondGroupIdx, bondGroupLgIdx);
      choices.put(portData.getIfIndex().getCurrentVal(), choice);
      hierarchy.addChild(root, choice);

    }
    // build the tree using a node and an hierarchy
    CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
    // allow several ports to be selected
    tree.setExclusiveBranchModeDisabled();
    scrollPane.getViewport().add(tree.getJTree());
    ( (DefaultTreeModel) tree.getJTree().getModel()).reload();
    // The dialog is only sized and shown here, after the port list has arrived.
    pack();
    setVisible(true);

  }

  private void processLinkChanges() {

    // Both flags are reset first so that processingComplete waits for this round's add and delete.
    // An empty list sets its flag at once without a request. If both lists are empty, no callback
    // runs, and processingComplete is not reached from here.
    completedAdd = false;
    completedDelete = false;

    Vector deleteList = new Vector();
    Vector addList = new Vector();

    Enumeration e = choices.elements();
    while (e.hasMoreElements()) {
      // Each choice appends its own pending deletions and additions to the shared vectors.
      CZSPortChoice ch = (CZSPortChoice) e.nextElement();
      ch.getDeletions(deleteList);
      ch.getAdditions(addList);
    }
    add(addList);
    delete(deleteList);
  }

  private void delete(Vector deleteList) {

    // A request goes out only when there is something to delete.
    if (deleteList.size() > 0) {
      container.sentPanelRequest();
      deleteDelegate.modify(deleteList);
    }
    else {
      completedDelete = true;
    }

  }

  private void deleteComplete(List list) {

    // Runs from the delete delegate's listener. It clears the pending mark and reports completion
    // once the add side is done too.
    container.receivedPanelResponse();
    completedDelete = true;
    processingComplete();

  }

  private void add(Vector addList) {

    // Here the modify call is made before the pending mark is set, the reverse of delete().
    if (addList.size() > 0) {
      addDelegate.modify(addList);
      container.sentPanelRequest();
    }
    else {
      completedAdd = true;
    }

  }

  private void addComplete(List list) {

    // Runs from the add delegate's listener, matching deleteComplete.
    container.receivedPanelResponse();
    completedAdd = true;
    processingComplete();
  }

  /* sets up listeners */

  private void initDelegates(Component comp) {

    // All three delegates use the parent dialog as their component. Each listener forwards its
    // reply: the list goes to listReceived, additions to addComplete and deletions to
    // deleteComplete.
    listDelegate = new CZSListDelegate();
    listDelegate.setComponent(comp);
    listDelegate.setNotifyOnError(true);
    listDelegate.addNotificationListener(new CZFWNotifyListener() {
      public void notify(Object list) {
        listReceived(listDelegate.getObjectType(), (List) list);
      }
    }
    );

    addDelegate = new CZSModifyDelegate();
    addDelegate.setComponent(comp);
    addDelegate.setNotifyOnError(true);
    addDelegate.addNotificationListener(new CZFWNotifyListener() {
      public void notify(Object list) {
        addComplete( (List)list);
      }
    }
    );

    deleteDelegate = new CZSModifyDelegate();
    deleteDelegate.setComponent(comp);
    deleteDelegate.setNotifyOnError(true);
    deleteDelegate.addNotificationListener(new CZFWNotifyListener() {
      public void notify(Object list) {
        deleteComplete( (List)list);
      }
    }
    );

  }

  private void okWasChosen() {
    // Only GBond and VdslGBond groups are validated. On failure the errors are shown and the
    // dialog stays open with the user's selections.
    if (bondGroup.getHandle().getTypeAsString().equals(
        "GBond_Physical") ||
        bondGroup.getHandle().getTypeAsString().equals(
        "VdslGBond_Physical")) {
      boolean valid = validateAdslSelections();
      if (!valid) {
        popupValidationErrors();
        return;
      }
    }
    // The dialog is hidden right after the requests are sent. Their completion is reported later
    // through listPanel.
    processLinkChanges();
    setVisible(false);

  }

  private void cancelWasChosen() {
    setVisible(false);
  }

  /**
   * Returns true for zero selections. It fails on more than two selected ports, on a port outside
   * the group's port id range (for a true MALC that is not an MxK), or on two ports that are not
   * adjacent on one chip core.
   */
  private boolean validateAdslSelections() {
    // to be valid we only allow 2 adsl port selections and they are
    // all on the same chip core
    List selectedPorts = new LinkedList();
    Enumeration e = choices.elements();
    while (e.hasMoreElements()) {
      CZSPortChoice ch = (CZSPortChoice) e.nextElement();
      if (ch.isSelected()) {
        selectedPorts.add(ch.getBondedPhysicalData());
      }
    }

    if (selectedPorts.size() > 2) {
      addValidationErrorMsg(
          "A maximum of two ports are allowed in a gbond group");
      return false;
    }
    if (selectedPorts.size() >= 1) {
      CSBondGroupPhysicalData bg = (CSBondGroupPhysicalData) bondGroup.getData();
      int bgPortId = bg.getIfTypePortId().getCurrentValue();
      // The Hashtable's enumeration order decides which selected port counts as first. The checks
      // below treat both ports alike, so the order does not change the result.
      BondedPhysicalData adsl1 = (BondedPhysicalData) selectedPorts.get(0);

      // only perform this port id check for a MALC card that is not on an mxK
      CZFWBaseObject cardObj = bondGroup.getParentInstance("Card");
      // With no Card parent (a 1U device), the range check is skipped for both ports.
      if (cardObj != null) {
        CZFWBaseObject deviceObj = bondGroup.getParentInstance("Device");
        // When a card parent exists, a Device ancestor is also expected here.
        if (TypeUtils.isTrueMALCButNotMxK(deviceObj.getType())
            && (!validateAgainstGBondPortId(adsl1, bgPortId))) {
          return false;
        }
      }

      if (selectedPorts.size() == 2) {
        BondedPhysicalData adsl2 = (BondedPhysicalData) selectedPorts.get(1);

        // validate against the bond group port number, only for a MALC card
        if (cardObj != null) {
          CZFWBaseObject deviceObj = bondGroup.getParentInstance("Device");
          if (TypeUtils.isTrueMALCButNotMxK(deviceObj.getType())
              && (!validateAgainstGBondPortId(adsl2, bgPortId))) {
            return false;
          }
        }

        if (!validateAgainstOtherAdslPort(adsl1, adsl2)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Example: with a group port id of 30, ADSL port 10 fails with the second message, while port 40
   * passes. With a group port id of 12, port 10 passes. MxBondedAdsl72 cards skip the check
   * entirely.
   */
  private boolean validateAgainstGBondPortId(BondedPhysicalData adsl,
      int bgPortId) {

    int adslPortId = adsl.getIfTypePortId().getCurrentValue();

    // the mxBondedAdsl72 cards are not restricted by the gbond port id range
    CSCardData card = getCardData();
    String cardType = card.getTypeAsString();
    if (cardType.equals("MxBondedAdsl72_Card")
        || cardType.equals("MxBondedAdsl72B_Card")) {
      return true;
    }

    if (bgPortId <= 24) {
      // adsl port 1-24 must be added to bg 1
      if (adslPortId <= 24) {
        return true;
      }
      addValidationErrorMsg(
          new StringBuffer()
              .append(
                  "Only ADSL ports 1-24 are allowed in this bond group.\nADSL port ")
              .append(adslPortId)
              .append(
                  " must be added to a gbond group with a portId between 25 and 48.")
              .toString());
      return false;
    }
    // bg > 24 so adsl port 25-48 must be added
    if (adslPortId >= 25) {
      return true;
    }
    addValidationErrorMsg(
        new StringBuffer()
            .append(
                "Only ADSL ports 25-48 are allowed in this bond group.\nADSL port ")
            .append(adslPortId)
            .append(
                " must be added to a gbond group with a portId between 1 and 24.")
            .toString());

    return false;

  }

  private boolean validateAgainstOtherAdslPort(BondedPhysicalData adsl1,
      BondedPhysicalData adsl2) {
    // only 2 adsl ports need be validated
    int portId1 = adsl1.getIfTypePortId().getCurrentValue();
    int portId2 = adsl2.getIfTypePortId().getCurrentValue();
    // check for adjacency
    if (portId2 <= (portId1 + 1) && portId2 >= (portId1 - 1)) {

      CSCardData card = getCardData();

      String cardType = card.getTypeAsString();
      int chip1 = 0;
      int chip2 = 0;

      // the mxBondedAdsl72 cards have 9 ports per chip core
      if (cardType.equals("MxBondedAdsl72_Card")
          || cardType.equals("MxBondedAdsl72B_Card")) {
        // Core index is (portId - 1) / 9. Ports 9 and 10 give cores 0 and 1 and are rejected,
        // while 10 and 11 both give 1.
        chip1 = (portId1 - 1) / 9;
        chip2 = (portId2 - 1) / 9;
        if (chip1 != chip2) {
          addValidationErrorMsg(
              "The selected ADSL ports are not on the same chip core.\n"
                  + "There are 9 ports per core.  The ranges are :\n"
                  + "1-9,10-18,19-27,28-36,37-45,46-54,55-63,64-72");
          return false;
        }
      } // 1U device is 2 ports per chip core
      else if (cardType.equals("Mx1uFamily_Card")) {
        // With two ports per core, 2 and 3 give cores 0 and 1 and are rejected, while 3 and 4 both
        // give 1.
        chip1 = (portId1 - 1) / 2;
        chip2 = (portId2 - 1) / 2;
        if (chip1 != chip2) {
          addValidationErrorMsg(
              "The selected ADSL ports are not on the same chip core.\n"
                  + "There are 2 ports per core.  The ranges are :\n"
                  + "1-2,3-4,5-6,7-8,9-10,11-12,13-14,15-16,17-18,19-20,21-22,23-24");
          return false;
        }
      }
      else if (TypeUtils.isMxVDSL2Card(cardType)) {
        // check against chip since mxCore is 3 on mxVDSL2 card
        chip1 = (portId1 - 1) / 3;
        chip2 = (portId2 - 1) / 3;
        if (chip1 != chip2) {
          addValidationErrorMsg(
              "The selected ADSL ports are not on the same chip core.\n"
                  + "There are 3 ports per core.  The ranges are :\n"
                  + "1-3,4-6,7-9,10-12,13-15,16-18,19-21,22-24");
          return false;
        }
      }
      else {

        // Any other card has six ports per core. Ports 6 and 7 give 0 and 1 and are rejected,
        // while 5 and 6 both give 0.
        chip1 = (portId1 - 1) / 6;
        chip2 = (portId2 - 1) / 6;
        if (chip1 != chip2) {
          addValidationErrorMsg(
              "The selected ADSL ports are not on the same chip core.\n"
                  + "There are 6 ports per core.  The ranges are :\n"
                  + "1-6,7-12,13-18,19-24,25-30,31-36,37-42,43-48");
          return false;
        }
      }
    }
    else {
      addValidationErrorMsg("The selected ADSL ports must be contiguous.");
      return false;
    }

    return true;
  }

  private void processingComplete() {
    // Either completion callback may arrive first. listPanel is notified only after both flags are
    // set.
    if (completedAdd && completedDelete) {
      listPanel.processingComplete();
    }
  }

  private CSCardData getCardData() {
    // Card data comes from the parent card when there is one. Otherwise the Device ancestor must
    // be a CZFW1UProduct, which supplies its own card data.
    CZFWBaseObject cardObj = bondGroup.getParentInstance("Card");
    if (cardObj != null) {
      return (CSCardData) cardObj.getData();
    }
    // if it doesn't have a card obj as parent there's a 1U device object
    CZFW1UProduct devObj = (CZFW1UProduct) bondGroup
        .getParentInstance("Device");
    return devObj.getCardData();
  }

  /**
   * Static, so that it can be passed to super() in the constructors before any instance field is
   * set.
   */
  private final static String title = CZRResBundle.getString(
      "com.dorvovan.zms.cz.service.config.",
      "properties.bondGroup",
      "selectorTitle");
  /**
   * An instance field, set after super() returns and before the constructor body runs, so it is
   * ready for the list reply.
   */
  private String PHYSICAL_KEY = CZRResBundle.getString(
      "com.dorvovan.zms.cz.service.config.",
      "properties.bondGroup",
      "physicals");

  private CZFWBasePhysical bondGroup;
  private Vector ports;
  /**
   * Starts empty, so validation and link processing find no choices until a list reply has built
   * them.
   */
  private Hashtable choices = new Hashtable();
  private CZFWComponentContainer container;
  private JScrollPane scrollPane;

  private CZSListDelegate listDelegate;
  private CZSModifyDelegate addDelegate;
  private CZSModifyDelegate deleteDelegate;
  private CZSBondGroupLinkListPanel listPanel;
  /**
   * These two flags track the add and delete halves of one Ok round. They are reset by
   * processLinkChanges and read by processingComplete.
   */
  private boolean completedAdd = false;
  private boolean completedDelete = false;
}
