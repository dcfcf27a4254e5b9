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
import matrimony.singapore.com.malaysiamatrimony.models.ReceiveInterest;

public class ReceivedInterestAdapter extends RecyclerView.Adapter<ReceivedInterestAdapter.MyViewHolder> {

    List<ReceiveInterest> receiveInterestList;
    Context context;
    ClickingReceiveInterest clickingReceiveInterest;

    public ReceivedInterestAdapter(List<ReceiveInterest> receiveIntrstList, Context contextvalues, ClickingReceiveInterest clickingReceiveInterest) {
        receiveInterestList = receiveIntrstList;
        context = contextvalues;
        this.clickingReceiveInterest = clickingReceiveInterest;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receive_interest_list,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ReceiveInterest receiveInterest = receiveInterestList.get(position);
        holder.textName.setText(receiveInterest.getUserName() + "("+  receiveInterest.getUserMatrimonyId() +")");
        holder.textAge.setText(receiveInterest.getUserAge() + ","+  receiveInterest.getUserOccupation());
        holder.textLocation.setText(receiveInterest.getUserState() + "," + receiveInterest.getUserCountry());
        holder.circleImageView.setBorderWidth(4);
        holder.circleImageView.setBorderColor(Color.parseColor("#a6afb8"));
        if(receiveInterest.getAcceptedStataus().equalsIgnoreCase("1")) {
            holder.linearAcceptDecline.setVisibility(View.GONE);
            holder.linearAcceptedMessage.setVisibility(View.VISIBLE);
        } else {
            holder.linearAcceptedMessage.setVisibility(View.GONE);
            holder.linearAcceptDecline.setVisibility(View.VISIBLE);
        }

        if(receiveInterest.getImageUrl().equalsIgnoreCase("Not Specified")) {
            if(receiveInterest.getUserGender().equalsIgnoreCase("Female")) {
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphotofemale);
            } else {
                holder.linearCircle.setVisibility(View.VISIBLE);
                holder.linearFrame.setVisibility(View.GONE);
                holder.circleImageView.setImageResource(R.drawable.requestphoto);
            }
        } else {
            if(!receiveInterest.getUserProtectedImage().equalsIgnoreCase("Not Specified")) {
                if(receiveInterest.getUserPhotoRequest().equalsIgnoreCase("1")) {
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context,receiveInterest.getImageUrl(),holder.circleImageView);
                } else if(receiveInterest.getUserPhotoRequest().equalsIgnoreCase("2")) {
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context,receiveInterest.getImageUrl(),holder.circleImageView);
                } else {
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context,receiveInterest.getImageUrl(),holder.circleImageView);
                }
            } else {
                holder.linearFrame.setVisibility(View.GONE);
                holder.linearCircle.setVisibility(View.VISIBLE);
                Helper.LoadImageGlide(context,receiveInterest.getImageUrl(),holder.circleImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return receiveInterestList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearContainer;
        LinearLayout linearFrame;
        CircleImageView circleImageView;
        TextView textName;
        TextView textAge;
        TextView textLocation;
        LinearLayout linearDecline;
        LinearLayout linearAccept;
        LinearLayout linearAcceptedMessage;
        LinearLayout linearAcceptDecline;
        LinearLayout linearCircle;
        FrameLayout frameContainer;
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearContainer = itemView.findViewById(R.id.linearContainer);
            linearFrame = itemView.findViewById(R.id.linearFrame);
            circleImageView = itemView.findViewById(R.id.circleImageView);
            textName = itemView.findViewById(R.id.textName);
            textAge = itemView.findViewById(R.id.textAge);
            textLocation = itemView.findViewById(R.id.textLocation);
            linearDecline = itemView.findViewById(R.id.linearDecline);
            linearAccept = itemView.findViewById(R.id.linearAccept);
            linearAcceptedMessage = itemView.findViewById(R.id.linearAcceptedMessage);
            linearAcceptDecline = itemView.findViewById(R.id.linearAcceptDecline);
            linearCircle  = itemView.findViewById(R.id.linearCircle);
            frameContainer = itemView.findViewById(R.id.frameContainer);

            linearAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    clickingReceiveInterest.onClickAccept(position);
                }
            });

            linearDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    clickingReceiveInterest.onClickDecline(position);
                }
            });

            linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    clickingReceiveInterest.onGoToProfilePage(position);
                }
            });

            frameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = getAdapterPosition();
                    ReceiveInterest receiveInterest = receiveInterestList.get(position);
                    String image_url = receiveInterest.getImageUrl();
                    String protected_image = receiveInterest.getUserProtectedImage();
                    if(image_url.equalsIgnoreCase("Not Specified")) {
                        clickingReceiveInterest.onGoToPhotoApiRequest(position);
                    } else {
                        if (!protected_image.equalsIgnoreCase("1")) {
                            clickingReceiveInterest.onGoToProfilePage(position);
                        } else {
                            clickingReceiveInterest.onGoToPhotoApiRequest(position);
                        }
                    }
                }
            });
        }
    }

    public interface ClickingReceiveInterest {
        void onClickAccept(int position);
        void onClickDecline(int position);
        void onGoToProfilePage(int position);
        void onGoToPhotoApiRequest(int position);
    }
}
