package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Vector;

public class CZSPerfReportType
{
   //--------------------------------------------------------------------------
   //  Private Data Fields
   //--------------------------------------------------------------------------

	private CZSContainerHierarchy containerHierarchy;
	private CZFWHierarchy         hierarchy;
	private Object                root;
   private Vector                containers; 
   private String                type;

   //--------------------------------------------------------------------------
   //  Constructors
   //--------------------------------------------------------------------------

   public CZSPerfReportType(Vector containers, String type)
   {
      // The same Vector is kept, not copied, so dispose() clears the caller's containers too.
      this.containers = containers;
      this.type       = type;

		//  Construct a hierarchy that can be used to display the containers in
		//  a tree structure, as elements do not know what tree structure they
		//  belong to irregardless of knowing the element that is the parent.
		CZSContainerHierarchy containerHierarchy =
		   new CZSContainerHierarchy(containers);
   	// Only the hierarchy and root are kept; the field of the same name is shadowed by the local
   	// and stays null.
   	hierarchy = containerHierarchy.getHierarchy();
   	root      = containerHierarchy.getRoot();
   }

   //--------------------------------------------------------------------------
   //  Methods - Public
   //--------------------------------------------------------------------------

   public String getType()
   {
      return type;
   }

   //--------------------------------------------------------------------------

	public Vector getContainers()
	{
		return containers;
	}

   //--------------------------------------------------------------------------

	public CZFWHierarchy getHierarchy()
	{
		return hierarchy;
	}

   //--------------------------------------------------------------------------

	public Object getRoot()
	{
		return root;
	}

   //--------------------------------------------------------------------------
   //  "dispose" - take steps to allow this object to be garbage collected.
   //--------------------------------------------------------------------------

   protected void dispose()
   {
		// Containers are disposed before the references are dropped, so the report type is
		// unusable afterwards.
		CZFWDispose.dispose(containers);

		containers        = null;
		containerHierarchy = null;	
		hierarchy         = null;
		root              = null;
   }
}
