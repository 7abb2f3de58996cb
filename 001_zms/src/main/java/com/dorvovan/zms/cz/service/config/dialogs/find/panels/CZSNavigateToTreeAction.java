package com.dorvovan.zms.cz.service.config.dialogs.find.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.tree.CZTRootNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.tree.CZTTreeController;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

public class CZSNavigateToTreeAction extends CZFWAction {
	/**
	 * Constructor
	 * 
	 * @param text
	 *            - String
	 * @param owner
	 *            - service that created this action.
	 */
	public CZSNavigateToTreeAction(String text, CZSService owner) {
		super(text, owner);

		/*
		 * Signifies that a user validation is needed before the action runs
		 */
		needsUserValidation(true);

		/*
		 * To be used as a popup - this lets the framework know the action needs to be
		 * handled differently when constructing the context-sensitive popup
		 */
		setIncludeInPopup(true);

		setEnabled(true); // enable this action
	}

	/**
	 * enable/disable depending on the super type of the selected object.
	 */
	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		boolean valid = obj.getSuperType().equals("Device")
				|| obj.getSuperType().equals("Card") || obj.getSuperType().equals("Physical");

		// if we don't reset grayoutpopup, when true it causes the entire popup menu to
		// not be displayed
		setGrayOutPopup(false);

		setEnabled(valid);
	}

	/**
	 * The actual action code goes here
	 * 
	 * @param e
	 *            - ActionEvent
	 */
	protected void handleAction(ActionEvent e) {
		navigateTo(getContext().getSelection(0));
	}

	protected void navigateTo(CZFWBaseObject obj) {
		// Reset per navigation so a listener left over from an earlier search resumes the walk,
		// while one firing after the match stops.
		found = false;

		CZAView view = (CZAView) ControlDorvovan.getAppController().getAppFrame().getCurrentViewport()
				.getViewportController().getView();

		treeCtlr = (CZTTreeController) view.getTreeController();
		tree = (CZTTree) treeCtlr.getView();

		CZTRootNode root = tree.getRootNode();

		typeStr = obj.getHandle().getTypeString();
		objHandle = (EntityHandle) obj.getHandle();

		// The search starts at the first child of the tree root's object, so the root must already
		// have at least one child loaded.
		findChild((CZFWBaseObject) root.getBaseObject().getChildren().elementAt(0));
	}

	private void findChild(CZFWBaseObject obj) {

		// A match ends this branch; callers return right after, so only one node is ever selected.
		if (objHandle.equals(obj.getHandle())) {
			found = true;
			selectNodeInTree(obj);
			return;
		}

		// Data not loaded and not loading: request it and stop here; the listener calls findChild
		// again on this object once loaded.
		if (!obj.isCurrentlyLoading() && !obj.isFinishedLoading()) {
			// container is not loading - force load of data
			expandObject(obj);
			return;
		}

		Vector children = obj.getChildren();
		if (children == null) {
			return;
		}

		for (Iterator iter2 = children.iterator(); iter2.hasNext();) {
			CZFWBaseObject elem = (CZFWBaseObject) iter2.next();
			if (elem.isInstance()) {
				// Only instances whose super type appears in the target's type string can lie on
				// its path.
				if (typeStr.indexOf(elem.getSuperType()) >= 0) {
					if (objHandle.getHandle(elem.getSuperType()).equals(elem.getHandle())) {
						// A card whose operational status begins with "Profile Only" is selected
						// as the match itself instead of being searched further.
						if (elem.getSuperType().equals("Card")
								&& ((CZFWCard) elem).getOperationalStatusString().startsWith("Profile Only")) {
							found = true;
							selectNodeInTree(elem);
							return;
						}
						findChild(elem);
						return;
					}
					if (CZFWModelUtils.isPseudoContainer(elem.getType())) {
						if (elem.getType().equals("GponOnu_Physical")) {
							// The ONU physical container is matched by comparing its handle id
							// with the target handle id modulo 100, e.g. target id 1203 expands
							// the container with id 3.
							if (elem.getHandle().getHandleId() == objHandle.getHandleId() % 100) {
								expandObject(elem);
							}
						} else if (objHandle.getHandle(elem.getSuperType()).getParentHandle().equals(elem.getHandle())
								|| objHandle.getHandle(elem.getSuperType()).getParentHandle()
										.equals(((EntityHandle) elem.getHandle()).getParentHandle())) {
							expandObject(elem);
						}
					}
				}
			} else {
				CZFWContainer container = (CZFWContainer) elem;
				// Notifications are switched off on every container passed over, whether or not it
				// is expanded.
				container.setNotificationServiceEnabled(false);
				// The container type minus everything up to the first underscore names the parent
				// instance type to look up, e.g. "X_Card" gives "Card".
				String type = container.getType().substring(container.getType().indexOf('_') + 1);

				if (getContext().getSelection(0).getParentInstance(type) != null) {
					BaseData cData = getContext().getSelection(0).getParentInstance(type).getData();
					if (container.validate(cData)) {

						if (container instanceof CZFWBaseDeviceContainer) {
							// An unloaded device container only gets a listener here without
							// expand(), so the search resumes only if something else loads it.
							if (!container.isCurrentlyLoading() && !container.isFinishedLoading()) {
								/*
								 * add the data loaded listener to the object
								 */
								container.addDataLoadedListener(new TreeDataLoadedListener());
							} else {
								findChild(container);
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

	}

	private void expandObject(CZFWBaseObject obj) {
		/*
		 * add the data loaded listener to the object
		 */
		obj.addDataLoadedListener(new TreeDataLoadedListener());

		obj.expand();
	}

	/**
	 * Inner class - resumes the search once an object's data has loaded
	 */
	private class TreeDataLoadedListener implements CZFWDataLoadedListener {
		public void dataLoaded(CZFWBaseObject obj) {
			// Removed first so each listener runs at most once per load.
			obj.removeDataLoadedListener(this);
			if (!found) {
				findChild(obj); // this object is loaded. search through the objects.
			}
		}
	}

	private void selectNodeInTree(CZFWBaseObject obj) {
		CZFWContext context = new CZFWContext();
		context.addSelection(obj);
		// Selection reaches the tree through a context-changed event carrying a fresh context
		// holding just this object.
		treeCtlr.contextChanged(new CZFWContextEvent(CZFWContextEvent.CHANGE, null, context));
	}

	// member data
	private String typeStr;
	private boolean found = false;
	private EntityHandle objHandle;
	private CZTTreeController treeCtlr;
	private CZTTree tree;
}
