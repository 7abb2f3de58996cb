package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseData;

import java.util.Vector;

/**
 *
 *	"inode" like construction for <c>CommonRequestElement</c>
 *	This is the construct that enables lumping operations together for the same
 *	event.
 *
 *
 */
public class CompositeRequestElement extends CommonRequestElement {

    static final long  serialVersionUID = -6057227773640720631L;

	public CompositeRequestElement(
	        BaseData peer)   {

		super(peer);
		// Replaces the child list the superclass set up with an empty vector of capacity 5, so
		// children can be added straight away.
		childList = new Vector(5);
	}



	/**
	 * Creates an instance that has the specified peer AND
	 * list of children. The sublist argument is directly
	 * assigned to the child List of this instance.
	 * </BR>
	 */
	public CompositeRequestElement(
	        BaseData peer,
	        Vector sublist)  {

		// The given vector is used as the child list directly and is not copied.
		super( peer, sublist);

	}

	public CompositeRequestElement( CompositeRequestElement msgElem)
	{
      super( msgElem);
	}

	public Object clone()
	{
       return( new CompositeRequestElement( this));
	}
}
