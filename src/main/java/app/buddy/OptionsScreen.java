package app.buddy;

import javax.microedition.lcdui.ChoiceGroup;

import unnamed.SettingsForm;

/**
 * The settings form unnamed.SettingsForm under this package's option names.
 */
public class OptionsScreen extends SettingsForm {

    static ChoiceGroup autoConnectOption(OptionsScreen s) {
        return getHistoryChoice(s);
    }

    static ChoiceGroup autoScrollOption(OptionsScreen s) {
        return getAutoSaveChoice(s);
    }

    static ChoiceGroup keepAliveOption(OptionsScreen s) {
        return getBacklightChoice(s);
    }

    static ChoiceGroup secureModeOption(OptionsScreen s) {
        return getKeyLockChoice(s);
    }

    static ChoiceGroup sendReadReceiptsOption(OptionsScreen s) {
        return getNotifyChoice(s);
    }

    static ChoiceGroup showAvatarsOption(OptionsScreen s) {
        return getTrackChoice(s);
    }

    static ChoiceGroup showTimestampsOption(OptionsScreen s) {
        return getVibrateChoice(s);
    }

    static ChoiceGroup hapticsOption(OptionsScreen s) {
        return getSoundChoice(s);
    }

    static ChoiceGroup listCapacityOption(OptionsScreen s) {
        return getQualityChoice(s);
    }

    static ChoiceGroup notifyOption(OptionsScreen s) {
        return getScrollChoice(s);
    }

    static ChoiceGroup languageOption(OptionsScreen s) {
        return getVolumeChoice(s);
    }

    static ChoiceGroup sortModeOption(OptionsScreen s) {
        return getLanguageChoice(s);
    }

    static ChoiceGroup soundOption(OptionsScreen s) {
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

    void addCommand(MenuItem item) {
        addPanel(item);
    }

    void setSoftKeys(int x, int y) {
        setFocus(x, y);
    }
}
