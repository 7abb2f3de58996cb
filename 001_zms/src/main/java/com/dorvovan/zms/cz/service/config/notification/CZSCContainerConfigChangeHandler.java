/*
 * Applies server-pushed configuration changes to one container's list model. Adds become
 * INTERNAL_ADD_REQUEST events, deletes become INTERNAL_DELETE_REQUEST events for the matching
 * child, and modifies swap the data inside matching child instances. A subscriber calls these
 * methods as it fans out notifications; after dispose the container is null, so further add or
 * delete calls throw NullPointerException.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRegionContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.Vector;

public class CZSCContainerConfigChangeHandler
	implements CZSCAddDeleteNotificationIfc, CZFWDisposeIfc
{
	public CZSCContainerConfigChangeHandler(CZFWContainer container)
	{
		this.container = container;
		// The cast assumes the container's list request manager is a CZFWListRequestDataModel;
		// modifyConfigChange reads this cached value, while add and delete re-read it from the
		// container.
		dataModel = (CZFWListRequestDataModel)container.getListRequestMgr();
	}


	public void addConfigChange(BaseData dataObject)
	{
		/*
		 *  Check if this container handles the addConfigChange
		 */
		if(container.validate(dataObject) == false)
		{
			// Objects the container does not accept are ignored, so a notification sent to several
			// handlers changes only the containers that accept it.
			return;
		}

		Vector vec = new Vector();
		vec.add(dataObject);

		// 4: add event
		CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_ADD_REQUEST, container, vec);
		CZFWListRequestDataModel model = (CZFWListRequestDataModel)container.getListRequestMgr();
		if(model != null)
		{
			CZFWLog.level2Trace("CZSCContainerConfigChangeHandler.addConfigChange(): called model.updateModel()");
			model.updateModel(event);
			event.dispose();
			event = null;
		}
	}


	public void deleteConfigChange(BaseData dataObject)
	{
		/*
		 *  First, check if we can remove it from this Node
		 */
		CZFWListRequestDataModel model =
			(CZFWListRequestDataModel)container.getListRequestMgr();
		if(model == null) return;
		// Only the container's direct children are searched, and they are matched by handle
		// equality.
		Vector children = model.getModel().getChildren(container);

		if(children == null) return;

		for(int i=0; i<children.size(); i++)
		{
			CZFWBaseObject currentBO = (CZFWBaseObject)children.elementAt(i);
			if(!(dataObject.getHandle().equals(currentBO.getHandle()))) continue;

			Vector vec = new Vector();
			vec.add(currentBO);
			// 6: remove event
			CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST, vec);
			model.updateModel(event);
			// Only the first child with an equal handle is deleted, and returning here skips the
			// MapLink fallback and the trace below.
			return;
		}

		// When no child matched, a MapLink is passed to the region container instead; the cast
		// throws ClassCastException if this container is not a CZFWRegionContainer.
		if(dataObject.getHandle().getType().getCurrentValue().equals("MapLink"))
		{
			((CZFWRegionContainer)container).deleteLinkInstance(dataObject);
		}

		CZFWLog.level2Trace("CZSCContainerConfigChangeHandler.deleteConfigChange():  "
			+ "Could not delete; handle not found in tree"
			+ dataObject.getHandle().makeAttrList().toString());
		CZFWLog.level2Trace("");
	}

	public void modifyConfigChange(BaseData dataObject){
		if (getDataModel() != null){
			Vector children = getDataModel().getModel().getChildren(container);
			if (children == null) return;

			for (int i = 0; i < children.size(); i ++){
				try{
				// A child that is not a CZFWInstance throws ClassCastException here; the empty
				// catch skips it and the loop goes on.
				CZFWInstance instance = (CZFWInstance)children.elementAt(i);

				// Unlike delete, this loop does not stop at the first match, so every child with
				// an equal handle gets the new data.
				if (dataObject.getHandle().equals(instance.getHandle())){
					//here we need to replace the old BaseData Object in the instance with
					//the new Object.
					instance.setData(dataObject);
				}
				}
				catch (Exception e){
				}
			}

		}
	}

	protected CZFWContainer getContainer()
	{
		return container;
	}

	protected CZFWListRequestDataModel getDataModel()
	{
		return dataModel;
	}

	/**
	 * This method overrides the  @see CZFWDisposeIfc#dispose()
	 */
	public void dispose()
	{
		data = null;
		container = null;
		dataModel = null;
	}


	protected BaseData data = null;
	protected CZFWContainer container;
	protected CZFWListRequestDataModel dataModel;
}
