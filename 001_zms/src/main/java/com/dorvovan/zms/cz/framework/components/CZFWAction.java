package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Base class of the client's menu, popup and toolbar actions.
 * <p>
 * An action is validated against a context (the current selection): with an
 * empty context it is enabled when it is valid if the context is empty,
 * otherwise the subclass's validate() decides, and then, when the action needs
 * user validation, the service's validator must accept every selected object.
 * validateForUser asks the validator whether the user may run the action at all.
 * <p>
 * The action factory type names the action for factories, validators and menus;
 * handleAction does the work, by default handing the action string on to the
 * action handler.
 */
public abstract class CZFWAction extends AbstractAction
{
	public CZFWAction(String name)
	{
		this(name, null, null, null);
	}

	public CZFWAction(String name, CZSService service)
	{
		this(name, null, null, service);
	}

	public CZFWAction(String name, Icon icon, String tooltip)
	{
		this(name, icon, tooltip, null);
	}

	public CZFWAction(String name, Icon icon, String tooltip, CZSService service)
	{
		super(name, icon);
		this.initialName = name;
		this.service = service;
		if (tooltip != null)
			putValue(SHORT_DESCRIPTION, tooltip);
	}

	public void actionPerformed(ActionEvent e)
	{
		handleAction(e);
	}

	/**
	 * Does the work of the action. By default the action string goes to the
	 * context's action handler, or the action's own when there is no context.
	 */
	protected void handleAction(ActionEvent e)
	{
		CZFWActionHandler handler = getActionHandler();
		if (handler != null)
			handler.handleAction(getAction());
	}

	/**
	 * Runs the action without an event.
	 */
	public void handleAction()
	{
		handleAction(null);
	}

	/**
	 * Validate this action against the context; a fixed context, when set,
	 * is used instead.
	 */
	public void validate(CZFWContext context)
	{
		contextJustValidatedWith = context;
		this.context = (fixedContext != null) ? fixedContext : context;

		// NetVision's main window starts with a context holding no object (its controller has no
		// initial object), which counts as empty.
		if (this.context == null || this.context.isEmpty() || this.context.getFirst() == null)
		{
			setGrayOutPopup(false);
			setEnabled(validIfContextEmpty);
			return;
		}

		validate();

		if (isEnabled() && needsUserValidation)
		{
			CZFWAbstractActionValidator validator = getActionValidator();
			if (validator != null)
			{
				for (int i = 0; i < this.context.getItemCount(); i++)
				{
					CZFWBaseObject obj = this.context.getSelection(i);
					if (!validator.validateAction(obj, this))
					{
						setEnabled(false);
						break;
					}
				}
			}
		}
	}

	/**
	 * Context specific validation, overridden by subclasses; getContext()
	 * holds the context being validated.
	 */
	protected void validate()
	{
	}

	/**
	 * @return true if the user may run this action at all.
	 */
	public boolean validateForUser()
	{
		CZFWAbstractActionValidator validator = getActionValidator();
		return (validator == null) || validator.validateAction(this);
	}

	public CZFWAbstractActionValidator getActionValidator()
	{
		return (service != null) ? service.getActionValidator() : null;
	}

	public CZSService getService()
	{
		return service;
	}

	public CZFWContext getContext()
	{
		return context;
	}

	public CZFWContext getContextJustValidatedWith()
	{
		return contextJustValidatedWith;
	}

	public void setFixedContext(CZFWContext context)
	{
		fixedContext = context;
	}

	public CZFWContext getFixedContext()
	{
		return fixedContext;
	}

	public void setActionHandler(CZFWActionHandler handler)
	{
		actionHandler = handler;
	}

	public CZFWActionHandler getActionHandler()
	{
		if (context != null && context.getActionHandler() != null)
			return context.getActionHandler();
		return actionHandler;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public String getAction()
	{
		return action;
	}

	public void setActionFactoryType(String type)
	{
		actionFactoryType = type;
	}

	public String getActionFactoryType()
	{
		return actionFactoryType;
	}

	public void setActionType(byte type)
	{
		actionType = type;
	}

	public byte getActionType()
	{
		return actionType;
	}

	public void setNeedsValidation(boolean value)
	{
		needsContextValidation = value;
	}

	public void needsContextValidation(boolean value)
	{
		needsContextValidation = value;
	}

	public boolean needsContextValidation()
	{
		return needsContextValidation;
	}

	public void needsUserValidation(boolean value)
	{
		needsUserValidation = value;
	}

	public boolean needsUserValidation()
	{
		return needsUserValidation;
	}

	public void setValidIfContextEmpty(boolean value)
	{
		validIfContextEmpty = value;
	}

	public void setIncludeInPopup(boolean value)
	{
		includeInPopup = value;
	}

	public boolean includeInPopup()
	{
		return includeInPopup;
	}

	/**
	 * A disabled action that grays out in the popup is shown there disabled
	 * instead of being left out.
	 */
	public void setGrayOutPopup(boolean value)
	{
		grayOutPopup = value;
	}

	public boolean grayOutPopup()
	{
		return grayOutPopup;
	}

	/** The name the action was made with; validate may show another one for a while. */
	public String getInitialName()
	{
		return initialName;
	}

	public void setName(String name)
	{
		putValue(NAME, name);
	}

	public void setIcon(Icon icon)
	{
		putValue(SMALL_ICON, icon);
		if (toolbarButton != null)
			toolbarButton.setHideActionText(icon != null);
	}

	public void setTooltipText(String text)
	{
		putValue(SHORT_DESCRIPTION, text);
	}

	/**
	 * The button that shows this action on a toolbar, made once; it shows
	 * the icon only when the action has one.
	 */
	public JButton getToolbarButton()
	{
		if (toolbarButton == null)
		{
			toolbarButton = new JButton(this);
			toolbarButton.setHideActionText(getValue(SMALL_ICON) != null);
		}
		return toolbarButton;
	}

	protected final CZSService service;
	private final String initialName;
	private CZFWContext context;
	private CZFWContext contextJustValidatedWith;
	private CZFWContext fixedContext;
	private CZFWActionHandler actionHandler;
	private String action;
	private String actionFactoryType = "";
	private byte actionType;
	private boolean needsContextValidation = false;
	private boolean needsUserValidation = false;
	private boolean validIfContextEmpty = false;
	private boolean includeInPopup = false;
	private boolean grayOutPopup = false;
	private JButton toolbarButton;
}
