package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Updates a VoIP end point on the device and in the database.
 */
public class ModifyVoipEndPointHandler extends VoiceEndPointHandler {

    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        VoiceConnEntity voice = (VoiceConnEntity)entity.getParent();
        // The connection is taken down with admin status 2 and brought back with 1 only if it was
        // enabled; it is brought back even if an update throws.
        boolean isUp = voice.isEnabled();
        
        // take the connection down while the end point is updated
        if (isUp) voice.updateAdminStatus(2);
        try {
            entity.updateToDevice();
            entity.updateToDB();
        } finally {
            if (isUp) voice.updateAdminStatus(1);
        }
    }

    public void validate() throws ValidationException {
            VoiceConnEntity voice = null;

        try {
                // Changing the user id of an existing end point is rejected.
                if ( ((CSSubVoiceVoipEndPointData) entity.getData()).getUserId().hasChanged()) {
                    throw new ValidationException("CS_VOIP_USER_ID_ERROR");
                }
        } catch(CommandException cmdExp) {
                throw new ValidationException(cmdExp.getErrorName());
        }
    }
}
