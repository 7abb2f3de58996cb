/*
 * Builds the tabbed pane shown on the right side of the port view. setRootContext must run before
 * getView, because getView passes the stored context to NVPortViewPanelFactory together with the
 * operation type read from the configured frame. Each returned panel becomes one tab, titled by
 * its own title. dispose releases the pane, so getView must have run first.
 */
package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.nv.framework.components.NVFWTabbedPane;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

import javax.swing.JComponent;

/**
 * 
 * <p>
 * Title: NVPortViewController
 * </p>
 * <p>
 * Description: Port View controller. This builds the tabbed pane of
 * panels for the selected port
 * </p>
 * 
 */
public class NVPortViewController extends CZAViewController
{
	/*
	 * ======================= Attributes ======================
	 */

	private CZFWContext m_context;

	/**
	 * Created anew on each getView call; dispose releases whichever pane was built last.
	 */
	private NVFWTabbedPane m_coreWidget;

	/*
	 * ======================= Constructor ======================
	 */

	/**
	 * @param container
	 */
	public NVPortViewController(CZAViewContainer container)
	{
		super(container);
	}

	/*
	 * ======================= override ======================
	 */

	public boolean handleAction(String inAction)
	{
		return false;
	}

	public JComponent getView()
	{
		CZFWLog.level2Trace(" In get view of port controller ");
		m_coreWidget = new NVFWTabbedPane();
		// The frame from CZSConfigService is cast to NVViewAppFrame to read its operation type,
		// which the factory passes on to the panels it builds.
		Vector panels = NVPortViewPanelFactory.getPanels(m_context,
						((NVViewAppFrame) CZSConfigService.instance().getFrame())
							.getFrameOpType());
		for (int i = 0; i < panels.size(); i++)
		{
			NVFWTabPanel temp = (NVFWTabPanel) panels.get(i);
			m_coreWidget.addTab(temp.getTitle(), temp);
		}

		// Called once, after every panel has been added as a tab, to tell the pane that the tab
		// list is complete.
		m_coreWidget.addingTabsComplete();
		return m_coreWidget;
	}

	public void contextChanged(CZFWContextEvent event)
	{
	}

	public void setRootContext(CZFWContext inRootContext)
	{
		// inRootContext must be non-null and have a first element, because that element's name is
		// read for the trace before the context is stored.
		CZFWLog.level2Trace(" In root context of NVPortViewController "
						+ inRootContext.getFirst().getName());

		m_context = inRootContext;
	}

	public void dispose()
	{
		m_coreWidget.dispose();
		m_context = null;

		super.dispose();
	}

}
