/*
 * Binds a list of ProfileMatches to profile cards. Each card shows the name with its matrimony id
 * and a comma-joined line of details. It also shows an interest heart, a membership badge, and
 * either the profile photo or a gender placeholder, with a frame overlay whose visibility depends
 * on protection and photo-request flags. Four row areas forward the current adapter position to
 * SelectedClickListener unconditionally. The photo area forwards it only when the photo is missing
 * or protected. The adapter reads the caller's list by reference, so item flags such as
 * isShownIcon changed by the caller take effect on the next bind after a notify call.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;
import matrimony.singapore.com.malaysiamatrimony.models.ProfileMatches;

public class ProfileMatchesAdapter extends RecyclerView.Adapter<ProfileMatchesAdapter.MyViewHolder> {
    /**
     * Each callback gets an adapter position, and the implementer fetches the ProfileMatches item
     * itself.
     */
    public interface SelectedClickListener {
        public void clickInterest(int position);
        public void clickMessages(int position);
        public void clickBlock(int position);
        public void clickProfile(int position);
        public void clickprofilephoto(int position);
    }
    /**
     * Public and shared by reference with the caller, who owns adding, removing and notifying.
     */
    public List<ProfileMatches> profileMatches;
    public String heightValues, inches;
    Context context;
    /**
     * Every click handler calls this directly, so it must be non-null.
     */
    SelectedClickListener selectedClickListener;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textName, textAge, textEducation, textProfession, textCaste,
                textCountry;
        public ImageView imageProfilePhoto, imageInterestIcon, imageMembership, blockedImage;
        LinearLayout linearViewProfile, linearInterest, linearMessages, linearFrame, linearCircle, linearBlockedIcon,
                        linearProfilePhoto;
        public MyViewHolder(View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textAge = (TextView) itemView.findViewById(R.id.textAge);
            textEducation = (TextView) itemView.findViewById(R.id.textEducation);
            textProfession = (TextView) itemView.findViewById(R.id.textProfession);
            blockedImage = (ImageView) itemView.findViewById(R.id.blockedImage);
            textCaste = (TextView) itemView.findViewById(R.id.textCaste);
            textCountry = (TextView) itemView.findViewById(R.id.textCountry);
            imageProfilePhoto = (ImageView) itemView.findViewById(R.id.imageProfilePhoto);
            linearViewProfile = (LinearLayout) itemView.findViewById(R.id.linearViewProfile);
            linearInterest = (LinearLayout) itemView.findViewById(R.id.linearInterest);
            linearMessages = (LinearLayout) itemView.findViewById(R.id.linearMessages);
            imageInterestIcon = (ImageView) itemView.findViewById(R.id.imageInterestIcon);
            linearFrame = (LinearLayout) itemView.findViewById(R.id.linearFrame);
            imageMembership = (ImageView) itemView.findViewById(R.id.imageMembership);
            linearCircle = (LinearLayout) itemView.findViewById(R.id.linearCircle);
            linearBlockedIcon = (LinearLayout) itemView.findViewById(R.id.linearBlockedIcon);
            linearProfilePhoto = (LinearLayout) itemView.findViewById(R.id.linearProfilePhoto);


            // This handler and the next three pass the position straight to the listener, which
            // decides what it means.
            linearViewProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    selectedClickListener.clickProfile(pos);
                }
            });
            linearInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    selectedClickListener.clickInterest(pos);
                }
            });
            linearMessages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    selectedClickListener.clickMessages(pos);
                }
            });

            linearBlockedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    selectedClickListener.clickBlock(pos);
                }
            });

            linearProfilePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // NO_POSITION (-1) is returned while the row is being removed or before a
                    // pending layout. Returning early avoids calling get(-1), which would throw.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ProfileMatches profilematch = profileMatches.get(pos);
                    String image_url = profilematch.getImageUrl();
                    String protectedImage = profilematch.getProfileProtectedImage();
                    // Only a missing or protected photo triggers the callback. Tapping a visible,
                    // unprotected photo does nothing.
                    if (image_url.equalsIgnoreCase("Not Specified") || protectedImage.equalsIgnoreCase("1")) {
                        selectedClickListener.clickprofilephoto(pos);
                    }
                }
            });
        }
    }


    public ProfileMatchesAdapter(List<ProfileMatches> profileMatchesList, Context ctx, SelectedClickListener selectClick) {
        this.profileMatches = profileMatchesList;
        this.context = ctx;
        this.selectedClickListener = selectClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context. attachToRoot is false because RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProfileMatches profileUser = profileMatches.get(position);
        // A name of "Not Specified" shows only "(id)". Any other name gives "name(id)" with no
        // space before the bracket.
        if (profileUser.getProfileUserName().toString().equalsIgnoreCase("Not Specified")) {
            holder.textName.setText("("+profileUser.getProfileMatrimony()+")");
        } else {
            holder.textName.setText(profileUser.getProfileUserName()+
                    "("+profileUser.getProfileMatrimony()+")");
        }

        // Ten fields are joined with commas and end with a period. For example, age "28", height
        // "5" and inches "4" start the text as "28,5,4,…". A missing value appears as whatever
        // text its getter returns.
        holder.textAge.setText(profileUser.getProfileAge() + "," + profileUser.getProfileHeight() + "," +
                        profileUser.getProfileInches() + "," + profileUser.getProfileEducation() + "," +
                profileUser.getProfileProfession() + "," + profileUser.getProfileReligion() + "," + profileUser.getProfileCaste()+","+
                profileUser.getProfileStar()+","+profileUser.getProfileState()+","+profileUser.getProfileCountry()+".");

        // The same item as profileUser, fetched again from the same position.
        ProfileMatches ob = profileMatches.get(position);
        // Either source turns the heart full: the local isShownIcon flag or the server's
        // express-interest value of "1". A reused row starts from the empty heart.
        holder.imageInterestIcon.setImageResource(R.drawable.action_icon);
        if (ob.isShownIcon()) {
            holder.imageInterestIcon.setImageResource(R.drawable.fullheart);
        }
        if (profileUser.getProfileExpressInterest().equalsIgnoreCase("1")) {
            holder.imageInterestIcon.setImageResource(R.drawable.fullheart);
        }

        // With no photo, a gender placeholder is shown and the frame hidden. Only "Female" and
        // "Male" are matched. Any other gender value clears the photo and hides the frame.
        if (profileUser.getImageUrl().equalsIgnoreCase("Not Specified")) {
                if (profileUser.getProfileGender().equalsIgnoreCase("Female")) {
                    // The membership badge is shown for every payment status except exactly "Not
                    // Paid", ignoring case, and that includes an empty string.
                    if (!profileUser.getProfilePaynmentStatus().equalsIgnoreCase("Not Paid")) {
                        holder.linearCircle.setVisibility(View.VISIBLE);
                        holder.linearFrame.setVisibility(View.GONE);
                        holder.imageProfilePhoto.setImageResource(R.drawable.requestphotofemale);
                        holder.imageMembership.setVisibility(View.VISIBLE);
                    } else {
                        holder.linearCircle.setVisibility(View.VISIBLE);
                        holder.linearFrame.setVisibility(View.GONE);
                        holder.imageProfilePhoto.setImageResource(R.drawable.requestphotofemale);
                        holder.imageMembership.setVisibility(View.GONE);
                    }
                } else if (profileUser.getProfileGender().equalsIgnoreCase("Male")) {
                    if (!profileUser.getProfilePaynmentStatus().equalsIgnoreCase("Not Paid")) {
                        holder.imageMembership.setVisibility(View.VISIBLE);
                        holder.linearCircle.setVisibility(View.VISIBLE);
                        holder.linearFrame.setVisibility(View.GONE);
                        holder.imageProfilePhoto.setImageResource(R.drawable.requestphoto);
                    } else {
                        holder.imageMembership.setVisibility(View.GONE);
                        holder.linearCircle.setVisibility(View.VISIBLE);
                        holder.linearFrame.setVisibility(View.GONE);
                        holder.imageProfilePhoto.setImageResource(R.drawable.requestphoto);
                    }
                } else {
                    holder.imageMembership.setVisibility(
                            profileUser.getProfilePaynmentStatus().equalsIgnoreCase("Not Paid") ? View.GONE : View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.imageProfilePhoto.setImageDrawable(null);
                }
        } else {
            // For a protected photo, the block that follows this payment check sets the frame and
            // circle visibility again, so this check only decides the badge. The final layout
            // comes from the photo-request value.
            if (profileUser.getProfileProtectedImage().equalsIgnoreCase("1")) {
                if (!profileUser.getProfilePaynmentStatus().equalsIgnoreCase("Not Paid")) {
                    holder.imageMembership.setVisibility(View.VISIBLE);
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                } else {
                    holder.imageMembership.setVisibility(View.GONE);
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                }
                // With request "1" the photo shows in the circle without the frame. With any other
                // value, such as "0", the frame is shown and the circle is hidden.
                if (profileUser.getProfileUserPhotoRequest().equalsIgnoreCase("1")) {
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                } else {
                    holder.linearFrame.setVisibility(View.VISIBLE);
                    holder.linearCircle.setVisibility(View.GONE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                }
            } else {
                // An unprotected photo always shows in the circle without the frame, and only the
                // badge depends on payment.
                if (!profileUser.getProfilePaynmentStatus().equalsIgnoreCase("Not Paid")) {
                    holder.imageMembership.setVisibility(View.VISIBLE);
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                } else {
                    holder.imageMembership.setVisibility(View.GONE);
                    holder.linearFrame.setVisibility(View.GONE);
                    holder.linearCircle.setVisibility(View.VISIBLE);
                    Helper.LoadImageGlide(context, profileUser.getImageUrl(), holder.imageProfilePhoto);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so it must match the last notify call for
        // RecyclerView to stay consistent.
        return profileMatches.size();
    }
}
