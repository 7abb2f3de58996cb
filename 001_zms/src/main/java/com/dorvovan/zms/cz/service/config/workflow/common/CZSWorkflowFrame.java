package com.dorvovan.zms.cz.service.config.workflow.common;

import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;
import com.dorvovan.zms.cz.framework.frame.CZFWFrame;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * This is the adapter class for service application
 * and has to be extended based on the service application
 * needs
 */
public abstract class CZSWorkflowFrame extends CZFWFrame
    implements CZSCWorkflowComponentContainer
{
	
	/**
	 * Class constructor - this constructor is used when the frame is
	 * the top level frame in the application
	 * @param parentFrame - null since it is not existent for top level frame
	 */
	public CZSWorkflowFrame(JFrame parentFrame)
	{
		this(parentFrame, -1, new CZFWContext());
	}

	/**
	 * Class constructor
	 * @param parentFrame - null since it is not existent for top level frame
	 * @param initialContext - the initial context where the frame is associated with
	 */
	public CZSWorkflowFrame(JFrame parentFrame, CZFWContext initialContext)
	{
		this(parentFrame, -1, initialContext);
	}

	/**
	 * Class constructor
	 * @param parentFrame - null since it is not existent for top level window
	 * @param type - the frame type passed to the parent frame
	 */
	public CZSWorkflowFrame(JFrame parentFrame, int type)
	{
		this(parentFrame, type, new CZFWContext());
	}

	/**
	 * Class constructor
	 * @param parentFrame - null since it is not existent for top level window
	 * @param type - the frame type passed to the parent frame
	 * @param initialContext - the initial context where the frame is associated with
	 */
	public CZSWorkflowFrame(JFrame parentFrame, int type, CZFWContext initialContext)
	{
		super(parentFrame, type);
		// The context is stored after super returns, so anything the parent constructor calls that
		// reads getContext() sees null.
		this.context = initialContext;
	}

	public CZFWContextSensitiveMenuBar getMenubar()
	{
		return menubar;
	}

	public CZFWContextMgr getContextMgr()
	{
		return contextMgr;
	}
	
	/**
	 * Gets the context of the frame
	 * @return the context of the frame
	 */
	public CZFWContext getContext()
	{
		return context;
	}

    public void dispose()
    {
       	super.dispose();
       	// Fields are cleared after super.dispose() so any teardown in the parent can still reach
       	// them.
       	menubar = null;
       	toolbar = null;
       	contextMgr = null;
    }

	protected void initialize()
	{
		// The manager must exist before super.initialize(), which presumably drives layoutFrame()
		// and so createActionBars(); the menubar listener is added only after that, since
		// getMenubar() is null until then.
		contextMgr = new CZFWContextMgr();
		contextMgr.setActionHandler(this);
		contextMgr.setInitialContext(getContext());
		super.initialize();
		contextMgr.addContextListener(getMenubar());
		// A null source announces the initial context to every listener registered so far,
		// including the menubar.
		contextMgr.fireContextChanged(getContext(), null);
	}

	/**
	 * Gets the title key for the this workflow frame entity - it is defaulted to the
	 * title key of the the parent entity - i.e CZFWFrame - with the prefix of "Workflow".
	 */
	protected String getFrameTitleKey()
	{
		// For example, a parent key of "Main" becomes "WorkflowMain".
		return new StringBuffer().append("Workflow").append(super.getFrameTitleKey()).toString();
	}

	protected abstract void layoutWorkflowFrame();

	/**
	 * Gets called from the parent
	 */
	protected void layoutFrame()
	{
		// Action bars come first so the toolbar already sits in the NORTH region before subclasses
		// lay out the rest of the content pane.
		createActionBars();
		layoutWorkflowFrame();
	}
	
	protected CZFWToolBar getToolbar()
	{
		return toolbar;
	}

	/**
	 * Creates the context sensitive menubar
	 * @return The created menubar
	 */
	protected abstract CZFWContextSensitiveMenuBar createMenubar();

	/**
	 * Creates the toolbar.  If this is not what is wanted,
	 * then override the method to create a toolbar in whatever way is desired
	 * @return the created toolbar
	 */
	protected CZFWToolBar createToolbar()
	{
		return new CZFWToolBar();
	}

	private void createActionBars()
	{
		menubar = createMenubar();
		toolbar = createToolbar();
		// The menubar is given the toolbar before either is installed, so both are wired together
		// when shown.
		menubar.initialize(toolbar);
		setJMenuBar(menubar);
		getContentPane().add(toolbar, BorderLayout.NORTH);
	}


	// Private attributes
	private CZFWContextSensitiveMenuBar menubar;
	private CZFWToolBar toolbar;
	private CZFWContextMgr contextMgr;
	private CZFWContext context;
}
