/*
 * Lists membership plans from Upgrade records as selectable cards. Binding picks an icon and badge
 * by row position: row 0 gets bronze, row 1 gets silver with a best-value badge, and row 2 gets
 * gold with a most-popular badge. Binding also fills in the plan name and a price line in S$.
 * Tapping a card makes it the single selected item, rebinds the old and new rows so only that card
 * shows the highlight colour, and reports the plan to OnMembershipSclick.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.Upgrade;

public class UpgradeAdapter extends RecyclerView.Adapter<UpgradeAdapter.MyViewHolder> {
    List<Upgrade> upGradeList;
    Context context;
    OnMembershipSclick onMembershipSclick;
    private static int lastClickedPosition=-1;
    private int selectedItem;
    public UpgradeAdapter(List<Upgrade> upGradeListValues, Context contextValues, OnMembershipSclick onMembership) {
        this.upGradeList=upGradeListValues;
        this.context=contextValues;
        this.onMembershipSclick=onMembership;
        // -1 means no card is selected, so no row matches and every card starts with the default
        // background.
        this.selectedItem=-1;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.upgrage_profile,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The final copy is captured by the click listener below, so a tap reports the position
        // this holder had when it was last bound.
        final int pos=position;
        final Upgrade upgrade = upGradeList.get(pos);
        if (pos==0){
            holder.amntIcon.setImageResource(R.drawable.bronze);
        }else if (pos==1){
            holder.amntIcon.setImageResource(R.drawable.silver);
            holder.imageValues.setImageResource(R.drawable.bestvalue);
        }else if (pos==2){
            holder.amntIcon.setImageResource(R.drawable.gold);
            holder.imageValues.setImageResource(R.drawable.mostpopular);
        }

        holder.planName.setText(upgrade.getPlanName());

        // For amount "50" and month "3 Months", the line reads "S$ 50    3 Months".
        holder.planAmount.setText("S$ "+upgrade.getPlanAmount()+"    "+upgrade.getPlanMonth());
        // The default colour is applied before the selection check because holders are reused. A
        // recycled, previously highlighted card is reset unless it is the selected row.
        holder.cardBg.setBackgroundColor(context.getResources().getColor(R.color.upgradebackground));

        if (selectedItem==pos){
            holder.cardBg.setBackgroundColor(context.getResources().getColor(R.color.colorStartBackGround));
      }

        holder.linearMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If card 1 is selected and card 2 is tapped, previousItem is 1 and selectedItem
                // becomes 2. Notifying both rows rebinds them, so card 1 returns to the default
                // colour and card 2 is highlighted.
                int previousItem = selectedItem;
                selectedItem = pos;
                notifyItemChanged(previousItem);
                notifyItemChanged(pos);
                // The payment mode is always passed as an empty string here. The listener receives
                // the position, plan id and plan amount.
                onMembershipSclick.onGoToLinkPage(pos, upgrade.getPlanId(), upgrade.getPlanAmount(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return upGradeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView planDuration;
        public TextView planAmount;
        public TextView planName;
        public ImageView imageValues;
        public ImageView amntIcon;
        public LinearLayout linearMembership;
         public int position ;
        public LinearLayout cardBg;
        public MyViewHolder(View itemView) {
            super(itemView);
            planAmount=(TextView)itemView.findViewById(R.id.planAmount);
            planName=(TextView)itemView.findViewById(R.id.planName);
            amntIcon=(ImageView)itemView.findViewById(R.id.amntIcon);
            linearMembership=(LinearLayout)itemView.findViewById(R.id.linearMembership);
            imageValues=(ImageView)itemView.findViewById(R.id.imageValues);
            cardBg= (LinearLayout) itemView.findViewById(R.id.cardBg);


            }
        }

    /**
     * Implemented by the screen that starts the purchase flow. It is called once per card tap,
     * after the selection highlight is updated.
     */
    public interface  OnMembershipSclick{
        void onGoToLinkPage(int pos, String planId, String planAmount, String paymentMode);
    }
}
