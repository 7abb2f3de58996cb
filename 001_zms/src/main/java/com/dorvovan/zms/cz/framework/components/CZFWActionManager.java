package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Action Manager - collects actions from different managers 
 * and determines what to do with them when.<p>
 * 
 * The purpose of this class is to allow other classes to contain a 
 * group of actions that they add to. Afterwards, they can 
 * summarily be validated, enabled, disabled, and popped up together.<p>
 * 
 * The actions manager also returns a popup menu with all actions 
 * inside which are appropriately enabled or disabled based on 
 * validation criteria passed through this manager to the underlying
 * actions.<p>
 * 
 * The manager disregards any actions which are invalid 
 * for the users permission.  
 */
public class CZFWActionManager {

	public CZFWActionManager() {
	}
	
	/**
	 * Validate all actions added to this manager.
	 * <p>
	 * @param context the context to validate against
	 */
	public void validate(CZFWContext context) {
		// Only actions that passed the user check and need context validation are in this list, so
		// popup-only actions are never validated here.
		for (int i = 0; i < validationList.size(); i++) {
			CZFWAction action = (CZFWAction)validationList.get(i);
			action.validate(context);
		}
	}

	/**
	 * Add an action handler for any actions that may require one.
	 * <p>
	 * @param handler the action handler to add
	 */
	public void addActionHandler(CZFWActionHandler handler) {
		// Walks every added action, including ones rejected by the user check, so they all receive
		// a handler.
		for (int i = 0; i < actionList.size(); i++) {
			CZFWAction action = (CZFWAction)actionList.get(i);
			// A context-bound action takes its handler from the context, so setting it on the
			// action would have no effect.
			if (action.getContext() != null) {
			    // actions that need a context will only 
			    // use  the action handler specified by their context.
			    action.getContext().setActionHandler(handler);
			} else {
			    // otherwise the handler is set on the action itself
				action.setActionHandler(handler);
			}

		}		
	}

	/**
	 * Revalidate all current actions against the context
	 * they were last validated with.
	 * <p>
	 * Only revalidates actions that need context validation
	 */
	public void revalidateActions() {
		// Each action is revalidated with its own last context rather than a shared one. An action
		// never validated before may pass a null context here.
		for (int i = 0; i < validationList.size(); i++) {
			CZFWAction action = (CZFWAction)validationList.get(i);
			action.validate(
					action.getContextJustValidatedWith());
		}		
	}

	/**
	 * Add a separator to this action manager - 
	 * separators only appear in the popup.
	 * <p>
	 * Typically used to distinguish types of actions
	 * (such as different management schemes).
	 */
	public void addSeparator() {
		// Separators only go into the popup list, so they never reach validation, handler setup or
		// findAction.
		popupList.add(new JPopupMenu.Separator());
	}
	
	/**
	 * Adds an action to the collection of actions and 
	 * validation and popup lists where appropriate.
	 * <p>
	 * @param action the action to add to be handled by this manager 
	 */
	public void actionAdded(CZFWAction action) {
		// Every action is recorded first, even if it fails the user check below, so findAction and
		// addActionHandler still see it.
		actionList.add(action);
		boolean valid = true;
		// The user check runs when the action is added. Changing the flag later does not re-filter
		// actions already added.
		if (validateActionsForUser) {
			// check for user access restrictions
			valid = action.validateForUser();
		}
		if (valid) {
			if (action.needsContextValidation()){
				validationList.add(action);
			}
			if (action.includeInPopup()) {
				popupList.add(action);
			}
		}
	}

	/**
	 * Toggle whether user access levels get validated for an action
	 * (such as administrator privileges) 
	 * as actions are added to the manager.
	 * <p>
	 * @param value whether to validate user level access
	 */
	public void setValidationActionsForUser(boolean value) {
		// Only affects actions added after this call, so set it before adding them.
		validateActionsForUser = value;
	}
	
