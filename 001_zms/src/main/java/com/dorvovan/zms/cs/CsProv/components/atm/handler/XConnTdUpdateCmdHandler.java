package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSXConnTdUpdateCmdData;
import com.dorvovan.zms.cs.CsProv.common.AbstractBulkHandler;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VcCrossConnEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class updates the traffic descriptors of a list of Vc Cross Connections
 *
 */
public class XConnTdUpdateCmdHandler extends AbstractBulkHandler {
	/**
	 * Exception handler
	 */
	protected ExceptionHandler expHandler = null;
	/**
	 * Transmit traffic descriptor index
	 */
	private int txTdIndex = 0;
	/**
	 * Receive traffic descriptor index
	 */
	private int rxTdIndex = 0;
	/**
	 * Response for processing
	 */
	private CommonResponse rsp = null;
	
	/**
	 * Constructor
	 */
    public XConnTdUpdateCmdHandler() {
        entity = null;
        expHandler = null;
    }

	/**
	 * Initialize the handler.
	 * 1) Keep the transaction object and create the exception handler.
	 * 2) Create the cross connection entity
	 * 3) Initialize the data for processing
	 *
	 * @param oper
	 *            TransactionOper for the request
	 * @param data
	 *            Data to process
	 * @throws CommandException
	 *             On error
	 */
	public void init(TransactionOper oper, CSEntityData data) throws CommandException {
		this.oper = oper;
        expHandler = new DefaultExpHandler(this.oper);
		// The entity starts with no data; each cross connection is set into it in turn during
		// execute.
		entity = new VcCrossConnEntity(this.oper, null);
        curData = data;
        initTdIndices();
	}
	
	/**
	 * Initialize the entity/data.
	 *
	 * @param data
	 *            Data to process
	 */
	public void setData(CSEntityData data) {
		this.curData = data;
		// Replacing the data must refresh the cached tx/rx indices, which validate and doExecute
		// read instead of curData.
		initTdIndices();
	}
	
	/**
	 * Children are not used by this handler.
	 *
	 * @param children
	 *            Ignored
	 */
	public void setChildren(CSEntityData[] children) {
	}
	
	/**
	 * Get the exception handler, creating it if needed
	 *
	 * @return Exception handler
	 */
    protected ExceptionHandler getExceptionHandler() {
    	if (expHandler == null) {
    		expHandler = new DefaultExpHandler(oper);
    	}
        return expHandler;
    }
    
    /**
     * Get the data in current scope
     * @return
     * 			TD values for the xcon
     */
    private CSXConnTdUpdateCmdData getXConnTdUpdateCmdData() {
    	return (CSXConnTdUpdateCmdData) curData;
    }
    
    /**
     * Initialize the TD values
     */
    private final void initTdIndices() {
    	// With no data both indices fall back to 0, which validate will then look up as a
    	// descriptor index.
    	if (curData != null) {
            txTdIndex = getXConnTdUpdateCmdData().getTxTdIndex();
            rxTdIndex = getXConnTdUpdateCmdData().getRxTdIndex();
    	} else {
            txTdIndex = 0;
            rxTdIndex = 0;
    	}
    }
    
