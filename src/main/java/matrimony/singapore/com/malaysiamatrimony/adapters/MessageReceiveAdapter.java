/*
 * Turns a list of ReceiveMessage entries into receive_message_list rows. Each row shows the sender
 * name with matrimony id, the message, its date text, and an avatar chosen by the same image,
 * protection and photo-request rules as the accepted list. Reply and decline links appear only
 * while the reading status is "Not Specified". Every tap goes to the ClickingReceiveMessage
 * callback by adapter position: reply and decline map to their own methods, an avatar tap becomes
 * a photo request or a profile opening, and a tap on the row body opens the profile.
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
import matrimony.singapore.com.malaysiamatrimony.models.ReceiveMessage;

public class MessageReceiveAdapter extends RecyclerView.Adapter<MessageReceiveAdapter.MyViewHolder> {

    /**
     * The caller's list, held without copying; the item count and every click handler read it at
     * the moment they run.
     */
    List<ReceiveMessage> receiveMessageList;
    Context context;
    ClickingReceiveMessage clickingReceiveMessage;

    public  MessageReceiveAdapter(List<ReceiveMessage> notificationArrayList, Context c, ClickingReceiveMessage clickingReceiveMessage){

        receiveMessageList = notificationArrayList;
        context = c;
        this.clickingReceiveMessage = clickingReceiveMessage;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.receive_message_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        ReceiveMessage receiveMessage = receiveMessageList.get(i);

        // Unlike the accepted list there is a space before the bracket, e.g. "Name (M100)".
        myViewHolder.textName.setText(receiveMessage.getReceiverName()+" ("+receiveMessage.getReceiverMatrimonyId()+")");
        myViewHolder.textMessage.setText(receiveMessage.getReceiverMessage());
        // The date is shown exactly as stored; no formatting happens here.
        myViewHolder.textTimeIndicate.setText(receiveMessage.getReceiverMessagingDate());

        myViewHolder.circleImageView.setBorderWidth(4);
        myViewHolder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));

        // No photo: a female placeholder when gender equals "Female" ignoring case, the default
        // placeholder for any other value, and the frame overlay hidden.
        if (receiveMessage.getReceiverImageUrl().equalsIgnoreCase("Not Specified")) {
            if (receiveMessage.getReceiverGender().equalsIgnoreCase("Female")) {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            } else {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphoto);
            }
        } else {
            // A protected photo is loaded in both cases, and the frame overlay is shown only when
            // the photo-request flag is not "1". Both layouts are set in every branch since
            // recycled holders keep their earlier visibility.
            if (receiveMessage.getReceiverProtectedImage().equalsIgnoreCase("1")) {
                if(receiveMessage.getReceiverPhotoRequest().equalsIgnoreCase("1")) {
                    myViewHolder.linearFrame.setVisibility(View.GONE);
                    myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, receiveMessage.getReceiverImageUrl(), myViewHolder.circleImageView);
                }else{
                    myViewHolder.linearFrame.setVisibility(View.VISIBLE);
                    myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, receiveMessage.getReceiverImageUrl(), myViewHolder.circleImageView);

                }
            } else {
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(context, receiveMessage.getReceiverImageUrl(), myViewHolder.circleImageView);
            }
        }

        // Only the exact text "Not Specified" (any case) shows the reply and decline links; any
        // other status hides both. Both branches are needed for recycled rows.
        if(receiveMessage.getReceiverReadingStatus().equalsIgnoreCase("Not Specified")){
            myViewHolder.textReplayMessage.setVisibility(View.VISIBLE);
            myViewHolder.textDeclineMessage.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.textReplayMessage.setVisibility(View.GONE);
            myViewHolder.textDeclineMessage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return receiveMessageList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public  TextView textName, textMessage, textReplayMessage, textDeclineMessage, textTimeIndicate;
        CircleImageView circleImageView;
        LinearLayout linearContainer, linearFrame, linearCircle;
        FrameLayout frameContainer;
        public  int position;

        public MyViewHolder(View itemView) {
            super(itemView);

            textName = (TextView)itemView.findViewById(R.id.textName);
            textMessage = (TextView)itemView.findViewById(R.id.textMessage);
            circleImageView = (CircleImageView)itemView.findViewById(R.id.circleImageView);
            textReplayMessage = (TextView)itemView.findViewById(R.id.replayMessage);
            textDeclineMessage = (TextView)itemView.findViewById(R.id.declineMessage);
            textTimeIndicate = (TextView)itemView.findViewById(R.id.textTimeIndicate);
            linearContainer = (LinearLayout) itemView.findViewById(R.id.linearContainer);
            linearFrame = (LinearLayout) itemView.findViewById(R.id.linearFrame);
            linearCircle = (LinearLayout) itemView.findViewById(R.id.linearCircle);
            frameContainer = (FrameLayout) itemView.findViewById(R.id.frameContainer);
            // Reply and decline report the adapter position read at tap time rather than at bind
            // time, so rows moved since binding still report correctly.
            textReplayMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    clickingReceiveMessage.replayMessage(pos);
                }
            });

            textDeclineMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    clickingReceiveMessage.declineMessage(pos);
                }
            });
            // Same routing as the accepted list: no photo, or protected flag "1", gives a photo
            // request, and any other photo opens the profile. The photo-request flag is not
            // checked here.
            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();

                    // The row is looked up at tap time, so the decision uses the list's current
                    // contents, not the values seen at bind.
                    ReceiveMessage receiveMessage = receiveMessageList.get(pos);
                    String image_url = receiveMessage.getReceiverImageUrl();
                    String protected_image = receiveMessage.getReceiverProtectedImage();

                    if(image_url.equalsIgnoreCase("Not Specified")){
                        clickingReceiveMessage.onGoToApiCallForPhtoReq(pos);

                    }else{

                        if(protected_image.equalsIgnoreCase("1")){
                            clickingReceiveMessage.onGoToApiCallForPhtoReq(pos);
                        }else{
                            clickingReceiveMessage.onGoToHomeProfilePage(pos);
                        }
                    }
                }
            });

            // A tap on the row body always opens the profile, after storing the position in the
            // holder's field.
            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    clickingReceiveMessage.onGoToHomeProfilePage(position);
                }
            });
        }
    }


    /**
     * Every method gets the adapter position of the tapped row, an index into the list passed to
     * the constructor.
     */
    public interface  ClickingReceiveMessage{

        void replayMessage(int position);
        void declineMessage(int position);
        void onGoToHomeProfilePage(int position);
        void onGoToApiCallForPhtoReq(int position);
    }
}
