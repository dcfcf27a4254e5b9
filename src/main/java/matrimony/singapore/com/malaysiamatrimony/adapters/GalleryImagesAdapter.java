/*
 * Shows gallery entries as image tiles. An entry whose id is "0" becomes an add-photo tile, and
 * any other entry with a URL loads through Glide into a card with rounded corners. Taps on the
 * add-photo tile go to onclickImage, long presses on a card go to deleteimage, and taps on a card
 * go to onSingleClick, all through the ClickImages callback passed in. Position 0 is never
 * reported for deletion, and is reported for a tap only when the preview string is non-empty.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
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
import matrimony.singapore.com.malaysiamatrimony.models.Gallery;

public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.MyViewHolder> {

   List<Gallery> galleryimagesList;
   Context context;
   ClickImages clickImages;
   Gallery gallery;
   public  int positionData;
   String typeChecking;
   /**
    * Gates taps on the first card: null or "" suppresses them, and any other text lets
    * onSingleClick(0) through.
    */
   String previewValues;

   public GalleryImagesAdapter(List<Gallery> gallery, Context context, String pValues, ClickImages clickImage) {
      this.galleryimagesList = gallery;
      this.context = context;
      this.clickImages = clickImage;
      this.previewValues = pValues;
   }

   @NonNull
   @Override
   public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      View itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.gallery_image, parent, false);
      return new MyViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull GalleryImagesAdapter.MyViewHolder holder, final int position) {

       Gallery gallery = galleryimagesList.get(position);
       // positionData is a single adapter-wide field that is overwritten on every bind. The
       // plus-image click reports the row's own bound position.
       positionData = position;

       // The id is compared as text, so "0" marks the add-photo tile; the card image is hidden and
       // a fixed drawable is shown instead.
       if(gallery.getId().equalsIgnoreCase("0")){
         holder.imagePlus.setVisibility(View.VISIBLE);
         holder.card_view_image.setVisibility(View.GONE);
         holder.imagePlus.setImageResource(R.drawable.addphoto);
       }else {

          // A null URL leaves both views' visibility untouched, so a recycled holder keeps
          // whatever the row before it showed.
          if (gallery.getImageUrl() != null) {
             holder.imagePlus.setVisibility(View.GONE);
             holder.card_view_image.setVisibility(View.VISIBLE);
             // asBitmap is needed because the rounded-corner target takes a Bitmap; noimgs shows
             // while loading, and the corners get radius 15.
             Glide.with(context).load(gallery.getImageUrl()).asBitmap()
                     .placeholder(R.drawable.noimgs)
                     .into(getRondedCorners(context, holder.card_view_image, 15));
          }
       }

       // A new listener is set on each bind, so a recycled holder reports the row it now shows,
       // not an earlier one.
       holder.imagePlus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               clickImages.onclickImage(position);
           }
       });
   }

   /**
    * Returns a Glide target that wraps each loaded bitmap in a RoundedBitmapDrawable with the
    * given corner radius before setting it on the view. It is static and touches no adapter state.
    */
   public static BitmapImageViewTarget getRondedCorners(@NonNull final Context context,
                                                        @NonNull final ImageView imageView, final float radius) {

      return new BitmapImageViewTarget(imageView) {
         @Override
         protected void setResource(Bitmap resource) {
            final RoundedBitmapDrawable circularBitmapDrawable =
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

      ImageView card_view_image, imagePlus, imageClose;
      CardView cardView;
      int position;
      LinearLayout linearContainer;


      public MyViewHolder(View view) {
         super(view);
           card_view_image = (ImageView) view.findViewById(R.id.card_view_image);
           imagePlus = (ImageView) view.findViewById(R.id.imagePlus);
           linearContainer = (LinearLayout) view.findViewById(R.id.linearContainer);
           cardView = (CardView)view.findViewById(R.id.cardView);
         // Long press returns true on every path, consuming the event so no ordinary click
         // follows; position 0 is never passed to deleteimage.
         cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               position = getAdapterPosition();
               if (position == RecyclerView.NO_POSITION) {
                  return true;
               }
               Gallery gallery = galleryimagesList.get(position);

                  if(position!= 0) {
                     clickImages.deleteimage(position);
                  }
               return true;
            }
         });

         cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // E.g. position 2 always reaches onSingleClick. Position 0 with previewValues "x"
               // gives onSingleClick(0), and with null or "" gives nothing.
               position = getAdapterPosition();
                  if(position!= 0){
                     clickImages.onSingleClick(position);
                  }else{
                     if (previewValues != null){
                        if(!previewValues.equals("")) {
                           clickImages.onSingleClick(position);
                        }
                     }
                  }
            }
         });
      }
   }

   /**
    * Positions are adapter positions from getAdapterPosition, except onclickImage, which receives
    * the row's bound position.
    */
   public  interface  ClickImages{
      void deleteimage(int position);
      void onclickImage(int position);
      void onSingleClick(int position);
   }
}