	/**
	 * Execute the handler class - update the traffic descriptor for the cross connections
	 */
    public final CSEntityData execute() throws ExecutionException {
    	boolean notify = false;
    	boolean failure = true;
        CommonResponseElement elm = null;
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, 
        		"COMMON_SUCCESS");
        rsp = new CommonResponse(status);
        try {
            CSATMVcCrossConnData[] xcList = getXConnTdUpdateCmdData().getXConnList();
            // Each cross connection is committed on its own, so a failure part way leaves the
            // earlier ones committed and stops the rest.
            for(int i = 0; i < xcList.length; i++) {
	            doExecute(xcList[i]);
	            oper.commit(notify);
		        addElement(new OperationStatus(OperationStatus.SUCCESS, 
		        		"COMMON_SUCCESS")); 
            }
        } catch (DbAccessException dbExp) {
            status = getExceptionHandler().handle(dbExp);
            throw new ExecutionException(status, curData);
        } catch (NwsAccessException nwsExp) {
            status = getExceptionHandler().handle(nwsExp);
            throw new ExecutionException(status, curData);
        } catch (CommandException cmdExp) {
            status = getExceptionHandler().handle(cmdExp);
            throw new ExecutionException(status, curData);
        } catch (Exception exp) {
			// Only the generic exception path commits before rethrowing; the typed exceptions
			// rethrow without a commit.
			oper.commit(notify);
            DefaultExpHandler.printStack(exp);
            status = new OperationStatus(OperationStatus.FAILURE, 
            		"CS_OPER_ERROR");
            throw new ExecutionException(status, curData);
        } finally {
        	// Success elements are added inside the loop, so the finally block only adds the
        	// failure status.
        	if (status.getStatus() != OperationStatus.SUCCESS) {
        		addElement(status); 
        	}
        }
        return curData;
    }

    /**
     * Get the entity for which the handler is working
     * @return Cross connection entity for the requested operation
     */
	private final VcCrossConnEntity getXConnEntity() {
		return (VcCrossConnEntity) entity;
	}

    /**
     * Validate the transmit and receive traffic descriptors
     *
     */
	public final void validate() throws ValidationException {
			/*
			 * Validate that the TD speciifed translates to something within the 
			 * bounds of what the device will accept
			*/
  		    BaseFilter filter = new BaseFilter("ATMTrafficDesc");
		    // Both indices go into the same query element; when they are equal only one is added
		    // so one row is expected.
		    filter.setQueryElement("trafficDescrIndex", txTdIndex + "", "\t");
		    if (txTdIndex != rxTdIndex) {
			    filter.setQueryElement("trafficDescrIndex", rxTdIndex + "", "\t");
		    }
		    BaseData[] tds = AbstractEntity.listFromDB(oper, getDeviceHandle(), filter);
		    // The query must return exactly one row for equal indices or exactly two for different
		    // ones; e.g. tx 5, rx 7 with one row found means one index does not exist.
		    if ((tds == null) || (tds.length == 0) || (tds.length > 2) || ((tds.length == 1) && (txTdIndex != rxTdIndex)) ||
		    	((tds.length == 2) && (txTdIndex == rxTdIndex))) { 
				ValidationException exp = new ValidationException("CS_INVALID_TD");
				throw exp;
		    }
	}
	
	/**
	 * Process the TD values
	 * @param conn
	 * 				Cross Connection for processing
	 */
    private void doExecute(final CSATMVcCrossConnData conn) {
    	VcCrossConnEntity xcEntity = getXConnEntity();
        xcEntity.setData(conn);
        xcEntity.getFromDB();
        // An up cross connection is taken down before its endpoint descriptors change and brought
        // up again only if its admin status was changed here.
        boolean upInd = xcEntity.isAdminStatusUp();
        if (upInd) {
            xcEntity.changeAdminStatus(2);
        }
        xcEntity.loadEndPoints();
        ((VclEndPointEntity) xcEntity.getLineEndPt()).updateTDs(rxTdIndex, txTdIndex);
        ((VclEndPointEntity) xcEntity.getTrunkEndPt()).updateTDs(txTdIndex, rxTdIndex);
        if (xcEntity.getVcXConn().getAdminStatus().hasChanged()) {
            xcEntity.changeAdminStatus(1);
        }
    }
    
    /**
     * Get the response
     * @return
     * 				Response for the request
     */
    public CommonResponse getResponse() {
    	return rsp;
    }
    
    /**
     * Add the operation status specified to response
     * @param status
     * 				Operation status
     */
    private void addElement(OperationStatus status) {
    	CommonResponseElement elm = getResponseElement();
    	elm.setStatus(status);
    	// Guards calls made before execute has created the response; the response then takes the
    	// first status added.
    	if (rsp == null) {
    		rsp = new CommonResponse(new OperationStatus(status.getStatus(), status.getErrorName()));
    	}
        rsp.addCommonResponseElement(elm);
    }
}
