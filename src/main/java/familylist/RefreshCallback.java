package familylist;

/** Told when a family list that its host asked to refresh has loaded. */
public interface RefreshCallback {
    void onRefresh();
}
