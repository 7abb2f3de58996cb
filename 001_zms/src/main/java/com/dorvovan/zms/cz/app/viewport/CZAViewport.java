/*
 * Internal frame that builds its viewport controller through an overridable factory, then lays out
 * the controller view's left and right parts. It also sets the frame icon, installs a transparent
 * glass pane that shows the busy state, and routes key events from the right view to the tree's
 * key listener. The controller must exist first, because each later step reads
 * controller.getView(). Close and dispose drop the controller and pane references, and the methods
 * that check them then do nothing.
 */
package com.dorvovan.zms.cz.app.viewport;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.tree.CZTTreeController;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Internal frame that shows the left and right views of a viewport controller.
 */
public class CZAViewport extends JInternalFrame
{
	public CZAViewport(CZAViewportContainer container)
	{
		// Empty title; the frame is resizable, closable, maximizable and iconifiable.
		super("", true, true, true, true);

		controller = createViewportController(container, this);
		layoutFrame();
		decorateFrame();
		initBusyFrame();
		addKeyListener();
	}

	/**
	 * Subclasses override this to supply a different controller; it is called before any layout is
	 * done.
	 */
	protected CZAbstractViewportController createViewportController(CZAViewportContainer container, CZAViewport viewport)
	{
		return new CZAViewportController(container, viewport);
	}

	public CZAbstractViewportController getViewportController()
	{
		return controller;
	}

	public CZFWContext getContext()
	{
		return controller.getContext();
	}

	public void setActive(boolean active)
	{
		if (controller != null)
			controller.setActive(active);

	}

	public void close()
	{
		if (controller != null)
			controller.terminate();

		controller = null;
		splitPane = null;
		glassPane = null;

		System.gc();
	}

	/**
	 * An empty context gives the resource-bundle TITLE; otherwise the path of the first selection
	 * is used.
	 */
	public void setRootContext(CZFWContext context)
	{
		controller.setRootContext(context);
		if (context.isEmpty())
		{
			setTitle(TITLE);
		}
		else
		{
			setTitle(context.getSelection(0).getPath());
		}
	}

	public void setTitle(String title)
	{
	}

	/**
	 * The default cursor is replaced by null so that both components inherit their parent's
	 * cursor, which also clears a wait cursor set on the split pane.
	 */
	public void setCursor(Cursor cursor)
	{
		if (cursor == Cursor.getDefaultCursor())
		{
			cursor = null;
		}
		if (splitPane != null)
		{
			splitPane.setCursor(cursor);
		}
		super.setCursor(cursor);
	}

	/**
	 * When on, the glass pane becomes visible over the whole frame and carries the wait cursor.
	 * Turning it off reverses these steps in the opposite order.
	 */
	public void setWaitCursor(boolean on)
	{
		if (on)
		{
			if (splitPane != null)
			{
				splitPane.setCursor(CZFWCursor.getWaitCursor());
			}
			if (glassPane != null)
			{
				glassPane.setVisible(true);
				glassPane.setCursor(CZFWCursor.getWaitCursor());
			}
		}
		else
		{
			if (glassPane != null)
			{
				glassPane.setCursor(CZFWCursor.getDefaultCursor());
				glassPane.setVisible(false);
			}
			if (splitPane != null)
				splitPane.setCursor(CZFWCursor.getDefaultCursor());
		}
	}

	protected void layoutFrame()
	{
		// Super users get only the left view with no split pane, so splitPane stays null and the
		// cursor methods skip it.
		if (CZUser.instance.isSuperUser())
		{
			getContentPane().add(controller.getView().getLeftView());
		}
		else
		{
			splitPane = new JSplitPane();
			splitPane.setOrientation(getSplitOrientation());
			splitPane.setOneTouchExpandable(true);
			splitPane.setDividerSize(9);
			splitPane.setLeftComponent(controller.getView().getLeftView());
			splitPane.setRightComponent(controller.getView().getRightView());
			// The orientation and the 200-pixel divider position come from methods that subclasses
			// can override.
			splitPane.setDividerLocation(getDividerLocation());
			getContentPane().add(splitPane);
		}
	}

	protected int getSplitOrientation()
	{
		return JSplitPane.HORIZONTAL_SPLIT;
	}

	protected int getDividerLocation()
	{
		return 200;
	}

	protected void addKeyListener()
	{
		// Requires the left controller to be a CZTTreeController; any other type raises a
		// ClassCastException.
		CZTTreeController treeController = (CZTTreeController) controller.getView().getLeftController();
		controller.getView().getRightView().addKeyListener(treeController.getTreeKeyListener());
	}

	protected void decorateFrame()
	{
		setFrameIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "viewport-caption-bar-logo.gif"));
	}

	protected void initBusyFrame()
	{
		// Set the glass pane to display the wait cursor on top of the viewport
		glassPane = new JPanel()
		{
			public boolean isManagingFocus()
			{
				return true;
			}
		};
		glassPane.addMouseListener(new GlassPaneMouseAdapter(this));
		glassPane.setOpaque(false);
		setGlassPane(glassPane);
	}

	public void dispose()
	{
		if (controller != null)
		{
			controller.dispose();
		}
		controller = null;
		super.dispose();
	}

	/**
	 * Read once when the class loads.
	 */
	private static final String TITLE = CZRResBundle.getString("properties.framework", "Object_Path_Delimiter");

	protected CZAbstractViewportController controller;

	/**
	 * Null for super users and after close.
	 */
	JSplitPane splitPane;
	JPanel glassPane;

	private static class GlassPaneMouseAdapter extends MouseAdapter
	{
		private final CZAViewport viewport;

		private GlassPaneMouseAdapter(CZAViewport viewport)
		{
			this.viewport = viewport;
		}

	}
}
