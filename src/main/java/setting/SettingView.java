package setting;

import mvp.BaseView;

/** View of the settings screens (MySettingWidgetAuth, GeneralSettingWidget). */
public interface SettingView extends BaseView {
}
