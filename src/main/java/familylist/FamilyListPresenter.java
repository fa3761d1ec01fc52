/*
 * Drives the family home screen: most methods send one request through the family or image api and
 * hand the reply to the view, toasting the server's error reason on failure. loadFamilyInfo stores
 * the current user's family in a field, and signIn reads it, so sign-in does nothing until a load
 * has found a family. After a successful create, the family info is loaded again, so the card
 * switches from no-family to the new family.
 */
package familylist;

import com.app.dialog.InputDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;

import app.net.api.ApiProvider;
import app.net.api.FamilyApi;
import base.BasePresenter;
import k.i.w.i.R;
import mvp.BaseView;

/** The family home: my family (sign in, create one), the banners of a type, the tabs, the search. */
public class FamilyListPresenter extends BasePresenter {
    /**
     * Despite its name, this is the family-home view interface of this package, not a dialog.
     */
    private final LoadingDialog view;
    private final FamilyApi familyApi = ApiProvider.getGiftApi();
    private Family family;

    public FamilyListPresenter(LoadingDialog view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /** My family, null while I have none or it has not loaded. */
    public Family getFamily() {
        return family;
    }

    public void loadBanners(String type) {
        ApiProvider.getImageApi().fetchBanners(type, new RequestDataCallback<BannerListP>(this) {
            @Override
            public void dataCallback(BannerListP p) {
                // Banner failures are silent: no toast is shown, and the view keeps whatever
                // banners it had.
                if (checkCallbackData(p, false) && p.isSuccess()) {
                    // The type is passed back so the view can tell which banner request this reply
                    // answers.
                    view.onBannersLoaded(p.getBanners(), type);
                }
            }
        });
    }

    public void loadFamilyTabs() {
        familyApi.fetchFamilyList(new FamilyListP(), new RequestDataCallback<FamilyListP>(this) {
            @Override
            public void dataCallback(FamilyListP p) {
                // A reply that fails this check is dropped before isSuccess is read.
                if (!checkCallbackData(p, true)) {
                    return;
                }
                if (p.isSuccess()) {
                    view.onTabsLoaded(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /** My family's card, or the no-family card when the server names none (id 0). */
    public void loadFamilyInfo() {
        familyApi.fetchOwnFamily(new RequestDataCallback<Family>(this) {
            @Override
            public void dataCallback(Family p) {
                // Loading ends before any check, so the view leaves its loading state even when
                // the reply is rejected.
                view.requestDataFinish();
                if (!checkCallbackData(p, true)) {
                    return;
                }
                if (!p.isSuccess()) {
                    view.showToast(p.getError_reason());
                    return;
                }
                // For example, a successful reply with id 0 clears the field and shows the
                // no-family card, and a later signIn then returns at once.
                family = p.getId() == 0 ? null : p;
                if (family == null) {
                    view.showNoFamily();
                } else {
                    view.showFamilyInfo(family);
                }
            }
        });
    }

    /** Today's sign-in to my family; the server refuses a second one. */
    public void signIn() {
        // Without a loaded family there is no id to send, so nothing is requested.
        if (family == null) {
            return;
        }
        familyApi.signIn(String.valueOf(family.getId()), new RequestDataCallback<Family>(this) {
            @Override
            public void dataCallback(Family p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }
                if (p.isSuccess()) {
                    view.onSignInSuccess(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /** Asks for the new family's name; once the server stored it, it is shown as my family. */
    public void createFamily() {
        // The dialog is built on the router's current activity.
        InputDialog dialog = new InputDialog(getRouter().getCurrentActivity(), new InputDialog.InputListener() {
            @Override
            public void onConfirm(String name) {
                // Only the name is filled in; the other two arguments are sent empty.
                familyApi.createFamily(name, "", "", new RequestDataCallback<Family>(FamilyListPresenter.this) {
                    @Override
                    public void dataCallback(Family p) {
                        if (!checkCallbackData(p, true)) {
                            return;
                        }
                        if (p.isSuccess()) {
                            // The info is loaded again rather than p being shown directly, so the
                            // family field is also set, and signIn then works for the new family.
                            loadFamilyInfo();
                        } else {
                            view.showToast(p.getError_reason());
                        }
                    }
                });
            }

            @Override
            public void onCancel(String name) {
            }
        });
        dialog.setTitle(R.string.family_create);
        dialog.show();
    }

    /** The families whose code is code, on their own page. */
    public void searchFamily(String code) {
        getRouter().openFamilySearch(code);
    }
}
