/*
 * Declares an empty package-private class with no members.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

class CZAal2V52VoiceWizardDialog$1 {
}
