package medaltab;

import com.app.model.protocol.MedalsListP;

import mvp.BaseView;

/** The medal page: the user's header and the medal categories arrived. */
public interface MedalTabView extends BaseView {

    void showMedals(MedalsListP data);
}
