/*
 * Displays a list of SendMessage items as message rows, each showing the sender's name and
 * matrimony id, the message text, its date and a round avatar. The avatar is a gender placeholder
 * when there is no photo, or the photo loaded through Helper.LoadImageGlide, with a frame overlay
 * for some protected photos. Click handlers read the current adapter position and pass it to a
 * ClickingSenderMessage callback. Tapping the row opens the profile. Tapping the photo either asks
 * for photo access or opens the profile, depending on the same photo fields that drive binding.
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
import matrimony.singapore.com.malaysiamatrimony.models.SendMessage;

public class MessageSenderAdapter extends RecyclerView.Adapter<MessageSenderAdapter.MyViewHolder> {

    /**
     * The list is assigned by reference, so getItemCount and onBindViewHolder read the caller's
     * list directly, and any change the caller makes shows up only after a RecyclerView notify
     * call.
     */
    List<SendMessage> senderMessageList;
    Context contextValues;
    /**
     * Both click handlers call this without a null check, so the constructor must be given a
     * non-null callback.
     */
    ClickingSenderMessage clickingSenderMessage;

    /**
     * Every method receives an adapter position, and the implementer looks up the item in its own
     * copy of the list.
     */
    public interface ClickingSenderMessage {
        public void onGoToHomeProfilePage(int position);
        public void onGoApiCallForPhotoRequest(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated with the adapter's stored context rather than the parent's, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(contextValues).inflate(R.layout.message_send_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView textName, textMessage, textTimeIndicate, textReplayMessage, textDeclineMessage;
        CircleImageView circleImageView;
        LinearLayout linearContainer, linearFrame, linearCircle;
        FrameLayout frameContainer;
        /**
         * The click handlers overwrite this on every click, so it holds the position of the last
         * click, not of the last bind.
         */
        public int position;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textMessage = (TextView) itemView.findViewById(R.id.textMessage);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            textTimeIndicate = (TextView) itemView.findViewById(R.id.textTimeIndicate);
            linearFrame = (LinearLayout) itemView.findViewById(R.id.linearFrame);
            linearContainer = (LinearLayout) itemView.findViewById(R.id.linearContainer);
            linearCircle = (LinearLayout) itemView.findViewById(R.id.linearCircle);
            frameContainer = (FrameLayout) itemView.findViewById(R.id.frameContainer);

            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the position stays correct even
                    // if rows were inserted or removed after this holder was bound.
                    position = getAdapterPosition();
                    clickingSenderMessage.onGoToHomeProfilePage(position);
                }
            });

            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position = getAdapterPosition();
                    SendMessage sendMessage = senderMessageList.get(position);
                    String image_url = sendMessage.getMsgSenderImageUrl();
                    String protected_image = sendMessage.getSenderProtectedImage();
                    // For example, a URL of "Not Specified" with protected "0" requests the photo,
                    // a real URL with protected "1" also requests it, and a real URL with
                    // protected "0" opens the profile.
                    if (image_url.equalsIgnoreCase("Not Specified") || protected_image.equalsIgnoreCase("1")) {
                        clickingSenderMessage.onGoApiCallForPhotoRequest(position);
                    } else {
                        clickingSenderMessage.onGoToHomeProfilePage(position);
                    }
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        SendMessage sendMessage = senderMessageList.get(i);
        // Produces "name (id)", with a space before the bracket.
        myViewHolder.textName.setText(sendMessage.getMsgSenderName() +" ("+ sendMessage.getSenderMatrimonyId()+")");
        myViewHolder.textMessage.setText(sendMessage.getMsgSender());
        // The border is set again on every bind, so a recycled holder always keeps the same grey
        // ring.
        myViewHolder.circleImageView.setBorderWidth(4);
        myViewHolder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
        myViewHolder.textTimeIndicate.setText(sendMessage.getMessageSenderDate());
        // Missing photos show a placeholder chosen by gender. Any value other than "Female" falls
        // back to the generic placeholder.
        if (sendMessage.getMsgSenderImageUrl().equalsIgnoreCase("Not Specified")) {
            if (sendMessage.getMsgSenderGender().equalsIgnoreCase("Female")) {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            } else {
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.circleImageView.setImageResource(R.drawable.requestphoto);
            }

        } else {
            // A protected photo is still loaded into the circle. The frame overlay is hidden only
            // when the photo-request value is "1".
            if (sendMessage.getSenderProtectedImage().equalsIgnoreCase("1")) {
               if (sendMessage.getMsgPhotoRequest().equalsIgnoreCase("1")) {
                   myViewHolder.linearFrame.setVisibility(View.GONE);
                   myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                   Helper.LoadImageGlide(contextValues, sendMessage.getMsgSenderImageUrl(), myViewHolder.circleImageView);
               } else {
                   myViewHolder.linearFrame.setVisibility(View.VISIBLE);
                   myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                   Helper.LoadImageGlide(contextValues, sendMessage.getMsgSenderImageUrl(), myViewHolder.circleImageView);
               }
            } else {
                // An unprotected photo is shown without the frame.
                myViewHolder.linearFrame.setVisibility(View.GONE);
                myViewHolder.linearCircle.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(contextValues, sendMessage.getMsgSenderImageUrl(), myViewHolder.circleImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return senderMessageList.size();
    }


    /**
     * Stores the list, context and callback. None of them is copied or checked.
     */
    public MessageSenderAdapter(List<SendMessage> senderMessageList, Context context, ClickingSenderMessage clickingSenderMessage) {
        this.senderMessageList = senderMessageList;
        contextValues = context;
        this.clickingSenderMessage = clickingSenderMessage;
    }
}
