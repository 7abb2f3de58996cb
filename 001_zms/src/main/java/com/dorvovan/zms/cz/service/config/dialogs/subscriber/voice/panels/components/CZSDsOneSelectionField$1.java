package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;
