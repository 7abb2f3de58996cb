package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements NwsCommand interface used by NWS. This class should contain the
 * opration info about a specified object. It'll deal with the db and snmp device
 * together including create/delete/update/get snmp node.
 */
public class SnmpAdapter implements NwsCommand {
	public final static String CLASSNAME = "SnmpAdapter";
	/**
	 * used to tag in MetaDataTable and indicate the object is an instance
	 */
	final protected static String INSTANCE_ATTR = "Instance_Attr";
	/** keeps the CSData object which should be sent to network */
	protected CSEntityData data;

	/** keeps metadata for the object */
	protected Hashtable mdHT;

	/**
	 * keeps the attribute name for the object identifier. If mulitple entries
	 * should be keys, they should be seperated by "," in between.
	 */
	protected Vector instanceAttrs;

	/** keeps the operation typy for current entity data */
	protected byte cmdType;

	/** a conection points to the network service for sending commands */
	protected SnmpConnection nwsConn;

	protected NWSHandler handler;

	/**
	 * Constructor.
	 */
	public SnmpAdapter() {
	} // constructor

	/**
	 * constructor. A SnmpAdapter object is closed with a NwsConnection object.
	 * 
	 * @param conn A SnmpConnection object which has connection to network
	 *        service.
	 * @param data the CSData object which should be sent.
	 */
	public SnmpAdapter(NwsConnection conn, CSEntityData data) {
		// The data must be set before initMetaInfo, which reads its handle to pick the metadata
		// table; initHandler runs last.
		this.data = data;
		nwsConn = (SnmpConnection) conn;
		initMetaInfo();

		initHandler();
	}

	/**
	 * set entity data.
	 */
	public void setEntityData(CSEntityData entity) {
		if (data == null) {
			data = entity;
			initMetaInfo();
		} else {
			// The old object name is read before data is replaced so a type change can be
			// detected; if the type is unchanged, the cached metadata and instance attributes are
			// kept.
			String objName = data.getHandle().getObjectName();
			data = entity;
			if (!objName.equals(entity.getHandle().getObjectName())) {
				// the object type changed, so reload its metadata
				mdHT = null;
				getMetaDataTable();
				instanceAttrs = SnmpAdapterHelper.getInstanceAttrs(mdHT);
			}
		}
	}

	/**
	 * get CSData which contains all info and the results sent back.
	 */
	public CSEntityData getData() {
		return data;
	} // getData()

	/**
	 * It may be used to reuse the command object.
	 */
	public void setConnection(NwsConnection conn) {
		nwsConn = (SnmpConnection) conn;
	}

	/**
	 * set the command type.
	 */
	public void setType(byte type) {
		cmdType = type;
	} // setType()

	/**
	 * execute current command.
	 */
	public final CSEntityData execute() {
		// A null data is rejected here because every request path reads the handle and attribute
		// lists of data.
		if (data == null)
			throw new CommandException("NWS_OPER_ERROR", "no data to be sent to device", null);

		initHandler();

		// Type 1 is add and 2 is delete; every other value, including modify (3) and get (4), goes
		// straight to sendToDevice, where an unknown type throws a RuntimeException.
		switch (cmdType) {
		case NwsCommand.ADD:
			addToDevice();
			break;

		case NwsCommand.DELETE:
			deleteFromDevice();
			break;

		default:
			sendToDevice(cmdType);
			break;
		} // switch cmdType

		return data;
	}

	/*
	 * check if the object is existing in network.
	 * @return - true if the object is there, false otherwise.
	 */
	protected boolean isExistingInDevice() {
		boolean retValue = true;
		try {
			// The attribute list is replaced by rowStatus alone, so the check reads only that
			// column and overwrites any list set before.
			createNwsAttrListForVerify();
			getFromDevice();
			retValue = handler.isExisting();
		} catch (CommandException exp) {
			// Even on a failed get, the handler state decides the answer, so a failure does not by
			// itself mean the object is missing.
			retValue = handler.isExisting();
		}

		return retValue;
	}

	/** get all attributes from network service. */
	protected CSEntityData getFromDevice() {
		sendToDevice(NwsCommand.GET);
		return data;
	}

	/**
	 * add the created object to the network service. If the add fails but the
	 * object already exists in the device, the original attributes are sent as
	 * a modification instead. The command is then put on the rollback stack.
	 * 
	 * @return - the result CSData object.
	 */
	protected CSEntityData addToDevice() {
		// The clone keeps the attributes as they were before the add, because sendToDevice and the
		// existence check overwrite the attribute list of data.
		CSEntityData orgData = (CSEntityData) data.clone();
		try {
			sendToDevice(NwsCommand.ADD);
		} // try
		catch (CommandException exp) {
			// The add error is rethrown only when the object is not on the device; an existing
			// object is updated instead.
			if (!isExistingInDevice()) {
				throw exp;
			}
			handleAddFailure(orgData);
		} // catch
		// Only an add that went through, directly or as a modification, reaches the rollback
		// stack; a rethrown failure skips it.
		nwsConn.addToRollbackStack(this);
		return data;
	}

