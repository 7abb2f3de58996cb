package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * End point that is valid on connection types 13 and 19; the type decides which index slot it
 * takes.
 */
public class EbsVoiceEndPt extends VoiceEndPt {

   /**
    * constructor
    * 
    * @param entity [CSSubVoiceEbsEndPointData] an end point
    */
   public EbsVoiceEndPt(CSSubVoiceEbsEndPointData entity) {
      super(entity);
   }

   /**
    * constructor
    * 
    * @param entity [CSSubVoiceEbsEndPointData] an end point
    * @param voice [CSSubVoiceConnData] the correspondent voice connection
    */
   public EbsVoiceEndPt(CSSubVoiceEbsEndPointData entity, CSSubVoiceConnData voice) {
      super(entity, voice);
   }

   /**
    * set the other end point
    * 
    * @param ept [CSEndPointData] the other end point
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void setOtherEndPoint(CSEndPointData ept) throws ZMSException, Exception {

      otherEndPt = ept;

   }

   /**
    * set the parent voice connection
    * 
    * @param voice [CSSubVoiceConnData]
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void setParent(CSSubVoiceConnData voice) throws ZMSException, Exception {
      if (!isValidConnType(voice.getConnectionType().getCurrentValue())) {
         Debug.trace("ConfigService", 1, "a wrong type of voice connection");
         throw new ZMSException("CS_INVALID_DATA");
      }
      voiceConn = voice;
   }

   /**
    * determine the end point type is matched with the parent voice connection
    * 
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void checkEndPointType() throws ZMSException, Exception {

      if (!isValidConnType(voiceConn.getConnectionType().getCurrentValue())) {
         Debug.trace("ConfigService", 1, "The end point does not match with voice connection\n");
         throw new ZMSException("CS_INVALID_DATA");
      }
   }

   /**
    * load other end point from DB
    * 
    * @param oper [CSBLOper]
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception {
      // find out the child interface if there is
      loadParent(oper);
      BaseFilter filter = null;
      switch (voiceConn.getConnectionType().getCurrentValue()) {
      // The expected peer follows from the connection type: 13 pairs with Gr303 and 19 with Voip.
      case 13:
         filter = new BaseFilter("SubVoiceGr303_EndPoint");
         break;
      case 19:
         filter = new BaseFilter("SubVoiceVoip_EndPoint");
         break;
      default:
         Debug.trace("ConfigService", 1, "connection type does not match with end point");
         throw new ZMSException("CS_INVALID_DATA");
      }

      CommonResponse rsp = oper.listChildren(voiceConn, filter);

      // An empty result clears any peer loaded earlier; more than one peer fails with
      // CS_OPER_ERROR.
      if (rsp.size() == 0) {
         otherEndPt = null;
      }
      else if (rsp.size() == 1) {
         otherEndPt = (CSEndPointData) rsp.getCommonResponseElement(0).getData();
      }
      else {
         Debug.trace("ConfigService", 1, "this voice connection already has more than one end point");
         throw new ZMSException("CS_OPER_ERROR");
      }
   }

   /**
    * @param oper [CSBLOper] set a index for the end point
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void setIndex(CSBLOper oper) throws ZMSException, Exception {
      if (voiceConn == null) {
         loadParent(oper);
      }
      CSSubVoiceEbsEndPointData ebs = (CSSubVoiceEbsEndPointData) data;
      ebs.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
      // Endpoint one is the default; for type 19 the branch below overwrites it with endpoint two.
      ebs.setEndPointIndex(voiceConn.getEndPointOneIndex().getCurrentValue());

      if (voiceConn.getConnectionType().getCurrentValue() == 13) {
         // this is the end point one
         ebs.setEndPointIndex(voiceConn.getEndPointOneIndex().getCurrentValue());
      }
      else if (voiceConn.getConnectionType().getCurrentValue() == 19) {
         // this is the end point two
         ebs.setEndPointIndex(voiceConn.getEndPointTwoIndex().getCurrentValue());
      }
   }

	/**
	 * Method loadEbsPhysical.
	 * @param oper
	 * @throws ZMSException
	 * @throws Exception
	 */
	public void loadEbsPhysical(CSBLOper oper) throws ZMSException, Exception {

		CSSubVoiceEbsEndPointData lEbsEndPoint = null;

		// The result is cached, so later calls make no new query; a failed lookup leaves it null
		// and the next call tries again.
		if (mEbsPhysical == null) {
			// Filter to find the Ebs Physical Entity.
			BaseFilter lFilter;
			CSDeviceData lDevice = null;

			lEbsEndPoint = (CSSubVoiceEbsEndPointData) data;
			lFilter = new BaseFilter("Pots_Physical");
			// The physical entry is found by its line group id among the children of the device
			// taken from the end point's handle.
			lFilter.setQueryElement("lineGroupId", lEbsEndPoint
					.getLineGroupId().getCurrentValueAsString());

			lDevice = (CSDeviceData) ZMSDataFactory.createDataByHandle(lEbsEndPoint
					.getEntityHandle().getHandle("Device"));
			CommonResponse lRsp = oper.listChildren(lDevice, lFilter);

			// Zero or several matches are only traced, not thrown; mEbsPhysical stays null and
			// callers must cope with that.
			if (lRsp.size() == 1) {
				mEbsPhysical = (CSPotsPhysicalData) lRsp.getCommonResponseElement(0).getData();
			} else {
				StringBuffer buf = new StringBuffer(80);
				buf.append("invalid ebs end point lgId=");
				buf.append(lEbsEndPoint.getLineGroupId().getCurrentValueAsString());
				buf.append(",\n in device:");
				buf.append(oper.getIPAddress().getCurrentValueAsString());
				Debug.trace("ConfigService", 1, buf.toString());
				mEbsPhysical = null;
			}
		}
	}

