package unnamed;

public class SettingsForm {
}
