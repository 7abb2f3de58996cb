package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * The implementation class for the NotificationResponse.
 */
public class NotificationResponse extends CommonResponse
{
    /**
     * Default Constructor takes the action
     * type.
     */
    public NotificationResponse(byte action)
    {
        // Only the action type is set; the status is whatever the parent no-argument constructor
        // leaves.
        this.actionType = action;
    }

    /**
     * Constructor that takes the status
     * and the action type.
     *
     * @param status The completion code
     * @param action The action type.
     */
    public NotificationResponse(OperationStatus status, byte action)
    {
        super(status);
        this.actionType = action;
    }

    /**
     * Constructor that takes the status,
     * the size of the response and the action type.
     *
     * @param status The completion code
     * @param size The size of the response
     * @param action The action type.
     */
    public NotificationResponse(OperationStatus status, int size, byte action)
    {
        super(status, size);
    	this.actionType = action;
    }

    /**
     * Constructs an NotificationResponse object.
     *
     * @param rsp The response to copy
     */
    public NotificationResponse(NotificationResponse rsp)
    {
        super(rsp);
        // The action type is a primitive byte, so copying the value is enough.
        actionType = rsp.getActionType();
    }

    /**
     * Sets the action type.
     *
     * @param action
     */
    public void setActionType(byte action)
    {
        this.actionType = action;
    }

    /**
     * Gets the action type.
     *
     * @return the action type
     */
    public byte getActionType()
    {
        return this.actionType;
    }

    /**
     * Creating a new clone.
     */
    public Object clone()
    {
        return new NotificationResponse(this);
    }

    /**
     * Package-private, so classes in this package can read it directly as well as through the
     * getter.
     */
    byte actionType;

    static final long serialVersionUID = 9076185416791502705L;

}
