package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;

import java.util.HashMap;
import java.util.Vector;

/**
 *
 * A composite ResponseElement.
 * The CompositeResponseElement is a container of ResponseElements.
 * The top level ResponseElement contains the base level data.
 * The children contain the next level data down.
 */
public class CompositeResponseElement extends CommonResponseElement
{
    /**
     * Constructs the CompositeResponseElement object.
     *
     */
    public CompositeResponseElement()
    {
        // The child list starts with room for five entries and grows as children are added.
        super();
        childList = new Vector(5);
    }

    /**
     * Constructs a CompositeResponseElement object from the data,
     * error attributes and status of another response element.
     *
     * @param rspElement The response element to take the values from
     */
    public CompositeResponseElement( CommonResponseElement rspElement )
    {
        // Only the data, error attributes and status are taken from the source element; its
        // children are not carried over, and this element starts with an empty child list.
        super( rspElement.getData(),
               rspElement.getErrAttrList(),
               rspElement.getStatus() );
        childList = new Vector(5);
    }

    public CompositeResponseElement( BaseData data )
    {
        // The new element starts with an empty error attribute map and a status of 0 named
        // COMMON_INITIAL.
        super(data, new HashMap(10),
                new OperationStatus(OperationStatus.INITIAL,
                          "COMMON_INITIAL"));
        childList = new Vector(5);
    }

    /**
     * Constructs a CompositeResponseElement object.
     *
     * @param status The operational status
     * @param data  A copy of the data element
     * @param listOfChildren A list of all the child response elements
     */
    public CompositeResponseElement( OperationStatus status,
                                     BaseData    data,
                                     Vector      listOfChildren )
    {
        // The error attribute map starts empty; the given child list is handed straight to the
        // parent constructor.
        super( data, new HashMap(10), status, listOfChildren );
    }

    /**
     * Constructs a CompositeResponseElement object.
     *
     * @param data  A copy of the data element
     * @param errAttrList The attributes that failed validation
     * @param status The operational status
     * @param listOfChildren A list of all the child response elements
     */
    public CompositeResponseElement( BaseData    data,
                                     HashMap     errAttrList,
                                     OperationStatus status,
                                     Vector      listOfChildren )
    {
        super( data, errAttrList, status, listOfChildren );
    }

    /**
     * constructor that takes a reference to the object
     * to copy.
     *
     * @param rsp The response element to copy
     */
    public CompositeResponseElement( CompositeResponseElement rsp )
    {
        // Copy work is left to the parent copy constructor, so this class copies no extra fields.
        super( rsp );
    }

    /*
     * Clone the object. This method creates a new
     * reference to the copy of this ResponseElement.
     *
     */
    public Object clone()
    {
        // Goes through the copy constructor, so clone() copies exactly what that constructor
        // copies.
        return new CompositeResponseElement( this );
    }

    static final long serialVersionUID = 4397181469926475325L;
} // end CompositeResponseElement
