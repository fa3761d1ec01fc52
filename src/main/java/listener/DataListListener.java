package listener;

import java.util.List;

/** Receives a list of data; list pages that only page through the server's list leave it out. */
public interface DataListListener {
    default void onDataList(List data) {
    }
}
