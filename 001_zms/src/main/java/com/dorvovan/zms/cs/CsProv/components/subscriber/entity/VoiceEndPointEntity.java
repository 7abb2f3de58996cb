package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

/**
 * A voice end point can be several types depend on the type of it's parent voice connection. Sub
 * classes create the specifical voice end point and get or create the physical voice termination
 * point - ATM voice termination point or Sub voice-voip end point or subscriber port
 */
public abstract class VoiceEndPointEntity
		extends AbstractEntity {
	/**
	 * Cached physical termination point; stays null until getVoiceTermPoint finds one or
	 * setVoiceTermPoint assigns it.
	 */
	protected VoiceTermPoint phyTp = null;

	protected VoiceEndPointEntity() {
		super();
	}

	protected VoiceEndPointEntity( TransactionOper oper, CSEndPointData data ) {
		super( oper, data );
	}

	/**
	 * Links this end point under the given connection, copying its handle as parent handle and its
	 * group into this handle so both share one group.
	 */
	public void setVoiceConn( VoiceConnEntity conn ) {
		setParent( conn );
		data.getEntityHandle().setParentHandle( conn.getData().getEntityHandle() );
		data.getEntityHandle().setGroupId(
				conn.getData().getEntityHandle().getGroup() );
	}

	/**
	 * Resolves the parent lazily through getParent when it has not been set; the cast assumes the
	 * parent is a voice connection.
	 */
	public VoiceConnEntity getVoiceConn() {
		if ( parent == null )
			getParent();
		return ( VoiceConnEntity ) parent;
	}

	public CSEndPointData getEndPointData() {
		return ( CSEndPointData ) data;
	}
	
	/**
	 * Requires phyTp to be loaded or set first; with no termination point this throws a
	 * NullPointerException.
	 */
	public final void freeVoiceTermPoint() {
		phyTp.makeAvailableForVoiceConn();
	}

	/**
	 * The end point index is taken from the parent connection before the insert, so the parent
	 * must be reachable here.
	 */
	public final CSEntityData addToDB() {
		getVoiceConn().setEndPointIndex( ( CSEndPointData ) data );
		return super.addToDB();
	}

	/**
	 * to load the physical voice termination point, maybe it will not be exist
	 */
	public final VoiceTermPoint getVoiceTermPoint() {
		// Only queries the database when the subclass reports a reload is needed; otherwise the
		// cached phyTp, possibly null, is returned.
		if ( updateVoiceTermPoint() ) {
			BaseData[] tps = listFromDB( getDevHandle(),
			                             getFilterForVoiceTermPoint() );
			// Only the first match is used; an empty result array would fail on the index.
			if ( tps != null ) {
				phyTp = createVoiceTermPoint( ( CSEntityData ) tps[ 0 ] );
			}
		}
		return phyTp;
	}

	public abstract boolean isBChannel();

	public abstract boolean isDChannel();

	public abstract CustomQueryFilter getFilterForBChanVoice();

	/**
	 * Returns null when the subclass gives no filter or the query returns nothing; the subscriber
	 * handle is two levels above this end point.
	 */
	public final VoiceConnEntity[] loadBChanVoiceConns() {
		VoiceConnEntity[] voices = null;
		EntityHandle subHandle = data.getEntityHandle()
			.getParentHandle().getParentHandle();
		CustomQueryFilter filter = getFilterForBChanVoice();
		if ( filter != null ) {
			DsCommand cmd = dsCmd.getCurConnection().createCommand(
					subHandle.getTypeAsString() );
			BaseData[] voiceDataList = cmd.list( subHandle, filter );

			if ( voiceDataList != null ) {
				voices = new VoiceConnEntity[voiceDataList.length];
				for ( int i = 0; i < voiceDataList.length; i++ ) {
					voices[ i ] = new VoiceConnEntity( transOper,
							(CSSubVoiceConnData) voiceDataList[ i ] );
				}
				return voices;
			}
		}
		return voices;
	}

	/**
	 * The parent is created with no data, so it holds only the transaction until loaded.
	 */
	@Override
	protected final AbstractEntity createParent() {
		parent = new VoiceConnEntity( transOper, null );
		return ( AbstractEntity ) parent;
	}

	protected abstract BaseFilter getFilterForVoiceTermPoint();

	/**
	 * this function should not access any entity-DB or entity-device operation
	 */
	public abstract VoiceTermPoint createVoiceTermPoint( CSEntityData vtp );

	/**
	 * 
	 * true: need to reload physical voice termination point
	 */
	protected abstract boolean updateVoiceTermPoint();

	public void setVoiceTermPoint( VoiceTermPoint tp ) {
		this.phyTp = tp;
	}
}