	/**
	 * restores the original attributes into the data and sends them to the
	 * network service as a modification.
	 */
	protected void handleAddFailure(CSEntityData orgData) {
		Hashtable ht = orgData.makeAttrList();
		data.extractFromAttrList(ht);

		// The modification list is built from the original attributes, without instance attributes
		// and keeping only those writable for modify.
		data.setNwsAttrList(createNwsAttrList(NwsCommand.MODIFY, orgData.makeDataAttrList()));
		sendToDevice(NwsCommand.MODIFY);
	}

	/**
	 * delete the object from network service. 1)delete it from network service.
	 * 
	 * @return - the input CSData object.
	 */
	protected CSEntityData deleteFromDevice() {
		try {
			sendToDevice(NwsCommand.DELETE);
		} catch (CommandException exp) {
			// A failed delete is reported only if the object is still present; if it is already
			// gone, the delete counts as done.
			if (isExistingInDevice()) {
				throw exp;
			}
			// else
			Debug.trace("NetworkService", 1, "object has been gone");
			Debug.katch("NetworkService", exp);
		}
		return data;
	}

	/**
	 * undo add operation. This method will undo the add operation of a command,
	 * that is to delete the object from network service. please notice, this
	 * method shouldn't be used to undo a delete/modify operation. the undoDelete
	 * and undoModify can do this.
	 * 
	 */
	protected void undoAdd() {
		deleteFromDevice();
	}

	/**
	 * undo delete operation. This method will undo the delete operation of a
	 * command, that is to add the object to network service again. The data is
	 * reloaded from the database first.
	 * 
	 */
	protected void undoDelete() {
		// reload the stored state of the object
		loadDataFromDB();
		// add to network service.

		addToDevice();
	}

	/**
	 * undo modify operation. This method will undo the modify operation of a
	 * command, that is to set the object to former status. The data object should
	 * contain all info needed. ---- please notice, it only support modifying the
	 * object attributes now. It can't undo other modification such as modify
	 * link (add/del) under the object and so on.
	 */
	protected void undoModify() {
		// The attribute list of the failed modify is kept across the reload so the same attributes
		// are set back to their stored values.
		Vector nwsAttrList = data.getNwsAttrList();
		loadDataFromDB();
		data.setNwsAttrList(nwsAttrList);
		sendToDevice(NwsCommand.MODIFY);
	}

	/**
	 * undo all operaion in current command. It deals with the add/delete/modify
	 * operation to db and network.
	 */
	public void undo() {
		// reset the command data to last successful status.
		switch (cmdType) {
		case NwsCommand.ADD:
			undoAdd();
			break;

		case NwsCommand.DELETE:
			undoDelete();
			break;

		case NwsCommand.MODIFY:
			undoModify();
			break;

		default:
			break;
		} // switch cmdType

	}

	// methods for NWS

	/**
	 * sends the CSData object to network service.
	 * 
	 * @param reqType - the request type; a get request is sent as an snmp get,
	 *        all others as an snmp set.
	 */
	protected final void sendToDevice(byte reqType) {
		try {
			// fill attr list into data
			createNwsAttrList(reqType);
			// A new handler is made for every request, so isExistingInDevice reads the state of
			// the latest request.
			handler = new NWSHandler(nwsConn.getDeviceInfo());
			handler.addToNWSHandler(new NWSEntity(data));
			// With an empty attribute list nothing is sent, yet the handler is still replaced.
			if (data.getNwsAttrList() != null && data.getNwsAttrList().size() > 0) {

				// A get request uses 81; every other request type uses 80.
				int snmpOper = 80;

				if (reqType == NwsCommand.GET)
					snmpOper = 81;

				handler.sendToDevice((byte) snmpOper);
			}
		} // try
		catch (NWSException exp) {
			// Fatal errors become NwsAccessException and others CommandException, and only
			// CommandException is caught by the add and delete fallbacks.
			if (NWSUtils.isFatalError(exp.getErrorName()))
				throw new NwsAccessException(exp.getErrorName(), data);
			else
				throw new CommandException(exp.getErrorName(), exp);
		}
	} // sendToDevice()

	/**
	 * load a CSData from the database. The handle indicates the uniqe id of the
	 * data. Internal data in the current scope will be replaced by loaded data if
	 * any.
	 */
	protected void loadDataFromDB() throws CommandException {
		BaseHandle handle = data.getHandle();
		DsCommand dsCommand = nwsConn.getDsConnection().createCommand(handle.getTypeAsString());

		// The loaded object replaces data, so attribute lists set on the former data are lost
		// unless the caller saves them.
		data = (CSEntityData) dsCommand.get(handle);
	}

