/*
 * Exposes the inherited SettingsForm choices and form operations under this package's option
 * names. Each static accessor takes the form and returns the choice that SettingsForm's getter
 * gives for it. The instance methods forward to removePanels, addPanel and setFocus.
 * OnlineOptionAction reads onlineOption to set Game.onlineEnabled.
 */
package app.buddy;

import unnamed.SettingsForm;

/**
 * The settings form unnamed.SettingsForm, with its choices under this package's option names.
 */
public class OptionsScreen extends SettingsForm {

    static Choice autoConnectOption(OptionsScreen s) {
        return getHistoryChoice(s);
    }

    static Choice autoScrollOption(OptionsScreen s) {
        return getAutoSaveChoice(s);
    }

    static Choice keepAliveOption(OptionsScreen s) {
        return getBacklightChoice(s);
    }

    static Choice secureModeOption(OptionsScreen s) {
        return getKeyLockChoice(s);
    }

    static Choice sendReadReceiptsOption(OptionsScreen s) {
        return getNotifyChoice(s);
    }

    static Choice showAvatarsOption(OptionsScreen s) {
        return getTrackChoice(s);
    }

    static Choice showTimestampsOption(OptionsScreen s) {
        return getVibrateChoice(s);
    }

    static Choice onlineOption(OptionsScreen s) {
        return getOnlineChoice(s);
    }

    static Choice listCapacityOption(OptionsScreen s) {
        return getQualityChoice(s);
    }

    static Choice scrollOption(OptionsScreen s) {
        return getScrollChoice(s);
    }

    /**
     * The language option is the volume choice, as AppContext.setLanguage also stores the language
     * index through setVolume.
     */
    static Choice languageOption(OptionsScreen s) {
        return getVolumeChoice(s);
    }

    /**
     * Sort mode is backed by SettingsForm's language choice.
     */
    static Choice sortModeOption(OptionsScreen s) {
        return getLanguageChoice(s);
    }

    static Choice soundOption(OptionsScreen s) {
        return getNightModeChoice(s);
    }

    static void clear(OptionsScreen s) {
        clearOptions(s);
    }

    static void reload(OptionsScreen s) {
        resetOptions(s);
    }

    void clearCommands() {
        removePanels();
    }

    /**
     * Items are added to the form as panels, not to a soft-key bar.
     */
    void addCommand(MenuItem item) {
        addPanel(item);
    }

    void setSoftKeys(int x, int y) {
        setFocus(x, y);
    }
}
