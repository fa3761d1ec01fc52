/*
 * Lists a live room's managers or muted users, as picked by the user_type extra. onCreateContent
 * builds the presenter and an adapter bound to it, and gives the adapter the screen param and
 * type. onAfterCreate sets the title and back button, then starts the search. The presenter
 * reports back through setEmptyState and requestDataFinish.
 */
package k.i.w.i.m.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseActivity;

import app.user.manage.UserListAdapter;
import app.user.manage.UserManagePresenter;
import app.user.manage.UserManageView;
import listener.ClickListener;

/**
 * A live room's managers ("manger") or muted users ("banned"), by the extra user_type; opened with the
 * room id by url://m/live/managers and url://m/live/banned.
 */
public class UserManageActivity extends BaseActivity implements UserManageView {
    public static final String EXTRA_USER_TYPE = "user_type";

    public UserManagePresenter presenter;
    private UserListAdapter adapter;
    private String userType;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_manage);
        super.onCreateContent(savedInstanceState);
        userType = getIntent().getStringExtra(EXTRA_USER_TYPE);
        // The presenter is created first because the adapter is built with it.
        presenter = new UserManagePresenter(this);
        adapter = new UserListAdapter(this, presenter, false);
        adapter.setSearchParams(getParamStr(), userType, false);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        // Only the exact spelling "manger" gets the managers title; any other type, or a missing
        // extra (null), gets the muted-users title.
        setTitle("manger".equals(userType) ? R.string.live_managers : R.string.live_banned);
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
        // This uses the same param and type the adapter was given.
        presenter.search(getParamStr(), userType);
    }

    @Override
    public void setEmptyState(boolean empty) {
        // The list is redrawn first; then tv_empty shows when empty is true and is GONE, taking no
        // space, when it is false.
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }
}
