/*
 * Identifies a session by a double-valued id, with group 0 at creation and no parent, and maps it
 * to and from a Hashtable of attribute holders. makeAttrList builds a fresh table on each call
 * with the type, group and id. extractFromAttrList reads "Session_Group" as a ZInteger and
 * "sessionId" as a ZDouble, the same name getSessionId gives its holder, so a table built by one
 * restores the id in the other.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SessionHandle extends BaseHandle {

	public SessionHandle() {
		super( "Session", 0 );
	}


	public SessionHandle( SessionHandle otherSessionHandle ) {
		super( otherSessionHandle );
		this.sessionId = otherSessionHandle.getSession();
	}


	public Hashtable makeAttrList() {

		Hashtable list = new Hashtable();
		ZString aString;
		ZInteger aLong;
		ZDouble aDouble;

		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aDouble = getSessionId();
		list.put( aDouble.getAttrName(), aDouble );

		return list;
	}


	public void extractFromAttrList( Hashtable attrsAsHashtable ) {

		ZInteger anAttr;

		anAttr = (ZInteger)attrsAsHashtable.get( "Session_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}
		ZDouble anAttrB;

		anAttrB = (ZDouble)attrsAsHashtable.get( "sessionId" );
		if ( anAttrB != null )
		{
			this.sessionId = anAttrB.getCurrentValue();
		}
	}

	private double sessionId = 0.0;
	public void setSessionId( String id ) { sessionId = Double.parseDouble(id); }
	public void setSessionId( double id ) { sessionId = id; }
	public ZDouble getSessionId() {
		ZDouble doubleHolder = new ZDouble( "sessionId" );
		doubleHolder.setCurrentValue( this.sessionId );
		return doubleHolder;
	}
	public double getSession() {
		return this.sessionId;
	}

	public ZAnyType getId() { return getSessionId(); }
	/**
	 * The cast truncates toward zero, so an id of 3.9 reports 3; ids beyond the int range clamp to
	 * Integer.MAX_VALUE or Integer.MIN_VALUE.
	 */
	public int getHandleId() { return (int) sessionId;  }
	/**
	 * The int widens to double, so setHandleId(3) stores 3.0.
	 */
	public void setHandleId( int id ) { setSessionId(id); }


	public Object clone() {
		return new SessionHandle(this);
	}

	static final long serialVersionUID = -1152976325404476741L;
}
