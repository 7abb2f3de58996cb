/*
 * Builds the Swing actions of an alarm viewer window (acknowledge, clear, assign, notes, drill-in,
 * navigate, child-alarm toggle and filter toggle) and places them into tool bars, popup menus and
 * the menu bar. createActions must run before any format method or validateActions, because those
 * read action fields that stay null until then. validateActions enables or disables actions from
 * the current selection and the user's current group. Drill-in asks the fault service for the trap
 * events of one alarm, and TrapRetriever fills the event model from the reply. Navigate walks the
 * tree model, expanding nodes and resuming from load callbacks until the alarm's parent entity is
 * selected in the tree.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.framework.components.tree.CZTRootNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.components.receivers.CZFSTranslatorUtil;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAssignmentDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSBaseFaultViewFrame;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSNotesDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.fault.model.CZFSTrap;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmSubscriber;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.tree.CZTTreeController;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * The action bag for the alarm viewer window.
 */
public class CZFSAlarmViewerActionBag extends CZFSBaseActionBag {
    /**
     * Selection-dependent actions built by createActions; each stays null until that method has
     * run.
     */
    private AbstractAction ackAction;
    private AbstractAction clearAction;
    private AbstractAction assignAction;
    private AbstractAction notesAction;
    private AbstractAction navigateAction;

    private AbstractAction drillInAction;

    private AbstractAction filterAction;

    /**
     * Alarm currently marked selected by drillIn; kept so the next drill-in can unmark it before
     * marking the new one.
     */
    private CZFSAlarm drilledInAlarm;

    /**
     * True only when the fault model is not global; decides whether the child-alarm toggle button
     * and check box menu item are added at all.
     */
    private boolean viewChildren;
    private AbstractAction viewChildAlarms;
    /**
     * One button model shared by the toolbar toggle and the check box menu item, so both show the
     * same selected state; ViewChildAlarms writes to it.
     */
    private DefaultButtonModel viewChildButtonModel;

    private CZFSBaseFaultViewFrame parent;

    /**
     * Performs the ack, clear, assign and notes operations that the actions hand their selections
     * to.
     */
    protected CZFSFaultAcknowledger alarmAcknowledger;
    /**
     * Model whose filtering ViewChildAlarms switches on and off.
     */
    private CZFSFaultModel mainFaultModel;


    /**
     * Constructor.
     *
     * @param window CZ parent window.
     * @param helpID help ID
     * @param faultModel Fault model whose child alarm filtering is toggled.
     */
    public CZFSAlarmViewerActionBag(CZFSBaseFaultViewFrame window, String helpID,
                                    CZFSFaultModel faultModel) {
        super(window, helpID);

        parent = window;
        // The acknowledger gets the window so its operations can work against the same parent
        // frame.
        alarmAcknowledger = new CZFSFaultAcknowledger(window);

        // set up global subscription
        new CZFSAlarmSubscriber();


        // Read from the model at construction time, so the layout methods later see a fixed value;
        // a null faultModel throws here.
        viewChildren = !faultModel.isGlobal();
        mainFaultModel = faultModel;
    }


    public void createActions() {
        // Base actions are created first; the format methods below also use getters from the base
        // class such as help, exit and trap details.
        super.createActions();

        // Selection-dependent actions start disabled and are only turned on by validateActions
        // once something is selected.
        ackAction = new AcknowledgeAction(this);
        ackAction.setEnabled(false);
        clearAction = new ClearAction(this);
        clearAction.setEnabled(false);
        assignAction = new AssignAction(this);
        assignAction.setEnabled(false);
        notesAction = new NotesAction(this);
        notesAction.setEnabled(false);
        drillInAction = new DrillInAction(this);
        drillInAction.setEnabled(false);
        navigateAction = new NavigateAction(this);
        navigateAction.setEnabled(false);

        // The toggle and filter actions start enabled, and the shared model starts selected to
        // match ViewChildAlarms.selected and FilterAction.selected, which both begin true.
        viewChildAlarms = new ViewChildAlarms(this);
        viewChildAlarms.setEnabled(true);
        viewChildButtonModel = new DefaultButtonModel();
        viewChildButtonModel.setSelected(true);

        filterAction = new FilterAction(this);
        filterAction.setEnabled(true);
    }


