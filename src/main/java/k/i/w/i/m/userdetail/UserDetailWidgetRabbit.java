/*
 * Shows another user's profile page. getPresenter creates the presenter lazily. onCreateContent
 * builds an album pager and a six-column dynamics grid over the presenter's data, and
 * onAfterCreate loads the user whose id is the screen param. The presenter pushes results back
 * through showUser, showAlbums, showDynamics and showFollow. The follow, chat, gift wall and medal
 * buttons all go through one click listener, which ignores taps until a user has loaded.
 */
package k.i.w.i.m.userdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavo.userdetail.AlbumPagerAdapter;
import com.pelsavo.userdetail.DynamicImageAdapter;

import base.BasePresenter2;
import listener.ClickListener;
import userdetail.UserDetailPresenter;
import userdetail.UserDetailView;

/**
 * Another user's page: album, avatar, name, age, monologue, dynamics thumbnails, and the gift wall,
 * medals, follow and chat actions. The user id is the screen's param.
 */
public class UserDetailWidgetRabbit extends BaseWidget implements UserDetailView {

    public UserDetailPresenter presenter;
    public AlbumPagerAdapter albumAdapter;
    public DynamicImageAdapter dynamicAdapter;

    public UserDetailWidgetRabbit(Context context) {
        super(context);
    }

    public UserDetailWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // The presenter is created on first call, and later calls return the same one.
        if (presenter == null) {
            presenter = new UserDetailPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_user_detail);
        // The pager shows the list that presenter.getAlbums() returns here, and showAlbums only
        // redraws it.
        albumAdapter = new AlbumPagerAdapter(getContext(), presenter.getAlbums());
        albumAdapter.setListener(position -> {
            // the album's images, full screen from the one tapped
            List<LocalMedia> images = new ArrayList<>();
            // The preview list is rebuilt on each tap from the current albums, so its order
            // matches the pager. With five albums, tapping the third opens the preview at index 2.
            for (Album album : presenter.getAlbums()) {
                LocalMedia media = new LocalMedia();
                media.setPath(album.getFile_url());
                images.add(media);
            }
            PictureSelectUtil.preview(position, images);
        });
        ((ViewPager) findViewById(R.id.vp_album)).setAdapter(albumAdapter);
        RecyclerView dynamics = findViewById(R.id.rv_dynamic);
        dynamics.setLayoutManager(new GridLayoutManager(getContext(), 6));
        dynamicAdapter = new DynamicImageAdapter(presenter);
        dynamicAdapter.setListener(position -> presenter.getRouter()
                .openUrl("url://m/users/dynamics?user_id=" + presenter.getUser().getId()));
        dynamics.setAdapter(dynamicAdapter);
    }

    @Override
    protected void onAfterCreate() {
        // The screen's param is passed to the presenter as the user id.
        presenter.loadUser(getParamStr());
    }

    @Override
    protected void addViewAction() {
        // All four buttons share one listener, which branches on the view id.
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.tv_chat, clickListener);
        setViewOnClick(R.id.tv_gift_wall, clickListener);
        setViewOnClick(R.id.tv_medal, clickListener);
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            User user = presenter.getUser();
            // Until the presenter holds a user, taps on any of the four buttons do nothing.
            if (user == null) {
                return;
            }
            if (v.getId() == R.id.tv_follow) {
                presenter.changeFollow();
            } else if (v.getId() == R.id.tv_chat) {
                presenter.openChat();
            } else if (v.getId() == R.id.tv_gift_wall) {
                presenter.getRouter().openGiftWall(user);
            } else if (v.getId() == R.id.tv_medal) {
                presenter.getRouter().openMedals(user.getId());
            }
        }
    };

    @Override
    public void showUser(User user) {
        // The fallback image given to the loader is picked from the user's sex.
        imagePresenter.loadImage(user.getAvatar_url(), (ImageView) findViewById(R.id.iv_avatar),
                BaseUtil.getDefaultAvatar(user.getSex()));
        setText(R.id.tv_nickname, user.getNickname());
        // The age is formatted into the user_detail_age string.
        setText(R.id.tv_age, getContext().getString(R.string.user_detail_age, user.getAge()));
        setText(R.id.tv_monologue, user.getMonologue());
        // The follow label is set through the same method used for later follow changes.
        showFollow(user.isFollowing());
    }

    @Override
    public void showAlbums() {
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDynamics() {
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollow(boolean following) {
        // The label reads "followed" while following is true and "follow" otherwise.
        setText(R.id.tv_follow, getString(following ? R.string.user_detail_followed : R.string.follow));
    }
}
