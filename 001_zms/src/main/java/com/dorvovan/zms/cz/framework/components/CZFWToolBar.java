package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.actions.CZFWPopupMenuProvider;
import com.dorvovan.zms.cz.framework.context.CZFWContext;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * CZFWToolBar - container for all the CZFWActions and CZFWMenuBar
 */
public class CZFWToolBar extends JPanel implements CZFWPopupMenuProvider {

	public CZFWToolBar() {

		setLayout(new BorderLayout());

		// Relies on the toolbar field initialiser, which runs before this constructor body.
		add(toolbar, BorderLayout.NORTH);

		actionManager = new CZFWActionManager();

		// validateActionsForUser is overridable and is called from this constructor, so an
		// override runs before subclass fields are initialised.
		actionManager.setValidationActionsForUser(validateActionsForUser());
	}

	// Add a new action to the toolbar's<JButton)
	public void addAction(CZFWAction action) {

		actionList.add(action);

		// Goes to add(JButton) below, which puts the button into the inner JToolBar and not into
		// this panel.
		add(action.getToolbarButton());

		actionManager.actionAdded(action);
	}

	// Add a new action to the list- used in lieu of addAction if only
	// the menu item is to be associated with the action-no toolbar button
	// displayed
	public void addToActionList(CZFWAction action) {

		actionList.add(action);

		actionManager.actionAdded(action);
	}

	// Get the action corresponding to action factory type.
	// If action factory type does not exist in the action list,
	// null is returned.
	public CZFWAction getAction(String actionFactoryType) {

		CZFWAction action = null;

		for (int i = 0; i < actionList.size(); i++) {

			action = (CZFWAction) actionList.get(i);
			// The first action with a matching type wins if several share one.
			if (action.getActionFactoryType().equals(actionFactoryType))
				return action;
		}

		return null;
	}

	// validate the action via the action manager
	public void validate(CZFWContext context) {

		actionManager.validate(context);
	}

	// Revalidate actions within the action manager
	public void revalidateActions() {

		actionManager.revalidateActions();
	}

	// Get the popup from the action manager
	public CZFWPopupMenu getPopup() {

		return actionManager.getPopup();
	}

	// Determine if actions should be valid for user
	protected boolean validateActionsForUser() {

		return true;
	}

	// Add button to the toolbar
	public void add(JButton button) {

		toolbar.add(button);
		button.setMargin(new Insets(0, 0, 0, 0));
		toolbar.validate();
	}

	// Add a separator to toolbar
	public void addSeparator() {

		toolbar.addSeparator();
	}

	// Get the toolbar<JToolBar)
	public JToolBar getToolBar() {

		return toolbar;
	}

	// Remove toolbar buttons of actions not valid for the user
	public void validateToolbar() {

		int size = actionList.size();
		CZFWAction action = null;

		for (int i = 0; i < size; i++) {

			action = (CZFWAction) actionList.get(i);
			// When the subclass turns off user validation, every button stays; otherwise a button
			// whose action fails validateForUser is removed, while the action itself remains in
			// the list and the manager.
			if (validateActionsForUser()) {

				if (!action.validateForUser()) {

					toolbar.remove(action.getToolbarButton());
				}
			}
		}
	}

	// Get the action manager
	public CZFWActionManager getActionManager() {

		return actionManager;
	}

	private ArrayList actionList = new ArrayList();

	private JToolBar toolbar = new JToolBar();

	private CZFWActionManager actionManager;
}
