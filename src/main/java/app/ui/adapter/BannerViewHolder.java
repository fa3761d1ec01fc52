/*
 * Holds the image and root views, which are looked up once per inflated banner page. Either view
 * stays null if the layout lacks its id.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView image;


    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.iv_image);
        root = itemView.findViewById(R.id.banner_root);
    }
}
