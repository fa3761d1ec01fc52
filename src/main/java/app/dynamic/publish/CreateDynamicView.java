/*
 * Callbacks the presenter uses to update the publish screen with list states, config, removals and
 * results.
 */
package app.dynamic.publish;

import com.app.model.protocol.bean.Dynamic;

import mvp.BaseView;

public interface CreateDynamicView extends BaseView {
	void setMediaEmpty(boolean empty);

	void openMedia(int position);

	void setTopicsEmpty(boolean empty);

	void onConfigLoaded();

	void onItemRemoved(int position);

	void onPublished(Dynamic dynamic);

	void onUploadFailed();
}
