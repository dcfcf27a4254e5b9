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
import matrimony.singapore.com.malaysiamatrimony.models.Notification;

public class PushNotificationAdapter extends RecyclerView.Adapter<PushNotificationAdapter.MyViewHolder> {

    List<Notification> notificationList;
    ClickingInterface clickingInterface;
    Context context;

    public PushNotificationAdapter(List<Notification> notifyList, Context ctx, ClickingInterface clkInterface) {
        notificationList = notifyList;
        context = ctx;
        clickingInterface = clkInterface;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.push_notify_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Notification notification = notificationList.get(position);
        holder.textName.setText(notification.getUserName());
        holder.textTimeIndicate.setText(notification.getUserTimeHours());
        holder.textForTimeIndicate.setText(notification.getUserTimeHours());
        holder.circleImageView.setBorderWidth(4);
        holder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
        // set photo URL
        if(notification.getUserImageUrl().equalsIgnoreCase("Not Specified")) {
            if (notification.getUserGender().equalsIgnoreCase("Female")) {
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            } else {
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphoto);
            }
        }
        else {
            if(notification.getProtectedImage().equalsIgnoreCase("1")) {
                if(!notification.getUserPhotoRequest().equalsIgnoreCase("Not Specified")) {
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                     Helper.LoadImageGlide(context,notification.getUserImageUrl(),holder.circleImageView);
                } else {
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context,notification.getUserImageUrl(),holder.circleImageView);
                }
            } else {
                holder.linearFrame.setVisibility(View.GONE);
                holder.linearCircle.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(context,notification.getUserImageUrl(),holder.circleImageView);
            }
        }

        if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("9")) {
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.textContents.setText(notification.getUserContents());
            holder.textMessageDescription.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
        }else if(notification.getUserTypeId() !=null &&  notification.getUserTypeId().equalsIgnoreCase("1")) {
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.textContents.setText(notification.getUserContents());
            holder.textMessageDescription.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);

        }else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("11")) {
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.textContents.setText(notification.getUserContents());

        }else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("10")) {
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.textContents.setText(notification.getUserContents());

        }   else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("8")) {
            holder.textContents.setText(notification.getUserContents());
            holder.textReplayMessage.setVisibility(View.VISIBLE);
            holder.textDeclineMessage.setVisibility(View.VISIBLE);
            holder.linearRequest.setVisibility(View.VISIBLE);
            holder.textReplayMessage.setText("Accept");
            holder.textForTimeIndicate.setVisibility(View.GONE);
            holder.textMessageDescription.setVisibility(View.GONE);
            if(notification.getUserStatus().equalsIgnoreCase("1")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.VISIBLE);
                holder.linearRequest.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            } else if(notification.getUserStatus().equalsIgnoreCase("2")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.VISIBLE);
                holder.linearRequest.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.GONE);
            } else {
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            }
        } else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("7")) {
            holder.textContents.setText(notification.getUserContents());
            holder.textReplayMessage.setVisibility(View.VISIBLE);
            holder.textDeclineMessage.setVisibility(View.VISIBLE);
            holder.textReplayMessage.setText("Accept");
            holder.linearRequest.setVisibility(View.VISIBLE);
            holder.textForTimeIndicate.setVisibility(View.GONE);
            holder.textMessageDescription.setVisibility(View.GONE);
            if(notification.getUserStatus().equalsIgnoreCase("1")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.VISIBLE);
                holder.linearDecline.setVisibility(View.GONE);
                holder.linearRequest.setVisibility(View.GONE);
            } else if(notification.getUserStatus().equalsIgnoreCase("2")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.VISIBLE);
                holder.linearRequest.setVisibility(View.GONE);
            } else {
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            }
        } else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("3")) {
            holder.textContents.setText(notification.getUserContents());
            holder.textReplayMessage.setText("Reply");
            holder.textReplayMessage.setVisibility(View.VISIBLE);
            holder.textDeclineMessage.setVisibility(View.VISIBLE);
            holder.linearRequest.setVisibility(View.VISIBLE);
            holder.textForTimeIndicate.setVisibility(View.GONE);
            if(notification.getUserStatus().equalsIgnoreCase("1")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.VISIBLE);
                holder.textLinearAccept.setText("Replied");
                holder.linearRequest.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            } else if(notification.getUserStatus().equalsIgnoreCase("2")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearRequest.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.VISIBLE);
            } else {
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            }
        } else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("4")) {
            holder.textReplayMessage.setText("Reply");
            holder.textReplayMessage.setVisibility(View.VISIBLE);
            holder.textDeclineMessage.setVisibility(View.VISIBLE);
            holder.linearRequest.setVisibility(View.VISIBLE);
            holder.textContents.setText(notification.getUserContents());
            holder.textForTimeIndicate.setVisibility(View.GONE);
            if(notification.getUserStatus().equalsIgnoreCase("1")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.VISIBLE);
                holder.textLinearAccept.setText("Replied");
                holder.linearRequest.setVisibility(View.GONE);
            } else if(notification.getUserStatus().equalsIgnoreCase("2")) {
                holder.textReplayMessage.setVisibility(View.GONE);
                holder.textDeclineMessage.setVisibility(View.GONE);
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearRequest.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.VISIBLE);
            } else {
                holder.linearAccepted.setVisibility(View.GONE);
                holder.linearDecline.setVisibility(View.GONE);
            }
        }
        else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("6")) {
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.textContents.setText(notification.getUserContents());
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.textMessageDescription.setVisibility(View.GONE);
        } else if(notification.getUserTypeId() !=null && notification.getUserTypeId().equalsIgnoreCase("2")) {
            holder.textContents.setText(notification.getUserContents());
            holder.textMessageDescription.setVisibility(View.GONE);
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.textDeclineMessage.setVisibility(View.GONE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
        } else if(notification.getUserTypeId() !=null &&  notification.getUserTypeId().equalsIgnoreCase("5")) {
            holder.textContents.setText(notification.getUserContents());
            holder.textMessageDescription.setVisibility(View.GONE);
            holder.textReplayMessage.setVisibility(View.GONE);
            holder.linearAccepted.setVisibility(View.GONE);
            holder.linearDecline.setVisibility(View.GONE);
            holder.linearRequest.setVisibility(View.GONE);
            holder.textForTimeIndicate.setVisibility(View.VISIBLE);
            holder.textDeclineMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textName;
        TextView textContents;
        LinearLayout linearContainer;
        CircleImageView circleImageView;
        LinearLayout linearFrame;
        LinearLayout linearCircle;
        TextView textReplayMessage;
        TextView textDeclineMessage;
        FrameLayout frameContainer;
        LinearLayout linearAccepted;
        TextView textTimeIndicate;
        LinearLayout linearDecline;
        LinearLayout linearRequest;
        TextView textLinearAccept;
        TextView textForTimeIndicate;
        TextView textMessageDescription;
      public   int position;
        TextView textLinearDecline;


        public MyViewHolder(View view) {
            super(view);
            textName = view.findViewById(R.id.textName);
            textContents = view.findViewById(R.id.textContents);
            linearContainer = view.findViewById(R.id.linearContainer);
            circleImageView = view.findViewById(R.id.circleImageView);
            linearFrame  = view.findViewById(R.id.linearFrame);
            linearCircle = view.findViewById(R.id.linearCircle);
            textReplayMessage = view.findViewById(R.id.textReplayMessage);
            textReplayMessage = view.findViewById(R.id.textReplayMessage);
            textDeclineMessage = view.findViewById(R.id.textDeclineMessage);
            frameContainer = view.findViewById(R.id.frameContainer);
            linearAccepted = view.findViewById(R.id.linearAccepted);
            textTimeIndicate = view.findViewById(R.id.textTimeIndicate);
            linearDecline = view.findViewById(R.id.linearDecline);
            linearRequest = view.findViewById(R.id.linearRequest);
            textLinearAccept = view.findViewById(R.id.textLinearAccept);
            textForTimeIndicate = view.findViewById(R.id.textForTimeIndicate);
            textMessageDescription = view.findViewById(R.id.textMessageDescription);

            textReplayMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    Notification notification = notificationList.get(position);
                    String request = textReplayMessage.getText().toString();
                    if(notification.getUserTypeId().equalsIgnoreCase("7")) {
                        clickingInterface.onAccept(position);
                    } else if(notification.getUserTypeId().equalsIgnoreCase("8")) {
                        clickingInterface.onAccept(position);
                    } else if(notification.getUserTypeId().equalsIgnoreCase("3")|| notification.getUserTypeId().equalsIgnoreCase("4")) {
                        clickingInterface.onAccept(position);
                    }
                }
            });

            textDeclineMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    Notification notification = notificationList.get(position);
                    if(notification.getUserTypeId().equalsIgnoreCase("7")) {
                        clickingInterface.onDecline(position);
                    } else if(notification.getUserTypeId().equalsIgnoreCase("8")) {
                        clickingInterface.onDecline(position);
                    } else if(notification.getUserTypeId().equalsIgnoreCase("3")|| notification.getUserTypeId().equalsIgnoreCase("4")) {
                        clickingInterface.onDecline(position);
                    }
                }
            });

            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     int position = getAdapterPosition();
                     Notification notification = notificationList.get(position);
                     String image_url = notification.getUserImageUrl();
                     String protectedImage = notification.getProtectedImage();
                     if(image_url.equalsIgnoreCase("Not Specified")) {
                         clickingInterface.onClickPhotoApiRequest(position);
                     } else {
                         if (!protectedImage.equalsIgnoreCase("1")) {
                             clickingInterface.onGoToHomeProfile(position);
                         } else {
                             clickingInterface.onClickPhotoApiRequest(position);
                         }
                     }
                }
            });

            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    Notification notification = notificationList.get(position);
                    clickingInterface.onGoToHomeProfile(position);
                }
            });

        }
    }

    public  interface ClickingInterface {
        void onAccept(int position);
        void onDecline(int position);
        void onClickPhotoApiRequest(int position);
        void onGoToHomeProfile(int position);
    }

}
