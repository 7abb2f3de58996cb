/*
 * Defines the performance statistics dialog for an IMA physical link by extending the shared
 * reports dialog and supplying its choice containers. getTreeContainers builds four containers for
 * the current-statistics tree, and getIntervalTreeContainers builds three for the
 * interval-statistics tree. Each container is built with this dialog, the result of its own
 * createHandle call, and the dialog's resource bundle path and name. supportsIntervalStats returns
 * true to go with the interval containers, while getFakeHandle and the empty fakeServerRequest
 * override the base dialog's hooks.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.links;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkCurrentChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkIntervalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkIntervalFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkIntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers.CZSPerfImaPhyLinkSummaryChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfImaPhysicalLinkDialog extends CZSPerfReportsDialog
{
	// CONSTRUCTORS
	public CZSPerfImaPhysicalLinkDialog(CZFWContext context, JFrame parent, int managementType)
	{
		// Passes the fixed key "properties.imaLink" to the superclass, along with the caller's
		// context, parent frame and management type unchanged.
		super(context, parent, "properties.imaLink", managementType);
	}

	// - - - - - - - - - - - - - - - - Protected Methods - - - - - - - - - - - - - - - - - - - - -

	public boolean supportsIntervalStats()
	{
		return true;
	}

	/**
	 * Gets the choice Containers for the Perf Choices in the "Current Statistics" tree
	 * 
	 * @return a Vector full of choice container objects
	 */
	protected Vector getTreeContainers()
	{
		// Containers are added in near-end, far-end, current, summary order, so the returned
		// Vector holds them in that order; the initial capacity of 2 only sizes the Vector, which
		// grows to hold all four.
		Vector containers = new Vector(2);
		containers.add(new CZSPerfImaPhyLinkNearEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		containers.add(new CZSPerfImaPhyLinkFarEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		containers.add(new CZSPerfImaPhyLinkCurrentChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		containers.add(new CZSPerfImaPhyLinkSummaryChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		return containers;
	}

	/**
	 * Gets the choice Containers for the Perf Choices in the "Interval Statistics" tree
	 * 
	 * @return a Vector full of choice container objects
	 */
	protected Vector getIntervalTreeContainers()
	{
		// Near-end, far-end and combined interval containers are added in that order, and each
		// call builds new containers, each with a fresh handle from createHandle.
		Vector containers = new Vector(2);
		containers.add(new CZSPerfImaPhyLinkIntervalNearEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		containers.add(new CZSPerfImaPhyLinkIntervalFarEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		containers.add(new CZSPerfImaPhyLinkIntervalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		return containers;
	}

	// - - - - - - - - - - - - - - - - Overriding Methods - - - - - - - - - - - - - - - - - - - -

	public void fakeServerRequest()
	{
		// Intentionally blank
	}

	protected BaseHandle getFakeHandle()
	{
		// A new T1PhysicalHandle is created on every call, so no two callers receive the same
		// instance.
		return new T1PhysicalHandle();
	}

	// - - - - - - - - - - - - - - - - Main Method - - - - - - - - - - - - - - - - - - - - -

	public static void main(String[] args)
	{
		// Builds the dialog with a null context, a new frame and management type 2.
		new CZSPerfImaPhysicalLinkDialog(null, new JFrame(), 2);
	}
}
