/*
 * Pages through a list of drawable resource ids, one image per page, each inflated from the
 * sliding-images layout. Tapping a page's start frame acts only when that page's position equals
 * the static pageCount. The tap shows the page's animation frame, then after 4000 ms hides it and
 * calls AdapterInterface.onGotoLoginPage with the position. The handler and the current animation
 * frame are shared fields, so a later qualifying tap cancels the pending callback and starts the
 * delay again. No pager state is saved or restored.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import matrimony.singapore.com.malaysiamatrimony.R;

public class SlidingImagesAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Integer> imagesList;
    /**
     * Static and public, so one value is shared by every instance, and any code can change which
     * page reacts to taps. With the default of 1, only the second page responds.
     */
    public static int pageCount =1;
    AdapterInterface adapterInterface;
    Handler handler;
    FrameLayout frameAnimations;
    public SlidingImagesAdapter(Context context, ArrayList<Integer> imagesList, AdapterInterface adapterInterface) {
        this.context=context;
        this.imagesList=imagesList;
        this.adapterInterface=adapterInterface;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return imagesList.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = layoutInflater.inflate(R.layout.slidingimageslayout, container, false);
        assert view != null;

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
         FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.frameStarted);
         final FrameLayout pageAnimations =(FrameLayout)view.findViewById(R.id.frameAnimations);
        imageView.setImageResource(imagesList.get(position));
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==pageCount){
                   frameAnimations = pageAnimations;
                   puttingHandlerFunctions(position);
                }
            }
        });

        // The view returned here is the page key that isViewFromObject later compares against.
        container.addView(view, 0);

        return view;
    }

    /**
     * Schedules the delayed move to the login page. Clearing the old handler's callbacks first
     * means only the latest tap's runnable survives, so two quick taps lead to a single call.
     */
    private void puttingHandlerFunctions(final int position) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        // Copied to a final local so the runnable hides the frame captured at scheduling time,
        // even if the shared field is reassigned before it runs.
        final FrameLayout animations = frameAnimations;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animations.setVisibility(View.GONE);
                adapterInterface.onGotoLoginPage(position);
            }
        },4000);
        // The frame becomes visible at once, and the posted runnable hides it 4000 ms later.
        animations.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    public interface AdapterInterface{
        void onGotoLoginPage(int position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }



}