    public void formatToolBarLayout(JToolBar toolBar) {
        // This first JButton is discarded; each toolBar.add call returns the button it built for
        // the action, and that is what gets configured.
        JButton button = new JButton();

        // Write actions appear on the toolbar only for users with alarm write permission; others
        // see just the view, filter and help buttons.
        if (CZUser.instance.hasAlarmWritePermission()) {
            button = toolBar.add(getAssignAction());
            // Text and icon are set directly on the toolbar button, replacing the action's own
            // small icon and showing its name as a label.
            button.setText(getAssignAction().getValue(Action.NAME).toString());
            button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "assignment_24.gif"));
            initButton(button);

            button = toolBar.add(getNotesAction());
            button.setText(getNotesAction().getValue(Action.NAME).toString());
            button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "assignment_24.gif"));
            initButton(button);

            button = toolBar.add(getAckAction());
            button.setText(getAckAction().getValue(Action.NAME).toString());
            button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "acknowledge_24.gif"));
            initButton(button);

            button = toolBar.add(getClearAction());
            button.setText(getClearAction().getValue(Action.NAME).toString());
            button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "clear_24.gif"));
            initButton(button);

            toolBar.addSeparator();
        }

        button = toolBar.add(getDrillInAction());
        button.setText(getDrillInAction().getValue(Action.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "view_alarm_24.gif"));
        initButton(button);

        button = toolBar.add(getTrapDetailsAction());
        button.setText(getTrapDetailsAction().getValue(Action.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "detail_24.gif"));
        initButton(button);

        // The toggle takes only its label from the action; its selected state comes from the
        // shared button model set up in createActions.
        if (viewChildren) {
            JToggleButton toggleButton =
                new JToggleButton(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "viewChildren_24.gif"));
            toggleButton.setModel(viewChildButtonModel);
            toolBar.add(toggleButton);
            toggleButton.setText(getViewChildAlarms().getValue(Action.NAME).toString());
            initButton(toggleButton);
        }

        toolBar.addSeparator();

        button = toolBar.add(getFilterAction());
        button.setText(getFilterAction().getValue(Action.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "filter.gif"));
        initButton(button);

        toolBar.addSeparator();

        button = toolBar.add(getHelpAction());
        button.setText(getHelpAction().getValue(Action.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "help.gif"));
        initButton(button);
    }


    /**
     * Trap toolbar carries only trap details and help, shown with icons and no explicit label
     * text.
     */
    public void formatTrapToolBarLayout(JToolBar toolBar) {
        JButton button = new JButton();

        button = toolBar.add(getTrapDetailsAction());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "detail_24.gif"));
        initButton(button);

        toolBar.addSeparator();

        button = toolBar.add(getHelpAction());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "help.gif"));
        initButton(button);
    }


    /**
     * Write actions and navigate, each group followed by a separator, are added only with write
     * permission; drill-in is always present.
     */
    public void formatPopupMenuLayout(JPopupMenu popup) {

        if (CZUser.instance.hasAlarmWritePermission()) {
            popup.add(getAssignAction());
            popup.add(getNotesAction());
            popup.add(getAckAction());
            popup.add(getClearAction());
            popup.addSeparator();
            popup.add(getNavigateAction());
            popup.addSeparator();
        }

        popup.add(getDrillInAction());
    }


    /**
     * Adds the five modify actions with no permission check; whether each can be used is left to
     * the enabled state set by validateActions.
     */
    public void formatModifyPopup(JPopupMenu popup) {
        popup.add(getAssignAction());
        popup.add(getNotesAction());
        popup.add(getAckAction());
        popup.add(getClearAction());
        popup.add(getNavigateAction());
    }


    /**
     * Trap rows offer only the trap details action.
     */
    public void formatTrapPopup(JPopupMenu popup) {
        popup.add(getTrapDetailsAction());
    }


    /**
     * File, view and help menus are always built; the edit menu only with write permission.
     */
    public void formatMenuBar(JMenuBar menuBar) {
        JMenu fileMenu = new JMenu(getString("file"));
        fileMenu.add(getExitAction());

        // editMenu stays null without write permission, and the second permission check below
        // keeps that null out of the menu bar.
        JMenu editMenu = null;
        if (CZUser.instance.hasAlarmWritePermission()) {
            editMenu = new JMenu(getString("edit"));
            editMenu.add(getAssignAction());
            editMenu.add(getNotesAction());
            editMenu.add(getAckAction());
            editMenu.add(getClearAction());
        }

        JMenu viewMenu = new JMenu(getString("view"));
        viewMenu.add(getDrillInAction());
        viewMenu.add(getNavigateAction());
        viewMenu.add(getTrapDetailsAction());
        // Check box added only when child viewing applies, sharing the toolbar toggle's button
        // model.
        if (viewChildren) {
            JCheckBoxMenuItem boxMenu = new JCheckBoxMenuItem(getViewChildAlarms());
            boxMenu.setModel(viewChildButtonModel);
            viewMenu.add(boxMenu);
        }

        JMenu helpMenu = new JMenu(getString("help"));
        helpMenu.add(getHelpAction());

        menuBar.add(fileMenu);
        if (CZUser.instance.hasAlarmWritePermission()) {
            menuBar.add(editMenu);
        }
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
    }


    /**
     * Modify permission holds only when every selected fault's group id equals the user's current
     * group; an empty selection leaves it false, so all group-gated actions are disabled.
     */
    public void validateActions() {
        Vector selection = getSelectionVector();

        boolean userHasModifyPermissions = false;

        // Multi-selection: stops at the first mismatch, e.g. groups 3, 3, 5 with current group 3
        // gives false at the third fault. Elements are cast to CZFSFault, so any other element
        // type throws.
        if (selection.size() > 1) {
            for (int i = 0; i < selection.size(); i++) {
                CZFSFault fault = (CZFSFault) selection.elementAt(i);
                int currentGroup = CZUser.instance.getCurrentGroup();
                int trapGroup = fault.getGroupId();
                userHasModifyPermissions = currentGroup == trapGroup;
                if (!userHasModifyPermissions) {
                    break;
                }
            }
        } else if (selection.size() == 1) {

            // Single selection needs only that one fault's group to match.
            CZFSFault fault = (CZFSFault) selection.elementAt(0);
            int currentGroup = CZUser.instance.getCurrentGroup();
            int trapGroup = fault.getGroupId();
            userHasModifyPermissions = currentGroup == trapGroup;
        }

        // Ack, clear, assign and drill-in need both the group match and their own selection check;
        // navigate and trap details ignore the group.
        getAckAction().setEnabled(userHasModifyPermissions && isAckValid(selection));
        getClearAction().setEnabled(userHasModifyPermissions && isClearValid(selection));
        getAssignAction().setEnabled(userHasModifyPermissions && isAssignValid(selection));
        getDrillInAction().setEnabled(userHasModifyPermissions && isDrillInValid(selection));
        getNavigateAction().setEnabled(isNavigateValid(selection));

        getTrapDetailsAction().setEnabled(isViewTrapDetailsValid(selection));

        // Notes work on one alarm only, so it is enabled only for exactly one selected row whose
        // group matches.
        if (selection.size() == 1) {
            getNotesAction().setEnabled(userHasModifyPermissions);
        } else {
            getNotesAction().setEnabled(false);
        }
    }


    /**
     * Passes the whole current selection to the acknowledger in one call.
     */
    static class AcknowledgeAction extends AbstractAction {
        private final CZFSAlarmViewerActionBag bag;


        public AcknowledgeAction(CZFSAlarmViewerActionBag bag) {
            super(getString("ack"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "acknowledge_16.gif"));
            this.bag = bag;
        }


        public void actionPerformed(ActionEvent e) {
            bag.alarmAcknowledger.ack(bag.getSelectionVector());
        }
    }


    /**
     * Clears every selected fault through the acknowledger in one call.
     */
    static class ClearAction extends AbstractAction {
        private final CZFSAlarmViewerActionBag bag;


        public ClearAction(CZFSAlarmViewerActionBag bag) {
            super(getString("clear"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "clear_16.gif"));
            this.bag = bag;
        }


        public void actionPerformed(ActionEvent e) {
            bag.alarmAcknowledger.clear(bag.getSelectionVector());
        }
    }


    /**
     * Search state (type string, target handle, found flag, tree controller and tree) lives in
     * fields because the search continues from load callbacks after actionPerformed has returned.
     */
    static class NavigateAction extends AbstractAction {
        private String typeStr;
        private boolean found;
        private EntityHandle objHandle;
        private final CZFSAlarmViewerActionBag bag;

        private CZTTreeController treeCtlr;
        private CZTTree tree;


        public NavigateAction(CZFSAlarmViewerActionBag bag) {
            super(getString("navigate"), null);
            this.bag = bag;
            found = false;
        }


        // get the selected alarm handle's parent info
        public void actionPerformed(ActionEvent e) {
            // Uses the first selected alarm; with an empty selection get(0) throws, so this relies
            // on navigate being enabled only when validateActions allows it.
            CZFSAlarm alarm = (CZFSAlarm) bag.getSelectionVector().get(0);
            // The target is the entity above the alarm, not the alarm itself.
            navigateTo(alarm.getHandle().getParentHandle());
        }


        // expand tree if necessary
        protected void navigateTo(EntityHandle selectedHandle) {
            // Reset so a match from an earlier navigation does not stop this search or its
            // callbacks.
            found = false;

            // Locates the tree through the current viewport's view; the casts assume that view is
            // a CZAView whose tree controller view is a CZTTree.
            CZAView view = (CZAView) ControlDorvovan.getAppController().getAppFrame().getCurrentViewport()
                    .getViewportController().getView();
            treeCtlr = (CZTTreeController) view.getTreeController();
            tree = (CZTTree) treeCtlr.getView();

            CZTRootNode root = tree.getRootNode();

            typeStr = selectedHandle.getTypeString();
            // Pseudo-device handles are swapped for their "Physical" handle so the search matches
            // the physical entity that appears in the tree.
            if (TypeUtils.isPseudoDeviceEntity(selectedHandle)) {
                objHandle = selectedHandle.getHandle("Physical");
            } else {
                objHandle = selectedHandle;
            }

            // start the search at the first child of the root object
            findChild((CZFWBaseObject) root.getBaseObject().getChildren().elementAt(0));
        }


        /**
         * Either matches obj itself, scans its children when they are loading or loaded, or
         * expands obj and lets TreeDataLoadedListener call back here once its data arrives.
         */
        private void findChild(CZFWBaseObject obj) {

            // Exact handle match ends this branch and selects the node.
            if (objHandle.equals(obj.getHandle())) {
                found = true;
                selectNodeInTree(obj);
                return;
            }

            // A node neither loading nor loaded has no children to scan yet; the else branch at
            // the end expands it instead.
            if (obj.isCurrentlyLoading() || obj.isFinishedLoading()) {
                Vector children = obj.getChildren();

                if (children == null) {
                    return;
                }

                Iterator it = children.iterator();
                while (it.hasNext()) {
                    CZFWBaseObject child = (CZFWBaseObject) it.next();

                    // Instance children are considered only when their super type occurs as a
                    // substring of the target's type string.
                    if (child.isInstance() && typeStr.indexOf(child.getSuperType()) >= 0) {
                        // The target's ancestor handle of this super type equals the child's
                        // handle, so the target is this child or lies under it.
                        if (objHandle.getHandle(child.getSuperType()).equals(child.getHandle())) {
                            // found instance of this type inside parent's
                            // folder, try to match on card status

                            if (child.getSuperType().equals("Card")) {
                                // A card whose operational status starts with "Profile Only" is
                                // selected directly instead of being searched further.
                                if (((CZFWCard) child).getOperationalStatusString().startsWith("Profile Only")) {
                                    // incomplete card
                                    found = true;
                                    selectNodeInTree(child);
                                    return;
                                }
                            }

                            // Descends into the matching child and stops scanning its siblings.
                            findChild(child);
                            return;

                        } else {
                            // not a good match, look deeper
                            if (CZFWModelUtils.isPseudoContainer(child.getType())) {
                                // ONU physical containers are matched by a fixed handle id offset
                                if (child.getType().equals("GponOnu_Physical")) {
                                    // Example: a target handle id of 1700 matches only a child
                                    // whose handle id is 1200.
                                    if (child.getHandle().getHandleId() == objHandle.getHandleId() - 500) {
                                        expandObject(child);
                                    }
                                    // ONU physical containers skip the generic parent checks below
                                    // whether or not they matched.
                                    continue;
                                }

                                // Expands the pseudo container when the target's ancestor of that
                                // super type has as its parent either the container itself or the
                                // container's own parent.
                                if (objHandle.getHandle(child.getSuperType()).getParentHandle().equals(child.getHandle())
                                        || objHandle.getHandle(child.getSuperType()).getParentHandle()
                                                .equals(((EntityHandle) child.getHandle()).getParentHandle())) {
                                    // container holds the parent of the target
                                    expandObject(child);
                                }
                            }
                        }
                    } else if (!child.isInstance()) {

                        // Non-instance children are treated as containers, and the cast fails for
                        // any that are not; their notification service is turned off before
                        // searching or expanding them.
                        CZFWContainer container = (CZFWContainer) child;
                        container.setNotificationServiceEnabled(false);

                        // Takes the text after the first underscore, e.g. "X_Y" gives "Y"; with no
                        // underscore indexOf gives -1, so the whole type is used.
                        String type = container.getType().substring(container.getType().indexOf('_') + 1);
                        // If obj has an ancestor instance of that type, the container is searched
                        // only when it validates that ancestor's data; otherwise it is expanded
                        // only when the target's type string contains the type.
                        if (obj.getParentInstance(type) != null) {
                            BaseData cData = obj.getParentInstance(type).getData();
                            if (container.validate(cData)) {

                                // Device containers are searched at once if loading or loaded;
                                // otherwise a listener waits for their data without asking them to
                                // expand.
                                if (container instanceof CZFWBaseDeviceContainer) {
                                    if (container.isCurrentlyLoading() || container.isFinishedLoading()) {
                                        findChild(container);
                                    } else {
                                        container.addDataLoadedListener(new TreeDataLoadedListener());
                                    }
                                } else {
                                    expandObject(container);
                                }
                            }
                        } else if (typeStr.indexOf(type) >= 0) {
                            expandObject(container);
                        }

                    }
                }

            } else {
                // obj has not started loading: expand it and resume the search when its data
                // arrives.
                expandObject(obj);
            }
        }


        /**
         * Listener is registered before expand is requested, so a load that completes inside
         * expand still reaches it.
         */
        private void expandObject(CZFWBaseObject obj) {
            obj.addDataLoadedListener(new TreeDataLoadedListener());
            obj.expand();
        }


        /**
         * One-shot listener: it removes itself, and skips the search when another branch has
         * already set found, since several expansions can be pending at once.
         */
        private class TreeDataLoadedListener implements CZFWDataLoadedListener {
            public void dataLoaded(CZFWBaseObject obj) {
                obj.removeDataLoadedListener(this);
                if (!found) {
                    findChild(obj);
                }
            }
        }


        // pass the selection to the tree controller
        private void selectNodeInTree(CZFWBaseObject obj) {
            // Selection is delivered as a CHANGE context event carrying just this object, and the
            // tree controller selects the node from that event.
            CZFWContext context = new CZFWContext();
            context.addSelection(obj);

            treeCtlr.contextChanged(new CZFWContextEvent(CZFWContextEvent.CHANGE, null, context));
        }
    };


    static class AssignAction extends AbstractAction {
        CZFSAssignmentDialog assignDialog;
        private final CZFSAlarmViewerActionBag bag;


        public AssignAction(CZFSAlarmViewerActionBag bag) {
            super(getString("assignTo"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "assignment_16.gif"));
            this.bag = bag;
        }


        /**
         * Opens the dialog with a listener; the chosen operator comes back through notify.
         */
        public void actionPerformed(ActionEvent e) {
            assignDialog = new CZFSAssignmentDialog(bag.parent, new AssignListener());
        }


        public class AssignListener implements CZFWNotifyListener, CZSServiceResponseListener {
            public void notify(Object o) {
                CZFWOperator oper = (CZFWOperator) o;
                // Reads the selection and the dialog note when notify fires, so the assignment
                // uses the rows selected at that moment.
                bag.alarmAcknowledger.assign(bag.getSelectionVector(), oper.getName(), assignDialog.getNote());
            }


            public void update(CZSServiceResponse response) {}
        }
    }


    static class NotesAction extends AbstractAction {
        CZFSNotesDialog notesDialog;
        private final CZFSAlarmViewerActionBag bag;


        public NotesAction(CZFSAlarmViewerActionBag bag) {
            super(getString("notes"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "assignment_16.gif"));
            this.bag = bag;
        }


        public void actionPerformed(ActionEvent e) {
            // Takes the first selected alarm; validateActions enables notes only when exactly one
            // row is selected.
            CZFSAlarm alarm = (CZFSAlarm) bag.getSelectionVector().get(0);
            notesDialog = new CZFSNotesDialog(bag.parent, new NotesListener(), alarm);

            notesDialog.setVisible(true);
        }


        public class NotesListener implements CZFWNotifyListener, CZSServiceResponseListener {
            public void notify(Object alarm) {
                // The dialog passes the alarm back, and the note text is read from the dialog at
                // that time.
                bag.alarmAcknowledger.setNotes((CZFSAlarm) alarm, notesDialog.getNote());
            }


            public void update(CZSServiceResponse response) {}
        }
    }


    /**
     * Uses the lowest selected row as the alarm to drill into.
     */
    public void drillIn() {
        int start = activeListSelectionModel.getMinSelectionIndex();
        CZFSAlarm alarm = (CZFSAlarm) activeTableModel.getRowFault(start);

        // mark the drilled-in alarm, then load its trap events into the event window
        if (drilledInAlarm != null) {
            // Only one alarm is marked at a time, so the previous one is unmarked first.
            drilledInAlarm.setSelected(false);
        }

        alarm.setSelected(true);
        // A full data-changed event can reset the table's selection, so the row is reselected
        // right after it.
        activeTableModel.fireTableDataChanged();
        activeListSelectionModel.setSelectionInterval(start, start);

        drilledInAlarm = alarm;
        // Both models are emptied; the primary model then holds only the drilled-in alarm, and the
        // event model waits for TrapRetriever.
        eventModel.removeAll();
        primaryModel.removeAll();
        primaryModel.addFault(alarm);

        // Asks for TrapEvent records whose instanceKey equals this alarm's event key, sent as a
        // LIST request against root fault data.
        BaseFilter filter = new BaseFilter("TrapEvent");

        filter.setQueryElement("instanceKey", alarm.getData().getEventKey().getCurrentValueAsString());

        BaseData bdata = new FSRootData();

        CZSServiceRequest request =
            new CZSListServiceRequest(bdata, filter, CZSFaultService.instance().getServiceRequestName());
        byte requestType = ZMSRequestTypes.LIST;
        // Created with this.new because TrapRetriever is an inner class that needs the bag's event
        // model.
        CZSFaultService.instance().makeRequest(request, this.new TrapRetriever(), requestType);

    }


    static class DrillInAction extends AbstractAction {
        private final CZFSAlarmViewerActionBag bag;


        public DrillInAction(CZFSAlarmViewerActionBag bag) {
            super(getString("drill"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "view_alarm_16.gif"));
            this.bag = bag;
        }


        public void actionPerformed(ActionEvent e) {
            bag.drillIn();
        }
    }


    /**
     * On a SUCCESS status, walks the response from last element to first and adds only trap event
     * data, converted to traps, to the event model; any other status adds nothing.
     */
    class TrapRetriever implements CZSServiceResponseListener {
        public void update(CZSServiceResponse response) {
            BaseResponse baseResp = response.getResponse();
            OperationStatus status = baseResp.getOverallStatus();
            if (status.getStatus() == OperationStatus.SUCCESS) {
                for (int i = baseResp.size() - 1; i >= 0; i--) {
                    CommonResponseElement element = (CommonResponseElement) baseResp.getResponseElement(i);
                    if (element.getData() instanceof FSTrapEventData) {
                        CZFSTrap trap = CZFSTranslatorUtil.createTrap((FSTrapEventData) element.getData());
                        eventModel.addFault(trap);
                    }
                }
            }
        }
    }


    /**
     * Flips its own flag, mirrors it into the shared button model, and filters the main model by
     * the opposite value: with selected true, filtering is off and child alarms show.
     */
    static class ViewChildAlarms extends AbstractAction {
        public boolean selected;
        private final CZFSAlarmViewerActionBag bag;


        public ViewChildAlarms(CZFSAlarmViewerActionBag bag) {
            super("View Child Alarms", CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                "viewport-caption-bar-logo.gif"));
            this.bag = bag;
            selected = true;
        }


        public void actionPerformed(ActionEvent e) {
            selected = !selected;
            bag.viewChildButtonModel.setSelected(selected);
            bag.mainFaultModel.setFiltered(!selected);
        }
    };


    /**
     * selected starts true, so the first use flips it to false and calls showFilter(true); the
     * next use hides the filter again.
     */
    static class FilterAction extends AbstractAction {
        public boolean selected;
        private final CZFSAlarmViewerActionBag bag;


        public FilterAction(CZFSAlarmViewerActionBag bag) {
            super(getString("AlarmFilter"));
            this.bag = bag;
            selected = true;
        }


        public void actionPerformed(ActionEvent e) {
            selected = !selected;
            bag.parent.showFilter(!selected);
        }
    }


    /**
     * Getters return the fields as is, so they return null before createActions has run.
     */
    protected AbstractAction getAckAction() {
        return ackAction;
    }


    protected AbstractAction getClearAction() {
        return clearAction;
    }


    protected AbstractAction getNavigateAction() {
        return navigateAction;
    }


    protected AbstractAction getAssignAction() {
        return assignAction;
    }


    protected AbstractAction getNotesAction() {
        return notesAction;
    }


    protected AbstractAction getDrillInAction() {
        return drillInAction;
    }


    protected AbstractAction getFilterAction() {
        return filterAction;
    }


    protected AbstractAction getViewChildAlarms() {
        return viewChildAlarms;
    }

}
