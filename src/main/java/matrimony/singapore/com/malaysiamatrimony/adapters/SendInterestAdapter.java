/*
 * Shows a list of sent-interest records as rows, each with the user's name and matrimony id, a
 * message and a round profile photo. Binding chooses between a gender-based placeholder and a
 * photo loaded through Helper.LoadImageGlide, and shows or hides an overlay frame from the image's
 * protected and photo-request flags. Taps on a row or on its photo frame go to the
 * ClickingUserInterest callback with the adapter position. The photo frame's tap reads the same
 * image fields as binding to choose between opening the profile and starting a photo request.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.SendInterest;

public class SendInterestAdapter extends RecyclerView.Adapter<SendInterestAdapter.MyViewHolder> {
    /**
     * Rows are read from the list passed to the constructor, by position.
     */
    List<SendInterest> senderArrayList;
    Context context;
    ClickingUserInterest onInterestClick;

    public SendInterestAdapter(List<SendInterest> sendInterestList, Context contextValues, ClickingUserInterest onInterestClick) {
          this.senderArrayList = sendInterestList;
          this.context = contextValues;
          this.onInterestClick = onInterestClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.send_interest_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SendInterest sendInterest = senderArrayList.get(position);
        // For user name "Ana" and matrimony id "M123", the name line reads "Ana(M123)".
        holder.textName.setText(sendInterest.getUserName()+"("+sendInterest.getMatrimonyId()+")");
        holder.textMessage.setText(sendInterest.getUseracceptedmessage());
        // The border is set again on every bind, so each row gets the same grey ring whichever
        // branch runs below.
        holder.circleImageView.setBorderWidth(4);
        holder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));

        // "Not Specified" marks a user with no photo. Only a gender of "Female", in any letter
        // case, gets the female placeholder. Any other value gets the default placeholder.
        if (sendInterest.getImageUrl().equalsIgnoreCase("Not Specified")){
            if (sendInterest.getUserGender().equalsIgnoreCase("Female")){
                // Each branch sets both layouts' visibility because holders are reused for other
                // rows. A frame left visible by an earlier row would otherwise stay on screen.
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            }else{
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphoto);
            }
        }else {
            // With a protected image, a photo-request flag of "1" shows the plain photo. Any other
            // flag value also shows the overlay frame over the photo. An unprotected image is
            // always shown without the frame.
            if (sendInterest.getProtectedImage().equalsIgnoreCase("1")){
                if (sendInterest.getUserPhotoRequest().equalsIgnoreCase("1")){
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, sendInterest.getImageUrl(),holder.circleImageView);

                }else {
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, sendInterest.getImageUrl(),holder.circleImageView);
                }
            }else {
                holder.linearFrame.setVisibility(View.GONE);
                holder.linearCircle.setVisibility(View.VISIBLE);

                Helper.LoadImageGlide(context, sendInterest.getImageUrl(),holder.circleImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return senderArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearContainer;
        public TextView textName;
        public TextView textMessage;
        LinearLayout linearFrame;
        LinearLayout linearCircle;
        CircleImageView circleImageView;
        FrameLayout frameContainer;
        CircleImageView imageFrame;

        /**
         * Holds the position of the latest tap on this holder and is overwritten on each click.
         */
        public int position ;

        public MyViewHolder(View itemView) {
            super(itemView);
            textName = (TextView)itemView.findViewById(R.id.textName);
            textMessage = (TextView)itemView.findViewById(R.id.textMessage);
            circleImageView = (CircleImageView)itemView.findViewById(R.id.circleImageView);
            linearContainer = (LinearLayout) itemView.findViewById(R.id.linearContainer);
            linearFrame = (LinearLayout) itemView.findViewById(R.id.linearFrame);
            imageFrame= (CircleImageView) itemView.findViewById(R.id.imageFrame);
            linearCircle = (LinearLayout) itemView.findViewById(R.id.linearCircle);
            frameContainer = (FrameLayout)itemView.findViewById(R.id.frameContainer);

            // A tap anywhere on the row container opens the profile for the row's current adapter
            // position.
            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    onInterestClick.onGotoHomeProfile(position);
                }
            });

            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    SendInterest sendInterest = senderArrayList.get(position);
                    String image_url = sendInterest.getImageUrl();
                    String protected_image = sendInterest.getProtectedImage();
                    // Tracing the choice: an image of "Not Specified" leads to a photo request, a
                    // protected image ("1") also leads to a photo request, and any other image
                    // opens the profile.
                    if (!image_url.equalsIgnoreCase("Not Specified")) {
                        if (protected_image.equalsIgnoreCase("1")) {
                            onInterestClick.onGoToPhotoApiRequest(position);
                        } else {
                            onInterestClick.onGotoHomeProfile(position);
                        }
                    }else {
                        onInterestClick.onGoToPhotoApiRequest(position);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive the adapter position,
     * which the implementer uses to look up the record.
     */
    public interface ClickingUserInterest{
         void onGotoHomeProfile(int pos);
         void onGoToPhotoApiRequest(int pos);
    }
}
