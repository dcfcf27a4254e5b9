/*
 * Shows a list of gallery photos in a RecyclerView, where each item is either an add-photo slot or
 * a photo loaded from a URL with rounded corners. The adapter reads the caller's list on every
 * bind and never changes it. Taps and long presses are forwarded by position to a ViewingImages
 * callback, which decides what to open or delete and must notify the adapter of any change to the
 * list.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.ChangeGallery;

public class ChangeProfileAdapter extends RecyclerView.Adapter<ChangeProfileAdapter.MyViewHolder> {
    List<ChangeGallery> galleryimagesList;
    Context context;
    ViewingImages viewingImages;
    /**
     * Every bind sets this to the position just bound. It therefore holds the last row laid out
     * during scrolling, not a row the user picked.
     */
    public int positionData;


    public ChangeProfileAdapter(List<ChangeGallery> galleryList, Context contextValues, ViewingImages viewsimages) {
        this.galleryimagesList = galleryList;
        this.context = contextValues;
        this.viewingImages = viewsimages;
    }

    @NonNull
    @Override
    public ChangeProfileAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_gallery, parent, false);
        return new ChangeProfileAdapter.MyViewHolder(view);
    }

    /**
     * An item's id must not be null, because it is compared before anything else.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChangeGallery executivesObject = galleryimagesList.get(position);
        positionData = position;

        positionData = position;

        // An id of "0" marks the add-photo slot
        if (executivesObject.getId().equalsIgnoreCase("0")) {
            // The photo view is hidden rather than left empty, so a recycled holder that showed a
            // photo does not show it beside the add icon.
            holder.imagePlus.setVisibility(View.VISIBLE);
            holder.card_view_image.setVisibility(View.GONE);
            holder.imagePlus.setImageResource(R.drawable.addphoto);

        } else {

            holder.imagePlus.setVisibility(View.GONE);
            holder.card_view_image.setVisibility(View.VISIBLE);
            // A null URL skips loading and shows the fallback image instead.
            if (executivesObject.getImageUrl() != null) {
                // asBitmap is needed because the rounded target receives a Bitmap, and the
                // placeholder shows until the load finishes. The radius 15 is in pixels, so on a
                // density-3 screen the corners look like 5dp.
                Glide.with(context)
                        .load(executivesObject.getImageUrl())
                        .asBitmap()
                        .placeholder(R.drawable.noimgs)
                        .into(getRondedCorners(context, holder.card_view_image, 15));
            } else {
                // Cancels any load still pending for this recycled view, so an earlier photo
                // cannot appear after the fallback image is set.
                Glide.clear(holder.card_view_image);
                holder.card_view_image.setImageResource(R.drawable.noimgs);
            }
        }
    }

    /**
     * Returns a Glide target that does not set the bitmap directly. It wraps the bitmap in a
     * RoundedBitmapDrawable with the given corner radius in pixels and shows that drawable, using
     * the context's resources for the bitmap's density.
     */
    public static BitmapImageViewTarget getRondedCorners(@NonNull final Context context, @NonNull final ImageView imageView, final float radius) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        };

    }


    @Override
    public int getItemCount() {
        return galleryimagesList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView card_view_image, imageClose, imagePlus;
        int position;
        LinearLayout linearContainer;

        public MyViewHolder(View view) {
            super(view);
            card_view_image = (ImageView) view.findViewById(R.id.card_view_image);
            imagePlus = (ImageView) view.findViewById(R.id.imagePlus);
            linearContainer = (LinearLayout) view.findViewById(R.id.linearContainer);


            // A long press sends the position to deleteimage and returns true, which consumes the
            // press so the normal click does not also fire. NO_POSITION means the item is no
            // longer in the adapter, for example just after removal, and the press is then
            // ignored.
            linearContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return true;
                    }
                    ChangeGallery executives = galleryimagesList.get(position);
                    viewingImages.deleteimage(position);
                    return true;
                }
            });


            // A tap forwards the current adapter position to onclickImage. The add-photo slot and
            // photos share this path, so the callback must tell them apart from the list.
            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();


                    viewingImages.onclickImage(position);

                }
            });
        }
    }

    /**
     * The adapter calls these with positions into the same list it displays.
     */
    public interface ViewingImages {
        void deleteimage(int position);

        void onclickImage(int position);

    }
}
