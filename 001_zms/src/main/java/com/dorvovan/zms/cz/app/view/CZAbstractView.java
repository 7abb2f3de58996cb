/*
 * Pairs a left and a right view controller, built by two factory methods, and passes activation,
 * actions, root context, close and dispose on to whichever side is not null.
 */
package com.dorvovan.zms.cz.app.view;

import com.dorvovan.zms.cz.framework.context.CZFWContext;

import javax.swing.JComponent;

/**
 * Base view made of a left side controller and a right side controller.
 */
public abstract class CZAbstractView
{
	private CZAViewController leftController;
	private CZAViewController rightController;

	/**
	 * The factories run from the superclass constructor, so subclass fields are not yet
	 * initialised when they are called.
	 */
	public CZAbstractView(CZAViewContainer container)
	{
		leftController = createLeftSideController(container);
		rightController = createRightSideController(container);
	}

	protected abstract CZAViewController createLeftSideController(CZAViewContainer container);

	protected abstract CZAViewController createRightSideController(CZAViewContainer container);

	public JComponent getLeftView()
	{
		if (leftController != null)
		{
			return leftController.getView();
		}
		return null;
	}

	public CZAViewController getLeftController()
	{
		return leftController;
	}

	public CZAViewController getRightController()
	{
		return rightController;
	}

	public JComponent getRightView()
	{
		if (rightController != null)
		{
			return rightController.getView();
		}
		return null;
	}

	public void setActive(boolean active)
	{
		if (leftController != null)
		{
			leftController.setActive(active);
		}

		if (rightController != null)
		{
			rightController.setActive(active);
		}

	}

	/**
	 * After close both references are null, so the view getters return null and the forwarding
	 * methods do nothing.
	 */
	public void close()
	{
		if (leftController != null)
		{
			leftController.terminate();
		}
		if (rightController != null)
		{
			rightController.terminate();
		}
		leftController = null;
		rightController = null;
	}

	/**
	 * The right side gets first refusal, and the left is asked only when the right returns false.
	 * If neither side can handle the action, the result is false.
	 */
	public boolean handleAction(String action)
	{
		if (rightController != null)
		{
			if (rightController.handleAction(action))
			{
				return true;
			}
		}

		if (leftController != null)
		{
			return leftController.handleAction(action);
		}

		return false;
	}

	/**
	 * The context goes to the left controller alone; the right receives it only when there is no
	 * left controller.
	 */
	public void setRootContext(CZFWContext context)
	{
		if (leftController != null)
		{
			leftController.setRootContext(context);
		}
		else if (rightController != null)
		{
			rightController.setRootContext(context);
		}
	}

	public void dispose()
	{
		if (leftController != null)
		{
			leftController.dispose();
			leftController = null;
		}
		if (rightController != null)
		{
			rightController.dispose();
			rightController = null;
		}
	}
}
