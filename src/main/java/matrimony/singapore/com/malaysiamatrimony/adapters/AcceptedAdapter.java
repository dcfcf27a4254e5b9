/*
 * Turns a list of Accepted entries into accepted_list rows. Each row shows the name with its
 * matrimony id, the message, and an avatar whose look depends on the image URL, the
 * protected-image flag and the photo-request flag. On an avatar tap, the same image and protection
 * checks decide whether the ClickingAcceptedUser callback gets a photo request or a profile
 * opening. A tap elsewhere on the row always opens the profile. The list is held by reference, so
 * the caller edits it and notifies the adapter, and the item count and click lookups read it live.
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

public class AcceptedAdapter extends RecyclerView.Adapter<AcceptedAdapter.MyViewHolder> {

    /**
     * The caller's own list, not a copy; its current size is the item count, and clicks index into
     * it.
     */
    List<Accepted> acceptedList;
    Context context;
    ClickingAcceptedUser clickingAcceptedUser;

    public AcceptedAdapter(List<Accepted> acceptedArrayList, Context c, ClickingAcceptedUser clickingAcceptedUser) {
        acceptedList = acceptedArrayList;
        context = c;
        this.clickingAcceptedUser = clickingAcceptedUser;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.accepted_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Accepted accepted = acceptedList.get(i);
        // Name and id are joined with no space, e.g. name "Name" and id "M100" give "Name(M100)".
        myViewHolder.textName.setText(accepted.getAcceptedUserName()+"("+accepted.getMatrimonyId()+")");
        myViewHolder.textMessage.setText(accepted.getAcceptedMessage());
        myViewHolder.circleImageView.setBorderWidth(4);
        myViewHolder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
        // No photo: a female placeholder when gender equals "Female" ignoring case, otherwise the
        // default placeholder, and the frame overlay is hidden.
        if (accepted.getImageUrl().equalsIgnoreCase("Not Specified")) {
            if (accepted.getAcceptedGender().equalsIgnoreCase("Female")) {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            } else {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphoto);
            }
        } else {
            // A protected photo is loaded either way, but the frame overlay stays visible unless
            // the photo-request flag is "1". Every branch sets both layouts because holders are
            // recycled, and a row that showed the frame would otherwise keep it.
            if (accepted.getProtectedImage().equalsIgnoreCase("1")) {
                if(accepted.getAcceptedUserPhotoRequest().equalsIgnoreCase("1")) {
                    myViewHolder.linearFrame.setVisibility(View.GONE);
                    myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, accepted.getImageUrl(), myViewHolder.circleImageView);
                }else{
                    myViewHolder.linearFrame.setVisibility(View.VISIBLE);
                    myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, accepted.getImageUrl(), myViewHolder.circleImageView);
                }
            } else {
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(context, accepted.getImageUrl(), myViewHolder.circleImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return acceptedList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textName, textMessage;
        CircleImageView circleImageView;
        LinearLayout linearContainer, linearFrame, linearCircle;
        FrameLayout frameContainer;
        public  int position;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textMessage = (TextView) itemView.findViewById(R.id.textMessage);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            linearContainer = (LinearLayout) itemView.findViewById(R.id.linearContainer);
            linearFrame = (LinearLayout) itemView.findViewById(R.id.linearFrame);
            linearCircle = (LinearLayout) itemView.findViewById(R.id.linearCircle);
            frameContainer = (FrameLayout) itemView.findViewById(R.id.frameContainer);
            // Any tap on the row body opens the profile for the row's current adapter position.
            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    clickingAcceptedUser.ongotoHomeProfile(position);
                }
            });
            // Avatar tap: no photo, or a protected photo ("1"), sends onApiPhotoRequest, and any
            // other photo opens the profile. Unlike binding, this does not consult the
            // photo-request flag, so a protected photo still sends the request here.
            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before layout, and acceptedList.get(-1) would throw.
                    if (position == RecyclerView.NO_POSITION) return;
                    Accepted accepted = acceptedList.get(position);
                    String image_url = accepted.getImageUrl();
                    String protected_image = accepted.getProtectedImage();

                    if(image_url.equalsIgnoreCase("Not Specified")){
                        clickingAcceptedUser.onApiPhotoRequest(position);

                    }else{

                        if(protected_image.equalsIgnoreCase("1")){

                            clickingAcceptedUser.onApiPhotoRequest(position);

                        }else{
                            clickingAcceptedUser.ongotoHomeProfile(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both methods receive the adapter position of the tapped row in the list passed to the
     * constructor.
     */
    public interface  ClickingAcceptedUser{
        void ongotoHomeProfile(int position);
        void onApiPhotoRequest(int position);
    }

}
