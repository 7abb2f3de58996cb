/*
 * Places a CZSSubscriberConfigurator in a vertical box on a horizontal layout, with glue after it
 * to take up spare width. initialize passes the panel's view-only state on to the configurator.
 * dispose disposes the configurator, then clears both references before calling the superclass
 * dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * Main subscriber panel.
 *
 */
public class CZSSubscriberPanel
extends CZFWPanel
{
	private CZSSubscriberConfigurator configurator;
	private CZFWContext context;
	/**
	 * default constructor.
	 * @param cc
	 * @param context
	 */
	public CZSSubscriberPanel(CZFWComponentContainer cc, CZFWContext context)
	{
		super(cc, "Subscriber");
		// The context must be stored before layoutPanel runs, because layoutPanel passes it to the
		// configurator's constructor; in the other order the configurator would get null.
		this.context = context;
		layoutPanel();
	}

	/**
	 * Initializes view.
	 */
	public void initialize()
	{
		configurator.setViewOnly(isViewOnly());
	}

	/**
	 * Disposes.
	 */
	public void dispose()
	{
		if (configurator != null)
		{
			configurator.dispose();
			configurator = null;
		}

		context = null;
		super.dispose();
	}

	/**
	 * layout.
	 */
	private void layoutPanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		configurator = new CZSSubscriberConfigurator(getContainer(), context);
		Box panel = Box.createVerticalBox();
		panel.add(configurator);
		add(panel);

		// The glue takes up extra horizontal space, so the configurator box keeps its own width.
		add(Box.createHorizontalGlue());
	}
}