	/**
	 * Method isEbsPhysicalInUse.
	 * @param oper
	 * @return String
	 */
	public String isEbsPhysicalInUse(CSBLOper oper) throws ZMSException, Exception {

		// Load the Ebs Physical entity from the DS, if not loaded already.
		loadEbsPhysical(oper);
		if (mEbsPhysical == null) {
			return "The Ebs Physical could not be found for this end point.";
		}

		// Check if the physical is already used in a Voice Connection.
		if (mEbsPhysical.getIsUsedInVc().getCurrentValue() == 1) {
			return "The Ebs Physical is already in use in a Voice Connection.";
		}

		return "";
	}

	/**
	 * Method updateEbsPhysical.
	 * @param oper
	 * @throws ZMSException
	 */
	public void updateEbsPhysical(CSBLOper oper) throws ZMSException {

		CommonRequest lReq = new CommonRequest();
		CommonResponse lRsp = null;

		// Form the request for the DS
		lReq.setReqType(ZMSRequestTypes.MODIFY);
		// mEbsPhysical must be loaded first; this method does not load it itself.
		lReq.addCommonRequestElement(new CommonRequestElement(mEbsPhysical));

		// send the request to the DS
		lRsp = oper.sendToDs(lReq, ZMSRequestTypes.MODIFY);
		// Any response that is not OK is thrown with the data store's overall status.
		if (!CSBLOperUtil.isOk(lRsp))
			throw new ZMSException(lRsp.getOverallStatus());
	}

	public CSEntityData add(Action act) throws ZMSException, Exception {
		return act.add(this);
	}

	public CSEntityData modify(Action act) throws ZMSException, Exception {
		return act.modify(this);
	}

	/**
	 * check if the end point is valid
	 * 
	 * @param connType [int]
	 * @return boolean
	 */
	private boolean isValidConnType(int connType) {
		// Must list the same types as the switch in loadOtherEndPt, or setParent and the lookup
		// would disagree.
		return (connType == 13)
				|| (connType == 19);
	}

	public CSEntityData delete(Action act) throws ZMSException, Exception {
		return act.delete(this);
	}

	/**
	 * This method is responsible to do all the validation before the add operation 1) loads the parent and the other end point 2) whether the end point is valid
	 * 3) whether the Ebs physical is already in use
	 * 
	 * @param oper [CSBLOper]
	 * @throws java.lang.Exception
	 * @throws com.dorvovan.zms.common.basics.ZMSException
	 */
	public void addValidate(CSBLOper oper) throws ZMSException, Exception {
		StringBuffer stBuf = new StringBuffer(200);

		// This also loads voiceConn, which checkEndPointType dereferences next, so the order
		// matters.
		loadOtherEndPt(oper);
		checkEndPointType();

		stBuf.append(isEbsPhysicalInUse(oper));
		if (stBuf.length() > 0) {
			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}

	public String checkOtherEndPoint() throws ZMSException, Exception {
		return "";
	}

	/**
	 * This method is responsible to free physical interface of an ebs end point
	 * 
	 * @param oper [CSBLOper]
	 * @throws java.lang.Exception
	 * @throws com.dorvovan.zms.common.basics.ZMSException
	 */
	public void freeEbsPhysical(CSBLOper oper) throws ZMSException, Exception {
		if (mEbsPhysical == null) {
			loadEbsPhysical(oper);
		}
		// If the physical entry cannot be found, freeing quietly does nothing instead of failing.
		if (mEbsPhysical != null) {
			// Setting 2 marks the physical as free, so isEbsPhysicalInUse passes on the next add.
			mEbsPhysical.setIsUsedInVc(2);
			updateEbsPhysical(oper);
		}
	}

	/**
	 * Cached physical entry, filled by loadEbsPhysical and left null when the lookup finds no
	 * single match.
	 */
	CSPotsPhysicalData mEbsPhysical = null;
}
