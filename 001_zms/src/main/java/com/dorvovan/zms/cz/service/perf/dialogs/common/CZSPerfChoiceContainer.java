package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Defines what statistics the user may choose and how those statistics are
 * obtained and hierarchically organized.
 * <p>
 **/


public abstract class CZSPerfChoiceContainer
{
   //--------------------------------------------------------------------------
   //  Private Data Fields
   //--------------------------------------------------------------------------

   //	The hierarchy that is used to access the tree tips of all statistics
	//	available that describe the handle when an instance of this class is
	//	constructed.
   private CZFWHierarchy      hierarchy;

	//  The path of the resource bundle used by the dialog.
	private String             resBundlePath;

   //  The name of the resource bundle used by the dialog.
   private String             resBundleName;

//-----------------------------------------------------------------------------
//  Private Data Fields
//-----------------------------------------------------------------------------

	private CZFWCheckBoxNode myRoot;

   //--------------------------------------------------------------------------
   //  Fields - Protected 
   //--------------------------------------------------------------------------

	protected CZSBasePerfDialog parent;

	//	The handle of the object whose statistics this instance retrieves and
	//	organizes.
	protected BaseHandle        handle;
	
   //--------------------------------------------------------------------------
   //  Constructors
   //--------------------------------------------------------------------------

   public CZSPerfChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
   									  String resBundlePath, String resBundleName)
   {
   	// Runs before initHierarchy() so a subclass getHierarchy() can already read the parent, handle
   	// and bundle names; moving these setters after initHierarchy() would hand it nulls.
   	setParent(parent);

		//	set the handle of the object whose statistics this instance will display
		setHandle(handle);

		//	set the path of the resource bundle used by the dialog so that the
		//	class doesn't have to pass it as a paremeter for every call to
		//	getDisplayString()
		setResBundlePath(resBundlePath);

		//	set the name of the resource bundle used by the dialog so that the
		//	class doesn't have to pass it as a paremeter for every call to
		//	getDisplayString()
		setResBundleName(resBundleName);

		// initialize the container hierarchy
		initHierarchy();
   }       	

   //--------------------------------------------------------------------------
   //  Methods - Protected
   //--------------------------------------------------------------------------
   
	protected void initHierarchy()
	{
		// getHierarchy() is an overridable call made from the base constructor, so subclass fields
		// set in the subclass's own constructor or initializers are not yet assigned when it runs.
		hierarchy = getHierarchy();
	}

	//--------------------------------------------------------------------------

	protected abstract CZFWHierarchy getHierarchy();

   //--------------------------------------------------------------------------
   //  Methods - Public
   //--------------------------------------------------------------------------

	//------------------------------------------------------------------------
	//  getContainerHierarchy.
	//------------------------------------------------------------------------
	public CZFWHierarchy getContainerHierarchy()
	{
		// Returns the value cached at construction; later changes to the handle or bundle do not
		// rebuild it unless initHierarchy() is called again.
		return hierarchy;
	}

   //--------------------------------------------------------------------------
   //  createDataObject 
   //--------------------------------------------------------------------------
   //  Create a data object of the specific class that supports a particular
   //  type of report.  In this class the data object is a
   //  <code>PSData</code> object.
   //
   //  @param attrList This is a <code>Hashtable</code> with a list of
   //                  attributes that one wishes to include.
   //--------------------------------------------------------------------------

   public BaseData createDataObject(Hashtable attrList)
   {
      // The handle must be an EntityHandle or this cast throws ClassCastException; a null handle
      // passes the cast unchanged.
      return new PSData((EntityHandle) getHandle(), attrList);
   }

	//------------------------------------------------------------------------
	//  add
	//------------------------------------------------------------------------
	public void add(CZFWHierarchy hierarchy, Object hierarchyRoot)
	{
		// Subclasses that return false contribute nothing, leaving the target hierarchy untouched.
		if (isApplicable())
		{
			// Only the children of the root are grafted, so the root node itself never appears in
			// the combined tree; getRoot() creates it lazily if needed.
			Vector children = getContainerHierarchy().getChildren(getRoot());
			// A root with no children yields nothing added rather than an error.
			if (children != null)
			{
				for (int i=0; i<children.size(); i++)
				{
					Object child = (children.get(i));
					// Each child is added under hierarchyRoot together with its whole subtree from
					// this container's hierarchy, in the order the children are stored.
					hierarchy.addHierarchy(hierarchyRoot,
												  getContainerHierarchy(),
												  child);
				}
			}
		}
	}

	//------------------------------------------------------------------------
	//  isApplicable
	//------------------------------------------------------------------------
	public boolean isApplicable()
	{
		return true;
	}

   //--------------------------------------------------------------------------
   //  setParent 
   //--------------------------------------------------------------------------
	//--------------------------------------------------------------------------

	protected void setParent(CZSBasePerfDialog parent)
	{
		this.parent = parent;
	}

	//--------------------------------------------------------------------------
   //  setHandle 
   //--------------------------------------------------------------------------
   //  Set the handle of the object whose statistics this instance 
   //  retrieves and organizes.
   //--------------------------------------------------------------------------

   public void setHandle(BaseHandle handle)
   {
      this.handle = handle;
   }

	//--------------------------------------------------------------------------

	protected BaseHandle getHandle()
	{
		return handle;
	}

	//------------------------------------------------------------------------
	//  setResBundlePath
	//------------------------------------------------------------------------
	protected void setResBundlePath(String path)
	{
		resBundlePath = path;
	}

	//------------------------------------------------------------------------
	//  setResBundleName
	//------------------------------------------------------------------------
	protected void setResBundleName(String name)
	{
		resBundleName = name;
	}

	//------------------------------------------------------------------------
	//  getRoot - Return our root object used for the main Stats-choosing tree.
	//------------------------------------------------------------------------
	public Object getRoot()
	{
		// Created once and reused, so every call returns the same node instance that the hierarchy
		// keys its children on.
		if (myRoot == null)
			myRoot = new CZFWCheckBoxNode("PerfChoiceContainerStatistics");
		return myRoot;
	}

	//------------------------------------------------------------------------
	//  getDisplayString
	//------------------------------------------------------------------------
	protected String getDisplayString(String key)
	{
		// Relies on the path and name set in the constructor; called before they are set it passes
		// nulls.
		return CZRResBundle.getString(resBundlePath, resBundleName, key);
	}
}
