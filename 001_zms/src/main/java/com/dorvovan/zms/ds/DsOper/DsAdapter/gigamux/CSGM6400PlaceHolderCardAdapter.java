/*
 * Adapter for GM6400 placeholder cards, the slots that follow a primary card. autoGenerate builds
 * one data object from a template, points its handle at a copy of the parent's handle, then reuses
 * that object for each numbered insert. setAutoGenObjAttrs sets the group, id and name for each
 * insert. deleteFromPrimaryCard goes the other way: it rebuilds the placeholder handles that
 * follow a primary card and deletes each one. makeAttrList must run before those deletes.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400PlaceHolderCardHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400PlaceHolderCardData;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

public class CSGM6400PlaceHolderCardAdapter extends CSGM6400CardAdapter {

	//Constructor
	
	public CSGM6400PlaceHolderCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400PlaceHolder_Card"));
	}

	public CSGM6400PlaceHolderCardAdapter(String objectName) throws Exception {
		super(objectName);
		
	}
	
	/**
	 * Sets the handle attributes
	 * @param handle
	 * @param transId
	 */
	protected void setHandleAttrs(BaseHandle handle, long transId) {
		
	}

	/**
	 * The clone matters because setAutoGenObjAttrs later overwrites this handle's group and id on
	 * every iteration; sharing the parent's own handle would change the parent.
	 */
	protected void setAutoGenObjHandle(BaseData dataObj, BaseData parentObj){
		EntityHandle dataHandle = (EntityHandle)dataObj.getHandle();
		EntityHandle parentHandle = (EntityHandle)parentObj.getHandle();
		//Give the data object its own copy of the parent handle
		dataHandle.setParentHandle((EntityHandle)parentHandle.clone());
	}
	
	public void autoGenerate(Connection conn, BaseData parentObj, long transId, String templateType, String templateName, int numObjects) throws Exception{
		//ask for a single object.
		BaseData objToCreate = getObjectToCreate(conn,templateType,templateName);
		
		setAutoGenObjHandle(objToCreate, parentObj);
				
		CommonResponseElement rspElem = null;
		
		// The same objToCreate is inserted numObjects times, with new ids set before each insert;
		// zero or a negative count inserts nothing.
		for (int i=1; i <= numObjects; i++){
			setAutoGenObjAttrs(conn,objToCreate,parentObj, i);
			
			rspElem = insert(conn, objToCreate, transId);
						
			// The first failed insert throws; objects inserted in earlier iterations are not
			// undone here.
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
				throw new ZMSException(rspElem.getStatus());
		}			
	}
	
	
	protected void setAutoGenObjAttrs(Connection conn, BaseData dataObj, BaseData parentObj, int itemNum) {
		EntityHandle dataHandle = (EntityHandle)dataObj.getHandle();
		BaseHandle parentHandle = parentObj.getHandle();
		
		int card2Id = parentHandle.getHandleId();
		
		dataHandle.getParentHandle().setGroupId(parentHandle.getGroup());
		// Ids run upward from the parent's id: parent id 3 and numObjects 2 give ids 4 and 5,
		// named defaultName plus " 4" and " 5".
		dataHandle.getParentHandle().setHandleId(card2Id + itemNum);
				
		((CSGM6400CardData)dataObj).setName(new StringBuffer().append(defaultName).append(" ").append(card2Id + itemNum).toString());
	}
	
	//This function will delete the place holder cards that follow
	//a primary card
	public void deleteFromPrimaryCard(Connection conn,BaseData dataObj,long transId,int numCards) throws SQLException{
		//given a primary Card, we'll get the place holder Cards
		//that need to be deleted
		EntityHandle cardHandle = ( (CSGM6400CardData)dataObj).getEntityHandle();
		int handleId = cardHandle.getHandleId();
		GM6400PlaceHolderCardHandle pCardHandle = new GM6400PlaceHolderCardHandle();
		pCardHandle.setParentHandle(cardHandle.getParentHandle());
		pCardHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		CSGM6400PlaceHolderCardData pCardData = null;
		// Replaces the inherited column map with five fixed key columns before any delete in the
		// loop runs.
		makeAttrList();
		for (int i=1; i <= numCards; i++){
			// One handle is reused, so its id is reset each pass: primary card id 7 with numCards
			// 2 deletes placeholders 8 and 9.
			pCardHandle.setHandleId(cardHandle.getHandleId()+i);
			pCardData = new CSGM6400PlaceHolderCardData(pCardHandle);
			pCardData.createAllAttributes();
			this.delete(conn,pCardData,transId);
		}
	}
	private void makeAttrList(){
		// The new map is only sized from the old one; every earlier entry is dropped.
		attrList = new Hashtable(attrList.size());

		attrList.put("Region_Id","Region_Id");
		attrList.put("Device_Id","Device_Id");
		attrList.put("Location_Id","Location_Id");
		attrList.put("Shelf_Id","Shelf_Id");
		attrList.put("Card_Id_1","Card_Id_1");
	}
}
