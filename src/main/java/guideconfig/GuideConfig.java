package guideconfig;

/** Whether the home guides show, as the app keeps it under "home_guide" (none kept: they show). */
public class GuideConfig {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