	/**
	 * get metadata information from database. SnmpAdapter keeps a reference of
	 * the metaData info. Call this operation everytime when metaData is needed to
	 * make sure the reference is set.
	 * 
	 * @return - the hashtable which keeps the metadata info for the object.
	 */
	protected Hashtable getMetaDataTable() {
		if (mdHT == null) {
			String htName = null;
			String objectName = "";
			EntityHandle handle = (EntityHandle) data.getHandle();
			objectName = handle.getObjectName();

			// The table name is built from the object name, for example object "Bridge" gives
			// "CSBridgeMD".
			htName = new StringBuffer().append("CS").append(objectName).append("MD")
					.toString();
			mdHT = DSMetaOper.getMetaData(htName);
		}
		return mdHT;
	}

	/**
	 * get instance attributes for the object specified in CSData. The object
	 * should be decided by the type of the entity data in CSData.
	 */
	final protected Vector getInstanceAttrs() {
		if (mdHT == null) {
			getMetaDataTable();
		}

		// The instance attributes are parsed again on every call, even when mdHT was already
		// cached.
		instanceAttrs = SnmpAdapterHelper.getInstanceAttrs(mdHT);
		return instanceAttrs;
	}

	/**
	 * create the attribute list which should be sent to host.
	 * 
	 * @param reqType - the request type which indicates the operation on host.
	 *        It may be add (1), delete (2), modify (3) or get (4).
	 */
	protected void createNwsAttrList(byte reqType) {
		switch (reqType) {
		case NwsCommand.ADD:
			createNwsAttrListForAdd();
			break;
		case NwsCommand.DELETE:
			createNwsAttrListForDel();
			break;
		case NwsCommand.GET:
			createNwsAttrListForGet();
			break;
		case NwsCommand.MODIFY:
			createNwsAttrListForMod();
			break;
		default:
			throw new RuntimeException("Request type is not supported");
		}
	}

	/**
	 * initialize meta data info for the object.
	 */
	protected void initMetaInfo() {
		// Both caches are cleared so that a null data leaves no metadata from an earlier object.
		mdHT = null;
		instanceAttrs = null;

		if (data != null) {
			getMetaDataTable();
			getInstanceAttrs();
		}
	}

	/**
	 * initialize the NWS handler for the object.
	 */
	protected void initHandler() {
	}

	public NwsConnection getCurConnection() {
		return nwsConn;
	}

	protected void createNwsAttrListForDel() {
		Vector nwsAttrList = new Vector<>();

		// A delete sends only rowStatus, set to 6.
		data.setRowStatus(6);
		nwsAttrList.add("rowStatus");
		data.setNwsAttrList(nwsAttrList);
	}

	protected void createNwsAttrListForGet() {
		Vector nwsAttrList = data.getNwsAttrList();
		// A get reuses a list already set, such as the rowStatus-only list for the existence
		// check; only an empty or null list is rebuilt.
		if (nwsAttrList == null || nwsAttrList.size() <= 0) {
			nwsAttrList = createNwsAttrList(NwsCommand.GET, data.makeDataAttrList());
			data.setNwsAttrList(nwsAttrList);
		}
	}

	protected void createNwsAttrListForVerify() {
		Vector nwsAttrList = new Vector<>();

		nwsAttrList.add("rowStatus");
		data.setNwsAttrList(nwsAttrList);
	}

	protected void createNwsAttrListForAdd() {
		Vector nwsAttrList = createNwsAttrList(NwsCommand.ADD, data.makeDataAttrList());

		// rowStatus is added after filtering so it is sent on add whatever its metadata says; its
		// value is 4.
		data.setRowStatus(4);
		nwsAttrList.add("rowStatus");
		data.setNwsAttrList(nwsAttrList);
	}

	protected void createNwsAttrListForMod() {
		Vector nwsAttrList = data.getNwsAttrList();
		if (nwsAttrList == null || nwsAttrList.size() <= 0) {
			nwsAttrList = createNwsAttrList(NwsCommand.MODIFY, data.makeModifiedAttrList());
			data.setNwsAttrList(nwsAttrList);
		}
		// rowStatus is never sent on modify, even when the caller supplied it in the list.
		nwsAttrList.remove("rowStatus");
	}

	protected Vector createNwsAttrList(byte reqType, Hashtable attrs) {
		Vector nwsAttrList = new Vector<>();
		// Instance attributes identify the row and are taken out of attrs (the caller's table is
		// changed) so they are never sent as values; instanceAttrs must be initialised before this
		// runs.
		for (int i = 0; i < instanceAttrs.size(); i++) {
			attrs.remove(instanceAttrs.get(i));
		}
		String attrName = null;
		Enumeration e = attrs.keys();
		while (e.hasMoreElements()) {
			attrName = (String) e.nextElement();
			// Every remaining attribute needs an entry in mdHT, because isAccessible reads its
			// metadata.
			if (SnmpAdapterHelper.isAccessible(reqType, (DSMetaData) mdHT.get(attrName))) {
				nwsAttrList.addElement(attrName);
			} else {
				Debug.trace("NetworkService", 3, " attribute=" + attrName + " is NOT NWS significant");
			}
		}
		return nwsAttrList;
	}

} // class
