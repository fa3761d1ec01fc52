/*
 * Screen-side contract the presenter uses to show feed lists and messages. The nested defaults
 * class gives empty static bodies that take the view as their first argument.
 */
package app.tv.feed;

import com.app.model.protocol.bean.Televisions;

import java.util.List;

import mvp.BaseView;

public interface TelevisionsView extends BaseView {
    final class TelevisionsViewDefaults {
        public static void showTopTelevisions(TelevisionsView televisionsView, List<Televisions> topMutableList) {
        }

        public static void showMessage(TelevisionsView televisionsView, String msg) {
        }

        public static void showMoreTelevisions(TelevisionsView televisionsView, List<Televisions> list) {
        }
    }

    void showTopTelevisions(List<Televisions> list);

    void showMessage(String msg);

    void showMoreTelevisions(List<Televisions> list);
}