	/**
	 * Search all actions recently added to this action manager
	 * for the action with the specified type.
	 * <p>
	 * Caution on use, typically action type is less obvious than 
	 * action factory type.  Search is therefore limited to actions
	 * with the specified action factory type.
	 * <p>
	 * @param actionType the type corresponding to the desired action
	 * @return the action recently added to this action manager
	 * with an action factory type corresponding to the specified type,
	 * or null if there is none
	 * 
	 */
	public CZFWAction findAction(String actionType) {
		CZFWAction found = null;
		// Returns the first match in insertion order, so later actions with the same factory type
		// are never returned. The factory type must be non-null.
		for (int i = 0; i < actionList.size(); i++) {
		    CZFWAction action = (CZFWAction)actionList.get(i);
			if (action.getActionFactoryType().equals(actionType)) {
				found = action;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Retrieve the popup menu corresponding to actions collected 
	 * with this Action Manager.
	 * <p>
	 * @return the popup menu with actions collected by this manager
	 */
	public CZFWPopupMenu getPopup() {
		
		// Each submenu is created lazily and added to the popup once, at the position of the first
		// action that belongs to it.
		JMenu pseudoDeviceMenu = null;
		JMenu omciOntMenu = null;
		JMenu etherOamMenu = null;
		JMenu omciMenu = null;
		CZFWPopupMenu popup = new CZFWPopupMenu();
		
		for (int i = 0; i < popupList.size(); i++) {
			if (popupList.get(i) instanceof CZFWAction) {
				CZFWAction action = (CZFWAction)popupList.get(i);

				// Disabled actions are shown, grayed out, only when they ask for it. Otherwise
				// they are left out.
				if (action.isEnabled() || 
					(!action.isEnabled() && action.grayOutPopup() )
				) {
					
					if (action.getFixedContext() == null) {
						
						// Order matters: the "ConfigureDynamicOmci" and "OmciBulk" checks must
						// come before the plain "Omci" prefix. Otherwise those actions would land
						// in the ONT submenu.
						if (action.getActionFactoryType().startsWith("PseudoDev") || action.getActionFactoryType().startsWith("PDev")) {
							if (pseudoDeviceMenu == null) {
								pseudoDeviceMenu = CZSConfigService.instance().getActionFactory().getMenu("PseudoDeviceConfig");
								popup.add(pseudoDeviceMenu);
							}
							pseudoDeviceMenu.add(action);
						} else if(action.getActionFactoryType().startsWith("EtherOam")){
							if (etherOamMenu == null) {
								etherOamMenu = CZSConfigService.instance().getActionFactory().getMenu("EtherOamConfig");
								popup.add(etherOamMenu);
							}
							etherOamMenu.add(action);
						}else if (action.getActionFactoryType().startsWith("ConfigureDynamicOmci") ||
		                          action.getActionFactoryType().startsWith("ConfigureDynamicOmciServices") ||
		                          action.getActionFactoryType().startsWith("OmciOntUpgradeStatus") ||
		                          action.getActionFactoryType().startsWith("OmciBulk")  
		                   ) {
							if (omciMenu == null) {
								omciMenu = CZSConfigService.instance().getActionFactory().getMenu("ManageOmci");
								popup.add(omciMenu);
							}
							omciMenu.add(action);
						} else if(action.getActionFactoryType().startsWith("Omci")){
							if (omciOntMenu == null) {
								omciOntMenu = CZSConfigService.instance().getActionFactory().getMenu("OmciOntConfig");
								popup.add(omciOntMenu);
							}
							omciOntMenu.add(action);
						} else {	
							popup.add(action);
						}
					} else if (action.getFixedContext().getFirst() == action.getContextJustValidatedWith().getFirst()) {
						//Add menu-item to the popup
						if(action.getActionFactoryType().startsWith("PseudoDev")){
							if (pseudoDeviceMenu == null) {
								pseudoDeviceMenu = CZSConfigService.instance().getActionFactory().getMenu("PseudoDeviceConfig");
								popup.add(pseudoDeviceMenu);
							}
							pseudoDeviceMenu.add(action);
						}else if(action.getActionFactoryType().startsWith("EtherOam")){
							if (etherOamMenu == null) {
								etherOamMenu = CZSConfigService.instance().getActionFactory().getMenu("EtherOamConfig");
								popup.add(etherOamMenu);
							}
							etherOamMenu.add(action);
						}else if(action.getActionFactoryType().startsWith("Omci")){
							if (omciOntMenu == null) {
								omciOntMenu = CZSConfigService.instance().getActionFactory().getMenu("OmciOntConfig");
								popup.add(omciOntMenu);
							}
							omciOntMenu.add(action);
						}else{
							popup.add(action);	
						}
						
						
					}
				}
			} else if (popupList.get(i) instanceof JPopupMenu.Separator) {
				// Separators may end up leading, trailing or adjacent once actions are filtered
				// out, which is what the two cleanup passes below remove.
				popup.addSeparator();
			}
		}
		
		//go through the menu and remove extra separators
		CZFWMenuValidator.removeExtraSeparators(popup);
		
		//go through again to eliminate double separators that were created
		CZFWMenuValidator.removeExtraSeparators(popup);
		
		return popup;	
	}

	// instance variables	
	
	/**
	 * Collection of all actions possible with this manager.
	 */
	private final ArrayList actionList = new ArrayList();
	
	/**
	 * Collection of all actions in this manager to validate.
	 */
	private final ArrayList validationList = new ArrayList();
	
	/**
	 * Collection of all actions to include in popups.
	 */
	private final ArrayList popupList = new ArrayList();
	
	/**
	 * Flag indicating whether to validate actions
	 * based on user access as actions get added.
	 */
	private boolean validateActionsForUser = true;



	
}
